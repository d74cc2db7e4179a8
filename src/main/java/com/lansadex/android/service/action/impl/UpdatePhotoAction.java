/*
 * Sends changes to an existing photo to the server and, for a main photo, also saves the server's
 * copy locally as the main photo. The server result is returned at once; the local save runs in
 * the background and only logs its failures.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.common.base.Optional;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Photo;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.action.ServiceAction;

public class UpdatePhotoAction extends ServiceAction {

    public static final String ACTION = "com.lansadex.android.action.".concat("UPDATE_PHOTO");
    public static final String PARAM_PHOTO = "com.lansadex.android.params.".concat("EXTRA_PARAM_PHOTO");

    private PhotoService photoService;
    private ApiDao accountDao;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        final Bundle bundle = new Bundle();
        try {
            final Account account = aRequestIntent.getParcelableExtra(EXTRA_ACCOUNT);
            final Photo photo = aRequestIntent.getParcelableExtra(PARAM_PHOTO);

            ApiResponse<Photo> response = accountDao.updatePhoto(account, photo, false);

            final Photo result = response.getResult().get();
            // The main flag is copied from the request photo onto the server result before the
            // local save, so the saved copy is marked main.
            if (photo.isMain()) {
                result.setMain(true);
                // Not blocking: success is sent whether or not this save later fails, and a
                // failure only reaches logUpdateError.
                photoService.saveMainPhoto(account, result)
                    .subscribe(UpdatePhotoAction::onPhotoUpdated, UpdatePhotoAction::logUpdateError);
            }

            bundle.putParcelable(ServiceAction.RESULT_RESPONSE, result);
            sendSuccess(bundle);
        } catch (Throwable e) {
            sendFailure(e);
        }
    }

    private static void onPhotoUpdated(Optional aOptional) {
    }

    private static void logUpdateError(Throwable aT) {
        Log.e("UpdatePhotoAction", "Failed to locally update user main photo", aT);
    }

    public void setPhotoService(PhotoService aPhotoService) {
        photoService = aPhotoService;
    }

    public void setAccountDao(ApiDao aAccountDao) {
        accountDao = aAccountDao;
    }
}
