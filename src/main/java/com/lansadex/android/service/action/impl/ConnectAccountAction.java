/*
 * Links external OAuth accounts to the account on the intent, then reloads the profile and stores
 * the returned user through the user service. The connect call's Boolean goes under
 * RESULT_RESPONSE with code 0. Any exception on the way, including an absent server result, is
 * reported as a failure instead.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.ServiceAction;

import java.util.ArrayList;

public class ConnectAccountAction extends ServiceAction {
    public static String ACTION_CONNECT_ACCOUNT = "com.lansadex.android.action." + "CONNECT_ACCOUNT";
    public static String EXTRA_ACCOUNTS = "com.lansadex.android.params." + "EXTRA_PARAM_ACCOUNTS";

    private ApiDao accountDao;
    private UserService profileRepository;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);
            final ArrayList<OAuthAccount> accounts = intent.getParcelableArrayListExtra(EXTRA_ACCOUNTS);

            // Blocking server call; get() throws when the response holds no result, and that lands
            // in the catch below.
            final ApiResponse<Boolean> connectorResult = accountDao.connectAccounts(account, accounts, null, false);
            final Boolean connected = connectorResult.getResult().get();

            // The profile is reloaded only after the connect call returns, and it requests
            // profile.accounts, so the stored user is fetched after the change.
            String optFields = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken"
                    + ",profile.advanced,profile.accounts";
            final ApiResponse<MaskedProfile> maskedProfileApiResponse = accountDao.loadProfile(account, optFields, false);
            // toBlocking().first() waits for the local save, so success is only sent once the user
            // is stored.
            profileRepository.saveUser(maskedProfileApiResponse.getResult().get().getUser()).toBlocking().first();

            result.putBoolean(RESULT_RESPONSE, connected);
            sendSuccess(result);
        } catch (Exception ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }

    public void setProfileRepository(UserService profileRepository) {
        this.profileRepository = profileRepository;
    }
}
