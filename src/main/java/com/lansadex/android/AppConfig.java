/*
 * Turns each UI request into a ServiceAction plus an Intent, runs it on one background thread and
 * reports the outcome to the registered FormListeners. Every public request method builds a fresh
 * action, wires in services taken from the MmApplication, puts its arguments into the intent as
 * extras, and hands both to start(). start() draws the next request id, marks it pending and wraps
 * listener delivery in a ResultReceiver bound to the main looper; the action later gets the
 * intent, the application and that receiver on the executor. Callers keep the returned id and
 * match it in onServiceCallback, where the Intent they see is the same object the action read.
 */
package com.lansadex.android;

import android.accounts.Account;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.service.action.impl.ConnectAccountAction;
import com.lansadex.android.service.action.impl.DeleteMyAccountAction;
import com.lansadex.android.service.action.impl.DeletePhotoAction;
import com.lansadex.android.service.action.impl.FacebookSignInAction;
import com.lansadex.android.service.action.impl.LoadProfileAction;
import com.lansadex.android.service.action.impl.ResendConfirmationEmailAction;
import com.lansadex.android.service.action.impl.SaveProfileAction;
import com.lansadex.android.service.action.impl.SavePurchaseAction;
import com.lansadex.android.service.action.impl.SendFeedbackAction;
import com.lansadex.android.service.action.impl.SignUpAction;
import com.lansadex.android.service.action.impl.SyncPurchaseAction;
import com.lansadex.android.service.action.impl.UnlockUserAction;
import com.lansadex.android.service.action.impl.UpdatePhotoAction;
import com.lansadex.android.service.action.impl.UploadPhotoAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the app's service actions (sign up, save profile, upload photo ...) one after another off
 * the main thread. Each call returns a request id; when the action ends, every registered
 * FormListener hears onServiceCallback on the main thread with that id, the request intent, the
 * result code (0 success, 1 failure) and the result data.
 */
public class AppConfig {

    /**
     * Kept as the plain Application and cast in app(); it is also the context that every queued
     * action receives.
     */
    private final Application application;
    /**
     * One worker thread, so actions run one at a time in the order start() queued them. A save
     * queued after a load begins only when the load's execute() has returned, and one slow action
     * delays all later ones.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so each ResultReceiver built in start() runs onReceiveResult, and
     * with it every listener call, on the main thread whatever thread the action reports from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * incrementAndGet gives ids starting at 1 and rising by one per request (first call 1, second
     * 2). Because the counter is atomic, calls from several threads still get distinct ids.
     */
    private final AtomicInteger lastRequestId = new AtomicInteger();
    /**
     * A concurrent set, because ids are added on whatever thread calls start() and removed on the
     * main thread in onReceiveResult.
     */
    private final Set<Integer> pending = ConcurrentHashMap.newKeySet();
    /**
     * Copy-on-write, so delivery loops over a snapshot. A listener may unregister itself or
     * another listener inside onServiceCallback without breaking the loop, and a listener removed
     * that way still gets the result being delivered. One registered during delivery misses it.
     */
    private final List<FormListener> listeners = new CopyOnWriteArrayList<>();

    public AppConfig(Application application) {
        this.application = application;
    }

    /**
     * Skips a listener that is already present (by equals), so registering twice does not deliver
     * each result twice.
     */
    public void register(FormListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(FormListener listener) {
        listeners.remove(listener);
    }

    /**
     * True from the call that returned requestId until its result has been delivered.
     */
    public boolean isPending(int requestId) {
        // The id leaves the set just before the listeners are called, so isPending(requestId) is
        // already false inside onServiceCallback. Ids never issued also give false.
        return pending.contains(requestId);
    }

    /**
     * Gives the same answer as isPending.
     */
    public boolean isRequestActive(int requestId) {
        return isPending(requestId);
    }

    /**
     * Throws ClassCastException if the Application given to the constructor is not an
     * MmApplication. Every method that builds an action calls this.
     */
    private MmApplication app() {
        return (MmApplication) application;
    }

    /**
     * Builds the base intent. The action string lets listeners tell requests apart, and the
     * account is stored under the given key only when it is non-null, so a null account leaves no
     * account extra at all. The key differs between actions (EXTRA_ACCOUNT, EXTRA_ACCOUNT3,
     * PARAM_ACCOUNT ...), hence the parameter.
     */
    private static Intent request(String action, String accountExtra, Account account) {
        Intent intent = new Intent(action);
        if (account != null) {
            intent.putExtra(accountExtra, account);
        }
        return intent;
    }

    /**
     * Queues the action for the request and returns the request's id.
     */
    private int start(final ServiceAction action, final Intent intent) {
        // The id, the pending mark and the receiver are all set up before the task is queued, so
        // the id is already pending when the caller gets it. When start() runs on the main thread,
        // a result cannot reach listeners before the caller holds the id, because ResultReceiver
        // posts delivery to that same thread.
        final int requestId = lastRequestId.incrementAndGet();
        pending.add(requestId);
        // Each request gets its own receiver, which captures requestId and intent. The action
        // reports through it, and the handler runs this code on the main thread.
        final ResultReceiver receiver = new ResultReceiver(mainHandler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Cleared before any listener is notified, so a listener that checks isPending or
                // starts a follow-up request sees this one as finished. If the receiver is sent
                // more than one result, each result reaches the listeners with the same id.
                pending.remove(requestId);
                for (FormListener listener : listeners) {
                    listener.onServiceCallback(requestId, intent, resultCode, resultData);
                }
            }
        };
        // Queued rather than run here: the call returns at once and execute() runs later on the
        // single worker thread.
        executor.execute(() -> action.execute(intent, application, receiver));
        return requestId;
    }

    public int signUp(User profile, String invitationSender) {
        SignUpAction action = new SignUpAction();
        action.setAccountDao(app().getDatabase());
        action.setAccountManager(app().getPreferences());
        action.setUserService(app().getFeedService());
        action.setProfileService(app().getMessageService());
        action.setAnalyticsTracker(app().getImageCache());
        Intent intent = new Intent(SignUpAction.ACTION);
        intent.putExtra(SignUpAction.PARAM_PROFILE, profile);
        intent.putExtra(SignUpAction.PARAM_INVITATION_SENDER, invitationSender);
        return start(action, intent);
    }

    /**
     * Signs in, or up, with a social account; the profile fields fill what the account lacks.
     */
    public int signUp(List<OAuthAccount> accounts, String email, String name, Date birthDate,
                      String gender, String locationName, String invitationSender) {
        // Social sign-in gets four services and takes the account list plus optional profile
        // fields as separate extras.
        FacebookSignInAction action = new FacebookSignInAction();
        action.setAccountDao(app().getDatabase());
        action.setUserService(app().getFeedService());
        action.setProfileService(app().getMessageService());
        action.setAnalyticsTracker(app().getImageCache());
        Intent intent = new Intent(FacebookSignInAction.ACTION);
        // putParcelableArrayListExtra needs an ArrayList, hence the copy. A null list throws
        // NullPointerException here, before any id is drawn.
        intent.putParcelableArrayListExtra(FacebookSignInAction.PARAM_OAUTH_ACCOUNTS, new ArrayList<>(accounts));
        intent.putExtra(FacebookSignInAction.PARAM_EMAIL, email);
        intent.putExtra(FacebookSignInAction.PARAM_NAME, name);
        // The date travels as epoch milliseconds from getTime(). For a null date the key is left
        // out entirely, so "no date" stays distinct from any real value, including the epoch
        // itself, which would be 0L.
        if (birthDate != null) {
            intent.putExtra(FacebookSignInAction.PARAM_BIRTH_DATE, birthDate.getTime());
        }
        intent.putExtra(FacebookSignInAction.PARAM_GENDER, gender);
        intent.putExtra(FacebookSignInAction.PARAM_LOCATION_NAME, locationName);
        intent.putExtra(FacebookSignInAction.PARAM_INVITATION_SENDER, invitationSender);
        return start(action, intent);
    }

    public int connectAccounts(Account account, List<OAuthAccount> accounts) {
        ConnectAccountAction action = new ConnectAccountAction();
        action.setAccountDao(app().getDatabase());
        action.setProfileRepository(app().getFeedService());
        Intent intent = request(ConnectAccountAction.ACTION_CONNECT_ACCOUNT, ServiceAction.EXTRA_ACCOUNT, account);
        intent.putParcelableArrayListExtra(ConnectAccountAction.EXTRA_ACCOUNTS, new ArrayList<>(accounts));
        return start(action, intent);
    }

    /**
     * Reloads the profile from the server; fields picks the optional parts.
     */
    public int loadProfile(Account account, int fields) {
        LoadProfileAction action = new LoadProfileAction();
        action.setProfileRepository(app().getFeedService());
        Intent intent = request(LoadProfileAction.ACTION_LOAD_PROFILE, LoadProfileAction.EXTRA_ACCOUNT3, account);
        intent.putExtra(LoadProfileAction.EXTRA_OPT_FIELDS, fields);
        return start(action, intent);
    }

    /**
     * Sends the fields of user picked by the fields bits to the server and stores the result.
     */
    public int saveProfile(Account account, User user, String returnUrl, int fields) {
        SaveProfileAction action = new SaveProfileAction();
        action.setAccountDao(app().getDatabase());
        action.setSettingsStore(app().getImageCache());
        action.setProfileRepository(app().getFeedService());
        Intent intent = request(SaveProfileAction.ACTION_SAVE_PROFILE, SaveProfileAction.EXTRA_ACCOUNT4, account);
        intent.putExtra(SaveProfileAction.EXTRA_USER, user);
        intent.putExtra(SaveProfileAction.EXTRA_RETURN_URL, returnUrl);
        intent.putExtra(SaveProfileAction.EXTRA_FIELDS, fields);
        return start(action, intent);
    }

    /**
     * Queues the same request as saveProfile; the id and the result are saveProfile's.
     */
    public int submit(Account account, User user, String returnUrl, int fields) {
        return saveProfile(account, user, returnUrl, fields);
    }

    /**
     * Another name for saveProfile as well.
     */
    public int updateUser(Account account, User user, String returnUrl, int fields) {
        return saveProfile(account, user, returnUrl, fields);
    }

    public int resendConfirmationEmail(Account account) {
        ResendConfirmationEmailAction action = new ResendConfirmationEmailAction();
        action.setAccountDao(app().getDatabase());
        return start(action, request(ResendConfirmationEmailAction.ACTION_RESEND_CONFIRMATION_EMAIL,
                ServiceAction.EXTRA_ACCOUNT, account));
    }

    public int deleteMyAccount(Account account, int reason, String comment) {
        DeleteMyAccountAction action = new DeleteMyAccountAction();
        action.setAccountDao(app().getDatabase());
        Intent intent = request(DeleteMyAccountAction.ACTION_DELETE_MY_ACCOUNT, ServiceAction.EXTRA_ACCOUNT, account);
        intent.putExtra(DeleteMyAccountAction.EXTRA_REASON, reason);
        intent.putExtra(DeleteMyAccountAction.EXTRA_COMMENT, comment);
        return start(action, intent);
    }

    /**
     * Sends the rating and message of the rate and feedback dialogs (extras "account", "rating",
     * "message").
     */
    public int sendFeedback(Bundle args) {
        SendFeedbackAction action = new SendFeedbackAction();
        action.setAccountDao(app().getDatabase());
        // Copies every key of args into the intent, so the action reads whatever the dialog put
        // there. Only the action string is set here.
        return start(action, new Intent(SendFeedbackAction.ACTION).putExtras(args));
    }

    public int savePurchase(Account account, String purchaseData, String signature, boolean consumePurchase) {
        SavePurchaseAction action = new SavePurchaseAction();
        action.setUserService(app().getFeedService());
        action.setBillingService(app().getSessionManager());
        Intent intent = request(SavePurchaseAction.ACTION, ServiceAction.EXTRA_ACCOUNT, account);
        intent.putExtra(SavePurchaseAction.PARAM_PURCHASE_DATA, purchaseData);
        intent.putExtra(SavePurchaseAction.PARAM_PURCHASE_SIGNATURE, signature);
        intent.putExtra(SavePurchaseAction.PARAM_CONSUME_PURCHASE, consumePurchase);
        return start(action, intent);
    }

    /**
     * The account's background work when it signs in: its purchases are synced.
     */
    public int startForAccount(Account account) {
        // Queues one SyncPurchaseAction for the account; listeners see its result under the
        // returned id.
        SyncPurchaseAction action = new SyncPurchaseAction();
        action.setPurchaseService(app().getSessionManager());
        return start(action, request(SyncPurchaseAction.ACTION, ServiceAction.EXTRA_ACCOUNT, account));
    }

    public int unlockUser(Account account, String userId, String listUri) {
        UnlockUserAction action = new UnlockUserAction();
        action.setUserService(app().getFeedService());
        action.setAccountDao(app().getDatabase());
        action.setProfileCache(app().getDaoSession());
        Intent intent = request(UnlockUserAction.ACTION, UnlockUserAction.PARAM_ACCOUNT, account);
        intent.putExtra(UnlockUserAction.PARAM_USER_ID, userId);
        intent.putExtra(UnlockUserAction.PARAM_LIST_URI, listUri);
        return start(action, intent);
    }

    public int uploadPhoto(Account account, String filePath, Photo photo, Boolean deleteAfter) {
        UploadPhotoAction action = new UploadPhotoAction();
        action.setPhotoService(app().getProfileService());
        action.setAccountDao(app().getDatabase());
        Intent intent = request(UploadPhotoAction.ACTION, UploadPhotoAction.PARAM_ACCOUNT, account);
        intent.putExtra(UploadPhotoAction.PARAM_FILE_PATH, filePath);
        intent.putExtra(UploadPhotoAction.PARAM_PHOTO, photo);
        // A null deleteAfter becomes false through Boolean.TRUE.equals, so the extra is always a
        // primitive boolean and no null is unboxed.
        intent.putExtra(UploadPhotoAction.PARAM_DELETE_AFTER, Boolean.TRUE.equals(deleteAfter));
        return start(action, intent);
    }

    public int updatePhoto(Account account, Photo photo) {
        UpdatePhotoAction action = new UpdatePhotoAction();
        action.setPhotoService(app().getProfileService());
        action.setAccountDao(app().getDatabase());
        Intent intent = request(UpdatePhotoAction.ACTION, ServiceAction.EXTRA_ACCOUNT, account);
        intent.putExtra(UpdatePhotoAction.PARAM_PHOTO, photo);
        return start(action, intent);
    }

    public int deletePhoto(Account account, Photo photo) {
        DeletePhotoAction action = new DeletePhotoAction();
        action.setAccountDao(app().getDatabase());
        action.setPhotoRepository(app().getProfileService());
        Intent intent = request(DeletePhotoAction.ACTION_DELETE_PHOTO, DeletePhotoAction.EXTRA_ACCOUNT2, account);
        intent.putExtra(DeletePhotoAction.EXTRA_PHOTO, photo);
        return start(action, intent);
    }
}
