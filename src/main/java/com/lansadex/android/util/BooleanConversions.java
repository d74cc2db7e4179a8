/*
 * Maps nullable Booleans to numeric codes: true is 1, false is 0, and null is -1 in the int and
 * Optional forms.
 */
package com.lansadex.android.util;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

public class BooleanConversions {

    public static int optionalToInt(Optional<Boolean> value) {
       return boolToInt(value.orNull());
    }

    public static int boolToInt(Boolean value) {
        return value != null ? (value ? 1 : 0) : -1;
    }

    public static byte optionalToByte(Optional<Boolean> value) {
        // The cast keeps the codes, so absent becomes byte -1.
        return (byte) optionalToInt(value);
    }

    public static byte boolToByte(Boolean value) {
        // Unlike boolToInt, null is rejected here instead of being mapped to -1.
        return (byte) (Preconditions.checkNotNull(value) ? 1 : 0);
    }

    public static Boolean intToBoolean(int value) {
        // Only 1 reads back as true; 0, -1 and any other value give false, so the -1 null code
        // becomes false, not null.
        if (1 == value) {
            return true;
        } else {
            return false;
        }
    }
}
