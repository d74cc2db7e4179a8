/*
 * Deletes a photo on the server and, when it is the account's current main photo, also removes it
 * from the local photo store. The server's Boolean is sent under RESULT_RESPONSE with code 0. Any
 * Throwable, including a missing photo extra, becomes a failure.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Photo;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.action.ServiceAction;

/**
 * Execute {@link com.lansadex.android.dao.ApiDao#deletePhoto(android.accounts.Account, String, boolean)}
 * and bound all internal systems to this change (for example sync {@link com.lansadex.android.service.PhotoService})
 */
public class DeletePhotoAction extends ServiceAction {
    public static final String ACTION_DELETE_PHOTO = "com.lansadex.android.action." + "DELETE_PHOTO";

    public static final String EXTRA_ACCOUNT2 = "com.lansadex.android.params." + "EXTRA_PARAM_ACCOUNT";
    public static final String EXTRA_PHOTO = "com.lansadex.android.params." + "PHOTO";

    private ApiDao accountDao;
    private PhotoService photoRepository;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {

            // The account is read from EXTRA_ACCOUNT2, so callers must put it under that key
            // rather than the inherited EXTRA_ACCOUNT.
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT2);
            final Photo photo = intent.getParcelableExtra(EXTRA_PHOTO);

            ApiResponse<Boolean> apiResponse = accountDao.deletePhoto(account, photo.getId(), false);

            // orNull turns an absent main photo into null, which the check below treats as nothing
            // to clean up locally.
            final Photo mainPhoto = photoRepository.getMainPhoto(account).toBlocking().first().orNull();
            // Local cleanup only covers the main photo: deleting id "b" while the main photo is
            // "a" leaves the local store untouched.
            if (mainPhoto != null && mainPhoto.getId().equals(photo.getId())) {
                photoRepository.deletePhoto(account, photo.getId()).toBlocking().first();
            }

            // get() throws on an absent result. By then the remote and any local delete have
            // already happened, yet failure is reported.
            result.putBoolean(RESULT_RESPONSE, apiResponse.getResult().get());
            sendResult(0, result);
        } catch (Throwable ex) {
            sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }

    public void setPhotoRepository(PhotoService photoRepository) {
        this.photoRepository = photoRepository;
    }
}
