/*
 * Unlocks another user's profile and refreshes the cached masked profile for the account. handle
 * turns the list URI and user id into an unlock path with UnlockProfileHelper, rejects the request
 * when no path results, and calls unlockProfile. It then starts a non-blocking masked-profile load
 * whose user goes into profileCache. The unlock response is returned without waiting for that
 * load.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.R;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.ui.util.UnlockProfileHelper;
import com.lansadex.android.util.SimpleErrorHandler;

public class UnlockUserAction extends ServiceAction {
    public static final String ACTION = "com.lansadex.android.action.".concat("UNLOCK_USER");

    public static final String PARAM_ACCOUNT = "com.lansadex.android.params.".concat("EXTRA_PARAM_ACCOUNT");
    public static final String PARAM_USER_ID = "com.lansadex.android.params.".concat("EXTRA_PARAM_USER_ID");
    public static final String PARAM_LIST_URI = "com.lansadex.android.params.".concat("EXTRA_PARAM_LIST_URI");

    private UserService userService;
    private ApiDao accountDao;
    private CacheDao profileCache;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        final Bundle bundle = new Bundle();
        try {
            final Account account = aRequestIntent.getParcelableExtra(PARAM_ACCOUNT);
            final String userId = aRequestIntent.getStringExtra(PARAM_USER_ID);
            final String listUri = aRequestIntent.getStringExtra(PARAM_LIST_URI);

            UnlockProfileHelper unlockProfile = new UnlockProfileHelper();
            String unlockPath = unlockProfile.getUnlockPath(listUri, userId);

            // A null path means the helper built none for this URI and id; the localized message
            // reaches the caller through sendFailure.
            if (unlockPath == null) {
                throw new IllegalArgumentException(
                    aContext.getString(R.string.unlock_error_fail_unknown_path));
            }

            ApiResponse<MaskedProfile> response = accountDao.unlockProfile(
                account,
                unlockPath,
                1,
                false);

            // This subscription does not block, so sendSuccess may run before caching ends; load
            // errors go to SimpleErrorHandler and never change the result.
            userService.getMaskedProfile(account,
                    "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken")
                .subscribe(
                    this::cacheProfile, new SimpleErrorHandler());

            // An absent unlock result is sent as null under RESULT_RESPONSE rather than failing.
            bundle.putParcelable(RESULT_RESPONSE, response.getResult().orNull());
            sendSuccess(bundle);
        } catch (Throwable e) {
            sendFailure(e);
        }
    }

    /**
     * Stores only the user part of the loaded masked profile in the cache.
     */
    private void cacheProfile(MaskedProfile aProfile) {
        profileCache.cacheUser(aProfile.getUser());
    }

    public void setUserService(UserService aUserService) {
        userService = aUserService;
    }

    public void setAccountDao(ApiDao aAccountDao) {
        accountDao = aAccountDao;
    }

    public void setProfileCache(CacheDao aProfileCache) {
        profileCache = aProfileCache;
    }
}
