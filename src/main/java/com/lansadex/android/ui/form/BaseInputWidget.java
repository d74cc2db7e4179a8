/*
 * Binds one form value to a group of views found by tag inside a container; the value view is
 * required, and the caption and error views are optional. Each optional view that is present gets
 * a text binder and a visibility binder. When a view is absent, a plain Subject holds its text and
 * a constant false is used for its visibility, so setCaption and setError behave the same either
 * way. validate runs the inherited validator and pushes the outcome into the error binding, and
 * the with, enable and disable methods return this so calls can be chained.
 */
package com.lansadex.android.ui.form;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.ConstantValue;
import com.binding.observable.core.ObservableValue;
import com.binding.observable.core.Subject;
import com.binding.observable.core.VisibilityBinder;
import com.google.common.base.Preconditions;

/**
 * Superclass for form fields bound to input views.
 * The views are retrieved by tags ("fieldValue", "fieldCaption", "fieldError"). The caption and
 * the error are bound to their views; if there is no such view, a plain value is used instead.
 * @param <T> the type of the field's value
 */
public class BaseInputWidget<T> extends FormField<T> {

    protected final View mValueView;
    public static final String VIEW_TAG_VALUE = "fieldValue";
    protected static final String VIEW_TAG_ERROR = "fieldError";
    protected final TextView mErrorView;
    public static final String VIEW_TAG_CAPTION = "fieldCaption";
    protected final TextView mCaptionView;

    private Context mContext;
    private Subject<Boolean> mEnabled;
    private ObservableValue<String> mCaption;
    private Subject<Boolean> mCaptionVisible;
    private ObservableValue<String> mError;
    private Subject<Boolean> mErrorVisible;

    /**
     * errorVisibility is passed to the error view's visibility binder, and the constructors
     * without it pass View.INVISIBLE. A container with no value-tagged view fails at once in
     * checkNotNull.
     */
    public BaseInputWidget(ObservableValue<T> value, View view, int errorVisibility) {
        super(value);
        Preconditions.checkNotNull(view);
        mContext = view.getContext();
        mCaptionView = (TextView)view.findViewWithTag(VIEW_TAG_CAPTION);
        mValueView = Preconditions.checkNotNull(view.findViewWithTag(VIEW_TAG_VALUE));
        mErrorView = (TextView)view.findViewWithTag(VIEW_TAG_ERROR);
        if (mCaptionView != null) {
            mCaption = new ButtonTextBinder(mCaptionView);
            mCaptionVisible = new VisibilityBinder(false, mCaptionView);
        } else {
            mCaption = new Subject<String>("");
            mCaptionVisible = new ConstantValue(false);
        }
        if (mErrorView != null) {
            mError = new ButtonTextBinder(mErrorView);
            mErrorVisible = new VisibilityBinder(false, mErrorView, errorVisibility);
        } else {
            mError = new Subject<>("");
            mErrorVisible = new ConstantValue(false);
        }
        // The value view starts enabled; after that, setEnabled and the enabled binding control
        // it.
        mEnabled = new ButtonEnabler(true, mValueView);
    }

    public BaseInputWidget(ObservableValue<T> value, View view) {
        this(value, view, View.INVISIBLE);
    }

    public BaseInputWidget(View view, int errorVisibility) {
        this(new ObservableValue<T>(), view, errorVisibility);
    }

    public BaseInputWidget(View view) {
        this(new ObservableValue<T>(), view);
    }

    public final Context getContext() {
        return mContext;
    }

    public View getValueView() {
        return mValueView;
    }

    public TextView getErrorView() {
        return mErrorView;
    }

    public TextView getCaptionView() {
        return mCaptionView;
    }

    public void setError(int messageId) {
        setError(mContext.getResources().getString(messageId));
    }

    /**
     * Null and empty are treated alike: both clear the text and hide the error view, which is how
     * clearError works through setError(null). Any other text is set and made visible.
     */
    public void setError(String error) {
        if (error != null && !error.isEmpty()) {
            mError.setValue(error);
            mErrorVisible.setValue(true);
        }
        else {
            mError.setValue("");
            mErrorVisible.setValue(false);
        }
    }

    public BaseInputWidget<T> withValidator(Validator<T> validator) {
        setValidator(validator);
        return this;
    }

    @Override
    public ValidationResult validate() {
        ValidationResult validationResult = super.validate();
        if (validationResult.isValid) {
            clearError();
        } else {
            setError(validationResult.errorMessage);
        }
        return validationResult;
    }

    public void clearError() {
        setError(null);
    }

    public final String getString(int id) {
        return mContext.getResources().getString(id);
    }

    public final String getString(int id, Object... formatArgs) {
        return mContext.getResources().getString(id, formatArgs);
    }

    /**
     * The caption follows the same rule as the error text: empty or null clears it and hides the
     * caption view.
     */
    public void setCaption(String caption) {
        if (caption != null && !caption.isEmpty()) {
            mCaption.setValue(caption);
            mCaptionVisible.setValue(true);
        }
        else {
            mCaption.setValue("");
            mCaptionVisible.setValue(false);
        }
    }

    public ObservableValue<String> getCaptionBinding() {
        return mCaption;
    }

    public void setCaption(int messageId) {
        setCaption(getString(messageId));
    }

    public BaseInputWidget<T> withCaption(String caption) {
        setCaption(caption);
        return this;
    }

    public BaseInputWidget<T> withCaption(int messageId) {
        setCaption(messageId);
        return this;
    }

    public void setEnabled(boolean enabled) {
        mEnabled.setValue(enabled);
    }

    public Subject<Boolean> getEnabledBinding() {
        return mEnabled;
    }

    public BaseInputWidget<T> disable() {
        setEnabled(false);
        return this;
    }

    public BaseInputWidget<T> enable() {
        setEnabled(true);
        return this;
    }

    /**
     * Shorthand for validateOnChange(true); the flag is read by the observer that FormField
     * registers on itself.
     */
    public BaseInputWidget<T> validateOnChange() {
        return validateOnChange(true);
    }

    public BaseInputWidget<T> validateOnChange(boolean validateOnChange) {
        setValidateOnChange(validateOnChange);
        return this;
    }
}
