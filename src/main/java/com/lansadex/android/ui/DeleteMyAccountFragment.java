/*
 * Lets a signed-in user pick a reason and an optional message, and then delete their account. The
 * reason list is filled from the tags the API service returns. The chosen reason and message live
 * in two observable values that survive recreation through the saved state, and the delete button
 * is bound to the progress state. A click opens a confirmation dialog whose answer comes back
 * through the dialog callback, which logs out of Facebook and hands the request to the service
 * helper. The outcome arrives in onServiceCallback, which either opens the next screen or shows
 * the exception it carries.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.ObservableValue;
import com.binding.observable.core.VisibilityBinder;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.DeleteMyAccountComponent;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.action.impl.DeleteMyAccountAction;
import com.lansadex.android.service.action.impl.SaveProfileAction;
import com.lansadex.android.ui.form.TextViewWidget;
import com.lansadex.android.ui.widget.CheckListView;
import com.lansadex.android.util.SimpleErrorHandler;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class DeleteMyAccountFragment extends AbstractAuthorizedAccountFragment implements
        View.OnClickListener, ComponentProvider<DeleteMyAccountComponent> {
    public static final String TAG = "DeleteMyAccountFragment";

    /**
     * Bundle keys for the chosen reason and the typed message, read in onCreate and written in
     * onSaveInstanceState.
     */
    private static final String STATE_PARAM_REASON = "com.lansadex.android.params.".concat("REASON");
    private static final String STATE_PARAM_MESSAGE = "com.lansadex.android.params.".concat("MESSAGE");

    /**
     * Request id given to the confirmation dialog so its button press can be told apart in
     * onClick(DialogFragment, int, int).
     */
    private static final int REQUEST_ID_CONFIRM_DELETE = 1;

    /**
     * Reason the user checked; it stays null until a checked item is reported, and the delete flow
     * will not start while it is null.
     */
    private ObservableValue<BasicStringItem> mReason;
    private CheckListView mReasonView;

    private ObservableValue<String> mMessage;

    /**
     * The injector sets this field and, separately, the base-class field of the same name; code in
     * this class reads this one.
     */
    @Inject
    protected Scheduler mBackgroundScheduler;

    @Inject
    ApiService apiService;

    /**
     * Created in onActivityCreated and unsubscribed in onDestroyView, so the tag request stops
     * when the view goes away.
     */
    private CompositeSubscription subscriptions;

    public static DeleteMyAccountFragment newInstance() {
        return new DeleteMyAccountFragment();
    }

    @Override
    public DeleteMyAccountComponent component() {
        // Throws ClassCastException if the host activity does not provide this component.
        return ((ComponentProvider<DeleteMyAccountComponent>) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Log.d(TAG, "onCreate");

        setShowProgress(true);

        // On a fresh start both values begin as null; after recreation they are read back from the
        // bundle written by onSaveInstanceState.
        mReason = new ObservableValue<>(state != null ? (BasicStringItem) state.getParcelable(STATE_PARAM_REASON) : null);
        mMessage = new ObservableValue<>(state != null ? state.getString(STATE_PARAM_MESSAGE) : null);

        // The SDK is initialized here because the confirm handler calls LoginManager.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        View root = inflater.inflate(R.layout.delete_account, null);

        ButtonTextBinder errorBinding = new ButtonTextBinder(getErrorMessageBinding(), (TextView) root.findViewById(R.id.errorMessage));
        // While there is no error the text stays laid out but hidden (INVISIBLE, not GONE), so the
        // form does not shift when an error appears.
        new VisibilityBinder(getErrorStateBinding(), errorBinding.getView(), View.INVISIBLE);

        mReasonView = Preconditions.checkNotNull((CheckListView) root.findViewById(R.id.deleteAccountReason));
        // Re-checks a restored reason once the list view exists.
        if (mReason.getValue() != null) {
            mReasonView.setChecked(mReason.getValue(), true);
        }
        // Only check events are stored; unchecking an item keeps the earlier reason in mReason.
        mReasonView.setOnItemCheckedListener((item, checked) -> {
            if (checked) {
                mReason.setValue(item);
            }
        });

        TextViewWidget widget = new TextViewWidget(mMessage.getValue(), root.findViewById(R.id.deleteAccountMessage));
        // mMessage follows the widget's binding, so typed text reaches the value that is later
        // saved and sent.
        mMessage.isObserving(widget.getValueBinding());

        Button saveProfile = (Button) root.findViewById(R.id.btnDeleteMyAccount);
        saveProfile.setOnClickListener(this);
        // The button is enabled only while the progress state is false, so it stays disabled
        // during the delete request.
        new ButtonEnabler(getProgressStateBinding().inverse(), saveProfile);

        return root;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Injection runs before the superclass handler so the injected fields are already set when
        // it runs.
        component().inject39(this);
        super.onActivityCreated(savedInstanceState);

        subscriptions = new CompositeSubscription();

        Account account = getAuthorizedActivity().getAccount();
        // Tags load on the background scheduler and are delivered on the main thread, where they
        // are appended to the reason list; errors first pass through the unauthorized handler.
        subscriptions.add(apiService.getTags(account, null)
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                .subscribe(tags -> {
                    com.google.common.base.Optional.of(tags);
                    mReasonView.addAll(tags);
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                        // An UnauthorizedException is only logged here; every other error is shown
                        // in the error view.
                        if (!(throwable instanceof UnauthorizedException)) {
                            showError(throwable);
                        }
                    }
                })
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Log.d(TAG, "onSaveInstanceState");
        outState.putParcelable(STATE_PARAM_REASON, mReason.getValue());
        outState.putString(STATE_PARAM_MESSAGE, mMessage.getValue());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnDeleteMyAccount) {
            // A reason is required; without one the error string is shown and no dialog opens.
            if (mReason.getValue() != null) {
                clearError();

                // The answer goes to this fragment's onClick(DialogFragment, int, int) with
                // REQUEST_ID_CONFIRM_DELETE; the negative button carries the ok label and the
                // positive button the cancel label.
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                        .withTarget(DeleteMyAccountFragment.this)
                        .cancelable()
                        .withRequestId(REQUEST_ID_CONFIRM_DELETE)
                        .withTitle(R.string.title_delete_my_account)
                        .withMessage(R.string.message_confirm_delete_my_account)
                        .withIcon(R.drawable.account_deleted)
                        .withNegativeButton(R.string.ok)
                        .withPositiveButton(R.string.cancel)
                        .show();
            } else {
                showError(R.string.error_delete_reason_required);
            }
        }
    }

    @Override
    public void onClick(DialogFragment dialog, int which, int requestId) {
        super.onClick(dialog, which, requestId);

        // Deletion proceeds only on the negative button, the one labelled ok, and only if a reason
        // is still set.
        if (requestId == REQUEST_ID_CONFIRM_DELETE &&
                which == DialogInterface.BUTTON_NEGATIVE &&
                mReason.getValue() != null) {
            clearError();
            setProgressState(true);

            // The Facebook session is closed before the delete request is sent.
            LoginManager.getInstance().logOut();

            // Sends the reason's key and the message, which is null if nothing was typed; the
            // result comes back through onServiceCallback.
            getServiceHelper().deleteMyAccount(getAuthorizedActivity().getAccount(), mReason.getValue().getKey(), mMessage.getValue());
        }
    }

    @Override
    public void onServiceCallback(int requestType, Intent intent, int resultCode, Bundle resultData) {
        super.onServiceCallback(requestType, intent, resultCode, resultData);

        // Callbacks for other actions are left to the superclass.
        if (DeleteMyAccountAction.ACTION_DELETE_MY_ACCOUNT.equals(intent.getAction())) {
            setProgressState(false);

            // A result code of 0 opens the "delete_account" screen. Any other code expects a
            // Throwable in the result bundle under SaveProfileAction.RESULT_EXCEPTION, and
            // checkNotNull throws if it is missing.
            if (resultCode == 0) {
                getLansadexActivity().open("delete_account");
            } else {
                showError(Preconditions.checkNotNull((Throwable) resultData.getSerializable(SaveProfileAction.RESULT_EXCEPTION)));
            }
        }
    }

    @Override
    public void onDestroyView() {
        subscriptions.unsubscribe();
        super.onDestroyView();
    }
}
