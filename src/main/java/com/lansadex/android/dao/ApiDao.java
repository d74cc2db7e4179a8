/*
 * Declares the backend calls as blocking methods, plus a layer of default aliases. Each default
 * calls exactly one abstract method and adds no logic of its own, so an implementation only has to
 * supply the abstract ones. Calls take an Account, a raw auth token, or nothing for public data. A
 * trailing boolean reportErrors or int operation or flags argument is handed on to the call.
 */
package com.lansadex.android.dao;

import android.accounts.Account;
import android.location.Address;
import android.location.Location;
import android.net.Uri;

import com.lansadex.android.exception.ApiError;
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
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.PurchaseReceipt;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserPhotoConfirmationCode;
import com.lansadex.android.model.UserReport;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The backend's calls, blocking: each returns the response body or throws. ApiDaoImpl runs them
 * over ApiAdapter.
 */
public interface ApiDao {

    /**
     * Two getMe overloads: this one is keyed by an Account and takes reportErrors, the next by a
     * raw auth token with no reportErrors.
     */
    ApiResponse<MaskedProfile> getMe(Account account, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<MaskedProfile> getMe(String authToken, String flags) throws ApiError;
    ApiResponse<MaskedProfile> setMe(Account account, User info, String flags, boolean reportErrors) throws ApiError;
    /**
     * These calls return an Authorization and take no Account: authorize uses a grant type and
     * client credentials, login a username and password, and register a User.
     */
    ApiResponse<Authorization> authorize(String grantType, String clientId, String clientKey) throws ApiError;
    ApiResponse<Authorization> login(String username, String password) throws ApiError;
    /**
     * Account-bound setPassword with the old password; the overload further down takes a code and
     * the new password instead.
     */
    ApiResponse<Boolean> setPassword(Account account, String oldPassword, String newPassword, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> setDevices(Account account, String id, String token, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> deauthorize(Account account, boolean all, boolean reportErrors) throws ApiError;
    ApiResponse<Authorization> register(User user) throws ApiError;
    /**
     * geocode overloads: one Address for a string, or a list of Addresses for a string and a
     * Location.
     */
    ApiResponse<Address> geocode(String string) throws ApiError;
    ApiResponse<List<Address>> geocode(String string, Location location) throws ApiError;
    ApiResponse<AppMeta> getMeta(Account account, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<List<MaskedProfile>> getTopUsers(Account account, IndexPageable pageable, String flags, boolean reportErrors) throws ApiError;
    /**
     * Public variants take no Account: getPublicTopUsers, getAdvancedProfile without an Account,
     * and getPublicNearby.
     */
    ApiResponse<List<MaskedProfile>> getPublicTopUsers(IndexPageable pageable, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> setTopUser(Account account, boolean reportErrors) throws ApiError;
    ApiResponse<AdvancedProfile> getAdvancedProfile(Account account, String userId, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<AdvancedProfile> getAdvancedProfile(String userId, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<AdvancedProfile> setAdvancedProfile(Account account, AdvancedProfile profile, boolean reportErrors) throws ApiError;
    ApiResponse<List<MaskedProfile>> getRateGamePlayers(Account account, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<MaskedProfile> getUser(Account account, String userId, String flags, boolean reportErrors) throws ApiError;
    /**
     * Photo confirmation and photo reads take an int operation in place of the boolean
     * reportErrors.
     */
    ApiResponse<UserPhotoConfirmationCode> getPhotoConfirmation(Account account, String flags, int operation) throws ApiError;
    ApiResponse<Photo> uploadPhoto(Account account, Photo photo, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> addPhoto(Account account, OAuthAccount oAuth, String flags, CropArea cropArea, int operation) throws ApiError;
    ApiResponse<UserPhotoConfirmationCode> addConfirmationPhoto(Account account, Uri uri, String flags, int operation) throws ApiError;
    ApiResponse<Boolean> setSocialAccounts(Account account, List<OAuthAccount> oAuths, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<Void> deleteChat(Account account, String chatId, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> deleteAccount(Account account, Integer reason, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> deletePhoto(Account account, String photoId, boolean reportErrors) throws ApiError;
    ApiResponse<Photo> getPhoto(Account account, String photoId, String userId, String flags, int operation) throws ApiError;
    ApiResponse<List<Photo>> getPhotos(Account account, String userId, IndexPageable page, String flags, int operation) throws ApiError;
    ApiResponse<Boolean> deleteVisitor(Account account, String visitorId, boolean reportErrors) throws ApiError;
    ApiResponse<Void> follow(Account account, String userId, String flags, boolean reportErrors) throws ApiError;
    /**
     * The default resetPassword(code, newPassword) below overloads this one; the argument count
     * decides which runs.
     */
    ApiResponse<Boolean> resetPassword(String email) throws ApiError;
    ApiResponse<Boolean> setChatsRead(Account account, boolean reportErrors) throws ApiError;
    /**
     * The only abstract call declared void, so readChat and updateTimestamp return nothing either.
     */
    void setChatRead(Account account, String id, Date readAt, boolean reportErrors) throws ApiError;
    ApiResponse<Chat> getChat(Account account, String userId, String flags, int operation) throws ApiError;
    ApiResponse<List<Message>> getMessages(Account account, String userId, IndexPageable page, String flags, int operation) throws ApiError;
    ApiResponse<UserReport> reportUser(Account account, UserReport report, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> sendFeedback(Account account, int rating, String message, boolean reportErrors) throws ApiError;
    ApiResponse<UserReport> getReportUser(Account account, String userId, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> sendConfirmationEmail(Account account, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> setPassword(String code, String newPassword) throws ApiError;
    ApiResponse<Boolean> unblockUser(Account account, String userId, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> unfollowUser(Account account, String userId, boolean reportErrors) throws ApiError;
    /**
     * Here reason is a boxed Integer; the int aliases below box their argument.
     */
    ApiResponse<MaskedProfile> unlockUser(Account account, String userId, Integer reason, boolean reportErrors) throws ApiError;
    ApiResponse<Photo> setPhoto(Account account, Photo photo, boolean reportErrors) throws ApiError;
    ApiResponse<MaskedProfile> visit(Account account, String userId, boolean reportErrors) throws ApiError;
    ApiResponse<Message> sendMessage(Account account, String userId, Message message, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<Void> purchase(Account account, PurchaseReceipt receipt, boolean reportErrors) throws ApiError;
    ApiResponse<Product.Meta> getProductMeta(Account account, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<MaskedProfile> vote(Account account, String id, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<Authorization> refreshAuthorization(String refreshToken) throws ApiError;
    ApiResponse<Boolean> addContacts(Account account, List<Contact> contacts, boolean reportErrors) throws ApiError;
    ApiResponse<List<Product>> getProducts(Account account, String store, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<Boolean> confirmEmail(Account account, String token, boolean reportErrors) throws ApiError;
    ApiResponse<List<Feed>> getNewsFeed(Account account, IndexPageable page, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<List<MaskedProfile>> getProfiles(Account account, IndexPageable page, String search, String flags, boolean reportErrors) throws ApiError;
    /**
     * Latitude and longitude travel as strings, not numbers.
     */
    ApiResponse<List<MaskedProfile>> getNearby(Account account, String latitude, String longitude, IndexPageable page, String flags, boolean reportErrors) throws ApiError;
    ApiResponse<List<MaskedProfile>> getPublicNearby(String latitude, String longitude, IndexPageable page, String flags) throws ApiError;
    ApiResponse<Map<String, String>> getInviteData(Account account, boolean reportErrors) throws ApiError;
    /**
     * Takes a raw auth token and an int flags rather than an Account and reportErrors.
     */
    ApiResponse<Boolean> setNotificationState(String authToken, String state, int flags) throws ApiError;
    /**
     * These three declare no throws ApiError, unlike every other abstract call, so their aliases
     * declare none either.
     */
    ApiResponse<List<SocialChannel>> getVerifiedProfileTypes(Account account, String userId, String expand, int flags);
    ApiResponse<Void> askAccessToSharedInfo(Account account, String expand, String userId, String type, int flags);
    ApiResponse<Void> getSharedInfoAccessMessage(Account account, String expand, String userId, String type, int flags);
    ApiResponse<Feed> likePost(Account account, String userId, String flags, int operation) throws ApiError;
    ApiResponse<EmailServiceClient> inviteEmailClients(Account account, int operation) throws ApiError;
    ApiResponse<List<Chat>> getChats(Account account, IndexPageable page, String flags, int operation) throws ApiError;


    // The names the services and actions call these calls by.

    default ApiResponse<MaskedProfile> getProfile(Account account, String flags, boolean reportErrors) throws ApiError {
        // getProfile and loadProfile both call the Account form of getMe and differ only in name.
        return getMe(account, flags, reportErrors);
    }

    default ApiResponse<MaskedProfile> loadProfile(Account account, String flags, boolean reportErrors) throws ApiError {
        return getMe(account, flags, reportErrors);
    }

    default ApiResponse<MaskedProfile> loadProfileByToken(String authToken, String flags) throws ApiError {
        // Token-based getMe; no reportErrors value is passed.
        return getMe(authToken, flags);
    }

    default ApiResponse<MaskedProfile> loadProfileByUser(Account account, User info, String flags, boolean reportErrors) throws ApiError {
        // Sends info through setMe, exactly as saveProfile and updateProfile do.
        return setMe(account, info, flags, reportErrors);
    }

    default ApiResponse<MaskedProfile> saveProfile(Account account, User info, String flags, boolean reportErrors) throws ApiError {
        return setMe(account, info, flags, reportErrors);
    }

    default ApiResponse<MaskedProfile> updateProfile(Account account, User info, String flags, boolean reportErrors) throws ApiError {
        return setMe(account, info, flags, reportErrors);
    }

    default ApiResponse<Authorization> authorizeOAuth(String grantType, String clientId, String clientKey) throws ApiError {
        // Three Strings reach the abstract authorize; the two-String overload below goes to login.
        return authorize(grantType, clientId, clientKey);
    }

    default ApiResponse<Authorization> authorize(String username, String password) throws ApiError {
        // Overloads authorize by arity: with two Strings this runs login(username, password).
        return login(username, password);
    }

    default ApiResponse<Boolean> resetPassword(String code, String newPassword) throws ApiError {
        // The same call as checkCredentials below.
        return setPassword(code, newPassword);
    }

    default ApiResponse<Authorization> signUp(User user) throws ApiError {
        return register(user);
    }

    default ApiResponse<Boolean> changePassword(Account account, String oldPassword, String newPassword, boolean reportErrors) throws ApiError {
        // Forwards to the Account-bound setPassword that also takes the old password.
        return setPassword(account, oldPassword, newPassword, reportErrors);
    }

    /** Sets a new password with the code of the reset mail. */
    default ApiResponse<Boolean> checkCredentials(String code, String newPassword) throws ApiError {
        // Identical to the default resetPassword(code, newPassword).
        return setPassword(code, newPassword);
    }

    /** Sends the reset mail to the address. */
    default ApiResponse<Boolean> checkEmailAvailable(String email) throws ApiError {
        // Runs the same call as sendResetPasswordLink.
        return resetPassword(email);
    }

    default ApiResponse<Boolean> sendResetPasswordLink(String email) throws ApiError {
        return resetPassword(email);
    }

    /** Signs the account out, on all devices when all is true. */
    default ApiResponse<Boolean> updateFlag(Account account, boolean all, boolean reportErrors) throws ApiError {
        // all and reportErrors go straight into deauthorize.
        return deauthorize(account, all, reportErrors);
    }

    default ApiResponse<Boolean> connectAccounts(Account account, List<OAuthAccount> oAuths, String flags, boolean reportErrors) throws ApiError {
        // The list of OAuth accounts is passed whole to setSocialAccounts.
        return setSocialAccounts(account, oAuths, flags, reportErrors);
    }

    default ApiResponse<List<Address>> loadAddresses(String string, Location location) throws ApiError {
        // Only the list form of geocode has an alias; geocode(String) is called directly.
        return geocode(string, location);
    }

    default ApiResponse<AppMeta> loadAppMeta(Account account, String flags, boolean reportErrors) throws ApiError {
        return getMeta(account, flags, reportErrors);
    }

    default ApiResponse<List<MaskedProfile>> loadFavoriteProfiles(Account account, IndexPageable pageable, String flags, boolean reportErrors) throws ApiError {
        // Favorite profiles come from getTopUsers; the public alias below needs no Account.
        return getTopUsers(account, pageable, flags, reportErrors);
    }

    default ApiResponse<List<MaskedProfile>> loadPublicFavoriteProfiles(IndexPageable pageable, String flags, boolean reportErrors) throws ApiError {
        return getPublicTopUsers(pageable, flags, reportErrors);
    }

    default ApiResponse<Boolean> becomeTopUser(Account account, boolean reportErrors) throws ApiError {
        return setTopUser(account, reportErrors);
    }

    default ApiResponse<AdvancedProfile> loadAdvancedProfile(Account account, String userId, String flags, boolean reportErrors) throws ApiError {
        // The Account form; loadPublicAdvancedProfile below calls the overload without one.
        return getAdvancedProfile(account, userId, flags, reportErrors);
    }

    default ApiResponse<AdvancedProfile> loadPublicAdvancedProfile(String userId, String flags, boolean reportErrors) throws ApiError {
        return getAdvancedProfile(userId, flags, reportErrors);
    }

    default ApiResponse<AdvancedProfile> saveAdvancedProfile(Account account, AdvancedProfile profile, boolean reportErrors) throws ApiError {
        return setAdvancedProfile(account, profile, reportErrors);
    }

    default ApiResponse<List<MaskedProfile>> loadMatches(Account account, String flags, boolean reportErrors) throws ApiError {
        // Matches are the players returned by getRateGamePlayers.
        return getRateGamePlayers(account, flags, reportErrors);
    }

    /** The rate game's vote, "yes" or "no". */
    default ApiResponse<MaskedProfile> updateProfileFlag(Account account, String id, String vote, boolean reportErrors) throws ApiError {
        // The vote goes into the flags position of vote(account, id, flags, reportErrors); for
        // example updateProfileFlag(a, "42", "yes", true) runs vote(a, "42", "yes", true).
        return vote(account, id, vote, reportErrors);
    }

    default ApiResponse<MaskedProfile> loadProfileSummary(Account account, String userId, String flags, boolean reportErrors) throws ApiError {
        return getUser(account, userId, flags, reportErrors);
    }

    default ApiResponse<MaskedProfile> fetchProfileDetails(Account account, String userId, boolean reportErrors) throws ApiError {
        // fetchProfileDetails and visitProfile both run visit with the same arguments.
        return visit(account, userId, reportErrors);
    }

    default ApiResponse<MaskedProfile> visitProfile(Account account, String userId, boolean reportErrors) throws ApiError {
        return visit(account, userId, reportErrors);
    }

    default ApiResponse<Boolean> deleteProfileVisit(Account account, String visitorId, boolean reportErrors) throws ApiError {
        return deleteVisitor(account, visitorId, reportErrors);
    }

    /** Unlocks a profile through its unlock path. */
    default ApiResponse<MaskedProfile> loadPublicProfile(Account account, String unlockPath, int reason, boolean reportErrors) throws ApiError {
        // The int reason is autoboxed to the Integer unlockUser takes, so it is never null on this
        // path; unlockPath is passed as userId.
        return unlockUser(account, unlockPath, reason, reportErrors);
    }

    default ApiResponse<MaskedProfile> unlockProfile(Account account, String unlockPath, int reason, boolean reportErrors) throws ApiError {
        // Identical to loadPublicProfile.
        return unlockUser(account, unlockPath, reason, reportErrors);
    }

    default ApiResponse<Photo> savePhoto(Account account, Photo photo, boolean reportErrors) throws ApiError {
        // savePhoto goes to uploadPhoto, while updatePhoto below goes to setPhoto; the two reach
        // different calls.
        return uploadPhoto(account, photo, reportErrors);
    }

    default ApiResponse<Photo> updatePhoto(Account account, Photo photo, boolean reportErrors) throws ApiError {
        return setPhoto(account, photo, reportErrors);
    }

    default ApiResponse<UserPhotoConfirmationCode> sendPhoto(Account account, Uri uri, String flags, int operation) throws ApiError {
        // Uploads the confirmation photo by Uri and returns the UserPhotoConfirmationCode
        // response.
        return addConfirmationPhoto(account, uri, flags, operation);
    }

    default ApiResponse<Void> enableProfileSetting(Account account, String userId, String flags, boolean reportErrors) throws ApiError {
        // enableProfileSetting runs follow, and disableProfileSetting below runs unfollowUser.
        return follow(account, userId, flags, reportErrors);
    }

    default ApiResponse<Boolean> disableProfileSetting(Account account, String userId, boolean reportErrors) throws ApiError {
        return unfollowUser(account, userId, reportErrors);
    }

    /** Takes the user off the blacklist. */
    default ApiResponse<Boolean> blockProfile(Account account, String userId, boolean reportErrors) throws ApiError {
        // The only alias of unblockUser.
        return unblockUser(account, userId, reportErrors);
    }

    default ApiResponse<UserReport> sendReport(Account account, UserReport report, boolean reportErrors) throws ApiError {
        return reportUser(account, report, reportErrors);
    }

    default ApiResponse<UserReport> loadUserReport(Account account, String userId, String flags, boolean reportErrors) throws ApiError {
        return getReportUser(account, userId, flags, reportErrors);
    }

    default ApiResponse<Boolean> resendConfirmationEmail(Account account, boolean reportErrors) throws ApiError {
        return sendConfirmationEmail(account, reportErrors);
    }

    default ApiResponse<List<Chat>> loadChats(Account account, IndexPageable page, String flags, int operation) throws ApiError {
        // The chat calls take an int operation, not reportErrors.
        return getChats(account, page, flags, operation);
    }

    default ApiResponse<Chat> openChat(Account account, String userId, String flags, int operation) throws ApiError {
        return getChat(account, userId, flags, operation);
    }

    default ApiResponse<List<Message>> loadMessages(Account account, String userId, IndexPageable page, String flags, int operation) throws ApiError {
        return getMessages(account, userId, page, flags, operation);
    }

    /** Deletes the chat with the user. */
    default ApiResponse<Void> requestNotifications(Account account, String chatId, boolean reportErrors) throws ApiError {
        // chatId goes to deleteChat unchanged, and the response body is Void.
        return deleteChat(account, chatId, reportErrors);
    }

    /** Marks every chat read. */
    default ApiResponse<Boolean> loadStatus(Account account, boolean reportErrors) throws ApiError {
        // The same call as readAllChats.
        return setChatsRead(account, reportErrors);
    }

    default ApiResponse<Boolean> readAllChats(Account account, boolean reportErrors) throws ApiError {
        return setChatsRead(account, reportErrors);
    }

    default void readChat(Account account, String id, Date readAt, boolean reportErrors) throws ApiError {
        // readChat and updateTimestamp both forward to setChatRead.
        setChatRead(account, id, readAt, reportErrors);
    }

    default void updateTimestamp(Account account, String id, Date readAt, boolean reportErrors) throws ApiError {
        setChatRead(account, id, readAt, reportErrors);
    }

    default ApiResponse<List<Feed>> loadFeed(Account account, IndexPageable page, String flags, boolean reportErrors) throws ApiError {
        return getNewsFeed(account, page, flags, reportErrors);
    }

    default ApiResponse<Feed> sendFeed(Account account, String feedId, String flags, int operation) throws ApiError {
        // feedId is passed in likePost's userId position, and the result is the Feed response.
        return likePost(account, feedId, flags, operation);
    }

    default ApiResponse<List<MaskedProfile>> loadProfiles(Account account, IndexPageable page, String search, String flags, boolean reportErrors) throws ApiError {
        // search is passed to getProfiles unchanged.
        return getProfiles(account, page, search, flags, reportErrors);
    }

    default ApiResponse<List<MaskedProfile>> loadProfilesByQuery(Account account, String latitude, String longitude, IndexPageable page, String flags, boolean reportErrors) throws ApiError {
        // Runs the Account form getNearby, with the coordinates as strings.
        return getNearby(account, latitude, longitude, page, flags, reportErrors);
    }

    default ApiResponse<List<MaskedProfile>> loadNearbyProfiles(String latitude, String longitude, IndexPageable page, String flags) throws ApiError {
        // Needs no Account and runs getPublicNearby.
        return getPublicNearby(latitude, longitude, page, flags);
    }

    default ApiResponse<Void> sendPurchaseReceipt(Account account, PurchaseReceipt receipt, boolean reportErrors) throws ApiError {
        return purchase(account, receipt, reportErrors);
    }

    default ApiResponse<Product.Meta> loadProductMeta(Account account, String flags, boolean reportErrors) throws ApiError {
        return getProductMeta(account, flags, reportErrors);
    }

    default ApiResponse<Map<String, String>> loadSettings(Account account, boolean reportErrors) throws ApiError {
        // Returns the string map from getInviteData.
        return getInviteData(account, reportErrors);
    }

    default ApiResponse<EmailServiceClient> loadEmailServiceClient(Account account, int operation) throws ApiError {
        // Runs inviteEmailClients with the operation unchanged.
        return inviteEmailClients(account, operation);
    }

    default ApiResponse<List<SocialChannel>> loadSocialChannels(Account account, String userId, String expand, int flags) {
        // Declares no ApiError, like getVerifiedProfileTypes.
        return getVerifiedProfileTypes(account, userId, expand, flags);
    }

    /** Asks the user for access to their shared info of the type. */
    default ApiResponse<Void> linkChannel(Account account, String userId, String type, String expand, int flags) {
        // The arguments are reordered: linkChannel(a, u, t, e, f) calls askAccessToSharedInfo(a,
        // e, u, t, f), so expand moves ahead of userId.
        return askAccessToSharedInfo(account, expand, userId, type, flags);
    }

    /** The user's request for access to one's shared info of the type. */
    default ApiResponse<Void> unlinkChannel(Account account, String userId, String type, String expand, int flags) {
        // Uses the same reordering as linkChannel, into getSharedInfoAccessMessage.
        return getSharedInfoAccessMessage(account, expand, userId, type, flags);
    }
}
