/*
 * Assigns the four injected fields of FBAlbumsFragment: it keeps one Provider per field and, in
 * injectMembers, takes a value from each provider and writes it straight into the instance. The
 * static inject methods set one field each from a given provider. This direct field access needs
 * the fields to be visible to this class, which lives in the same package.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Page;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.util.AtomicHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Provider;

import rx.Single;

public final class FBAlbumsFragment_MembersInjector implements MembersInjector<FBAlbumsFragment> {
    private final Provider<Picasso> picassoProvider;
    private final Provider<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>> mRequestProvider;
    private final Provider<FacebookPhotoService> mFacebookApiServiceProvider;
    private final Provider<List<FacebookAlbum>> mAlbumsProvider;

    public FBAlbumsFragment_MembersInjector(Provider<Picasso> picassoProvider, Provider<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>> mRequestProvider, Provider<FacebookPhotoService> mFacebookApiServiceProvider, Provider<List<FacebookAlbum>> mAlbumsProvider) {
        // These checks run only when assertions are enabled. Otherwise a null provider is stored
        // and fails when injection happens.
        assert picassoProvider != null;
        this.picassoProvider = picassoProvider;
        assert mRequestProvider != null;
        this.mRequestProvider = mRequestProvider;
        assert mFacebookApiServiceProvider != null;
        this.mFacebookApiServiceProvider = mFacebookApiServiceProvider;
        assert mAlbumsProvider != null;
        this.mAlbumsProvider = mAlbumsProvider;
    }

    public static MembersInjector<FBAlbumsFragment> create(Provider<Picasso> picassoProvider, Provider<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>> mRequestProvider, Provider<FacebookPhotoService> mFacebookApiServiceProvider, Provider<List<FacebookAlbum>> mAlbumsProvider) {
        return new FBAlbumsFragment_MembersInjector(picassoProvider, mRequestProvider, mFacebookApiServiceProvider, mAlbumsProvider);
    }

    @Override
    public void injectMembers(FBAlbumsFragment instance) {
        // A null target fails at once with a message instead of failing at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() again, so whether two fragments share the same list or holder
        // depends on how each provider is scoped.
        instance.picasso = picassoProvider.get();
        instance.mRequest = mRequestProvider.get();
        instance.mFacebookApiService = mFacebookApiServiceProvider.get();
        instance.mAlbums = mAlbumsProvider.get();
    }

    public static void injectPicasso(FBAlbumsFragment instance, Provider<Picasso> picassoProvider) {
        instance.picasso = picassoProvider.get();
    }

    public static void injectMRequest(FBAlbumsFragment instance, Provider<AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>>> mRequestProvider) {
        instance.mRequest = mRequestProvider.get();
    }

    public static void injectMFacebookApiService(FBAlbumsFragment instance, Provider<FacebookPhotoService> mFacebookApiServiceProvider) {
        instance.mFacebookApiService = mFacebookApiServiceProvider.get();
    }

    public static void injectMAlbums(FBAlbumsFragment instance, Provider<List<FacebookAlbum>> mAlbumsProvider) {
        instance.mAlbums = mAlbumsProvider.get();
    }
}
