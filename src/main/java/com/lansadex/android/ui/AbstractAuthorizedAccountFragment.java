/*
 * Base fragment for screens that need an authorized account and can unlock a user profile. It
 * insists on an AuthorizedAccountActivity host and loads app metadata once its activity is
 * created. unlockUser records the target user and route, then shows a confirmation dialog priced
 * from that metadata. The positive button sends an unlock through the service helper and records
 * the request id. onServiceCallback matches returning ids to call onUserUnlocked or show an error.
 * The locked user id, the route and the pending ids are saved in instance state so they survive
 * recreation.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.action.impl.UnlockUserAction;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.util.UnlockProfileHelper;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class AbstractAuthorizedAccountFragment extends BaseFragment implements BaseDialogFragment.SimpleDialogListener {

    private static final String EXTRA_LOCKED_USER_ID = "com.lansadex.android.params." + "LOCKED_USER_ID";
    private static final String EXTRA_UNLOCK_REQUESTS = "com.lansadex.android.params." + "EXTRA_UNLOCK_REQUESTS";
    private static final String EXTRA_UNLOCK_ROUTE = "com.lansadex.android.params." + "EXTRA_UNLOCK_ROUTE";

    public static final String PARAM_USER = "user";

    public static final String PARAM_USER_ID = "userId";
    public static final String TAG = "AbstractAuthorizedAccountFragment";

    private AuthorizedAccountActivity mActivity;

    /**
     * Ids of unlock requests sent by this fragment that have not been answered yet. Callbacks
     * whose id is not in this list go to the base class.
     */
    private ArrayList<Integer> mUnlockRequests = new ArrayList<>();

    private Optional<AppMeta> mAppMeta = Optional.absent();

    @Inject protected AppServiceApi mAppService;
    @Inject protected Scheduler mBackgroundScheduler;

    private String mLockedUserId;
    private String mUnlockRoute;

    private CompositeSubscription subscriptions;

    @Override
    public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle data) {
        // The Integer cast selects remove(Object), which removes by value. Without it, remove(int)
        // would treat requestId as a position, so id 7 would remove the eighth element or throw.
        if (mUnlockRequests.remove((Integer) requestId)) {
            // A result code of 0 means success and carries a MaskedProfile. Any other code carries
            // the Throwable that is shown in the error dialog.
            if (resultCode == 0) {
                onUserUnlocked((MaskedProfile) data.getParcelable(UnlockUserAction.RESULT_RESPONSE));
            } else {
                showErrorDialog((Throwable) data.getSerializable(UnlockUserAction.RESULT_EXCEPTION));
            }
        } else {
            // Callbacks for requests this fragment did not send are passed up to BaseFragment
            // unchanged.
            super.onServiceCallback(requestId, intent, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListenMmService(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host of the wrong type fails right away at attach, with a message that names this
        // fragment.
        try {
            mActivity = (AuthorizedAccountActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(toString() + " can be attached only to AuthorizedAccountActivity");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restoring these values lets a callback that arrives after recreation still match its
        // pending request.
        if (savedInstanceState != null) {
            mLockedUserId = savedInstanceState.getString(EXTRA_LOCKED_USER_ID);
            mUnlockRequests = savedInstanceState.getIntegerArrayList(EXTRA_UNLOCK_REQUESTS);
            mUnlockRoute = savedInstanceState.getString(EXTRA_UNLOCK_ROUTE);
        }

        // A fresh CompositeSubscription is created each time onActivityCreated runs, because
        // onDestroyView unsubscribes it and an unsubscribed composite cannot be reused.
        subscriptions = new CompositeSubscription();
        final Account account = getAuthorizedActivity().getAccount();

        // Only the metadata is stored here. Until it arrives, unlockUser shows no dialog.
        subscriptions.add(mAppService.getAppMeta(account)
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, "Unauthorized", getActivity()))
                .subscribe(new Action1<AppMeta>() {
                    @Override
                    public void call(AppMeta appMeta) {
                        mAppMeta = Optional.of(appMeta);
                    }
                },new SimpleErrorHandler(TAG)));


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_LOCKED_USER_ID, mLockedUserId);
        outState.putIntegerArrayList(EXTRA_UNLOCK_REQUESTS, mUnlockRequests);
        outState.putString(EXTRA_UNLOCK_ROUTE, mUnlockRoute);

        super.onSaveInstanceState(outState);
    }

    /**
     * The route and user id are stored even when no dialog appears, for example while the metadata
     * is still missing, and a later positive click depends on them.
     */
    protected void unlockUser(String userId, String route) {
        mUnlockRoute = route;
        mLockedUserId = userId;
        // An IllegalStateException from building or showing the dialog is swallowed, so the call
        // then does nothing visible.
        try {
            if(mAppMeta.isPresent()) {
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity()).withTarget(this)
                        .cancelable()
                        .withRequestId(R.id.profileUnlockRequest)
                        .withTitle(R.string.unlock_dialog_title)
                        .withIcon(R.drawable.ic_huge_unlock_profile)
                        .withMessage(R.string.unlock_dialog_message, getUnlockPrice(mUnlockRoute))
                        .withNegativeButton(R.string.unlock_dialog_negative)
                        .withPositiveButton(R.string.unlock_dialog_positive)
                        .show();
            }
        } catch (IllegalStateException ignore) {
            // do nothing
        }
    }

    /**
     * The price is taken from the route and the metadata Optional, which may still be absent at
     * this point.
     */
    protected int getUnlockPrice(String route) {
        return new UnlockProfileHelper().getUnlockPrice(route,mAppMeta);
    }

    @Override
    public void onClick(DialogFragment dialogFragment, int which, int requestId) {
        // An unlock is sent only for a positive answer on the unlock dialog with a non-empty
        // target. Clearing mLockedUserId afterwards means a second positive click cannot send the
        // request again.
        if (requestId == R.id.profileUnlockRequest) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (!TextUtils.isEmpty(mLockedUserId)) {
                    int reqId = getServiceHelper().unlockUser(getAuthorizedActivity().getAccount(), mLockedUserId, mUnlockRoute);
                    mUnlockRequests.add(reqId);
                    mLockedUserId = null;
                }
            }
        }
        // Every dialog is dismissed whatever button was pressed, even after the state has been
        // saved.
        dialogFragment.dismissAllowingStateLoss();
    }

    protected AuthorizedAccountActivity getAuthorizedActivity() {
        // If the fragment is not attached yet, this throws a NullPointerException with that
        // message.
        return Preconditions.checkNotNull(mActivity, "not attached to activity yet!");
    }

    /**
     * Hook that does nothing by default. Subclasses override it to react to a successful unlock.
     */
    protected void onUserUnlocked(MaskedProfile response) {
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();

        // This ends the metadata fetch started in onActivityCreated, so a late result cannot
        // change the fragment after its view is gone.
        subscriptions.unsubscribe();
    }

}
