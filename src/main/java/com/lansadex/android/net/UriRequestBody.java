/*
 * Turns a file or content Uri into an OkHttp request body for upload: file Uris become a
 * file-backed body, content Uris a body that streams through the ContentResolver, and any other
 * scheme throws IllegalArgumentException.
 */
package com.lansadex.android.net;

import android.content.ContentResolver;
import android.net.Uri;

import com.lansadex.android.util.ImageFileFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class UriRequestBody extends RequestBody {
    private final Uri uri;
    private final ContentResolver resolver;

    public static RequestBody fromUri(Uri uri, ContentResolver resolver) {
        String mimeType = ImageFileFactory.getMimeType(uri, resolver);
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            if (mimeType == null) {
                mimeType = "application/unknown";
            }
            return RequestBody.create(MediaType.parse(mimeType), file);
        } else if ("content".equals(uri.getScheme())) {
            return new UriRequestBody(uri, resolver);
        } else {
            throw new IllegalArgumentException("Unknown Uri scheme " + uri);
        }
    }

    protected UriRequestBody(Uri uri, ContentResolver resolver) {
        this.uri = uri;
        this.resolver = resolver;
    }

    /**
     * The MIME type is looked up again on each call, falling back to application/unknown just as
     * file Uris do.
     */
    @Override public MediaType contentType() {
        String mimeType = ImageFileFactory.getMimeType(uri, resolver);
        return MediaType.parse(mimeType != null ? mimeType : "application/unknown");
    }

    /**
     * Each call opens a fresh stream and copies it in 4 KB chunks, so the body can be written more
     * than once; the length stays unknown because contentLength is not overridden.
     */
    @Override public void writeTo(BufferedSink sink) throws IOException {
        byte buffer[] = new byte[4096];
        InputStream is = resolver.openInputStream(uri);
        try {
            int size;
            while ((size = is.read(buffer)) != -1) {
                sink.write(buffer, 0, size);
            }
        } finally {
            is.close();
        }
    }

}
