/*
 * Value type holding one int, the duplicate level, built through the generated
 * AutoParcelGson_DuplicateStatus class.
 */
package com.lansadex.android.model;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class DuplicateStatus {

    protected DuplicateStatus() {}

    public abstract int duplicateLevel();


    public static DuplicateStatus create(int level) {
        return DuplicateStatus.builder().duplicateLevel(level).build();
    }

    public static Builder builder() {
        // Presets the level to 1, so a build() without duplicateLevel yields 1; create sets its
        // own level over that default.
        return new AutoParcelGson_DuplicateStatus.Builder().duplicateLevel(1);
    }

    public static abstract class Builder {
        public abstract DuplicateStatus build();
        public abstract Builder duplicateLevel(int val);

    }
}
