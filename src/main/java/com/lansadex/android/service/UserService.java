package com.lansadex.android.service;

import android.accounts.Account;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;

import rx.Observable;

/**
 * User feed service that performs actions on {@link com.lansadex.android.model.User}
 *
 */
public interface UserService extends RxServiceHelpers {
    /**
     * Get current user.
     *
     * @return {@link Observable<User>}
     */
    Observable<User> getCurrentUser();

    /**
     * Get cached user.
     *
     * @param account
     */
    Observable<com.google.common.base.Optional<User>> getCachedUser(Account account);

    /**
     * Get user based on account.
     *
     * @param account
     */
    Observable<com.google.common.base.Optional<User>> getUser2(Account account);

    /**
     * Save user
     *
     * @param user
     * @return {@link Observable<User>}
     */
    Observable<User> saveUser(User user);

    /**
     * Updates user.
     *
     * @param account
     * @param user
     * @return {@link Observable<User>}
     */
    Observable<User> updateUser(Account account, User user);

    /**
     * Refreshes user.
     *
     * @param user
     * @return {@link Observable<User>}
     */
    Observable<User> refreshUser(final User user);

    /**
     * Signs user in using username, password credentials.
     *
     * @param username
     * @param password
     * @return {@link Observable}<{@link Pair}<{@link Account}, {@link User}>>
     */
    Observable<Pair<Account, User>> signIn(@Nullable String username, @Nullable String password);

    /**
     * Returns true if profile is marked as complete.
     *
     * @param account
     * @return {@link Observable<Boolean>}
     */
    Observable<Boolean> isComplete(Account account);

    /**
     * Returns true if profile is marked as being registered
     *
     * @param account
     * @return {@link Observable<Boolean>}
     */
    Observable<Boolean> isRegistered(Account account);

    /**
     * Get user meta for an endpoint.
     *
     * @param account
     * @param endpoint
     * @return {@link Observable}<{@link User.Meta}>
     */
    Observable<User.Meta> getMeta(Account account, String endpoint, int userId);


    /**
     * Change user password
     *
     * @param account
     * @param oldPassword
     * @param newPassword
     * @return
     */
    Observable<Boolean> changePassword(Account account, String oldPassword, String newPassword);

    /**
     * Validates user input
     *
     * @param account
     * @param username
     * @return
     */
    Observable<Boolean> validateInput(Account account, String username);

    /**
     * Submits new / updated user profile
     *
     * @param account
     * @param user
     * @return
     */
    Observable<ApiResponse<MaskedProfile>> submitProfile(Account account, User user);

    /**
     * Saves user preferences
     *
     * @param account
     * @param preferences
     * @return
     */
    Observable<UserFilter> saveUserFilter(Account account, UserFilter preferences);

    /**
     * Returns public profile as it will be presented to other users
     *
     * @param account
     * @param userId
     * @return
     */
    Observable<MaskedProfile> getMaskedProfile(Account account, String userId);

    /**
     * Fetches user
     *
     * @param account
     * @return
     */
    Observable<User> fetchUser(final Account account);

    /**
     * Fetches user filter
     *
     * @param account
     * @return
     */
    Observable<UserFilter> fetchUserFilter(final Account account);

    /**
     * Returns users preferred search filter for potential dates
     *
     * @param account
     * @return
     */
    Observable<com.google.common.base.Optional<UserFilter>> getUserFilter(Account account);

    /**
     * Saves advanced profile fields.
     *
     * @param account
     * @param profile
     * @return
     */
    Observable<AdvancedProfile> saveAdvancedProfile(Account account, AdvancedProfile profile);

}
