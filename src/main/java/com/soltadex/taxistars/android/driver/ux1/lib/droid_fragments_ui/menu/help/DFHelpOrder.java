/*
 * Shows a help web form about one of the driver's recent orders inside a WebView, with an order
 * picker above it. On resume it fetches the order history through MenuTripsOrderHistoryTask, keeps
 * the ten highest order IDs in mTripStatisticsHolder, and selects the first of them. selectOrder
 * fills the order summary views, then builds the help form URL from the order, driver, app and
 * language data and loads it. Tapping the summary opens a dropdown backed by OrdersAdapter over
 * the same holder, and picking a row calls selectOrder again. The WebView clients keep link
 * navigation inside the view and answer script dialogs without showing any UI.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.help;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.net.IPAddressResolver;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.MenuTripsOrderHistoryTask;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DataHolder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class DFHelpOrder extends BaseTSFragment {
    private WebView webView = null;
    private ProgressBar progress = null;
    private View hostProgressDialog = null;
    /**
     * Summary row inflated in onViewInflated and added to orderSelectorHost; it is also the anchor
     * of the dropdown popup and sets its width.
     */
    private View orderPresentation = null;
    /**
     * Row holding the destination address; it is hidden when the selected order has no resolved
     * end address.
     */
    private View trOrdertoAddress = null;

    private RelativeLayout orderSelectorHost = null;
    private TextView txtHelpOrderMessage = null;
    private TextView txtOrder = null;
    private TextView txtOrderFrom = null;
    private TextView txtOrderTo = null;

    /**
     * Starts with null data, so OrdersAdapter reports zero items until the history request
     * finishes; the task callbacks replace the whole holder rather than changing its list.
     */
    private DataHolder<List<OrderHistoryReportBean>> mTripStatisticsHolder = new DataHolder<>(null);
    /**
     * The order shown in the summary; the Runnable posted by selectOrder reads this field when it
     * runs, not the argument selectOrder was called with.
     */
    private OrderHistoryReportBean selectedOrder = null;

    /**
     * Eleven %s slots filled in order: server host from mIPResolver, app version, city, company,
     * order text, status text, driver "personal id / alias", car number, start address, language
     * and operator id.
     */
    private static final String HELR_ORDER_TEMPLATE = "http://%s/EasyTaxiResources/driverwebinfo/driverForms/redirect.html?ver=%s&city=%s&tcom=%s&ord=%s&sta=%s&mail=%s&anum=%s&addr=%s&lng=%s&operatorID=%s";

    @Inject
    private DriverModel mModel = null;

    @Inject
    private IPAddressResolver mIPResolver = null;

    @Inject
    private DriverServiceProxy mProxy = null;

    /**
     * A new popup is made on every showPopup call; the field lets an open one be dismissed first
     * and lets the item click close it.
     */
    private PopupWindow popUp = null;

    /**
     * Created on the first popup and reused; it reads mTripStatisticsHolder on every call, so it
     * sees whatever list the last fetch stored.
     */
    private  OrdersAdapter mAdapter = null;

    /**
     * Both constructors call init, so the layout id is set whichever way the fragment is created.
     */
    public DFHelpOrder(IDriverPreferencies aPreferencies, DriverModel aModel, DriverStatesCommands aStateCommands) {
        super(aPreferencies, aModel, aStateCommands);
        init();
    }

    public DFHelpOrder() {super(); init();}

    @Override
    protected void onViewInflated() {
        progress = (ProgressBar)view.findViewById(R.id.progress);
        webView = (WebView)view.findViewById(R.id.webView1);
        hostProgressDialog = view.findViewById(R.id.tripsLastNListProgressDialog);
        orderSelectorHost = (RelativeLayout)view.findViewById(R.id.orderSelectorHost);
        txtHelpOrderMessage =  (TextView) view.findViewById(R.id.txtHelpOrderMessage);
        txtHelpOrderMessage.setText(mPreferencies.getString(R.string.helpNoOrders));

        orderPresentation = LayoutInflater.from(mContext).inflate(R.layout.help_order_presentation, null);
        orderSelectorHost.addView(orderPresentation);

        // The message and the summary both start hidden; selectOrder later shows exactly one of
        // them, once history has loaded or failed.
        txtHelpOrderMessage.setVisibility(View.GONE);
        orderPresentation.setVisibility(View.GONE);
        orderPresentation.setClickable(true);
        orderPresentation.setOnClickListener(
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        showPopup();
                    }
                }
        );

        txtOrder =  (TextView) orderPresentation.findViewById(R.id.txtOrder);
        txtOrderFrom =  (TextView) orderPresentation.findViewById(R.id.txtOrderFrom);
        txtOrderTo =  (TextView) orderPresentation.findViewById(R.id.txtOrderTo);
        trOrdertoAddress = orderPresentation.findViewById(R.id.trOrdertoAddress);
        TextView orerLabel = (TextView) orderPresentation.findViewById(R.id.txtOrderLabel);
        orerLabel.setText(mPreferencies.getString(R.string.helpOrder));
        orerLabel = (TextView) orderPresentation.findViewById(R.id.txtOrderFromLabel);
        orerLabel.setText(mPreferencies.getString(R.string.helpOrderFrom));
        orerLabel = (TextView) orderPresentation.findViewById(R.id.txtOrderToLabel);
        orerLabel.setText(mPreferencies.getString(R.string.helpOrderTo));

        // JavaScript is needed by the help form; caching is off so every load fetches the form
        // afresh, and scripts cannot open new windows.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

        webView.setWebViewClient(new WebViewClient() {

            // Platforms before API 24 call this string overload and API 24 and later call the
            // request overload below; both go through urlProccessing.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return urlProccessing(view, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return urlProccessing(view, request.getUrl().toString());
            }

            // Hosts containing facebook.com go to an external ACTION_VIEW activity; every other
            // URL, including one java.net.URL cannot parse such as an unknown scheme, is loaded in
            // this same WebView. Returning true tells the WebView not to load the URL itself, so
            // the explicit loadUrl is what keeps navigation inside the view.
            private boolean urlProccessing(WebView view, String url) {
                try {
                    URL aUrl = new URL(url);
                    String host = aUrl.getHost();
                    if (host.contains("facebook.com")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else {
                        view.loadUrl(url);
                    }
                } catch (MalformedURLException e) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Reports the failure as "description <> errorCode" in a long toast after the
                // default handling.
                Toast.makeText(mContext, description + " <> " + errorCode, Toast.LENGTH_LONG ).show();
            }
        });

        // Each script dialog is answered in code and true is returned, so the WebView shows no
        // dialog: alerts and before-unload prompts are confirmed, confirm and prompt dialogs are
        // cancelled.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                super.onJsBeforeUnload(view, url, message, result);
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar follows page load progress from 0 to 100; it is reset to 0 when the view
                // is set up.
                progress.setProgress(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.cancel();
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                result.cancel();
                return true;
            }
        });
        progress.setProgress(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is fetched only when the holder is not up to date; the progress overlay stays
        // visible until either callback hides it.
        if (!mTripStatisticsHolder.isUpToDate()) {
            showProgress();
            (new MenuTripsOrderHistoryTask(mProxy, new ITaskOnComplete<OrderHistoryReportBean[]>() {
                @Override
                public void onError(Throwable throwable, UUID uuid) {
                    // On failure the holder gets null data, so the dropdown is empty and
                    // selectOrder(null) shows the no-orders message.
                    hideProgress();
                    mTripStatisticsHolder = new DataHolder<>(null);
                    selectOrder(null);
                }

                @Override
                public void onComplete(OrderHistoryReportBean[] orderHistoryReportBeen, UUID uuid) {
                    hideProgress();
                    // A null or empty result takes the else branch: an empty list and the
                    // no-orders message.
                    if (orderHistoryReportBeen != null && orderHistoryReportBeen.length > 0) {
                        List<OrderHistoryReportBean> aHistoryBeans = Arrays.asList(orderHistoryReportBeen);
                        // Sorts descending by order ID. A bean with a null ID compares lower than
                        // any ID, so after the reversal it comes last, and two null IDs compare
                        // equal. Example: IDs 5, null, 12 sort to 12, 5, null.
                        Collections.sort(aHistoryBeans, Collections.<OrderHistoryReportBean>reverseOrder(new Comparator<OrderHistoryReportBean>() {
                                    public int compare(OrderHistoryReportBean o1, OrderHistoryReportBean o2) {
                                        if (o1.getOrderID() == null || o2.getOrderID() == null) {
                                            return (o1.getOrderID() == null ? 0 : 1) - (o2.getOrderID() == null ? 0 : 1);
                                        }
                                        int oID1 = o1.getOrderID().intValue();
                                        int oID2 = o2.getOrderID().intValue();
                                        return (oID1 - oID2);
                                    }
                                }
                        ));
                        // Keeps the first ten after sorting, which are the ten highest IDs; a list
                        // of 14 is cut to indexes 0 to 9.
                        final int count = 10;
                        if (aHistoryBeans != null && aHistoryBeans.size() > count) {
                            aHistoryBeans = aHistoryBeans.subList(0, count);
                        }
                        mTripStatisticsHolder = new DataHolder(aHistoryBeans);

                        // The list is non-empty here, so the order with the highest ID is selected
                        // by default.
                        selectOrder(mTripStatisticsHolder.getData().get(0));
                    } else {
                        mTripStatisticsHolder = new DataHolder(new ArrayList<OrderHistoryReportBean>());
                        selectOrder(null);
                    }
                }
            }, null)).execute();
        }
    }

    private void init() {
        mLayoutID = R.layout.web_view_help_order;
    }

    /**
     * Visibility changes go through the application's UI-thread executor, so the task callbacks
     * can call showProgress and hideProgress whatever thread they run on.
     */
    private void showProgress(){
        OmgApplication.getInstance().executeOnUIThread(
                new Runnable() {
                    @Override
                    public void run() {
                        hostProgressDialog.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    private void hideProgress(){
        OmgApplication.getInstance().executeOnUIThread(
                new Runnable() {
                    @Override
                    public void run() {
                        hostProgressDialog.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Stores the order first, then posts the view update to orderSelectorHost so it runs on that
     * view's UI thread. Null shows the no-orders message and hides the summary; otherwise the
     * summary is filled and the help form URL is built and loaded.
     */
    private void selectOrder(OrderHistoryReportBean selectedOrder){
        this.selectedOrder = selectedOrder;
        if(selectedOrder == null){
            this.orderSelectorHost.post(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    orderPresentation.setVisibility(View.GONE);
                                                    txtHelpOrderMessage.setText(mPreferencies.getString(R.string.helpNoOrders));
                                                    txtHelpOrderMessage.setVisibility(View.VISIBLE);
                                                }
                                            }
            );
        } else {
            this.orderSelectorHost.post(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    txtHelpOrderMessage.setVisibility(View.GONE);
                                                    orderPresentation.setVisibility(View.VISIBLE);

                                                    String selectedOrderStr = null;
                                                    // Order text is the ID or "N/A", plus " / " and
                                                    // FormatHelper's date-time text when the end time is
                                                    // known; for example "4711 / " followed by that
                                                    // text. The same string is later sent as the ord
                                                    // parameter.
                                                    if(DFHelpOrder.this.selectedOrder.getOrderID() == null){
                                                        selectedOrderStr = "N/A";
                                                    } else {
                                                        selectedOrderStr =  DFHelpOrder.this.selectedOrder.getOrderID() + "";
                                                    }
                                                    Date aOrderDate = DFHelpOrder.this.selectedOrder.getServiceEndedTime();
                                                    if(aOrderDate != null){
                                                        selectedOrderStr += " / " + FormatHelper.formatDateTime(aOrderDate.getTime());
                                                    }
                                                    txtOrder.setText(selectedOrderStr);

                                                    String startAddress = (DFHelpOrder.this.selectedOrder.getStartAddressResolved() != null) ? DFHelpOrder.this.selectedOrder.getStartAddressResolved() : "N/A";
                                                    txtOrderFrom.setText(startAddress);
                                                    // A null end address hides the whole destination row
                                                    // instead of showing "N/A" as the start address
                                                    // does.
                                                    String endAddress =  (DFHelpOrder.this.selectedOrder.getEndAddressResolved() != null) ? DFHelpOrder.this.selectedOrder.getEndAddressResolved() : null;
                                                    if(endAddress != null){
                                                        txtOrderTo.setText(endAddress);
                                                        trOrdertoAddress.setVisibility(View.VISIBLE);
                                                    }else{
                                                        trOrdertoAddress.setVisibility(View.GONE);
                                                    }

                                                    DriverBeanWraper driverBean = mModel.getDriverBean();
                                                    try {
                                                        String aCarNumber = "N/A";
                                                        String aUserName = "N/A";
                                                        // Without a driver bean the user and car fields stay
                                                        // "N/A"; otherwise the user field is "personalId /
                                                        // alias" from DriverDataHelper.
                                                        if(driverBean != null){
                                                            aUserName = DriverDataHelper.getDriverPersonalId() + " / " + DriverDataHelper.getDriverAlias();
                                                            aCarNumber = DriverDataHelper.getCarNumber();
                                                        }
                                                        String orderStatus = "";
                                                        try{
                                                            if(DFHelpOrder.this.selectedOrder.getOrderStatus() != null){
                                                                // valueOf throws IllegalArgumentException for a
                                                                // status name that OrderStatus lacks; that is logged
                                                                // and the status stays empty. A status with no case
                                                                // below also leaves it empty.
                                                                OrderHistoryReportBean.OrderStatus aStatus = OrderHistoryReportBean.OrderStatus.valueOf(DFHelpOrder.this.selectedOrder.getOrderStatus());
                                                                switch (aStatus){
                                                                    case ACCIDENT:
                                                                        orderStatus = mPreferencies.getString(R.string.tripStatusEnumACCIDENT);
                                                                        break;
                                                                    case CANCELED_BY_CUSTOMER:
                                                                        orderStatus = mPreferencies.getString(R.string.tripStatusEnumCANCELED_BY_CUSTOMER);
                                                                        break;
                                                                    case CANCELED_BY_DRIVER:
                                                                        orderStatus = mPreferencies.getString(R.string.tripStatusEnumCANCELED_BY_DRIVER);
                                                                        break;
                                                                    case COMPLETED:
                                                                        orderStatus = mPreferencies.getString(R.string.tripStatusEnumCOMPLETED);
                                                                        break;
                                                                    case NO_CLIENT:
                                                                        orderStatus = mPreferencies.getString(R.string.tripStatusEnumNO_CLIENT);
                                                                        break;
                                                                    case TERMINATED:
                                                                        orderStatus = mPreferencies.getString(R.string.tripStatusEnumTERMINATED);
                                                                        break;
                                                                }
                                                            }
                                                        } catch (IllegalArgumentException e){
                                                            GuiceIngector.getLogger().logExceptions(e);
                                                        }

                                                        String appVersion = OmgApplication.getInstance().getAppPackageName() + " (" + OmgApplication.getInstance().getAppVersionName() + ")";
                                                        String company = DriverDataHelper.getTaxiCompanyName();

                                                        // Each value is URL-encoded as UTF-8 before
                                                        // substitution, so spaces, slashes and ampersands in
                                                        // names or addresses stay inside their own query
                                                        // parameter.
                                                        appVersion = URLEncoder.encode(appVersion, "UTF-8");
                                                        company = URLEncoder.encode(company, "UTF-8");
                                                        selectedOrderStr = URLEncoder.encode(selectedOrderStr, "UTF-8");
                                                        orderStatus = URLEncoder.encode(orderStatus, "UTF-8");
                                                        aUserName = URLEncoder.encode(aUserName, "UTF-8");
                                                        aCarNumber = URLEncoder.encode(aCarNumber, "UTF-8");
                                                        String address = URLEncoder.encode(startAddress, "UTF-8");
                                                        String aLanguage = URLEncoder.encode(mPreferencies.getAppLanguage(), "UTF-8");
                                                        String city = URLEncoder.encode(DriverDataHelper.getServiceAreaName(), "UTF-8");

                                                        // Operator id comes from the wrapped driver bean
                                                        // when there is one, else "N/A"; %s writes its
                                                        // string form.
                                                        Object operatorID = (driverBean != null) ? driverBean.getDriverBean().getOperatorID() : "N/A";
                                                        String htmlCall = String.format(HELR_ORDER_TEMPLATE, mIPResolver.getIP(), appVersion, city, company, selectedOrderStr, orderStatus, aUserName,  aCarNumber, address, aLanguage, operatorID);
                                                        // Writes a "Loading..." placeholder into the current
                                                        // page before the form URL replaces it.
                                                        webView.loadUrl("javascript:document.write('Loading...')");
                                                        webView.loadUrl(htmlCall);
                                                    } catch (Exception e) {
                                                        e.printStackTrace(System.err);
                                                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_LONG).show();
                                                    }
                                                }
                                            }

            );
        }
    }

    /**
     * Closes any open popup, then builds a new one as wide as the summary and drops it below the
     * summary, shifted right by the summary's left offset.
     */
    private void showPopup() {
        if(popUp != null && popUp.isShowing()){
            popUp.dismiss();
        }

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.help_orders_dropdown_list, null);
        popUp = new PopupWindow(popupView, orderPresentation.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Focusable, outside-touchable and given a background drawable, so a touch outside the
        // list closes it.
        popUp.setBackgroundDrawable (new BitmapDrawable ());
        popUp.setFocusable (true);
        popUp.setOutsideTouchable (true);

        ListView ordersList = (ListView) popUp.getContentView().findViewById(R.id.listHelpOrdes);
        // The adapter is created once and set on every new ListView, since each popup inflates its
        // own list.
        if(mAdapter == null){
            mAdapter = new OrdersAdapter();
        }
        ordersList.setAdapter(mAdapter);
        ordersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long l) {
                OrderHistoryReportBean item = mAdapter.getItem(position);
                // Null only when the holder has no data; the popup is dismissed either way.
                if(item != null){
                    selectOrder(item);
                }
                popUp.dismiss();
            }
        });

        popUp.showAsDropDown(orderPresentation, orderPresentation.getLeft(), 0 );
    }

    /**
     * List adapter over the current data in mTripStatisticsHolder; getCount is 0 while that data
     * is null, and each item id is its position.
     */
    class OrdersAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mTripStatisticsHolder.getData() != null ? mTripStatisticsHolder.getData().size() : 0;
        }

        @Override
        public OrderHistoryReportBean getItem(int position) {
            return mTripStatisticsHolder.getData() != null ? mTripStatisticsHolder.getData().get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row from the same layout as the summary and fills it with
            // the rules selectOrder uses: "N/A" for a missing ID or start address, the end time
            // appended when known, and the destination row hidden when the end address is null.
            View columeRoot = LayoutInflater.from(mContext).inflate(R.layout.help_order_presentation, null);
            TextView orerLabel = (TextView) columeRoot.findViewById(R.id.txtOrderLabel);
            orerLabel.setText(mPreferencies.getString(R.string.helpOrder));
            orerLabel = (TextView) columeRoot.findViewById(R.id.txtOrderFromLabel);
            orerLabel.setText(mPreferencies.getString(R.string.helpOrderFrom));
            orerLabel = (TextView) columeRoot.findViewById(R.id.txtOrderToLabel);
            orerLabel.setText(mPreferencies.getString(R.string.helpOrderTo));

            OrderHistoryReportBean historyBean = getItem(position);

            String selectedOrderStr = null;
            if(historyBean.getOrderID() == null){
                selectedOrderStr = "N/A";
            } else {
                selectedOrderStr =  historyBean.getOrderID() + "";
            }

            Date aOrderDate = historyBean.getServiceEndedTime();
            if(aOrderDate != null){
                selectedOrderStr += " / " + FormatHelper.formatDateTime(aOrderDate.getTime());
            }
            ((TextView) columeRoot.findViewById(R.id.txtOrder)).setText(selectedOrderStr);
            selectedOrderStr = (historyBean.getStartAddressResolved() != null) ? historyBean.getStartAddressResolved() : "N/A";
            ((TextView) columeRoot.findViewById(R.id.txtOrderFrom)).setText(selectedOrderStr);
            selectedOrderStr =  (historyBean.getEndAddressResolved() != null) ? historyBean.getEndAddressResolved() : null;
            View rowToAddress = columeRoot.findViewById(R.id.trOrdertoAddress);
            if(selectedOrderStr != null){
                ((TextView) columeRoot.findViewById(R.id.txtOrderTo)).setText(selectedOrderStr);
                rowToAddress.setVisibility(View.VISIBLE);
            }else{
                rowToAddress.setVisibility(View.GONE);
            }

            return columeRoot;
        }
    }
 }
