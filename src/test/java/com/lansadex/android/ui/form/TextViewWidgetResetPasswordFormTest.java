/*
 * Checks, under Robolectric, one password field and its submit button as bindTheForm wires them.
 * Text typed into the field's EditText reaches the observed value, and the validator's error shows
 * and hides below the field. One progress flag drives whether the field and the button are
 * enabled, and it also sets the button's label. JUnit runs the @Before method before every test,
 * so each test starts from a freshly inflated layout and fresh observables.
 */
package com.lansadex.android.ui.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.binding.observable.core.BooleanObservable;
import com.binding.observable.core.BooleanSubject;
import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.FormChangedBinding;
import com.binding.observable.core.ObservableValue;
import com.binding.observable.core.ProcessingLabel;
import com.lansadex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A form field as the password screens bind it (ResetPasswordFragment, SignInFragment): the typed
 * text reaches the observed value, the validator's message shows under the field, and while the
 * request runs the field and the submit button are off and the button says so.
 */
@RunWith(RobolectricTestRunner.class)
public class TextViewWidgetResetPasswordFormTest {

    private ObservableValue<String> password;
    private BooleanSubject progress;
    private TextViewWidget widget;
    private EditText field;
    private Button submit;

    @Before
    public void bindTheForm() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.reset_password, null);
        password = new ObservableValue<>();
        progress = new BooleanSubject(false);
        // This single observable is shared by the field's enabled binding, the button enabler and
        // the label, so one progress.setValue moves all three at once.
        BooleanObservable idle = progress.getObservable();

        // The (String) null cast picks the constructor overload whose first parameter is a String.
        // The field is required with its own message, so validating it while empty fails with
        // exactly that text.
        widget = (TextViewWidget) new TextViewWidget((String) null, root.findViewById(R.id.resetPassword))
                .withTypePassword()
                .withValidator(new BaseStringValidator().setRequired(true).setRequiredErrorMessage("Password required"));
        // Subscribes the value to the widget, so edits in the view are pushed into password, as
        // typedTextReachesTheObservedValueAndIsValidated checks.
        password.isObserving(widget);
        widget.getEnabledBinding().isObserving(idle);
        // The tests type into this inner EditText, found by its tag inside the resetPassword view,
        // rather than calling the widget directly.
        field = (EditText) root.findViewById(R.id.resetPassword).findViewWithTag("fieldValue");

        submit = (Button) root.findViewById(R.id.action_submit);
        // The first argument matches the starting state the second test asserts: enabled while
        // nothing runs.
        new ButtonEnabler(true, submit).isObserving(idle);
        // The binder is not kept in a field; only its effect on the button's text is asserted.
        new ButtonTextBinder(new ProcessingLabel<String>(idle, "Save", "Saving"), submit);
    }

    @Test
    public void typedTextReachesTheObservedValueAndIsValidated() {
        // Nothing has been typed yet, so the required rule fails.
        assertFalse(widget.validate().isValid);
        assertEquals("Password required", widget.getErrorView().getText().toString());
        assertEquals(View.VISIBLE, widget.getErrorView().getVisibility());

        // Setting the EditText's text, as typing would, covers the path from the view through the
        // widget to password.
        field.setText("secret");
        assertEquals("secret", password.getValue());
        assertTrue(widget.validate().isValid);
        // A passing value hides the error with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, widget.getErrorView().getVisibility());
    }

    @Test
    public void aRunningRequestTurnsTheFormOffUntilItEnds() {
        assertTrue(submit.isEnabled());
        assertEquals("Save", submit.getText().toString());

        // While the request runs, the field and the button are disabled and the label switches to
        // the processing text.
        progress.setValue(true);
        assertFalse(submit.isEnabled());
        assertFalse(field.isEnabled());
        assertEquals("Saving", submit.getText().toString());

        // Clearing the flag re-enables both.
        progress.setValue(false);
        assertTrue(submit.isEnabled());
        assertTrue(field.isEnabled());
    }

    @Test
    public void anEditMarksTheFormChanged() {
        FormChangedBinding formChanged = new FormChangedBinding(false, true);
        formChanged.isObserving(widget);
        assertFalse(formChanged.getValue());

        // One edit is enough to flip the changed flag from its starting false.
        field.setText("secret");
        assertTrue(formChanged.getValue());
    }
}
