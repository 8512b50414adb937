/*
 * Shows a drop-down list of three fixed reject reasons above an anchor view and reports the
 * driver's pick. One singleton is both the popup's owner and the adapter for its list rows.
 * showToUp gets the popup from getPopUp, which builds it on first use and again whenever the
 * requested width changes. A second call while the popup is open closes it instead of showing it.
 * A row click passes the chosen ReasonDefinitions to the registered IRejectListener and then
 * dismisses the popup, and every dismissal also notifies that listener.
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
import com.google.inject.Singleton;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class RejectReasonPopup extends BaseAdapter {

	private PopupWindow popUp;
	/**
	 * List position is the adapter position, so the order of the adds in the constructor is the
	 * order the rows appear.
	 */
	private List<ReasonDefinitions> reasons = new ArrayList<ReasonDefinitions>();
	private IRejectListener onResonSelectedListener = null;
	/**
	 * Starts at 0, so the first getPopUp call with a non-zero width builds the popup even apart
	 * from the null check.
	 */
	private int requestedWidth = 0;
	/**
	 * Set only by initPopup and read by showToUp to lift the window above the anchor, so it is
	 * valid only after the popup has been built.
	 */
	private int popupHeight;

	/**
	 * Field-injected, so it is still null inside the constructor; only methods called after
	 * injection may use it.
	 */
	@Inject
	private Context ctx;

	@Inject
	private IDriverPreferencies preferencies = null;

	public RejectReasonPopup() {
		// Ids run 1 to 3 for positions 0 to 2, and labels are string resource ids that getView
		// resolves later.
		reasons.add(new ReasonDefinitions(1, R.string.driveToClientDelayReasonButtonDelayReason2));
		reasons.add(new ReasonDefinitions(2, R.string.driveToClientDelayReasonButtonDelayReason3));
		reasons.add(new ReasonDefinitions(3, R.string.driveToClientDelayReasonButtonDelayReason4));
	}

	public PopupWindow getPopUp(int requestWidth) {
		// Any width change discards the old window and builds a new one; an equal width reuses the
		// existing window.
		if (popUp == null || this.requestedWidth != requestWidth) {
			this.requestedWidth = requestWidth;
			initPopup(requestWidth);
		}
		return popUp;
	}

	public boolean showToUp(View view) {

		if (view == null) {
			return false;
		}
		PopupWindow wnd = getPopUp(view.getWidth());
		if (wnd == null) {
			return false;
		}
		// Works as a toggle: tapping the anchor while the popup is open closes it and reports
		// false.
		if (wnd != null && wnd.isShowing()) {
			wnd.dismiss();
			return false;
		}
		int location[] = new int[2];
		view.getLocationOnScreen(location);
		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		// The result simplifies to y = location[1] - popupHeight; an anchor top at 1500 px with a
		// 400 px popup gives y = 1100, so the popup's bottom edge meets the anchor's top.
		int heightBelowAnchorTop = (metrics.heightPixels - location[1]);
		// place the popup directly above the anchor view
		int y = metrics.heightPixels - heightBelowAnchorTop - popupHeight;
		wnd.showAtLocation(view, Gravity.TOP | Gravity.LEFT, location[0], y);
		return true;
	}

	public void setChangeListener(IRejectListener listener) {
		onResonSelectedListener = listener;

	}

	private void initPopup(int w) {
		popupHeight = (int) ctx.getResources().getDimension(R.dimen.reject_order_popup_height);
		LayoutInflater inflater = LayoutInflater.from(ctx);
		View layout = inflater.inflate(R.layout.ux1_eta_dropdown_list, null);
		layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		popUp = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, popupHeight, true);
		// A background is set together with focusable and outside-touchable, so a touch outside
		// the window or the back key can dismiss it.
		popUp.setBackgroundDrawable(new BitmapDrawable());
		popUp.setFocusable(true);
		popUp.setOutsideTouchable(true);
		// Runs on every dismissal, including the toggle-off in showToUp and the one after a row
		// click, so a selection is always followed by onRejectReasonPopupDismiss.
		popUp.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (onResonSelectedListener != null) {
					onResonSelectedListener.onRejectReasonPopupDismiss();
				}
			}
		});
		ListView list = (ListView) popUp.getContentView().findViewById(R.id.listEta);

		// This object supplies the rows, so getCount, getItem and getView drive the list.
		list.setAdapter(this);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onResonSelectedListener != null) {
					onResonSelectedListener.onResonSelected(getItem(position));
				}
				// Dismissing after the callback means the listener gets onResonSelected before
				// onRejectReasonPopupDismiss.
				popUp.dismiss();
			}
		});
	}

	@Override
	public int getCount() {
		return reasons.size();
	}

	@Override
	public ReasonDefinitions getItem(int position) {
		return reasons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the row position, not ReasonDefinitions.id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reuses a recycled row when the list offers one and inflates a new one only otherwise.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(ctx);
			convertView = inflater.inflate(R.layout.ux1_reject_reason_dopdown_list_item, null);

		}

		TextView txtReason = (TextView) convertView.findViewById(R.id.txtReason);
		// The label resource id is turned into text through preferencies.getString rather than
		// through ctx resources.
		txtReason.setText(preferencies.getString(reasons.get(position).label));
		convertView.setBackgroundColor(Color.GRAY);
		parent.setBackgroundColor(Color.GRAY);
		return convertView;
	}

	/**
	 * Inner, non-static class, so each instance is tied to the enclosing popup object.
	 */
	public class ReasonDefinitions {
		public int id;
		public int label;

		public ReasonDefinitions(int Id, int label) {
			this.id = Id;
			this.label = label;
		}
	}
}
