/*
 * Uploads a new photo for an account, using the file path from the intent as the photo's share
 * URL. After the server saves it, a main photo is also stored locally, and the server's copy is
 * returned under RESULT_PHOTO.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.common.base.Preconditions;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Photo;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.action.ServiceAction;

public class UploadPhotoAction extends ServiceAction {

    public static final String ACTION = "com.lansadex.android.action.".concat("UPLOAD_PHOTO");

    public static final String PARAM_ACCOUNT = "com.lansadex.android.params.".concat("EXTRA_PARAM_ACCOUNT");
    public static final String PARAM_FILE_PATH = "com.lansadex.android.params.".concat("EXTRA_PARAM_FILE_PATH");
    public static final String PARAM_DELETE_AFTER = "com.lansadex.android.params.".concat("EXTRA_PARAM_DELETE_AFTER");
    public static final String PARAM_PHOTO = "com.lansadex.android.params.".concat("EXTRA_PARAM_PHOTO");

    public static final String RESULT_PHOTO = "con.lansadex.android.result.".concat("RESULT_PARAM_PHOTO");

    private ApiDao accountDao;
    private PhotoService photoService;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        final Bundle bundle = new Bundle();
        try {
            final Account account = aRequestIntent.getParcelableExtra(PARAM_ACCOUNT);
            final String filepath = aRequestIntent.getStringExtra(PARAM_FILE_PATH);
            final Photo photo = aRequestIntent.getParcelableExtra(PARAM_PHOTO);

            // The file path is set as the share URL before savePhoto, so the server receives it
            // with the photo.
            photo.setShareUrl(filepath);

            Preconditions.checkNotNull(filepath, "Expected a non null file path");
            Preconditions.checkNotNull(account, "Expected a non null file path");
            Preconditions.checkNotNull(photo, "Expected a non null photo");

            // An absent result makes get() throw, which the catch reports through sendFailure.
            ApiResponse<Photo> response = accountDao.savePhoto(account, photo, false);
            Photo responseMock = response.getResult().get();
            if (photo.isMain()) {
                responseMock.setMain(true);
                // This local save blocks, so a failure or empty stream here fails the whole action
                // even though the server already holds the photo.
                photoService.saveMainPhoto(account, responseMock)
                    .toBlocking()
                    .first();
            }

            // Callers read the photo under RESULT_PHOTO, not RESULT_RESPONSE.
            bundle.putParcelable(RESULT_PHOTO, responseMock);
            sendSuccess(bundle);
        } catch (Exception e) {
            sendFailure(e);
        }
    }

    public void setPhotoService(PhotoService aPhotoService) {
        photoService = aPhotoService;
    }

    public void setAccountDao(ApiDao aAccountDao) {
        accountDao = aAccountDao;
    }
}
