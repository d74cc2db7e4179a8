/*
 * Shows a credit-card checkout for a Product passed in the launching intent's "product" extra. A
 * component holder builds the Dagger component and retains it across configuration changes. On
 * first creation one CheckoutCreditCardFragment is added under
 * "products/:productId/checkout/credit_card". Back navigation pops the fragment back stack, and
 * from the last entry it finishes with RESULT_CANCELED. The action bar title follows the top
 * entry's breadcrumb.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.CheckoutCreditCardActivityComponent;
import com.lansadex.android.component.CheckoutCreditCardComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.model.Product;

public class CheckoutCreditCardActivity extends AuthorizedAccountActivity
        implements FragmentManager.OnBackStackChangedListener, ComponentProvider<CheckoutCreditCardActivityComponent> {

    private ActivityComponentHolder<CheckoutCreditCardActivityComponent, CheckoutCreditCardActivityComponent.Builder> mComponentWrapper;

    @Override
    public CheckoutCreditCardActivityComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The holder must exist before component() is called, and injection has to come before
        // super.onCreate.
        mComponentWrapper = new CheckoutCreditCardComponentHolder(this);
        component().inject(this);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.layout);

        // After recreation the FragmentManager restores the fragment and back stack, so nothing is
        // added.
        if (savedInstanceState == null) {
            if (IsUrlNotNull()) {
                final Product product = getIntent().getExtras().getParcelable("product");
                // If the product or its id is missing, no fragment is added and the container
                // stays empty.
                if (product != null && product.getProductId() != null)
                    addFragment("products/:productId/checkout/credit_card",
                            CheckoutCreditCardFragment.newInstance(product.getProductId(), product),
                            "CheckoutCreditCardFragment", R.string.title_checkout_credit_card);
            }
        }
    }

    private void addFragment(String url, Fragment fragment, final String tagName, final int title) {
        setCurrentUrl(url);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, tagName)
                .setBreadCrumbTitle(title)
                .addToBackStack(url)
                .commit();
    }

    /**
     * True only when the intent, its extras and the "product" parcelable are all present, so the
     * getExtras() call above cannot return null.
     */
    private boolean IsUrlNotNull() {
        Intent intent = getIntent();
        return intent != null && intent.getExtras() != null && intent.getExtras().getParcelable("product") != null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        onBackStackChanged();
    }

    @Override
    public void onBackPressed() {
        this.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // The entry at count - 2 becomes the top after the pop (for count 3, index 1), so its name
        // becomes the current URL first.
        if (count > 1) {
            setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(count - 2).getName());
            getSupportFragmentManager().popBackStack();
        } else {
            // Leaving from the last entry reports cancellation to the calling activity.
            setResult(RESULT_CANCELED);
            finish();
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            FragmentManager.BackStackEntry entryAt = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
            if (entryAt.getBreadCrumbTitle() != null
                    && getSupportActionBar() != null)
                getSupportActionBar().setTitle(entryAt.getBreadCrumbTitle());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }
}
