/*
 * Saves and loads one settings row per user, keyed by the user_uuid column, through the
 * BriteDatabase set on BaseDao. saveSettings flattens three optional parts (profile options,
 * notification settings and chat blocker settings) into one ContentValues, writing a present flag
 * for each part. mapSettings rebuilds only the parts whose flag is set. getSettings wraps that
 * mapping in a query that emits again whenever the settings table is written through the same
 * database, and insertSettings is just another name for saveSettings.
 */
package com.lansadex.android.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

import com.lansadex.android.model.ChatBlockerSettings;
import com.lansadex.android.model.NotificationsSettings;
import com.lansadex.android.model.ProfileOptions;
import com.lansadex.android.model.Settings;

import rx.Observable;

/**
 * Settings in the settings table. Each part is stored with its "present" flag, so a part the
 * server did not send comes back absent rather than as defaults.
 */
public class PreferencesDaoImpl extends BaseDao implements SettingsDao {

    @Override
    public long saveSettings(Settings settings, String userId) {
        ContentValues values = new ContentValues();
        // The user id goes into the row too, so a row created by insert is found by the upsert's
        // where clause on later saves.
        values.put(Settings.USER_UUID, userId);
        ProfileOptions options = settings.getProfileOptions();
        // The flag is written whether or not the part is present, and mapSettings reads it to
        // decide whether to rebuild this part.
        values.put(ProfileOptions.PRESENT, options != null);
        // When the part is null its columns are left out of the values. On an existing row they
        // therefore keep their old contents, which the false flag then hides on read.
        if (options != null) {
            values.put(ProfileOptions.LOCATION_TRACKING, options.isLocationTrackingOn());
            values.put(ProfileOptions.HIGHLIGHTED_PROFILE, options.isHighlightedProfileOn());
            values.put(ProfileOptions.GHOST_MODE, options.isGhostModeOn());
            values.put(ProfileOptions.HIDE_LOCATION, options.isHideLocationOn());
        }
        NotificationsSettings notifications = settings.getNotificationsSettings();
        values.put(NotificationsSettings.PRESENT, notifications != null);
        if (notifications != null) {
            // Stored as the frequency's int id, which mapSettings turns back into a PushFrequency
            // with PushFrequency.find.
            values.put(NotificationsSettings.PUSH_FREQUENCY, notifications.getPushFrequency().id);
            values.put(NotificationsSettings.SOUNDS, notifications.areNotificationsSoundsOn());
            values.put(NotificationsSettings.PUSH_VIBRATION, notifications.isPushVibrationOn());
            values.put(NotificationsSettings.CHAT, notifications.isNotificationsChatsOn());
            values.put(NotificationsSettings.VISITORS, notifications.isNotificationsVisitorsOn());
            values.put(NotificationsSettings.FOLLOWERS, notifications.isNotificationsFollowersOn());
            values.put(NotificationsSettings.MATCH, notifications.isNotificationsMatchOn());
            values.put(NotificationsSettings.LIKED_YOU, notifications.isNotificationsLikedYouOn());
            values.put(NotificationsSettings.FRIENDS, notifications.isNotificationsFriendsOn());
            values.put(NotificationsSettings.GIFTS, notifications.isNotificationsGiftsOn());
        }
        ChatBlockerSettings blocker = settings.getChatBlockerSettings();
        // Example: a Settings holding only chat blocker settings saves the profile and
        // notification flags as false, and the six blocker columns with their values.
        values.put(ChatBlockerSettings.PRESENT, blocker != null);
        if (blocker != null) {
            values.put(ChatBlockerSettings.BLOCK_MEMBERS_WITHOUT_PHOTO, blocker.isBlockMembersWithoutPhoto());
            values.put(ChatBlockerSettings.BLOCK_FIRST_MESSAGE_TOO_SHORT, blocker.isBlockFirstMessageTooShort());
            values.put(ChatBlockerSettings.BLOCK_NOT_VERIFIED, blocker.isBlockNotVerified());
            values.put(ChatBlockerSettings.BLOCK_FREQUENTLY_BLOCKED, blocker.isBlockFrequentlyBlocked());
            values.put(ChatBlockerSettings.BLOCK_DO_NOT_MATCH_FILTER, blocker.isBlockDoNotMatchFilter());
            values.put(ChatBlockerSettings.BLOCK_NON_VIP, blocker.isBlockNonVip());
        }
        // Keeps one row per user: it updates by user_uuid, or inserts when the user has no row
        // yet.
        return insertOrUpdate(Settings.TABLE, values, Settings.USER_UUID + "=?", new String[]{userId});
    }

    @Override
    public long insertSettings(Settings settings, String userId) {
        // Performs the same write as saveSettings; there is no separate insert path.
        return saveSettings(settings, userId);
    }

    @Override
    public Observable<com.google.common.base.Optional<Settings>> getSettings(String userId) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(Settings.TABLE);
        // appendWhere adds the condition as given, and createQuery binds its ? to userId.
        queryBuilder.appendWhere(Settings.USER_UUID + "=?");
        // Null columns select every column, which mapSettings needs because it reads all of them
        // by name.
        String query = queryBuilder.buildQuery(null, null, null, null, null, null);
        // Emits on subscription and again after each write to the settings table through this
        // database.
        return getDatabase().createQuery(Settings.TABLE, query, new String[]{userId}).map(PreferencesDaoImpl::mapSettings);
    }

    static com.google.common.base.Optional<Settings> mapSettings(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor = query.run();
        try {
            // When the user has no row, the result is absent, not a Settings with every part null.
            if (!cursor.moveToNext()) {
                return com.google.common.base.Optional.absent();
            }
            Settings settings = new Settings();
            // Each part is rebuilt only when its flag is true; otherwise that part stays as a new
            // Settings leaves it.
            if (CursorHelper.readBoolean(cursor, ProfileOptions.PRESENT)) {
                ProfileOptions options = new ProfileOptions();
                options.setLocationTracking(CursorHelper.readBoolean(cursor, ProfileOptions.LOCATION_TRACKING));
                options.setHighlightedProfile(CursorHelper.readBoolean(cursor, ProfileOptions.HIGHLIGHTED_PROFILE));
                options.setGhostMode(CursorHelper.readBoolean(cursor, ProfileOptions.GHOST_MODE));
                options.setHideLocation(CursorHelper.readBoolean(cursor, ProfileOptions.HIDE_LOCATION));
                settings.setProfileOptions(options);
            }
            if (CursorHelper.readBoolean(cursor, NotificationsSettings.PRESENT)) {
                NotificationsSettings notifications = new NotificationsSettings();
                // find maps the stored id back to its PushFrequency, reversing the .id written in
                // saveSettings.
                notifications.setPushFrequency(NotificationsSettings.PushFrequency.find(
                        CursorHelper.readInteger(cursor, NotificationsSettings.PUSH_FREQUENCY)));
                notifications.setSoundsOn(CursorHelper.readBoolean(cursor, NotificationsSettings.SOUNDS));
                notifications.setPushVibrationOn(CursorHelper.readBoolean(cursor, NotificationsSettings.PUSH_VIBRATION));
                notifications.setNotificationsChatsOn(CursorHelper.readBoolean(cursor, NotificationsSettings.CHAT));
                notifications.setNotificationsVisitorsOn(CursorHelper.readBoolean(cursor, NotificationsSettings.VISITORS));
                notifications.setNotificationsFollowersOn(CursorHelper.readBoolean(cursor, NotificationsSettings.FOLLOWERS));
                notifications.setNotificationsMatchOn(CursorHelper.readBoolean(cursor, NotificationsSettings.MATCH));
                notifications.setNotificationsLikedYouOn(CursorHelper.readBoolean(cursor, NotificationsSettings.LIKED_YOU));
                notifications.setNotificationsFriendsOn(CursorHelper.readBoolean(cursor, NotificationsSettings.FRIENDS));
                notifications.setNotificationsGiftsOn(CursorHelper.readBoolean(cursor, NotificationsSettings.GIFTS));
                settings.setNotificationsSettings(notifications);
            }
            // The parts are independent, so a false flag here does not affect the two parts read
            // above.
            if (CursorHelper.readBoolean(cursor, ChatBlockerSettings.PRESENT)) {
                ChatBlockerSettings blocker = new ChatBlockerSettings();
                blocker.setBlockMembersWithoutPhoto(CursorHelper.readBoolean(cursor, ChatBlockerSettings.BLOCK_MEMBERS_WITHOUT_PHOTO));
                blocker.setBlockFirstMessageTooShort(CursorHelper.readBoolean(cursor, ChatBlockerSettings.BLOCK_FIRST_MESSAGE_TOO_SHORT));
                blocker.setBlockNotVerified(CursorHelper.readBoolean(cursor, ChatBlockerSettings.BLOCK_NOT_VERIFIED));
                blocker.setBlockFrequentlyBlocked(CursorHelper.readBoolean(cursor, ChatBlockerSettings.BLOCK_FREQUENTLY_BLOCKED));
                blocker.setBlockDoNotMatchFilter(CursorHelper.readBoolean(cursor, ChatBlockerSettings.BLOCK_DO_NOT_MATCH_FILTER));
                blocker.setBlockNonVip(CursorHelper.readBoolean(cursor, ChatBlockerSettings.BLOCK_NON_VIP));
                settings.setChatBlockerSettings(blocker);
            }
            // Only the first row is read, and saveSettings' upsert keeps one row per user_uuid.
            return com.google.common.base.Optional.of(settings);
        } finally {
            // Closed in finally, so the cursor is released even when a read throws.
            cursor.close();
        }
    }
}
