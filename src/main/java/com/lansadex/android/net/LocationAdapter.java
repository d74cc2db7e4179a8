/*
 * Converts android.location.Location to and from a JSON object with "lat", "long", "alt" and
 * "precision" keys, where precision carries the accuracy. Reading also accepts "lng" for
 * longitude. It returns a Location whose provider is "gson" and whose extras are an empty Bundle.
 */
package com.lansadex.android.net;

import android.location.Location;
import android.os.Bundle;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LocationAdapter extends TypeAdapter<Location> {

    @Override
    public void write(JsonWriter out, Location value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("lat").value(value.getLatitude());
        out.name("long").value(value.getLongitude());
        out.name("alt").value(value.getAltitude());
        out.name("precision").value(value.getAccuracy());
        out.endObject();
    }

    @Override
    public Location read(JsonReader reader) throws IOException {
        return readLocation(reader);
    }

    public Location readLocation(JsonReader in) throws IOException {

        // Keys that are absent or null leave the Location defaults untouched. For example,
        // {"lat":1.5,"lng":2.0} gives latitude 1.5 and longitude 2.0, with altitude and accuracy
        // unset.
        final Location location = new Location("gson");
        final Bundle extras = new Bundle();

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            JsonToken token = in.peek();
            // nextNull is needed here because nextDouble throws on a null token.
            if (token == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (name) {
                case "alt":
                    location.setAltitude(in.nextDouble());
                    break;
                case "lat":
                    location.setLatitude(in.nextDouble());
                    break;
                case "long":
                case "lng":
                    location.setLongitude(in.nextDouble());
                    break;
                case "precision":
                    // Location stores accuracy as a float, so the parsed double is narrowed.
                    location.setAccuracy((float) in.nextDouble());
                    break;
                default:
                    // Unknown keys are passed to skipValue() and ignored.
                    in.skipValue();
            }
        }
        in.endObject();
        location.setExtras(extras);
        return location;
    }
}
