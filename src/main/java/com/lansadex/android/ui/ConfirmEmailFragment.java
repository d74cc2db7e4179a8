/*
 * Drives a dialog that confirms a user's email. It loads the user for the given account, then
 * either treats an already confirmed email as success or submits the stored token through
 * UserService.validateInput, and finally replaces the loading spinner with a success or failure
 * message. newInstance hands the account and token in as plain fields rather than arguments, so
 * onSaveInstanceState and onCreate must carry them across recreation. Injection happens in
 * onActivityCreated and has to come before any subscription starts. Every subscription goes into
 * one CompositeSubscription, which onDestroyView unsubscribes so that no later result is
 * delivered.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.c.a.a.b_2;
import com.d.a.a_2;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ConfirmEmailFragmentComponent;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.SimpleErrorHandler;
import com.squareup.leakcanary.RefWatcher;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ConfirmEmailFragment extends BaseDialogFragment implements ComponentProvider<ConfirmEmailFragmentComponent> {
    public static final String TAG = "ConfirmEmailFragment";

    /**
     * Keys for the saved-state Bundle. onCreate reads them back under the same names, so renaming
     * any of them breaks restore.
     */
    private static final String CONFIRM_EMAIL = "com.lansadex.android.params.".concat("CONFIRM_EMAIL");
    private static final String USER_ACCOUNT = "com.lansadex.android.params.".concat("USER_ACCOUNT");
    private static final String EMAIL_CONFIRM_TOKEN = "com.lansadex.android.params.".concat("EMAIL_CONFIRM_TOKEN");

    @Inject protected a_2 mRouter;
    @Inject protected EventBus mBus;
    @Inject protected RefWatcher mRefWatcher;
    @Inject protected ApiService mApiService;
    @Inject protected Scheduler mBackgroundScheduler;
    @Inject protected UserService mUserService;
    @Inject protected boolean mTest;

    
    private View mConfirmEmailContainer;
    private CompositeSubscription subscriptions;
    /**
     * Set to true on a fresh create, to false by onConfirmEmailError and to true by
     * emailConfirmed; updateDialogBox reads it to choose which result view is visible.
     */
    private b_2 mHasConfirmEmail;
    private String mEmailConfirmToken;
    private Account mAccount;
    
    /**
     * The account and token go into instance fields, not the arguments Bundle, so they survive
     * recreation only through onSaveInstanceState and the restore in onCreate.
     */
    public static ConfirmEmailFragment newInstance(Account account, String emailConfirmToken, HashMap<Integer, String> buttons) {
        Bundle mArgs = new Bundle();
        mArgs.putInt(EXTRA_CONTENT_RES_ID, R.layout.confirm_email_dialog);
        mArgs.putSerializable(EXTRA_BUTTONS, buttons);
        
        ConfirmEmailFragment mConfirmEmailFragment = new ConfirmEmailFragment();
        mConfirmEmailFragment.mAccount = account;
        mConfirmEmailFragment.mEmailConfirmToken = emailConfirmToken;
        mConfirmEmailFragment.setArguments(mArgs);
        return mConfirmEmailFragment;
    }

    @Override public ConfirmEmailFragmentComponent component() {
        return ((ComponentProvider<ConfirmEmailFragmentComponent>)getActivity()).component();
    }

    @Override public void onCreate(Bundle inState) {
        super.onCreate(inState);
        
        // On a first create the flag defaults to true; whichever result callback fires later
        // overwrites it before the dialog shows a result.
        if(inState != null) {
            mHasConfirmEmail = new b_2(inState.getBoolean(CONFIRM_EMAIL));
            mAccount = inState.getParcelable(USER_ACCOUNT);
            mEmailConfirmToken = inState.getString(EMAIL_CONFIRM_TOKEN);
        } else {
            mHasConfirmEmail = new b_2(true);
        }
    }

    @Override public void onViewCreated(View inView, Bundle inState) {
        super.onViewCreated(inView, inState);
        
        // Cached for updateDialogBox, which does nothing while this is still null.
        mConfirmEmailContainer = inView.findViewById(R.id.loading_email_confirmation);
    }

    @Override public void onActivityCreated(Bundle inState) {
        // Injection must come before super.onActivityCreated and before mUserService is used
        // below; component() casts getActivity(), so the fragment has to be attached.
        component().inject41(this);
        super.onActivityCreated(inState);

        subscriptions = new CompositeSubscription();

        // In test mode the loading spinner is hidden at once; getView() can be null if no view was
        // created, hence the check.
        if(mTest) {
            if(getView() != null) getView().findViewById(R.id.loading_spinner).setVisibility(View.GONE);
        }
        
        final ConfirmEmailFragment mFragment = this;
        // A confirmation is sent only when optionalUser.isPresent() is true. Otherwise neither callback
        // updates the dialog, so it stays in its loading state.
        subscriptions.add(mUserService.getUser2(mAccount)
            .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
            .subscribeOn(Schedulers.io())
            .subscribeOn(mBackgroundScheduler)
            .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount, "Unauthorized", getActivity()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Optional<User>>() {
                @Override public void call(Optional<User> optionalUser) {
                    if(optionalUser.isPresent()) {
                        mFragment.sendEmailConfirmation(optionalUser.get());
                    }
                }
            }, new SimpleErrorHandler(TAG) {
                @Override public void call(Throwable inError) {
                    super.call(inError);
                    mFragment.onConfirmEmailError(inError);
                }
            }));
    }

    /**
     * Stores exactly the three values that onCreate restores.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(CONFIRM_EMAIL, mHasConfirmEmail.getValue());
        outState.putParcelable(USER_ACCOUNT, mAccount); 
        outState.putString(EMAIL_CONFIRM_TOKEN, mEmailConfirmToken);
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the prompt text and the spinner, then shows exactly one of the success or failure
     * views according to mHasConfirmEmail. With a null error the failure text keeps its layout
     * default. A NetworkException selects the no-network string, and any other error selects the
     * generic not-confirmed string. Example: onConfirmEmailError with a NetworkException sets the
     * flag to false, so the failure view becomes VISIBLE and shows error_no_network_connection.
     */
    public void updateDialogBox(Throwable inError) {
        if(mConfirmEmailContainer != null) {
            final TextView mConfirmMessage = (TextView) mConfirmEmailContainer.findViewById(R.id.text2);
            final TextView mSuccessfullyConfirmed = (TextView) mConfirmEmailContainer.findViewById(R.id.successfully_confirmed);
            final TextView mNotSuccessfullyConfirmed = (TextView) mConfirmEmailContainer.findViewById(R.id.not_successfully_confirmed);
    
            mConfirmMessage.setVisibility(View.INVISIBLE);
            mConfirmEmailContainer.findViewById(R.id.loading_spinner).setVisibility(View.INVISIBLE);
            mSuccessfullyConfirmed.setVisibility(mHasConfirmEmail.getValue() ? View.VISIBLE : View.GONE);
            mNotSuccessfullyConfirmed.setVisibility(mHasConfirmEmail.getValue() ? View.GONE : View.VISIBLE);
    
            if (inError != null && inError instanceof NetworkException) {
                mNotSuccessfullyConfirmed.setText(R.string.error_no_network_connection);
            } else if(inError != null) {
                mNotSuccessfullyConfirmed.setText(R.string.email_not_confirmed);
            }
        }
    }
    
    /**
     * The emitted Boolean is never inspected, so any value from the confirmation stream counts as
     * confirmed.
     */
    public void emailConfirmed() {
        mHasConfirmEmail.setValue(true);
        updateDialogBox(null);
    }
    
    /**
     * Shared error path for both the user lookup and the confirmation request.
     */
    public void onConfirmEmailError(Throwable inError) {
        mHasConfirmEmail.setValue(false);
        updateDialogBox(inError);
    }
    
    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cancels the user lookup and any confirmation request, so neither callback runs after the
        // view is gone.
        subscriptions.unsubscribe();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }
        
    /**
     * Called from the user lookup's success callback while subscriptions is live. An already
     * confirmed user short-circuits to a single true value, so the token is not submitted again.
     */
    public void sendEmailConfirmation(User user) {
        Observable<Boolean> confirmObs = null;
        if(user.isEmailConfirmed()) {
            confirmObs = Observable.just(true);
        } else {
            confirmObs = mUserService.validateInput(mAccount, mEmailConfirmToken);
        }

        final ConfirmEmailFragment mFragment = this;
        subscriptions.add(confirmObs
            .subscribeOn(mBackgroundScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Boolean>() {
                @Override public void call(Boolean inResponse) {
                    mFragment.emailConfirmed();
                }
            }, new SimpleErrorHandler(TAG) {
                @Override public void call(Throwable inError) {
                    super.call(inError);
                    mFragment.onConfirmEmailError(inError);
                }   
            }));
    }
}
