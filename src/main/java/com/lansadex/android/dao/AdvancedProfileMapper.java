/*
 * Runs the query and builds one AdvancedProfile, adding a ProfileField for each row with its key
 * and title. When column k has a value, the field also gets a BasicStringItem of k and v. Unlike
 * AccountsMapper it never returns absent: zero rows give a present, empty profile. The cursor is
 * closed in a finally block.
 */
package com.lansadex.android.dao;

import android.database.Cursor;

import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.BasicStringItem;

import rx.functions.Func1;

/**
 * Maps the advanced_profile join (field key and title, chosen value k and v) to one
 * AdvancedProfile, a field a row.
 */
public class AdvancedProfileMapper implements Func1<com.squareup.sqlbrite.SqlBrite.Query, com.google.common.base.Optional<AdvancedProfile>> {
    public static final AdvancedProfileMapper INSTANCE = new AdvancedProfileMapper();

    protected AdvancedProfileMapper() {
    }

    @Override
    public com.google.common.base.Optional<AdvancedProfile> call(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor = query.run();
        try {
            AdvancedProfile profile = new AdvancedProfile();
            while (cursor.moveToNext()) {
                AdvancedProfile.ProfileField field = new AdvancedProfile.ProfileField();
                field.setKey(CursorHelper.readString(cursor, AdvancedProfile.ProfileField.KEY));
                field.setTitle(CursorHelper.readString(cursor, AdvancedProfile.ProfileField.TITLE));
                // Column v is read only when k has a value; otherwise the field gets no value.
                if (CursorHelper.hasValue(cursor, BasicStringItem.K)) {
                    field.setValue(new BasicStringItem(CursorHelper.readInteger(cursor, BasicStringItem.K),
                            CursorHelper.readString(cursor, BasicStringItem.V)));
                }
                // Fields are added through put in cursor order.
                profile.put(field);
            }
            // Returned even when the loop ran zero times.
            return com.google.common.base.Optional.of(profile);
        } finally {
            cursor.close();
        }
    }
}
