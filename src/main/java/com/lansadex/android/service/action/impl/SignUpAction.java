/*
 * Registers a new user from a User parcelled into the request intent and prepares the device
 * account for it. handle validates the profile, adds the install referrer and invitation sender,
 * and calls signUp. It adds an account named by the profile email, then loads the full profile
 * through that account. The user id is stored on the account, app metadata and the user record are
 * fetched synchronously, and the tutorial flag is set before the account and authorization are
 * returned.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.LabelEvent;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AppContextWrapper;

public class SignUpAction extends ServiceAction {
    public static String ACTION = "com.lansadex.android.action.".concat("SIGN_UP");

    public static String PARAM_PROFILE = "com.lansadex.android.params.".concat("PROFILE");
    public static String PARAM_INVITATION_SENDER = "com.lansadex.android.params.".concat("EXTRA_INVITATION_SENDER");

    private ApiDao accountDao;
    private UserService userService;
    private AppServiceApi profileService;
    private AccountStore accountManager;

    protected EventBus analyticsTracker;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        final Bundle bundle = new Bundle();

        try {
            // A missing profile fails with a localized message; checkNotNull and checkArgument
            // throw exceptions that the catch below passes to sendFailure.
            final User profile = Preconditions.checkNotNull(
                aRequestIntent.getParcelableExtra(PARAM_PROFILE),
                aContext.getString(R.string.sign_up_request_invalid_error));

            // Email is required because it names the device account created after sign-up.
            Preconditions.checkArgument(profile.getEmail().isPresent(), aContext.getString(R.string.sign_up_error_email_required));

            final String invitationSender = aRequestIntent.getStringExtra(PARAM_INVITATION_SENDER);

            profile.setInstallReferrer(new AppContextWrapper(aContext).getInstallReferrer().orNull());

            profile.setInvitationSender(invitationSender);

            ApiResponse<Authorization> authResponse = accountDao.signUp(profile);

            // A fresh AccountStore adds the account, while setUserId below goes through the
            // injected accountManager, so that setter must be called before handle.
            Account account = new AccountStore(aContext.getApplicationContext()).addAccount(
                profile.getEmail().get(),
                authResponse.getResult().get());

            String maskedUserFields = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken"
                .concat(",profile.advanced,profile.accounts");
            ApiResponse<MaskedProfile> userResponse = accountDao.loadProfile(
                account,
                maskedUserFields,
                false);

            accountManager.setUserId(account, userResponse.getResult().get().getUser().getId());

            // subscribe() on the blocking observable drains the whole stream, while updateUser
            // stops at its first item; all three calls finish in order before analytics and the
            // result.
            profileService.fetchAppMeta(account)
                .toBlocking()
                .subscribe();

            userService.updateUser(account, userResponse.getResult().get().getUser())
                .toBlocking()
                .first();

            userService.fetchUser(account)
                .toBlocking()
                .subscribe();

            // Sign-up through this action is always labelled as email.
            analyticsTracker.post(new LabelEvent("email"));

            bundle.putParcelable(RESULT_ACCOUNT, account);
            bundle.putParcelable(RESULT_RESPONSE, authResponse.getResult().get());

            //Show tutorial on signup
            final SharedPreferences sharedPreferences = aContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
            // Reached only after every step above succeeded, so a failed sign-up never sets the
            // tutorial flag.
            final SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("show_tutorial", true);
            editor.apply();

            sendSuccess(bundle);
        } catch (Exception e) {
            sendFailure(e);
        }
    }

    public void setAccountDao(ApiDao aAccountDao) {
        accountDao = aAccountDao;
    }

    public void setAccountManager(AccountStore aAccountManager) {
        accountManager = aAccountManager;
    }

    public void setUserService(UserService aUserService) {
        userService = aUserService;
    }

    public void setProfileService(AppServiceApi aProfileService) {
        profileService = aProfileService;
    }

    public void setAnalyticsTracker(EventBus aAnalyticsTracker) {
        analyticsTracker = aAnalyticsTracker;
    }
}
