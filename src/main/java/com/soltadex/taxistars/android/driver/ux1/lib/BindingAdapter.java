/*
 * Static helpers that push order, driver-state and formatting values into Android views by setting
 * compound drawables, backgrounds, visibility, enabled state and text. Most of them return at once
 * on a null view, so a binding that reaches them before its view exists does nothing. Several ask
 * OrderHelper whether an order is corporate, premium, discount or has a minimum price, and pick a
 * resource or text from that answer. Some fetch DriverModel or IDriverPreferencies from
 * GuiceIngector on each call instead of keeping state, and the class has no fields.
 */
package com.soltadex.taxistars.android.driver.ux1.lib;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.OnBanStateChanged;
import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.OrderBindingData;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

/**
 * Holds only static methods, so callers use it without an instance and no call depends on an
 * earlier one.
 */
public class BindingAdapter {

    /**
     * Replaces only the left compound drawable and keeps the other three from
     * getCompoundDrawables, whose indexes are 0 left, 1 top, 2 right, 3 bottom. A resourceId of 0
     * or below clears the left slot with null. Bounds are set first because setCompoundDrawables,
     * unlike the WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
     */
    public static void setDrawableLeft(Button button, int resourceId) {
        Drawable left = null;
        if(resourceId > 0) {
            left = button.getContext().getResources().getDrawable(resourceId);
        }

        setIntrinsicBounds(left);

        Drawable[] compounds = button.getCompoundDrawables();
        button.setCompoundDrawables(left, compounds[1], compounds[2], compounds[3]);
    }

    /**
     * TextView overload with the same logic. Java overload resolution picks the Button version for
     * a Button argument, since it is the more specific type.
     */
    public static void setDrawableLeft(TextView button, int resourceId) {
        Drawable left = null;
        if(resourceId > 0) {
            left = button.getContext().getResources().getDrawable(resourceId);
        }

        setIntrinsicBounds(left);

        Drawable[] compounds = button.getCompoundDrawables();
        button.setCompoundDrawables(left, compounds[1], compounds[2], compounds[3]);
    }

    /**
     * Same pattern for the top slot: left, right and bottom (indexes 0, 2, 3) are kept.
     */
    public static void setDrawableTop(TextView button, int resourceId) {
        Drawable top = null;
        if(resourceId > 0) {
            top = button.getContext().getResources().getDrawable(resourceId);
        }

        setIntrinsicBounds(top);

        Drawable[] compounds = button.getCompoundDrawables();
        button.setCompoundDrawables(compounds[0], top, compounds[2], compounds[3]);
    }

    /**
     * Sizes the drawable to its own intrinsic width and height. Null is skipped so a cleared slot
     * passes through without an exception.
     */
    private static void setIntrinsicBounds(Drawable drawable) {
        if(drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public static void setImageResource(ImageView imageView, int resourceId) {
        imageView.setImageResource(resourceId);
    }

    public static void setImageResource(ImageView imageView, Bitmap resource) {
        imageView.setImageBitmap(resource);
    }

    /**
     * Checks corporate first, then premium, then discount, and falls back to the standard
     * background. An order that is both premium and discount therefore gets the premium
     * background. A null view or order leaves the current background unchanged.
     */
    public static void setOrderBackground(View view, BaseOrder order) {
        if(view == null || order == null) {
            return;
        }

        int drawableResId = R.drawable.ux1_order_standart;
        if(OrderHelper.isCorporateClien(order)) {
            drawableResId = R.drawable.ux1_order_corporate;
        } else if(OrderHelper.isPremiumOrder(order)) {
            drawableResId = R.drawable.ux1_order_premium;
        } else if(OrderHelper.isDiscountOrder(order)) {
            drawableResId = R.drawable.ux1_order_discount;
        }

        view.setBackgroundResource(drawableResId);
    }

    /**
     * Shows the order's channel icon in the slot chosen by position. A null inner order or null
     * channel leaves the view's drawables as they are.
     */
    public static void setOrderIcon(TextView view, BaseOrder order, int position) {
        if(view == null || order == null) {
            return;
        }

        DriverOrderBean.OrderChannel channel = null;
        if(order != null && order.getOrder() != null) {
            channel = order.getOrder().getChannel();
        }

        if(channel != null) {
            Drawable drawable = view.getResources().getDrawable(R.drawable.order_channel_cdp);

            // TAXISTARS_MAPP gets the mobile icon. Every other channel gets the cdp icon.
            switch (channel) {
                case TAXISTARS_MAPP: {
                    drawable = view.getResources().getDrawable(R.drawable.order_channel_mobile);
                    break;
                }
                default: {
                    drawable = view.getResources().getDrawable(R.drawable.order_channel_cdp);
                    break;
                }
            }

            // position: 0 = left, 1 = top, 2 = right, 3 = bottom
            switch (position) {
                case 1: {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    break;
                }
                case 2: {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    break;
                }
                case 3: {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
                    break;
                }
                // The default label shares the case 0 body, so any position other than 1, 2 or 3
                // (for example -1 or 7) puts the icon on the left. Each call fills all four slots,
                // so drawables already in the other three are cleared.
                default:
                case 0: {
                    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    break;
                }
            }
        }
    }

    /**
     * Only PREMIUM and DISCOUNT show the view, each with its own color. Any other type, including
     * null, removes the view from layout with GONE.
     */
    public static void setOrderTextColor(TextView view, OrderBindingData.OrderType type) {
        if(view == null) {
            return;
        }

        if(type == OrderBindingData.OrderType.PREMIUM) {
            view.setTextColor(view.getResources().getColor(R.color.ux1_order_premium_text_color));
            view.setVisibility(View.VISIBLE);
        } else if(type == OrderBindingData.OrderType.DISCOUNT) {
            view.setTextColor(view.getResources().getColor(R.color.ux1_order_discount_text_color));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Premium is tested before discount. The text is reset with setText before the suffix is
     * appended, so binding the same view again does not pile up suffixes.
     */
    public static void marketOrderType(TextView view, BaseOrder order) {
        if(view == null || order == null) {
            return;
        }

        if(OrderHelper.isPremiumOrder(order)) {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.color.order_premium_background_ux1);
            view.setText(R.string.orderPremiumText);
            // The suffix is the percent-and-fee string OrderHelper builds from this order's
            // tariff, after a single space.
            view.append(" " + OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(order)));
        } else if(OrderHelper.isDiscountOrder(order)) {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.color.order_discount_background_ux1);
            view.setText(R.string.orderDiscountText);
            view.append(" " + OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(order)));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden customer-type label takes no space.
     */
    public static void setCustomerTypeVisibility(TextView view, boolean enabledToPay) {
        if(view == null) {
            return;
        }

        view.setVisibility(enabledToPay ? View.VISIBLE : View.GONE);
    }

    /**
     * type tells which dashboard control this view is and is compared with integer resources, so
     * layouts and code share one set of constants. driverState is matched as a plain string. A
     * type that matches none of the resources leaves the view untouched.
     */
    public static void syncDriverState(View view, String driverState, int type) {
        if(view == null) {
            return;
        }

        Resources resources = view.getContext().getResources();
        // Free control: hidden outside the service area and disabled while the driver is already
        // free. On a break, the state stored in DriverModel by getInBreakIncomingState decides
        // instead. For example, a break whose incoming state is DRV_STATE_FREE disables this
        // control.
        if(type == resources.getInteger(R.integer.type_free)) {
            view.setVisibility(!"DRV_STATE_NOT_IN_SERVICE_AREA".equals(driverState) ? View.VISIBLE : View.GONE);

            if("DRV_STATE_BREAK".equals(driverState)) {
                DriverModel driverModel = GuiceIngector.getInstance(DriverModel.class);
                view.setEnabled(!"DRV_STATE_FREE".equals(driverModel.getInBreakIncomingState()));
            } else {
                view.setEnabled(!"DRV_STATE_FREE".equals(driverState));
            }
        } else if(type == resources.getInteger(R.integer.type_busy)) {
            view.setVisibility(!"DRV_STATE_NOT_IN_SERVICE_AREA".equals(driverState) ? View.VISIBLE : View.GONE);

            if("DRV_STATE_BREAK".equals(driverState)) {
                DriverModel driverModel = GuiceIngector.getInstance(DriverModel.class);
                view.setEnabled(!"DRV_STATE_BUSY".equals(driverModel.getInBreakIncomingState()));
            } else {
                view.setEnabled(!"DRV_STATE_BUSY".equals(driverState));
            }
        } else if(type == resources.getInteger(R.integer.type_break)) {
            if("DRV_STATE_BREAK".equals(driverState)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else if(type == resources.getInteger(R.integer.type_not_in_service_area)) {
            if("DRV_STATE_NOT_IN_SERVICE_AREA".equals(driverState)) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else if(type == resources.getInteger(R.integer.type_pos_payment)) {
            view.setEnabled("DRV_STATE_BUSY".equals(driverState) || "DRV_STATE_NOT_IN_SERVICE_AREA".equals(driverState));
        } else if(type == resources.getInteger(R.integer.type_self_order)) {
            // Self-order control: visible only when DriverDataHelper reports a self-dispatching
            // service and the driver is inside the service area. Its enabled state follows the
            // busy control's rule.
            boolean availableBySelfDispatching = DriverDataHelper.hasSelfDispatchingService() && !"DRV_STATE_NOT_IN_SERVICE_AREA".equals(driverState);
            view.setVisibility(availableBySelfDispatching ? View.VISIBLE : View.GONE);

            if("DRV_STATE_BREAK".equals(driverState)) {
                DriverModel driverModel = GuiceIngector.getInstance(DriverModel.class);
                view.setEnabled(!"DRV_STATE_BUSY".equals(driverModel.getInBreakIncomingState()));
            } else {
                view.setEnabled(!"DRV_STATE_BUSY".equals(driverState));
            }
        }
    }

    /**
     * enabledToPay is unboxed in the && below, so callers must pass a non-null value. The POS
     * payment and help controls both depend on posPaymentEnabled, which keeps them in step.
     */
    public static void initHelp(TextView view, Message message, Boolean enabledToPay, int type) {
        if(view == null) {
            return;
        }

        Resources resources = view.getContext().getResources();

        DriverDataHelper.isPOSPaymentSupportedForUnknowClient();

        boolean posPaymentEnabled = enabledToPay && DriverDataHelper.isPOSPaymentSupported();

        if(type == resources.getInteger(R.integer.type_pos_payment)) {
            view.setVisibility(posPaymentEnabled ? View.VISIBLE : View.GONE);
        } else if(type == resources.getInteger(R.integer.type_help)){
            // The help text comes from the driver bean's helpInstructionMessage. It is shown when
            // that message exists and is enabled.
            DriverModel driverModel = GuiceIngector.getInstance(DriverModel.class);
            Message helpMeesage = driverModel.getDriverBean().helpInstructionMessage.get();

            boolean isShowHelp = helpMeesage != null && helpMeesage.getIsEnabled();
            if(isShowHelp) {
                IDriverPreferencies driverPreferencies = GuiceIngector.getInstance(IDriverPreferencies.class);
                // Picks the message string for the app language in the driver preferences. Text is
                // replaced only when that string is non-blank; otherwise the view keeps its
                // previous text but is still made visible.
                final String helpMessage = helpMeesage.getString(driverPreferencies.getAppLanguage());
                if(helpMessage != null && !"".equals(helpMessage.trim())) {
                    view.setText(Html.fromHtml(helpMessage));
                }

                view.setVisibility(View.VISIBLE);
            } else {
                // When help is hidden, INVISIBLE keeps its space while the POS payment control is
                // shown; otherwise GONE collapses it.
                view.setVisibility(posPaymentEnabled ? View.INVISIBLE : View.GONE);
            }
        }
    }

    /**
     * The text shown is whatever AppUtils.checkEmptyString returns for text and hint.
     */
    public static void initText(TextView view, String text, String hint) {
        if(view == null) {
            return;
        }

        view.setText(AppUtils.checkEmptyString(text, hint));
    }

    /**
     * Empty text only applies the given visibility and leaves the old text. Non-empty text is set
     * but visibility is not changed, so a view hidden by an earlier empty binding stays hidden.
     */
    public static void initText(TextView view, String text, final int visibility) {
        if(view == null) {
            return;
        }

        if(AppUtils.isEmptyString(text)) {
            view.setVisibility(visibility);
        } else {
            view.setText(text);
        }
    }

    /**
     * Passes banBeanBefore to the listener's onBan. A null listener makes this a no-op.
     */
    public static void notifyForBanChange(View view, BanBean banBeanBefore, OnBanStateChanged onBanStateChanged) {
        if(onBanStateChanged != null) {
            onBanStateChanged.onBan(banBeanBefore);
        }
    }

    /**
     * Accepts ratings from 0 to 5 inclusive. For example, 4.5 is shown, while 5.2, -1 or null fall
     * back to resetTo. resetTo is unboxed into setRating, so it must be non-null whenever the
     * rating is out of range.
     */
    public static void initRating(RatingBar ratingBar, Double ratingDouble, Float resetTo) {
        if(ratingBar == null) {
            return;
        }

        if(ratingDouble != null && (ratingDouble.floatValue() >= 0 && ratingDouble.floatValue() <= 5)) {
            ratingBar.setRating(ratingDouble.floatValue());
        } else {
            ratingBar.setRating(resetTo);
        }
    }

    /**
     * A positive value appends the FormatHelper timer in parentheses after the label, as text + "
     * (" + timer + ")". Null or zero shows the label alone.
     */
    public static void initTimer(TextView view, String text, Long millis) {
        if(view == null) {
            return;
        }

        if(millis != null && millis.intValue() > 0) {
            view.setText(text + " (" + FormatHelper.formatTimer(millis) + ")");
        } else {
            view.setText(text);
        }
    }

    /**
     * Zero or null shows the fixed "00:00" instead of a formatted value.
     */
    public static void initTimer(TextView view, Long millis) {
        if(view == null) {
            return;
        }

        if(millis != null && millis.intValue() > 0) {
            view.setText(FormatHelper.formatTimer(millis));
        } else {
            view.setText("00:00");
        }
    }

    /**
     * Null or negative distance shows infinityText. Above 999 metres, whole kilometres come from
     * integer division. For example, 1500 gives "~1 KM", 2999 gives "~2 KM" and 999 gives "~999
     * M".
     */
    public static void initMapDistance(TextView view, String infinityText, Integer distanceMeters) {
        if(view == null) {
            return;
        }

        if(distanceMeters == null || distanceMeters < 0) {
            view.setText(infinityText);
        } else if(distanceMeters > 999) {
            view.setText("~" + (distanceMeters/1000) + " KM");
        } else {
            view.setText("~" + distanceMeters + " M");
        }
    }

    /**
     * Order of choice is minimum price first, then premium, then discount. When none apply, the
     * text is left as it was.
     */
    public static void setPaymentTypaAmountSumToPayHeader(TextView view, CurrentOrder currentOrder) {
        if(view == null) {
            return;
        }

        String paymentTypeText = "";
        if(currentOrder == null) {
            view.setText(paymentTypeText);
        }

        if(OrderHelper.hasMinPrice(currentOrder)) {
            String totalVal = "";
            long minPrice = 0L;
            // A NullPointerException anywhere in the getOrder().getTariff() chain is caught and
            // leaves totalVal empty. The label is then still shown, followed by a trailing space.
            try {
                if(currentOrder != null) {
                    minPrice = currentOrder.getOrder().getTariff().getMinPrice();
                    totalVal = FormatHelper.formatUnSignedAmount(minPrice, view.getResources().getString(R.string.currency));
                }
            } catch (NullPointerException e) {
            }

            String minPricePaymenttLabel = view.getResources().getString(R.string.orderMinPricePaymenttLabel);
            view.setText(minPricePaymenttLabel + " " + totalVal);
        } else if(OrderHelper.isPremiumOrder(currentOrder)) {
            String orderPercentageAndFee = OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(currentOrder));
            view.setText(Html.fromHtml(orderPercentageAndFee));
        } else if(OrderHelper.isDiscountOrder(currentOrder)) {
            String orderPercentageAndFee = OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(currentOrder));
            view.setText(Html.fromHtml(orderPercentageAndFee));
        }
    }

    /**
     * Acts only when OrderHelper says the order has a minimum price. Otherwise the text and paint
     * flags stay as they were.
     */
    public static void initOrderHeaderText(TextView view, String defaultText, BaseOrder order) {
        if(view == null) {
            return;
        }

        boolean orderHasMinPrice = OrderHelper.hasMinPrice(order);
        if(orderHasMinPrice) {
            String totalVal = "";
            long minPrice = 0L;
            try {
                if(order != null) {
                    minPrice = order.getOrder().getTariff().getMinPrice();
                    totalVal = FormatHelper.formatUnSignedAmount(minPrice, view.getResources().getString(R.string.currency));
                }
            } catch (NullPointerException e) {
            }

            // A null defaultText becomes empty, so the text never starts with "null".
            defaultText = defaultText != null ? defaultText : "";
            // The underline flag is ORed in and never removed here, so it stays once set.
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            view.setText(defaultText + " " + totalVal);
        }
    }

    /**
     * Same output as initOrderHeaderText, but the amount is afterDeductionFixPrice (null counts as
     * 0) rather than the tariff's minimum price. The order is used only for the minimum-price
     * check and the null test.
     */
    public static void initOrderFixPriceHeaderText(TextView view, String defaultText, BaseOrder order, Long afterDeductionFixPrice) {
        if(view == null) {
            return;
        }

        boolean orderHasMinPrice = OrderHelper.hasMinPrice(order);
        if(orderHasMinPrice) {
            String totalVal = "";
            long minPrice = 0L;
            try {
                if(order != null) {
                    minPrice = afterDeductionFixPrice == null ? 0L : afterDeductionFixPrice;
                    totalVal = FormatHelper.formatUnSignedAmount(minPrice, view.getResources().getString(R.string.currency));
                }
            } catch (NullPointerException e) {
            }

            defaultText = defaultText != null ? defaultText : "";
            view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            view.setText(defaultText + " " + totalVal);
        }
    }

    /**
     * Same premium and discount labels and suffix as marketOrderType, but the view's background is
     * not changed.
     */
    public static void setTaximeterOrderType(TextView view, BaseOrder order) {
        if(view == null || order == null) {
            return;
        }

        if(OrderHelper.isPremiumOrder(order)) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.orderPremiumText);

            Float orderPriceMultiplicator = OrderHelper.getOrderPriceMultiplicator(order);
            float percentage = (orderPriceMultiplicator - 1)  * 100;
            Integer ratio = Math.abs(new Float(percentage).intValue());
            view.append(" " + OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(order)));
        } else if(OrderHelper.isDiscountOrder(order)) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.orderDiscountText);

            Float orderPriceMultiplicator = OrderHelper.getOrderPriceMultiplicator(order);
            float percentage = (orderPriceMultiplicator - 1)  * 100;
            Integer ratio = Math.abs(new Float(percentage).intValue());
            view.append(" " + OrderHelper.getOrderPercentAndExtraFee(OrderHelper.getOrderTariff(order)));
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the same minimum-price label as the first branch of
     * setPaymentTypaAmountSumToPayHeader. There is no premium or discount fallback, so without a
     * minimum price the text is left untouched.
     */
    public static void setTaximeterMinPrice(TextView view, BaseOrder order) {
        if(view == null) {
            return;
        }

        boolean orderHasMinPrice = OrderHelper.hasMinPrice(order);
        if(orderHasMinPrice) {
            String totalVal = "";
            long minPrice = 0L;
            try {
                if(order != null) {
                    minPrice = order.getOrder().getTariff().getMinPrice();
                    totalVal = FormatHelper.formatUnSignedAmount(minPrice, view.getResources().getString(R.string.currency));
                }
            } catch (NullPointerException e) {
            }

            String minPricePaymenttLabel = view.getResources().getString(R.string.orderMinPricePaymenttLabel);
            view.setText(minPricePaymenttLabel + " " + totalVal);
        }
    }
}
