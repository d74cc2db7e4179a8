/*
 * Implements the app's API data access by turning each operation into a blocking request through
 * ApiAdapter and returning the parsed ApiResponse. Most account-bound methods first fetch an auth
 * token from the Android AccountManager through getAuthToken. They then send the request with its
 * result passed through a new ApiErrorMapper, and on an UnauthorizedException they invalidate that
 * token and repeat the request once with a fresh one. After a response arrives, most methods hand
 * its notifications to dispatchNotifications, which posts each one on the shared EventBus tagged
 * with the source response. Every request ends in toBlocking().first() and token lookup uses
 * blockingGetAuthToken, so these methods block the calling thread and must not be called from the
 * main thread.
 */
package com.lansadex.android.dao;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.location.Address;
import android.location.Location;
import android.net.Uri;

import com.google.gson.Gson;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Contact;
import com.lansadex.android.model.CropArea;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.PurchaseReceipt;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.model.UserReport;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.net.ApiErrorMapper;
import com.lansadex.android.net.UriRequestBody;
import com.lansadex.android.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Keeps no per-request state between calls. The collaborators are assigned in the constructor, and
 * only analyticsAdapter is assigned anywhere else, through its setter, so concurrent calls share
 * only the AccountManager, the adapter and the bus.
 */
public class ApiDaoImpl extends EmptyDao implements ApiDao {

    /**
     * Content type for the plain string parts of multipart requests: the photo title in
     * uploadPhoto and the message text in sendMessage.
     */
    private static final MediaType TEXT_MEDIA_TYPE = MediaType.parse("text/plain");

    /**
     * Supplies cached auth tokens and the stored account password. Rejected tokens are also
     * invalidated here, so the next lookup asks the authenticator for a new token instead of
     * returning the cached one.
     */
    private final AccountManager accountManager;
    private final ApiAdapter apiAdapter;
    /**
     * Token type requested from blockingGetAuthToken on every account-bound call. Invalidation
     * only names the account type and the token string, so this value matters only at lookup time.
     */
    private final String authTokenType;
    /**
     * Holds null until setAnalyticsAdapter is called, because the constructor does not take it.
     */
    private AnalyticsRestAdapter analyticsAdapter;
    /**
     * Receives one NotificationEvent for each notification found in a response body. See
     * dispatchNotifications.
     */
    private EventBus notificationBus;
    /**
     * Given to UriRequestBody.fromUri so that photo content behind a URI can be read as a request
     * body for the multipart uploads.
     */
    private final ContentResolver contentResolver;
    /**
     * Each request wraps this Gson instance in a new ApiErrorMapper, which the flatMap step uses
     * on the response.
     */
    private Gson jsonConverter;

    /**
     * Takes every collaborator except the analytics adapter. The auth token type is stored as
     * given and used unchanged for all later token lookups.
     */
    public ApiDaoImpl(AccountManager accountManager, String authTokenType,
                      ApiAdapter apiAdapter, EventBus notificationBus, ContentResolver contentResolver,
                      Gson jsonConverter) {
        this.accountManager = accountManager;
        this.apiAdapter = apiAdapter;
        this.authTokenType = authTokenType;
        this.notificationBus = notificationBus;
        this.contentResolver = contentResolver;
        this.jsonConverter = jsonConverter;
    }

    @Override
    public ApiResponse<MaskedProfile> getMe(Account account, String flags,
                                            boolean reportErrors) throws ApiError {
        // Fetched before the try, so a failed lookup propagates at once and is not retried. That
        // covers a null account, an account the AccountManager does not list, and a null token.
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<MaskedProfile>> response;
        try {
            // toBlocking().first() waits on this thread for the first emitted response and
            // rethrows an error raised in the chain. That is how an UnauthorizedException raised
            // during the request reaches the catch below.
            response = apiAdapter.getMe(authToken, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            // The cached token was rejected: drop it and retry once with a fresh one
            accountManager.invalidateAuthToken(account.type, authToken);
            // The second lookup and the repeated request sit outside any try. If either fails, the
            // exception leaves the method, so a call makes at most two requests.
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getMe(authToken, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        // Notifications are posted before the body is returned, so bus subscribers can see them
        // before the caller has handled the result.
        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    /**
     * Copies each notification through its builder with source set to response and posts it as its
     * own event, in list order. An empty list posts nothing, and a null list throws
     * NullPointerException from the for-each loop.
     */
    public void dispatchNotifications(List<Notification> notifications) {
        for (Notification n : notifications) {
            notificationBus.post(new NotificationEvent(Notification.builder(n)
                    .source("response")
                    .build()));
        }
    }

    /**
     * Overload for a caller that already holds a raw token. There is no AccountManager lookup, so
     * an UnauthorizedException is not caught here, no token is invalidated and nothing is retried.
     */
    @Override
    public ApiResponse<MaskedProfile> getMe(String authToken, String flags) throws ApiError {
        Response<ApiResponse<MaskedProfile>> response = apiAdapter.getMe(authToken, flags)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<MaskedProfile> setMe(Account account, User info,
                                            String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<MaskedProfile>> response;
        try {
            // The same info object and flags are sent on both attempts. Only the token changes
            // when the first one is rejected.
            response = apiAdapter.setMe(authToken, info, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.setMe(authToken, info, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Authorization> authorize(String grantType, String clientId, String clientKey)
            throws ApiError {
        // Sends the caller's grant type and client credentials with no account token, so there is
        // no cached token to invalidate and no retry.
        Response<ApiResponse<Authorization>> response = apiAdapter.authorize(grantType, clientId, clientKey)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Authorization> login(String username, String password)
            throws ApiError {
        // The grant type is fixed to password, and the username and password are passed straight
        // to the adapter. Failures propagate to the caller without any retry.
        Response<ApiResponse<Authorization>> response = apiAdapter.login("password", username, password)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> setPassword(Account account, String oldPassword,
                                            String newPassword, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // Both the old and the new password travel with the token. A rejected token causes the
            // request to be repeated with both values unchanged.
            response = apiAdapter.setPassword(authToken, oldPassword, newPassword)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.setPassword(authToken, oldPassword, newPassword)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> setDevices(Account account, String id, String token,
                                           boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // The token argument is data sent with the request, separate from authToken. Only
            // authToken is refreshed on retry, and id and token are resent as given.
            response = apiAdapter.setDevices(authToken, id, token)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.setDevices(authToken, id, token)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> deauthorize(Account account, boolean all, boolean reportErrors)
            throws ApiError {
        // Unlike most account methods, this one has no retry. An UnauthorizedException from the
        // request propagates without the token being invalidated.
        String authToken = getAuthToken(account, reportErrors);
        // The account's stored password is read from AccountManager.getPassword and sent with the
        // request. The all flag is converted to an integer, so true is sent as 1 and false as 0.
        Response<ApiResponse<Boolean>> response = apiAdapter.deauthorize(authToken,
                accountManager.getPassword(account), all ? 1 : 0)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Authorization> register(User user) throws ApiError {
        // Needs no account or token. The user object is sent as the request body exactly as passed
        // in.
        Response<ApiResponse<Authorization>> response = apiAdapter.register(user)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Address> geocode(String string) throws ApiError {
        // Sends only the query string and expects a single Address back, with no account token
        // involved.
        Response<ApiResponse<Address>> response = apiAdapter.geocode(string)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<Address>> geocode(String string, Location location) throws ApiError {
        // The device location is converted to a string by StringUtils.formatLocation before
        // sending. A list of candidate addresses comes back rather than one.
        Response<ApiResponse<List<Address>>> response = apiAdapter.geocode(string,
                StringUtils.formatLocation(location))
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<AppMeta> getMeta(Account account, String flags,
                                        boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<AppMeta>> response;
        try {
            // Same lookup, request and one-retry flow as getMe. The flags string is forwarded
            // unchanged on both attempts.
            response = apiAdapter.getMeta(authToken, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getMeta(authToken, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<MaskedProfile>> getTopUsers(Account account,
                                                        IndexPageable pageable, String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<List<MaskedProfile>>> response;
        try {
            // The page number and size are read from pageable inside each attempt, so pageable
            // must not be null. The retry reads the same values again.
            response = apiAdapter.getTopUsers(authToken, pageable.getPageNumber(),
                    pageable.getPageSize(), flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getTopUsers(authToken, pageable.getPageNumber(),
                    pageable.getPageSize(), flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<MaskedProfile>> getPublicTopUsers(IndexPageable pageable,
                                                              String flags, boolean reportErrors) throws ApiError {
        // Public variant with no account and no token, so there is no lookup, invalidation or
        // retry.
        Response<ApiResponse<List<MaskedProfile>>> response = apiAdapter.getPublicTopUsers(
                pageable.getPageNumber(), pageable.getPageSize(), flags)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> setTopUser(Account account, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // The request carries only the token, with no further arguments.
            response = apiAdapter.setTopUser(authToken)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.setTopUser(authToken)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<AdvancedProfile> getAdvancedProfile(Account account,
                                                           String userId, String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<AdvancedProfile>> response;
        try {
            // The profile of userId is requested with the account's token. The flags are resent
            // unchanged if the token is rejected.
            response = apiAdapter.getAdvancedProfile(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getAdvancedProfile(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<AdvancedProfile> getAdvancedProfile(String userId, String flags,
                                                           boolean reportErrors) throws ApiError {
        // Sends a null token in place of an account token. The body is returned without calling
        // dispatchNotifications, so its notifications are not posted.
        Response<ApiResponse<AdvancedProfile>> response = apiAdapter.getAdvancedProfile(
                null, userId, flags)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        return response.body();
    }

    @Override
    public ApiResponse<AdvancedProfile> setAdvancedProfile(Account account,
                                                           AdvancedProfile profile, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        // The map is filled once before the try, so a repeated request after a rejected token
        // sends exactly the same fields.
        Map<String, Integer> body = new HashMap<>();
        // Only fields whose value passes isPresent() are sent, each as its name mapped to the value's key.
        // A repeated name keeps the last value. A profile with no such fields sends an empty map.
        for (AdvancedProfile.ProfileField field : profile.getFields()) {
            if (field.getValue().isPresent()) {
                // For example, a field named a with a present value keyed 3 and a field b with no
                // value give a body of {a=3}.
                body.put(field.getName(), field.getValue().get().getKey());
            }
        }

        Response<ApiResponse<AdvancedProfile>> response;
        try {
            response = apiAdapter.setAdvancedProfile(authToken, body)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.setAdvancedProfile(authToken, body)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<MaskedProfile>> getRateGamePlayers(Account account,
                                                               String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<List<MaskedProfile>>> response;
        try {
            // Same token-and-retry flow, with only the flags string as data.
            response = apiAdapter.getRateGamePlayers(authToken, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getRateGamePlayers(authToken, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        // Returned without dispatchNotifications, so any notifications in this response are not
        // posted on the bus.
        return response.body();
    }

    @Override
    public ApiResponse<MaskedProfile> getUser(Account account, String userId,
                                              String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<MaskedProfile>> response;
        try {
            // Fetches the profile of userId under the account's token. The flags are forwarded as
            // given on both attempts.
            response = apiAdapter.getUser(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getUser(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<UserPhotoConfirmationCode> getPhotoConfirmation(Account account, @Query("fields") String flags,
                                                                       int operation) throws ApiError {
        // Bit 0 of operation becomes the notifyAuthFailure argument of the token lookup. For
        // example, operation 3 gives 3 & 1 = 1, so true, and operation 2 gives false. The full
        // operation value is still forwarded to the adapter.
        boolean hasFlags = (operation & 1) == 1;
        String authToken = getAuthToken(account, hasFlags);
        Response<ApiResponse<UserPhotoConfirmationCode>> response;
        try {
            response = apiAdapter.getPhotoConfirmation(authToken, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.getPhotoConfirmation(authToken, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Photo> uploadPhoto(Account account, Photo photo,
                                          boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        // The crop area is read here and reused for both attempts.
        CropArea cropArea = photo.getCropArea();

        // content stays null unless the photo has a share URL. When it does, the URL string is
        // parsed into a Uri and read through the content resolver.
        RequestBody content = null;
        if (photo != null && photo.getShareUrl().isPresent()) {
            content = UriRequestBody.fromUri(Uri.parse(photo.getShareUrl().get()), contentResolver);
        }

        // orNull turns an absent title into null, and in that case no title part is created and
        // null is passed instead.
        String title = photo.getTitle().orNull();

        Response<ApiResponse<Photo>> response;
        try {
            // The crop rectangle is sent as left, top, width and height. The image goes as a
            // form-data part named file with the filename file, alongside the private, main and
            // rotation values.
            response = apiAdapter.addPhoto(authToken, title != null ?
                            RequestBody.create(TEXT_MEDIA_TYPE, title) : null,
                    photo.isPrivate(),
                    photo.isMain(),
                    photo.getRotation(),
                    cropArea.getLeft(),
                    cropArea.getTop(),
                    cropArea.getCropWidth(),
                    cropArea.getCropHeight(),
                    MultipartBody.Part.createFormData("file", "file", content))
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            // The retry creates a new title part but passes the same content body that was built
            // before the first attempt.
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.addPhoto(authToken, title != null ?
                            RequestBody.create(TEXT_MEDIA_TYPE, title) : null,
                    photo.isPrivate(),
                    photo.isMain(),
                    photo.getRotation(),
                    cropArea.getLeft(),
                    cropArea.getTop(),
                    cropArea.getCropWidth(),
                    cropArea.getCropHeight(),
                    MultipartBody.Part.createFormData("file", "file", content))
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> addPhoto(Account account, OAuthAccount oAuth, String flags,
                                         CropArea cropArea, @Header("X-Mm-Flags") int operation)
            throws ApiError {
        // Bit 0 of operation is used only to choose whether the token lookup should notify the
        // user on auth failure. operation itself is not sent to the adapter by this method.
        boolean hasFlags = (operation & 1) == 1;
        String authToken = getAuthToken(account, hasFlags);

        // Crop values and the OAuth provider and token are read into locals once, so both attempts
        // send identical values.
        float cropLeft = cropArea.getLeft();
        float cropTop = cropArea.getTop();
        float cropWidth = cropArea.getCropWidth();
        float cropHeight = cropArea.getCropHeight();
        String provider = oAuth.getProvider();
        String token = oAuth.getToken();

        Response<ApiResponse<Boolean>> response;
        try {
            response = apiAdapter.addPhoto(authToken, flags, cropLeft, cropTop,
                    cropWidth, cropHeight, provider, token)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.addPhoto(authToken, flags, cropLeft, cropTop,
                    cropWidth, cropHeight, provider, token)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<UserPhotoConfirmationCode> addConfirmationPhoto(Account account, Uri uri,
                                                                       String flags, int operation) throws ApiError {
        // isFlagSet(operation, 1) is the same test as (operation & 1) == 1, used by other methods,
        // and it decides the auth-failure notification.
        boolean hasFlags = isFlagSet(operation, 1);
        String authToken = getAuthToken(account, hasFlags);

        Response<ApiResponse<UserPhotoConfirmationCode>> response;
        try {
            // A new UriRequestBody is built from the URI inside each attempt, so the repeated
            // request reads the content again instead of reusing the first body.
            response = apiAdapter.addConfirmationPhoto(authToken, MultipartBody.Part
                    .createFormData("file", "file", UriRequestBody.fromUri(uri, contentResolver)))
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.addConfirmationPhoto(authToken, MultipartBody.Part
                    .createFormData("file", "file", UriRequestBody.fromUri(uri, contentResolver)))
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> setSocialAccounts(Account account, List<OAuthAccount> oAuths,
                                                  String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);

        // A new User carrying only the OAuth account list is the request body, so no other profile
        // fields are set on it.
        User info = new User();
        info.setOAuthAccounts(oAuths);

        Response<ApiResponse<Boolean>> response;
        try {
            response = apiAdapter.setSocialAccounts(authToken, info, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.setSocialAccounts(authToken, info, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Void> deleteChat(Account account, String chatId, boolean reportErrors)
            throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Void>> response;
        try {
            // Deletes the chat identified by chatId. The response carries no result value, but its
            // notifications are still posted.
            response = apiAdapter.deleteChat(authToken, chatId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.deleteChat(authToken, chatId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> deleteAccount(Account account, Integer reason, String flags,
                                              boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // reason is an Integer and is passed to the adapter as it stands, including when it is
            // null.
            response = apiAdapter.deleteAccount(authToken, reason, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.deleteAccount(authToken, reason, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> deletePhoto(Account account, String photoId,
                                            boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // Same one-retry flow, with the photo id as the only data.
            response = apiAdapter.deletePhoto(authToken, photoId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.deletePhoto(authToken, photoId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Photo> getPhoto(Account account, String photoId, String userId,
                                       String flags, @Header("X-Mm-Flags") int operation) throws ApiError {
        // Bit 0 of operation drives the auth-failure notification, and the full operation value is
        // forwarded to the adapter along with the ids and flags.
        boolean hasFlags = isFlagSet(operation, 1);
        String authToken = getAuthToken(account, hasFlags);
        Response<ApiResponse<Photo>> response;
        try {
            response = apiAdapter.getPhoto(authToken, photoId, userId, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.getPhoto(authToken, photoId, userId, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<Photo>> getPhotos(Account account, String userId,
                                              IndexPageable page, String flags, @Header("X-Mm-Flags") int operation)
            throws ApiError {
        boolean hasFlags = isFlagSet(operation, 1);
        String authToken = getAuthToken(account, hasFlags);
        Response<ApiResponse<List<Photo>>> response;
        // Paging is optional here. With a null page both values stay null and are passed to the
        // adapter as null, whereas the other paged methods require a page.
        Integer page_num = null;
        Integer page_size = null;
        if (page != null) {
            page_num = page.getPageNumber();
            page_size = page.getPageSize();
        }

        try {
            response = apiAdapter.getPhotos(authToken, userId, page_num, page_size, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.getPhotos(authToken, userId, page_num, page_size, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> deleteVisitor(Account account, String visitorId,
                                              boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // Same one-retry flow, with only visitorId as data.
            response = apiAdapter.deleteVisitor(authToken, visitorId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.deleteVisitor(authToken, visitorId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Void> follow(Account account, String userId, String flags,
                                    boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Void>> response;
        try {
            // Same one-retry flow. The response type is Void, so callers get the notifications and
            // any flash messages rather than a result.
            response = apiAdapter.follow(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.follow(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> resetPassword(String email) throws ApiError {
        // Works from the email address alone, with no account token, so there is nothing to
        // invalidate or retry.
        Response<ApiResponse<Boolean>> response = apiAdapter.resetPassword(email)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> setChatsRead(Account account, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // The request carries only the token. It applies to the account as a whole rather than
            // to one chat, unlike setChatRead.
            response = apiAdapter.setChatsRead(authToken)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.setChatsRead(authToken)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public void setChatRead(Account account, String id, Date readAt, boolean reportErrors)
            throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe,
        // between threads. The pattern writes the JVM default time zone's offset in Z form, such
        // as +0200, with no colon. Locale.ENGLISH keeps the digits ASCII.
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(readAt);
        try {
            // No ApiErrorMapper is chained and the emitted value is discarded. The method only
            // waits for the first emission and posts no notifications.
            apiAdapter.setChatRead(authToken, id, date)
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            apiAdapter.setChatRead(authToken, id, date)
                    .toBlocking()
                    .first();
        }
    }

    @Override
    public ApiResponse<Chat> getChat(Account account, String userId, String flags,
                                     int operation) throws ApiError {
        // Only bit 0 of operation is used here, to set the auth-failure notification. Unlike
        // getMessages and getChats, operation is not forwarded to the adapter.
        boolean hasFlags = isFlagSet(operation, 1);
        String authToken = getAuthToken(account, hasFlags);
        Response<ApiResponse<Chat>> response;
        try {
            response = apiAdapter.getChat(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.getChat(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<Message>> getMessages(Account account, String userId,
                                                  IndexPageable page, String flags, int operation) throws ApiError {
        boolean hasFlags = (operation & 1) == 1;
        String authToken = getAuthToken(account, hasFlags);
        // page is read without a null check, so it must not be null. Both values are captured once
        // and reused on the retry.
        int page_num = page.getPageNumber();
        int page_size = page.getPageSize();

        Response<ApiResponse<List<Message>>> response;
        try {
            response = apiAdapter.getMessages(authToken, userId, page_num, page_size, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.getMessages(authToken, userId, page_num, page_size, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        // Retrofit's Response.body() is null for an unsuccessful HTTP response. Here that null is
        // returned to the caller as it is, and nothing is posted.
        ApiResponse<List<Message>> body = response.body();
        if (body != null) {
            dispatchNotifications(body.getNotifications());
        }
        return body;
    }

    @Override
    public ApiResponse<UserReport> reportUser(Account account, UserReport report,
                                              boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<UserReport>> response;

        try {
            // Optional parts of the report are unwrapped with orNull, so an absent target id or
            // message is sent as null. The reason is sent as its key, and the block value is
            // passed through.
            response = apiAdapter.reportUser(authToken, report.getTargetId().orNull(),
                    report.getReason().orNull().getKey(), report.getMessage().orNull(), report.getBlock())
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.reportUser(authToken, report.getTargetId().orNull(),
                    report.getReason().orNull().getKey(), report.getMessage().orNull(),
                    report.getBlock())
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<UserReport> getReportUser(Account account, String userId,
                                                 String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<UserReport>> response;
        try {
            // Looks up the report for userId under the account's token, with the same one-retry
            // flow.
            response = apiAdapter.getReportUser(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getReportUser(authToken, userId, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> sendConfirmationEmail(Account account,
                                                      boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // The request carries only the token. The result is a Boolean wrapped in the usual
            // ApiResponse.
            response = apiAdapter.sendConfirmationEmail(authToken)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.sendConfirmationEmail(authToken)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> setPassword(String code, String newPassword)
            throws ApiError {
        // Overload that takes a code instead of an account. The code and the new password are sent
        // without a token, so there is no lookup or retry.
        Response<ApiResponse<Boolean>> response = apiAdapter.setPassword(code, newPassword)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> sendFeedback(Account account, int rating, String message,
                                             boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // rating and message are forwarded unchanged, with a constant 0 as the last argument
            // on both attempts.
            response = apiAdapter.sendFeedback(authToken, rating, message, 0)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.sendFeedback(authToken, rating, message, 0)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> unblockUser(Account account, String userId,
                                            boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // Same one-retry flow, with userId as the only data.
            response = apiAdapter.unblockUser(authToken, userId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.unblockUser(authToken, userId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> unfollowUser(Account account, String userId,
                                             boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // Same one-retry flow, with userId as the only data.
            response = apiAdapter.unfollowUser(authToken, userId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.unfollowUser(authToken, userId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<MaskedProfile> unlockUser(Account account, String userId, Integer reason,
                                                 boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        try {
            // Returns straight from the try or from the catch and never calls
            // dispatchNotifications, so this response's notifications are not posted.
            Response<ApiResponse<MaskedProfile>> response= apiAdapter
                    .unlockUser(authToken, userId, reason)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
            return response.body();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            Response<ApiResponse<MaskedProfile>> response = apiAdapter
                    .unlockUser(authToken, userId, reason)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
            return response.body();
        }
    }

    @Override
    public ApiResponse<Photo> setPhoto(Account account, Photo photo,
                                       boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Photo>> response;
        try {
            // The photo's id selects which photo is updated, and the whole Photo object is sent as
            // the body.
            response = apiAdapter.setPhoto(authToken, photo.getId(), photo)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.setPhoto(authToken, photo.getId(), photo)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<MaskedProfile> visit(Account account, String userId,
                                            boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<MaskedProfile>> response;
        try {
            response = apiAdapter.visit(authToken, userId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.visit(authToken, userId)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        // Returned without dispatchNotifications, so notifications in this response are not posted
        // on the bus.
        return response.body();
    }

    @Override
    public ApiResponse<Message> sendMessage(Account account, String userId, Message message,
                                            String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Message>> response;
        Photo photo = message.getPhoto();
        // A file part is attached only when the message has a photo with a share URL. Otherwise
        // content stays null and the file argument below is null.
        RequestBody content = null;
        if (photo != null && photo.getShareUrl().isPresent()) {
            content = UriRequestBody.fromUri(Uri.parse(photo.getShareUrl().get()), contentResolver);
        }

        // Latitude and longitude stay null when the message has no location.
        Location location = message.getLocation();
        Float longitude = null;
        Float latitude = null;
        if (location != null) {
            // The double coordinates are narrowed to float. Around 50 degrees a float step is
            // 2^-18, about 3.8e-6 degrees, so the fractional digits beyond that are rounded.
            longitude = (float) location.getLongitude();
            latitude = (float) location.getLatitude();
        }

        try {
            // The text goes as a text/plain part, and latitude is passed before longitude. The
            // same prebuilt content body is used by both attempts, while the text part and file
            // part are rebuilt each time.
            response = apiAdapter.sendMessage(authToken, userId,
                    message.isTop(),
                    RequestBody.create(TEXT_MEDIA_TYPE, message.getText()),
                    latitude,
                    longitude,
                    content != null ? MultipartBody.Part.createFormData("file", "file", content) : null,
                    flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.sendMessage(authToken, userId,
                    message.isTop(),
                    RequestBody.create(TEXT_MEDIA_TYPE, message.getText()),
                    latitude,
                    longitude,
                    content != null ? MultipartBody.Part.createFormData("file", "file", content) : null,
                    flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Void> purchase(Account account, PurchaseReceipt receipt,
                                      boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Void>> response;
        try {
            // The purchase receipt is sent as given. The response carries no result value, only
            // notifications and messages.
            response = apiAdapter.purchase(authToken, receipt)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.purchase(authToken, receipt)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Product.Meta> getProductMeta(Account account, String flags,
                                                    boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Product.Meta>> response;
        try {
            // Same one-retry flow, returning product metadata for the given flags.
            response = apiAdapter.getProductMeta(authToken, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getProductMeta(authToken, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<MaskedProfile> vote(Account account, String id, String flags,
                                           boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        // The adapter answers with a VoteResult rather than a profile. Only its matchProfile is
        // handed back to the caller.
        Response<ApiResponse<ApiAdapter.VoteResult>> response;
        try {
            response = apiAdapter.vote(authToken, id, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();

        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.vote(authToken, id, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        // Builds a new response around matchProfile. get() on the result is called without a
        // presence check. Only the flash messages are copied from the original, and its
        // notifications have already been posted on the line above.
        ApiResponse<MaskedProfile> apiResponse = new ApiResponse<>(response
                .body()
                .getResult()
                .get().matchProfile);
        apiResponse.setFlashMessages(response.body().getFlashMessages());
        return apiResponse;
    }

    @Override
    public ApiResponse<Authorization> refreshAuthorization(String refreshToken)
            throws ApiError {
        // Uses the refresh_token grant with the caller's refresh token. No account lookup is
        // involved, so a rejection is not retried.
        Response<ApiResponse<Authorization>> response = apiAdapter
                .authorize("refresh_token", refreshToken)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> addContacts(Account account, List<Contact> contacts,
                                            boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        // Wraps the list in a one-entry map under the key contacts, so the list is sent nested
        // under that name rather than as a bare array. The same map is resent on retry.
        Map<String, List<Contact>> params = new HashMap<>();
        params.put("contacts", contacts);
        Response<ApiResponse<Boolean>> response;
        try {
            response = apiAdapter.addContacts(authToken, params)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.addContacts(authToken, params)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<Product>> getProducts(Account account, String store,
                                                  String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<List<Product>>> response;
        try {
            // store and flags are forwarded unchanged on both attempts.
            response = apiAdapter.getProducts(authToken, store, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getProducts(authToken, store, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    /**
     * Resolves a usable token for account or throws. The three failure cases each raise
     * UnauthorizedException: a null account, an account not listed for its type, and a null token.
     * reportErrors is passed on as blockingGetAuthToken's notifyAuthFailure, so when true the
     * AccountManager may show a notification asking the user to sign in again.
     */
    protected String getAuthToken(Account account,
                                  boolean reportErrors) throws ApiError {
        if (account == null) {
            throw new UnauthorizedException("No account passed to auth");
        }

        try {
            // Account equality compares name and type, so the account must be one the
            // AccountManager currently lists under its own type. A removed or renamed account
            // fails this check.
            boolean hasAccount = Arrays.asList(accountManager
                    .getAccountsByType(account.type))
                    .contains(account);
            if (!hasAccount) {
                throw new UnauthorizedException(account + " not found");
            }

            // Blocks until the authenticator returns a token. The token comes from the cache
            // unless it has been invalidated, which is what the callers' retry path relies on.
            String authToken = accountManager.blockingGetAuthToken(account,
                    authTokenType, reportErrors);
            if (authToken == null) {
                throw new UnauthorizedException(account + " not found");
            }

            return authToken;
        } catch (UnauthorizedException e) {
            // Rethrown unchanged so the generic catch below does not wrap it. It leaves as an
            // UnauthorizedException, an ApiError, instead of a RuntimeException.
            throw e;
        } catch (Exception e) {
            // Any other failure of the lookup is wrapped in a RuntimeException, for example a
            // cancelled request, an authenticator error or an IOException. Callers catch only
            // UnauthorizedException, so these are never retried.
            throw new RuntimeException(e);
        }
    }

    /**
     * May be called at any time after construction. Each call replaces the adapter set before.
     */
    public void setAnalyticsAdapter(AnalyticsRestAdapter analyticsAdapter) {
        this.analyticsAdapter = analyticsAdapter;
    }

    @Override
    public ApiResponse<Boolean> confirmEmail(Account account, String token, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Boolean>> response;
        try {
            // The token argument is request data, separate from authToken. Only authToken is
            // refreshed on retry.
            response = apiAdapter.confirmEmail(authToken, token)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.confirmEmail(authToken, token)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<Feed>> getNewsFeed(Account account,
                                               IndexPageable page, String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        // page must not be null. The number and size are read once and reused by the retry.
        int page_num = page.getPageNumber();
        int page_size = page.getPageSize();

        Response<ApiResponse<List<Feed>>> response;
        try {
            response = apiAdapter.getNewsFeed(authToken, page_num, page_size, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getNewsFeed(authToken, page_num, page_size, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<MaskedProfile>> getProfiles(Account account, IndexPageable page,
                                                        String search, String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        // page must not be null. The search string is passed before the paging values, and all of
        // them are reused unchanged on retry.
        int page_num = page.getPageNumber();
        int page_size = page.getPageSize();

        Response<ApiResponse<List<MaskedProfile>>> response;
        try {
            response = apiAdapter.getProfiles(authToken, search, page_num, page_size, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getProfiles(authToken, search, page_num, page_size, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<MaskedProfile>> getNearby(Account account, String latitude,
                                                      String longitude, IndexPageable page, String flags, boolean reportErrors) throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        // Latitude and longitude arrive as strings and are forwarded as given. Only the paging
        // values are read from page, which must not be null.
        int page_num = page.getPageNumber();
        int page_size = page.getPageSize();

        Response<ApiResponse<List<MaskedProfile>>> response;
        try {
            response = apiAdapter.getNearby(authToken, latitude, longitude, page_num, page_size, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getNearby(authToken, latitude, longitude, page_num, page_size, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<MaskedProfile>> getPublicNearby(String latitude,
                                                            String longitude, IndexPageable page, String flags) throws ApiError {
        int page_num = page.getPageNumber();
        int page_size = page.getPageSize();
        // Joins the coordinates with a comma, so latitude 52.5 and longitude 13.4 give 52.5,13.4.
        // A null coordinate is appended by StringBuilder as the text null.
        StringBuilder local = new StringBuilder();
        local.append(latitude);
        local.append(",");
        local.append(longitude);

        Response<ApiResponse<List<MaskedProfile>>> response = apiAdapter
                .getPublicNearby(local.toString(), page_num, page_size, flags)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Map<String, String>> getInviteData(Account account, boolean reportErrors)
            throws ApiError {
        String authToken = getAuthToken(account, reportErrors);
        Response<ApiResponse<Map<String, String>>> response;
        try {
            // Same one-retry flow. The body is a map of strings to strings.
            response = apiAdapter.getInviteData(authToken)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, reportErrors);
            response = apiAdapter.getInviteData(authToken)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Boolean> setNotificationState(String authToken, @Field("state") String state, int flags) throws ApiError {
        // Takes a raw token rather than an account, so there is no lookup, invalidation or retry.
        // The int flags value is forwarded to the adapter.
        Response<ApiResponse<Boolean>> response = apiAdapter.setNotificationState(authToken, state, flags)
                .flatMap(new ApiErrorMapper<>(jsonConverter))
                .toBlocking()
                .first();
        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<SocialChannel>> getVerifiedProfileTypes(Account account, String userId, String expand, int flags) {
        // This method declares no throws clause yet calls getAuthToken, which declares ApiError,
        // so ApiError must be unchecked. Bit 0 of flags picks the auth-failure notification.
        String authToken = getAuthToken(account, (flags & 1) == 1);
        Response<ApiResponse<List<SocialChannel>>> response;
        try {
            response = apiAdapter.getVerifiedProfileTypes(authToken, userId, expand, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, (flags & 1) == 1);
            response = apiAdapter.getVerifiedProfileTypes(authToken, userId, expand, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Void> askAccessToSharedInfo(Account account, String expand, String userId, String type, int flags) {
        String authToken = getAuthToken(account, (flags & 1) == 1);
        Response<ApiResponse<Void>> response;
        try {
            // The arguments are reordered for the adapter: this method takes expand, userId and
            // type, but the adapter receives userId, type and then expand.
            response = apiAdapter.askAccessToSharedInfo(authToken, userId, type, expand, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, (flags & 1) == 1);
            response = apiAdapter.askAccessToSharedInfo(authToken, userId, type, expand, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Void> getSharedInfoAccessMessage(Account account, String expand, String userId, String type, int flags) {
        String authToken = getAuthToken(account, (flags & 1) == 1);
        Response<ApiResponse<Void>> response;
        try {
            // Same reordering as askAccessToSharedInfo: the adapter receives userId and type
            // before expand.
            response = apiAdapter.getSharedInfoAccessMessage(authToken, userId, type, expand, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, (flags & 1) == 1);
            response = apiAdapter.getSharedInfoAccessMessage(authToken, userId, type, expand, flags)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<Feed> likePost(Account account, String userId, String flags, int operation) throws ApiError {
        // Bit 0 of operation sets the auth-failure notification, and operation is also forwarded
        // to the adapter with userId and flags.
        boolean hasFlags = (operation & 1) == 1;
        String authToken = getAuthToken(account, hasFlags);
        Response<ApiResponse<Feed>> response;
        try {
            response = apiAdapter.likePost(authToken, userId, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.likePost(authToken, userId, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<EmailServiceClient> inviteEmailClients(Account account, int operation) throws ApiError {
        // Bit 0 of operation sets the auth-failure notification, and operation is the only data
        // sent besides the token.
        boolean hasFlags = (operation & 1) == 1;
        String authToken = getAuthToken(account, hasFlags);
        Response<ApiResponse<EmailServiceClient>> response;
        try {
            response = apiAdapter.inviteEmailClients(authToken, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.inviteEmailClients(authToken, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    @Override
    public ApiResponse<List<Chat>> getChats(Account account,
                                            IndexPageable page, String flags, int operation) throws ApiError {
        // page must not be null. The paging values and operation are read once and sent unchanged
        // on both attempts.
        boolean hasFlags = (operation & 1) == 1;
        String authToken = getAuthToken(account, hasFlags);
        int page_num = page.getPageNumber();
        int page_size = page.getPageSize();

        Response<ApiResponse<List<Chat>>> response;
        try {
            response = apiAdapter.getChats(authToken, page_num, page_size, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        } catch (UnauthorizedException unauthorized) {
            accountManager.invalidateAuthToken(account.type, authToken);
            authToken = getAuthToken(account, hasFlags);
            response = apiAdapter.getChats(authToken, page_num, page_size, flags, operation)
                    .flatMap(new ApiErrorMapper<>(jsonConverter))
                    .toBlocking()
                    .first();
        }

        dispatchNotifications(response.body().getNotifications());
        return response.body();
    }

    /**
     * True only when every bit of flag is set in operation. For example, operation 5 with flag 4
     * gives 5 & 4 = 4, so true, while flag 6 gives 5 & 6 = 4, which is not 6, so false.
     */
    private static boolean isFlagSet(int operation, int flag) {
        return (operation & flag) == flag;
    }
}
