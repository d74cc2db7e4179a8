/*
 * Runs AccountStore against Robolectric's AccountManager through one sign-in sequence. Adding the
 * same name again replaces that account's tokens and keeps its stored user id. Adding a different
 * name leaves only the new account.
 */
package com.lansadex.android.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import com.lansadex.android.model.Authorization;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signing in keeps one Android account of the app's type, holding the refresh token as its
 * password and the access token for the API calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiDaoAccountStoreTest {

    /**
     * Fills only the two token fields that addAccount stores.
     */
    private static Authorization tokens(String access, String refresh) {
        Authorization authorization = new Authorization();
        authorization.setAccessToken(access);
        authorization.setRefreshToken(refresh);
        return authorization;
    }

    @Test
    public void signingInKeepsOneAccountWithItsTokens() {
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        AccountStore store = new AccountStore(manager);

        Account ann = store.addAccount("ann@example.test", tokens("a1", "r1"));
        // The user id is stored apart from the tokens, and it survives the second sign-in further
        // down.
        store.setUserId(ann, "u1");
        assertEquals("com.lansadex.account", ann.type);
        // The refresh token is stored as the account password, and the access token under
        // AUTH_TOKEN_TYPE.
        assertEquals("r1", manager.getPassword(ann));
        assertEquals("a1", manager.peekAuthToken(ann, AccountStore.AUTH_TOKEN_TYPE));

        // The returned Account is not kept: Android's Account equality is by name and type, so ann
        // still denotes the same account.
        store.addAccount("ann@example.test", tokens("a2", "r2"));
        assertEquals("a2", manager.peekAuthToken(ann, AccountStore.AUTH_TOKEN_TYPE));
        assertEquals("u1", store.getUserId(ann));
        assertEquals(ann, store.findAccountByUserId("u1"));

        // A second name replaces the first, so bob is the only account and also the first.
        Account bob = store.addAccount("bob@example.test", tokens("b1", "s1"));
        assertArrayEquals(new Account[]{bob}, store.getAccounts());
        assertFalse(store.hasAccount(ann));
        assertEquals(bob, store.getFirstAccount().get());
    }
}
