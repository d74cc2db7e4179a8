/*
 * Declares the app's HTTP API as a Retrofit interface, with each method bound to one endpoint
 * relative to the base URL. Almost every call returns an RxJava Observable of a retrofit2 Response
 * wrapping ApiResponse<T>, so callers can inspect status and headers before unwrapping the
 * payload. The interface holds no state: authenticated calls take the token string as the
 * X-Authorization header argument, and the caller gets it first through login, authorize or
 * register. Requests are form-encoded, multipart or JSON bodies depending on the annotation. Many
 * calls also pass an int X-Mm-Flags header.
 */
package com.lansadex.android.net;

import android.location.Address;

import com.google.gson.annotations.SerializedName;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.Contact;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.PurchaseReceipt;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.model.UserReport;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiAdapter {

    /**
     * Posts a username and password as form fields. The caller chooses the grantType string, and
     * the Authorization payload carries the result.
     */
    @FormUrlEncoded
    @POST("authorization")
    Observable<Response<ApiResponse<Authorization>>> login(@Field("grantType") String grantType,
                                                           @Field("username") String login,
                                                           @Field("password") String password);

    /**
     * Same endpoint as login, but sends an external access token and secret instead of
     * credentials. Java picks this overload over the refresh one by its parameter count.
     */
    @FormUrlEncoded
    @POST("authorization")
    Observable<Response<ApiResponse<Authorization>>> authorize(@Field("grantType") String grantType,
                                                               @Field("accessToken") String accessToken,
                                                               @Field("tokenSecret") String tokenSecret);

    /**
     * The form key refresh_token is snake_case while the other keys are camelCase, so the exact
     * spelling must be kept for the server to read it.
     */
    @FormUrlEncoded
    @POST("refresh_token")
    Observable<Response<ApiResponse<Authorization>>> authorize(@Field("grantType") String grantType,
                                                               @Field("refresh_token") String refreshToken);

    /**
     * Both the access token and the refresh token go in headers. The int all is sent as its
     * decimal text, e.g. all=1.
     */
    @DELETE("authorization")
    Observable<Response<ApiResponse<Boolean>>> deauthorize(@Header("X-Authorization") String authorization,
                                                           @Header("refresh-token") String refreshToken,
                                                           @Query("all") int all);

    /**
     * The User is serialized as the JSON body by the configured converter. The reply is an
     * Authorization, so registering also returns credentials.
     */
    @POST("users")
    Observable<Response<ApiResponse<Authorization>>> register(@Body User user);

    @PUT("reset_password")
    @FormUrlEncoded
    Observable<Response<ApiResponse<Boolean>>> resetPassword(@Field("email") String email);

    /**
     * Unauthenticated overload that sets a password from a code. The authenticated overload below
     * differs in its header and its current-password field.
     */
    @PUT("set_password")
    @FormUrlEncoded
    Observable<Response<ApiResponse<Boolean>>> setPassword(@Field("code") String code, @Field("password") String password);

    @PUT("me/password")
    @FormUrlEncoded
    Observable<Response<ApiResponse<Boolean>>> setPassword(@Header("X-Authorization") String authorization, @Field("password") String password, @Field("currentPassword") String currentPassword);

    @GET("meta")
    Observable<Response<ApiResponse<AppMeta>>> getMeta(@Header("X-Authorization") String authorization,
                                                       @Query("fields") String fields);

    @GET("me/filter")
    Observable<Response<ApiResponse<UserFilter>>> getFilter(@Header("X-Authorization") String authorization,
                                                            @Query("fields") String fields);

    @PUT("me/filter")
    Observable<Response<ApiResponse<UserFilter>>> setFilter(@Header("X-Authorization") String authorization,
                                                            @Body UserFilter filter);

    @GET("me")
    Observable<Response<ApiResponse<MaskedProfile>>> getMe(@Header("X-Authorization") String authorization,
                                                           @Query("fields") String fields);

    @PUT("me")
    Observable<Response<ApiResponse<MaskedProfile>>> setMe(@Header("X-Authorization") String authorization,
                                                           @Body User user,
                                                           @Query("fields") String fields);

    @POST("me/account")
    Observable<Response<ApiResponse<Boolean>>> setSocialAccounts(@Header("X-Authorization") String authorization,
                                                                 @Body User user,
                                                                 @Query("fields") String fields);

    /**
     * page and limit are primitive ints, so they are sent on every call; lat and lng go as
     * separate strings.
     */
    @GET("users/nearby")
    Observable<Response<ApiResponse<List<MaskedProfile>>>> getNearby(@Header("X-Authorization") String authorization, @Query("lat") String lat, @Query("lng") String lng, @Query("page") int page, @Query("limit") int limit, @Query("fields") String fields);

    /**
     * Sends no authorization and uses one latlng parameter instead of lat and lng, so its
     * arguments differ from getNearby's.
     */
    @GET("users/nearby")
    Observable<Response<ApiResponse<List<MaskedProfile>>>> getPublicNearby(@Query("latlng") String latlng, @Query("page") int page, @Query("limit") int limit, @Query("fields") String fields);

    @GET("me/top_users")
    Observable<Response<ApiResponse<List<MaskedProfile>>>> getTopUsers(@Header("X-Authorization") String authorization,
                                                                       @Query("page") int page,
                                                                       @Query("limit") int limit,
                                                                       @Query("fields") String fields);

    @GET("me/top_users")
    Observable<Response<ApiResponse<List<MaskedProfile>>>> getPublicTopUsers(@Query("page") int page,
                                                                             @Query("limit") int limit,
                                                                             @Query("fields") String fields);
    @GET("users/{userId}")
    Observable<Response<ApiResponse<MaskedProfile>>> getUser(@Header("X-Authorization") String authorization, @Path("userId") String userId, @Query("fields") String fields);

    @GET("users/{userId}/advanced_profile")
    Observable<Response<ApiResponse<AdvancedProfile>>> getAdvancedProfile(@Header("X-Authorization") String authorization, @Path("userId") String userId, @Query("fields") String fields);

    @FormUrlEncoded
    @PUT("me/advanced_profile")
    Observable<Response<ApiResponse<AdvancedProfile>>> setAdvancedProfile(@Header("X-Authorization") String authorization, @FieldMap Map<String, Integer> params);

    @FormUrlEncoded
    @PUT("me/devices")
    Observable<Response<ApiResponse<Boolean>>> setDevices(@Header("X-Authorization") String authorization, @Field("deviceId") String deviceId, @Field("platform") String platform);

    @DELETE("me/blacklist/{userId}")
    Observable<Response<ApiResponse<Boolean>>> unblockUser(@Header("X-Authorization") String authorization, @Path("userId") String userId);

    @PUT("me/following/{userId}")
    Observable<Response<ApiResponse<Void>>> follow(@Header("X-Authorization") String authorization, @Path("userId") String userId, @Query("fields") String fields);

    @DELETE("me/following/{userId}")
    Observable<Response<ApiResponse<Boolean>>> unfollowUser(@Header("X-Authorization") String authorization, @Path("userId") String userId);

    /**
     * The path parameter is the whole relative path, so one method serves several list endpoints.
     * With encoded = true, Retrofit substitutes the value as given, so its slashes separate segments.
     */
    @GET("{path}")
    Observable<Response<ApiResponse<List<MaskedProfile>>>> getProfiles(@Header("X-Authorization") String authorization, @Path(value = "path", encoded = true) String path, @Query("page") int page, @Query("limit") int limit, @Query("fields") String fields);

    /**
     * Works like getProfiles but returns the raw ResponseBody, so the caller parses it. Here page
     * and limit are boxed, and null leaves them out of the query.
     */
    @GET("{path}")
    Observable<Response<ResponseBody>> getList(@Header("X-Authorization") String authorization, @Path(value = "path", encoded = true) String path, @Query("page") Integer page, @Query("limit") Integer limit, @Query("fields") String fields, @Header("X-Mm-Flags") int flags);
    
    @FormUrlEncoded
    @PUT("{unlockPath}")
    Observable<Response<ApiResponse<MaskedProfile>>> unlockUser(@Header("X-Authorization") String authorization, @Path(value = "unlockPath", encoded = true) String unlockPath, @Field("unlocked") Integer unlocked);

    /**
     * Hits the same GET as getUser but sends no fields query; that is the only difference between
     * the two.
     */
    @GET("users/{userId}")
    Observable<Response<ApiResponse<MaskedProfile>>> visit(@Header("X-Authorization") String authorization,
                                                           @Path("userId") String userId);

    @DELETE("me/visited/{visitorId}")
    Observable<Response<ApiResponse<Boolean>>> deleteVisitor(@Header("X-Authorization") String authorization,
                                                             @Path("visitorId") String visitorId);

    @GET("me/rate_game")
    Observable<Response<ApiResponse<List<MaskedProfile>>>> getRateGamePlayers(@Header("X-Authorization") String authorization,
                                                                              @Query("fields") String fields);

    @FormUrlEncoded
    @PUT("me/rate_game/{profileId}")
    Observable<Response<ApiResponse<VoteResult>>> vote(@Header("X-Authorization") String authorization,
                                                       @Path("profileId") String profileId,
                                                       @Field("vote") String vote);

    @POST("me/top_users")
    Observable<Response<ApiResponse<Boolean>>> setTopUser(@Header("X-Authorization") String authorization);

    @GET("users/{userId}/photos")
    Observable<Response<ApiResponse<List<Photo>>>> getPhotos(@Header("X-Authorization") String authorization, @Path("userId") String userId, @Query("page") Integer page, @Query("limit") Integer limit, @Query("fields") String fields, @Header("X-Mm-Flags") int flags);

    @GET("users/{userId}/photos/{photoId}")
    Observable<Response<ApiResponse<Photo>>> getPhoto(@Header("X-Authorization") String authorization, @Path("userId") String userId, @Path("photoId") String photoId, @Query("fields") String fields, @Header("X-Mm-Flags") int flags);

    @GET("me/photo_confirmation")
    Observable<Response<ApiResponse<UserPhotoConfirmationCode>>> getPhotoConfirmation(@Header("X-Authorization") String authorization, @Query("fields") String fields, @Header("X-Mm-Flags") int flags);

    @Multipart
    @POST("me/photos")
    Observable<Response<ApiResponse<Photo>>> addPhoto(@Header("X-Authorization") String authorization,
                                                      @Part("title") RequestBody title,
                                                      @Part("isPrivate") Boolean isPrivate,
                                                      @Part("isMain") Boolean isMain,
                                                      @Part("rotation") Integer rotation,
                                                      @Part("cropRect[x]") Float cropRectX,
                                                      @Part("cropRect[y]") Float cropRectY,
                                                      @Part("cropRect[width]") Float cropRectWidth,
                                                      @Part("cropRect[height]") Float cropRectHeight,
                                                      @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("me/photos/import_photo")
    Observable<Response<ApiResponse<Boolean>>> addPhoto(@Header("X-Authorization") String authorization,
                                                        @Field("photoId") String photoId,
                                                        @Field("cropRect[x]") Float cropRectX,
                                                        @Field("cropRect[y]") Float cropRectY,
                                                        @Field("cropRect[width]") Float cropRectWidth,
                                                        @Field("cropRect[height]") Float cropRectHeight,
                                                        @Field("credentials[type]") String credentialsType,
                                                        @Field("credentials[token]") String credentialsToken);

    @PUT("me/photos/{photoId}")
    Observable<Response<ApiResponse<Photo>>> setPhoto(@Header("X-Authorization") String authorization, @Path("photoId") String photoId, @Body Photo photo);

    /**
     * Unauthenticated; the converter must be able to build an android.location.Address from the
     * JSON.
     */
    @GET("cities/first")
    Observable<Response<ApiResponse<Address>>> geocode(@Query("q") String query);

    @GET("cities")
    Observable<Response<ApiResponse<List<Address>>>> geocode(@Query("q") String query, @Query("closeTo") String position);

    @DELETE("me/photos/{photoId}")
    Observable<Response<ApiResponse<Boolean>>> deletePhoto(@Header("X-Authorization") String authorization, @Path("photoId") String photoId);

    @Multipart
    @POST("me/photo_confirmation")
    Observable<Response<ApiResponse<UserPhotoConfirmationCode>>> addConfirmationPhoto(@Header("X-Authorization") String authorization, @Part MultipartBody.Part file);

    @GET("me/news_feed")
    Observable<Response<ApiResponse<List<Feed>>>> getNewsFeed(@Header("X-Authorization") String authorization, @Query("page") int page, @Query("limit") int limit, @Query("fields") String fields);

    @PUT("me/news_feed/{feedId}")
    Observable<Response<ApiResponse<Feed>>> likePost(@Header("X-Authorization") String authorization, @Path("feedId") String feedId, @Query("fields") String fields, @Header("X-Mm-Flags") int flags);

    @GET("me/chats")
    Observable<Response<ApiResponse<List<Chat>>>> getChats(@Header("X-Authorization") String authorization, @Query("page") int page, @Query("limit") int limit, @Query("fields") String fields, @Header("X-Mm-Flags") int flags);

    @GET("me/chats/{chatId}")
    Observable<Response<ApiResponse<Chat>>> getChat(@Header("X-Authorization") String authorization, @Path("chatId") String chatId, @Query("fields") String fields);

    @GET("me/chats/{chatId}/messages")
    Observable<Response<ApiResponse<List<Message>>>> getMessages(@Header("X-Authorization") String authorization, @Path("chatId") String chatId, @Query("page") int page, @Query("limit") int limit, @Query("fields") String fields, @Header("X-Mm-Flags") int flags);

    /**
     * This path segment is named partnerId, while getChat names the same position chatId.
     */
    @DELETE("me/chats/{partnerId}")
    Observable<Response<ApiResponse<Void>>> deleteChat(@Header("X-Authorization") String authorization, @Path("partnerId") String partnerId);

    @Multipart
    @POST("me/chats/{partnerId}/messages")
    Observable<Response<ApiResponse<Message>>> sendMessage(@Header("X-Authorization") String authorization, @Path("partnerId") String partnerId, @Part("isTop") Boolean isTop, @Part("text") RequestBody text, @Part("location[lat]") Float locationLat, @Part("location[lng]") Float locationLng, @Part MultipartBody.Part photo, @Query("fields") String fields);

    @HEAD("me/chats/{chatId}/messages")
    Observable<Void> setChatRead(@Header("X-Authorization") String authorization, @Path("chatId") String chatId, @Query("latestReceivedAt") String iso8601);

    @PUT("me/chats/mark_as_read")
    Observable<Response<ApiResponse<Boolean>>> setChatsRead(@Header("X-Authorization") String authorization);

    @POST("me/contacts")
    @Headers("X-Mm-Background:1")
    Observable<Response<ApiResponse<Boolean>>> addContacts(@Header("X-Authorization") String authorization,
                                                           @Body Map<String, List<Contact>> body);

    @FormUrlEncoded
    @PUT("me/delete")
    Observable<Response<ApiResponse<Boolean>>> deleteAccount(@Header("X-Authorization") String authorization, @Field("reason") Integer reason, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("notifications/feedback")
    Observable<Response<ApiResponse<Boolean>>> setNotificationState(@Field("id") String id, @Field("status") String status, @Header("X-Mm-Flags") int flags);

    @GET("me/fb_invite_data")
    Observable<Response<ApiResponse<Map<String, String>>>> getInviteData(@Header("X-Authorization") String authorization);

    @GET("products/{productCategory}/{paymentProvider}")
    Observable<Response<ApiResponse<List<Product>>>> getProducts(@Header("X-Authorization") String authorization,
                                                                 @Path("productCategory") String productCategory,
                                                                 @Path("paymentProvider") String paymentProvider);

    @GET("products/{productId}/meta")
    Observable<Response<ApiResponse<Product.Meta>>> getProductMeta(@Header("X-Authorization") String authorization,
                                                                   @Path("productId") String productId);

    @POST("me/reports")
    @FormUrlEncoded
    Observable<Response<ApiResponse<UserReport>>> reportUser(@Header("X-Authorization") String authorization, @Field("targetId") String profileId, @Field("reason") int reason, @Field("message") String message, @Field("block") boolean block);

    @GET("me/reports/{targetId}")
    Observable<Response<ApiResponse<UserReport>>> getReportUser(@Header("X-Authorization") String authorization, @Path("targetId") String profileId, @Query("fields") String fields);

    @POST("me/feedback")
    @FormUrlEncoded
    Observable<Response<ApiResponse<Boolean>>> sendFeedback(@Header("X-Authorization") String authorization, @Field("rating") int rating, @Field("message") String message, @Header("X-Mm-Flags") int flags);

    @GET("invite/email/clients")
    Observable<Response<ApiResponse<EmailServiceClient>>> inviteEmailClients(@Header("X-Authorization") String authorization, @Header("X-Mm-Flags") int flags);

    /**
     * In the URL, resourceType comes before userId, although the parameters are declared the other
     * way round. Retrofit matches them by name, but swapping the two arguments at a call site
     * would build a different path.
     */
    @GET("me/shared-info/{resourceType}/requests/{userId}/ask")
    Observable<Response<ApiResponse<Void>>> getSharedInfoAccessMessage(@Header("X-Authorization") String authorization,
                                                                       @Path("userId") String userId,
                                                                       @Path("resourceType") String resourceType,
                                                                       @Query("fields") String fields,
                                                                       @Header("X-Mm-Flags") int flags);

    @PUT("me/shared-info/{resourceType}/requests/{userId}/accepted")
    Observable<Response<ApiResponse<Void>>> allowAccessToSharedInfo(@Header("X-Authorization") String authorization,
                                                                    @Path("userId") String userId,
                                                                    @Path("resourceType") String resourceType,
                                                                    @Query("fields") String fields,
                                                                    @Header("X-Mm-Flags") int flags);

    @DELETE("me/shared-info/{resourceType}/requests/{userId}/accepted")
    Observable<Response<ApiResponse<Void>>> declineAccessToSharedInfo(@Header("X-Authorization") String authorization,
                                                                      @Path("userId") String userId,
                                                                      @Path("resourceType") String resourceType,
                                                                      @Query("fields") String fields,
                                                                      @Header("X-Mm-Flags") int flags);

    @PUT("users/{userId}/shared-info/{resourceType}/request")
    Observable<Response<ApiResponse<Void>>> askAccessToSharedInfo(@Header("X-Authorization") String authorization,
                                                                  @Path("userId") String userId,
                                                                  @Path("resourceType") String resourceType,
                                                                  @Query("fields") String fields,
                                                                  @Header("X-Mm-Flags") int flags);

    @GET("users/{userId}/shared-info-available")
    Observable<Response<ApiResponse<List<SocialChannel>>>> getVerifiedProfileTypes(@Header("X-Authorization") String authorization,
                                                                                   @Path("userId") String userId,
                                                                                   @Query("fields") String fields,
                                                                                   @Header("X-Mm-Flags") int flags);

    @POST("purchases/checkout/android")
    Observable<Response<ApiResponse<Void>>> purchase(@Header("X-Authorization") String authorization,
                                                      @Body PurchaseReceipt purchaseReceipt);

    @POST("me/confirmation_email")
    Observable<Response<ApiResponse<Boolean>>> sendConfirmationEmail(@Header("X-Authorization") String authorization);

    @FormUrlEncoded
    @POST("me/confirmation_email")
    Observable<Response<ApiResponse<Boolean>>> confirmEmail(@Header("X-Authorization") String apiOauthHeaderName, @Field("code") String code);

    class VoteResult {

        /**
         * Public field filled by name from matchProfile; it stays null when the reply has no such
         * key.
         */
        @SerializedName("matchProfile")
        public MaskedProfile matchProfile;
    }
}
