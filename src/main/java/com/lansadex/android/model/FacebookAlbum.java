/*
 * Value type for an album with an id, a name, a cover photo and a photo count, implemented by the
 * generated AutoParcelGson_FacebookAlbum.
 */
package com.lansadex.android.model;

import auto.parcelgson.AutoParcelGson;

import android.os.Parcelable;

@AutoParcelGson
public abstract class FacebookAlbum implements Parcelable {

    protected FacebookAlbum() {}

    public abstract String id();
    public abstract String name();
    public abstract SocialPhoto coverPhoto();
    public abstract int photoCount();

    /**
     * Starts a builder preloaded with the source album's values, so callers can change some fields
     * and build a new album.
     */
    public static Builder builder(final FacebookAlbum source) {
        return  new AutoParcelGson_FacebookAlbum.Builder(source);
    }

    public static Builder builder() {
        return new AutoParcelGson_FacebookAlbum.Builder();
    }

    public static abstract class Builder {
        public abstract Builder id(String val);
        public abstract Builder name(String val);
        public abstract Builder coverPhoto(SocialPhoto val);
        public abstract Builder photoCount(int val);
        public abstract FacebookAlbum build();
    }
}
