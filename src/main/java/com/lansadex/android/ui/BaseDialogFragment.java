/*
 * Base dialog fragment that inflates one shared dialog layout, optionally fills its content stub
 * with a layout chosen by id, and shows up to two buttons picked by a map from Dialog button
 * constants to labels. Settings come from the arguments Bundle in onCreate(), before
 * onCreateView() builds the view from them. It must be attached to a BaseActivity, which becomes
 * the listener that receives each button tap together with the dialog's request id. show() always
 * adds it under the fixed tag "dialog" and on the back stack.
 */
package com.lansadex.android.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import com.lansadex.R;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    public interface SimpleDialogListener {
        void onClick(DialogFragment dialog, int which, int requestId);
    }

    public final static String TAG = "dialog";

    /**
     * Argument keys are the common prefix with each name appended.
     */
    public final static String EXTRA_BUTTONS = "com.lansadex.android.params.".concat("EXTRA_BUTTONS");
    public final static String EXTRA_CONTENT_RES_ID = "com.lansadex.android.params.".concat("EXTRA_CONTENT_RES_ID");
    public final static String EXTRA_REQUEST_ID = "com.lansadex.android.params.".concat("EXTRA_REQUEST_ID");
    public final static String EXTRA_CANCELABLE = "com.lansadex.android.params.".concat("EXTRA_CANCELABLE");

    protected SimpleDialogListener mListener;
    protected int mRequestId;
    protected Button mNegative;
    protected Button mPositive;
    protected int mContentResId;
    @SuppressLint("UseSparseArrays")
    protected Map<Integer, String> mButtons = new HashMap<>();
    private BaseActivity mLansadexActivity;
    /**
     * Null until onCreate(), then true when there are no arguments or the flag is absent from
     * them.
     */
    private Boolean mCancelable;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching fails with ClassCastException unless the activity is a BaseActivity; since
        // BaseActivity implements SimpleDialogListener, the second cast then always succeeds.
        try {
            mLansadexActivity = (BaseActivity) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement LansadexActivity");
        }
        try {
            mListener = (SimpleDialogListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement DialogInterface.OnClickListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Lansadex_DialogWindow);

        Bundle args = getArguments();
        if (args != null) {
            // A missing EXTRA_BUTTONS entry leaves mButtons null, which setButtonVisibility()
            // tolerates by leaving both buttons hidden; missing ints read as 0, meaning no content
            // layout and request id 0.
            mButtons = (HashMap<Integer, String>) args.getSerializable(EXTRA_BUTTONS);
            mContentResId = args.getInt(EXTRA_CONTENT_RES_ID);
            mRequestId = args.getInt(EXTRA_REQUEST_ID);
            mCancelable = args.getBoolean(EXTRA_CANCELABLE, true);
            // Back honours a false flag too, not only taps outside the content.
            if (!mCancelable) {
                setCancelable(false);
            }
        } else {
            mCancelable = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_dialog, container, false);
        // A content id of 0 leaves the stub uninflated, so the dialog holds only its buttons.
        if (mContentResId != 0) {
            ViewStub contentStub = (ViewStub) rootView.findViewById(R.id.content);
            contentStub.setLayoutResource(mContentResId);
            contentStub.inflate();
        }
        mNegative = (Button) rootView.findViewById(R.id.action_cancel);
        mNegative.setOnClickListener(this);
        // Both buttons start hidden so that only keys present in mButtons reveal them.
        mNegative.setVisibility(View.GONE);
        mPositive = (Button) rootView.findViewById(R.id.action_confirm);
        mPositive.setOnClickListener(this);
        mPositive.setVisibility(View.GONE);
        setButtonVisibility(mButtons);
        View dialogContainer = rootView.findViewById(R.id.dialog_container);
        if (dialogContainer != null) {
            dialogContainer.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog dialog = getDialog();
                            // Tapping the container dismisses only while the dialog is cancelable.
                            if (dialog != null && mCancelable) {
                                dialog.dismiss();
                            }
                        }
                    }
            );
        }
        return rootView;
    }

    /**
     * Keys are handled in the map's iteration order, and a later key can change what an earlier
     * one set. NEUTRAL puts its label on the confirm button and hides cancel, and an unknown key
     * hides both; for example {BUTTON_NEUTRAL: "OK"} shows only the confirm button reading OK.
     * Called before onCreateView(), it only stores the map.
     */
    public void setButtonVisibility(Map<Integer, String> buttons) {
        mButtons = buttons;
        if (mPositive != null && mNegative != null && mButtons != null) {
            for (int which : buttons.keySet()) {
                switch (which) {
                    case Dialog.BUTTON_NEGATIVE:
                        mNegative.setVisibility(View.VISIBLE);
                        mNegative.setText(mButtons.get(which));
                        break;
                    case Dialog.BUTTON_NEUTRAL:
                        mPositive.setVisibility(View.VISIBLE);
                        mPositive.setText(mButtons.get(which));
                        mNegative.setVisibility(View.GONE);
                        break;
                    case Dialog.BUTTON_POSITIVE:
                        mPositive.setVisibility(View.VISIBLE);
                        mPositive.setText(mButtons.get(which));
                        break;
                    default:
                        mPositive.setVisibility(View.GONE);
                        mNegative.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // DialogFragment listens for its dialog's dismissal; clearing that on a retained fragment
        // keeps the view's teardown from dismissing and removing the fragment.
        if (getDialog() != null && getRetainInstance())
            getDialog().setOnDismissListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        mLansadexActivity = null;
        mListener = null;
        super.onDetach();
    }

    protected BaseActivity getLansadexActivity() {
        return mLansadexActivity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        onButtonClick(id);
    }

    /**
     * Confirm always reports BUTTON_POSITIVE, even when it carries the NEUTRAL label; other view
     * ids are ignored.
     */
    protected void onButtonClick(int id) {
        switch (id) {
            case R.id.action_cancel:
                mListener.onClick(this, DialogInterface.BUTTON_NEGATIVE, mRequestId);
                break;
            case R.id.action_confirm:
                mListener.onClick(this, DialogInterface.BUTTON_POSITIVE, mRequestId);
            break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag argument is ignored. A fragment already under TAG is removed in its own
        // transaction, then this one adds the dialog and pushes it on the back stack, so Back pops
        // it.
        FragmentTransaction ft = manager.beginTransaction();
        // Remove the existing dialog, if any
        Fragment prev = manager.findFragmentByTag(TAG);
        if (prev != null) {
            manager.beginTransaction().remove(prev).commit();
        }
        ft.addToBackStack(null);
        super.show(ft, TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
