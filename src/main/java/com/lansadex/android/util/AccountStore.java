package com.lansadex.android.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.lansadex.android.model.Authorization;

/**
 * Wraps the platform AccountManager for accounts of ACCOUNT_TYPE. saveAccount asks for every other
 * account of this type to be removed before it adds a new one.
 */
public class AccountStore {

    public static final String ACCOUNT_TYPE = "com.lansadex" + ".account";
    public static final String AUTH_TOKEN_TYPE = "com.lansadex" + ".auth";
    public static final String REFRESH_TOKEN_TYPE = "com.lansadex" + ".refresh";

    public static final String USER_EMAIL_KEY = "com.lansadex.android.params." + "userEmail";
    public static final String USER_ID_KEY = "com.lansadex.android.params." + "userId";

    /**
     * Account equality compares name and type, so getFirstAccount skips only an account named
     * "LANSADEX" of ACCOUNT_TYPE.
     */
    private static final Account PLACEHOLDER_ACCOUNT = new Account("LANSADEX", ACCOUNT_TYPE);

    private final AccountManager accountManager;

    public AccountStore(Context context) {
        this(AccountManager.get(context));
    }

    public AccountStore(AccountManager accountManager) {
        this.accountManager = Preconditions.checkNotNull(accountManager);
    }

    public Account[] getAccounts() {
        return accountManager.getAccountsByType(ACCOUNT_TYPE);
    }

    /**
     * Returns the first non-placeholder account in the order AccountManager lists them. Nothing
     * tells apart several real accounts.
     */
    public Optional<Account> getFirstAccount() {
        for (Account account : getAccounts()) {
            if (!PLACEHOLDER_ACCOUNT.equals(account)) {
                return Optional.fromNullable(account);
            }
        }
        return Optional.absent();
    }

    /**
     * A null account, or one that fails validateAccountType, throws here instead of returning
     * false.
     */
    public boolean hasAccount(Account account) {
        validateAccountType(account);
        for (Account existing : getAccounts()) {
            if (existing.equals(account)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public String getAccountName(@NonNull Account account) {
        return account.name;
    }

    public String getUserId(@NonNull Account account) {
        return accountManager.getUserData(account, AccountStore.USER_ID_KEY);
    }

    public void setUserId(@NonNull Account account, String userId) {
        accountManager.setUserData(account, AccountStore.USER_ID_KEY, userId);
    }

    public final Account addAccount(@NonNull String email, @NonNull Authorization authorization) {
        return createAccount(email,
                authorization.getAccessToken(),
                authorization.getRefreshToken());
    }

    /**
     * Implementation method for #addAccount.
     *
     * @param email the e-mail to save with this account, must not be null.
     * @param refreshToken the refresh token to associate with this account, must not be null.
     * @param accessToken the auth token to associate with this account, must not be null.
     * @return the newly created account definition.
     */
    protected Account createAccount(@NonNull String email,
                                    @NonNull String accessToken,
                                    @NonNull String refreshToken) {
        // The e-mail becomes the account name, so two calls with the same e-mail update one
        // account.
        final Account account = saveAccount(
                new Account(Preconditions.checkNotNull(email, "account name required"), ACCOUNT_TYPE),
                accessToken,
                refreshToken);
        // This is written after saveAccount because user data can only be set on an account that
        // exists.
        accountManager.setUserData(account, USER_EMAIL_KEY, email);
        return account;
    }

    /**
     * Saves the account, or updates it if it already exists.
     *
     * @param account the account to save
     * @param authToken the auth token to associate with this account, must not be null.
     * @param refreshToken the refresh token to associate with this account, must not be null.
     * @return the newly created account definition.
     */
    protected Account saveAccount(
            @NonNull Account account,
            @NonNull String authToken,
            @NonNull String refreshToken) {

        // The type check runs before any removal, so an account of another type never triggers the
        // removal below.
        validateAccountType(account);

        // For an existing account, only the stored password (the refresh token) is replaced and
        // its user data stays.
        if (hasAccount(account)) {
            accountManager.setPassword(account, refreshToken);
        } else {
            // Removal is requested without a callback and is not awaited before the add below.
            for (Account existing : getAccounts()) {
                removeAccount(existing);
            }
            // The refresh token is stored as the password. A false result is turned into an
            // unchecked exception.
            if (!accountManager.addAccountExplicitly(account, refreshToken, null)) {
                throw new RuntimeException("failed to add account");
            }
        }

        // Both branches end here, so the cached access token is always replaced.
        accountManager.setAuthToken(account, AUTH_TOKEN_TYPE, authToken);
        return account;
    }

    /**
     * Removes a registered account.
     *
     * @param account the account to remove
     */
    public void removeAccount(Account account) {
        accountManager.removeAccount(account, null, null);
    }

    /**
     * Returns the account with the given name.
     *
     * @return an account instance or null if one doesn't exist
     */
    public Account findAccountByName(String accountName) {
        if (!Strings.isNullOrEmpty(accountName)) {
            for (Account account : getAccounts()) {
                // Matching is by exact, case-sensitive name.
                if (account.name.equals(accountName)) {
                    return account;
                }
            }
        }
        return null;
    }

    public Account findAccountByUserId(String userId) {
        if (!Strings.isNullOrEmpty(userId)) {
            for (Account account : getAccounts()) {
                // The receiver is userId, so accounts with no stored user id just don't match.
                if (userId.equals(getUserId(account))) {
                    return account;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as findAccountByName, but a miss, including a null name, throws a checked
     * exception that names the account.
     */
    public Account getAccountOrThrow(String accountName) throws Exception {
        Account account = findAccountByName(accountName);
        if (account == null) {
            throw new Exception(String.format("Account with name \"%s\" not found", accountName));
        }
        return account;
    }

    /**
     * Verify that an account is of the same type.
     *
     * @param account to verify
     * @return the account
     */
    private Account validateAccountType(Account account) {
        // A null account fails in checkNotNull before its type is compared.
        Preconditions.checkArgument(Preconditions.checkNotNull(account).type.equals(ACCOUNT_TYPE));
        return account;
    }
}
