package com.lansadex.android.dao;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Instagram's API (base ApiSettings.getInstagramUrl()). Answers come as the raw JSON text.
 */
public interface InstagramRestAdapter {

    /**
     * The signed-in user's own media, newest first, count at a time; maxId (the last page's
     * pagination.next_max_id) continues after it, null starts at the newest.
     */
    @GET("users/self/media/recent")
    Observable<String> getRecentMedia(@Query("access_token") String accessToken,
                                      @Query("max_id") String maxId,
                                      @Query("count") int count);
}
