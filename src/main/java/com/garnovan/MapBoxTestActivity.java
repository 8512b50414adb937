/*
 * Shows a Mapbox map component inside a red frame padded by 10 pixels, so the red border marks the
 * map's edges, and moves the camera to one fixed coordinate at zoom 17.
 */
package com.garnovan;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.garnovan.taxi.android.lib.map.MapLatLng;
import com.garnovan.taxi.android.lib.map.map_impl_mapbox.MapComponentMapboxImpl;

public class MapBoxTestActivity extends Activity {
  private MapComponentMapboxImpl mapComponent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mapComponent = new MapComponentMapboxImpl(this);
    mapComponent.init(null);

    FrameLayout frame = new FrameLayout(this);
    frame.setPadding(10, 10, 10, 10);
    frame.setBackgroundColor(Color.RED);

    frame.addView(mapComponent.getView());

    setContentView(frame);

    mapComponent.animateTo(new MapLatLng(42.698871, 23.310815), 17.0F);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // On first start, onResume follows onCreate, so this animation runs twice. After that it runs
    // again on each later resume.
    mapComponent.animateTo(new MapLatLng(42.698871, 23.310815), 17.0F);
  }
}
