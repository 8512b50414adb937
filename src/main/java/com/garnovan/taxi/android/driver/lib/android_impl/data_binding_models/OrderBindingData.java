/*
 * Turns one order, the raw DriverOrderBean plus its DriverOrderBeanWrapper, into ready-to-display
 * values for data binding. The constructor computes everything once: customer name and rating
 * text, note, corporate and favourite flags, preference flags, picture, scheduled time and a
 * premium or discount label. Only the two addresses and the client picture are observable. Their
 * setters post updates to the UI thread, so bound views refresh without the object being rebuilt.
 * All other values are final and fixed at construction.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.databinding.ObservableField;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.tools.OrderPreferences;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.DriverOrderBeanWrapper;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.Helpers;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class OrderBindingData {
    public enum OrderType {
        NORMAL, PREMIUM, DISCOUNT;
    }

    /**
     * Observable so bound views follow later changes; each gets a value in the constructor and
     * changes afterwards only through the setters below.
     */
    private final ObservableField<String> startAddress = new ObservableField<>("");
    private final ObservableField<String> endAddress = new ObservableField<>("");
    private final ObservableField<Drawable> clientPicture = new ObservableField<>();
    private final String startAddressArea;
    private final String customerName;
    private final String ratingAsString;
    private final float rating;
    private final String note;

    private final boolean isCorporate;
    private final boolean isFavDriver;
    private final boolean elPaymentSupport;
    private final boolean carCargoSpace;
    private final boolean carSeatingCapacity;
    private final String orderWhen;
    private final boolean isCorporateUser;
    private final OrderType orderType;
    private final String orderTypeText;

    /**
     * Posts the update to the UI thread instead of setting it directly, so it can be called from
     * any thread. A null address is stored as "" so bound text never receives null.
     */
    public void setStartAddress(final String address) {
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                startAddress.set(address != null ? address : "");
            }
        });
    }

    public void setEndAddress(final String address) {
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                endAddress.set(address != null ? address : "");
            }
        });
    }

    /**
     * Also posted to the UI thread. A null bitmap shows the placeholder drawable, the same one the
     * constructor uses when the wrapper has no customer image.
     */
    public void setClientPicture(final Bitmap image) {
        OmgApplication.getInstance().executeOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (image != null) {
                    OrderBindingData.this.clientPicture
                            .set(new BitmapDrawable(image));
                } else {
                    OrderBindingData.this.clientPicture.set(OmgApplication
                            .getInstance().getResources()
                            .getDrawable(R.drawable.ux1_driver_no_image));
                }
            }
        });
    }


    public ObservableField<String> getStartAddress() {
        return startAddress;
    }

    public ObservableField<String> getEndAddress() {
        return endAddress;
    }

    public ObservableField<Drawable> getClientPicture() {
        return clientPicture;
    }

    public String getStartAddressArea() {
        return startAddressArea;
    }

    public String getCustomerName() {
        return customerName;
    }

    public float getRating() {
        return rating;
    }

    public String getRatingAsString() {
        return ratingAsString;
    }

    public String getNote() {
        return note;
    }

    public boolean isFavDriver() {
        return isFavDriver;
    }

    public boolean isCorporate() {
        return isCorporate;
    }

    public boolean isElPaymentSupport() {
        return elPaymentSupport;
    }

    public boolean isCarCargoSpace() {
        return carCargoSpace;
    }

    public boolean isCarSeatingCapacity() {
        return carSeatingCapacity;
    }

    public String getOrderWhen() {
        return orderWhen;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    /**
     * Resolves a string resource through the application instance, since this class holds no
     * Context.
     */
    private String getResString(int resId) {
        return OmgApplication.getInstance().getResources().getString(resId);
    }

    public boolean isCorporateUser() {
        return isCorporateUser;
    }

    public String getOrderTypeText() {
        return orderTypeText;
    }

    /**
     * order may be null, and each use of it is guarded. wrapper is dereferenced unconditionally
     * from the preference lookups onward, so callers must pass a non-null one.
     */
    public OrderBindingData(DriverOrderBean order, DriverOrderBeanWrapper wrapper) {
        this.startAddressArea = order == null ? "" : order.getStartAreaLName();
        this.startAddress.set(OrderHelper.getStartAddressResolved(order));
        this.endAddress.set(OrderHelper.getEndAddressResolved(order));

        String customerName = "";
        // Defaults used when there is no customer or no rating: 2.5, shown as "2.5 / 5.0".
        float rating = 2.5f;
        String rating24String = "2.5 / 5.0";
        if (order != null && order.getCustomer() != null) {
            String firstName = order.getCustomer().getFirstName();
            // With a non-empty first name it is joined to a non-null last name by a space;
            // otherwise only the last name is used, which may be null and becomes "" below.
            if (firstName != null && !"".equals(firstName)) {
                String lastName = order.getCustomer().getLastName();
                customerName = lastName != null ? firstName + " " + lastName : firstName;
            } else {
                customerName = order.getCustomer().getLastName();
            }

            if (order.getCustomer().getRating() != null) {
                rating = order.getCustomer().getRating().floatValue();
                // Formats with two decimals in the default locale, so a rating of 4.5 gives "4.50
                // / 5.0"; the default text has only one decimal.
                rating24String = String.format("%.02f", rating) + " / 5.0";
            }
        }

        // Covers the case where only a null last name was available.
        this.customerName = customerName == null ? "" : customerName;
        this.rating = rating;
        this.ratingAsString = rating24String;

        // An empty note is stored as null, not "", so a null check alone tells whether there is a
        // note to show.
        if (order != null && order.getNote() != null && order.getNote().length() > 0) {
            this.note = order.getNote();
        } else {
            this.note = null;
        }

        if (order != null) {
            // A null customer type, or a null favourite flag on the next line, is treated as
            // false.
            this.isCorporate = order.getCustomerType() != null && order.getCustomerType() == DriverOrderBean.CustomerType.CORPORATE;
            this.isFavDriver = order.getIsFavoriteDriver() != null ? order.getIsFavoriteDriver() : false;
        } else {
            this.isCorporate = false;
            this.isFavDriver = false;
        }

        // Each flag is true when the wrapper holds a preference with that label.
        this.elPaymentSupport = wrapper.hasPreference(
                OrderPreferences.EL_PAYMENT_SUPPORT.getLabel());
        this.carCargoSpace = wrapper.hasPreference(
                OrderPreferences.CAR_CARGO_SPACE.getLabel());
        this.carSeatingCapacity = wrapper.hasPreference(
                OrderPreferences.CAR_SEATING_CAPACITY.getLabel());

        this.clientPicture.set(wrapper.getCustomerImage() != null
                ? new BitmapDrawable(wrapper.getCustomerImage())
                : OmgApplication.getInstance().getResources().getDrawable(R.drawable.ux1_driver_no_image));

        // Future orders show the requested start time, formatted with the date-time pattern from
        // resources in the driver's time zone. Any other order shows a fixed placeholder string.
        if (wrapper.isFutureOrder()) {
            String driverTimeZoneId = DriverDataHelper.getDriverTimeZone();
            DriverModel driverModel = GuiceIngector.getInstance(DriverModel.class);
            this.orderWhen = FormatHelper.formatDateTime(
                    OmgApplication.getInstance().getResources().getString(
                            R.string.date_time_format),
                    driverTimeZoneId,
                    wrapper.getRequstedStartTime());
        } else {
            this.orderWhen = OmgApplication.getInstance().getString(R.string.futureOrderEmptyText);
        }
        // Read from the wrapper, whereas isCorporate is read from the order bean; both compare
        // against the CORPORATE customer type.
        this.isCorporateUser = wrapper.getCustomerType() == DriverOrderBean.CustomerType.CORPORATE;

        // Premium takes precedence: an order flagged both premium and discount is typed PREMIUM,
        // and the label below follows the same order.
        OrderType orderType = OrderType.NORMAL;
        if (wrapper.isPremiumOrder()) {
            orderType = OrderType.PREMIUM;
        } else if (wrapper.isDiscountOrder()) {
            orderType = OrderType.DISCOUNT;
        }
        this.orderType = orderType;

        if (wrapper != null) {
            if (wrapper.isPremiumOrder()) {
                StringBuilder orderTypeHtmlText = new StringBuilder();
                // Turns the part of the multiplier above 1 into a percentage truncated to int, so
                // 1.25 gives "+ 25% " after the premium text. A multiplier equal to 1, as judged
                // by Helpers.floatEquals, adds nothing.
                float factor = wrapper.getOrderPriceMultiplicator();
                if (!Helpers.floatEquals(factor, 1.0f)) {
                    orderTypeHtmlText
                            .append(getResString(R.string.orderPremiumText))
                            .append("+ ")
                            .append((int) ((factor - 1.0f) * 100.0f))
                            .append("% ");
                }
                // A positive extra fee adds " + " and the formatted amount. With a multiplier of 1
                // the label then starts with that separator, and with neither part it ends up
                // empty.
                int priceDelta = wrapper.getOrderPriceExtraFee();
                if (priceDelta > 0) {
                    orderTypeHtmlText
                            .append(" + ")
                            .append(FormatHelper.formatUnSignedAmount((long)priceDelta, null));
                }

                // Html.fromHtml parses the built text as HTML, and toString keeps only the plain
                // text, dropping tags and decoding entities.
                this.orderTypeText = Html.fromHtml(orderTypeHtmlText.toString()).toString();
            } else if (wrapper.isDiscountOrder()) {
                StringBuilder orderTypeHtmlText = new StringBuilder();
                // Shows the discount as the percentage below 1, truncated, so 0.75 gives "- 25% "
                // after the discount text.
                float factor = wrapper.getOrderPriceMultiplicator();
                if (!Helpers.floatEquals(factor, 1.0f)) {
                    orderTypeHtmlText
                            .append(getResString(R.string.orderDiscountText))
                            .append("- ")
                            .append((int) ((1.0f - factor) * 100.0f))
                            .append("% ");
                }
                int priceDelta = wrapper.getOrderPriceExtraFee();
                if (priceDelta > 0) {
                    orderTypeHtmlText
                            .append(" + ")
                            .append(FormatHelper.formatUnSignedAmount((long)priceDelta, null));
                }

                this.orderTypeText = Html.fromHtml(orderTypeHtmlText.toString()).toString();
            } else {
                // Normal orders have no type label.
                this.orderTypeText = "";
            }
        } else {
            this.orderTypeText = "";
        }
    }


}
