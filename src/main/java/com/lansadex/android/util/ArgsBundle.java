/*
 * Wraps an Android Bundle so arguments can be passed under fixed, namespaced keys. Each setter
 * stores one value and returns this, so calls can be chained, and each getter wraps the stored
 * value in Optional, so a missing key reads as absent. A Bundle passed to the constructor is used
 * directly, not copied, and getBundle returns that same object, so writes through either one show
 * in both. A masked profile and a user item share one key.
 */
package com.lansadex.android.util;

import android.accounts.Account;
import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.UserListItemPresenter;

public class ArgsBundle {
    public static final String USER_ID = "com.lansadex.android.params." + "userId";
    public static final String USER = "com.lansadex.android.params." + "user";
    public static final String ACCOUNT = "com.lansadex.android.params." + "account";
    public static final String PHOTO_ID = "com.lansadex.android.params." + "photoId";
    public static final String PHOTO = "com.lansadex.android.params." + "photo";
    public static final String CHECK_UPDATES = "com.lansadex.android.params." + "checkUpdates";
    public static final String LOCATION = "com.lansadex.android.params." + "location";
    public static final String VISITOR = "com.lansadex.android.params." + "visitor";
    public static final String CHAT_ID = "com.lansadex.android.params." + "chatId";
    public static final String CHAT = "com.lansadex.android.params." + "chat";
    public static final String USERNAME = "com.lansadex.android.params." + "username";
    public static final String AUTH_TYPE = "com.lansadex.android.params." + "authType";
    public static final String USER_ITEM = "com.lansadex.android.params." + "userItem";
    public static final String ADVANCED_PROFILE = "com.lansadex.android.params." + "advancedProfile";
    public static final String EXCEPTION = "com.lansadex.android.params." + "exception";

    /**
     * Never null after construction.
     */
    private Bundle bundle;

    public ArgsBundle(Bundle bundle) {
        // A null argument gets a fresh empty Bundle, so the getters can rely on a non-null backing
        // store.
        if (bundle == null) {
            this.bundle = new Bundle();
        } else {
            this.bundle = bundle;
        }
    }

    public ArgsBundle() {
        this(new Bundle());
    }

    public ArgsBundle setException(Throwable value) {
        // The Throwable is stored as a Serializable, and getException casts it back.
        bundle.putSerializable(EXCEPTION, value);
        return this;
    }

    public Optional<Throwable> getException() {
        return Optional.fromNullable((Throwable)bundle.getSerializable(EXCEPTION));
    }

    public ArgsBundle setUserId(String value) {
        // Unlike the other setters, this one rejects null with NullPointerException; the others
        // accept null, which then reads back as absent.
        bundle.putString(USER_ID, Preconditions.checkNotNull(value));
        return this;
    }

    public Optional<String> getUserId() {
        return Optional.fromNullable(bundle.getString(USER_ID));
    }

    public ArgsBundle setPhoto(Photo value) {
        bundle.putParcelable(PHOTO, value);
        return this;
    }

    public Optional<Photo> getPhoto() {
        return Optional.fromNullable((Photo)bundle.getParcelable(PHOTO));
    }

    public Optional<Account> getAccount() {
        return Optional.fromNullable((Account)bundle.getParcelable(ACCOUNT));
    }

    public ArgsBundle setAccount(Account value) {
        bundle.putParcelable(ACCOUNT, value);
        return this;
    }

    public ArgsBundle setUser(User value) {
        bundle.putParcelable(USER, value);
        return this;
    }

    public Optional<User> getUser() {
        return Optional.fromNullable((User)bundle.getParcelable(USER));
    }

    public ArgsBundle setUserItem(UserListItemPresenter.UserItemInterface value) {
        // Uses the USER_ITEM key, which setMaskedProfile also writes, so whichever is set last
        // replaces the other.
        bundle.putParcelable(USER_ITEM, value);
        return this;
    }

    public ArgsBundle setAdvancedProfile(AdvancedProfile value) {
        bundle.putParcelable(ADVANCED_PROFILE, value);
        return this;
    }

    public Optional<AdvancedProfile> getAdvancedProfile() {
        return Optional.fromNullable((AdvancedProfile)bundle.getParcelable(ADVANCED_PROFILE));
    }

    public Optional<UserListItemPresenter.UserItemInterface> getUserItem() {
        return Optional.fromNullable((UserListItemPresenter.UserItemInterface) bundle.getParcelable(USER_ITEM));
    }

    /**
     * Stored as the user item, where getMaskedProfile reads it.
     */
    public ArgsBundle setMaskedProfile(MaskedProfile value) {
        return setUserItem(value);
    }

    /**
     * Returns the raw value, not an Optional: null when nothing is stored, and ClassCastException
     * when the stored user item is not a MaskedProfile.
     */
    public MaskedProfile getMaskedProfile() {
        return (MaskedProfile)bundle.getParcelable(USER_ITEM);
    }

    /**
     * This is the live backing Bundle, not a copy.
     */
    public Bundle getBundle() { return bundle; }
}
