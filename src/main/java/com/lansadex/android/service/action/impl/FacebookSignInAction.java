/*
 * Signs a user in with an OAuth token taken from the request intent, and registers a new user when
 * that sign-in is refused. handle first tries authorizeOAuth. An ApiError switches it to building
 * a User from the intent extras and calling signUp. Either path ends with an Authorization whose
 * access token loads the profile. From there a device account is added, app metadata and the user
 * record are fetched synchronously, and the account plus authorization are sent back. On failure,
 * the partly built sign-up user travels in the error bundle when one exists.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.common.base.Strings;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.LabelEvent;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.User;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AppContextWrapper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FacebookSignInAction extends ServiceAction {
    public static String ACTION = "com.lansadex.android.action.".concat("FACEBOOK_SIGN_IN");

    public static String PARAM_EMAIL = "com.lansadex.android.params.".concat("EXTRA_PARAM_EMAIL");
    public static String PARAM_OAUTH_ACCOUNTS = "com.lansadex.android.params.".concat("EXTRA_PARAM_OAUTH_ACCOUNTS");
    public static String PARAM_NAME = "com.lansadex.android.params.".concat("EXTRA_PARAM_NAME");
    public static String PARAM_BIRTH_DATE = "com.lansadex.android.params.".concat("EXTRA_PARAM_BIRTH_DATE");
    public static String PARAM_GENDER = "com.lansadex.android.params.".concat("EXTRA_PARAM_GENDER");
    public static String PARAM_LOCATION_NAME = "com.lansadex.android.params.".concat("EXTRA_PARAM_LOCATION_NAME");

    public static String PARAM_USER = "com.lansadex.android.params.".concat("EXTRA_PARAM_USER");
    public static String PARAM_INVITATION_SENDER = "com.lansadex.android.params.".concat("EXTRA_INVITATION_SENDER");

    /**
     * Collaborators injected through the setters below; handle dereferences each of them, so every
     * setter must be called before handle runs.
     */
    private ApiDao accountDao;
    private UserService userService;
    private AppServiceApi profileService;
    private EventBus analyticsTracker;

    /**
     * Set only when sign-in falls back to sign-up, so the error path can hand the data already
     * gathered back to the caller under PARAM_USER.
     */
    private User signUpUser;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        final String email = aRequestIntent.getStringExtra(PARAM_EMAIL);
        final String invitationSender = aRequestIntent.getStringExtra(PARAM_INVITATION_SENDER);
        List<OAuthAccount> oauthAccounts = aRequestIntent.getParcelableArrayListExtra(PARAM_OAUTH_ACCOUNTS);

        // Long.MIN_VALUE marks a missing value: getLongExtra returns that default when the extra
        // holds no long, which leaves birthDate null rather than an extreme date far in the past.
        Date birthDate = null;
        if (aRequestIntent.hasExtra(PARAM_BIRTH_DATE)) {
            long millis = aRequestIntent.getLongExtra(PARAM_BIRTH_DATE, Long.MIN_VALUE);
            if (millis != Long.MIN_VALUE) {
                birthDate = new Date(millis);
            }
        }

        final String name = aRequestIntent.getStringExtra(PARAM_NAME);
        final String gender = User.Gender.find(aRequestIntent.getStringExtra(PARAM_GENDER)).id;
        final String locationName = aRequestIntent.getStringExtra(PARAM_LOCATION_NAME);

        ApiResponse<Authorization> authResponse;

        final String authMail = email == null ? null : email.toLowerCase(Locale.ROOT);
        // Only the first OAuth account is used. This line runs before the try, so a null or empty
        // list throws out of handle instead of reaching sendErrorWithBundle.
        final OAuthAccount oAuthAccount = oauthAccounts.get(0);
        try {
            String provider = oAuthAccount.getProvider();

            try {
                // Any ApiError here is treated as a refused sign-in and leads to sign-up; other
                // exceptions skip sign-up and go straight to the outer catch.
                authResponse = accountDao.authorizeOAuth(provider, oAuthAccount.getToken(), oAuthAccount.getSecret());
            } catch (ApiError aApiError) {
                signUpUser = new User();
                signUpUser.setEmail(authMail);
                signUpUser.setName(name);
                signUpUser.setBirthDate(birthDate);
                signUpUser.setGender(gender);
                signUpUser.setOAuthAccounts(Arrays.asList(oAuthAccount));
                signUpUser.setInstallReferrer(new AppContextWrapper(aContext).getInstallReferrer().orNull());

                // Geocoding is best effort: a blank name skips it, and any failure or empty result
                // leaves the location unset without stopping sign-up.
                if (!Strings.isNullOrEmpty(locationName)) {
                    try {
                        ApiResponse<Address> addressResponse = accountDao.geocode(locationName);
                        if (addressResponse.getResult().isPresent()) {
                            signUpUser.setLocation(addressResponse.getResult().get());
                        }
                    } catch (Throwable e) {
                        // Ignore
                    }
                }
                signUpUser.setInvitationSender(invitationSender);

                // If signUp throws, the outer catch returns signUpUser with the error, and the
                // tutorial flag below is never written.
                authResponse = accountDao.signUp(signUpUser);

                //Show tutorial on signup
                final SharedPreferences sharedPreferences = aContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
                // Written to app_preferences only after signUp returned, so the tutorial is
                // flagged just for new users; apply saves asynchronously.
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("show_tutorial", true);
                editor.apply();
            }

            // Both paths leave authResponse set here; an absent result makes get() throw, which
            // the outer catch reports.
            String authToken = authResponse.getResult().get().getAccessToken();
            Authorization authorization = authResponse.getResult().get();
            String maskedUserFields = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken"
                .concat(",profile.advanced,profile.accounts");

            // The profile is loaded by raw token because no device account exists yet; it supplies
            // the email that names the account.
            ApiResponse<MaskedProfile> userResponse = accountDao.loadProfileByToken(authToken, maskedUserFields);

            // Create account
            User user = userResponse.getResult().get().getUser();
            AccountStore accountManager = new AccountStore(aContext.getApplicationContext());
            // The account name comes from the server profile's email, not from the request email;
            // an absent email throws here.
            Account account = accountManager.addAccount(user.getEmail().get(), authorization);

            // Fetch properties by new account
            profileService.fetchAppMeta(account)
                .toBlocking()
                .first();

            // This call and the metadata fetch above both block until their first item, so the
            // data is stored before success is reported; an error or an empty stream throws into
            // the catch.
            userService.updateUser(account, userResponse.getResult().get().getUser())
                .toBlocking()
                .first();

            if (provider != null) {
                analyticsTracker.post(new LabelEvent(provider));
            }

            final Bundle bundle = new Bundle();
            bundle.putParcelable(RESULT_ACCOUNT, account);
            bundle.putParcelable(RESULT_RESPONSE, authResponse.getResult().get());
            sendSuccess(bundle);
        } catch (Throwable aError) {
            final Bundle bundle = new Bundle();
            // signUpUser is null when the OAuth sign-in itself succeeded, so the error bundle then
            // carries no user.
            if (signUpUser != null) {
                bundle.putParcelable(PARAM_USER, signUpUser);
            }
            sendErrorWithBundle(aError, bundle);
        }
    }

    public void setAccountDao(ApiDao aAccountDao) {
        accountDao = aAccountDao;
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
