/*
 * Shows a chat screen for the User passed in the fragment's arguments. It inflates a message list
 * with an empty adapter, sets up the text box and the send and attachment buttons, and adds a user
 * header to the host activity's toolbar. A BooleanValue tracks whether the trimmed text is
 * non-empty, and a ButtonEnabler ties that value to the send view. The send view, the editor's
 * Done/Enter action and the four action buttons all call onSendMessage, which passes the same User
 * to the activity when it implements UserProfileFragment.OnUserFollowListener. The header is kept
 * in mToolbarView so onDestroyView can take it back out of the toolbar.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.binding.observable.core.BooleanValue;
import com.binding.observable.core.ButtonEnabler;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.CheckableImageButton;
import com.lansadex.android.ui.widget.MessageListAdapter;
import com.lansadex.android.ui.widget.NetworkStateView;

import java.util.ArrayList;

import javax.inject.Named;

public class PublicChatFragment extends BaseFragment {

    public static final String TAG = "ChatFragment";
    /**
     * Bundle key for the User parcelable; newInstance writes it and onCreateView and onSendMessage
     * read it, so all three must use this same key.
     */
    private static final String PARAM_USER = "PARAM_USER";
    private static final String AD_BANNER_FRAGMENT_TAG = "AD_BANNER_FRAGMENT_TAG";

    /**
     * Header view added to the activity-owned toolbar in onCreateView. onDestroyView removes it;
     * without that, each recreation of the view would leave another header in the toolbar.
     */
    private View mToolbarView;

    /**
     * Read only by showAd, where a null value causes any existing banner child fragment to be
     * removed.
     */
    @Named("PUBLIC_CHAT_AD_ID")
    protected String chatAdId = "";

    /**
     * Create fragment
     */
    public static PublicChatFragment newInstance(User user) {
        // The User travels in the arguments Bundle because the framework restores arguments when
        // it recreates a fragment, whereas constructor parameters would be lost.
        final PublicChatFragment fragment = new PublicChatFragment();
        final Bundle args = new Bundle();
        args.putParcelable(PARAM_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.public_messages, container, false);
        // Assumes creation through newInstance; without arguments, getArguments returns null and
        // this line throws NullPointerException.
        User user = getArguments().getParcelable(PARAM_USER);
        // Inflated with attachToRoot false so it gets layout params from container but stays
        // unattached until it is added to the toolbar.
        mToolbarView = inflater.inflate(R.layout.chat_user_profile_header, container, false);
        final NetworkStateView networkStateView = (NetworkStateView) root.findViewById(R.id.network_state);
        networkStateView.recycle();
        networkStateView.setVisibility(View.GONE);

        final ListView list = Preconditions.checkNotNull((ListView) root.findViewById(R.id.list));
        MessageListAdapter messageListAdapter = new MessageListAdapter(getActivity(), user, new ArrayList());
        list.setAdapter(messageListAdapter);

        // Starts false, so the send view is disabled until some non-blank text is typed.
        final BooleanValue sendEnabled = new BooleanValue(false);

        final EditText message = (EditText) root.findViewById(R.id.messages_new_message_text);
        message.setHorizontalScrollBarEnabled(false);
        message.setImeActionLabel("Send", KeyEvent.KEYCODE_ENTER);
        // Accepts KEYCODE_ENTER as well as IME_ACTION_DONE because setImeActionLabel above
        // registers KEYCODE_ENTER as this editor's action id. Returning true marks the action as
        // handled.
        message.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == KeyEvent.KEYCODE_ENTER) {
                onSendMessage();
                return true;
            }
            return false;
        });
        message.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed length, so text like "   " gives 0 and keeps sending disabled,
                // while " hi " gives 2 and enables it.
                sendEnabled.setValue(TextUtils.getTrimmedLength(s) > 0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
        // Consumes every Enter key event, both down and up, so Enter never reaches the EditText's
        // own key handling.
        message.setOnKeyListener(
                (v, k, e) -> k == KeyEvent.KEYCODE_ENTER);


        final View send = Preconditions.checkNotNull(root.findViewById(R.id.action_send_message));
        send.setOnClickListener(v -> onSendMessage());
        ButtonEnabler buttonEnabler = new ButtonEnabler(sendEnabled, send);

        final SwipeRefreshLayout swipeContainer = Preconditions.checkNotNull((SwipeRefreshLayout) root.findViewById(R.id.swipe_container));
        // Pull-to-refresh is turned off; the layout is reused, but this screen has nothing to
        // refresh.
        swipeContainer.setEnabled(false);

        final CheckableImageButton action_top_message = (CheckableImageButton) root.findViewById(R.id.action_top_message);
        final CheckableImageButton action_location = (CheckableImageButton) root.findViewById(R.id.action_location);
        final ImageButton action_pick_image = (ImageButton) root.findViewById(R.id.action_pick_image);
        final ImageButton action_take_image = (ImageButton) root.findViewById(R.id.action_take_image);
        action_top_message.setOnClickListener(v -> onSendMessage());
        action_location.setOnClickListener(v -> onSendMessage());
        action_pick_image.setOnClickListener(v -> onSendMessage());
        action_take_image.setOnClickListener(v -> onSendMessage());

        // The toolbar belongs to the activity and outlives this view, which is why the header must
        // be removed in onDestroyView.
        Toolbar toolbar = getLansadexActivity().getToolbar();
        if (toolbar != null) {
            toolbar.addView(mToolbarView);
            TextView userName = (TextView) toolbar.findViewById(R.id.user_name);
            // Found through the toolbar because the header is now one of its children; a null
            // lookup just leaves the name unset.
            if (userName != null) userName.setText(user.getName());
            toolbar.setTitle("");
        }
        showAd(true);
        return root;
    }

    private void showAd(boolean show) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AD_BANNER_FRAGMENT_TAG);
        boolean adEnabled = fragment != null;

        // Removes the banner only when one exists and either chatAdId is null or show is false.
        // With show true, as from onCreateView, a non-null id leaves the banner in place. No path
        // here adds a banner.
        if ((chatAdId == null && adEnabled) || (chatAdId != null && !show && adEnabled)) {
            getChildFragmentManager().beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    private void onSendMessage() {
        // A host activity that does not implement the listener makes this method a no-op.
        if (getActivity() instanceof UserProfileFragment.OnUserFollowListener) {
            ((UserProfileFragment.OnUserFollowListener) getActivity()).onFollow((User) getArguments().getParcelable(PARAM_USER));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard on every stop so it does not stay open over the next screen.
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Casts the host to BaseActivity; a host of any other type throws ClassCastException here,
        // after super.onDestroyView has already run.
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        View view = mToolbarView;
        if (toolbar != null && view != null) {
            toolbar.removeView(view);
        }
    }
}
