package com.lansadex.android.ui;

import android.content.Context;
import android.location.Address;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The places a location search found, one line each, named as the app names a location: by the
 * address's country name, which holds the place's full name.
 */
public class LocationAdapter extends ArrayAdapter<Address> {

    public LocationAdapter(Context context, List<Address> addresses) {
        super(context, android.R.layout.simple_list_item_1, addresses);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getCountryName());
        return view;
    }
}
