/*
 * Stores a user's profile, counters, search filter, interests, advanced profile fields, linked
 * accounts and session in SQLite tables, and reads them back as Observables. Most saves build
 * ContentValues and pass them to insertOrUpdate with a where clause on the user id, adding the
 * field or interest key for per-item tables. updateLoggedIn and saveSession instead update columns
 * on an existing user row. Each load builds a SELECT with SQLiteQueryBuilder, binds the user id to
 * its single ? placeholder, runs it through createQuery and maps each emitted Query through a
 * mapper singleton. The column names written here must match the names those mappers read.
 */
package com.lansadex.android.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteQueryBuilder;
import android.location.Address;

import com.lansadex.android.model.Accounts;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.DuplicateStatus;
import com.lansadex.android.model.Session;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class UserStore extends BaseDao implements CacheDao {
    public UserStore() {
    }

    @Override
    public long saveUser(User user) {
        ContentValues values = new ContentValues();
        String id = user.getId();
        values.put("id", id);
        values.put("emailConfirmed", Boolean.valueOf(user.isEmailConfirmed()));
        values.put("email", (String) (user.getEmail().isPresent() ? user.getEmail().get() : null));
        // A null name is stored as a run of spaces rather than as NULL.
        values.put("name", user.getName()!=null?user.getName():"     ");
        // getGender() must not return null here, because its id is read directly.
        values.put("gender", user.getGender().id);
        // Dates are stored as epoch milliseconds, and UserMapper rebuilds them with new
        // Date(long).
        values.put("birthday", user.getBirthDate().isPresent() ? Long.valueOf(user.getBirthDate().get().getTime()) : null);
        values.put("isDobChanged", user.isDobChanged());
        values.put("age", user.getAge());
        values.put("statusMessage", (String) user.getStatusMessage().orNull());
        // An absent online status is stored as Offline's id, so every saved row carries an online
        // value.
        values.put("online", user.getOnlineStatus().or(User.OnlineStatus.Offline).id);
        values.put("lastOnline", (user.getLastOnline()).isPresent() ? Long.valueOf(((Date) (user.getLastOnline()).get()).getTime()) : null);
        values.put("channelToken", (String) user.getChannelToken().orNull());
        values.put("isVerified", user.isVerified());
        values.put("isVip", user.isVip());
        values.put("isTop", user.isTop());
        values.put("isHot", user.isHot());
        values.put("dirty", user.isDirty());
        values.put("phone", user.getPhone());
        DuplicateStatus status = user.getDuplicateStatus();
        // NULL marks no duplicate status. Otherwise the level is stored, and UserMapper turns it
        // back into a status with DuplicateStatus.create.
        values.put("duplicateStatus", status == null ? null : status.duplicateLevel());
        values.put("creditBalance", user.getCreditBalance());
        values.put("shareUrl", (String) user.getShareUrl().orNull());
        com.google.common.base.Optional<Address> location = user.getLocation();
        // The Address is flattened to its country name and URL. UserMapper rebuilds an Address
        // from these two columns.
        values.put("location", location.isPresent() ? location.get().getCountryName() : null);
        values.put("location_id", location.isPresent() ? location.get().getUrl() : null);
        // The timestamp is always the time of this save, in the yyyy-MM-dd HH:mm:ss pattern that
        // the mappers parse.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        values.put("timestamp", dateFormat.format(new Date()));
        return insertOrUpdate("user", values, "id=?", new String[]{id});
    }

    @Override
    public boolean updateLoggedIn(boolean loggedIn, String userId) {
        ContentValues values = new ContentValues();
        values.put("loggedIn", Boolean.valueOf(loggedIn));
        return getDatabase().update("user", values, "id=?", new String[]{
                userId
        }) > 0L;
    }

    @Override
    public long saveMeta(User.Meta meta, String userId) {
        ContentValues values = new ContentValues();
        values.put("publicPhotoCount", meta.getPublicPhotoCount());
        values.put("profileCompleteness", meta.getProfileCompleteness());
        values.put("matchesCount", meta.getMatchesCount());
        values.put("likeMeCount", meta.getLikeMeCount());
        values.put("newVisitorCount", meta.getNewVisitorsCount());
        values.put("unreadChatCount", meta.getUnreadChatsCount());
        values.put("unreadMessageCount", meta.getUnreadMessagesCount());
        values.put("newFollowersCount", meta.getNewFollowersCount());
        values.put("newWinkersCount", meta.getNewWinkersCount());
        values.put("user_uuid", userId);
        values.put("facebookInvitedCount", meta.getFacebookInvitedCount());
        return insertOrUpdate("meta", values, "user_uuid=?", new String[]{userId});
    }

    @Override
    public long saveAdvancedProfile(String userId, List<AdvancedProfile.ProfileField> fields) {
        for (AdvancedProfile.ProfileField field : fields) {
            ContentValues values = new ContentValues();
            values.put("user_id", userId);
            String name = field.getName();
            com.google.common.base.Optional<BasicStringItem> value = field.getValue();
            // When value.isPresent() is false, profile_key is left out of values and this call does not
            // write it. loadAdvancedProfile inner-joins on profile_key, so a field whose stored
            // key matches no profile_values row is not returned.
            if (value.isPresent()) {
                values.put("profile_key", Integer.valueOf(value.get().getKey()));
            }
            values.put("profile_field", name);
            insertOrUpdate("advanced_profile", values, "user_id=? AND profile_field =?", new String[]{userId, name});
        }

        return 0L;
    }

    @Override
    public long deleteAdvancedProfile(String userId) {
        return getDatabase().delete("advanced_profile", "user_id=?", new String[]{userId});
    }

    @Override
    public long saveInterest(String userId, BasicStringItem interest) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("interests", interest.getKey());
        return insertOrUpdate("interests", values, "user_id=? AND interests =?", new String[]{userId, Integer.toString(interest.getKey())});
    }

    @Override
    public long deleteInterests(String userId) {
        return getDatabase().delete("interests", "user_id=?", new String[]{userId});
    }

    @Override
    public long saveFilter(UserFilter filter, String userId) {
        String lookingFor = filter.getLookingFor().isPresent() ? filter.getLookingFor().get().id : null;
        String whoAreLookingFor = filter.getWhoAreLookingFor().isPresent() ? filter.getWhoAreLookingFor().get().id : null;
        Integer ageTo = filter.getAgeTo();
        Integer ageFrom = filter.getAgeFrom();
        ContentValues values = new ContentValues();
        values.put("lookingFor", lookingFor);
        values.put("whoAreLookingFor", whoAreLookingFor);
        values.put("ageFrom", ageFrom);
        values.put("ageTo", ageTo);
        values.put("user_id", userId);
        values.put("dirty", Boolean.valueOf(filter.isDirty()));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        values.put("timestamp", dateFormat.format(new Date()));
        return insertOrUpdate("filter", values, "user_id=?", new String[]{userId});
    }

    @Override
    public long saveAccounts(String userId, Accounts accounts) {
        ContentValues values = new ContentValues();
        values.put("facebook", (String) accounts.getFacebook().orNull());
        values.put("twitter", (String) accounts.getTwitter().orNull());
        values.put("user_id", userId);
        // basic_password is written only when a basic account is present. Otherwise that column is
        // left out of this write.
        if (accounts.getBasic().isPresent()) values.put("basic_password", accounts.getBasic().get().hasPassword());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        values.put("timestamp", dateFormat.format(new Date()));
        return insertOrUpdate("accounts", values, "user_id=?", new String[]{userId});
    }

    @Override
    public Observable<com.google.common.base.Optional<User>> loadUser(String userId) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("user");
        queryBuilder.appendWhere("id=?");
        String query = queryBuilder.buildQuery(User.COLUMNS, null, null, null, null, null);
        // sqlbrite's createQuery emits once on subscribe, and again whenever the named user table
        // is reported as changed.
        return getDatabase().createQuery("user", query, new String[]{userId}).map(UserMapper.INSTANCE);
    }

    @Override
    public Observable<com.google.common.base.Optional<User.Meta>> loadMeta(String userId) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("meta");
        queryBuilder.appendWhere("user_uuid=?");
        String query = queryBuilder.buildQuery(User.Meta.COLUMNS, null, null, null, null, null);
        return getDatabase().createQuery("meta", query, new String[]{userId}).map(UserMetaMapper.INSTANCE);
    }

    @Override
    public Observable<com.google.common.base.Optional<UserFilter>> loadFilter(String userId) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("filter LEFT OUTER JOIN interests ON (filter.user_id=interests.user_id) LEFT OUTER JOIN interested_in ON (interested_in.k=interests.interests)");
        List images = new ArrayList();
        String itemColumns[] = BasicStringItem.COLUMNS;
        int itemCount = itemColumns.length;
        // Each column is prefixed with its table name because three tables are joined. The
        // interested_in columns come first, then the filter columns.
        for (int i = 0; i < itemCount; i++) {
            String column = itemColumns[i];
            images.add("interested_in." + column);
        }

        String columns[] = UserFilter.COLUMNS;
        int filterCount = columns.length;
        for (int i = 0; i < filterCount; i++) {
            String column = columns[i];
            images.add("filter." + column);
        }

        // The placeholder is bound to userId through the selection arguments passed to
        // createQuery.
        queryBuilder.appendWhere("filter.user_id=?");
        String query = queryBuilder.buildQuery((String[]) images.toArray(new String[images.size()]), null, null, null, null, null);
        return getDatabase().createQuery("filter", query, new String[]{userId}).map(UserFilterMapper.INSTANCE);
    }

    @Override
    public Observable<com.google.common.base.Optional<Accounts>> loadAccounts(String userId) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("accounts");
        queryBuilder.appendWhere("user_id=?");
        String query = queryBuilder.buildQuery(Accounts.COLUMNS, null, null, null, null, null);
        return getDatabase().createQuery("accounts", query, new String[]{userId}).map(AccountsMapper.INSTANCE);
    }

    @Override
    public Observable<com.google.common.base.Optional<AdvancedProfile>> loadAdvancedProfile(String userId) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("advanced_profile INNER JOIN profile_values ON (advanced_profile.profile_field=profile_values.profile_field AND advanced_profile.profile_key=profile_values.k)INNER JOIN profile_fields ON (profile_values.profile_field=profile_fields.key)");
        List images = new ArrayList();
        String fieldColumns[] = AdvancedProfile.ProfileField.COLUMNS;
        int fieldCount = fieldColumns.length;
        for (int i = 0; i < fieldCount; i++) {
            String column = fieldColumns[i];
            // The projection takes the profile_fields columns first, then the profile_values
            // columns, each prefixed by its table.
            images.add("profile_fields." + column);
        }

        String columns[] = BasicStringItem.COLUMNS;
        int valueCount = columns.length;
        for (int i = 0; i < valueCount; i++) {
            String column = columns[i];
            images.add("profile_values." + column);
        }

        builder.appendWhere("advanced_profile.user_id=?");
        String query = builder.buildQuery((String[]) images.toArray(new String[images.size()]), null, null, null, null, null);
        return getDatabase().createQuery("advanced_profile", query, new String[]{userId}).map(AdvancedProfileMapper.INSTANCE);
    }

    @Override
    public long saveSession(Session session, String userId) {
        ContentValues values = new ContentValues();
        values.put("session_number", session.getNumber());
        values.put("session_source", session.getSource().ordinal());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Unlike the other saved timestamps, this one comes from the session and not from the
        // current time.
        values.put("session_timestamp", dateFormat.format(session.getTimeStamp()));
        return getDatabase().update("user", values, "id=?", new String[]{userId});
    }

    @Override
    public Observable<Session> loadSession(String userId) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("user");
        queryBuilder.appendWhere("id=?");
        String columns[] = {
                "session_number", "session_source", "session_timestamp"
        };
        String query = queryBuilder.buildQuery(columns, null, null, null, null, null);
        return getDatabase().createQuery("user", query, new String[]{userId}).map(SessionMapper.INSTANCE);
    }

}
