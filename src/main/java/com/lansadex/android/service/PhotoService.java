package com.lansadex.android.service;

import android.accounts.Account;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.util.Pair;

import com.lansadex.android.model.Photo;

import rx.Observable;

/**
 * Photo feed service that performs photo operations on {@link com.lansadex.android.model.Photo}
 *
 */
public interface PhotoService extends RxServiceHelpers {

    /**
     * Returns photo flagged as main
     * @param account
     */
    Observable<com.google.common.base.Optional<Photo>> getMainPhoto(Account account);

    /**
     * Saves photo as main photo
     *
     * @param account
     * @param photo
     */
    Observable<com.google.common.base.Optional<Photo>> saveMainPhoto(Account account, Photo photo);

    /**
     * Deletes photo
     *
     * @param account
     * @param id
     */
    Observable<Photo> deletePhoto(Account account, String id);

    /**
     * Decodes image bounds
     *
     * @param imageUri
     */
    Observable<Pair<Uri, BitmapFactory.Options>> getImageBounds(Uri imageUri);
}
