/*
 * Keeps a user's extended profile as an ordered list of fields. Each field has a key, an optional
 * title, a chosen value and an optional list of values. ProfileField equality and hashing use only
 * the key, so the list acts like an insertion-ordered map: put replaces a field that has the same
 * key in place, and has and get look fields up by key. The copy constructor builds a new
 * ProfileField for each field, so changing the copy's field objects leaves the original's
 * untouched. Both classes can be parcelled; the profile writes its field count before the list,
 * and the reader skips that count.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvancedProfile implements Parcelable {

    public static final String PROFILE_KEY = "profile_key";

    public static final int NO_INFO_KEY = 0;

    public static final String PROFILE_FIELD = "profile_field";

    public static final String TABLE = "advanced_profile";
    public static final String USER_ID = "user_id";

    /**
     * Starts as an empty list so has, get and put work before any data arrives; Gson or setFields
     * may replace it.
     */
    @SerializedName("fields")
    private List<ProfileField> mFields = Lists.newArrayList();

    public AdvancedProfile() {
    }

    public AdvancedProfile(AdvancedProfile other) {
        // A null source throws NullPointerException from checkNotNull before anything is copied.
        for (final ProfileField field : Preconditions.checkNotNull(other).getFields()) {
            this.put(new ProfileField(field));
        }
    }

    protected AdvancedProfile(final Parcel in) {
        this.readFromParcel(in);
    }

    /**
     * Linear scan by key. The null check on name runs inside the loop, so on an empty list a null
     * name returns false instead of throwing.
     */
    public boolean has(final String name) {
        for (final ProfileField field : mFields) {
            if (field.getName().equals(Preconditions.checkNotNull(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * ProfileField.equals compares keys only, so this is true whenever a field with the same key
     * exists, whatever its value.
     */
    public boolean has(final ProfileField field) {
        return mFields.contains(field);
    }

    /**
     * Returns the first field whose key matches, or null when none does.
     */
    public ProfileField get(final String name) {
        for (final ProfileField field : mFields) {
            if (field.getName().equals(Preconditions.checkNotNull(name))) {
                return field;
            }
        }
        return null;
    }

    public void put(final ProfileField field) {
        // indexOf uses key-only equality. For example, putting a field keyed "city" into [name,
        // city, age] swaps the new object into slot 1 and keeps the order, while a field with a
        // new key is appended at the end.
        final int index = this.mFields.indexOf(field);
        if (index != -1) {
            this.mFields.set(index, field);
        } else {
            this.mFields.add(field);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Layout is an int count and then the list; the reader must consume both, in this order.
        parcel.writeInt(this.mFields.size());
        parcel.writeList(this.mFields);
    }

    private void readFromParcel(final Parcel in) {
        // size written ahead of the list; readList does not need it
        in.readInt();
        // A fresh list replaces the one from the field initializer before readList appends to it.
        mFields = Lists.newArrayList();
        in.readList(this.mFields, ProfileField.class.getClassLoader());
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public AdvancedProfile createFromParcel(Parcel parcel) {
            return new AdvancedProfile(parcel);
        }

        @Override
        public AdvancedProfile[] newArray(int i) {
            return new AdvancedProfile[i];
        }
    };

    /**
     * Returns the live list, so a caller that modifies it changes this profile directly.
     */
    public List<ProfileField> getFields() {
        return mFields;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes made on either side are shared.
     */
    public void setFields(final List<ProfileField> mFields) {
        this.mFields = mFields;
    }

    public static class ProfileField implements Parcelable {

        public static final String TABLE = "profile";
        public static final String USER_ID = "user_id";
        public static final String KEY = "key";
        public static final String VALUE = "value";
        public static final String TITLE = "title";

        public static final String[] COLUMNS = new String[]{
                KEY,
                TITLE
        };

        public ProfileField(Parcel parcel) {
            this.readFromParcel(parcel);
        }

        /**
         * Copies key, title and value by reference, and gives mValues a new list when the source
         * has one; the BasicStringItem objects inside it are shared with the source.
         */
        public ProfileField(ProfileField other) {
            final ProfileField field = Preconditions.checkNotNull(other);
            this.mValue = field.mValue;
            this.mKey = field.mKey;
            this.mTitle = field.mTitle;
            final List<BasicStringItem> values = field.mValues;
            if (values != null) {
                this.mValues = Lists.newArrayList(values);
            }
        }

        public ProfileField() {
        }

        @SerializedName(KEY)
        private String mKey;

        @SerializedName(VALUE)
        private BasicStringItem mValue;

        @SerializedName("title")
        private String mTitle;

        @SerializedName("values")
        private List<BasicStringItem> mValues;

        public String getName() {
            return mKey;
        }

        public String getTitle() {
            // Falls back to the key when no title is set, so a field keyed "city" with no title
            // shows "city".
            return mTitle == null ? mKey : mTitle;
        }

        public void setTitle(final String title) {
            // Rejects null, so a missing title can only come from JSON, a parcel or a field that
            // never had one set.
            mTitle = Preconditions.checkNotNull(title);
        }

        public void setValues(final List<BasicStringItem> values) {
            mValues = values;
        }

        public Optional<BasicStringItem> getValue() {
            return Optional.fromNullable(mValue);
        }

        public void setKey(final String key) {
            mKey = key;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(mKey);
            // The write order (key, value, title, values) must match readFromParcel exactly.
            parcel.writeParcelable(mValue, i);
            parcel.writeString(mTitle);
            parcel.writeList(mValues);
        }

        public Optional<List<BasicStringItem>> getValues() {
            return Optional.fromNullable(mValues);
        }

        private void readFromParcel(final Parcel in) {
            mKey = in.readString();
            mValue = in.readParcelable(BasicStringItem.class.getClassLoader());
            mTitle = in.readString();
            // After unparcelling, mValues is always a list, so getValues reports a value present
            // even when the written field had none.
            mValues = Lists.newArrayList();
            in.readList(mValues, BasicStringItem.class.getClassLoader());
        }

        public void setValue(BasicStringItem value) {
            mValue = value;
        }

        @Override
        public String toString() {
            // Shows only the value, or "null" when none is set; the key does not appear.
            return mValue != null ? mValue.toString() : "null";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o == null) {
                return false;
            } else if (ProfileField.class != o.getClass()) {
                return false;
            }
            final ProfileField other = (ProfileField) o;
            if (this.mKey == null) {
                if (other.mKey != null) {
                    return false;
                }
            } else if (!this.mKey.equals(other.mKey)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the key alone, which keeps it consistent with the key-only equals.
            return Objects.hashCode(new Object[]{this.mKey});
        }

        public static final Creator CREATOR = new Creator() {
            @Override
            public ProfileField createFromParcel(Parcel parcel) {
                return new ProfileField(parcel);
            }

            @Override
            public ProfileField[] newArray(int i) {
                return new ProfileField[i];
            }
        };
    }
}
