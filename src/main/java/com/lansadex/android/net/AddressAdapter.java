/*
 * Converts android.location.Address to and from a Gson JSON object. Writing emits only the URL,
 * under "id". Reading fills the URL, country name, latitude and longitude from "id", "name", "lat"
 * and "long", skips other keys and null values, and attaches an empty extras Bundle. A round trip
 * therefore keeps only the URL.
 */
package com.lansadex.android.net;

import android.location.Address;
import android.os.Bundle;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;

public class AddressAdapter extends TypeAdapter<Address> {

    @Override
    public void write(JsonWriter out, Address value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("id").value(value.getUrl());
        out.endObject();
    }

    @Override
    public Address read(JsonReader reader) throws IOException {
        return readAddress(reader);
    }

    /**
     * Expects the reader to be positioned at an object. A key whose value is JSON null is consumed
     * with nextNull, because nextString or nextDouble would throw on a null token, and that field
     * keeps its Address default.
     */
    public Address readAddress(JsonReader in) throws IOException {
        final Address address = new Address(Locale.getDefault());
        final Bundle extras = new Bundle();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (name) {
                case "id":
                    address.setUrl(in.nextString());
                    break;
                case "name":
                    address.setCountryName(in.nextString());
                    break;
                case "lat":
                    address.setLatitude(in.nextDouble());
                    break;
                case "long":
                    address.setLongitude(in.nextDouble());
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        address.setExtras(extras);
        return address;
    }
}
