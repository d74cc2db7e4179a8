/*
 * Stores a user's photos and their thumbnails through the shared BriteDatabase, and reads image
 * headers through the ContentResolver. Writes go through BaseDao.insertOrUpdate, which updates by
 * key first and inserts only when no row matches, so saving the same id twice leaves one row.
 * getPhotos joins photo with thumbnail, and mapPhotos folds the joined rows back into one Photo
 * per id, each carrying a map of its thumbnails. setDatabase must have been called before any
 * database method runs.
 */
package com.lansadex.android.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.lansadex.android.model.Photo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Photos and their thumbnails in the photo and thumbnail tables, and image files read through the
 * ContentResolver.
 */
public class ContentDaoImpl extends BaseDao implements PhotoDao {

    /**
     * Only decodeBounds uses this, to open the image stream for a Uri.
     */
    private final ContentResolver contentResolver;

    public ContentDaoImpl(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Reads only the image's size and type, on subscription.
     */
    @Override
    public Observable<Pair<Uri, BitmapFactory.Options>> decodeBounds(final Uri uri) {
        // fromCallable defers the read until subscription, and an exception from opening or
        // decoding reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With this flag set, decodeStream allocates no pixels and instead fills outWidth,
            // outHeight and outMimeType on options.
            options.inJustDecodeBounds = true;
            try (InputStream in = contentResolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            return Pair.create(uri, options);
        });
    }

    @Override
    public long insertPhotoForUser(String photoId, String userId) {
        ContentValues values = new ContentValues();
        values.put("id", photoId);
        values.put(Photo.USER_ID, userId);
        // On an existing row only id and user_id are rewritten; the title, the flags and the share
        // URL keep their earlier values.
        return insertOrUpdate(Photo.TABLE, values, "id=?", new String[]{photoId});
    }

    @Override
    public long insertUser(String userId) {
        ContentValues values = new ContentValues();
        values.put("id", userId);
        // This update tells whether the user row exists. When it touches no row, an empty name is
        // added so the insert below creates the row with name "". An existing row keeps its name.
        if (getDatabase().update("user", values, "id=?", new String[]{userId}) == 0) {
            values.put("name", "");
        }
        return insertOrUpdate("user", values, "id=?", new String[]{userId});
    }

    @Override
    public long insertPhoto(Photo photo, String userId) {
        ContentValues values = new ContentValues();
        values.put("id", photo.getId());
        values.put(Photo.USER_ID, userId);
        values.put(Photo.SHARE_URL, photo.getShareUrl().orNull());
        values.put(Photo.TITLE, photo.getTitle().orNull());
        // ContentValues stores Booleans as 1 or 0, and the isMain=1 test in deleteMainPhoto relies
        // on that.
        values.put(Photo.IS_MAIN, photo.isMain());
        values.put(Photo.IS_PRIVATE, photo.isPrivate());
        values.put("dirty", photo.isDirty());
        if (photo.isMain()) {
            // One main photo a user: the one saved now replaces the last.
            ContentValues notMain = new ContentValues();
            notMain.put(Photo.IS_MAIN, false);
            // The id<>? condition leaves out the photo being saved, so only the user's other
            // photos lose the main flag.
            getDatabase().update(Photo.TABLE, notMain, "user_id=? AND id<>?", new String[]{userId, photo.getId()});
        }
        return insertOrUpdate(Photo.TABLE, values, "id=?", new String[]{photo.getId()});
    }

    @Override
    public long savePhoto(Photo photo, String userId) {
        return insertPhoto(photo, userId);
    }

    @Override
    public long deleteMainPhoto(String userId) {
        // Returns the number of rows deleted, which is zero when the user has no main photo.
        return getDatabase().delete(Photo.TABLE, "user_id=? AND isMain=1", new String[]{userId});
    }

    @Override
    public int saveThumbnails(Map<String, Photo.Thumbnail> thumbnails, String photoId) {
        int count = 0;
        // A null map saves nothing and returns 0.
        if (thumbnails == null) {
            return count;
        }
        for (Map.Entry<String, Photo.Thumbnail> entry : thumbnails.entrySet()) {
            Photo.Thumbnail thumbnail = entry.getValue();
            ContentValues values = new ContentValues();
            values.put("id", entry.getKey());
            values.put(Photo.Thumbnail.PHOTO_ID, photoId);
            values.put(Photo.Thumbnail.URL, thumbnail.getUrl());
            values.put(Photo.Thumbnail.WIDTH, thumbnail.getWidth());
            values.put(Photo.Thumbnail.HEIGHT, thumbnail.getHeight());
            // The key is the thumbnail key and the photo id together, so the same key under two
            // photos gives two rows.
            insertOrUpdate("thumbnail", values, "id=? AND photo_id=?", new String[]{entry.getKey(), photoId});
            // Counts the entries handled, whether each one was updated or inserted, not the rows
            // changed.
            count++;
        }
        return count;
    }

    /**
     * The user's photos with their thumbnails, in the order they were stored.
     */
    @Override
    public Observable<List<Photo>> getPhotos(String userId) {
        String query = "SELECT photo.id AS photo_key, photo.shareUrl, photo.title, photo.isMain, photo.isPrivate,"
                + " thumbnail.id AS thumbnail_key, thumbnail.url, thumbnail.width, thumbnail.height"
                + " FROM photo LEFT OUTER JOIN thumbnail ON (thumbnail.photo_id=photo.id)"
                + " WHERE photo.user_id=? ORDER BY photo._id, thumbnail._id";
        // createQuery on the photo table emits the list at subscription and again after each write
        // to that table through this BriteDatabase.
        return getDatabase().createQuery(Photo.TABLE, query, new String[]{userId}).map(ContentDaoImpl::mapPhotos);
    }

    static List<Photo> mapPhotos(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor = query.run();
        try {
            // LinkedHashMap keeps first-seen order, which follows photo._id from the ORDER BY. The
            // repeated rows of one photo from the join collapse into a single entry without
            // reordering.
            Map<String, Photo> photos = new LinkedHashMap<>();
            while (cursor.moveToNext()) {
                String id = CursorHelper.readString(cursor, "photo_key");
                Photo photo = photos.get(id);
                if (photo == null) {
                    photo = new Photo();
                    photo.setId(id);
                    photo.setShareUrl(CursorHelper.readString(cursor, Photo.SHARE_URL));
                    photo.setTitle(CursorHelper.readString(cursor, Photo.TITLE));
                    photo.setMain(CursorHelper.readBoolean(cursor, Photo.IS_MAIN));
                    photo.setPrivate(CursorHelper.readBoolean(cursor, Photo.IS_PRIVATE));
                    photo.setThumbnails(new HashMap<>());
                    photos.put(id, photo);
                }
                // The left outer join gives a photo with no thumbnails one row with a null
                // thumbnail_key, and this check keeps that photo with an empty map. Example: photo
                // A with thumbnails s and m yields two rows, which become one Photo with two map
                // entries.
                if (CursorHelper.hasValue(cursor, "thumbnail_key")) {
                    photo.getThumbnails().put(CursorHelper.readString(cursor, "thumbnail_key"),
                            new Photo.Thumbnail(CursorHelper.readString(cursor, Photo.Thumbnail.URL),
                                    CursorHelper.readInteger(cursor, Photo.Thumbnail.WIDTH),
                                    CursorHelper.readInteger(cursor, Photo.Thumbnail.HEIGHT)));
                }
            }
            return new ArrayList<>(photos.values());
        } finally {
            cursor.close();
        }
    }
}
