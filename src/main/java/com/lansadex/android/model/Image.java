/*
 * Value type for an image with a source, a tag, a width and a height, implemented by the generated
 * AutoParcelGson_Image. Width and height are Integer objects rather than ints. builder(copy)
 * starts from an existing image's values so that chosen fields can be changed.
 */
package com.lansadex.android.model;

import auto.parcelgson.AutoParcelGson;

import android.os.Parcelable;

@AutoParcelGson
public abstract class Image implements Parcelable {
    protected Image() {}

    public abstract String source();
    public abstract String tag();
    public abstract Integer width();
    public abstract Integer height();

    public static Builder builder(Image copy) {
        return new AutoParcelGson_Image.Builder(copy);
    }

    public static Builder builder() {
        return  new AutoParcelGson_Image.Builder();
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {
        public abstract Builder source(String val);
        public abstract Builder tag(String val);
        public abstract Builder width(Integer val);
        public abstract Builder height(Integer val);
        public abstract Image build();
    }
}
