/*
 * Offers a two-option gender picker with an error line, inflated through data binding into this
 * view. Taps only report the chosen gender to the callback; the shown selection changes only when
 * setSelected is called, so the selection follows a tap only if the callback owner calls it.
 * isSelected then tells whether either option is chosen, and getGender returns the last value
 * passed to setSelected.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lansadex.R;
import com.lansadex.android.model.User;

public class GenderView  extends RelativeLayout{

    private ImageView genderWomen;
    private ImageView genderMan;
    private RobotoTextView fieldError;
    private User.Gender gender;
    private OnGenderChanged onGenderChancedClick;
    protected ViewDataBinding viewDataBinding;
    Context context;

    public interface OnGenderChanged {
        void OnGenderChanged(User.Gender gender);
    }

    public GenderView(Context context) {
        super(context);
        init();
        this.context = context;
    }

    public GenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // The last argument attaches the inflated layout to this view, so the findViewById lookups
        // below search it.
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.gender_view, this, true);
        genderWomen = (ImageView) findViewById(R.id.gender_women);
        genderMan = (ImageView) findViewById(R.id.gender_man);
        fieldError = (RobotoTextView) findViewById(R.id.field_error);

        // A tap with no callback set does nothing, and neither listener marks its image selected.
        genderWomen.setOnClickListener((v) -> {
            if (onGenderChancedClick != null){
                onGenderChancedClick.OnGenderChanged(User.Gender.FEMALE);
            }
        });
        genderMan.setOnClickListener(v -> {
            if (onGenderChancedClick != null){
                onGenderChancedClick.OnGenderChanged(User.Gender.MALE);
            }
        });
    }

    public void setOnClick(OnGenderChanged callback) {
        onGenderChancedClick = callback;
    }

    /**
     * Passing null clears both images and the stored gender but leaves any error showing; a real
     * gender also hides the error.
     */
    public void setSelected(User.Gender gender) {
        genderMan.setSelected(gender == User.Gender.MALE);
        genderWomen.setSelected(gender == User.Gender.FEMALE);
        this.gender = gender;
        if (genderMan.isSelected() || genderWomen.isSelected()) {
            fieldError.setVisibility(GONE);
        }
    }

    @Override
    public boolean isSelected() {
        return genderMan.isSelected() || genderWomen.isSelected();
    }

    /**
     * Text and visibility are set independently, so an error can be hidden while keeping its
     * message.
     */
    public void setError(String message, boolean visibility) {
        fieldError.setText(message);
        fieldError.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Returns toString of the last gender passed to setSelected, or null if none is selected.
     */
    public String getGender(){
        return gender == null ? null : gender.toString();
    }
}
