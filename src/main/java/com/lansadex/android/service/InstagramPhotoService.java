package com.lansadex.android.service;

import com.lansadex.android.dao.InstagramRestAdapter;
import com.lansadex.android.exception.InstagramException;
import com.lansadex.android.model.CursorPageRequest;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Image;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.PageImpl;
import com.lansadex.android.model.SocialPhoto;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Single;

/**
 * The user's own Instagram media. The answer is read as JSON: data holds the media, each with its
 * images by resolution, and pagination.next_max_id is the cursor of the next page.
 */
public class InstagramPhotoService extends ServiceBase implements PhotoSource {
    private InstagramRestAdapter restAdapter;

    @Override
    public Single<Page<SocialPhoto, CursorPageable<String>>> getPhotos(final String accessToken, final CursorPageable<String> request) {
        return restAdapter.getRecentMedia(accessToken, request.getCursor(), request.getPageSize())
                .toSingle()
                .map(body -> parsePage(body, request.getPageSize()));
    }

    private static Page<SocialPhoto, CursorPageable<String>> parsePage(String body, int pageSize) throws InstagramException {
        try {
            final JSONObject json = new JSONObject(body);
            final JSONObject meta = json.optJSONObject("meta");
            if (meta != null && meta.has("error_type")) {
                throw new InstagramException(meta.optString("error_type"), meta.optString("code"), meta.optString("error_message"));
            }
            final List<SocialPhoto> photos = new ArrayList<>();
            final JSONArray data = json.optJSONArray("data");
            for (int i = 0; data != null && i < data.length(); i++) {
                final JSONObject media = data.getJSONObject(i);
                final JSONObject images = media.getJSONObject("images");
                final List<Image> list = new ArrayList<>();
                for (Iterator<String> tags = images.keys(); tags.hasNext(); ) {
                    final String tag = tags.next();
                    final JSONObject image = images.getJSONObject(tag);
                    list.add(Image.builder().tag(tag).source(image.getString("url"))
                            .width(image.optInt("width")).height(image.optInt("height")).build());
                }
                photos.add(SocialPhoto.builder().id(media.getString("id")).images(list).build());
            }
            final JSONObject pagination = json.optJSONObject("pagination");
            final String next = pagination != null ? pagination.optString("next_max_id", null) : null;
            return new PageImpl<SocialPhoto, CursorPageable<String>>(photos,
                    next != null ? new CursorPageRequest<String>(next, pageSize) : null);
        } catch (org.json.JSONException e) {
            throw new InstagramException("JSONException", null, e.getMessage());
        }
    }

    public void setRestAdapter(InstagramRestAdapter restAdapter) {
        this.restAdapter = restAdapter;
    }
}
