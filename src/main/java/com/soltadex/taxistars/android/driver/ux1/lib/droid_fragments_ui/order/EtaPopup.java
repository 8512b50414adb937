/*
 * Drop-down ETA picker like EtaManager but with no stored selection and no mandatory mode: it
 * forwards the tapped value straight to a DFDrivingToClient listener. The popup and its three
 * options are built once, on the first show that finds a driver bean. Until then show returns
 * false, and each later call retries the build. show toggles the popup above the anchor and
 * returns true only when it opens it.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

import java.util.ArrayList;
import java.util.List;

public class EtaPopup extends BaseAdapter {

	@Inject
	private Context ctx;

	/**
	 * Filled only in initPopup, which cannot run again once the popup exists, so later bean
	 * changes never reach these rows.
	 */
	private List<Integer> eta = new ArrayList<Integer>();
	@Inject
	private DriverModel mModel = null;
	private PopupWindow popUp;
	private int popupHeight;

	private DFDrivingToClient etaChangeListener = null;

	public PopupWindow getPopUp(int width) {
		if (popUp == null) {
			initPopup(width);
		}
		return popUp;
	}

	public void setEtaChangeListener(DFDrivingToClient etaChangeListener) {
		this.etaChangeListener = etaChangeListener;
	}

	/**
	 * Reads the bean's default ETA and returns 5 when there is no driver bean.
	 */
	public int getDefaultEta() {
		DriverBeanWraper db = mModel.getDriverBean();
		if (db != null) {
			return db.getAvailableEta().getDefaultEta();
		} else {
			return 5;
		}
	}

	public boolean show(View anchor) {
		if (anchor == null) {
			return false;
		}
		PopupWindow popUp = getPopUp(anchor.getWidth());
		// Null means initPopup returned early because there was no driver bean.
		if (popUp == null) {
			return false;
		}
		if (popUp.isShowing()) {
			popUp.dismiss();
			return false;
		}
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics display = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(display);
		// Works out to the anchor top minus the popup height, so the popup sits directly above the
		// anchor; an anchor top of 800 and a height of 300 give 500.
		int y = display.heightPixels - (display.heightPixels - location[1])
				- popupHeight;
		popUp.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, location[0], y);
		return true;
	}

	private void initPopup(int width) {
		// Returning here leaves popUp null, so the next show tries the build again.
		if (mModel.getDriverBean() == null) {
			return;
		}
		popupHeight = (int) ctx.getResources().getDimension(R.dimen.eta_popup_height);
		LayoutInflater inflat = LayoutInflater.from(ctx);
		View layout = inflat.inflate(R.layout.ux1_eta_dropdown_list, null);
		// The width is WRAP_CONTENT, so the width passed in does not size this popup.
		popUp = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, popupHeight, true);
		popUp.setBackgroundDrawable(new BitmapDrawable());
		popUp.setFocusable(true);
		popUp.setOutsideTouchable(true);
		ListView etalist = (ListView) popUp.getContentView().findViewById(R.id.listEta);

		// Row order is eta1, eta2, eta3. The options are added after the bean check, so the list
		// is filled only for a popup that was actually built.
		eta.add(mModel.getDriverBean().getAvailableEta().getEta1());
		eta.add(mModel.getDriverBean().getAvailableEta().getEta2());
		eta.add(mModel.getDriverBean().getAvailableEta().getEta3());
		etalist.setAdapter(this);
		etalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// With no listener the tap only closes the popup.
				if (etaChangeListener != null) {
					etaChangeListener.etaChanged(getItem(position));
				}
				popUp.dismiss();

			}
		});
	}

	@Override
	public int getCount() {
		return eta.size();
	}

	@Override
	public Integer getItem(int position) {
		return eta.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Unlike EtaManager, only the row is painted gray, not the parent list.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflate = LayoutInflater.from(ctx);
			view = inflate.inflate(R.layout.ux1_eta_dopdown_list_item, null);
		}
		TextView txt = (TextView) view.findViewById(R.id.txtEtaValue);
		txt.setText(String.valueOf(eta.get(position)) + " M");
		view.setBackgroundColor(Color.GRAY);
		return view;
	}

}
