/*
 * Read-only Gson adapter that turns a paging object into an IndexPageRequest, built from the page
 * and limit query parameters of its "next" link. Writing throws UnsupportedOperationException.
 */
package com.lansadex.android.net;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;

import java.io.IOException;

public class IndexPageableAdapter extends TypeAdapter<IndexPageable> {

    @Override
    public void write(JsonWriter out, IndexPageable value) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public IndexPageable read(JsonReader in) throws IOException {
        return readIndexPageable(in);
    }

    /**
     * Returns null when "next" is absent, null or unparseable; a null "next" takes the else
     * branch, where skipValue consumes it. Example: a link whose query is page=3&limit=20 yields
     * IndexPageRequest(3, 20). A missing parameter makes Integer.valueOf throw, and the catch
     * absorbs it.
     */
    public IndexPageable readIndexPageable(JsonReader in) throws IOException {
        IndexPageRequest indexPageRequest = null;
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            JsonToken token = in.peek();
            if ("next".equals(name) && token != JsonToken.NULL) {
                String url = in.nextString();
                try {
                    Uri uri = Uri.parse(url);
                    indexPageRequest = new IndexPageRequest(Integer.valueOf(uri.getQueryParameter("page")), Integer.valueOf(uri.getQueryParameter("limit")));
                } catch (Throwable ignore) {
                    // malformed paging link, keep the previous request
                }
            } else {
                in.skipValue();
            }
        }
        in.endObject();
        return indexPageRequest;
    }
}
