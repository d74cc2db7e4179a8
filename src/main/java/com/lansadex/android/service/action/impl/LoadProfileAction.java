/*
 * Loads the masked profile for an account through the user service and reports it from the
 * subscription callbacks. The success callback sends the account and profile with code 0, and the
 * error callback sends the exception with code 1. handle may therefore return before any result is
 * sent, depending on which thread the observable emits on.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.ServiceAction;

import rx.Observable;

/**
 * Loads the profile for the given account.
 */
public class LoadProfileAction extends ServiceAction {
    public static final String ACTION_LOAD_PROFILE = "com.lansadex.android.action." + "LOAD_PROFILE";
    public static final String EXTRA_OPT_FIELDS = "com.lansadex.android.params." + "OPT_FIELDS";
    public static final String EXTRA_ACCOUNT3 = "com.lansadex.android.params." + "ACCOUNT";

    private UserService profileRepository;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle args = new Bundle();
        try {
            // EXTRA_ACCOUNT3 has the same key string as the inherited EXTRA_ACCOUNT, so either
            // constant can be used to fill the intent.
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT3);
            // Flags default to 0 when absent, which gives the base field list. For example, fields
            // = 3 has bit 1 set and appends profile.accounts, while fields = 2 does not.
            final int fields = intent.getIntExtra(EXTRA_OPT_FIELDS, 0);

            // bit 1 requests the external accounts as well
            final String optionalFields = (fields & 1) > 0
                    ? "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken"
                    + ",profile.accounts"
                    : "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken";

            final Observable<MaskedProfile> profileObservable = profileRepository.getMaskedProfile(account, optionalFields);
            // Every emission calls sendProfile with the same args bundle. An observable that emits
            // and then errors sends a success followed by an error.
            profileObservable.subscribe(profile -> sendProfile(args, account, profile), // onSuccess
                    exception -> sendLoadError(args, exception));
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing land here; errors emitted later
            // go through sendLoadError.
            this.sendError(args, e);
        }
    }

    /**
     * Writes into the shared args bundle and sends it with code 0.
     */
    private void sendProfile(Bundle args, Account account, MaskedProfile profile) {
        args.putParcelable(RESULT_ACCOUNT, account);
        args.putParcelable(RESULT_RESPONSE, profile);
        sendResult(0, args);
    }

    private void sendLoadError(Bundle args, Throwable exception) {
        this.sendError(args, exception);
    }

    public void setProfileRepository(UserService profileRepository) {
        this.profileRepository = profileRepository;
    }
}
