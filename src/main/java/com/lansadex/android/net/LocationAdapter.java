package com.lansadex.android.net;

import android.location.Location;
import android.os.Bundle;

import com.google.b.d.a_2;
import com.google.b.d.b_2;
import com.google.b.d.c_2;
import com.google.b.v;

import java.io.IOException;

public class LocationAdapter extends v<Location> {

    @Override
    public void a(c_2 out, Location value) throws IOException {
        if (value == null) {
            out.f();
            return;
        }
        // The written keys are lat, long, alt and precision. Reading also accepts "lng" as
        // longitude.
        out.d();
        out.a("lat").a(value.getLatitude());
        out.a("long").a(value.getLongitude());
        out.a("alt").a(value.getAltitude());
        out.a("precision").a(value.getAccuracy());
        out.e();
    }

    @Override
    public Location b(a_2 reader) throws IOException {
        return readLocation(reader);
    }

    public Location readLocation(a_2 in) throws IOException {

        // "gson" is only the provider name given to the new Location.
        final Location location = new Location("gson");
        final Bundle extras = new Bundle();

        in.c();
        while (in.e()) {
            String name = in.g();
            b_2 token = in.f();
            // A field whose token is NULL is skipped and leaves the Location default.
            if (token == b_2.NULL) {
                in.j();
                continue;
            }
            switch (name) {
                case "alt":
                    location.setAltitude(in.k());
                    break;
                case "lat":
                    location.setLatitude(in.k());
                    break;
                case "long":
                case "lng":
                    location.setLongitude(in.k());
                    break;
                case "precision":
                    location.setAccuracy((float) in.k());
                    break;
                default:
                    // Unknown keys are passed to n() and ignored.
                    in.n();
            }
        }
        in.d();
        location.setExtras(extras);
        return location;
    }
}
