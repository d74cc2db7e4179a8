/*
 * Wraps blocking calls of ApiDao, plus one PhotoDao call, in lazy RxJava 1 Observables and
 * Singles. The network request runs only when the returned stream is subscribed, and on the
 * subscribing thread, because no scheduler is applied here. Most methods unwrap the result
 * Optional of the ApiResponse with get(). Others emit the whole ApiResponse, or turn a list
 * response into a Page through ApiResponsePageMapper. Every stream ends in ObservableErrorHandler
 * or SingleErrorHandler, which turn I/O failures into NetworkException and pass other errors on
 * unchanged.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.support.v4.util.Pair;
import android.util.Base64;
import android.util.Log;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.CropArea;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;
import com.lansadex.android.model.PurchaseReceipt;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.model.UserReport;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Single;
import rx.SingleEmitter;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.observables.AsyncOnSubscribe;

/**
 * Implements ApiService on top of ServiceBase and declares no state of its own besides the two DAO
 * references. One instance can therefore build streams for any account passed in, and callers can
 * subscribe to several of them.
 */
public class ApiServiceImpl extends ServiceBase implements ApiService {

    /**
     * Performs every server call in this class. It is read inside each callable at subscription
     * time, not when the stream is built. So a setter call made after a method returns, but before
     * subscription, still takes effect.
     */
    private ApiDao apiDao;
    /**
     * Used only by uploadPhoto, to read image options before the file is sent.
     */
    private PhotoDao imageDao;

    /**
     * Setter injection. If a DAO is left null, a subscribed stream fails with
     * NullPointerException, which the error handlers pass through unchanged because it is not an
     * IOException.
     */
    public void setApiDao(ApiDao apiDao) {
        this.apiDao = apiDao;
    }

    public void setImageDao(PhotoDao imageDao) {
        this.imageDao = imageDao;
    }

    /**
     * Loads the profile of the given user, passing the extended field selector string to the DAO.
     * getProfileSummary and fetchProfile use the same selector. If the response carries no result,
     * get() throws IllegalStateException, which reaches the subscriber as a plain error.
     */
    @Override
    public Observable<MaskedProfile> getMaskedProfile(final Account account, final User user) {
        return Observable.fromCallable(new Callable<MaskedProfile>() {
            @Override
            public MaskedProfile call() throws Exception {
                ApiResponse<MaskedProfile> response = apiDao.loadProfileByUser(account, user, "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken", false);
                return response.getResult().get();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<MaskedProfile>());
    }

    /**
     * Looks a profile up by phone number alone. It builds a fresh User that carries only the phone
     * and sends it through the same DAO call as getMaskedProfile. The emitter form reports every
     * Throwable, including an absent result, through onError, so the Single either succeeds with a
     * profile or fails.
     */
    @Override
    public Single<MaskedProfile> fetchProfile(final Account account, final String phone) {
        return Single.fromEmitter(new Action1<SingleEmitter<MaskedProfile>>() {

            @Override
            public void call(SingleEmitter<MaskedProfile> singleEmitter) {
                try {
                    User user = new User();
                    user.setPhone(phone);
                    ApiResponse<MaskedProfile> response = apiDao.loadProfileByUser(account, user, "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken", false);
                    singleEmitter.onSuccess(response.getResult().get());
                } catch (Throwable error) {
                    singleEmitter.onError(error);
                }
            }

        }).onErrorResumeNext(new SingleErrorHandler<MaskedProfile>());
    }

    /**
     * Emits the profile returned by the server, not the object passed in. Callers should keep the
     * emitted value, since the server's copy may differ from what was sent.
     */
    @Override
    public Observable<AdvancedProfile> updateAdvancedProfile(final Account account, final AdvancedProfile advancedProfile) {
        return Observable.fromCallable(new Callable<AdvancedProfile>() {
            @Override
            public AdvancedProfile call() throws Exception {
                ApiResponse<AdvancedProfile> response = apiDao.saveAdvancedProfile(account, advancedProfile, false);
                return response.getResult().get();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<AdvancedProfile>());
    }

    /**
     * Loads app metadata for searchText and emits the delete-reason list taken from it. An empty
     * list is emitted as an empty list. An absent metadata result fails the stream through get().
     */
    @Override
    public Observable<List<BasicStringItem>> getTags(final Account account, final String searchText) {
        return Observable.fromCallable(new Callable<List<BasicStringItem>>() {
            @Override
            public List<BasicStringItem> call() throws Exception {
                ApiResponse<AppMeta> appMetaApiResponse = apiDao.loadAppMeta(account, searchText, false);
                return appMetaApiResponse.getResult().get().getDeleteReasons();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<List<BasicStringItem>>());
    }

    /**
     * Emits the raw ApiResponse instead of unwrapping it, so callers can read flash messages and
     * handle an absent result themselves. On success there is exactly one onNext, followed by
     * onCompleted; any throw becomes onError.
     */
    @Override
    public Observable<ApiResponse<MaskedProfile>> loadProfileDetails(final Account account, final String profileId) {
        return Observable.create(new Observable.OnSubscribe<ApiResponse<MaskedProfile>>() {

            @Override
            public void call(Subscriber<? super ApiResponse<MaskedProfile>> subscriber) {
                try {
                    final ApiResponse<MaskedProfile> masked = apiDao.fetchProfileDetails(account, profileId, false);
                    subscriber.onNext(masked);
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).onErrorResumeNext(new ObservableErrorHandler<ApiResponse<MaskedProfile>>());
    }

    /**
     * Same raw-response pattern: one onNext with the confirmation response for accountId and
     * reason, then onCompleted.
     */
    @Override
    public Observable<ApiResponse<UserPhotoConfirmationCode>> requestPhotoConfirmation(final Account account, final String accountId, final int reason) {
        return Observable.create(new Observable.OnSubscribe<ApiResponse<UserPhotoConfirmationCode>>() {

            @Override
            public void call(Subscriber<? super ApiResponse<UserPhotoConfirmationCode>> subscriber) {
                try {
                    final ApiResponse<UserPhotoConfirmationCode> confirmation = apiDao.getPhotoConfirmation(account, accountId, reason);

                    subscriber.onNext(confirmation);
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).onErrorResumeNext(new ObservableErrorHandler<ApiResponse<UserPhotoConfirmationCode>>());
    }

    /**
     * Sends the file at filePath with the key and reason through getPhoto, and succeeds with the
     * Photo the server returns. A missing result fails the Single rather than succeeding with
     * null.
     */
    @Override
    public Single<Photo> addPhoto(final Account account, final String accountId, final String filePath, final String key, final int reason) {
        return Single.create(new Single.OnSubscribe<Photo>() {
            @Override
            public void call(SingleSubscriber<? super Photo> subscriber) {
                try {
                    final ApiResponse<Photo> photo = apiDao.getPhoto(account, accountId, filePath, key, reason);
                    subscriber.onSuccess(photo.getResult().get());
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).onErrorResumeNext(new SingleErrorHandler<Photo>());
    }

    /**
     * The Single first carries the raw list response, and ApiResponsePageMapper then builds the
     * Page. onErrorResumeNext comes after map, so a failure inside the mapper also goes through
     * SingleErrorHandler.
     */
    @Override
    public Single<Page<Photo, IndexPageable>> getPhotos(final Account account, final String accountId, final IndexPageable pageable, final String key, final int reason) {
        return Single.create(new Single.OnSubscribe<ApiResponse<List<Photo>>>() {
            @Override
            public void call(SingleSubscriber<? super ApiResponse<List<Photo>>> subscriber) {
                try {
                    final ApiResponse<List<Photo>> data = apiDao.getPhotos(account, accountId, pageable, key, reason);
                    subscriber.onSuccess(data);
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).map(new ApiResponsePageMapper<Photo>()).onErrorResumeNext(new SingleErrorHandler<Page<Photo, IndexPageable>>());
    }

    /**
     * Sends the source file with the OAuth account and crop area. It succeeds with the server's
     * Boolean, so a false answer is a success value, not an error.
     */
    @Override
    public Single<Boolean> addSocialPhoto(final Account account, final OAuthAccount authAccount, final String sourceFile, final CropArea cropArea, final int reason) {
        return Single.create(new Single.OnSubscribe<Boolean>() {

            @Override
            public void call(SingleSubscriber<? super Boolean> subscriber) {
                try {
                    ApiResponse<Boolean> apiResponse = apiDao.addPhoto(account, authAccount, sourceFile, cropArea, reason);
                    subscriber.onSuccess(apiResponse.getResult().get());
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).onErrorResumeNext(new SingleErrorHandler<Boolean>());
    }

    /**
     * Built as an Observable and converted with toSingle, which needs exactly one item before
     * completion. The single onNext followed by onCompleted meets that; an empty stream would fail
     * with NoSuchElementException. Email, password and reason go to the DAO's
     * setNotificationState, and its Boolean result is emitted.
     */
    @Override
    public Single<Boolean> changePassword(final String email, final String password, final int reason) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {

                    final ApiResponse<Boolean> apiResponse = apiDao.setNotificationState(email, password, reason);
                    subscriber.onNext(apiResponse.getResult().get());
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).toSingle().onErrorResumeNext(new SingleErrorHandler<Boolean>());
    }

    /**
     * Same page pattern as getPhotos: the raw chat-list response is mapped to a Page, and errors
     * from both the DAO call and the mapping reach SingleErrorHandler.
     */
    @Override
    public Single<Page<Chat, IndexPageable>> getChats(final Account account, final IndexPageable pageable,
                                                      final String accountId, final int reason) {
        return Single.create(new Single.OnSubscribe<ApiResponse<List<Chat>>>() {
            @Override
            public void call(SingleSubscriber<? super ApiResponse<List<Chat>>> subscriber) {
                try {
                    final ApiResponse<List<Chat>> response = apiDao.loadChats(account, pageable, accountId, reason);
                    subscriber.onSuccess(response);
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).map(new ApiResponsePageMapper<Chat>()).onErrorResumeNext(new SingleErrorHandler<Page<Chat, IndexPageable>>());
    }

    /**
     * Emits the Boolean status read through loadStatus for the account. An absent result fails the
     * Single.
     */
    @Override
    public Single<Boolean> checkStatus(final Account account, final int reason) {
        return Single.create(new Single.OnSubscribe<Boolean>() {

            @Override
            public void call(SingleSubscriber<? super Boolean> subscriber) {
                try {
                    ApiResponse<Boolean> apiResponse = apiDao.loadStatus(account, false);
                    subscriber.onSuccess(apiResponse.getResult().get());
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).onErrorResumeNext(new SingleErrorHandler<Boolean>());
    }

    /**
     * Sends the epoch date, Date(0L), as the timestamp for accountId. It succeeds with true
     * whenever the DAO call returns without throwing; the DAO's return value is not read.
     */
    @Override
    public Single<Boolean> setVisibility(final Account account, final String accountId, final int reason) {
        return Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(SingleSubscriber<? super Boolean> subscriber) {
                try {
                    apiDao.updateTimestamp(account, accountId, new Date(0L), false);
                    subscriber.onSuccess(true);
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).onErrorResumeNext(new SingleErrorHandler<Boolean>());
    }

    /**
     * Forwards the message to requestNotifications and succeeds with true once the call returns.
     * Any throw, including an IOException that becomes NetworkException, fails the Single.
     */
    @Override
    public Single<Boolean> enableNotifications(final Account account, final String message, final int reason) {
        return Single.create(new Single.OnSubscribe<Boolean>() {

            @Override
            public void call(SingleSubscriber<? super Boolean> subscriber) {

                try {
                    apiDao.requestNotifications(account, message, false);
                    subscriber.onSuccess(true);
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).onErrorResumeNext(new SingleErrorHandler<Boolean>());
    }

    /**
     * Loads one page of messages for accountId filtered by query, then maps the raw response to a
     * Page as getPhotos does.
     */
    @Override
    public Single<Page<Message, IndexPageable>> getMessages(final Account account, final String accountId, final IndexPageable pageable, final String query, final int reason) {
        return Single.create(new Single.OnSubscribe<ApiResponse<List<Message>>>() {
            @Override
            public void call(SingleSubscriber<? super ApiResponse<List<Message>>> subscriber) {
                try {
                    ApiResponse<List<Message>> response = apiDao.loadMessages(account, accountId, pageable, query, reason);
                    subscriber.onSuccess(response);
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).map(new ApiResponsePageMapper<Message>()).onErrorResumeNext(new SingleErrorHandler<Page<Message, IndexPageable>>());
    }

    /**
     * Only the Single built below is returned. It asks the server to open a chat for profileId and
     * chatId, and succeeds with the resulting Chat from the response.
     */
    @Override
    public Single<Chat> createChat(final Account account, final String profileId, final String chatId, final int reason) {
        // Builds an AsyncOnSubscribe whose result is not used
        AsyncOnSubscribe.createSingleState(new Func0<Object>() {
                          @Override
                          public Object call() {
                              return null;
                          }

                      }, new Action3<Object, Long, Observer<? super Observable<? extends Void>>>() {
                          @Override
                          public void call(Object s, Long aLong, Observer<? super Observable<? extends Void>> observer) {

                          }
                      }
        );


        return Single.create(new Single.OnSubscribe<Chat>() {

            @Override
            public void call(SingleSubscriber<? super Chat> subscriber) {
                try {
                    final ApiResponse<Chat> response = apiDao.openChat(account, profileId, chatId, reason);
                    subscriber.onSuccess(response.getResult().get());
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).onErrorResumeNext(new SingleErrorHandler<Chat>());
    }


    /**
     * Geocodes without an account: query and location go straight to the DAO, and the Address list
     * from the response is emitted.
     */
    @Override
    public Observable<List<Address>> geocodeLocation(final String query, final Location location) {
        return Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                final ApiResponse<List<Address>> response = apiDao.loadAddresses(query, location);
                return response.getResult().get();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<List<Address>>());
    }

    /**
     * The callable returns the whole response rather than its result, because
     * ApiResponsePageMapper needs the response to build the Page. The DAO receives the
     * "+data.owner" selector.
     */
    @Override
    public Observable<Page<Feed, IndexPageable>> getFeedPage(final Account account, final IndexPageable page) {
        return Observable.fromCallable(new Callable<ApiResponse<List<Feed>>>() {
            @Override
            public ApiResponse<List<Feed>> call() throws Exception {
                return apiDao.loadFeed(account, page, "+data.owner", false);
            }
        }).map(new ApiResponsePageMapper<Feed>()).onErrorResumeNext(new ObservableErrorHandler<Page<Feed, IndexPageable>>());
    }

    /**
     * Free-text profile search for one page. The fourth DAO argument is passed as null.
     */
    @Override
    public Observable<Page<MaskedProfile, IndexPageable>> searchProfiles(final Account account, final IndexPageable page, final String searchText) {
        return Observable.fromCallable(new Callable<ApiResponse<List<MaskedProfile>>>() {
            @Override
            public ApiResponse<List<MaskedProfile>> call() throws Exception {
                return apiDao.loadProfiles(account, page, searchText, null, false);
            }
        }).map(new ApiResponsePageMapper<MaskedProfile>()).onErrorResumeNext(new ObservableErrorHandler<Page<MaskedProfile, IndexPageable>>());
    }

    /**
     * Query-based profile search scoped to accountId, with the same null argument and page mapping
     * as searchProfiles.
     */
    @Override
    public Observable<Page<MaskedProfile, IndexPageable>> searchProfilesByQuery(final Account account, final IndexPageable page, final String accountId, final String query) {
        return Observable.fromCallable(new Callable<ApiResponse<List<MaskedProfile>>>() {
            @Override
            public ApiResponse<List<MaskedProfile>> call() throws Exception {
                return apiDao.loadProfilesByQuery(account, accountId, query, page, null, false);
            }
        }).map(new ApiResponsePageMapper<MaskedProfile>()).onErrorResumeNext(new ObservableErrorHandler<Page<MaskedProfile, IndexPageable>>());
    }

    /**
     * Needs no account. The coordinates are turned into text with String.valueOf, so a latitude of
     * 48.1374 is sent as "48.1374". A null location throws NullPointerException inside the
     * callable, which arrives as a stream error.
     */
    @Override
    public Observable<Page<MaskedProfile, IndexPageable>> getNearbyProfiles(final Location location, final IndexPageable page) {
        return Observable.fromCallable(new Callable<ApiResponse<List<MaskedProfile>>>() {
            @Override
            public ApiResponse<List<MaskedProfile>> call() throws Exception {
                return apiDao.loadNearbyProfiles(
                        String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), page, null);
            }
        }).map(new ApiResponsePageMapper<MaskedProfile>()).onErrorResumeNext(new ObservableErrorHandler<Page<MaskedProfile, IndexPageable>>());
    }

    /**
     * The account-bound overload. Latitude and longitude are already strings and are passed on
     * unchanged to getNearby.
     */
    @Override
    public Observable<Page<MaskedProfile, IndexPageable>> getNearbyProfiles(final Account account, final IndexPageable page, final String latitude, final String longitude) {
        return Observable.fromCallable(new Callable<ApiResponse<List<MaskedProfile>>>() {
            @Override
            public ApiResponse<List<MaskedProfile>> call() throws Exception {
                return apiDao.getNearby(account, latitude, longitude, page, null, false);
            }
        }).map(new ApiResponsePageMapper<MaskedProfile>()).onErrorResumeNext(new ObservableErrorHandler<Page<MaskedProfile, IndexPageable>>());
    }

    /**
     * Emits the public profile matched by query. The DAO also receives the constant 1 and false.
     */
    @Override
    public Observable<MaskedProfile> getPublicProfile(final Account account, final String query) {
        return Observable.fromCallable(new Callable<MaskedProfile>() {
            @Override
            public MaskedProfile call() throws Exception {
                    ApiResponse<MaskedProfile> response = apiDao.loadPublicProfile(account, query, 1, false);
                    return response.getResult().get();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<MaskedProfile>());
    }

    /**
     * Emits the raw block response, so callers can read its flash messages and result.
     */
    @Override
    public Observable<ApiResponse<Boolean>> blockUser(final Account account, final String profileId) {
        return Observable.fromCallable(new Callable<ApiResponse<Boolean>>() {
            @Override
            public ApiResponse<Boolean> call() throws Exception {
                return apiDao.blockProfile(account, profileId, false);
            }
        }).onErrorResumeNext(new ObservableErrorHandler<ApiResponse<Boolean>>());
    }

    /**
     * The two DAO calls return different types. For state true, the Void response is turned into
     * an ApiResponse<Boolean> with result true and the same flash messages, so both branches give
     * callers one shape. For false, the DAO response is returned as is, with whatever result it
     * holds.
     */
    @Override
    public Observable<ApiResponse<Boolean>> updateSetting(final Account account, final String profileId, final boolean state) {
        return Observable.fromCallable(new Callable<ApiResponse<Boolean>>() {
            @Override
            public ApiResponse<Boolean> call() throws Exception {
                ApiResponse<Boolean> response;
                if (state) {
                    ApiResponse<Void> flashResponse = apiDao.enableProfileSetting(account, profileId, null, false);
                    response = new ApiResponse<>();
                    response.setResult(true);
                    response.setFlashMessages(flashResponse.getFlashMessages());
                } else {
                    response = apiDao.disableProfileSetting(account, profileId, false);
                }
                return response;
            }
        }).onErrorResumeNext(new ObservableErrorHandler<ApiResponse<Boolean>>());
    }

    /**
     * Emits the matches list for query as one item, then completes. An absent result fails the
     * stream through get().
     */
    @Override
    public Observable<List<MaskedProfile>> getMatches(final Account account, final String query) {
        return Observable.create(new Observable.OnSubscribe<List<MaskedProfile>>() {
            @Override
            public void call(Subscriber<? super List<MaskedProfile>> subscriber) {
                try {
                    final ApiResponse<List<MaskedProfile>> apiResponse = apiDao.loadMatches(account, query, false);


                    subscriber.onNext(apiResponse.getResult().get());
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).onErrorResumeNext(new ObservableErrorHandler<List<MaskedProfile>>());
    }

    /**
     * Sends state as the text "yes" or "no"; for example, false sends "no". orNull() is used, so
     * an absent profile produces a Pair whose first element is null rather than an error. The
     * flash messages are always passed along as the second element.
     */
    @Override
    public Observable<Pair<MaskedProfile, List<FlashMessage>>> getProfileWithFlashMessages(final Account account, final String profileId, final boolean state) {
        return Observable.create(new Observable.OnSubscribe<Pair<MaskedProfile, List<FlashMessage>>>() {

            @Override
            public void call(Subscriber<? super Pair<MaskedProfile, List<FlashMessage>>> subscriber) {
                try {
                    final ApiResponse<MaskedProfile> response = apiDao.updateProfileFlag(account, profileId, state ? "yes" : "no", false);
                    subscriber.onNext(Pair.create(response.getResult().orNull(), response.getFlashMessages()));
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).onErrorResumeNext(new ObservableErrorHandler<Pair<MaskedProfile, List<FlashMessage>>>());
    }

    /**
     * Emits the server's availability Boolean for the email. No account is needed.
     */
    @Override
    public Observable<Boolean> checkAvailability(final String email) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    subscriber.onNext(apiDao.checkEmailAvailable(email).getResult().get());
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).onErrorResumeNext(new ObservableErrorHandler<Boolean>());
    }

    /**
     * A false answer, meaning the credentials were not accepted, is a normal emission. Only
     * transport and server errors reach onError.
     */
    @Override
    public Observable<Boolean> verifyCredentials(final String email, final String password) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    ApiResponse<Boolean> response = apiDao.checkCredentials(email, password);
                    subscriber.onNext(response.getResult().get());
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }

        }).onErrorResumeNext(new ObservableErrorHandler<Boolean>());
    }

    /**
     * A null account switches to the public endpoint, so the method also works before sign-in.
     * Both branches pass null and false as the trailing arguments and unwrap the result with
     * get().
     */
    @Override
    public Observable<AdvancedProfile> getAdvancedProfile(final Account account, final String profileId) {
        return Observable.fromCallable(new Callable<AdvancedProfile>() {
            @Override
            public AdvancedProfile call() throws Exception {
                if(account == null) {
                    ApiResponse<AdvancedProfile> response = apiDao.loadPublicAdvancedProfile(profileId, null, false);
                    return response.getResult().get();
                }
                ApiResponse<AdvancedProfile> response = apiDao.loadAdvancedProfile(account, profileId, null, false);
                return response.getResult().get();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<AdvancedProfile>());
    }

    /**
     * Like getAdvancedProfile, a null account selects the public favorites call. Either response
     * is then mapped to a Page.
     */
    @Override
    public Observable<Page<MaskedProfile, IndexPageable>> getFavoriteProfiles(final Account account, final IndexPageable page) {
        return Observable.fromCallable(new Callable<ApiResponse<List<MaskedProfile>>>() {
            @Override
            public ApiResponse<List<MaskedProfile>> call() throws Exception {
                ApiResponse<List<MaskedProfile>> response;
                if (account != null)
                    response = apiDao.loadFavoriteProfiles(account, page, null, false);
                else
                    response = apiDao.loadPublicFavoriteProfiles(page, null, false);
                return response;
            }
        }).map(new ApiResponsePageMapper<MaskedProfile>()).onErrorResumeNext(new ObservableErrorHandler<Page<MaskedProfile, IndexPageable>>());
    }

    /**
     * Loads a profile summary by profileId with the same extended field selector as
     * getMaskedProfile, and emits the unwrapped profile.
     */
    @Override
    public Observable<MaskedProfile> getProfileSummary(final Account account, final String profileId) {
        return Observable.fromCallable(new Callable<MaskedProfile>() {
            @Override
            public MaskedProfile call() throws Exception {
                ApiResponse<MaskedProfile> response = apiDao.loadProfileSummary(account, profileId, "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken", false);
                return response.getResult().get();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<MaskedProfile>());
    }

    /**
     * Emits the report as stored by the server, taken from the response, not the object that was
     * sent.
     */
    @Override
    public Observable<UserReport> submitReport(final Account account, final UserReport userReport) {
        return Observable.fromCallable(new Callable<UserReport>() {
            @Override
            public UserReport call() throws Exception {
                ApiResponse<UserReport> response = apiDao.sendReport(account, userReport, false);
                return response.getResult().get();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<UserReport>());
    }

    /**
     * A report that exists is emitted as the present Optional taken straight from the response.
     */
    @Override
    public Observable<com.google.common.base.Optional<UserReport>> getUserReport(final Account account, final String myId, final String profileId) {
        return Observable.fromCallable(new Callable<com.google.common.base.Optional<UserReport>>() {
            @Override
            public com.google.common.base.Optional<UserReport> call() throws Exception {
                try {
                    ApiResponse<UserReport> response = apiDao.loadUserReport(account, myId, profileId, false);
                    return response.getResult();
                }
                catch (ApiError e) {
                    // Only this popup id turns into a value. The stream then completes normally
                    // with com.google.common.base.Optional.absent() instead of failing. Any other ApiError is rethrown
                    // and still reaches the error handler below.
                    if (e.getPopupId().equals("errorUserReportNotFound")) {
                        return com.google.common.base.Optional.absent();
                    }
                    throw e;
                }
            }
        }).onErrorResumeNext(new ObservableErrorHandler<com.google.common.base.Optional<UserReport>>());
    }


    /**
     * Builds the receipt on the subscribing thread. The method then emits the caller's own
     * Purchase object once the send returns without throwing.
     */
    @Override
    public Observable<Purchase> verifyPurchase(final Account account, final Purchase purchase, final Product product) {
        return Observable.fromCallable(new Callable<Purchase>() {
            @Override
            public Purchase call() throws Exception {
                // The pair's first element is written as the signature and its second as the
                // purchase data.
                final Pair<String, String> signatureDataPair = purchase.getSignature();

                final JSONObject finalPayload = new JSONObject();
                finalPayload.put("INAPP_DATA_SIGNATURE", signatureDataPair.first)
                        .put("INAPP_PURCHASE_DATA", signatureDataPair.second);

                // The JSON text is Base64 encoded with the DEFAULT flag, which line-wraps the
                // output. The server receives this string as purchaseInfo.
                final String purchaseReceiptBase64 = Base64.encodeToString(finalPayload.toString().getBytes(), Base64.DEFAULT);
                // The receipt lists only the one product passed in, wrapped in an immutable
                // singleton list.
                final PurchaseReceipt receipt = PurchaseReceipt.builder()
                        .purchaseInfo(purchaseReceiptBase64)
                        .productsInfo(Collections.singletonList(product))
                        .build();

                Log.d("ApiServiceImpl", "Sending purchase to the server ");
                // The DAO response is not read. A failed send throws, and the stream fails instead
                // of emitting the purchase.
                apiDao.sendPurchaseReceipt(account, receipt, false);
                return purchase;
            }
        }).onErrorResumeNext(new ObservableErrorHandler<Purchase>());
    }

    /**
     * Emits the metadata of the named product as one item, then completes.
     */
    @Override
    public Observable<Product.Meta> getProductMeta(final Account account, final String product) {
        return Observable.create(new Observable.OnSubscribe<Product.Meta>() {
            @Override
            public void call(Subscriber<? super Product.Meta> subscriber) {
                try {
                    final ApiResponse<Product.Meta> response = apiDao.loadProductMeta(account, product, false);
                    subscriber.onNext(response.getResult().get());
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).onErrorResumeNext(new ObservableErrorHandler<Product.Meta>());
    }

    /**
     * Emits the account's settings as a string map in one item. An absent result fails the stream.
     */
    @Override
    public Observable<Map<String, String>> getSettings(final Account account) {
        return Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                try {
                    final ApiResponse<Map<String, String>> response = apiDao.loadSettings(account, false);
                    subscriber.onNext(response.getResult().get());
                    subscriber.onCompleted();
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).onErrorResumeNext(new ObservableErrorHandler<Map<String, String>>());
    }

    /**
     * Wrapped in defer, so decodeBounds runs again for each subscription and not when the method
     * is called. toSingle requires decodeBounds to emit exactly one item; if it emits none or more
     * than one, the Single fails. flatMap starts the upload only after the options are known.
     */
    @Override
    public Single<ApiResponse<UserPhotoConfirmationCode>> uploadPhoto(final Account account, final Uri fileUri, final int reason) {
        return Single.defer(new Callable<Single<ApiResponse<UserPhotoConfirmationCode>>>() {
            @Override
            public Single<ApiResponse<UserPhotoConfirmationCode>> call() throws Exception {
                return imageDao.decodeBounds(fileUri)
                        .toSingle()
                        .flatMap(new Func1<Pair<Uri, BitmapFactory.Options>, Single<? extends ApiResponse<UserPhotoConfirmationCode>>>() {
                            @Override
                            public Single<? extends ApiResponse<UserPhotoConfirmationCode>> call(final Pair<Uri, BitmapFactory.Options> uriOptionsPair) {
                                return Single.fromCallable(new Callable<ApiResponse<UserPhotoConfirmationCode>>() {
                                    @Override
                                    public ApiResponse<UserPhotoConfirmationCode> call() throws Exception {
                                        // If BitmapFactory set no outMimeType, the text
                                        // "application/unknown" is sent as the MIME type, so the
                                        // upload still goes ahead.
                                        final String mimeType = uriOptionsPair.second.outMimeType == null ?
                                                "application/unknown" : uriOptionsPair.second.outMimeType;
                                        ApiResponse<UserPhotoConfirmationCode> response = apiDao.sendPhoto(account, fileUri, mimeType, reason);
                                        return response;
                                    }
                                });
                            }
                        });
            }
        })
        .onErrorResumeNext(new SingleErrorHandler<ApiResponse<UserPhotoConfirmationCode>>());
    }

    /**
     * Succeeds with the raw post response, which leaves reading the Feed and the flash messages to
     * the caller.
     */
    @Override
    public Single<ApiResponse<Feed>> postFeed(final Account account, final String profileId, final String feedMessage, final int reason) {
        return Single.create(new Single.OnSubscribe<ApiResponse<Feed>>() {
            @Override
            public void call(SingleSubscriber<? super ApiResponse<Feed>> subscriber) {
                try {
                    subscriber.onSuccess(apiDao.sendFeed(account, profileId, feedMessage, reason));
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).onErrorResumeNext(new SingleErrorHandler<ApiResponse<Feed>>());
    }

    /**
     * Succeeds with the raw response of loadEmailServiceClient for the account and reason.
     */
    @Override
    public Single<ApiResponse<EmailServiceClient>> getEmailServiceClient(final Account account, final int reason) {
        return Single.create(new Single.OnSubscribe<ApiResponse<EmailServiceClient>>() {
            @Override
            public void call(SingleSubscriber<? super ApiResponse<EmailServiceClient>> subscriber) {
                try {
                    subscriber.onSuccess(apiDao.loadEmailServiceClient(account, reason));
                } catch (Throwable error) {
                    subscriber.onError(error);
                }
            }
        }).onErrorResumeNext(new SingleErrorHandler<ApiResponse<EmailServiceClient>>());
    }

    /**
     * Emits the channels found for the phone and email. An absent result fails the stream through
     * get().
     */
    @Override
    public Observable<List<SocialChannel>> getSocialChannels(final Account account, final String phone, final String email, final int reason) {
        return Observable.fromCallable(new Callable<List<SocialChannel>>() {
            @Override
            public List<SocialChannel> call() throws Exception {
                ApiResponse<List<SocialChannel>> response = apiDao.loadSocialChannels(account, phone, email, reason);
                return response.getResult().get();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<List<SocialChannel>>());
    }

    /**
     * Only the channel's type is sent; accountId and reason identify the link request.
     */
    @Override
    public Observable<Void> linkSocialChannel(final Account account, final String accountId, final SocialChannel socialChannel, final int reason) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // No items are emitted. Subscribers see only onCompleted or an error.
                // The answer carries no result (Void), so there is nothing to read from it.
                apiDao.linkChannel(account, accountId, socialChannel.getType(), null, reason);
                subscriber.onCompleted();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<Void>());
    }

    @Override
    public Observable<Void> unlinkSocialChannel(final Account account, final String accountId, final SocialChannel socialChannel, final int reason) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                // get() is called only to check the response: an absent result throws
                // IllegalStateException, so the stream fails instead of completing. As with
                // linking, no items are emitted.
                apiDao.unlinkChannel(account, accountId, socialChannel.getType(), null, reason).getResult().get();
                subscriber.onCompleted();
            }
        }).onErrorResumeNext(new ObservableErrorHandler<Void>());
    }

    /**
     * Checks the throwable and its direct cause only. A RuntimeException wrapping an IOException
     * becomes a NetworkException that wraps the original. An IOException nested two levels deep,
     * or any other error, is re-emitted unchanged. The stream always stays failed; this handler
     * never substitutes a value.
     */
    public static class ObservableErrorHandler<T> implements Func1<Throwable, Observable<T>> {
        @Override
        public Observable<T> call(Throwable throwable) {
            if (throwable instanceof IOException || throwable.getCause() instanceof IOException) {
                return Observable.error(new NetworkException(throwable));
            } else {
                return Observable.error(throwable);
            }
        }
    }

    /**
     * Applies the same rules as ObservableErrorHandler for Singles. A direct or first-level
     * IOException becomes a NetworkException wrapping the throwable. Everything else, such as
     * IllegalStateException from an absent result, is re-emitted as is.
     */
    public static class SingleErrorHandler<T> implements Func1<Throwable, Single<T>> {
        @Override
        public Single<T> call(Throwable throwable) {
            if (throwable instanceof IOException || throwable.getCause() instanceof IOException) {
                return Single.error(new NetworkException(throwable));
            } else {
                return Single.error(throwable);
            }
        }
    }

}
