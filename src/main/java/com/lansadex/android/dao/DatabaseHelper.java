/*
 * Defines the SQLite schema of the local store, kept in app.db at schema version 6, and builds or
 * migrates it through SQLiteOpenHelper's callbacks. The table definitions are string constants
 * shared by onCreate, which builds a fresh database, and onUpgrade, which brings an older file
 * forward step by step. onCreate creates the base tables and then adds later columns with the same
 * ALTER TABLE statements the migrations run, except that session_number defaults to 1 there rather
 * than 0. Tables point at user(id) and at each other through REFERENCES clauses.
 */
package com.lansadex.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper compares this 6 with the version stored in the file to choose between
        // onCreate and onUpgrade. Raising it to 7 would call onUpgrade with oldVersion 6, which
        // the switch sends to default, where nothing runs.
        super(context, "app.db", null, 6);

    }

    /**
     * Linked-account data for a user. user_id refers to the text user.id, not the _id row key.
     * basic_password and dirty are integers defaulting to 0, and SQLite fills timestamp at insert
     * time.
     */
    static final String
            CREATE_ACCOUNTS_TABLE =
            "CREATE TABLE accounts("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "user_id TEXT NOT NULL REFERENCES user(id),"
                    + "facebook TEXT ,"
                    + "twitter TEXT,"
                    + "basic_password INTEGER NOT NULL DEFAULT 0,"
                    + "dirty INTEGER NOT NULL DEFAULT 0,"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP"
                    + ")";

    /**
     * Integer-keyed text values. UNIQUE(k) makes a second insert with the same k fail unless the
     * insert uses a conflict strategy that replaces the row.
     */
    static final String CREATE_REPORT_TABLE = "CREATE TABLE report("
            + "_id INTEGER NOT NULL PRIMARY KEY,"
            + "k INTEGER NOT NULL,"
            + "v TEXT NOT NULL,"
            + "UNIQUE (k)" +
             ")";

    /**
     * Profile fields keyed by a unique text key, which profile_values.profile_field references.
     */
    static final String CREATE_PROFILE_FIELDS_TABLE="CREATE TABLE profile_fields("
            + "_id INTEGER NOT NULL PRIMARY KEY,"
            + "key TEXT NOT NULL,"
            + "title TEXT NOT NULL,"
            + "UNIQUE (key)" +
            ")";


    /**
     * k is unique only within one profile_field. So k=1 may appear under two different fields, but
     * not twice under the same field.
     */
    static final String CREATE_PROFILE_VALUES_TABLE =
            "CREATE TABLE profile_values("
            + "_id INTEGER NOT NULL PRIMARY KEY,"
            + "k INTEGER NOT NULL,"
            + "v TEXT NOT NULL,"
            + "profile_field TEXT NOT NULL REFERENCES profile_fields(key),"
            + "UNIQUE (k,profile_field)" +
            ")";


    /**
     * Integer-keyed labels whose k column is referenced by interests.interests.
     */
    static final String CREATE_INTERESTED_IN_TABLE =
            "CREATE TABLE interested_in("
            + "_id INTEGER NOT NULL PRIMARY KEY,"
            + "k INTEGER NOT NULL,"
            + "v TEXT NOT NULL,"
            + "UNIQUE (k)" +
            ")";


    /**
     * One row per user/entry pair. No UNIQUE constraint exists, so inserting the same pair twice
     * stores two rows.
     */
    static final String CREATE_INTERESTS_TABLE =
            "CREATE TABLE interests("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "interests TEXT NOT NULL REFERENCES interested_in(k),"
                    + "user_id TEXT NOT NULL REFERENCES user(id),"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP" +
            ")";


    /**
     * UNIQUE(user_id, profile_field) allows at most one row per user for each profile field.
     */
    static final String CREATE_ADVANCED_PROFILE_TABLE =
            "CREATE TABLE advanced_profile("
            + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "user_id TEXT NOT NULL REFERENCES user(id),"
            + "profile_field TEXT NOT NULL REFERENCES profile_values(profile_field),"
            + "profile_key TEXT NOT NULL REFERENCES profile_values(profile_key),"
            + "dirty INTEGER NOT NULL DEFAULT 0,"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,"
            + "UNIQUE(user_id,profile_field)" +
            ")";

    /**
     * Configuration values: URLs, text length limits, prices, reward amounts, search and
     * registration bounds, and photo size limits. Every numeric column is NOT NULL with no
     * default, so an insert must supply each one. min_profile_completeness is added later by ALTER
     * TABLE with a default of -1.
     */
    static final String CREATE_APP_META_TABLE =
            "CREATE TABLE app_meta("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "homepage_url TEXT,"
                    + "terms_url TEXT,"
                    + "faq_url TEXT,"
                    + "privacy_url TEXT,"
                    + "support_url TEXT,"
                    + "web_socket_url TEXT,"
                    + "about_url TEXT,"
                    + "user_name_min_length INTEGER NOT NULL,"
                    + "user_name_max_length INTEGER NOT NULL,"
                    + "user_password_min_length INTEGER NOT NULL,"
                    + "user_password_max_length INTEGER NOT NULL,"
                    + "status_message_min_length INTEGER NOT NULL,"
                    + "status_message_max_length INTEGER NOT NULL,"
                    + "chat_message_max_length INTEGER NOT NULL,"
                    + "photo_comment_max_length INTEGER NOT NULL,"
                    + "unlock_visitor_profile_price INTEGER NOT NULL,"
                    + "unlock_play_profile_price INTEGER NOT NULL,"
                    + "unlock_wink_profile_price INTEGER NOT NULL,"
                    + "unlock_follow_profile_price INTEGER NOT NULL,"
                    + "unlock_search_profile_price INTEGER NOT NULL,"
                    + "one_hour_vip_price INTEGER NOT NULL,"
                    + "become_Top_User_Price INTEGER NOT NULL,"
                    + "become_Top_User_Days_Period INTEGER NOT NULL,"
                    + "top_chat_message_price INTEGER NOT NULL,"
                    + "reward_daily_login_amount INTEGER NOT NULL,"
                    + "reward_confirm_email_address_amount INTEGER NOT NULL,"
                    + "reward_verify_profile_amount INTEGER NOT NULL,"
                    + "reward_connect_facebook_amount INTEGER NOT NULL,"
                    + "reward_invite_friends_amount INTEGER NOT NULL,"
                    + "search_min_distance INTEGER NOT NULL,"
                    + "search_max_distance INTEGER NOT NULL,"
                    + "search_min_age INTEGER NOT NULL,"
                    + "search_max_age INTEGER NOT NULL,"
                    + "registration_min_age INTEGER NOT NULL,"
                    + "registration_max_age INTEGER NOT NULL,"
                    + "photo_max_size INTEGER NOT NULL,"
                    + "photo_max_width INTEGER NOT NULL,"
                    + "photo_max_height INTEGER NOT NULL,"
                    + "photo_min_height INTEGER NOT NULL,"
                    + "photo_min_width INTEGER NOT NULL,"
                    + "support_email TEXT"+
            ")";

    /**
     * Users are keyed by the unique text id that the other tables reference, while _id is only the
     * SQLite row key. Flag-like columns are integers defaulting to 0. The session columns,
     * loggedIn, phone and duplicateStatus are added by ALTER TABLE in onCreate and onUpgrade
     * rather than declared here.
     */
    static final String CREATE_USER_TABLE =
            "CREATE TABLE user("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "id TEXT NOT NULL UNIQUE,"
                    + "email TEXT,"
                    + "emailConfirmed INTEGER NOT NULL DEFAULT 0,"
                    + "name TEXT NOT NULL,"
                    + "gender TEXT,"
                    + "birthday INTEGER NOT NULL DEFAULT 0,"
                    + "isDobChanged INTEGER NOT NULL DEFAULT 0,"
                    + "age INTEGER,"
                    + "statusMessage TEXT,"
                    + "online INTEGER NOT NULL DEFAULT 0,"
                    + "lastOnline INTEGER,"
                    + "location TEXT,"
                    + "location_id INTEGER ,"
                    + "channelToken TEXT,"
                    + "isVerified INTEGER NOT NULL DEFAULT 0,"
                    + "isVip INTEGER NOT NULL DEFAULT 0,"
                    + "isTop INTEGER NOT NULL DEFAULT 0,"
                    + "isHot INTEGER NOT NULL DEFAULT 0,"
                    + "creditBalance INTEGER NOT NULL DEFAULT 0,"
                    + "shareUrl TEXT,"
                    + "dirty INTEGER NOT NULL DEFAULT 0,"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP" +
                    ")";

    /**
     * Per-user counters, with at most one row per user_uuid. facebookInvitedCount is added later
     * by ALTER TABLE.
     */
    static final String CREATE_META_TABLE =
            "CREATE TABLE meta("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "user_uuid TEXT NOT NULL REFERENCES user(id),"
                    + "publicPhotoCount INTEGER NOT NULL DEFAULT 0,"
                    + "profileCompleteness INTEGER NOT NULL DEFAULT 0,"
                    + "likeMeCount INTEGER NOT NULL DEFAULT 0,"
                    + "matchesCount INTEGER NOT NULL DEFAULT 0,"
                    + "newVisitorCount INTEGER NOT NULL DEFAULT 0,"
                    + "unreadChatCount INTEGER NOT NULL DEFAULT 0,"
                    + "unreadMessageCount INTEGER NOT NULL DEFAULT 0,"
                    + "newFollowersCount INTEGER NOT NULL DEFAULT 0,"
                    + "newWinkersCount INTEGER NOT NULL DEFAULT 0,"
                    + "dirty INTEGER NOT NULL DEFAULT 0,"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,"
                    + "UNIQUE(user_uuid)" +
                    ")";

    /**
     * Integer settings, one row per user_uuid. Every column besides the key and timestamp is NOT
     * NULL with default 0, so an insert naming only user_uuid yields all zeros.
     */
    static final String CREATE_SETTINGS_TABLE =
            "CREATE TABLE settings("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "user_uuid TEXT NOT NULL REFERENCES user(id),"
                    + "profile_options_present INTEGER NOT NULL DEFAULT 0,"
                    + "locationTracking INTEGER NOT NULL DEFAULT 0,"
                    + "highlightedProfile INTEGER NOT NULL DEFAULT 0,"
                    + "ghostMode INTEGER NOT NULL DEFAULT 0,"
                    + "hideLocation INTEGER NOT NULL DEFAULT 0,"
                    + "notifications_settings_present INTEGER NOT NULL DEFAULT 0,"
                    + "pushFrequency INTEGER NOT NULL DEFAULT 0,"
                    + "sounds INTEGER NOT NULL DEFAULT 0,"
                    + "pushVibration INTEGER NOT NULL DEFAULT 0,"
                    + "chat INTEGER NOT NULL DEFAULT 0,"
                    + "visitors INTEGER NOT NULL DEFAULT 0,"
                    + "followers INTEGER NOT NULL DEFAULT 0,"
                    + "match INTEGER NOT NULL DEFAULT 0,"
                    + "likedYou INTEGER NOT NULL DEFAULT 0,"
                    + "friends INTEGER NOT NULL DEFAULT 0,"
                    + "gifts INTEGER NOT NULL DEFAULT 0,"
                    + "chat_blocker_present INTEGER NOT NULL DEFAULT 0,"
                    + "blockMembersWithoutPhoto INTEGER NOT NULL DEFAULT 0,"
                    + "blockFirstMessageTooShort INTEGER NOT NULL DEFAULT 0,"
                    + "blockNotVerified INTEGER NOT NULL DEFAULT 0,"
                    + "blockFrequentlyBlocked INTEGER NOT NULL DEFAULT 0,"
                    + "blockDoNotMatchFilter INTEGER NOT NULL DEFAULT 0,"
                    + "blockNonVip INTEGER NOT NULL DEFAULT 0,"
                    + "dirty INTEGER NOT NULL DEFAULT 0,"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,"
                    + "UNIQUE(user_uuid)" +
                    ")";

    /**
     * One filter row per user. The looking-for text and the age bounds may be null.
     */
    static final String CREATE_FILTER_TABLE =
            "CREATE TABLE filter("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "user_id TEXT NOT NULL REFERENCES user(id),"
                    + "lookingFor TEXT,"
                    + "whoAreLookingFor TEXT,"
                    + "ageFrom INTEGER,"
                    + "ageTo INTEGER,"
                    + "dirty INTEGER NOT NULL DEFAULT 0,"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,"
                    + "UNIQUE(user_id)" +
                    ")";

    /**
     * id is UNIQUE on its own, so a given photo id can belong to only one user.
     */
    static final String CREATE_PHOTO_TABLE =
            "CREATE TABLE photo("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "id TEXT NOT NULL UNIQUE,"
                    + "user_id TEXT NOT NULL REFERENCES user(id),"
                    + "shareUrl TEXT,"
                    + "title TEXT,"
                    + "isMain INTEGER NOT NULL DEFAULT 0,"
                    + "isPrivate INTEGER NOT NULL DEFAULT 0,"
                    + "dirty INTEGER NOT NULL DEFAULT 0,"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,"
                    + "UNIQUE(id,user_id)" +
                    ")";

    /**
     * Many thumbnails per photo. Only the pair (id, photo_id) must be unique, so the same
     * thumbnail id may repeat under different photos.
     */
    static final String CREATE_THUMBNAIL_TABLE =
            "CREATE TABLE thumbnail("
                    + "_id INTEGER NOT NULL PRIMARY KEY,"
                    + "id TEXT NOT NULL,"
                    + "photo_id INTEGER NOT NULL REFERENCES photo(id),"
                    + "url TEXT NOT NULL,"
                    + "width INTEGER,"
                    + "height INTEGER,"
                    + "dirty INTEGER NOT NULL DEFAULT 0,"
                    + "timestamp DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,"
                    + "UNIQUE(id,photo_id)" +
                    ")";



    @Override
    public void onCreate(SQLiteDatabase database) {
        if (!database.isReadOnly()) {
            database.execSQL("PRAGMA foreign_keys=ON;");
        }


        // Create table for users.
        database.execSQL(CREATE_USER_TABLE);
        // Create table for the search filter.
        database.execSQL(CREATE_FILTER_TABLE);
        // Create table for Metadata
        database.execSQL(CREATE_META_TABLE);
        // Create table for advanced profile.
        database.execSQL(CREATE_ADVANCED_PROFILE_TABLE);
        // Create settings table.
        database.execSQL(CREATE_SETTINGS_TABLE);
        // Create table for Photo.
        database.execSQL(CREATE_PHOTO_TABLE);
        // Create table for Thumbnails.
        database.execSQL(CREATE_THUMBNAIL_TABLE);
        // SQLite accepts ADD COLUMN on a NOT NULL column only when it has a non-null default,
        // which is why each of these columns carries one.
        database.execSQL("ALTER TABLE user  ADD COLUMN session_number INTEGER NOT NULL DEFAULT '1'");
        database.execSQL("ALTER TABLE user ADD COLUMN session_source INTEGER NOT NULL DEFAULT 0");

        // ADD COLUMN cannot take CURRENT_TIMESTAMP as a default, so the creation moment is
        // formatted as yyyy-MM-dd HH:mm:ss and spliced into the SQL. Every row that gives no value
        // then gets this one fixed time, not its own insert time.
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date());

        database.execSQL("ALTER TABLE user ADD COLUMN session_timestamp DATETIME NOT NULL DEFAULT '" + timestamp + "'");
        database.execSQL("ALTER TABLE user ADD COLUMN loggedIn INTEGER NOT NULL DEFAULT 0 ");
        // Tables introduced after the original set. interests follows interested_in, and
        // profile_values follows profile_fields, the tables each of them references.
        database.execSQL(CREATE_APP_META_TABLE);
        database.execSQL(CREATE_INTERESTED_IN_TABLE);
        database.execSQL(CREATE_INTERESTS_TABLE);
        database.execSQL(CREATE_PROFILE_FIELDS_TABLE);
        database.execSQL(CREATE_PROFILE_VALUES_TABLE);
        database.execSQL(CREATE_ACCOUNTS_TABLE);
        database.execSQL(CREATE_REPORT_TABLE);
        // The same statements that onUpgrade runs in cases 2 through 5.
        database.execSQL("ALTER TABLE meta ADD COLUMN facebookInvitedCount INTEGER NOT NULL DEFAULT 0 ");
        database.execSQL("ALTER TABLE app_meta ADD COLUMN min_profile_completeness INTEGER NOT NULL DEFAULT -1 ");
        database.execSQL("ALTER TABLE user  ADD COLUMN phone TEXT ");
        database.execSQL("ALTER TABLE user ADD COLUMN duplicateStatus INTEGER");

    }

    /**
     * SQLiteOpenHelper calls this when the stored version is below 6. The switch is entered at
     * oldVersion: for example, oldVersion 3 lands on case 3, runs the case 4 statements and then
     * case 5, and breaks. newVersion is consulted only in case 2.
     */
    @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases fall through so that an old database receives every later migration.
        switch (oldVersion) {
            // A version 1 file gets the login and session columns, rebuilt interests and
            // advanced_profile tables, and every table added later. Here session_number defaults
            // to 0, whereas onCreate gives 1.
            case 1:
                db.execSQL("ALTER TABLE user ADD COLUMN loggedIn INTEGER NOT NULL DEFAULT 0 ");
                db.execSQL("ALTER TABLE user  ADD COLUMN session_number INTEGER NOT NULL DEFAULT '0'");
                db.execSQL("ALTER TABLE user ADD COLUMN session_source INTEGER NOT NULL DEFAULT 0");
                // As in onCreate, the default is fixed to the moment this migration runs, because
                // ADD COLUMN rejects CURRENT_TIMESTAMP.
                db.execSQL("ALTER TABLE user ADD COLUMN session_timestamp DATETIME NOT NULL DEFAULT '"+
                        new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                .format(new Date())+"'");
                // Dropping first lets the CREATE statements below run without a table-exists error
                // and replaces the old layouts. Any rows in these two tables are discarded.
                db.execSQL("DROP TABLE IF EXISTS  interests");
                db.execSQL("DROP TABLE IF EXISTS  advanced_profile");
                db.execSQL(CREATE_ADVANCED_PROFILE_TABLE);
                db.execSQL(CREATE_APP_META_TABLE);
                db.execSQL(CREATE_INTERESTED_IN_TABLE);
                db.execSQL(CREATE_INTERESTS_TABLE);
                db.execSQL(CREATE_PROFILE_FIELDS_TABLE);
                db.execSQL(CREATE_PROFILE_VALUES_TABLE);
                db.execSQL(CREATE_ACCOUNTS_TABLE);
                db.execSQL(CREATE_REPORT_TABLE);
            case 2:
                // An upgrade whose target is 4 skips this column. Any other target, such as 2 to
                // 6, adds it.
                if (newVersion != 4){
                    db.execSQL("ALTER TABLE meta ADD COLUMN facebookInvitedCount INTEGER NOT NULL DEFAULT 0 ");
                }
            // Case 3 has no statements of its own and runs case 4's.
            case 3:
            case 4:
                db.execSQL("ALTER TABLE app_meta ADD COLUMN min_profile_completeness INTEGER NOT NULL DEFAULT -1 ");
                db.execSQL("ALTER TABLE user  ADD COLUMN phone TEXT ");
            case 5:
                // Last migration step. The break keeps control from reaching default.
                db.execSQL("ALTER TABLE user ADD COLUMN duplicateStatus INTEGER");
                break;
            // Version 6 and any value not listed need no change.
            default:
                break;
        }
    }

}
