/*
 * Maps the first row of a user query into a User wrapped in Optional, or returns Optional.absent
 * when the query yields no rows. Each column is copied only when CursorHelper.hasValue reports it,
 * so other columns leave whatever the User constructor set. The stored encodings mirror
 * UserStore.saveUser: dates as epoch milliseconds, online and duplicate status as integers, the
 * location split into location_id and location, and the timestamp as formatted text. INSTANCE is
 * the mapper UserStore.loadUser passes to map, and call casts its argument to a Query and
 * delegates to mapUser.
 */
package com.lansadex.android.dao;

import android.database.Cursor;
import android.location.Address;

import com.lansadex.android.model.DuplicateStatus;
import com.lansadex.android.model.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Func1;

public class UserMapper implements Func1 {
    public static final UserMapper INSTANCE;

    /**
     * Only the first row is read and any further rows are ignored. The finally block closes the
     * cursor before either return value leaves the method.
     */
    public com.google.common.base.Optional<User> mapUser(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor;
        cursor = query.run();
        try {
            if (cursor.moveToNext()) {
                User user = new User();
                if (CursorHelper.hasValue(cursor, "id")) {
                    user.setId(CursorHelper.readString(cursor, "id"));
                }
                if (CursorHelper.hasValue(cursor, "emailConfirmed")) {
                    user.setEmailConfirmed(CursorHelper.readBoolean(cursor, "emailConfirmed"));
                }
                if (CursorHelper.hasValue(cursor, "email")) {
                    user.setEmail(CursorHelper.readString(cursor, "email"));
                }
                if (CursorHelper.hasValue(cursor, "name")) {
                    user.setName(CursorHelper.readString(cursor, "name"));
                }
                if (CursorHelper.hasValue(cursor, "gender")) {
                    user.setGender(CursorHelper.readString(cursor, "gender"));
                }
                if (CursorHelper.hasValue(cursor, "birthday")) {
                    // birthday holds milliseconds since the epoch, written by saveUser from
                    // Date.getTime.
                    user.setBirthDate(new Date(CursorHelper.readLong(cursor, "birthday").longValue()));
                }
                if (CursorHelper.hasValue(cursor, "isDobChanged")) {
                    user.setIsDobChanged(CursorHelper.readBoolean(cursor, "isDobChanged"));
                }
                if (CursorHelper.hasValue(cursor, "age")) {
                    user.setAge(CursorHelper.readInteger(cursor, "age"));
                }
                if (CursorHelper.hasValue(cursor, "statusMessage")) {
                    user.setStatusMessage(CursorHelper.readString(cursor, "statusMessage"));
                }
                if (CursorHelper.hasValue(cursor, "online")) {
                    // The stored integer is the id that saveUser wrote, which is Offline's id when
                    // the user had no online status. find turns it back into the enum.
                    user.setOnlineStatus(User.OnlineStatus.find(
                            CursorHelper.readInteger(cursor, "online")));
                }
                if (CursorHelper.hasValue(cursor, "lastOnline")) {
                    user.setLastOnline(new Date(CursorHelper.readLong(cursor, "lastOnline").longValue()));
                }
                if (CursorHelper.hasValue(cursor, "channelToken")) {
                    user.setChannelToken(CursorHelper.readString(cursor, "channelToken"));
                }
                if (CursorHelper.hasValue(cursor, "isVerified")) {
                    user.setIsVerified(CursorHelper.readBoolean(cursor, "isVerified"));
                }
                if (CursorHelper.hasValue(cursor, "isVip")) {
                    user.setIsVip(CursorHelper.readBoolean(cursor, "isVip"));
                }
                if (CursorHelper.hasValue(cursor, "isTop")) {
                    user.setIsTop(CursorHelper.readBoolean(cursor, "isTop"));
                }
                if (CursorHelper.hasValue(cursor, "isHot")) {
                    user.setIsHot(CursorHelper.readBoolean(cursor, "isHot"));
                }
                if (CursorHelper.hasValue(cursor, "creditBalance")) {
                    user.setCreditBalance(CursorHelper.readInteger(cursor, "creditBalance"));
                }
                if (CursorHelper.hasValue(cursor, "shareUrl")) {
                    user.setShareUrl(CursorHelper.readString(cursor, "shareUrl"));
                }
                if (CursorHelper.hasValue(cursor, "loggedIn")) {
                    user.setLoggedIn(CursorHelper.readBoolean(cursor, "loggedIn"));
                }
                if (CursorHelper.hasValue(cursor, "dirty")) {
                    user.setDirty(CursorHelper.readBoolean(cursor, "dirty"));
                }
                if (CursorHelper.hasValue(cursor, "duplicateStatus")) {
                    // saveUser stores duplicateLevel(), or NULL when there is no status. The NULL
                    // case depends on what hasValue reports for it, and the field keeps its
                    // default when this branch is skipped.
                    user.setDuplicateStatus(DuplicateStatus.create(
                            CursorHelper.readInteger(cursor, "duplicateStatus")));
                }
                if (CursorHelper.hasValue(cursor, "timestamp")) {
                    Date date = null;
                    try {
                        // A new SimpleDateFormat is built on each call. Text that fails to parse
                        // is replaced by the current time.
                        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(
                                CursorHelper.readString(cursor, "timestamp"));
                    } catch (ParseException e) {
                        date = new Date();
                    }
                    user.seTimestamp(date);
                }
                if (CursorHelper.hasValue(cursor, "location_id")) {
                    // Only the URL and country name fields of the Address are used, to carry
                    // location_id and location. All other Address fields stay unset.
                    Address address = new Address(Locale.getDefault());
                    address.setUrl(CursorHelper.readString(cursor, "location_id"));
                    address.setCountryName(CursorHelper.readString(cursor, "location"));
                    user.setLocation(address);
                }
                if (CursorHelper.hasValue(cursor, "phone")) {
                    user.setPhone(CursorHelper.readString(cursor, "phone"));
                }
                return com.google.common.base.Optional.of(user);
            }
        } finally {
            cursor.close();
        }
        return com.google.common.base.Optional.absent();
    }

    /**
     * Casting to Query throws ClassCastException if map is ever fed any other type.
     */
    public Object call(Object obj) {
        return mapUser((com.squareup.sqlbrite.SqlBrite.Query) obj);
    }

    static {
        INSTANCE = new UserMapper();
    }
}
