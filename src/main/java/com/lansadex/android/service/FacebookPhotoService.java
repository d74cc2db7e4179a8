/*
 * Contract for cursor-paged photo sources: albums, photos within one album, and photos filtered by
 * a type string, each returned as a Single page whose next-page request continues the listing.
 */
package com.lansadex.android.service;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;

import rx.Single;

public interface FacebookPhotoService extends RxServiceHelpers {
	Single<Page<FacebookAlbum, CursorPageable<String>>> getAlbums(CursorPageable<String> pageable );
	Single<Page<SocialPhoto, CursorPageable<String>>> getAlbumPhotos( String albumId, CursorPageable<String> pageable );
	Single<Page<SocialPhoto, CursorPageable<String>>> getPhotosByType( String type, CursorPageable<String> pageable );
}
