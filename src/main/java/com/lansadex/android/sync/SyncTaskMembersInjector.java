/*
 * Fills SyncTask's contactApi field from a provider, taking one value from it on each
 * injectMembers call.
 */
package com.lansadex.android.sync;

import com.lansadex.android.service.ContactApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SyncTask's injected field from its provider.
 */
public final class SyncTaskMembersInjector implements MembersInjector<SyncTask> {
    private final Provider<ContactApi> contactApiProvider;

    public SyncTaskMembersInjector(Provider<ContactApi> contactApiProvider) {
        this.contactApiProvider = contactApiProvider;
    }

    public static MembersInjector<SyncTask> create(Provider<ContactApi> contactApiProvider) {
        return new SyncTaskMembersInjector(contactApiProvider);
    }

    @Override
    public void injectMembers(SyncTask instance) {
        // A null target is rejected with a clear message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs on every injection, so each task holds whatever the provider returned at that
        // moment.
        instance.contactApi = contactApiProvider.get();
    }
}
