/*
 * Keeps the driver's ETA choice in one shared instance and acts as the list adapter for its own
 * drop-down popup. init fills three ETA options from the driver bean and picks the selected value.
 * A positive ETA from the driver app settings becomes mandatory; otherwise the bean's default is
 * used. show opens or closes a popup just above an anchor view. The popup is built lazily on first
 * use, which reruns init and binds this object to its ListView, and tapping a row stores that
 * value, notifies the listener and closes the popup.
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
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.model.OrderEta;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;

import java.util.ArrayList;
import java.util.List;

@Singleton
public class EtaManager extends BaseAdapter {

    @Inject
    private Context ctx;

    /**
     * Options shown as popup rows, in the order eta1, eta2, eta3. init clears it first, so it
     * stays empty when there is no driver bean.
     */
    private List<Integer> eta = new ArrayList<Integer>();
    @Inject
    private DriverModel mModel = null;
    private PopupWindow popUp;
    private int popupHeight;
    /**
     * When true the selection came from app settings; show then refuses to open and getDefaultEta
     * returns the current selection.
     */
    private boolean hasMandatoryEta = false;

    private IEtaChanged etaChangeListener = null;

    /**
     * Null until init runs. init writes it directly without the setter, so only a row tap reaches
     * the listener.
     */
    private Integer selectedEta;

    public Integer getSelectedEta() {
        return selectedEta;
    }

    /**
     * Called only from a row tap; the listener receives the new value right after it is stored.
     */
    private void setSelectedEta(Integer selectedEta) {
        this.selectedEta = selectedEta;
        if (etaChangeListener != null) {
            etaChangeListener.etaChanged(selectedEta);
        }
    }

    public boolean isHasMandatoryEta() {
        return hasMandatoryEta;
    }

    public void init() {
        init(true);
    }

    /**
     * Example: a settings ETA of 10 gives selection 10 and mandatory true, while 0 or -1 falls
     * back to getDefaultEta.
     */
    public void init(boolean withOrderEta) {
        DriverBeanWraper bean = mModel.getDriverBean();
        eta.clear();
        if (bean != null) {
            OrderEta orderEta = bean.getAvailableEta();
            eta.add(orderEta.getEta1());
            eta.add(orderEta.getEta2());
            eta.add(orderEta.getEta3());
        }
        if (withOrderEta) {
            DriverBeanWraper db = mModel.getDriverBean();
            // -1 stands for no driver bean and fails the positive check below, so that case takes
            // the default.
            int etaFromService = -1;
            if (db != null) {
                etaFromService = db.getDriverAppSettings().getOrderETA();
            }
            if (etaFromService > 0) {
                selectedEta = etaFromService;
                hasMandatoryEta = true;
            } else {
                // The flag must be cleared before getDefaultEta runs, because that method returns
                // selectedEta while the flag is set.
                hasMandatoryEta = false;
                selectedEta = getDefaultEta();
            }
        } else {
            hasMandatoryEta = false;
            selectedEta = getDefaultEta();
        }
    }

    /**
     * The width only matters on the first call, when the popup is built; later widths are ignored.
     */
    private PopupWindow getPopUp(int width) {
        if (popUp == null) {
            initPopup(width);
        }
        return popUp;
    }

    /**
     * With a mandatory ETA this unboxes selectedEta. Otherwise it asks the bean, and with no bean
     * it returns 5.
     */
    public int getDefaultEta() {
        if (hasMandatoryEta) {
            return selectedEta;
        }
        DriverBeanWraper db = mModel.getDriverBean();
        if (db != null) {
            return db.getAvailableEta().getDefaultEta();
        } else {
            return 5;
        }
    }

    /**
     * False before the popup has ever been built.
     */
    public boolean isShowing() {
        if (popUp != null) {
            return popUp.isShowing();
        } else {
            return false;
        }
    }

    public boolean show(View anchor) {
        return show(anchor, anchor.getWidth());
    }

    /**
     * Works as a toggle. It returns true only when it opens the popup. A call while the popup is
     * showing closes it and returns false. With a mandatory ETA it opens nothing and returns false,
     * also when building the popup the first time (which runs init()) has just made it mandatory.
     */
    public boolean show(View anchor, float width) {
        if (anchor == null || hasMandatoryEta) {
            return false;
        }
        // Building the popup runs init, which can set the mandatory flag, so the flag is checked
        // again.
        PopupWindow popUp = getPopUp((int) width);
        if (popUp == null || hasMandatoryEta) {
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
        // heightPixels cancels out, leaving the anchor top minus the popup height, so the popup's
        // bottom meets the anchor's top. For example, an anchor top of 800 and a height of 300
        // give y 500.
        int y = display.heightPixels - (display.heightPixels - location[1])
                - popupHeight;
        // TOP|LEFT makes x and y offsets from the screen's top-left corner.
        popUp.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, location[0], y);
        return true;
    }

    public void setEtaChangeListener(IEtaChanged etaChangeListener) {
        this.etaChangeListener = etaChangeListener;
    }

    private void initPopup(int width) {
        // Dimension resource converted to pixels and truncated to int; show reuses the same height
        // when it computes y.
        popupHeight = (int) ctx.getResources().getDimension(R.dimen.eta_popup_height);
        LayoutInflater inflat = LayoutInflater.from(ctx);
        View layout = inflat.inflate(R.layout.ux1_eta_dropdown_list, null);
        popUp = new PopupWindow(layout, width, popupHeight, true);
        popUp.setBackgroundDrawable(new BitmapDrawable());
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(true);
        ListView etalist = (ListView) popUp.getContentView().findViewById(R.id.listEta);
        // Reloads the options and resets the selection before the list is bound, so the rows
        // reflect the current bean.
        init();
        etalist.setAdapter(this);
        etalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position indexes the eta list, so the listener gets that option's value.
                setSelectedEta(getItem(position));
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
     * Reuses the recycled row when one is given and shows the value followed by " M". Both the row
     * and the list are painted gray on every call.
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
        parent.setBackgroundColor(Color.GRAY);
        return view;
    }

}
