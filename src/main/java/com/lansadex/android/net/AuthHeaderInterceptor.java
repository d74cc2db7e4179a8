/*
 * OkHttp interceptor that rewrites a bare token in the X-Authorization header into Bearer form, so
 * "abc" is sent as "Bearer abc"; requests without that header pass through unchanged.
 */
package com.lansadex.android.net;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final String authToken = request.headers().get("X-Authorization");
        if (authToken != null) {
            request = request.newBuilder().header("X-Authorization", String.format(Locale.ENGLISH, "Bearer %s", authToken)).build();
        }
        return chain.proceed(request);
    }
}
