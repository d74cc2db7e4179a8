/*
 * Copies into a fresh User only the profile fields whose bits are set in an integer mask, sends
 * that partial user to the server, and stores the user the server returns through the user
 * service. Settings parts are gathered into one Settings object, which is attached only when one
 * of their bits is set. The advanced-profile bit triggers a separate save before the main one. The
 * account and the whole response are returned, and any Throwable, including a missing user extra,
 * becomes a failure.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Settings;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.ServiceAction;

/**
 * Saves profile changes and updates the local profile.
 * Uses a field mask, which says which fields of the User object should be saved
 */
@Deprecated
public class SaveProfileAction extends ServiceAction {
    public static final String ACTION_SAVE_PROFILE = "com.lansadex.android.action." + "SAVE_PROFILE";

    public static final String EXTRA_ACCOUNT4 = "com.lansadex.android.params." + "EXTRA_PARAM_ACCOUNT";
    public static final String EXTRA_USER = "com.lansadex.android.params." + "EXTRA_PARAM_USER";
    public static final String EXTRA_RETURN_URL = "com.lansadex.android.params." + "EXTRA_PARAM_RETURN_URL";

    public static final String EXTRA_FIELDS = "com.lansadex.android.params." + "EXTRA_PARAM_FIELDS";

    public static final String RESULT_ACCOUNT2 = "con.lansadex.android.result." + "RESULT_PARAM_ACCOUNT";

    private ApiDao accountDao;
    private EventBus settingsStore;
    private UserService profileRepository;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {
            // Account and user are read from keys defined in this class, not from the inherited
            // EXTRA_ACCOUNT.
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT4);
            final User profileUser = intent.getParcelableExtra(EXTRA_USER);
            // 3833 is the mask used when the caller sends none.
            final int fields = intent.getIntExtra(EXTRA_FIELDS, 3833);

            final User sentUser = new User(); // holds only the fields to save

            // main image
            if ((fields & 4) > 0) {
                // An absent main photo leaves the field unset on sentUser.
                if (profileUser.getMainPhoto().isPresent()) {
                    sentUser.setMainPhoto(profileUser.getMainPhoto());
                }
            }
            // name
            if ((fields & 1) > 0) {
                sentUser.setName(profileUser.getName());
            }
            // email
            if ((fields & 2) > 0) {
                // Email is set even when absent (as null), whereas birth date and location are
                // only set when present.
                sentUser.setEmail(profileUser.getEmail().orNull());
            }
            // birthdate
            if ((fields & 8) > 0) {
                if (profileUser.getBirthDate().isPresent())
                    sentUser.setBirthDate(profileUser.getBirthDate().get());
            }
            // location
            if ((fields & 0x10) > 0) {
                if (profileUser.getLocation().isPresent())
                    sentUser.setLocation(profileUser.getLocation().get());
            }
            // Bit 0x20 carries the status message; the Optional itself is passed to the setter.
            if ((fields & 0x20) > 0) {
                if (profileUser.getStatusMessage().isPresent())
                    sentUser.setStatusMessage(profileUser.getStatusMessage());
            }
            // Bit 0x800 carries the user filter.
            if ((fields & 0x800) > 0) {
                if (profileUser.getUserFilter().isPresent())
                    sentUser.setUserFilter(profileUser.getUserFilter().get());
            }

            // Without settings on the input user, bits 0x40, 0x80 and 0x100 have no effect.
            if (profileUser.getSettings().isPresent()) {
                Settings settings = profileUser.getSettings().get();
                // optSettings collects each selected part. For mask 0x140 it gets notification
                // settings and profile options but no chat blocker settings, and
                // sentUser.setSettings is called twice with the same object.
                final Settings optSettings = new Settings();
                // notifications
                if ((fields & 0x40) > 0) {
                    optSettings.setNotificationsSettings(settings.getNotificationsSettings());
                    sentUser.setSettings(optSettings);
                }

                if ((fields & 0x80) > 0) {
                    optSettings.setChatBlockerSettings(settings.getChatBlockerSettings());
                    sentUser.setSettings(optSettings);
                }

                if ((fields & 0x100) > 0) {
                    optSettings.setProfileOptions(settings.getProfileOptions());
                    sentUser.setSettings(optSettings);
                }
            }

            // The advanced profile is saved with its own request before the main save, so if the
            // main save then fails the advanced changes remain on the server.
            if ((fields & 0x200) > 0) {
                if (profileUser.getAdvancedFields().isPresent()) {
                    final AdvancedProfile advancedProfile = profileUser.getAdvancedFields().get();
                    accountDao.saveAdvancedProfile(account, advancedProfile, false);
                }
            }

            // This field list decides what the returned profile includes before it is stored
            // locally.
            final String returnedFields = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken";
            // send the profile to server, save the changes
            final ApiResponse<MaskedProfile> apiResponse = accountDao.saveProfile(account, sentUser, returnedFields, false);
            // get() throws on an absent result, which skips the local refresh and reports failure.
            final MaskedProfile maskedProfile = apiResponse.getResult().get();
            // Blocks until the local user is refreshed, so the success result is only sent after
            // the stored change.
            profileRepository.refreshUser(maskedProfile.getUser()).toBlocking().first();

            // The account goes under RESULT_ACCOUNT2, not the inherited RESULT_ACCOUNT.
            result.putParcelable(RESULT_ACCOUNT2, account);
            result.putParcelable(RESULT_RESPONSE, apiResponse);

            sendSuccess(result);
        } catch (Throwable ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }

    public void setSettingsStore(EventBus settingsStore) {
        this.settingsStore = settingsStore;
    }

    public void setProfileRepository(UserService profileRepository) {
        this.profileRepository = profileRepository;
    }
}
