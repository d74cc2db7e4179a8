package com.google.android.gms.maps;

import android.widget.TextView;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (the maps service is not served here, so no tiles are
 * drawn): it keeps the markers and the camera, a(update) = moveCamera, and writes them as text in
 * its fragment's view.
 */
public final class GoogleMap {
  private final TextView view;

  private final List<MarkerOptions> markers = new ArrayList<>();

  private CameraUpdate camera;

  GoogleMap(TextView view) {
    this.view = view;
  }

  public void addMarker(MarkerOptions options) {
    markers.add(options);
    show();
  }

  public void a(CameraUpdate update) {
    camera = update;
    show();
  }

  private void show() {
    StringBuilder text = new StringBuilder();
    for (MarkerOptions marker : markers) {
      text.append(marker.getPosition()).append('\n');
    }
    if (camera != null) {
      text.append("zoom ").append(camera.zoom);
    }
    view.setText(text);
  }
}
