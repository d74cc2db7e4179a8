package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' SupportMapFragment (the maps service is not served here): a fragment
 * whose map (GoogleMap) shows its markers as text; getMapAsync hands the map over once the view
 * exists.
 */
public class SupportMapFragment extends Fragment {
  private final List<OnMapReadyCallback> pending = new ArrayList<>();

  private GoogleMap map;

  public static SupportMapFragment newInstance(GoogleMapOptions options) {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    TextView view = new TextView(inflater.getContext());
    view.setGravity(Gravity.CENTER);
    map = new GoogleMap(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    for (OnMapReadyCallback callback : pending) {
      callback.onMapReady(map);
    }
    pending.clear();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (map != null) {
      callback.onMapReady(map);
    } else {
      pending.add(callback);
    }
  }
}
