/*
 * Implements photo operations against a local photo DAO, scoped to the user id that AccountStore
 * resolves from an Account. Reads return the DAO's own observables. Writes are wrapped in
 * Observable.fromCallable, so the database work runs only when the result is subscribed. Both
 * setters must supply AccountStore and PhotoDao before any method is called.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.lansadex.android.dao.PhotoDao;
import com.lansadex.android.model.Photo;
import com.lansadex.android.util.AccountStore;

import java.util.List;

import rx.Observable;

/**
 * {@inheritDoc}
 */
public class PhotoServiceImpl extends ServiceBase implements PhotoService {
    private AccountStore accountStore;
    private PhotoDao photoDao;
    private Context context;

    /**
     * Keeps only the application context, so an Activity passed in is not retained by this
     * service.
     */
    public PhotoServiceImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Observable<Pair<Uri, BitmapFactory.Options>> getImageBounds(Uri imageUri) {
        return photoDao.decodeBounds(imageUri);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<com.google.common.base.Optional<Photo>> getMainPhoto(Account account) {
        // The user id is resolved when this method is called, not when the returned observable is
        // subscribed.
        final String userId = accountStore.getUserId(account);

        return photoDao.getPhotos(userId).map(photos -> findMainPhoto(photos));
    }

    /**
     * Finds photo flagged as main
     *
     * @param photos
     * @return
     */
    static private com.google.common.base.Optional<Photo> findMainPhoto(List<Photo> photos) {
        // Returns the first main photo in list order, so for [A, B(main), C(main)] the result is
        // B. An empty list, or one with no main photo, gives absent.
        for (Photo photo : photos) {
            if (photo.isMain()) {
                return com.google.common.base.Optional.of(photo);
            }
        }
        return com.google.common.base.Optional.absent();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Photo> deletePhoto(Account account, String id) {
        return Observable.fromCallable(() -> {
            final String userId = accountStore.getUserId(account);
            // When no user id is found for the account, nothing is deleted; in either case the
            // observable emits one null item.
            if (userId != null) {
                photoDao.getDatabase().delete(Photo.TABLE, Photo.USER_ID + "=? AND id=?", userId, id);
            }

            return null;
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<com.google.common.base.Optional<Photo>> saveMainPhoto(Account account, Photo photo) {
        return Observable.fromCallable(() -> {
            // inserting photo
            com.squareup.sqlbrite.BriteDatabase.Transaction transaction = photoDao.getDatabase().newTransaction();
            try {
                final String userId = accountStore.getUserId(account);

                // The passed photo object itself is changed to main and not private before the
                // insert, so the caller's instance and the emitted Optional carry these flags.
                photo.setMain(true);
                photo.setPrivate(false);
                photoDao.insertPhoto(photo, userId);

                // inserting related image thumbnails
                photoDao.saveThumbnails(photo.getThumbnails(), photo.getId());

                // Only marking success commits the transaction. If the insert or the thumbnail
                // save throws, end() runs without it and both writes are rolled back together.
                transaction.markSuccessful();

                return com.google.common.base.Optional.of(photo);
            } finally {
                transaction.end();
            }
        });
    }

    public void setAccountStore(AccountStore accountStore) {
        this.accountStore = accountStore;
    }

    public void setPhotoDao(PhotoDao photoDao) {
        this.photoDao = photoDao;
    }

}
