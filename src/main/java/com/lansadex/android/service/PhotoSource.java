package com.lansadex.android.service;

import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;

import rx.Single;

/**
 * Photos of a social network account, page by page.
 */
public interface PhotoSource {

    Single<Page<SocialPhoto, CursorPageable<String>>> getPhotos(String accessToken, CursorPageable<String> request);
}
