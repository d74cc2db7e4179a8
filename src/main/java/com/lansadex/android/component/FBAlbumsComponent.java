/*
 * Declares FBAlbumsFragment injection and the dependencies it draws on. These are a list of
 * FacebookAlbum and an AtomicHolder for a Single that yields an album page with a String cursor.
 * FBAlbumsModule creates both, and ProvideAlbumsFactory and ProvideAlbumPagesFactory expose them
 * to Dagger.
 */
package com.lansadex.android.component;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Page;
import com.lansadex.android.ui.FBAlbumsFragment;
import com.lansadex.android.util.AtomicHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Single;

public interface FBAlbumsComponent extends ActivityComponent {
    void inject(FBAlbumsFragment facebookAlbumsFragmentPage);

    public interface FBAlbumsDependencies {
        List<FacebookAlbum> provideAlbums();
        AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> provideAlbumPages();

        /**
         * Each provide method returns a new object on every call. The album list starts empty, so
         * the fragment sees no albums until something adds to it.
         */
        class FBAlbumsModule {
            public List<FacebookAlbum> provideAlbums() {
                return new ArrayList<>();
            }

            /**
             * This method is package-private, so only code in this package, such as
             * ProvideAlbumPagesFactory, can call it.
             */
            AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> provideAlbumPages() {
                return new AtomicHolder<>();
            }
        }
    }
}
