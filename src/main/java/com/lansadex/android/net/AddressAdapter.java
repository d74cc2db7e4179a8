package com.lansadex.android.net;

import android.location.Address;
import android.os.Bundle;

import com.google.b.d.a_2;
import com.google.b.d.b_2;
import com.google.b.d.c_2;
import com.google.b.v;

import java.io.IOException;
import java.util.Locale;

public class AddressAdapter extends v<Address> {

    @Override
    public void a(c_2 out, Address value) throws IOException {
        if (value == null) {
            out.f();
            return;
        }
        out.d();
        // Only the url is written, under "id". readAddress maps "id" back to the url, so the
        // country name and coordinates do not survive a round trip.
        out.a("id").b(value.getUrl());
        out.e();
    }

    @Override
    public Address b(a_2 reader) throws IOException {
        return readAddress(reader);
    }

    public Address readAddress(a_2 in) throws IOException {
        final Address address = new Address(Locale.getDefault());
        final Bundle extras = new Bundle();
        in.c();
        while (in.e()) {
            String name = in.g();
            b_2 token = in.f();
            // A field whose token is NULL is skipped and leaves the address default.
            if (token == b_2.NULL) {
                in.j();
                continue;
            }
            switch (name) {
                case "id":
                    address.setUrl(in.h());
                    break;
                case "name":
                    // The "name" key fills the country name.
                    address.setCountryName(in.h());
                    break;
                case "lat":
                    address.setLatitude(in.k());
                    break;
                case "long":
                    address.setLongitude(in.k());
                    break;
                default:
                    in.n();
            }
        }
        in.d();
        // The extras bundle is always empty here.
        address.setExtras(extras);
        return address;
    }
}
