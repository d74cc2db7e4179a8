package com.lansadex.android.net;

import android.net.Uri;

import com.google.b.d.a_2;
import com.google.b.d.b_2;
import com.google.b.d.c_2;
import com.google.b.v;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;

import java.io.IOException;

public class IndexPageableAdapter extends v<IndexPageable> {

    @Override
    public void a(c_2 out, IndexPageable value) throws IOException {
        // Writing always throws. This adapter only reads.
        throw new UnsupportedOperationException();
    }

    @Override
    public IndexPageable b(a_2 in) throws IOException {
        return readIndexPageable(in);
    }

    public IndexPageable readIndexPageable(a_2 in) throws IOException {
        IndexPageRequest indexPageRequest = null;
        in.c();
        while (in.e()) {
            String name = in.g();
            b_2 token = in.f();
            // Only "next" is used. An absent or NULL link leaves the result null.
            if ("next".equals(name) && token != b_2.NULL) {
                String url = in.h();
                try {
                    Uri uri = Uri.parse(url);
                    // Both page and limit must be integers, e.g. "?page=3&limit=20" gives (3, 20).
                    // If either is missing, Integer.valueOf throws and the link is ignored.
                    indexPageRequest = new IndexPageRequest(Integer.valueOf(uri.getQueryParameter("page")), Integer.valueOf(uri.getQueryParameter("limit")));
                } catch (Throwable ignore) {
                    // malformed paging link, keep the previous request
                }
            } else {
                in.n();
            }
        }
        in.d();
        return indexPageRequest;
    }
}
