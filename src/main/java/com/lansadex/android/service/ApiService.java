/*
 * Declares the app's remote API surface as a single interface of calls that each return an RxJava
 * Observable or Single, so callers subscribe to results or errors instead of blocking. Most calls
 * take the Android Account they act for. Paged listings come back as Page values keyed by
 * IndexPageable, and the nested ApiResponsePageMapper is the conversion that turns a raw
 * ApiResponse holding a list into such a Page. Implementations decide the threading, and what the
 * int flags arguments change.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.ApiResponse;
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
import com.lansadex.android.model.PageImpl;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.model.UserReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public interface ApiService extends RxServiceHelpers {

    Observable<AdvancedProfile> getAdvancedProfile(Account account, String userId);

    Observable<AdvancedProfile> updateAdvancedProfile(Account account, AdvancedProfile entity);

    /**
     * Returns a Single, so the subscriber gets exactly one Boolean or an error. Unlike most calls
     * here, it takes no Account argument.
     */
    Single<Boolean> changePassword(String oldPassword, String newPassword, int flags);

    Single<Boolean> setVisibility(Account account, String newVisibility, int flags);

    Observable<Void> linkSocialChannel(Account account, String channelType, SocialChannel channel, int flags);

    Observable<Void> unlinkSocialChannel(Account account, String channelType, SocialChannel channel, int flags);

    Observable<List<com.lansadex.android.model.SocialChannel>> getSocialChannels(Account account, String userId, String channelType, int flags);


    Single<Boolean> checkStatus(Account account, int flags);

    Observable<MaskedProfile> getProfileSummary(Account account, String userId);

    Observable<MaskedProfile> getPublicProfile(Account account, String userId);

    Observable<MaskedProfile> getMaskedProfile(Account account, User user);

    Observable<Product.Meta> getProductMeta(Account account, String userId);

    Observable<Purchase> verifyPurchase(Account account, Purchase purchase, Product product);

    Observable<List<MaskedProfile>> getMatches(Account account, String userId);

    Observable<ApiResponse<MaskedProfile>> loadProfileDetails(Account account, String userId);

    Observable<com.google.common.base.Optional<UserReport>> getUserReport(Account account, String haveReportedId, String userId);

    Observable<ApiResponse<Boolean>> blockUser(Account account, String haveBlockedUserId);

    Observable<Pair<MaskedProfile,List<FlashMessage>>> getProfileWithFlashMessages(Account account, String userId, boolean send);

    /**
     * Callers ask for the next page by passing the IndexPageable carried in the previous Page back
     * in as pageable.
     */
    Observable<Page<MaskedProfile,IndexPageable>> getFavoriteProfiles(Account account, IndexPageable pageable);

    Single<ApiResponse<Feed>> postFeed(Account account, String body, String feed, int flags);

    Single<ApiResponse<UserPhotoConfirmationCode>> uploadPhoto(Account account, Uri uri, int flags);

    Observable<ApiResponse<UserPhotoConfirmationCode>> requestPhotoConfirmation(Account account, String reportedId,int flags);

    Single<MaskedProfile> fetchProfile(Account account, String profileId);

    Single<Page<Photo, IndexPageable>> getPhotos(Account account, String userId, IndexPageable indexPageable, String confirmationStatus, int flags);

    Single<Photo> addPhoto(Account account, String url, String title, String comment, int flags);

    /**
     * A Page of Feed keyed by IndexPageable is exactly what ApiResponsePageMapper<Feed> produces,
     * so an implementation can map a raw list response straight into this return type.
     */
    Observable<Page<Feed,IndexPageable>> getFeedPage(Account account, IndexPageable indexPageable);

    Observable<ApiResponse<Boolean>> updateSetting(Account account, String key, boolean value);

    Single<Page<Message,IndexPageable>> getMessages(Account account, String userId, IndexPageable indexPageable, String accountId, int flags);

    Single<Page<Chat,IndexPageable>> getChats(Account account, IndexPageable pageable, String accountId, int flags);

    Single<Chat> createChat(Account account, String accountId, String query, int flags);

    Observable<List<BasicStringItem>> getTags(Account account, String type);

    Single<ApiResponse<EmailServiceClient>> getEmailServiceClient(Account account, int flags);

    Single<Boolean> enableNotifications(Account account, String enable, int flags);

    Observable<Map<String,String>> getSettings(Account account);

    /**
     * This overload takes a Location and is the only method that declares throws ApiError, so a
     * failure may surface when the call is made rather than only as an error on the returned
     * stream.
     */
    Observable<Page<MaskedProfile,IndexPageable>> getNearbyProfiles(Location location, IndexPageable p) throws ApiError;

    /**
     * The signed-in member's nearby list at the given coordinates (both null when no location is
     * known yet).
     */
    Observable<Page<MaskedProfile,IndexPageable>> getNearbyProfiles(Account account, IndexPageable page, String latitude, String longitude);

    Observable<Page<MaskedProfile,IndexPageable>> searchProfiles(Account account, IndexPageable request, String query);

    Observable<Page<MaskedProfile,IndexPageable>> searchProfilesByQuery(Account account, IndexPageable indexPageable, String username, String password);

    Single<Boolean> addSocialPhoto(Account account, OAuthAccount importedAccount, String importedUrl, CropArea cropArea, int flags);

    Observable<Boolean> verifyCredentials(String username, String password);

    Observable<Boolean> checkAvailability(final String username);

    Observable<List<Address>> geocodeLocation(String locationName, Location location);

    Observable<UserReport> submitReport(Account account, UserReport report);



    /**
     * As a member of an interface this class is implicitly public and static, so it needs no
     * enclosing instance and can be created anywhere with new ApiResponsePageMapper<T>(). For
     * example, Observable<ApiResponse<List<Feed>>>.map(new ApiResponsePageMapper<Feed>()) yields
     * Observable<Page<Feed,IndexPageable>>. It keeps no state, so one instance can be reused
     * across streams.
     */
    static class ApiResponsePageMapper<T> implements Func1<ApiResponse<List<T>>, Page<T,IndexPageable>> {

        @Override
        public Page<T,IndexPageable> call(ApiResponse<List<T>> result) {
            // When the response carries no result, this falls back to a new empty list, so the
            // Page always gets a list and an empty reply reads as an empty page. Java evaluates
            // the argument to or eagerly, so the empty ArrayList is allocated on every call, even
            // when a result is present.
            List<T> content = result.getResult().or(new ArrayList<>());
            // The cursor for the following page is passed on unchanged from the response, so
            // paging continues only as far as the server reports.
            IndexPageable nextPageRequest = result.getNextPageRequest();
            // The whole response is handed to PageImpl along with the extracted list and cursor,
            // which keeps its other data reachable from the Page.
            return new PageImpl<T,IndexPageable>(result,content,nextPageRequest);
        }
    }
}
