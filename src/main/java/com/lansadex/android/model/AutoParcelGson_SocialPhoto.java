/*
 * Holds an immutable SocialPhoto value made of an optional id and a required list of images. Every
 * instance passes through the two-argument constructor, whether it comes from the Builder or from
 * a Parcel, so the null check on images always applies. writeToParcel writes id and then images,
 * and the Parcel constructor reads them back in that same order. Equality accepts any SocialPhoto
 * and compares it through its accessors. The Builder refuses to build until images has been set.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_SocialPhoto extends SocialPhoto {

    /**
     * Given to readValue so that values in the parcel, such as the Image elements of the list, are
     * loaded with this class's loader.
     */
    private static final ClassLoader CL = AutoParcelGson_SocialPhoto.class.getClassLoader();

    private final String id;

    private final List<Image> images;

    private AutoParcelGson_SocialPhoto(String id, List<Image> images) {
        this.id = id;
        if (images == null) {
            throw new NullPointerException("Null images");
        }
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
        return "SocialPhoto{"
                + "id=" + id
                + ", images=" + images
                + "}";
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SocialPhoto) {
            SocialPhoto that = (SocialPhoto) o;
            // Compares id null-safely through the other object's accessors, so an equal
            // SocialPhoto of another implementing class also matches.
            return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && (this.images.equals(that.images()));
        }
        return false;
    }

    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Example: with a null id, h becomes 1 * 1000003 = 1000003, XOR 0 leaves it unchanged, and
        // it is multiplied by 1000003 again (wrapping on int overflow) before the images hash is
        // mixed in.
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= images.hashCode();
        return h;
    }

    private AutoParcelGson_SocialPhoto(Parcel in) {
        // Must read in writeToParcel's order, id then images. A null list in the parcel fails in
        // the chained constructor.
        this(
                (String) in.readValue(CL),
                (List<Image>) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_SocialPhoto> CREATOR
            = new Parcelable.Creator<AutoParcelGson_SocialPhoto>() {
        @Override
        public AutoParcelGson_SocialPhoto createFromParcel(Parcel in) {
            return new AutoParcelGson_SocialPhoto(in);
        }

        @Override
        public AutoParcelGson_SocialPhoto[] newArray(int size) {
            return new AutoParcelGson_SocialPhoto[size];
        }
    };

    static final class Builder extends SocialPhoto.Builder {

        private String id;
        private List<Image> images;
        /**
         * Bit 0 stands for images. id has no bit because it is optional.
         */
        private final BitSet setFields = new BitSet();

        Builder() {
        }

        Builder(SocialPhoto source) {
            this.id(source.id());
            this.images(source.images());
        }



        @Override
        public SocialPhoto.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public SocialPhoto.Builder images(List<Image> images) {
            this.images = images;
            // The bit is set even when null is passed. build then reaches the constructor and
            // throws NullPointerException rather than IllegalStateException.
            setFields.set(0);
            return this;
        }

        @Override
        public SocialPhoto build() {
            // With images never set, the loop appends each unset name, giving the message "Missing
            // required properties: images".
            if (setFields.cardinality() < 1) {
                String[] fields = {"images"};
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!setFields.get(i)) {
                        builder.append(' ').append(fields[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_SocialPhoto(
                    this.id,
                    this.images
                    );
        }
    }

}
