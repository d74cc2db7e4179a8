/*
 * Holds an image record of a source string, a width, a height and an optional tag. Its equals and
 * hashCode compare by value, so two instances with the same four values are interchangeable.
 * Instances come from the nested Builder, which tracks which required values were set, or from a
 * Parcel through CREATOR. Both paths end in the private four-argument constructor, which rejects a
 * null source, width or height. Values are read back from a Parcel by position, so writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Image extends Image {

    private final String source;
    private final Integer width;
    private final Integer height;
    private final String tag;

    /**
     * Source, width and height must be non-null here, and tag may be null. A builder that called
     * width(null) still passes build's set check, then fails here with NullPointerException.
     */
    private AutoParcelGson_Image(
        String source,
        Integer width,
        Integer height,
        String tag) {
        if (source == null) {
            throw new NullPointerException("Null source");
        }
        this.source = source;
        if (width == null) {
            throw new NullPointerException("Null width");
        }
        this.width = width;
        if (height == null) {
            throw new NullPointerException("Null height");
        }
        this.height = height;
        this.tag = tag;
    }

    @Override
    public String source() {
        return source;
    }

    @Override
    public Integer width() {
        return width;
    }

    @Override
    public Integer height() {
        return height;
    }

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public String toString() {
        return "Image{"
            + "source=" + source + ", "
            + "width=" + width + ", "
            + "height=" + height + ", "
            + "tag=" + tag
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Image) {
            Image that = (Image) o;
            // Required fields are compared directly because the constructor keeps them non-null,
            // so only tag needs the null-aware branch. Any Image subtype is accepted, not just
            // this class.
            return (this.source.equals(that.source()))
                && (this.width.equals(that.width()))
                && (this.height.equals(that.height()))
                && ((this.tag == null) ? (that.tag() == null) : this.tag.equals(that.tag()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash. Starting
        // from 1, the first step gives 1000003 ^ source.hashCode(), and later multiplications wrap
        // around the int range, which is harmless. A null tag contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= source.hashCode();
        h *= 1000003;
        h ^= width.hashCode();
        h *= 1000003;
        h ^= height.hashCode();
        h *= 1000003;
        h ^= (tag == null) ? 0 : this.tag.hashCode();
        return h;
    }

    static final class Builder extends Image.Builder {
        private String source;
        private Integer width;
        private Integer height;
        private String tag;
        /**
         * Bits 0, 1 and 2 record that source, width and height were given. Tag has no bit because
         * it is optional.
         */
        private final BitSet setFields = new BitSet();

        Builder() {
        }

        /**
         * Copies through the setters rather than the fields so the bits are set too, which makes a
         * builder seeded from an existing Image buildable at once.
         */
        Builder(Image model) {
            source(model.source());
            width(model.width());
            height(model.height());
            tag(model.tag());
        }

        @Override public Image.Builder source(String source) {
            this.source = source;
            setFields.set(0);
            return this;
        }

        @Override public Image.Builder width(Integer width) {
            this.width = width;
            setFields.set(1);
            return this;
        }

        @Override public Image.Builder height(Integer height) {
            this.height = height;
            setFields.set(2);
            return this;
        }

        @Override public Image.Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override public Image build() {
            // Example: with only source set, the bit set is {0} and its cardinality is 1. The loop
            // skips index 0, and the message reads "Missing required properties: width height".
            if (setFields.cardinality() < 3) {
                String[] fields = {
                        "source",
                        "width",
                        "height",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < fields.length; i++) {
                    if (setFields.get(i)) continue;
                    builder.append(' ').append(fields[i]);
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_Image(this.source, this.width, this.height, this.tag);
        }
    }

    /**
     * Reads the four values in the order writeToParcel wrote them. A null tag comes back as null,
     * and a null required value would throw in the delegated constructor.
     */
    private AutoParcelGson_Image(Parcel in) {
        this(
            (String) in.readValue(CLASS_LOADER),
            (Integer) in.readValue(CLASS_LOADER),
            (Integer) in.readValue(CLASS_LOADER),
            (String) in.readValue(CLASS_LOADER)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.source);
        dest.writeValue(this.width);
        dest.writeValue(this.height);
        dest.writeValue(this.tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CLASS_LOADER = AutoParcelGson_Image.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcelGson_Image> CREATOR = new Parcelable.Creator<AutoParcelGson_Image>() {
        @Override
        public AutoParcelGson_Image createFromParcel(Parcel source) {
            return new AutoParcelGson_Image(source);
        }

        @Override
        public AutoParcelGson_Image[] newArray(int size) {
            return new AutoParcelGson_Image[size];
        }
    };
}
