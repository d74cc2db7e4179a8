/*
 * Shows a top-chat warning dialog whose "don't show again" checkbox is tied to a boolean in the
 * "com.lansadex" shared preferences. newInstance packs the arguments that the base dialog reads,
 * and onCreateView wires the checkbox to the preference. Checkbox and stored value are inverted: a
 * checked box means the stored flag is false.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lansadex.R;

import java.util.HashMap;

public class TopChatDialogFragment extends LansadexDialogFragment {

    public static final String TAG = "TopChatDialogFragment";
    /**
     * Key in the "com.lansadex" preferences file; true, also the default when unset, means the
     * warning is shown.
     */
    public static final String EXTRA_SHOW_TOP_CHAT_WARNING = "com.lansadex.android.params." + "EXTRA_SHOW_TOP_CHAT_WARNING";
    /**
     * Set only when the base class returns a view; it stays null otherwise.
     */
    private CheckBox mShowAgain;

    /**
     * Buttons travel as a Serializable HashMap, so its keys and values must be serializable for
     * the arguments to be saved and restored.
     */
    @Deprecated
    public static TopChatDialogFragment newInstance(int requestId, String message,
            HashMap buttons) {
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_REQUEST_ID, requestId);
        arguments.putSerializable(EXTRA_ICON, R.drawable.message_top);
        arguments.putSerializable(EXTRA_MESSAGE, message);
        arguments.putSerializable(EXTRA_BUTTONS, buttons);
        arguments.putInt(EXTRA_CONTENT_RES_ID, R.layout.alert_dialog);
        arguments.putInt(EXTRA_MESSAGE_LAYOUT_RES_ID, R.layout.top_chat_dialog_fragment_message);

        TopChatDialogFragment fragment = new TopChatDialogFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        if (root != null) {
            mShowAgain = (CheckBox) root.findViewById(R.id.top_chat_dont_show);
            // Example: with the preference unset, isShowAgain() returns true, so the box starts
            // unchecked. Checking the box then stores false.
            mShowAgain.setChecked(!isShowAgain());
            mShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> setShowAgain(!isChecked));
        }

        return root;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. The
     * fragment must be attached, since getActivity() returns null otherwise.
     */
    public void setShowAgain(boolean res) {
        getActivity().getSharedPreferences("com.lansadex", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(EXTRA_SHOW_TOP_CHAT_WARNING, res)
                .apply();
    }

    public boolean isShowAgain() {
        return isShowAgain(getActivity());
    }

    /**
     * Readable without a fragment instance, from any Context, with the same default of true.
     */
    public static boolean isShowAgain(Context context) {
        return context.getSharedPreferences("com.lansadex", Context.MODE_PRIVATE)
                .getBoolean(EXTRA_SHOW_TOP_CHAT_WARNING, true);
    }
}
