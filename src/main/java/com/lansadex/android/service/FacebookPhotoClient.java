/*
 * Loads the current user's photo albums, the photos in one album, and the user's photos of a given
 * type from the Facebook Graph API, each as one cursor-paged result. Each public getter wraps a
 * private fetch method in a Single, so no request runs until subscription, and the fetch then
 * performs blocking Graph requests on the subscribing thread. Every fetch first checks the static
 * login and user_photos permission helpers, builds limit and after parameters with
 * buildPageBundle, parses the JSON data array into model builders, and reads the next cursor with
 * parseNextPage. Any failure, including missing auth or a missing JSON key, reaches the subscriber
 * through onError.
 */
package com.lansadex.android.service;

import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookAuthorizationException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.lansadex.android.model.CursorPageRequest;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Image;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.PageImpl;
import com.lansadex.android.model.SocialPhoto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;

public class FacebookPhotoClient extends ServiceBase implements FacebookPhotoService {
	/**
	 * Logged in means both a current profile and a current access token exist; the fetch methods
	 * read the user id from the profile and sign requests with the token, so both are needed.
	 */
	public static boolean isLoggedIn() {
		return Profile.getCurrentProfile() != null && AccessToken.getCurrentAccessToken() != null;
	}

	/**
	 * True only when a token exists and its granted permissions include user_photos.
	 */
	public static boolean hasPhotoPermission() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		return accessToken != null && accessToken.getPermissions().contains( "user_photos" );
	}

	/**
	 * Only positive page sizes and non-null cursors are sent, so a null pageable or a size of 0
	 * yields an empty bundle. Example: size 25 with cursor abc gives limit=25 and after=abc.
	 */
	private static Bundle buildPageBundle( CursorPageable<String> pageable ) {
		Bundle parameters = new Bundle();
		if ( pageable != null && pageable.getPageSize() > 0 ) {
			parameters.putInt( "limit", pageable.getPageSize() );
		}
		if ( pageable != null && pageable.getCursor() != null ) {
			parameters.putString( "after", pageable.getCursor() );
		}
		return parameters;
	}

	@Override
	public Single<Page<FacebookAlbum, CursorPageable<String>>> getAlbums( CursorPageable<String> pageable ) {
		// Single.create defers the work, so each subscription repeats the Graph requests.
		return Single.create( s -> fetchAlbums( pageable, s ) );
	}

	private void fetchAlbums( CursorPageable<String> pageable, SingleSubscriber<? super Page<FacebookAlbum, CursorPageable<String>>> subscriber ) {
		try {
			// Thrown inside the try so that an auth failure is delivered through onError rather
			// than escaping the create callback.
			if ( !isLoggedIn() || !hasPhotoPermission() ) throw new FacebookAuthorizationException( "Facebook auth required" );
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			String userId = Profile.getCurrentProfile().getId();
			Bundle fields = new Bundle();
			fields.putString( "fields", "name,cover_photo,count" );
			GraphRequest request = new GraphRequest( accessToken, "/" + userId + "/albums", buildPageBundle( pageable ), HttpMethod.GET );
			// The field list is merged into the same bundle that already holds limit and after, so
			// one request carries both.
			request.getParameters().putAll( fields );
			// executeAndWait blocks until the response arrives; a Graph error is rethrown as its
			// exception and ends up in onError.
			GraphResponse response = request.executeAndWait();
			if ( response.getError() != null ) throw response.getError().getException();
			List<FacebookAlbum> albums = new ArrayList<>( );
			JSONObject responseJson = response.getJSONObject();
			JSONArray responseData = responseJson.getJSONArray( "data" );
			for ( int j = 0; j < responseData.length(); j++ ) {
				JSONObject albumJson = responseData.getJSONObject( j );
				FacebookAlbum.Builder builder = FacebookAlbum.builder();
				// An entry without an id is still built, but none of its other keys are read.
				if ( albumJson.has( "id" ) ) {
					builder.id( albumJson.getString( "id" ) );
					if ( albumJson.has( "name" ) ) builder.name( albumJson.getString( "name" ) );
					// Each album with a cover triggers its own blocking request for the cover
					// photo, so a page of n albums can cost up to n+1 round trips.
					if ( albumJson.has( "cover_photo" ) ) {
						JSONObject coverPhotoJson = albumJson.getJSONObject( "cover_photo" );
						String coverPhotoId = coverPhotoJson.getString( "id" );
						fields = new Bundle();
						fields.putString( "fields", "images,source,picture,width,height" );
						// The cover request starts from an empty bundle and setParameters then
						// replaces it with only the field list, so no paging values are sent.
						request = new GraphRequest( accessToken, "/" + coverPhotoId, Bundle.EMPTY, HttpMethod.GET );
						request.setParameters( fields );
						GraphResponse coverPhotoResponse = request.executeAndWait();
						// A failed cover lookup fails the whole page, not just this album.
						if ( coverPhotoResponse.getError() != null ) throw coverPhotoResponse.getError().getException();
						JSONObject responseCover = coverPhotoResponse.getJSONObject();
						List<Image> photoImages = new ArrayList<>( );
						JSONArray images = responseCover.getJSONArray( "images" );
						// Image order is fixed: the sized variants from the images array, then the
						// entry tagged source, then the entry tagged picture.
						for ( int k = 0; k < images.length(); k++ ) {
							JSONObject image = images.getJSONObject( k );
							photoImages.add( Image.builder()
									.source( image.getString( "source" ) )
									.width( image.getInt( "width" ) )
									.height( image.getInt( "height" ) )
									.build() );
						}
						photoImages.add( Image.builder()
								.source( responseCover.getString( "source" ) )
								.height( responseCover.getInt( "height" ) )
								.tag( "source" )
								.width( responseCover.getInt( "width" ) )
								.build() );
						// No size is read for the picture URL; it is recorded as a fixed 100 by
						// 100.
						photoImages.add( Image.builder()
								.source( responseCover.getString( "picture" ) )
								.height( 100 )
								.tag( "picture" )
								.width( 100 )
								.build() );
						SocialPhoto coverPhoto = SocialPhoto.builder()
								.id( responseCover.getString( "id" ) )
								.images( photoImages )
								.build();
						builder.coverPhoto( coverPhoto );
					}
					if ( albumJson.has( "count" ) ) builder.photoCount( albumJson.getInt( "count" ) );
				}
				FacebookAlbum album = builder.build();
				// Albums are filtered after the request, so a page can hold fewer items than the
				// limit: with limit 25 and 3 empty albums, 22 are returned while the next cursor
				// still comes from the paging block.
				if ( album.photoCount() > 0 ) {
					albums.add( album );
				}
			}
			// A null next page marks the last page.
			CursorPageable<String> nextPage = parseNextPage( responseJson );
			Page<FacebookAlbum, CursorPageable<String>> page = new PageImpl<>( albums, nextPage );
			subscriber.onSuccess( page );
		} catch ( Throwable e ) {
			subscriber.onError( e );
		}
	}

	@Override
	public Single<Page<SocialPhoto, CursorPageable<String>>> getAlbumPhotos( String albumId, CursorPageable<String> pageable ) {
		return Single.create( s -> fetchAlbumPhotos( pageable, albumId, s ) );
	}

	private void fetchAlbumPhotos( CursorPageable<String> pageable, String albumId, SingleSubscriber<? super Page<SocialPhoto, CursorPageable<String>>> subscriber ) {
		try {
			// Same auth gate as in fetchAlbums; the album id is used as given in the request path.
			if ( !isLoggedIn() || !hasPhotoPermission() ) throw new FacebookAuthorizationException( "Facebook auth required" );
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			Bundle parameters = buildPageBundle( pageable );
			Bundle fields = new Bundle();
			fields.putString( "fields", "images,source,picture,width,height" );
			GraphRequest request = new GraphRequest(
					accessToken, "/" + albumId + "/photos", parameters, HttpMethod.GET );
			// Unlike the cover request above, the field list is added to the paging bundle, so
			// limit and after are kept.
			request.getParameters().putAll( fields );
			GraphResponse response = request.executeAndWait();
			if ( response.getError() != null ) throw response.getError().getException();
			JSONObject responseJson = response.getJSONObject();
			List<SocialPhoto> albumPhotos = new ArrayList<>( );
			JSONArray responseData = responseJson.getJSONArray( "data" );
			for ( int j = 0; j < responseData.length(); j++ ) {
				JSONObject photoJson = responseData.getJSONObject( j );
				List<Image> photoImages = new ArrayList<>( );
				// The images array is required here: a photo without it throws a JSONException and
				// fails the whole page, whereas fetchPhotosByType tolerates its absence.
				JSONArray images = photoJson.getJSONArray( "images" );
				for ( int k = 0; k < images.length(); k++ ) {
					JSONObject image = images.getJSONObject( k );
					photoImages.add( Image.builder()
							.source( image.getString( "source" ) )
							.width( image.getInt( "width" ) )
							.height( image.getInt( "height" ) )
							.build() );
				}
				photoImages.add( Image.builder()
						.source( photoJson.getString( "source" ) )
						.height( photoJson.getInt( "height" ) )
						.tag( "source" )
						.width( photoJson.getInt( "width" ) )
						.build() );
				photoImages.add( Image.builder()
						.source( photoJson.getString( "picture" ) )
						.height( 100 )
						.tag( "picture" )
						.width( 100 )
						.build() );
				SocialPhoto photo = SocialPhoto.builder()
						.id( photoJson.getString( "id" ) )
						.images( photoImages )
						.build();
				albumPhotos.add( photo );
			}
			CursorPageable<String> nextPage = parseNextPage( responseJson );
			Page<SocialPhoto, CursorPageable<String>> page = new PageImpl<>( albumPhotos, nextPage );
			subscriber.onSuccess( page );
		} catch ( Throwable e ) {
			subscriber.onError( e );
		}
	}

	@Override
	public Single<Page<SocialPhoto, CursorPageable<String>>> getPhotosByType( String type, CursorPageable<String> pageable ) {
		return Single.create( s -> fetchPhotosByType( pageable, type, s ) );
	}

	private void fetchPhotosByType( CursorPageable<String> pageable, String type, SingleSubscriber<? super Page<SocialPhoto, CursorPageable<String>>> subscriber ) {
		try {
			if ( !isLoggedIn() || !hasPhotoPermission() ) throw new FacebookAuthorizationException( "Facebook auth required" );
			AccessToken accessToken = AccessToken.getCurrentAccessToken();
			String userId = Profile.getCurrentProfile().getId();
			Bundle parameters = buildPageBundle( pageable );
			// A null type sends no type parameter at all.
			if ( type != null ) parameters.putString( "type", type );
			Bundle fields = new Bundle();
			fields.putString( "fields", "images,source,picture,width,height" );
			GraphRequest request = new GraphRequest(
					accessToken, "/" + userId + "/photos", parameters, HttpMethod.GET );
			request.getParameters().putAll( fields );
			GraphResponse response = request.executeAndWait();
			if ( response.getError() != null ) throw response.getError().getException();
			List<SocialPhoto> photos = new ArrayList<>( );
			JSONObject responseJson = response.getJSONObject();
			JSONArray responseData = responseJson.getJSONArray( "data" );
			for ( int j = 0; j < responseData.length(); j++ ) {
				JSONObject photoJson = responseData.getJSONObject( j );
				List<Image> photoImages = new ArrayList<>( );
				// Checked with has, so a missing images array leaves the list empty and the photo
				// is then dropped by the size check below.
				if ( photoJson.has( "images" ) ) {
					JSONArray images = photoJson.getJSONArray( "images" );
					for ( int k = 0; k < images.length(); k++ ) {
						JSONObject image = images.getJSONObject( k );
						photoImages.add( Image.builder()
								.source( image.getString( "source" ) )
								.width( image.getInt( "width" ) )
								.height( image.getInt( "height" ) )
								.build() );
					}
				}
				// Photos without any image variants are skipped
				if ( photoImages.size() > 0 ) {
					photoImages.add( Image.builder()
							.source( photoJson.getString( "source" ) )
							.height( photoJson.getInt( "height" ) )
							.tag( "source" )
							.width( photoJson.getInt( "width" ) )
							.build() );
					photoImages.add( Image.builder()
							.source( photoJson.getString( "picture" ) )
							.height( 100 )
							.tag( "picture" )
							.width( 100 )
							.build() );
					SocialPhoto coverPhoto = SocialPhoto.builder()
							.id( photoJson.getString( "id" ) )
							.images( photoImages )
							.build();
					photos.add( coverPhoto );
				}
			}
			CursorPageable<String> nextPage = parseNextPage( responseJson );
			Page<SocialPhoto, CursorPageable<String>> page = new PageImpl<>( photos, nextPage );
			subscriber.onSuccess( page );
		} catch ( Throwable e ) {
			subscriber.onError( e );
		}
	}

	// Cursor and page size of the next page are read from the "next" paging link
	private CursorPageable<String> parseNextPage( JSONObject responseJson ) throws JSONException {
		// Returns null when the paging object or its next link is missing. Example: a next link
		// ending in ?limit=25&after=abc gives a request with cursor abc and size 25.
		CursorPageable<String> nextPage = null;
		JSONObject paging = responseJson.optJSONObject( "paging" );
		if ( paging != null && paging.has( "next" ) ) {
			String nextLink = paging.getString( "next" );
			Uri uri = Uri.parse( nextLink );
			// Integer.parseInt throws NumberFormatException when the link has no limit value, and
			// the caller's catch turns that into onError.
			nextPage = new CursorPageRequest<>(
					uri.getQueryParameter( "after" ), Integer.parseInt( uri.getQueryParameter( "limit" ) ) );
		}
		return nextPage;
	}
}
