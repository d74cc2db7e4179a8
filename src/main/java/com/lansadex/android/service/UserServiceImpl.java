/*
 * Manages the signed-in user's profile across three parts: a local database cache, a remote API
 * and the device account store. Every operation is exposed as an RxJava Observable. Reads go
 * through getUser2, which joins the cached user with its photo, filter, meta, advanced profile,
 * accounts and settings streams. Local writes run inside database transactions that commit only
 * after markSuccessful and end in finally. Some writes also post a UserEvent or request a sync.
 * Remote calls and blocking cache reads run inside Observable bodies, so they execute on the
 * thread of whoever subscribes.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.os.Bundle;
import android.support.v4.util.Pair;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.UserEvent;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.Accounts;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Settings;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.RxFunctions;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;

/**
 * Each dependency field is set only through its setter at the bottom of the class. The methods use
 * these fields without null checks.
 */
public class UserServiceImpl extends ServiceBase implements UserService {

    private ApiDao remoteApi;
    private CacheDao userDao;
    private PhotoDao photoDao;
    private SettingsDao settingsDao;
    private EventBus eventBus;
    private AccountStore accountManager;
    private AppMetaDao appMetaDao;

    @Override
    public Observable<User> getCurrentUser() {
        // Only the first stored account is used. With no account the stream completes without
        // emitting anything.
        final com.google.common.base.Optional<Account> account = accountManager.getFirstAccount();
        // The stream emits null in two cases: the cached user is absent, or getUser2 fails, for
        // example when the account has no user id. After an error it emits that single null and
        // completes.
        return account.isPresent()
            ? getUser2(account.get()).map(UserServiceImpl::unwrapUser)
                .onErrorReturn(UserServiceImpl::nullOnError)
            : Observable.empty();
    }


    /**
     * The throwable is discarded, so callers cannot tell a failure apart from an absent user.
     */
    private static User nullOnError(final Throwable t) {
        return null;
    }

    /**
     * Gives null when isPresent() is false, the same result nullOnError gives on error.
     */
    private static User unwrapUser(final com.google.common.base.Optional<User> optionalUser) {
        return optionalUser.isPresent() ? optionalUser.get() : null;
    }

    @Override
    public Observable<Pair<Account, User>> signIn(final String email, final String password) {
        // authenticate runs once per subscription and emits a single pair, so switchMap never has
        // an earlier inner stream to drop. The emitted pair holds the account and the user
        // returned by updateUser.
        return Observable.fromCallable(() -> authenticate(email, password))
            .switchMap(this::loadProfile);
    }

    /**
     * The account is stored before the profile request. If getProfile throws, the account already
     * exists but has no user id set. On success, the user id is recorded so that later getUserId
     * lookups for this account resolve.
     */
    private Pair authenticate(final String email, final String password) throws Exception {
        final ApiResponse<Authorization> response = remoteApi.authorize(email, password);
        final Account account = accountManager.addAccount(email, response.getResult().get());
        // The expand list asks the server to include settings, advanced fields, meta, location,
        // interests, filter, channel token and linked accounts in the profile.
        final String expand = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken" +
            ",profile.advanced,profile.accounts";
        final MaskedProfile myProfile = remoteApi.getProfile(account, expand, false).getResult().get();
        final User user = myProfile.getUser();
        accountManager.setUserId(account, user.getId());
        return Pair.create(account, user);
    }

    /**
     * The pair is raw, so first and second are cast back to Account and User. updateUser writes
     * the user into the cache and marks it dirty.
     */
    private Observable loadProfile(final Pair info) {
        return updateUser((Account) info.first, (User) info.second)
            .map(user -> pairWithUser(info, user));
    }

    private static Pair pairWithUser(final Pair info, final User user) {
        return Pair.create(info.first, user);
    }

    @Override
    public Observable<com.google.common.base.Optional<User>> getUser2(final Account account) {
        // A null account, or an account without a stored user id, produces an
        // UnauthorizedException error instead of a stream.
        if(account != null) {
            final String userId = accountManager.getUserId(account);
            if(userId != null) {
                // combineLatest emits nothing until every one of the seven sources has emitted
                // once. After that it emits again whenever any of them changes, and assembleUser
                // runs with the newest value from each source.
                return Observable.combineLatest(
                    userDao.getUser(userId).switchMap(new RxServiceHelpers.LoggedInFilter<User>("No user found with id " + userId)),
                    photoDao.getPhotos(userId).map(UserServiceImpl::findMainPhoto),
                    userDao.getUserFilter(userId).switchMap(new RxServiceHelpers.PresentFilter<UserFilter>("No filter found with user id " + userId)),
                    userDao.getMeta(userId).switchMap(new RxServiceHelpers.PresentFilter<User.Meta>("No user meta found with user id " + userId)),
                    userDao.getAdvancedProfile(userId),
                    userDao.getAccounts(userId),
                    settingsDao.getSettings(userId).switchMap(new RxServiceHelpers.PresentFilter<Settings>("No settings found with user id " + userId)),
                    UserServiceImpl::assembleUser);
            } else return Observable.error(new UnauthorizedException("No user found with"));
        }
        return Observable.error(new UnauthorizedException("No account was found"));
    }

    /**
     * Takes the first photo flagged main. An empty list, or one with no flagged photo, gives
     * Optional.absent().
     */
    private static com.google.common.base.Optional findMainPhoto(final List<Photo> photos) {
        // Photos are checked in list order, so if several are flagged main the earliest one wins.
        for (Photo photo : photos) {
            if(photo.isMain()) {
                return com.google.common.base.Optional.of(photo);
            }
        }

        return com.google.common.base.Optional.absent();
    }

    /**
     * Attaches the side records to the cached user in place and returns the same wrapper. When
     * optUser.isPresent() is false the other arguments are ignored.
     */
    private static com.google.common.base.Optional assembleUser(final com.google.common.base.Optional<User> optUser,
                                                 final com.google.common.base.Optional<Photo> photo,
                                                 final com.google.common.base.Optional<UserFilter> optUserFilter,
                                                 final com.google.common.base.Optional<User.Meta> optUserMeta,
                                                 final com.google.common.base.Optional<AdvancedProfile> optAdvancedProfile,
                                                 final com.google.common.base.Optional<Accounts> optAccounts,
                                                 final com.google.common.base.Optional<Settings> optSettings) {
        if(optUser.isPresent()) {
            final User user = optUser.get();
            user.setMainPhoto(photo);
            user.setMeta(optUserMeta);
            // Guava Optional.get throws IllegalStateException when the value is absent. So the
            // filter, settings and advanced profile must each be present once a user exists. The
            // accounts may be absent; orNull turns that into null.
            user.setUserFilter(optUserFilter.get());
            user.setSettings(optSettings.get());
            user.setAdvancedProfile(optAdvancedProfile.get());
            user.setAccounts(optAccounts.orNull());
        }
        return optUser;
    }


    @Override
    public Observable<com.google.common.base.Optional<User>> getCachedUser(final Account account) {
        if(account != null) {
            final String id = accountManager.getUserId(account);
            if(id != null) {
                // Returns only the cached user row. Unlike getUser2, no photo, filter, meta,
                // settings or accounts are attached.
                return userDao.getUser(id).switchMap(new RxServiceHelpers.LoggedInFilter<User>("No user found with id " + id));
            } else return Observable.error(new UnauthorizedException("No user found with"));
        }
        return Observable.error(new UnauthorizedException("No account was found"));
    }

    @Override
    public Observable<com.google.common.base.Optional<UserFilter>> getUserFilter(final Account account) {
        String userId;
        // The user id is assigned inside the condition. A null account or a missing id both give
        // the same UnauthorizedException.
        if(account != null && ((userId = accountManager.getUserId(account)) != null)) {
            userId = accountManager.getUserId(account);
            return userDao.getUserFilter(userId).switchMap(new RxServiceHelpers.PresentFilter<UserFilter>("No filter found with user id " + userId));
        }

        return Observable.error(new UnauthorizedException("No account was found"));
    }

    @Override
    public Observable<User> saveUser(final User user) {
        // Nothing is written until subscription. Each subscription opens its own transaction.
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(final Subscriber<? super User> subscriber) {
                final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
                try {
                    // Advanced fields are deleted and rewritten only when present, so an absent
                    // value leaves the stored fields in place.
                    if(user.getAdvancedFields().isPresent()) {
                        userDao.deleteAdvancedFields(user.getId());
                        userDao.saveAdvancedFields(user.getId(), user.getAdvancedFields().get().getFields());
                    }

                    if(user.getAccounts().isPresent())
                        userDao.saveAccounts(user.getId(), user.getAccounts().get());

                    userDao.saveUser(user);
                    final com.google.common.base.Optional<User.Meta> optionalMeta = user.getMeta();
                    if(optionalMeta.isPresent()) {
                        userDao.saveMeta(optionalMeta.get(), user.getId());
                    }

                    userDao.saveUser(user);
                    // tx.end in finally commits only because markSuccessful was reached. It runs
                    // after onNext and the event post. Any throwable before markSuccessful rolls
                    // back every write in this block and goes to onError.
                    tx.markSuccessful();
                    subscriber.onNext(user);
                    eventBus.post(new UserEvent(user));
                    subscriber.onCompleted();
                } catch (Throwable throwable) {
                    subscriber.onError(throwable);
                } finally {
                    tx.end();
                }
            }
        });
    }

    @Override
    public Observable<UserFilter> saveUserFilter(final Account account, final UserFilter filter) {
        // The user id is resolved when the method is called, not when the stream is subscribed.
        final String userId = accountManager.getUserId(account);
        return Observable.create(new Observable.OnSubscribe<UserFilter>() {
            @Override
            public void call(final Subscriber<? super UserFilter> subscriber) {
                final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
                try {
                    // The stored filter is deleted first, then the new filter is saved. Each
                    // interest is written one by one. All of it commits together, or none of it
                    // does.
                    userDao.deleteUserFilter(userId);
                    userDao.saveUserFilter(filter, userId);

                    // An empty interest list saves the filter with no interest rows added here.
                    for (final BasicStringItem interest : filter.getInterests()) {
                        userDao.saveInterest(userId, interest);
                    }

                    tx.markSuccessful();
                    subscriber.onNext(filter);
                    subscriber.onCompleted();
                } catch (Throwable throwable) {
                    subscriber.onError(throwable);
                } finally {
                    tx.end();
                }
            }
        });
    }

    @Override
    public Observable<AdvancedProfile> saveAdvancedProfile(final Account account, final AdvancedProfile advancedProfile) {
        // The user id is looked up when the method is called. The work runs at subscription inside
        // one transaction.
        final String userId = accountManager.getUserId(account);
        return Observable.create(new Observable.OnSubscribe<AdvancedProfile>() {
            @Override
            public void call(final Subscriber<? super AdvancedProfile> subscriber) {
                final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
                try {
                    // Every advanced field of the user is replaced, so fields missing from
                    // advancedProfile no longer remain stored after the commit.
                    userDao.deleteAdvancedFields(userId);
                    userDao.saveAdvancedFields(userId, advancedProfile.getFields());
                    tx.markSuccessful();
                    subscriber.onNext(advancedProfile);
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                } finally {
                    tx.end();
                }
            }
        });
    }

    @Override
    public Observable<User> refreshUser(final User user) {
        // Writes each present part of the user in one transaction, then emits the same user object
        // and posts a UserEvent.
        return Observable.create(new Observable.OnSubscribe<User>() {
            @Override
            public void call(Subscriber<? super User> subscriber) {
                final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
                try {
                    final String userId = (String) user.getId();
                    userDao.saveUser(user);
                    final com.google.common.base.Optional<User.Meta> optionalMeta = user.getMeta();
                    // An absent meta, settings, filter, advanced fields or accounts value leaves
                    // that part of the cache as it was.
                    if(optionalMeta.isPresent()) {
                        userDao.saveMeta(optionalMeta.get(), userId);
                    }

                    final com.google.common.base.Optional<Settings> optionalSettings = user.getSettings();
                    if(optionalSettings.isPresent()) {
                        settingsDao.saveSettings(optionalSettings.get(), userId);
                    }

                    final com.google.common.base.Optional<UserFilter> optionalFilter = user.getUserFilter();
                    if(optionalFilter.isPresent()) {
                        userDao.deleteUserFilter(userId);
                        userDao.saveUserFilter(optionalFilter.get(), userId);

                        for (final BasicStringItem interest : optionalFilter.get().getInterests()) {
                            userDao.saveInterest(userId, interest);
                        }
                    }

                    if(user.getAdvancedFields().isPresent()) {
                        userDao.deleteAdvancedFields(user.getId());
                        userDao.saveAdvancedFields(user.getId(), user.getAdvancedFields().get().getFields());
                    }

                    if(user.getAccounts().isPresent()) {
                        userDao.saveAccounts(user.getId(), user.getAccounts().get());
                    }

                    final com.google.common.base.Optional<Photo> optionalPhoto = user.getMainPhoto();
                    // Unlike the other parts, the main photo is mirrored exactly. When present, it
                    // is stored as main and not private, along with its thumbnails. When absent,
                    // the stored main photo is deleted.
                    if(optionalPhoto.isPresent()) {
                        final Photo photo = optionalPhoto.get();
                        photo.setMain(true);
                        photo.setPrivate(false);
                        photoDao.savePhoto(photo, userId);
                        photoDao.saveThumbnails(photo.getThumbnails(), photo.getId());
                    } else {
                        photoDao.deleteMainPhoto(userId);
                    }

                    tx.markSuccessful();
                    subscriber.onNext(user);
                    eventBus.post(new UserEvent(user));
                    subscriber.onCompleted();
                } catch (Throwable throwable) {
                    subscriber.onError(throwable);
                } finally {
                    tx.end();
                }
            }
        });
    }

    @Override
    public Observable<ApiResponse<MaskedProfile>> submitProfile(final Account account, final User user) {
        // The expand list here has no linked accounts, unlike authenticate.
        return Observable.fromCallable(new Callable<ApiResponse<MaskedProfile>>() {
            @Override
            public ApiResponse<MaskedProfile> call() throws Exception {
                final String expand = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken";
                final ApiResponse<MaskedProfile> response = remoteApi.updateProfile(account, user, expand, false);
                // The user the server returns is saved, not the one that was sent. saveUser also
                // posts a UserEvent.
                final User newUserProfile = response.getResult().get().getUser();
                // Blocks until saveUser emits, so the cache holds the server's version before the
                // response is returned.
                saveUser(newUserProfile).toBlocking().first();
                return response;
            }
        });
    }

    public Observable<Boolean> setFlag(final boolean dirty, final String userId) {
        // Writes the dirty flag for the given user id in its own transaction and emits the boolean
        // the DAO returns.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
                try {
                    final boolean success = userDao.setFlag(dirty, userId);
                    tx.markSuccessful();
                    subscriber.onNext(success);
                    subscriber.onCompleted();
                } catch (Throwable throwable) {
                    subscriber.onError(throwable);
                } finally {
                    tx.end();
                }
            }
        });
    }

    @Override
    public Observable<Boolean> validateInput(final Account account, final String code) {
        // The user id is read when the method is called. Everything else waits until subscription.
        final String userId = accountManager.getUserId(account);
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // The remote confirmation comes first. If it throws, the outer catch reports
                    // the error and nothing local changes.
                    ApiResponse<Boolean> response = remoteApi.confirmEmail(account, code, false);
                    // Takes one snapshot each of the cached user and the config. Later changes to
                    // either are not seen.
                    com.google.common.base.Optional<User> optionalUser = userDao.getUser(userId).toBlocking().first();
                    com.google.common.base.Optional<AppMeta.Config> optionalConfig = appMetaDao.getConfig().toBlocking().first();

                    final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
                    try {
                        if(optionalUser.isPresent()) {
                            optionalUser.get().setEmailConfirmed(true);
                            if(optionalConfig.isPresent()) {
                                // The reward is added to the cached balance. A balance of 10 with
                                // a reward of 5 is saved as 15. Without a config the email is
                                // still marked confirmed, but no credit is added.
                                optionalUser.get().setCreditBalance(optionalUser.get().getCreditBalance() + optionalConfig.get().rewardConfirmEmailAddressAmount);
                            }
                            userDao.saveUser(optionalUser.get());
                            // markSuccessful runs before requestSync. So if requestSync throws,
                            // the user is still committed while the subscriber gets onError.
                            tx.markSuccessful();
                        } else {
                            // With no cached user the transaction ends without markSuccessful, so
                            // nothing is written, and the stream errors.
                            subscriber.onError(new UnauthorizedException("No account was found"));
                            return;
                        }
                        Bundle extras = new Bundle();
                        SyncAdapter.requestSync(account, 3, extras);

                    } catch (Throwable throwable) {
                        subscriber.onError(throwable);
                        return;
                    } finally {
                        tx.end();
                    }

                    // Emitted only after the transaction has ended. The inner catch and the else
                    // branch return before this point.
                    subscriber.onNext(response.getResult().get());
                    subscriber.onCompleted();
                } catch (Throwable throwable) {
                    subscriber.onError(throwable);
                }
            }
        });
    }

    @Override
    public Observable<Boolean> changePassword(final Account account, final String oldPass, final String newPass) {
        final String userId = accountManager.getUserId(account);

        // The user id is resolved now. The remote call and the cache update run on each
        // subscription.
        return Observable.create(subscriber -> doSetPassword(account, oldPass, newPass, userId, subscriber));
    }

    /**
     * Changes the password remotely, then records locally that the user has a password. Any
     * failure, including a missing cached user, reaches the subscriber as onError.
     */
    private void doSetPassword(final Account account, final String oldPass, final String newPass, final String userId, final Subscriber<? super Boolean> subscriber) {
        try {
            final ApiResponse<Boolean> response = remoteApi.changePassword(account, oldPass, newPass, false);
            final com.google.common.base.Optional<User> optionalUser = userDao.getUser(userId).toBlocking().first();
            final com.google.common.base.Optional<Accounts> optionalAccounts = userDao.getAccounts(userId).toBlocking().first();

            final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
            try {
                if(optionalUser.isPresent()) {
                    // A new Basic with only hasPassword set here replaces any cached basic
                    // section. When no accounts are cached, a fresh Accounts object holds it.
                    final Accounts.Basic basic = new Accounts.Basic();
                    basic.setHasPassword(true);
                    
                    if(optionalAccounts.isPresent()) {
                        optionalAccounts.get().setBasic(basic);
                        optionalUser.get().setAccounts(optionalAccounts.get());
                    } else {
                        final Accounts accounts = new Accounts();
                        accounts.setBasic(basic);
                        optionalUser.get().setAccounts(accounts);
                    }
                    // Only the accounts are saved, not the whole user row. The get is safe because
                    // accounts were set on one of the two branches above.
                    userDao.saveAccounts(optionalUser.get().getId(), optionalUser.get().getAccounts().get());
                    tx.markSuccessful();
                } else {
                    subscriber.onError(new UnauthorizedException("No account was found"));
                    return;
                }
            } catch (Throwable throwable) {
                subscriber.onError(throwable);
                return;
            } finally {
                tx.end();
            }

            subscriber.onNext(response.getResult().get());
            subscriber.onCompleted();
        } catch (Throwable throwable) {
            subscriber.onError(throwable);
        }
    }

    /**
     * Uses only the first cached user and config. When isPresent() is false for the user it emits false
     * without a remote call.
     */
    @Override
    public Observable<Boolean> isComplete(final Account account) {
        final String userId = accountManager.getUserId(account);
        // first on each source makes combineLatest emit exactly one pair. So flatMap starts at
        // most one remote call per subscription.
        return Observable.combineLatest(userDao.getUser(userId).first(), appMetaDao.getConfig().first(),
            RxFunctions.pairFunc()).flatMap(pair -> doSetTopUser(account, pair));

    }

    /**
     * Asks the server to make the user a top user and stores the returned flag. The price is then
     * deducted whenever a config is cached, whatever the server answered. For example, a balance
     * of 100 with a price of 30 is saved as 70.
     */
    private Observable doSetTopUser(final Account account, final Pair<com.google.common.base.Optional<User>, com.google.common.base.Optional<AppMeta.Config>> pair) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // When no user is cached, no remote call is made and no sync is requested.
                if(pair.first.isPresent()) {
                    final User user = pair.first.get();
                    ApiResponse<Boolean> response = remoteApi.becomeTopUser(account, false);
                    user.setIsTop(response.getResult().get());
                    if(pair.second.isPresent()) {
                        AppMeta.Config config = pair.second.get();
                        user.setCreditBalance(user.getCreditBalance() - config.becomeTopUserPrice);
                    }
                    // The user is saved without a transaction or a UserEvent. It happens before
                    // the sync request.
                    userDao.saveUser(user);
                    Bundle extras = new Bundle();
                    SyncAdapter.requestSync(account, 3, extras);
                    return response.getResult().get();
                }
                return false;
            }
        });
    }

    @Override
    public Observable<MaskedProfile> getMaskedProfile(final Account account, final String userId) {
        // Fetches another user's profile by id. The result is returned without being stored in the
        // cache.
        return Observable.create(new Observable.OnSubscribe<MaskedProfile>() {
            @Override
            public void call(final Subscriber<? super MaskedProfile> subscriber) {
                try {
                    final ApiResponse<MaskedProfile> response = remoteApi.getProfile(account, userId, false);
                    subscriber.onNext(response.getResult().get());
                    subscriber.onCompleted();
                } catch (Throwable throwable) {
                    subscriber.onError(throwable);
                }
            }
        });
    }

    /**
     * Sets the named counter in the stored user meta and returns the meta.
     * @return MetaInfo
     */
    @Override
    public Observable<User.Meta> getMeta(final Account account, final String propertyName, final int count) {
        final String userId = accountManager.getUserId(account);
        // Reads the cached meta once. If no meta is stored, metaOpt.get in applyCounter throws and
        // the stream errors.
        return userDao.getMeta(userId).first()
                .map(metaOpt -> applyCounter(propertyName, count, userId, metaOpt));
    }

    /**
     * Sets one counter chosen by name, saves the meta without a transaction and returns it. For
     * example, PROPERTY_LIKE_ME_COUNT with 4 sets likeMeCount to 4.
     */
    private User.Meta applyCounter(final String propertyName, final int count,
                                   final String userId,
                                   final com.google.common.base.Optional<User.Meta> metaOpt) {
        final User.Meta query = metaOpt.get();
        switch (propertyName) {
            case "PROPERTY_VISITOR_COUNT":
                query.setNewVisitorsCount(count);
                break;
            case "PROPERTY_NEW_WINKERS_COUNT":
                query.setNewWinkersCount(count);
                break;
            case "PROPERTY_NEW_FOLLOWERS_COUNT":
                query.setNewFollowersCount(count);
                break;
            case "PROPERTY_LIKE_ME_COUNT":
                query.setLikeMeCount(count);
                break;
            case "PROPERTY_NEW_CHATS_COUNT":
                query.setUnreadChatsCount(count);
                break;
            default:
                // An unknown name throws before saveMeta, so nothing is written. The map operator
                // turns the throw into a stream error.
                throw new IllegalArgumentException("UNKNOWN counter name " + propertyName);
        }
        userDao.saveMeta(query, userId);
        return query;
    }

    @Override
    public Observable<Boolean> isRegistered(final Account account) {
        // The user id is taken when the method is called. The remote and local work runs on
        // subscription.
        final String userId = accountManager.getUserId(account);
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // Any failure of the remote flag update is ignored. The local flag is still
                    // cleared and true is still emitted.
                    remoteApi.updateFlag(account, true, false);
                } catch (Throwable ignored) {}

                final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
                try {
                    userDao.setFlag(false, userId);
                    // Emits before markSuccessful, so the clear is committed only after the
                    // subscriber has handled true. A throw here rolls it back and sends onError.
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                    tx.markSuccessful();
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    tx.end();
                }
            }
        });
    }

    /**
     * Updates local user from remote user.
     */
    @Override
    public Observable<User> updateUser(final Account account, final User user) {
        // The account's user id is stored immediately, even if the returned stream is never
        // subscribed.
        accountManager.setUserId(account, user.getId());
        setFlag(true, user.getId());

        // zip subscribes to refreshUser first and then setFlag. Both bodies run synchronously, so
        // the cache is refreshed before the user is flagged dirty. Each emits once, and zip gives
        // the single refreshed user.
        return Observable.zip(refreshUser(user),
                setFlag(true, user.getId()), UserServiceImpl::combineUser);
    }

    @Override
    public Observable<User> fetchUser(final Account account) {
        return Observable.fromCallable(() -> {
            // If the cached user is present and not dirty, the server's profile replaces the
            // cache. Otherwise the local user is pushed to the server.
            final com.google.common.base.Optional<User> optionalOldUser = getUser2(account).toBlocking().first();
            if(optionalOldUser.isPresent() && !optionalOldUser.get().isDirty()) {
                final String expand = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken";
                final ApiResponse<MaskedProfile> response = remoteApi.getProfile(account, expand, false);
                // Blocks until the refresh has committed. The user from the server is returned,
                // not the cached one.
                refreshUser(response.getResult().get().getUser()).toBlocking().first();
                return response.getResult().get().getUser();
            } else {
                // Reads the user again. When no user is cached at all, get throws
                // IllegalStateException and fromCallable turns that into a stream error.
                final com.google.common.base.Optional<User> optionalDirtyUser = getUser2(account).toBlocking().first();
                // the profile is sent without a birth date; the stored one is taken from the response
                optionalDirtyUser.get().setBirthDate(null);
                final ApiResponse<MaskedProfile> submitted = remoteApi.updateProfile(account,
                        optionalDirtyUser.get(), "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken", false);
                final User syncedUser = optionalDirtyUser.get();
                syncedUser.setDirty(false);
                // The local object is kept as the result. Only the dirty flag and the birth date
                // from the server's response are changed.
                syncedUser.setBirthDate(submitted.getResult().get().getUser().getBirthDate().get());

                // Only the user row is saved here. No UserEvent is posted, unlike saveUser.
                final com.squareup.sqlbrite.BriteDatabase.Transaction tx = userDao.getDatabase().newTransaction();
                try {
                    userDao.saveUser(syncedUser);
                    tx.markSuccessful();
                } finally {
                    tx.end();
                }
                return optionalDirtyUser.get();
            }
        });
    }

    /**
     * Fetches user filter from remote API.
     */
    @Override
    public Observable<UserFilter> fetchUserFilter(final Account account) {
        // Despite its description, this sends the cached filter to the server inside an otherwise
        // empty User. It then stores the filter the server returns, marked clean, through
        // saveUserFilter.
        return Observable.fromCallable(() -> {
                    final com.google.common.base.Optional<User> optionalOldUser = getUser2(account).toBlocking().first();
                    final User oldUser = optionalOldUser.get();
                    // only the filter is sent; the response carries the server's filter
                    final User userToSend = new User();
                    userToSend.setUserFilter(oldUser.getUserFilter().get());

                    final ApiResponse<MaskedProfile> submitted = remoteApi.updateProfile(account,
                            userToSend, "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken",false);
                    final User newUser = submitted.getResult().get().getUser();
                    // The returned filter is marked clean before saving, so the stored filter is
                    // not flagged dirty.
                    newUser.getUserFilter().get().setDirty(false);
                    return newUser.getUserFilter().get();
                }
        ).flatMap(filter -> saveFilter(account, filter));

    }

    private Observable saveFilter(final Account account, final UserFilter filter) {
        return saveUserFilter(account, filter);
    }

    private static User combineUser(final User user, final Boolean success) {
        // The flag result from setFlag is ignored; only the refreshed user is passed on.
        return user;
    }

    // dependencies

    public void setUserDao(final CacheDao userDao) {
        this.userDao = userDao;
    }

    public void setPhotoDao(final PhotoDao photoDao) {
        this.photoDao = photoDao;
    }

    public void setSettingsDao(final SettingsDao settingsDao) {
        this.settingsDao = settingsDao;
    }

    public void setEventBus(final EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setRemoteApi(final ApiDao remoteApi) {
        this.remoteApi = remoteApi;
    }


    public void setAccountManager(final AccountStore accountManager) {
        this.accountManager = accountManager;
    }

    public void setAppMetaDao(final AppMetaDao appMetaDao) {
        this.appMetaDao = appMetaDao;
    }
}
