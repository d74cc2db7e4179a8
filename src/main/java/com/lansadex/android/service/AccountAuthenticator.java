package com.lansadex.android.service;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.lansadex.android.MmApplication;
import com.lansadex.android.component.ApplicationComponent;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.Authorization;

/**
 * The authenticator of the accounts AccountStore keeps (res/xml/authenticator.xml). AccountManager
 * asks it for a token when it holds none, as after ApiDaoImpl invalidates one the API refused.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The stored token; once it was invalidated, a new one for the refresh token stored as the
     * account's password. A refused refresh answers an intent for the launcher and no token, which
     * ApiDaoImpl turns into UnauthorizedException.
     */
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) {
        AccountManager accountManager = AccountManager.get(context);
        String authToken = accountManager.peekAuthToken(account, authTokenType);
        Bundle result = new Bundle();
        if (authToken == null) {
            ApplicationComponent component = ((MmApplication) context.getApplicationContext()).getAppComponent();
            try {
                Authorization authorization = component.apiDao()
                        .refreshAuthorization(accountManager.getPassword(account)).getResult().get();
                component.accountStore().addAccount(account.name, authorization);
                authToken = authorization.getAccessToken();
            } catch (UnauthorizedException refused) {
                result.putParcelable(AccountManager.KEY_INTENT,
                        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
                return result;
            }
        }
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        return result;
    }

    // Accounts are added and signed in to by the app's own screens, never through AccountManager.

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                             String[] requiredFeatures, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                    Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        throw new UnsupportedOperationException();
    }
}
