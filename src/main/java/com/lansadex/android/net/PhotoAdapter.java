package com.lansadex.android.net;

import com.google.b.j;
import com.google.b.k;
import com.google.b.l;
import com.google.b.o;
import com.google.b.p;
import com.lansadex.android.model.Photo;
import com.lansadex.android.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PhotoAdapter implements k {

    @Override
    public Photo a(l json, Type typeOfT, j context) throws p {
        return deserializePhoto(json, typeOfT, context);
    }

    public Photo deserializePhoto(l json, Type typeOfT, j context) throws p {
        Photo photo = null;
        // Unlike FeedAdapter2, input that fails j() gives null rather than an empty object.
        if (!json.j()) {
            photo = new Photo();

            o photoJson = json.k();
            if (photoJson.a("id") && !photoJson.b("id").j()) {
                photo.setId(photoJson.b("id").b());
            }
            if (photoJson.a("isPrivate") && !photoJson.b("isPrivate").j()) {
                // isPrivate is parsed from its string form by StringUtils.parseBoolean, unlike
                // isMain, which uses f().
                photo.setPrivate(StringUtils.parseBoolean(photoJson.b("isPrivate").b()));
            }
            if (photoJson.a("shareUrl") && !photoJson.b("shareUrl").j()) {
                photo.setShareUrl(photoJson.b("shareUrl").b());
            }
            if (photoJson.a("title") && !photoJson.b("title").j()) {
                photo.setTitle(photoJson.b("title").b());
            }
            if (photoJson.a("isMain") && !photoJson.b("isMain").j()) {
                photo.setMain(photoJson.b("isMain").f());
            }
            if (photoJson.a("thumbnails") && !photoJson.b("thumbnails").j()) {
                // The anonymous subclass keeps HashMap<String, Photo.Thumbnail> in its generic
                // superclass, which a plain class literal would erase.
                photo.setThumbnails(context.a(photoJson.b("thumbnails").k(), new com.google.a.d.f<HashMap<String, Photo.Thumbnail>>() {}.b()));
            }
        }
        return photo;
    }
}
