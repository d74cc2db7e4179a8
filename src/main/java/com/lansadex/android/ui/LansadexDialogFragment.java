/*
 * Shows a configurable alert dialog whose title, icon and message areas are inflated from view
 * stubs, whose content comes from fragment arguments, and whose buttons can open action URLs. The
 * nested builder collects the title, message, icon, buttons, actions, layout, target fragment and
 * tag. It writes them into an argument Bundle and shows the dialog in a fragment transaction that
 * removes any earlier dialog under the same tag. The fragment reads the arguments in two steps:
 * onCreateView chooses the stub layouts and finds the views, and onViewCreated fills them.
 * Exceptions can be turned into ready-made error dialogs, and server errors supply their own
 * buttons, actions and icons.
 */
package com.lansadex.android.ui;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.lansadex.R;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.Photo;
import com.lansadex.android.util.NetworkUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LansadexDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = LansadexDialogFragment.class.getSimpleName();
    /**
     * Argument keys. The *_LAYOUT_RES_ID keys replace the layouts inflated into the title, icon
     * and message stubs, and the action keys hold URLs opened when the matching button is pressed.
     */
    public static final String EXTRA_MESSAGE_LAYOUT_RES_ID = "com.lansadex.android.params." + "EXTRA_MESSAGE_LAYOUT_RES_ID";
    public static final String EXTRA_ICON_LAYOUT_RES_ID = "com.lansadex.android.params." + "EXTRA_ICON_LAYOUT_RES_ID";
    public static final String EXTRA_TITLE_LAYOUT_RES_ID = "com.lansadex.android.params." + "EXTRA_TITLE_LAYOUT_RES_ID";
    public static final String EXTRA_TITLE = "com.lansadex.android.params." + "EXTRA_TITLE";
    public static final String EXTRA_MESSAGE = "com.lansadex.android.params." + "EXTRA_MESSAGE";
    public static final String EXTRA_ICON = "com.lansadex.android.params." + "EXTRA_ICON";
    public static final String EXTRA_POSITIVE_ACTION = "com.lansadex.android.params." + "EXTRA_POSITIVE_ACTION";
    public static final String EXTRA_NEGATIVE_ACTION = "com.lansadex.android.params." + "EXTRA_NEGATIVE_ACTION";

    /**
     * Popup ids an ApiError can carry; getErrorIcon maps each one to its own icon.
     */
    public static final String ERROR_MAIN_PHOTO_REQUIRED = "errorAclMainPhotoRequired";
    public static final String ERROR_NOT_ENOUGH_CREDITS = "errorNotEnoughCredits";
    public static final String ERROR_CHAT_REPLY_REQUIRED = "errorChatReplyRequired";

    private TextView mTitle;
    private TextView mMessage;
    private ImageView mIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view must contain all three stubs. Each stub is inflated by
        // setVisibility(VISIBLE), using its own layout unless the arguments name another.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        final Bundle args = getArguments();

        final ViewStub titleStub = ((ViewStub) view.findViewById(R.id.alert_title_stub));
        if (args.containsKey(EXTRA_TITLE_LAYOUT_RES_ID))
            titleStub.setLayoutResource(args.getInt(EXTRA_TITLE_LAYOUT_RES_ID));
        titleStub.setVisibility(View.VISIBLE);

        final ViewStub iconStub = ((ViewStub) view.findViewById(R.id.alert_icon_stub));
        if (args.containsKey(EXTRA_ICON_LAYOUT_RES_ID))
            iconStub.setLayoutResource(args.getInt(EXTRA_ICON_LAYOUT_RES_ID));
        iconStub.setVisibility(View.VISIBLE);

        final ViewStub messageStub = ((ViewStub) view.findViewById(R.id.alert_message_stub));
        if (args.containsKey(EXTRA_MESSAGE_LAYOUT_RES_ID))
            messageStub.setLayoutResource(args.getInt(EXTRA_MESSAGE_LAYOUT_RES_ID));
        messageStub.setVisibility(View.VISIBLE);

        // These lookups run after the stubs are inflated, so views supplied by the stub layouts
        // can be found.
        mTitle = ((TextView) view.findViewById(R.id.alert_title));
        mMessage = ((TextView) view.findViewById(R.id.alert_message));
        mIcon = ((ImageView) view.findViewById(R.id.alert_icon));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            // The builder always stores EXTRA_TITLE, even as null, so a dialog built without a
            // title reaches setText with null and hides the title view.
            if (args.containsKey(EXTRA_TITLE))
                setText(mTitle, args.get(EXTRA_TITLE));
            else
                mTitle.setVisibility(View.GONE);

            if (args.containsKey(EXTRA_MESSAGE))
                setText(mMessage, args.get(EXTRA_MESSAGE));

            // Builder dialogs always carry an int icon here. An icon of 0 hides the icon view, and
            // a positive value is shown as a drawable resource.
            if (args.containsKey(EXTRA_ICON))
                selectIcon(args.get(EXTRA_ICON), R.drawable.placeholder_broken_small);
        }
    }

    @Override
    protected void onButtonClick(int buttonId) {
        final Bundle args = getArguments();
        // The hosting activity's intent extras go to navigateUrl together with the action URL;
        // they are null when the intent has no extras.
        final Bundle forwardExtras = getActivity().getIntent().getExtras();
        switch (buttonId) {
            // Cancel maps to the negative action and confirm to the positive one. A button without
            // an action only reaches the base handling below.
            case R.id.action_cancel:
                if (args.containsKey(EXTRA_NEGATIVE_ACTION)) {
                    getLansadexActivity().navigateUrl(args.getString(EXTRA_NEGATIVE_ACTION), forwardExtras);
                }
                break;
            case R.id.action_confirm:
                if (args.containsKey(EXTRA_POSITIVE_ACTION)) {
                    getLansadexActivity().navigateUrl(args.getString(EXTRA_POSITIVE_ACTION), forwardExtras);
                }
                break;
            default:
                // Any other button id throws before the base handler runs.
                throw new IllegalArgumentException("UNKNOWN button " + buttonId);
        }
        super.onButtonClick(buttonId);
    }

    /**
     * Accepts either a literal string or an int string resource. Null or any other type hides the
     * view instead of showing text.
     */
    private void setText(TextView textView, Object text) {
        if (text instanceof String)
            textView.setText((String) text);
        else if (text instanceof Integer)
            textView.setText((Integer) text);
        else if (text == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses mIcon, so it can only be called after onCreateView has run.
     */
    public void setIcon(String iconUrl) {
        selectIcon(iconUrl, R.drawable.placeholder_broken_small);
    }

    private void selectIcon(Object icon, @DrawableRes int placeholderResId) {
        mIcon.setVisibility(View.VISIBLE);
        // A null icon takes the Picasso branch with a null path. An Integer must be positive to be
        // used as a drawable id, so 0 hides the icon.
        if (icon == null || icon instanceof String) {
            Picasso.with(getActivity().getApplicationContext()).load((String) icon).placeholder(placeholderResId).error(R.drawable.placeholder_broken_small).fit().into(mIcon);
        } else if (icon instanceof Integer && ((int) icon) > 0) {
            mIcon.setImageResource((int) icon);
        } else {
            mIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the Photo's URI center-cropped into the icon. A null photo passes a null URI to
     * Picasso.
     */
    public void selectIcon(Photo icon, @DrawableRes int placeholderResId) {
        mIcon.setVisibility(View.VISIBLE);
        Picasso.with(getActivity().getApplicationContext()).load(icon != null ? icon.toUri() : null).placeholder(placeholderResId).error(R.drawable.placeholder_broken_small).fit().centerCrop().into(mIcon);

    }

    /**
     * Keeps the dialog settings in mutable fields; nothing reaches a fragment until build, show or
     * showWithArguments writes them into arguments. Each setter returns this for chaining, and a
     * later call overwrites an earlier value.
     */
    public static class LansadexDialogBuilder {

        private FragmentActivity mContext;
        private String mTitle;
        private String mMessage;
        private int mIconResId;
        private int mLayoutResId;
        private Fragment mTargetFragment;
        private Map<Integer, String> mButtons;
        private boolean mCancelable;
        /**
         * Request code passed with setTargetFragment; it stays 0 unless set.
         */
        private int mRequestId = 0;
        private String mPositiveAction;
        private String mNegativeAction;
        private String mTag;

        public LansadexDialogBuilder(final FragmentActivity context) {
            mContext = context;
            mCancelable = false;
        }

        public LansadexDialogBuilder withRequestId(int requestId) {
            mRequestId = requestId;
            return this;
        }

        public LansadexDialogBuilder withTarget(Fragment target) {
            mTargetFragment = target;
            return this;
        }

        public LansadexDialogBuilder cancelable() {
            mCancelable = true;
            return this;
        }

        public LansadexDialogBuilder nonCancelable() {
            mCancelable = false;
            return this;
        }

        /**
         * Formats the string resource with args through the activity, so the dialog stores plain
         * text.
         */
        public LansadexDialogBuilder withTitle(@StringRes int title, Object... args) {
            return withTitle(mContext.getString(title, args));
        }

        public LansadexDialogBuilder withTitle(String title) {
            mTitle = title;
            return this;
        }

        public LansadexDialogBuilder withMessage(@StringRes int message, Object... args) {
            return withMessage(mContext.getString(message, args));
        }

        public LansadexDialogBuilder withMessage(String message) {
            mMessage = message;
            return this;
        }

        /**
         * BUTTON_NEUTRAL writes the same positive action as BUTTON_POSITIVE, so the later call
         * wins. Any other type throws.
         */
        public LansadexDialogBuilder withAction(int type, String uri) {
            switch (type) {
                case DialogInterface.BUTTON_POSITIVE:
                case DialogInterface.BUTTON_NEUTRAL:
                    mPositiveAction = uri;
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    mNegativeAction = uri;
                    break;
                default:
                    throw new IllegalArgumentException("UNKNOWN button " + type);
            }
            return this;
        }

        public LansadexDialogBuilder withException(Throwable cause) {

            // This runtime check sends an ApiError to its own overload, because a caller holding a
            // Throwable reference binds to this one.
            if (cause instanceof ApiError) return withException((ApiError) cause);

            // an I/O failure in the causal chain while offline is reported as missing connection
            if (!Iterables.isEmpty(Iterables.filter(Throwables.getCausalChain(cause), IOException.class)) && !NetworkUtils.isNetworkAvailable(mContext)) {
                // Both branches set the title, icon and message and add an OK positive button,
                // replacing any earlier title, message or icon. Buttons added before stay in the
                // map.
                return withTitle(R.string.title_warning).
                        withIcon(R.drawable.no_internet_connection).
                        withMessage(R.string.error_no_internet).
                        withButton(DialogInterface.BUTTON_POSITIVE, R.string.ok);
            } else {
                return withTitle(R.string.error_title).
                        withMessage(R.string.error_generic).
                        withIcon(R.drawable.error).
                        withButton(DialogInterface.BUTTON_POSITIVE, R.string.ok);
            }
        }

        /**
         * Builds buttons from the error's fix and cancel options, with default labels as fallback,
         * then sets the message and icon.
         */
        public LansadexDialogBuilder withException(ApiError cause) {
            Resources res = mContext.getResources();
            if (cause.getFixOption().isPresent()) {
                final ApiError.FixOption fix = cause.getFixOption().get();
                // A fix option always yields a positive button labeled with its title or OK. Its
                // URL, if any, becomes the positive action.
                withButton(DialogInterface.BUTTON_POSITIVE, fix.hasTitle() ? fix.title : res.getString(R.string.ok));
                if (fix.hasUrl()) {
                    withAction(DialogInterface.BUTTON_POSITIVE, fix.url);
                }
            }
            if (cause.getCancelOption().isPresent()) {
                final ApiError.FixOption cancel = cause.getCancelOption().get();
                if (cancel.hasUrl()) {
                    withAction(DialogInterface.BUTTON_NEGATIVE, cancel.url);
                }
                withButton(DialogInterface.BUTTON_NEGATIVE, cancel.hasTitle() ? cancel.title : res.getString(R.string.cancel));
            } else if (this.mButtons != null && !this.mButtons.isEmpty() && !this.mButtons.containsKey(DialogInterface.BUTTON_NEGATIVE)) {
                withButton(DialogInterface.BUTTON_NEGATIVE, R.string.cancel);
            } else if (this.mButtons != null && !this.mButtons.containsKey(DialogInterface.BUTTON_POSITIVE)) {
                withButton(DialogInterface.BUTTON_POSITIVE, R.string.ok);
            }


            // A null or empty server message falls back to the generic error text.
            if (TextUtils.isEmpty(cause.getMessage())) {
                withMessage(R.string.error_generic);
            } else {
                withMessage(cause.getMessage());
            }

            final int iconResId;
            final String popupId = cause.getPopupId();
            if ((cause.getIconId() != null)) {
                // The error names its icon as a drawable resource name. getIdentifier returns 0
                // when this package has no such drawable.
                iconResId = mContext.getResources().getIdentifier(cause.getIconId(), "drawable", mContext.getPackageName());
            } else {
                iconResId = 0;
            }
            // Icon order is the named drawable if it resolves, then the icon mapped from the popup
            // id, then the generic error icon. Example: an iconId naming a missing drawable
            // together with popupId errorNotEnoughCredits gives no_credits.
            withIcon(iconResId != 0 ? iconResId : (popupId != null ? getErrorIcon(popupId) : R.drawable.error));
            return this;
        }

        /**
         * Unknown popup ids get the generic error icon. Switching on a null string throws, so
         * callers check for null first.
         */
        public int getErrorIcon(String popupId) {
            final int iconResId;
            switch (popupId) {
                case LansadexDialogFragment.ERROR_CHAT_REPLY_REQUIRED:
                    iconResId = R.drawable.wait_for_response;
                    break;
                case LansadexDialogFragment.ERROR_NOT_ENOUGH_CREDITS:
                    iconResId = R.drawable.no_credits;
                    break;
                case LansadexDialogFragment.ERROR_MAIN_PHOTO_REQUIRED:
                    iconResId = R.drawable.must_have_profile_photo;
                    break;
                default:
                    iconResId = R.drawable.error;
            }
            return iconResId;
        }

        /**
         * The map is created on first use, so it stays null until a button is added. Adding the
         * same slot again replaces its label.
         */
        public LansadexDialogBuilder withButton(int which, String text) {
            if (mButtons == null)
                mButtons = Maps.newHashMap();
            mButtons.put(which, text);
            return this;
        }

        public LansadexDialogBuilder withButton(int which, @StringRes int text, Object... args) {
            return withButton(which, mContext.getString(text, args));
        }

        /**
         * Here text is a String.format pattern, so a literal % must be written as %%. When no args
         * are given, Java picks the two-argument overload above instead.
         */
        public LansadexDialogBuilder withButton(int which, String text, Object... args) {
            return withButton(which, String.format(text, args));
        }

        public LansadexDialogBuilder withPositiveButton(@StringRes int text, Object... args) {
            return withButton(DialogInterface.BUTTON_POSITIVE, text, args);
        }

        /**
         * Always goes through the formatting overload, because args is passed on as an array.
         */
        public LansadexDialogBuilder withPositiveButton(String text, Object... args) {
            return withButton(DialogInterface.BUTTON_POSITIVE, text, args);
        }

        public LansadexDialogBuilder withNeutralButton(@StringRes int text, Object... args) {
            return withButton(DialogInterface.BUTTON_NEUTRAL, text, args);
        }

        public LansadexDialogBuilder withNeutralButton(String text, Object... args) {
            return withButton(DialogInterface.BUTTON_NEUTRAL, text, args);
        }

        public LansadexDialogBuilder withNegativeButton(@StringRes int text, Object... args) {
            return withButton(DialogInterface.BUTTON_NEGATIVE, text, args);
        }

        public LansadexDialogBuilder withNegativeButton(String text, Object... args) {
            return withButton(DialogInterface.BUTTON_NEGATIVE, text, args);
        }

        public LansadexDialogBuilder withIcon(@DrawableRes int iconResId) {
            mIconResId = iconResId;
            return this;
        }

        public LansadexDialogBuilder withLayout(@LayoutRes int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        public LansadexDialogBuilder withTag(String tag) {
            mTag = tag;
            return this;
        }

        public void show() {
            this.show(build());
        }

        public
        @NonNull
        LansadexDialogFragment build() {
            final LansadexDialogFragment dialog = new LansadexDialogFragment();
            final Bundle args = new Bundle();
            setFragmentArguments(args);
            dialog.setArguments(args);

            if (mTargetFragment != null) {
                // The target and request code let the dialog report back to a fragment; show
                // applies them again for fragments passed in directly.
                dialog.setTargetFragment(mTargetFragment, mRequestId);
            }
            return dialog;
        }

        /**
         * Writes every setting into args and overwrites keys of the same name. Title, message and
         * icon are always stored, even as null or 0, which is what lets onViewCreated hide the
         * title, message and icon.
         */
        public void setFragmentArguments(Bundle args) {
            args.putSerializable(EXTRA_TITLE, mTitle);
            args.putSerializable(EXTRA_MESSAGE, mMessage);

            final HashMap<Integer, String> buttons;
            if (mButtons != null)
                buttons = new HashMap<Integer, String>(mButtons);
            else
                buttons = new HashMap<Integer, String>();
            args.putSerializable(EXTRA_BUTTONS, buttons);
            args.putSerializable(EXTRA_ICON, mIconResId);
            args.putInt(EXTRA_REQUEST_ID, mRequestId);
            // A dialog with no buttons is stored as cancelable whatever the builder flag says.
            // show() separately applies mCancelable through setCancelable.
            args.putBoolean(EXTRA_CANCELABLE, buttons.isEmpty() || mCancelable);
            // A layout id of 0 or less falls back to the default alert_dialog layout.
            args.putInt(EXTRA_CONTENT_RES_ID, mLayoutResId > 0 ? mLayoutResId : R.layout.alert_dialog);

            if (mPositiveAction != null) {
                args.putString(EXTRA_POSITIVE_ACTION, mPositiveAction);
            }

            if (mNegativeAction != null) {
                args.putString(EXTRA_NEGATIVE_ACTION, mNegativeAction);
            }
        }

        public void showWithArguments(final DialogFragment dialogFragment) {
            // Keeps the keys the fragment already has and adds the builder's settings on top.
            final Bundle args = dialogFragment.getArguments() != null ? dialogFragment.getArguments() : new Bundle();
            setFragmentArguments(args);
            dialogFragment.setArguments(args);
            show(dialogFragment);
        }

        /**
         * Shows any dialog fragment with this builder's target, cancelable flag and tag, and
         * removes a fragment already registered under the same tag in the same transaction. The
         * transaction goes on the back stack, so popping it removes the dialog and re-adds the
         * removed fragment.
         */
        public void show(final DialogFragment dialogFragment) {
            if (mTargetFragment != null) {
                dialogFragment.setTargetFragment(mTargetFragment, mRequestId);
            }
            dialogFragment.setCancelable(mCancelable);

            final FragmentTransaction ft = mContext.getSupportFragmentManager().beginTransaction();
            // The default tag is dialog, so builders without a tag replace one another's dialogs.
            final String tag = MoreObjects.firstNonNull(mTag, "dialog");
            final Fragment prev = mContext.getSupportFragmentManager().findFragmentByTag(tag);

            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            Preconditions.checkNotNull(dialogFragment).show(ft, tag);

        }
    }
}
