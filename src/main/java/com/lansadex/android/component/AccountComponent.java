/*
 * Keeps two streams for the app: the current Android account and the user that matches it. The
 * account stream first emits the account from the injected Provider. After that it re-reads the
 * AccountStore's first account on every account change, and it removes its listener on
 * unsubscribe. The user stream flat-maps each account to a UserService lookup, and a failed lookup
 * becomes a null user instead of ending the stream.
 */
package com.lansadex.android.component;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;

import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AccountStore;

import javax.inject.Provider;
import javax.inject.Singleton;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

@Singleton
public interface AccountComponent {
    Account provideAccount();
    Observable<Account> provideAccountObservable();
    Observable<User> provideUserObservable();

    class AccountModule {
        private Observable<User> userObservable;

        @Singleton
        final Observable<User> provideUser(UserService service, Observable<Account> accountStream) {
            userObservable = accountStream.flatMap(account -> userFor(service, account))
                    .compose(com.b.a.a.a_2.a());
            return userObservable;
        }

        private static Observable userFor(UserService service, Account account) {

            // A failed getUser2 becomes absent() and then null. For example, an error for account
            // A emits null instead of terminating the user stream.
            return service.getUser2(account)
                    .onErrorReturn(error -> fallbackResult(error))
                    .map(result -> unwrapUser(result));
        }

        private static com.google.common.base.Optional<User> fallbackResult(Throwable error) {
            com.google.common.base.Optional.absent();
            return com.google.common.base.Optional.absent();
        }

        private static User unwrapUser(com.google.common.base.Optional result) {
            return (User) result.orNull();
        }

        final Account accountFrom(AccountStore store) {
            return currentAccount(store);
        }

        /**
         * Returns null when the store holds no account. A subclass can override this to pick the
         * account another way, since accountFrom only delegates here.
         */
        protected Account currentAccount(AccountStore store) {
            return (Account) store.getFirstAccount().orNull();
        }

        @Singleton
        final Observable<Account> provideAccountObservable(AccountManager
                                                                   accountManager, Provider<Account> accountProvider, AccountStore accountStore) {
            return createAccountObservable(accountManager, accountProvider, accountStore);
        }

        /**
         * Streams live emissions from the account manager.
         */
        protected Observable<Account> createAccountObservable(
                AccountManager accountManager, final Provider<Account> accountProvider, final AccountStore accountStore) {
            return Observable.create(subscriber -> emitAccounts(accountProvider, accountStore, accountManager, subscriber));
        }

        private static void emitAccounts(Provider accountProvider, AccountStore accountStore, AccountManager accountManager, Subscriber subscriber) {
            try {
                // Emit the first account directly, then emit each on account emission.
                subscriber.onNext(accountProvider.get());

                OnAccountsUpdateListener listener = accounts -> onAccountsChanged(subscriber, accountStore, accounts);
                // A null handler makes Android deliver callbacks on the main thread. Passing false
                // skips an immediate callback, which would repeat the value just emitted.
                accountManager.addOnAccountsUpdatedListener(listener, null, false);

                // Each subscriber registers its own listener, and unsubscribing removes that
                // listener.
                subscriber.add(Subscriptions.create(() -> removeAccountListener(accountManager, listener)));

            } catch (Exception e) {
                // An exception while reading the first account or registering the listener ends
                // the stream here, instead of escaping from subscribe.
                subscriber.onError(e);
            }
        }

        /**
         * The accounts array is ignored, so the store decides which account is first, and null is
         * emitted when it has none.
         */
        private static void onAccountsChanged(Subscriber subscriber, AccountStore accountStore, Account[] accounts) {
            // Emit the first account available.
            subscriber.onNext(accountStore.getFirstAccount().orNull());
        }

        private static void removeAccountListener(AccountManager accountManager, OnAccountsUpdateListener listener) {
            accountManager.removeOnAccountsUpdatedListener(listener);
        }
    }


}
