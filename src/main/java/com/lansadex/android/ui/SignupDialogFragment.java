/*
 * Shows a sign-up dialog whose welcome text includes the location description passed to
 * newInstance, with buttons for email, Facebook, Twitter and sign-in. Each button forwards its
 * click to a listener set from outside through the setters, and a button whose listener is null
 * does nothing. Dependencies are injected in onActivityCreated from the host activity's component,
 * and onResume stretches the dialog window to full width.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.SignupDialogComponent;

import javax.inject.Inject;
import javax.inject.Provider;

public class SignupDialogFragment extends AppCompatDialogFragment implements ComponentProvider<SignupDialogComponent> {
    public static final String TAG = "SignupDialogFragment";
    public static final String EXTRA_LOCATION = "location";
    /**
     * Injected as a Provider, so each get() goes back to the provider instead of using a stored
     * Account.
     */
    @Inject protected Provider<Account> mAccount;

    /**
     * Plain fields that are not saved in arguments or state, so after the fragment is recreated
     * they stay null until set again.
     */
    private View.OnClickListener onConnectEmailListener;
    private View.OnClickListener onConnectFacebookListener;
    private View.OnClickListener onConnectTwitterListener;
    private View.OnClickListener onLoginListener;

    public static SignupDialogFragment newInstance(String locationDescription) {
        Bundle args = new Bundle();
        SignupDialogFragment signUpDialogFragment = new SignupDialogFragment();
        args.putString(EXTRA_LOCATION, locationDescription);
        signUpDialogFragment.setArguments(args);
        return signUpDialogFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public SignupDialogComponent component() {
        // Throws ClassCastException unless the host activity provides a SignupDialogComponent.
        return (SignupDialogComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating without a parent leaves the root's layout attributes unapplied; onResume sizes
        // the window instead.
        View view = inflater.inflate(R.layout.signup_dialog, null);
        TextView v = (TextView) view.findViewById(R.id.welcomeInfo);
        // The location text from the arguments fills the placeholder in the title string.
        v.setText(getString(R.string.signup_dialog_title, getArguments().getString(EXTRA_LOCATION)));
        // Each lambda reads its listener field on every click, so a listener set after
        // onCreateView still takes effect.
        view.findViewById(R.id.signUpWithEmailButton).setOnClickListener(v1 -> {
            if (onConnectEmailListener != null) {
                onConnectEmailListener.onClick(v1);
            }
        });
        view.findViewById(R.id.signUpWithFacebookButton).setOnClickListener(v1 -> {
            if (onConnectFacebookListener != null) {
                onConnectFacebookListener.onClick(v1);
            }
        });
        view.findViewById(R.id.signUpWithTwitterButton).setOnClickListener(v1 -> {
            if (onConnectTwitterListener != null) {
                onConnectTwitterListener.onClick(v1);
            }
        });
        view.findViewById(R.id.signin).setOnClickListener(v1 -> {
            if (onLoginListener != null) {
                onLoginListener.onClick(v1);
            }
        });
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        component().inject(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // Get existing layout params for the window
        ViewGroup.LayoutParams params;
        Window window = getDialog().getWindow();
        // Without a window the sizing is skipped.
        if (window != null) {
            params = getDialog().getWindow().getAttributes();
            // Assign window properties to fill the parent
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // The height follows the content, so only the width fills the screen.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes((WindowManager.LayoutParams) params);
        }
        super.onResume();
    }

    public void setOnConnectEmailListener(View.OnClickListener onConnectEmailListener) {
        this.onConnectEmailListener = onConnectEmailListener;
    }

    public void setOnConnectFacebookListener(View.OnClickListener onConnectFacebookListener) {
        this.onConnectFacebookListener = onConnectFacebookListener;
    }

    public void setOnConnectTwitterListener(View.OnClickListener onConnectTwitterListener) {
        this.onConnectTwitterListener = onConnectTwitterListener;
    }

    public void setOnLoginListener(View.OnClickListener onLoginListener) {
        this.onLoginListener = onLoginListener;
    }
}
