/*
 * Supplies Google Maps tiles by downloading JPEG images from a fixed tile server over HTTP.
 * getTile asks getTileUrl for the address, and getTileUrl returns null when the zoom is outside
 * the configured range or the URL cannot be built. getTile turns a null URL, a non-2xx response or
 * any I/O error into NO_TILE, so the map draws nothing there. Otherwise the whole response body
 * becomes a 256×256 tile.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.map.providers;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class OSMTileURLProvider implements TileProvider {

    public static int MIN_ZOOM = 7;
    public static int MAX_ZOOM = 15;

    private static int TILE_HEIGHT = 256;
    private static int TILE_WIDTH = 256;

    /**
     * The format arguments go in as zoom, x, y, so the tile x=3, y=5 at zoom 10 becomes the path
     * .../10/3/5.jpg.
     */
    private static final String MAP_URL = "http://otile1.mqcdn.com/tiles/1.0.0/map/%d/%d/%d.jpg";


    @Override
    public Tile getTile(int x, int y, int zoom) {
        URL url       = getTileUrl (x, y, zoom);

        if(url == null)
            return NO_TILE;

        Tile tile = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)url.openConnection();
            // Integer division groups the status codes: 200 to 299 give 2, while 304 or 404 give 3
            // or 4 and produce NO_TILE.
            if(conn.getResponseCode()/100 != 2)
            {
                System.out.println("kofti response: "+conn.getResponseCode());
                tile = NO_TILE;
            }
            else
            {
                InputStream is = conn.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                try {
                    int nRead;
                    // The body is copied one byte at a time until end of stream. The inner finally
                    // closes the stream even when a read throws, and the outer catch then handles
                    // the exception.
                    while ((nRead = is.read()) != -1) {
                        baos.write(nRead);
                    }
                } finally {
                    is.close();
                }

                System.out.println("OK");

                byte[] bytes = baos.toByteArray();
                tile = new Tile(TILE_WIDTH, TILE_HEIGHT, bytes);
            }
        }
        catch (IOException e){
            e.printStackTrace(System.out);
            return NO_TILE;
        }
        finally {
            // This runs on every path, including the early return from the catch block.
            if (conn != null)
                conn.disconnect();
        }

        return tile;
    }


    public URL getTileUrl(int x, int y, int zoom) {

        // Locale.US keeps the numbers in ASCII digits whatever the device locale is. The string is
        // built and logged before the zoom check.
        String s = String.format(Locale.US, MAP_URL, zoom, x, y);
        System.out.println("getTileUrl: "+s);

        if(!checkTileExists(x,y,zoom)) {
            return null;
        }

        URL res = null;
        try {
            // A malformed URL leaves res null, which getTile treats the same as an out-of-range
            // zoom.
            res = new URL(s);
        }
        catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return res;
    }

    private boolean checkTileExists(int x, int y, int zoom) {
        // Both bounds are inclusive, and x and y are not range-checked.
        return (zoom >= MIN_ZOOM && zoom <= MAX_ZOOM);
    }
}
