/*
 * Fetches per-polygon load figures from the driver service proxy and pairs each one with its
 * polygon centre, caching the result in static fields shared by every instance. A result younger
 * than five minutes is returned without a new request. Otherwise the proxy is called outside the
 * lock, and the shared fields are replaced under it.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonLoadBean;
import com.garnovan.taxi.android.driver.lib.api.PolygonDataBean;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadPolygonsLoadTask extends AbstractTask<PolygonDataBean[]>{

    private static PolygonLoadBean data[] = null;
	private static PolygonDataBean polygonData[] = null;

    /**
     * Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
     */
    private final static long DOWNLOAD_INTERVAL = 1000 * 60 * 5;

    private final static Object MUTEXT = new Object();
    /**
     * Zero before the first download, so the freshness check fails until a download has happened.
     */
    private static AtomicLong lastDownload = new AtomicLong(0);
    
	private DriverServiceProxy proxy = null;

	public DownloadPolygonsLoadTask(DriverServiceProxy proxy, ITaskOnComplete<PolygonDataBean[]> onComplete, UUID executorUUID) {
		super(onComplete, executorUUID, 0);

		if (proxy == null){
			onError(new NullPointerException("proxy is null in DownloadPolygonsLoadTask"));
		}else{
			this.proxy = proxy;
		}
	}

	@Override
	protected PolygonDataBean[] task() {
		
		//reuse the cached polygon data while it is still fresh
		if ((polygonData != null) && isDataUpToDate()){
			return polygonData;
		}
		
		PolygonLoadBean loaded[] = null;
		
		loaded = proxy.proxyPolygonsLoad();

		// The timestamp is recorded even for a null or empty reply, but that case sets polygonData
		// to null, so the next call still asks the proxy.
		synchronized (MUTEXT) {
			data = loaded;
            lastDownload.set(System.currentTimeMillis());

			if ((data != null) && (data.length > 0)){

				List<PolygonDataBean> l = new ArrayList<>();

				for (int i=0; i<data.length; i++){
					LocationBean center = DriverDataHelper.getPolygonDataCenter(data[i].getPolygonName());

					// Polygons with no known centre are dropped, so the array can be shorter than
					// the reply, or empty if none matches.
					if (center != null)
						l.add(new PolygonDataBean(data[i], center)); 
				}

				polygonData = l.toArray(new PolygonDataBean[l.size()]);
				
				System.out.println();
				
			}else{
				polygonData = null;
			}
			
			return polygonData;
		}

	}

    private boolean isDataUpToDate()
    {
        // A download at time T serves cached data until T + 300000 ms.
        return (lastDownload.get() + DOWNLOAD_INTERVAL) > System.currentTimeMillis();
    }
}
