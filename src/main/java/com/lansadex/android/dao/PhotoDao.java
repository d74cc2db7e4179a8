/*
 * Contract for photo persistence that extends Dao. It pairs synchronous insert, save and delete
 * calls returning long or int results with RxJava Observables for decoding an image's bounds and
 * for loading a user's photos.
 */
package com.lansadex.android.dao;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.lansadex.android.model.Photo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface PhotoDao extends Dao {
    Observable<Pair<Uri, BitmapFactory.Options>> decodeBounds(final Uri uri);
    long insertPhotoForUser(String photoId, String userId);
    long insertUser(String userId);
    long insertPhoto(Photo photo,String userId);
    int saveThumbnails(Map<String, Photo.Thumbnail> thumbnails, String photoId);
    Observable<List<Photo>> getPhotos(String userId);
    long savePhoto(Photo photo, String userId);
    long deleteMainPhoto(String userId);

}
