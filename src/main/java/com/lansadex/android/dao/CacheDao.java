/*
 * Declares the cache for one signed-in user's data, with every save and load keyed by userId,
 * loads returned as Observables and saves returning a long count or row id. Each default method
 * below forwards to exactly one abstract method with its arguments unchanged. An implementation
 * therefore supplies only the abstract set, and the services' names cannot drift from it. Wrapping
 * results in Optional lets a load report absent instead of emitting null when nothing is stored.
 */
package com.lansadex.android.dao;

import com.lansadex.android.model.Accounts;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.Session;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;

import java.util.List;

import rx.Observable;

/**
 * The signed-in user's data kept on the device: profile, counters, filter, interests, linked
 * accounts, advanced profile and session. UserStore keeps them in the database.
 */
public interface CacheDao extends Dao {
    long saveUser(User user);
    /**
     * Returns a boolean rather than a count, and setFlag passes that boolean straight through.
     */
    boolean updateLoggedIn(boolean loggedIn, String userId);
    long saveMeta(User.Meta meta, String userId);
    long saveAdvancedProfile(String userId, List<AdvancedProfile.ProfileField> fields);
    long deleteAdvancedProfile(String userId);
    long saveInterest(String userId, BasicStringItem interest);
    /**
     * Pairs with saveInterest, which takes one interest at a time, so replacing a set means
     * calling this first and then saveInterest for each new one.
     */
    long deleteInterests(String userId);
    long saveFilter(UserFilter filter, String userId);
    long saveAccounts(String userId, Accounts accounts);
    Observable<com.google.common.base.Optional<User>> loadUser(String userId);
    Observable<com.google.common.base.Optional<User.Meta>> loadMeta(String userId);
    Observable<com.google.common.base.Optional<UserFilter>> loadFilter(String userId);
    Observable<com.google.common.base.Optional<Accounts>> loadAccounts(String userId);
    Observable<com.google.common.base.Optional<AdvancedProfile>> loadAdvancedProfile(String userId);
    long saveSession(Session session, String userId);
    /**
     * Unlike the other loads, the session stream is not wrapped in Optional.
     */
    Observable<Session> loadSession(String userId);

    // The names the services call these by.

    default long cacheUser(User user) {
        return saveUser(user);
    }

    /**
     * Writes the logged-in flag under the name the services use, and returns updateLoggedIn's
     * result unchanged.
     */
    default boolean setFlag(boolean loggedIn, String userId) {
        return updateLoggedIn(loggedIn, userId);
    }

    default long saveAdvancedFields(String userId, List<AdvancedProfile.ProfileField> fields) {
        return saveAdvancedProfile(userId, fields);
    }

    default long deleteAdvancedFields(String userId) {
        return deleteAdvancedProfile(userId);
    }

    default long saveUserFilter(UserFilter filter, String userId) {
        return saveFilter(filter, userId);
    }

    /**
     * Clears the filter's interests, so the ones saved next replace them; the filter row itself is
     * overwritten by saveUserFilter.
     */
    default long deleteUserFilter(String userId) {
        return deleteInterests(userId);
    }

    default Observable<com.google.common.base.Optional<User>> getUser(String userId) {
        return loadUser(userId);
    }

    default Observable<com.google.common.base.Optional<User.Meta>> getMeta(String userId) {
        return loadMeta(userId);
    }

    default Observable<com.google.common.base.Optional<UserFilter>> getUserFilter(String userId) {
        return loadFilter(userId);
    }

    default Observable<com.google.common.base.Optional<Accounts>> getAccounts(String userId) {
        return loadAccounts(userId);
    }

    default Observable<com.google.common.base.Optional<AdvancedProfile>> getAdvancedProfile(String userId) {
        return loadAdvancedProfile(userId);
    }

    default Observable<Session> getSession(String userId) {
        return loadSession(userId);
    }

    /**
     * Returns the same stream as getSession, since both names reach loadSession with the same
     * userId.
     */
    default Observable<Session> getLatestSession(String userId) {
        return loadSession(userId);
    }
}
