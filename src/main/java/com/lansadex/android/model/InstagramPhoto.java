/*
 * Photo value holding an id and a list of images, whose concrete class and builder come from the
 * AutoParcelGson-generated AutoParcelGson_InstagramPhoto.
 */
package com.lansadex.android.model;

import auto.parcelgson.AutoParcelGson;

import android.os.Parcelable;

import java.util.List;

@AutoParcelGson
public abstract class InstagramPhoto implements Parcelable {

    public abstract String id();
    public abstract List<Image> images();

    protected InstagramPhoto() {}

    /**
     * Starts a builder pre-filled from an existing photo, so a copy with changed fields can be
     * built.
     */
    public static Builder builder(InstagramPhoto instagramPhoto) {
        return new AutoParcelGson_InstagramPhoto.Builder(instagramPhoto);
    }

    public static Builder builder() {
        return new AutoParcelGson_InstagramPhoto.Builder();
    }

    @AutoParcelGson.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);
        public abstract Builder images(List<Image> value);
        public abstract InstagramPhoto build();
    }
}
