/*
 * Holds a photo as an id plus a list of Image values, with value-based equals and hashCode and
 * Parcel support through CREATOR. Neither value is required: the constructor accepts nulls and the
 * builder sets no bits, so build succeeds whichever values were set. The list is stored as passed,
 * without copying. Later changes the caller makes to it therefore show through images(), equals
 * and hashCode.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_InstagramPhoto extends InstagramPhoto {

    private final String id;
    private final List<Image> images;

    private AutoParcelGson_InstagramPhoto(
        String id,
        List<Image> images) {
        this.id = id;
        this.images = images;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public List<Image> images() {
        return images;
    }

    @Override
    public String toString() {
        return "InstagramPhoto{"
            + "id=" + id + ", "
            + "images=" + images
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstagramPhoto) {
            InstagramPhoto that = (InstagramPhoto) o;
            // Both fields use null-aware checks. Images are compared with List.equals, so element
            // order and each Image's equals decide the result.
            return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                && ((this.images == null) ? (that.images() == null) : this.images.equals(that.images()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses the same multiply-by-1000003-then-XOR mix as the other records, and a null field
        // contributes 0.
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (images == null) ? 0 : this.images.hashCode();
        return h;
    }

    static final class Builder extends InstagramPhoto.Builder {
        private String id;
        private List<Image> images;
        private final BitSet setFields = new BitSet();

        Builder() {
        }

        /**
         * Copies both values by reference, so the new builder shares the source photo's list.
         */
        Builder(InstagramPhoto model) {
            id(model.id());
            images(model.images());
        }

        @Override public InstagramPhoto.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override public InstagramPhoto.Builder images(List<Image> images) {
            this.images = images;
            return this;
        }

        @Override public InstagramPhoto build() {
            if (setFields.cardinality() < 0) {
                String[] fields = {
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < fields.length; i++) {
                    if (setFields.get(i)) continue;
                    builder.append(' ').append(fields[i]);
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_InstagramPhoto(this.id, this.images);
        }
    }

    /**
     * readValue rebuilds the list that writeValue wrote, element by element, so each Image must
     * itself be writable to a Parcel. The cast to List<Image> is unchecked.
     */
    private AutoParcelGson_InstagramPhoto(Parcel in) {
        this(
            (String) in.readValue(CLASS_LOADER),
            (List<Image>) in.readValue(CLASS_LOADER)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: id first, then images.
        dest.writeValue(this.id);
        dest.writeValue(this.images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CLASS_LOADER = AutoParcelGson_InstagramPhoto.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcelGson_InstagramPhoto> CREATOR = new Parcelable.Creator<AutoParcelGson_InstagramPhoto>() {
        @Override
        public AutoParcelGson_InstagramPhoto createFromParcel(Parcel source) {
            return new AutoParcelGson_InstagramPhoto(source);
        }

        @Override
        public AutoParcelGson_InstagramPhoto[] newArray(int size) {
            return new AutoParcelGson_InstagramPhoto[size];
        }
    };
}
