/*
 * Stores the app-wide configuration, the profile field definitions with their choices, and the
 * interest list, none of them tied to a user. Every save is an upsert through
 * BaseDao.insertOrUpdate, so saving the same data again overwrites rows instead of adding more.
 * saveConfig flattens Config's public fields into one ContentValues, and mapConfig reads them back
 * field for field through the same column constants. A column added on one side must therefore be
 * added on the other and to Config.COLUMNS. getConfig emits at subscription and again after writes
 * to the config table.
 */
package com.lansadex.android.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.AppMeta.Config;
import com.lansadex.android.model.BasicStringItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Keeps the app's configuration from GET meta in its one row of app_meta, and its profile fields
 * and interests.
 */
public class RemoteDaoImpl extends BaseDao implements AppMetaDao {

    @Override
    public long saveConfig(Config config) {
        // Each save writes every Config field, so the stored row mirrors the last Config in full.
        ContentValues values = new ContentValues();
        // The seven URL strings, where a null field is stored as NULL.
        values.put(Config.HOMEPAGE_URL, config.homepageUrl);
        values.put(Config.FAQ_URL, config.faqUrl);
        values.put(Config.TERMS_URL, config.termsUrl);
        values.put(Config.PRIVACY_URL, config.privacyUrl);
        values.put(Config.SUPPORT_URL, config.supportUrl);
        values.put(Config.WEB_SOCKET_URL, config.webSocketUrl);
        values.put(Config.ABOUT_URL, config.aboutUrl);
        // Length limits for the user name, password, status message, chat message and photo
        // comment, stored as given.
        values.put(Config.USER_NAME_MIN_LENGTH, config.userNameMinLength);
        values.put(Config.USER_NAME_MAX_LENGTH, config.userNameMaxLength);
        values.put(Config.USER_PASSWORD_MIN_LENGTH, config.userPasswordMinLength);
        values.put(Config.USER_PASSWORD_MAX_LENGTH, config.userPasswordMaxLength);
        values.put(Config.STATUS_MESSAGE_MIN_LENGTH, config.statusMessageMinLength);
        values.put(Config.STATUS_MESSAGE_MAX_LENGTH, config.statusMessageMaxLength);
        values.put(Config.CHAT_MESSAGE_MAX_LENGTH, config.chatMessageMaxLength);
        values.put(Config.PHOTO_COMMENT_MAX_LENGTH, config.photoCommentMaxLength);
        // Prices for unlocking profiles, an hour of VIP, top-user status and a top chat message;
        // mapConfig reads each back with getInt.
        values.put(Config.UNLOCK_VISITOR_PROFILE_PRICE, config.unlockVisitorProfilePrice);
        values.put(Config.UNLOCK_PLAY_PROFILE_PRICE, config.unlockPlayProfilePrice);
        values.put(Config.UNLOCK_WINK_PROFILE_PRICE, config.unlockWinkProfilePrice);
        // The constant and the field are worded differently here, but mapConfig pairs them the
        // same way, so the value round-trips.
        values.put(Config.UNLOCK_FOLLOW_PROFILE_PRICE, config.unlockFollowerProfilePrice);
        values.put(Config.UNLOCK_SEARCH_PROFILE_PRICE, config.unlockSearchProfilePrice);
        values.put(Config.ONE_HOUR_VIP_PRICE, config.oneHourVipPrice);
        values.put(Config.BECOME_TOP_USER_PRICE, config.becomeTopUserPrice);
        values.put(Config.BECOME_TOP_USER_DAYS_PERIOD, config.becomeTopUserDaysPeriod);
        values.put(Config.TOP_CHAT_MESSAGE_PRICE, config.topChatMessagePrice);
        // Reward amounts, each paired with the same constant on read.
        values.put(Config.REWARD_DAILY_LOGIN_AMOUNT, config.rewardDailyLoginAmount);
        values.put(Config.REWARD_CONFIRM_EMAIL_ADDRESS_AMOUNT, config.rewardConfirmEmailAddressAmount);
        values.put(Config.REWARD_VERIFY_PROFILE_AMOUNT, config.rewardVerifyProfileAmount);
        values.put(Config.REWARD_CONNECT_FACEBOOK_AMOUNT, config.rewardConnectToFacebookAmount);
        values.put(Config.REWARD_INVITE_FRIENDS_AMOUNT, config.rewardInviteFacebookFriendsAmount);
        // Search distance and age bounds, followed by the registration age bounds.
        values.put(Config.SEARCH_MIN_DISTANCE, config.searchMinDistance);
        values.put(Config.SEARCH_MAX_DISTANCE, config.searchMaxDistance);
        values.put(Config.SEARCH_MIN_AGE, config.searchMinAge);
        values.put(Config.SEARCH_MAX_AGE, config.searchMaxAge);
        values.put(Config.REGITRATION_MIN_AGE, config.registrationMinAge);
        values.put(Config.REGITRATION_MAX_AGE, config.registrationMaxAge);
        // Photo size and dimension limits.
        values.put(Config.PHOTO_MAX_SIZE, config.photoMaxSize);
        values.put(Config.PHOTO_MAX_WIDTH, config.photoMaxWidth);
        values.put(Config.PHOTO_MAX_HEIGHT, config.photoMaxHeight);
        values.put(Config.PHOTO_MIN_WIDTH, config.photoMinWidth);
        values.put(Config.PHOTO_MIN_HEIGHT, config.photoMinHeight);
        // The only string among the trailing fields; mapConfig reads it back with getString.
        values.put(Config.SUPPORT_EMAIL, config.supportEmail);
        // All the values go into the single update or insert below.
        values.put(Config.MIN_PROFILE_COMPLETENESS, config.minProfileCompleteness);
        // One row only: the first save inserts it, later ones overwrite it.
        return insertOrUpdate(Config.TABLE, values, null, null);
    }

    /**
     * Keeps the app's profile fields and their choices in profile_fields and profile_values, which
     * UserStore.loadAdvancedProfile joins a user's stored answers with.
     */
    @Override
    public void saveAdvancedFields(List<AdvancedProfile.ProfileField> fields) {
        // Each field is upserted by its name as key, then each of its choices by choice key and
        // field name together.
        for (AdvancedProfile.ProfileField field : fields) {
            ContentValues values = new ContentValues();
            values.put(AdvancedProfile.ProfileField.KEY, field.getName());
            values.put(AdvancedProfile.ProfileField.TITLE, field.getTitle());
            // Keyed on the name alone, so a field saved again keeps one row holding the latest
            // title.
            insertOrUpdate(AppMeta.TABLE_PROFILE_FIELDS, values, "key=?", new String[]{field.getName()});
            // A field whose values are absent gets an empty list here, so only its own row is
            // written.
            for (BasicStringItem value : field.getValues().or(new ArrayList<BasicStringItem>())) {
                ContentValues choice = new ContentValues();
                choice.put(BasicStringItem.K, value.getKey());
                choice.put(BasicStringItem.V, value.getValue());
                choice.put(AdvancedProfile.PROFILE_FIELD, field.getName());
                // Example: choice key 2 under field a and choice key 2 under field b are two rows,
                // and saving key 2 under a again updates only the first. A choice missing from a
                // later save keeps its earlier row.
                insertOrUpdate(AppMeta.TABLE_PROFILE_VALUES, choice, "k=? AND profile_field=?",
                        new String[]{Integer.toString(value.getKey()), field.getName()});
            }
        }
    }

    /** Keeps the app's interests in interested_in, which UserStore.loadFilter joins a user's with. */
    @Override
    public void saveInterests(List<BasicStringItem> interests) {
        // Upserted by key, so an interest missing from this list keeps any row stored for it
        // before.
        for (BasicStringItem interest : interests) {
            ContentValues values = new ContentValues();
            values.put(BasicStringItem.K, interest.getKey());
            values.put(BasicStringItem.V, interest.getValue());
            // The int key is compared through its decimal string, so 7 is matched as "7".
            insertOrUpdate(AppMeta.TABLE_INTERESTED_IN, values, "k=?", new String[]{Integer.toString(interest.getKey())});
        }
    }

    @Override
    public Observable<com.google.common.base.Optional<Config>> getConfig() {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(Config.TABLE);
        // Selects Config.COLUMNS with a limit of "1", matching the single row saveConfig keeps.
        String query = queryBuilder.buildQuery(Config.COLUMNS, null, null, null, null, "1");
        // Takes no selection arguments; the query emits at subscription and after each write to
        // the config table.
        return getDatabase().createQuery(Config.TABLE, query, new String[0]).map(RemoteDaoImpl::mapConfig);
    }

    static com.google.common.base.Optional<Config> mapConfig(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor = query.run();
        try {
            // An empty table falls through to absent once the cursor is closed.
            if (cursor.moveToNext()) {
                Config config = new Config();
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing
                // from the result, so every name read here must be in Config.COLUMNS.
                config.homepageUrl = cursor.getString(cursor.getColumnIndexOrThrow(Config.HOMEPAGE_URL));
                config.faqUrl = cursor.getString(cursor.getColumnIndexOrThrow(Config.FAQ_URL));
                config.termsUrl = cursor.getString(cursor.getColumnIndexOrThrow(Config.TERMS_URL));
                config.privacyUrl = cursor.getString(cursor.getColumnIndexOrThrow(Config.PRIVACY_URL));
                config.supportUrl = cursor.getString(cursor.getColumnIndexOrThrow(Config.SUPPORT_URL));
                config.webSocketUrl = cursor.getString(cursor.getColumnIndexOrThrow(Config.WEB_SOCKET_URL));
                config.aboutUrl = cursor.getString(cursor.getColumnIndexOrThrow(Config.ABOUT_URL));
                // Lengths, prices, rewards, bounds and photo limits are read with getInt, in the
                // same order saveConfig wrote them.
                config.userNameMinLength = cursor.getInt(cursor.getColumnIndexOrThrow(Config.USER_NAME_MIN_LENGTH));
                config.userNameMaxLength = cursor.getInt(cursor.getColumnIndexOrThrow(Config.USER_NAME_MAX_LENGTH));
                config.userPasswordMinLength = cursor.getInt(cursor.getColumnIndexOrThrow(Config.USER_PASSWORD_MIN_LENGTH));
                config.userPasswordMaxLength = cursor.getInt(cursor.getColumnIndexOrThrow(Config.USER_PASSWORD_MAX_LENGTH));
                config.statusMessageMinLength = cursor.getInt(cursor.getColumnIndexOrThrow(Config.STATUS_MESSAGE_MIN_LENGTH));
                config.statusMessageMaxLength = cursor.getInt(cursor.getColumnIndexOrThrow(Config.STATUS_MESSAGE_MAX_LENGTH));
                config.chatMessageMaxLength = cursor.getInt(cursor.getColumnIndexOrThrow(Config.CHAT_MESSAGE_MAX_LENGTH));
                config.photoCommentMaxLength = cursor.getInt(cursor.getColumnIndexOrThrow(Config.PHOTO_COMMENT_MAX_LENGTH));
                config.unlockVisitorProfilePrice = cursor.getInt(cursor.getColumnIndexOrThrow(Config.UNLOCK_VISITOR_PROFILE_PRICE));
                config.unlockPlayProfilePrice = cursor.getInt(cursor.getColumnIndexOrThrow(Config.UNLOCK_PLAY_PROFILE_PRICE));
                config.unlockWinkProfilePrice = cursor.getInt(cursor.getColumnIndexOrThrow(Config.UNLOCK_WINK_PROFILE_PRICE));
                config.unlockFollowerProfilePrice = cursor.getInt(cursor.getColumnIndexOrThrow(Config.UNLOCK_FOLLOW_PROFILE_PRICE));
                config.unlockSearchProfilePrice = cursor.getInt(cursor.getColumnIndexOrThrow(Config.UNLOCK_SEARCH_PROFILE_PRICE));
                config.oneHourVipPrice = cursor.getInt(cursor.getColumnIndexOrThrow(Config.ONE_HOUR_VIP_PRICE));
                config.becomeTopUserPrice = cursor.getInt(cursor.getColumnIndexOrThrow(Config.BECOME_TOP_USER_PRICE));
                config.becomeTopUserDaysPeriod = cursor.getInt(cursor.getColumnIndexOrThrow(Config.BECOME_TOP_USER_DAYS_PERIOD));
                config.topChatMessagePrice = cursor.getInt(cursor.getColumnIndexOrThrow(Config.TOP_CHAT_MESSAGE_PRICE));
                config.rewardDailyLoginAmount = cursor.getInt(cursor.getColumnIndexOrThrow(Config.REWARD_DAILY_LOGIN_AMOUNT));
                config.rewardConfirmEmailAddressAmount = cursor.getInt(cursor.getColumnIndexOrThrow(Config.REWARD_CONFIRM_EMAIL_ADDRESS_AMOUNT));
                config.rewardVerifyProfileAmount = cursor.getInt(cursor.getColumnIndexOrThrow(Config.REWARD_VERIFY_PROFILE_AMOUNT));
                config.rewardConnectToFacebookAmount = cursor.getInt(cursor.getColumnIndexOrThrow(Config.REWARD_CONNECT_FACEBOOK_AMOUNT));
                config.rewardInviteFacebookFriendsAmount = cursor.getInt(cursor.getColumnIndexOrThrow(Config.REWARD_INVITE_FRIENDS_AMOUNT));
                config.searchMinDistance = cursor.getInt(cursor.getColumnIndexOrThrow(Config.SEARCH_MIN_DISTANCE));
                config.searchMaxDistance = cursor.getInt(cursor.getColumnIndexOrThrow(Config.SEARCH_MAX_DISTANCE));
                config.searchMinAge = cursor.getInt(cursor.getColumnIndexOrThrow(Config.SEARCH_MIN_AGE));
                config.searchMaxAge = cursor.getInt(cursor.getColumnIndexOrThrow(Config.SEARCH_MAX_AGE));
                config.registrationMinAge = cursor.getInt(cursor.getColumnIndexOrThrow(Config.REGITRATION_MIN_AGE));
                config.registrationMaxAge = cursor.getInt(cursor.getColumnIndexOrThrow(Config.REGITRATION_MAX_AGE));
                config.photoMaxSize = cursor.getInt(cursor.getColumnIndexOrThrow(Config.PHOTO_MAX_SIZE));
                config.photoMaxWidth = cursor.getInt(cursor.getColumnIndexOrThrow(Config.PHOTO_MAX_WIDTH));
                config.photoMaxHeight = cursor.getInt(cursor.getColumnIndexOrThrow(Config.PHOTO_MAX_HEIGHT));
                config.photoMinWidth = cursor.getInt(cursor.getColumnIndexOrThrow(Config.PHOTO_MIN_WIDTH));
                config.photoMinHeight = cursor.getInt(cursor.getColumnIndexOrThrow(Config.PHOTO_MIN_HEIGHT));
                // supportEmail is the one string outside the URL group.
                config.supportEmail = cursor.getString(cursor.getColumnIndexOrThrow(Config.SUPPORT_EMAIL));
                config.minProfileCompleteness = cursor.getInt(cursor.getColumnIndexOrThrow(Config.MIN_PROFILE_COMPLETENESS));
                // Returns from inside try, so finally closes the cursor before the Optional
                // reaches the subscriber.
                return com.google.common.base.Optional.of(config);
            }
        } finally {
            // Runs on both the found path and the empty path.
            cursor.close();
        }
        return com.google.common.base.Optional.absent();
    }
}
