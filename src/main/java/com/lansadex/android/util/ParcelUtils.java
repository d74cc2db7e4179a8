/*
 * Parcel helpers for nullable enums and Booleans; each read must be called in the same order as
 * its matching write.
 */
package com.lansadex.android.util;

import android.os.Parcel;

public class ParcelUtils {
    public static <T extends Enum<T>> void writeEnum(Parcel dest, Enum<T> value) {
        if (value == null) {
            // Null is written as an empty string, which readEnum turns back into null; an enum
            // constant name can never be empty, so the two cannot clash.
            dest.writeString("");
        } else {
            dest.writeString(value.name());
        }
    }

    public static <T extends Enum<T>> T readEnum(final Parcel parcel, Class<T> enumClass) {
        final String name = parcel.readString();
        if ("".equals(name)) {
            return null;
        } else {
            // valueOf throws IllegalArgumentException if the name is not a constant of enumClass.
            return Enum.valueOf(enumClass, name);
        }
    }

    public static void writeBoolean(final Parcel parcel, Boolean value) {
        // Writes a presence byte, then the value byte only when non-null: null is 0, true is 1,1
        // and false is 1,0, and readBoolean reads them in that order.
        parcel.writeByte((byte)(value == null ? 0 : 1));
        if (value != null) parcel.writeByte((byte)(value ? 1 : 0));
    }

    public static Boolean readBoolean(final Parcel parcel) {
        if (parcel.readByte() == 1) {
            return parcel.readByte() == 1 ? true : false;
        } else return null;
    }
}
