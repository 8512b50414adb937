/*
 * Builds the account menu screen. A right-hand radio group picks which child fragment fills
 * R.id.centerHost, a second radio group mirrors that pick as an arrow marker, and a month button
 * opens a popup grid of the last twelve months. onStart builds the month list and passes the
 * chosen month to setSelectedMont, which stores it on the model's driver bean, refreshes the
 * center host and relabels the button. Every tab switch hides the month button, and child
 * fragments show or hide it again through onEvent.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.profit.DFProfitHolderFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.MonthYearBean;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DFMenuAccount extends BaseTSWithINternalStatesFragment
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Number of months offered in the popup, counting the current month as the first.
     */
    private static final int MONTHS_COUNT = 12;

    private RadioGroup rightNavigationRadioGroup;
    private RadioGroup arrowRadioGroup;

    private RadioButton balanceOnlyButton;
    private RadioButton balanceButton;
    private RadioButton topUpsButton;
    private RadioButton profitButton;

    private Button btnMonthSelect = null;
    private View viewStub1 = null;
    private View viewStub2 = null;

    private PopupWindow popUp = null;

    /**
     * Months for the popup, newest first; rebuilt only on a first start, with index 0 as the
     * default selection.
     */
    private List<MonthYearBean> data = new ArrayList<MonthYearBean>();

    public DFMenuAccount() {
        super("STATE_VISUAL_MENU_ACCOUNT");
        init();
    }

    @Inject
    public DFMenuAccount(IDriverPreferencies preferencies, DriverModel model, DriverStatesCommands commands) {
        super(preferencies, model, commands, "STATE_VISUAL_MENU_ACCOUNT");
        init();
    }

    private void init() {
        visableStates.add("STATE_VISUAL_MENU_ACCOUNT");

        mLayoutID = R.layout.ux1_dashboard_menu_balance_main_holder;
    }

    /**
     * Dismissing here keeps the popup from staying on screen while the fragment is paused; the
     * next click builds a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (popUp != null && popUp.isShowing()) {
            popUp.dismiss();
        }
    }

    @Override
    protected void onViewInflated() {
        rightNavigationRadioGroup = (RadioGroup) view.findViewById(R.id.rightNavRadioGroup);
        arrowRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup1);

        balanceOnlyButton = (RadioButton) view.findViewById(R.id.rightButton0);
        balanceButton = (RadioButton) view.findViewById(R.id.rightButton1);
        topUpsButton = (RadioButton) view.findViewById(R.id.rightButton2);
        profitButton = (RadioButton) view.findViewById(R.id.rightButton4);

        btnMonthSelect = (Button) view.findViewById(R.id.btnMonthSelect);

        viewStub1 = view.findViewById(R.id.viewStub1);
        viewStub2 = view.findViewById(R.id.viewStub2);

        btnMonthSelect.setOnClickListener(this);

        rightNavigationRadioGroup.setOnCheckedChangeListener(DFMenuAccount.this);

        // clearCheck before check makes the listener fire even when that button was already
        // checked, because RadioGroup ignores a check of the current id; the clear itself reaches
        // onCheckedChanged with no button and only resets the arrow. On a recreate, a restored
        // center fragment is detached and reattached to rebuild its view, otherwise the balance
        // tab is checked.
        if (isFirstStart()) {
            rightNavigationRadioGroup.clearCheck();
            rightNavigationRadioGroup.check(balanceOnlyButton.getId());
        } else {
            Fragment destroyedFragment = getChildFragmentManager().findFragmentById(R.id.centerHost);
            if (destroyedFragment == null) {
                rightNavigationRadioGroup.clearCheck();
                rightNavigationRadioGroup.check(balanceButton.getId());
            } else {
                getChildFragmentManager().beginTransaction()
                        .detach(destroyedFragment).attach(destroyedFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isFirstStart()) {
            // With today in March, index 0 is March; for index 1 the day moves to the 1st and back
            // one day, landing on the last day of February; index 2 lands in January, index 3 in
            // December of the previous year, until twelve entries. Moving to the 1st first makes
            // each step cross exactly one month boundary.
            Calendar c = Calendar.getInstance();
            data.clear();

            for (int i = 0; i < MONTHS_COUNT; i++) {
                if (i > 0) {
                    c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
                    c.add(Calendar.DAY_OF_MONTH, -1);
                }
                MonthYearBean m = new MonthYearBean(c.get(Calendar.MONTH), c.get(Calendar.YEAR));
                data.add(m);
            }

            setSelectedMont(null);

        } else {
            // A later start reuses the month saved on the driver bean; a null saved month falls
            // back to the first entry of data.
            setSelectedMont(mModel.getDriverBean().getSelectedMonth());
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        refresh(R.id.centerHost);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab hides the month button before creating its fragment; DFBalanceHolderFragment
        // shows it again for its list states through EVENT_ACCOUNT_MONTH_SELECT_SHOW. An id
        // matching no tab, such as the one sent by clearCheck, only moves the arrow to its first
        // position.
        if (checkedId == balanceOnlyButton.getId()) {
            arrowRadioGroup.check(R.id.radio0);
            hideMonthButton();
            createFragment(DFBalanceOnly.class, R.id.centerHost);
        } else if (checkedId == balanceButton.getId()) {
            arrowRadioGroup.check(R.id.radio1);
            hideMonthButton();
            createFragment(DFBalanceHolderFragment.class, R.id.centerHost);
        } else if (checkedId == topUpsButton.getId()) {
            arrowRadioGroup.check(R.id.radio3);
            hideMonthButton();
            createFragment(DFTopUps.class, R.id.centerHost);
        } else if (checkedId == profitButton.getId()) {
            arrowRadioGroup.check(R.id.radio4);
            hideMonthButton();
            createFragment(DFProfitHolderFragment.class, R.id.centerHost);
        } else {
            arrowRadioGroup.check(R.id.radio0);
        }
    }

    @Override
    public void onEvent(String event, Map<String, Object> data){
        if ("EVENT_ACCOUNT_MONTH_SELECT_HIDE".equals(event)) {
            hideMonthButton();
        } else if ("EVENT_ACCOUNT_MONTH_SELECT_SHOW".equals(event)) {
            showMonthButton();
        }
    }

    /**
     * Uses btnMonthSelect and the model's driver bean, so it needs onViewInflated to have run and
     * a driver bean to exist; listeners are notified before the center host is refreshed.
     */
    private void setSelectedMont(MonthYearBean m) {
        if (m == null) {
            m = data.get(0);
        }

        mModel.getDriverBean().setSelectedMonth(m);
        mModel.notifyForChanges();

        refresh(R.id.centerHost);

        btnMonthSelect.setText(getResources().getString(R.string.monthLabel) + "\n" + getFormated(m));
    }

    @Override
    public void onClick(View v) {
        if (v == btnMonthSelect) {
            // A fresh focusable popup is built on every click and kept in popUp so that onPause
            // and the item listener can dismiss it.
            popUp = new PopupWindow(LayoutInflater.from(getActivity()).inflate(R.layout.ux1_month_select, null),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // A non-null background is what lets an outside touch dismiss a PopupWindow on older
            // platform versions.
            popUp.setBackgroundDrawable(new BitmapDrawable());
            GridView gridView = (GridView) popUp.getContentView().findViewById(R.id.gridMonths);
            GridAdapter adapter = new DFMenuAccount.GridAdapter();
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    setSelectedMont(adapter.getItem(position));
                    popUp.dismiss();
                }
            });
            popUp.setFocusable(true);
            popUp.setOutsideTouchable(true);
            popUp.showAtLocation(btnMonthSelect, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Inner adapter reading the fragment's data list directly, so it shows whatever onStart last
     * built; item ids are simply positions.
     */
    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public MonthYearBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused through convertView; only the month text changes.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ux1_month_item_select, null);
            }
            ((TextView) convertView.findViewById(R.id.monthItem)).setText(getFormated(getItem(position)));
            return convertView;
        }

    }

    private String getFormated(MonthYearBean m) {
        if (m != null) {
            // The day is set to the 1st before month and year so a day such as the 31st cannot
            // roll a shorter month into the next one. MonthYearBean holds Calendar's zero-based
            // month, matching how onStart filled it; a null bean gives N/A.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
            c.set(Calendar.MONTH, m.getMonth());
            c.set(Calendar.YEAR, m.getYear());
            return FormatHelper.MONTH_YEAR_FORMATER.format(c.getTime());
        }
        return "N/A";
    }

    /**
     * The visibility checks skip the work when the button is already in the requested state, and
     * both stubs always follow the button.
     */
    private void showMonthButton() {
        if (btnMonthSelect.getVisibility() != View.VISIBLE) {
            viewStub1.setVisibility(View.VISIBLE);
            viewStub2.setVisibility(View.VISIBLE);
            btnMonthSelect.setVisibility(View.VISIBLE);
        }
    }

    private void hideMonthButton() {
        // INVISIBLE rather than GONE keeps the space of the button and stubs, so neighbouring
        // views do not shift when it toggles.
        if (btnMonthSelect.getVisibility() == View.VISIBLE) {
            viewStub1.setVisibility(View.INVISIBLE);
            viewStub2.setVisibility(View.INVISIBLE);
            btnMonthSelect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onStateChanged(String state) {
        // nothing
    }
}
