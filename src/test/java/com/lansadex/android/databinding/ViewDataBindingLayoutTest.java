/*
 * Inflates layouts through DataBindingUtil under Robolectric and checks what the returned binding
 * shows after its variables are set. Most tests call executePendingBindings to bind at once. One
 * test instead lets the main looper run the rebind queued by setVariable. The tests cover included
 * layouts bound by their own bindings, whether setVariable takes a variable id, a click listener
 * getting its position, and a layout that yields no binding at all.
 */
package com.lansadex.android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lansadex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The layouts' bindings as the adapters and dialogs get them: DataBindingUtil inflates the layout,
 * DataBinderMapperImpl picks the binding, and the views show the variables once bound.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewDataBindingLayoutTest {

    /**
     * Built from the Robolectric application, so each layout is inflated with the app's own
     * resources.
     */
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void dailyChatLimitDialogShowsItsTextsAndIncludedLayouts() {
        // The count_down_dialog_fragment layout comes back as a ProductsBinding, the class the
        // tests rely on.
        ProductsBinding binding = DataBindingUtil.inflate(inflater, R.layout.count_down_dialog_fragment, null, false);

        binding.setTitle("Out of chats");
        // Loading is set together with the title, so the single executePendingBindings applies
        // both.
        binding.setLoading(true);
        binding.executePendingBindings();

        assertEquals("Out of chats", binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, binding.loadingIndicator.getVisibility());
        // The included layouts are bound by their own bindings, inside this layout's views.
        assertTrue(binding.userThumb instanceof DailyChatHeaderBinding);
        // The included header's root sits two levels below this layout's root, inside one of this
        // layout's containers.
        assertSame(binding.getRoot(), binding.userThumb.getRoot().getParent().getParent());
        // While loading, the header is INVISIBLE. After loading is cleared, the indicator becomes
        // GONE and the header VISIBLE.
        assertEquals(View.INVISIBLE, binding.userThumb.getRoot().getVisibility());

        binding.setLoading(false);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.loadingIndicator.getVisibility());
        assertEquals(View.VISIBLE, binding.userThumb.getRoot().getVisibility());
    }

    @Test
    public void aChangedVariableIsBoundOnTheNextMainLoopPass() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Inflated straight into a parent, which gets the root as its first child.
        CreditsBindingImpl binding = DataBindingUtil.inflate(inflater, R.layout.empty, parent, true);
        // Runs the main looper so that any binding queued at inflation has run before the
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(parent.getChildAt(0), binding.getRoot());
        // No visible flag yet: the container is hidden.
        assertEquals(View.GONE, binding.getRoot().getVisibility());

        // setVariable by id does not bind at once; it only marks the binding pending until the
        // main looper runs it.
        binding.setVariable(12, true);
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(binding.hasPendingBindings());
        assertEquals(View.VISIBLE, binding.getRoot().getVisibility());
    }

    @Test
    public void productsHeaderChecksTheOptionOfTheVipState() {
        PurchaseMethodBinding binding = DataBindingUtil.inflate(inflater, R.layout.products_header, null, false);

        // setVariable returns true for an id this layout's binding takes (24) and false for one it
        // does not (99).
        assertTrue(binding.setVariable(24, true));
        assertFalse(binding.setVariable(99, true));
        binding.executePendingBindings();

        // With the flag set, the second option is the checked one and the first is not.
        assertFalse(binding.firstOption.isChecked());
        assertTrue(binding.secondOption.isChecked());
    }

    @Test
    public void paymentErrorTitleAndMessageAreTheirOwnViews() {
        CountDownPaymentErrorBinding binding = DataBindingUtil.inflate(inflater, R.layout.count_down_payments_error, null, false);

        assertEquals(R.id.paymentErrorTitle, binding.titleText.getId());
        assertEquals(R.id.paymentErrorMessage, binding.messageText.getId());
    }

    @Test
    public void aProfileCellTapGoesToItsItemClickListener() {
        UserProfileItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.top_user_profile_grid_item, null, false);
        // A one-element array, so the lambda can write the position it receives.
        int[] tapped = {-1};
        binding.setPosition(2);
        binding.setItemClickListener((view, profile, position) -> tapped[0] = position);
        binding.executePendingBindings();

        // A click on the root calls the listener with the position bound earlier, 2.
        binding.getRoot().callOnClick();
        assertEquals(2, tapped[0]);
    }

    @Test
    public void aLayoutWithoutBindingIsInflatedWithoutOne() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // For a layout without a binding, inflate returns null but still attaches the inflated
        // view to the parent.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.chat_notify_icon, parent, true));
        assertEquals(1, parent.getChildCount());
    }
}
