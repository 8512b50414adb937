/*
 * Static helpers that read an order wrapper, its order bean, its tariff and the driver app
 * settings, and turn them into the values the driver screens show: addresses, distances, payment
 * options, price and premium labels, and yes/no flags. Most lookups are a Helpers.ValueRequest
 * handed to Helpers.getValue together with a fallback, so long getter chains such as
 * order.getOrder().getCustomer() are written without null checks and each call site picks its own
 * fallback. Shared objects (ILocator, DriverModel, IDriverPreferencies) are fetched from
 * GuiceIngector on each call, and settings come from DriverDataHelper or the model's driver bean.
 * Small predicates such as isFixedPriceOrder, hasMinPrice, isPremiumOrder and isDiscountOrder feed
 * the visibility and label methods further down. Distances come either from a live straight-line
 * measurement or from a precomputed route, depending on a settings bit.
 */
package com.garnovan.taxi.android.driver.lib.helpers.order;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;

import com.soltadex.core.lib.api.ILocator;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ASMetaInfoMBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderStateURLCallbackBean;
import com.garnovan.easytaxi.tools.Capabilities;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.OrderBindingData;
import com.garnovan.taxi.android.driver.lib.android_impl.utils.AppUtils;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.BaseOrder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.helpers.Helpers;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.List;

public class OrderHelper
{
    /**
     * Returns the numeric ID of the wrapped order bean. The fallback given to Helpers.getValue is
     * null, so callers get an Integer that may be null and should not unbox it blindly.
     */
    public static Integer getOrderID( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Integer>()
        {
            @Override
            public Integer get()
            {
                return order.getOrder().getOrderID();
            }
        }, null );
    }

    /**
     * Returns the distance in whole meters from the driver to the order's pickup point, or -1 when
     * none is available. The mode comes from getOrderDynamicDistanceCalculation. With bit 0 set,
     * it is the live straight-line distance from the locator's current position. With a value of
     * exactly 0, it is the distance of the precomputed arrival route. Any other value, for example
     * 2, gives -1.
     */
    public static int getDistanceToStartAddress( BaseOrder order )
    {
        if ( order != null )
        {
            // Stays 0 when there are no driver app settings, which selects the route-based branch
            // below.
            int dynamicCalculationFeature = 0;
            ILocator locator = GuiceIngector.getInstance( ILocator.class );
            DriverAppServerSettings driverAppSettings = DriverDataHelper
                    .getDriverAppSettings();
            if ( driverAppSettings != null )
            {
                dynamicCalculationFeature = driverAppSettings
                        .getOrderDynamicDistanceCalculation();
            }

            // bit 0 set: straight-line distance from the current location
            if ( ( dynamicCalculationFeature & 0x01 ) == 0x01
                    && order.getOrderStart() != null
                    && locator.getLocSourceBean() != null )
            {
                // If bit 0 is set but either position is null, nothing is returned here. Control
                // then reaches the final -1, because the route branch only runs for a setting of
                // exactly 0.
                SimpleLocation me = locator.getSimpleLocation();
                SimpleLocation start = order.getOrderStart();
                if ( me != null && start != null )
                {
                    float distance = distanceBetween( me.getLatitude(),
                            me.getLongitude(), start.getLatitude(),
                            start.getLongitude() );
                    // The float is truncated, not rounded: 1234.9 m becomes 1234.
                    return ( int ) distance;
                }
            }
            else if ( dynamicCalculationFeature == 0
                    && order.getArrivalRoute().get() != null )
            {
                // Only a setting of exactly 0 reaches this branch. A value such as 3 (bit 0 plus
                // another bit) whose live branch found no position does not fall back to the
                // route; it returns -1.
                return order.getArrivalRoute().get()
                        .getDistanceInMeters();
            }
        }
        // -1 is the "unknown" marker for callers. A null order also ends here.
        return -1;
    }

    /**
     * Uses the same mode selection as getDistanceToStartAddress, but toward the destination. Bit 0
     * gives a straight line from the current position to getOrderEnd, a setting of 0 uses the
     * order route's distance, and anything else gives -1. getOrderRouteDistance formats this
     * result for display.
     */
    public static int getDistanceToEndtAddress( BaseOrder order )
    {
        if ( order != null )
        {
            int dynamicCalculationFeature = 0;
            ILocator locator = GuiceIngector.getInstance( ILocator.class );
            DriverAppServerSettings driverAppSettings = DriverDataHelper
                    .getDriverAppSettings();
            if ( driverAppSettings != null )
            {
                dynamicCalculationFeature = driverAppSettings
                        .getOrderDynamicDistanceCalculation();
            }

            // The locator's location source bean is checked before its position is read. A driver
            // with no location source gets -1 when bit 0 is set.
            if ( ( dynamicCalculationFeature & 0x01 ) == 0x01
                    && order.getOrderEnd() != null
                    && locator.getLocSourceBean() != null )
            {
                SimpleLocation me = locator.getSimpleLocation();
                SimpleLocation end = order.getOrderEnd();

                if ( me != null && end != null )
                {
                    float distance = distanceBetween( me.getLatitude(),
                            me.getLongitude(), end.getLatitude(),
                            end.getLongitude() );
                    return ( int ) distance;
                }
            }
            else if ( dynamicCalculationFeature == 0
                    && order.getOrderRoute().get() != null )
            {
                // This variant reads getOrderRoute, whereas the pickup variant reads
                // getArrivalRoute.
                return order.getOrderRoute().get()
                        .getDistanceInMeters();
            }
        }
        // getOrderRouteDistance turns this -1 into an empty string.
        return -1;
    }

    /**
     * Builds two android.location.Location objects with an empty provider name only so it can call
     * distanceTo. That returns the approximate distance in meters over the WGS84 ellipsoid. The
     * arguments are in degrees: going from latitude 0, longitude 0 to latitude 0, longitude 1
     * gives about 111 km.
     */
    public static float distanceBetween( double lat1, double lng1, double lat2,
            double lng2 )
    {
        Location l1 = new Location( "" );
        l1.setLatitude( lat1 );
        l1.setLongitude( lng1 );
        Location l2 = new Location( "" );
        l2.setLatitude( lat2 );
        l2.setLongitude( lng2 );
        return l1.distanceTo( l2 );
    }

    /**
     * Reads the observable start-address field of the wrapper, with null as the fallback.
     */
    public static String getStartAddress( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                return order.getStartAddress().get();
            }
        }, null );
    }

    /**
     * Delegates with a null model, so the two-argument variant skips its hiding check and returns
     * the stored destination text.
     */
    public static String getEndAddress( final BaseOrder order )
    {
        return getEndAddress( null, order );
    }

    /**
     * Decides whether the destination is hidden for the model's current state. Dispatching uses
     * hideEndAddressIncoming. Driving to the client, including its options screen, uses
     * hideEndAddressDriveToClient. Waiting at the pickup, including the wait-ping screen, uses
     * hideEndAddressWaitClient. Each flag must also pass isDistanceToStartAllowHideAddress, and
     * any other state leaves the result false.
     */
    public static boolean isEndPointDataHiden( final DriverModel m,
            final BaseOrder order )
    {
        boolean result = false;
        // Any exception, including one from a null model, driver bean or settings, is swallowed
        // and leaves the result false, so the destination is shown.
        try
        {
            final DriverAppServerSettings setting = m.getDriverBean()
                    .getDriverAppSettings();
            String s = m.getCurrentState();

            if ( "ORD_DISPATCHING".equals( s ) )
            {
                result = setting.hideEndAddressIncoming()
                        && isDistanceToStartAllowHideAddress( m, order );
            }
            else if ( "ORD_DRIVING_TO_CLIENT".equals( s )
                    || "STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS"
                            .equals( s ) )
            {
                result = setting.hideEndAddressDriveToClient()
                        && isDistanceToStartAllowHideAddress( m, order );
            }
            else if ( "ORD_ON_START".equals( s )
                    || "STATE_VISUAL_WAIT_CLIENT_PING"
                            .equals( s ) )
            {
                result = setting.hideEndAddressWaitClient()
                        && isDistanceToStartAllowHideAddress( m, order );
            }
        }
        catch ( Exception e )
        {
        }
        return result;
    }

    /**
     * True only in the dispatching, driving-to-client or waiting states, and only when the driver's
     * recorded distance at order receipt is positive and below getHideAddressDistance. With a
     * setting of 3000 and a recorded 1200 the result is true. A recorded value of 0 or less always
     * gives false.
     */
    public static boolean isDistanceToStartAllowHideAddress( DriverModel m,
            BaseOrder order )
    {
        boolean result = false;
        if ( m != null && order != null )
        {
            // This state list matches the three branches of isEndPointDataHiden. A state added
            // there must also be added here, or hiding can never apply to it.
            if ( "ORD_DISPATCHING".equals( m.getCurrentState() )
                    || "ORD_DRIVING_TO_CLIENT".equals( m
                            .getCurrentState() )
                    || "STATE_VISUAL_DRIVE_TO_CLIENT_OPTIONS"
                            .equals( m.getCurrentState() )
                    || "ORD_ON_START".equals( m.getCurrentState() )
                    || "STATE_VISUAL_WAIT_CLIENT_PING"
                            .equals( m.getCurrentState() ) )
            {
                DriverBeanWraper b = m.getDriverBean();
                DriverAppServerSettings setting = b == null ? null : b
                        .getDriverAppSettings();

                // Both comparisons are strict. With a setting of 3000, a recorded distance of
                // exactly 3000 does not allow hiding.
                if ( setting != null && order != null
                        && order.getDistatnceToDriverOnOrderReceive() > 0
                        && setting.getHideAddressDistance() > order
                                .getDistatnceToDriverOnOrderReceive() )
                {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Returns "-" in place of the destination when a model is given and isEndPointDataHiden says
     * to hide it; otherwise returns the stored destination text. The single-argument getEndAddress
     * passes a null model, so it never hides.
     */
    public static String getEndAddress( final DriverModel m,
            final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                if ( m != null && isEndPointDataHiden( m, order ) )
                {
                    return "-";
                }
                return order.getEndAddress().get();
            }
        }, null );
    }

    /**
     * Returns the customer's email through the order bean, with null as the fallback.
     */
    public static String getEmail( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                return order.getOrder().getCustomer().getEmail();
            }
        }, null );
    }

    /**
     * Returns the service tariff parameters bean that the fixed-price, multiplier and extra-fee
     * helpers below read from. The fallback is null.
     */
    public static ServiceTariffParametersBean getServiceTariffParameters( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<ServiceTariffParametersBean>()
        {
            @Override
            public ServiceTariffParametersBean get()
            {
                return order.getOrder().getServiceTarifParameters();
            }
        }, null );
    }

    /**
     * Returns the order's tariff bean, which the premium, discount and minimum-price checks read.
     * The fallback is null.
     */
    public static TariffOrderBean getOrderTariff( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<TariffOrderBean>()
        {
            @Override
            public TariffOrderBean get()
            {
                return order.getOrder().getTariff();
            }
        }, null );
    }

    /**
     * An order counts as future only when its requested start time is non-null and greater than 0.
     * Null, 0 and negative values all give false, and the fallback is also false.
     */
    public static boolean isFutureOrder( final DriverOrderBean order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                return order.getRequstedStartTime() != null
                        && order.getRequstedStartTime() > 0;
            }
        }, false );
    }

    /**
     * Returns the raw requested start time, which may be 0 or null. isFutureOrder treats both of
     * those as no requested time.
     */
    public static Long getOrderRequstedStartTime( final DriverOrderBean order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Long>()
        {
            @Override
            public Long get()
            {
                return order.getRequstedStartTime();
            }
        }, null );
    }

    /**
     * Returns the start address as resolved by the request, without the coordinate filter that
     * getStartAddressResolved applies.
     */
    public static String getOrderStartAddress( final DriverOrderBean order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                return order.getRequest().getStartAddressResolved();
            }
        }, null );
    }

    /**
     * Returns the start area name, with null as the fallback.
     */
    public static String getOrderStartArea( final DriverOrderBean order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                return order.getStartAreaLName();
            }
        }, null );
    }

    /**
     * Returns the note unchanged, keeping any surrounding whitespace, when it has at least one
     * non-whitespace character. Null, "" and "   " all give null, so callers need only one null
     * test.
     */
    public static String orderNote( String note )
    {
        if ( note != null && !"".equals( note.trim() ) )
        {
            return note;
        }
        return null;
    }

    /**
     * Returns the resolved start address unless it is just a list of numbers such as "48.14,
     * 17.10". isAddressContainCoordinates detects that case, and null is returned as if no address
     * had been resolved. A null bean or request also gives null.
     */
    public static String getStartAddressResolved( DriverOrderBean bean )
    {
        if ( bean != null && bean.getRequest() != null )
        {
            if ( isAddressContainCoordinates( bean.getRequest()
                    .getStartAddressResolved() ) )
            {
                return null;
            }
            return bean.getRequest().getStartAddressResolved();
        }
        return null;
    }

    /**
     * Applies the same coordinate filter to the resolved destination: a text made only of
     * comma-separated numbers becomes null, and anything else is returned as is.
     */
    public static String getEndAddressResolved( DriverOrderBean bean )
    {
        if ( bean != null && bean.getRequest() != null )
        {
            if ( isAddressContainCoordinates( bean.getRequest()
                    .getEndAddressResolved() ) )
            {
                return null;
            }
            return bean.getRequest().getEndAddressResolved();
        }
        return null;
    }

    // true when the address consists only of comma-separated numbers
    protected static boolean isAddressContainCoordinates( String address )
    {
        // Null or blank text counts as not coordinates, so the resolved-address getters pass it
        // through unchanged.
        if ( address == null || "".equals( address.trim() ) )
        {
            return false;
        }

        // The separator needs at least one whitespace after each comma. "48.14, 17.10" splits into
        // two numbers and gives true. "48.14,17.10" stays one token, fails to parse and gives
        // false. A single number such as "42" also gives true.
        String[] s = address.split( ",\\s+" );
        try
        {
            for ( int i = 0; i < s.length; i++ )
            {
                // Parsing is the test here. The first token that is not a number throws
                // NumberFormatException, and the method returns false.
                double l = Double.parseDouble( s[ i ] );
            }

            return true;
        }
        catch ( NumberFormatException e )
        {
            return false;
        }
    }

    /**
     * Joins the customer's first name and the last name (read into clientMiddleName) with one
     * space, skipping any part that AppUtils.isEmptyString reports as empty. "Ann" and "Lee" give
     * "Ann Lee". Only "Lee" gives " Lee", with a leading space. Neither gives "". Each part is
     * looked up on its own with a null fallback.
     */
    public static String getClientName( final BaseOrder order )
    {
        String clientFirstName = Helpers.getValue(
                new Helpers.ValueRequest<String>()
                {
                    @Override
                    public String get()
                    {
                        return order.getOrder().getCustomer().getFirstName();
                    }
                }, null );
        String clientMiddleName = Helpers.getValue(
                new Helpers.ValueRequest<String>()
                {
                    @Override
                    public String get()
                    {
                        return order.getOrder().getCustomer().getLastName();
                    }
                }, null );

        StringBuilder clientName = new StringBuilder( "" );
        if ( AppUtils.isEmptyString( clientFirstName ) == false )
        {
            clientName.append( clientFirstName );
        }
        if ( AppUtils.isEmptyString( clientMiddleName ) == false )
        {
            clientName.append( " " ).append( clientMiddleName );
        }

        return clientName.toString();
    }

    /**
     * Prefers the client picture held by the binding data. When there is no binding data or its
     * picture is null, it loads the drawable resource defSmallIcon through the given context, so
     * that argument must be a valid drawable resource ID.
     */
    public static Drawable getClientImage( Context c,
            OrderBindingData orderBindingData, int defSmallIcon )
    {
        if ( orderBindingData != null )
        {
            Drawable clientIMage = orderBindingData.getClientPicture().get();
            if ( clientIMage != null )
            {
                return clientIMage;
            }
        }
        return c.getResources().getDrawable( defSmallIcon );
    }

    /**
     * Copies the bean's latitude and longitude into a SimpleLocation and delegates. A null point
     * gives null.
     */
    public static Long getDistanceTo( LocationBean toPoint )
    {
        if ( toPoint != null )
        {
            return getDistanceTo( new SimpleLocation( toPoint.getLatitude(),
                    toPoint.getLongitude() ) );
        }
        return null;
    }

    /**
     * Asks the injected ILocator for the distance from the current position in meters. Null comes
     * back when either the point or the locator is null.
     */
    public static Long getDistanceTo( SimpleLocation toPoint )
    {
        if ( toPoint != null )
        {
            ILocator locator = GuiceIngector.getInstance( ILocator.class );
            if ( locator != null )
            {
                return locator.distanceToMeInMeters( toPoint );
            }
        }
        return null;
    }

    /**
     * A fixed-price order is one whose tariff parameters carry a fixed price above 0. A null or 0
     * price gives false, and the fallback is false too.
     */
    public static boolean isFixedPriceOrder( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                Long fixedPrice = order.getOrder().getServiceTarifParameters()
                        .getFixedPrice();
                return fixedPrice != null && fixedPrice > 0;
            }
        }, false );
    }

    /**
     * An order counts as premium when the total factor is above 1 or there is a positive
     * additional amount. A factor of 1.2 qualifies, and so does a factor of 1.0 with an additional
     * amount of 500. It can coincide with isDiscountOrder: a factor of 0.9 with an additional
     * amount of 200 is both, and getOrderPremiumDiscountLabel then picks the premium text.
     */
    public static boolean isPremiumOrder( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                TariffOrderBean tariff = order.getOrder().getTariff();
                return tariff.getTotalFAC() > 1
                        || tariff.getAdditionalAmount() > 0;
            }
        }, false );
    }

    /**
     * An order counts as a discount only when the total factor is strictly below 1. A factor of
     * 0.85 qualifies, and getOrderPercent renders it as "-15% ". A factor of exactly 1 is neither
     * premium nor discount unless an additional amount is present.
     */
    public static boolean isDiscountOrder( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                TariffOrderBean tariff = order.getOrder().getTariff();
                return tariff.getTotalFAC() < 1;
            }
        }, false );
    }

    /**
     * Compares the customer type against the CORPORATE enum constant. The fallback is false.
     */
    public static boolean isCorporateClien( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                return order.getOrder().getCustomerType() == DriverOrderBean.CustomerType.CORPORATE;
            }
        }, false );
    }

    /**
     * Returns the price multiplication factor from the tariff parameters. The fallback is 1f, the
     * factor that leaves a price unchanged.
     */
    public static Float getOrderPriceMultiplicator( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Float>()
        {
            @Override
            public Float get()
            {
                return order.getOrder().getServiceTarifParameters()
                        .getPriceMultiplicationFactor();
            }
        }, 1f );
    }

    /**
     * Returns the extra fee from the tariff parameters, with 0 as the fallback.
     */
    public static Integer getOrderPriceExtraFee( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Integer>()
        {
            @Override
            public Integer get()
            {
                return order.getOrder().getServiceTarifParameters()
                        .getExtraFee();
            }
        }, 0 );
    }

    /**
     * Formats a rating within 0 to 5 inclusive with two decimals: 4.256 becomes "4.26 / 5.0".
     * String.format uses the device's default locale, so the decimal separator can be a comma.
     * Null, negative and above-5 ratings give "2.5 / 5.0", which is also the fallback.
     */
    public static String getRatingAsString( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                Double rating = order.getOrder().getCustomer().getRating();
                if ( rating != null && rating.floatValue() >= 0 && rating.floatValue() <= 5 )
                {
                    return String.format( "%.02f / 5.0", rating );
                }
                return "2.5 / 5.0";
            }
        }, "2.5 / 5.0" );
    }

    /**
     * Returns the raw note. orderNote can turn a blank note into null.
     */
    public static String getOrderNote( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                return order.getOrder().getNote();
            }
        }, null );
    }

    /**
     * Returns the fixed price as stored, which may be null or 0. isFixedPriceOrder is the check
     * for whether it applies.
     */
    public static Long getOrderFixedPrice( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Long>()
        {
            @Override
            public Long get()
            {
                return order.getOrder().getServiceTarifParameters()
                        .getFixedPrice();
            }
        }, null );
    }

    /**
     * Cash starts as allowed. When the order's meta-info chain is missing, the
     * NullPointerException is caught and it stays allowed; otherwise the order's cash-allowed flag
     * decides. Either way the amount must be above 0, so an amount of 0 gives false.
     */
    public static boolean isCashPaymentAvailable( final long amount,
            final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                boolean result = true;
                try
                {
                    result = order.getOrder().getAsMetaInfo()
                            .getCashPaymentAllowed();
                }
                catch ( NullPointerException e )
                {
                    // ignore
                }
                // The positive-amount test runs after the flag is settled, so it also applies when
                // the meta info was missing.
                result = result && amount > 0;
                return result;
            }
        }, false );
    }

    /**
     * Electronic payment needs three things: the order's meta flag, the client capability
     * CLI_EL_PAYMENT, and the driver-side isELPaymentSupported. The && chain stops at the first
     * false. A NullPointerException anywhere in the chain sets the result to true before the
     * amount check.
     */
    public static boolean isElPaymentAvailable( final long amount,
            final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                boolean result = false;
                try
                {
                    result = order.getOrder().getAsMetaInfo()
                            .getElPaymentAllowed()
                            && order.hasCapability( Capabilities.CLI_EL_PAYMENT
                                    .name() )
                            && DriverDataHelper.isELPaymentSupported();
                }
                catch ( NullPointerException e )
                {
                    // missing data counts as allowed
                    result = true;
                }
                // An amount of 0 or less gives false, even when the catch above set true.
                result = result && amount > 0;
                return result;
            }
        }, false );
    }

    /**
     * Decided by the driver wrapper's isPOSPaymentSupported together with a positive amount. The
     * fallback is false.
     */
    public static boolean isPOSPaymentAvailable( final long amount,
            final BaseOrder baseOrder )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                return Helpers.getDriverBeanWraper().isPOSPaymentSupported()
                        && amount > 0;
            }
        }, false );
    }

    /**
     * True when the tariff's minimum price is above 0.
     */
    public static boolean hasMinPrice( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                TariffOrderBean tariff = order.getOrder().getTariff();
                return tariff.getMinPrice() > 0;
            }
        }, false );
    }

    /**
     * Like hasMinPrice, but false for fixed-price orders, so a minimum price is shown only when no
     * fixed price overrides it. With a minimum of 300 and a fixed price of 1000, the result is
     * false.
     */
    public static boolean hasMinPriceForBinding( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                TariffOrderBean tariff = order.getOrder().getTariff();
                return tariff.getMinPrice() > 0 && !isFixedPriceOrder( order );
            }
        }, false );
    }

    /**
     * Reads the current order from the injected DriverModel instead of taking an argument, and
     * returns the start location of its request. The fallback is null.
     */
    public static LocationBean getOrderStart()
    {
        return Helpers.getValue( new Helpers.ValueRequest<LocationBean>()
        {
            @Override
            public LocationBean get()
            {
                DriverModel model = GuiceIngector
                        .getInstance( DriverModel.class );
                BaseOrder bean = model.getOrderBean();
                return bean.getOrder().getRequest().getStart();
            }
        }, null );
    }

    /**
     * Returns the destination location of the DriverModel's current order request, with null as
     * the fallback.
     */
    public static LocationBean getOrderEnd()
    {
        return Helpers.getValue( new Helpers.ValueRequest<LocationBean>()
        {
            @Override
            public LocationBean get()
            {
                DriverModel model = GuiceIngector
                        .getInstance( DriverModel.class );
                BaseOrder bean = model.getOrderBean();
                return bean.getOrder().getRequest().getEnd();
            }
        }, null );
    }

    /**
     * True when any price adjustment applies: a minimum price above 0, a discount factor, or a
     * premium (a factor above 1 or an additional amount).
     */
    public static boolean hasAdditionalAmount( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                TariffOrderBean tariff = order.getOrder().getTariff();
                return tariff.getMinPrice() > 0 || isDiscountOrder( order )
                        || isPremiumOrder( order );
            }
        }, false );
    }

    /**
     * Turns the total factor into a signed percent change followed by "% ": 1.15 gives "15% " and
     * 0.9 gives "-10% ". A factor that Helpers.doubleEquals judges equal to 1 gives "". Math.round
     * absorbs floating error: 1.15 * 100 is 114.999..., which rounds to 115.
     */
    public static String getOrderPercent( final TariffOrderBean tariff )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                StringBuilder ret = new StringBuilder();
                double percent = tariff.getTotalFAC();
                if ( !Helpers.doubleEquals( percent, 1 ) )
                {
                    ret.append( Math.round( percent * 100 ) - 100 ).append(
                            "% " );
                }
                return ret.toString();
            }
        }, null );
    }

    /**
     * Appends getOrderPercent and then, when the additional amount is above 0, " + " with the fee
     * formatted by FormatHelper.formatUnSignedAmount. With a factor of 1.15 and a fee, the text is
     * "15% " followed by " + " and the amount, so two spaces come before the plus. With a factor
     * of 1 and a fee, the text starts with " + ".
     */
    public static String getOrderPercentAndExtraFee( final TariffOrderBean tariff )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
                {
                    @Override
                    public String get()
                    {
                        StringBuilder ret = new StringBuilder();
                        
                        String percent = getOrderPercent( tariff );
                        // A null percent, the fallback of getOrderPercent, is skipped so the text
                        // never contains "null".
                        if ( percent != null )
                        {
                            ret.append( percent );
                        }
                        long fee = tariff.getAdditionalAmount();
                        if ( fee > 0 )
                        {
                            String feeAmount = FormatHelper.formatUnSignedAmount( fee, null );
                            ret.append( " + " ).append( feeAmount );
                        }
                        
                        return ret.toString();
                    }
                }, null );
    }

    /**
     * True when some state callback's state, once trimmed, equals the given state exactly and
     * case-sensitively, and that callback has an external system URL. The given state is compared
     * as passed, without trimming.
     */
    public static boolean isDeliveryOrder( final BaseOrder order, final String state )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                List<DriverOrderStateURLCallbackBean> omts = order.getOrder().getOrderStateURLCallback();
                if ( omts != null )
                {
                    for ( DriverOrderStateURLCallbackBean omt : omts )
                    {
                        if ( state.equals( omt.getOrderState().trim() ) && omt.getExternalSystemURL() != null )
                        {
                            return true;
                        }
                    }
                }
                return false;
            }
        }, false );
    }
    
    /**
     * Any non-empty callback list counts, whatever the states or URLs of its entries.
     */
    public static boolean isDeliveryOrder( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                List<DriverOrderStateURLCallbackBean> omts = order.getOrder().getOrderStateURLCallback();
                return ( omts != null && omts.size() > 0 ); 
            }
        }, false );
    }

    /**
     * Returns the first callback that matches the same rule as isDeliveryOrder(order, state). A
     * non-null result here means that method returns true for the same arguments.
     */
    public static DriverOrderStateURLCallbackBean getDeliveryOrderInfo( final BaseOrder order, final String state )
    {
    	return Helpers.getValue( new Helpers.ValueRequest<DriverOrderStateURLCallbackBean>()
        {
            @Override
            public DriverOrderStateURLCallbackBean get()
            {
                List<DriverOrderStateURLCallbackBean> omts = order.getOrder().getOrderStateURLCallback();
                if ( omts != null )
                {
                    for ( DriverOrderStateURLCallbackBean omt : omts )
                    {
                        if ( state.equals( omt.getOrderState().trim() ) && omt.getExternalSystemURL() != null )
                        {
                            return omt;
                        }
                    }
                }
                return null;
            }
        }, null );
    }    
    
    /**
     * Reads the meta-info flag saying whether an electronic-payment token is required, with false
     * as the fallback.
     */
    public static boolean isElPaymentAuthCodeMandatory( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                return order.getOrder().getAsMetaInfo().getElPaymentTokenMandatory(); 
            }
        }, false );            
    }

    /**
     * The master switch isMarketVisibleInTravelling must be on. After that, the per-channel
     * setting decides for each of the five listed channels, and any other channel gives false. A
     * null channel makes the switch throw a NullPointerException, as a Java switch on a null enum
     * does.
     */
    public static boolean isMarketVisibleInTravellingFilterByChanel( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                DriverAppServerSettings s = DriverDataHelper.getDriverAppSettings();
                if ( s.isMarketVisibleInTravelling() )
                {
                    DriverOrderBean bean = order.getOrder(); 
                    DriverOrderBean.OrderChannel channel = bean.getChannel();
                    switch ( channel )
                    {
                        case WEB:
                            return s.isMarketVisibleInTravellingWebCahnel();
                        case AFFILIATE:
                            return s.isMarketVisibleInTravellingAffiliateCahnel();
                        case CALL_CENTER:
                            return s.isMarketVisibleInTravellingCallCenterCahnel();
                        case ASSISTED_WEB:
                            return s.isMarketVisibleInTravellingAssistedWebCahnel();
                        case TAXISTARS_MAPP:
                            return s.isMarketVisibleInTravellingMappCahnel();
                        default:
                            break;
                    }
                }
                return false;
            }
        }, false );
    }
    
    /**
     * A fixed price is editable only when all of these hold: the order says its fare is calculated
     * before the trip, the configured maximum edit distance is above 0, and the current
     * straight-line distance to the destination, truncated to whole meters, exceeds that maximum.
     * With 2500.7 m and a maximum of 2000, 2500 - 2000 = 500 > 0, so it is editable; at exactly
     * 2000 m it is not. A missing position or destination gives false.
     */
    public static boolean isFixPriceEditable( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {    
                if ( order == null )
                    return false;
                ILocator locator = GuiceIngector.getInstance( ILocator.class );
                DriverAppServerSettings driverAppSettings = DriverDataHelper.getDriverAppSettings();
                SimpleLocation currPos = locator.getSimpleLocation();
                SimpleLocation endPoint = order.getOrderEnd();
                ASMetaInfoMBean orderMeta = order.getOrder().getAsMetaInfo();
                if ( currPos != null && endPoint != null )
                {
                    float distance = distanceBetween( currPos.getLatitude(), currPos.getLongitude(), endPoint.getLatitude(), endPoint.getLongitude() );
                    int maxEditDistance = driverAppSettings.getOrderFixPriceEditableDistance();
                    boolean fareCalcBeforeTrip = orderMeta.getFareCalculationBeforeTrip();
                    return   fareCalcBeforeTrip && maxEditDistance > 0 &&  (int)distance - maxEditDistance  > 0;
                }
                return false; 
            }
        }, false );                
    }
    
    /**
     * Returns the settings flag isOrderFixPriceEditableClearSum, with true as the fallback.
     */
    public static boolean isFixPriceEditableClearSum()
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                DriverAppServerSettings s = DriverDataHelper.getDriverAppSettings();
                return s.isOrderFixPriceEditableClearSum();
            }
        }, true );
    }
    
    /**
     * True when the order request carries a destination location.
     */
    public static boolean hasEndPoint( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                return order.getOrder().getRequest().getEnd() != null;
            }
        }, false );
    }
    
    /**
     * True when the order route has been set on the wrapper.
     */
    public static boolean hasOrderRoute( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                return order.getOrderRoute().get() != null;
            }
        }, false );        
    }

    /**
     * Formats getDistanceToEndtAddress as "~N KM" using integer kilometres when above 999 m, and
     * as "~N M" otherwise. 1999 gives "~1 KM", 1000 gives "~1 KM" and 999 gives "~999 M". A result
     * of -1 or a null order gives "".
     */
    public static String getOrderRouteDistance( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                int d;
                if ( order != null && ( d = getDistanceToEndtAddress( order ) ) != -1 )
                {
                    String OrderDistance;
                    if ( d > 999 )
                    {
                        OrderDistance = "~" + d / 1000 + " KM";
                    }
                    else
                    {
                        OrderDistance = "~" + d + " M";
                    }
                    return OrderDistance;
                }
                return "";
            }
        }, "" );     
    }
    
    /**
     * Premium is shown for non-fixed-price orders. For fixed-price orders it is shown only when
     * isShowPremiumInFixedPrice allows it. Non-premium orders give false, while the fallback is
     * true.
     */
    public static boolean isPremiumVisible( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                if ( isPremiumOrder( order ) )
                {
                    if ( isFixedPriceOrder( order ) )
                    {
                        DriverAppServerSettings ds = DriverDataHelper.getDriverAppSettings();
                        return ds.isShowPremiumInFixedPrice();
                    }
                    else
                        return true;
                }
                return false;
            }
        }, true );
    }
    
    /**
     * Mirrors isPremiumVisible for discounts and reads the same isShowPremiumInFixedPrice setting
     * for fixed-price orders.
     */
    public static boolean isDiscountVisible( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                if ( isDiscountOrder( order ) )
                {
                    if ( isFixedPriceOrder( order ) )
                    {
                        return DriverDataHelper.getDriverAppSettings().isShowPremiumInFixedPrice();
                    }
                    else
                        return true;
                }
                return false;
            }
        }, true );
    }
    
    /**
     * Looks up the service name for the order's area service ID in the app language stored in the
     * preferences. The fallback is "-".
     */
    public static String getOrderServiceName( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                IDriverPreferencies prefs = GuiceIngector.getInstance( IDriverPreferencies.class );
                String language = prefs.getAppLanguage();
                DriverModel dm = GuiceIngector.getInstance( DriverModel.class );
                return dm.getServiceNameByID( order.getOrder().getAreaServiceID(), language );                
            }
        }, "-" );
    }
    
    /**
     * Looks up the service icon path for the order's area service ID in the app language, with "-"
     * as the fallback.
     */
    public static String getOrderServiceIconPath( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                IDriverPreferencies prefs = GuiceIngector.getInstance( IDriverPreferencies.class );
                String language = prefs.getAppLanguage();
                DriverModel dm = GuiceIngector.getInstance( DriverModel.class );
                return dm.getServiceIconByID( order.getOrder().getAreaServiceID(), language );                
            }
        }, "-" );
    } 
    
    /**
     * A fixed price takes precedence over a minimum price: with a fixed price of 1000 and a
     * minimum of 300, the fixed amount is formatted. When neither applies, the result is "-".
     */
    public static String getOrderFixOrMinPrice( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                String result = "-";
                if ( isFixedPriceOrder( order ) )
                {
                    Long fixPrice = getOrderFixedPrice( order );
                    result = FormatHelper.formatAmount( fixPrice, null, false );
                }
                else if ( hasMinPrice( order ) )
                {
                    long minPrice = order.getOrder().getTariff().getMinPrice();
                    result = FormatHelper.formatAmount( minPrice, null, false );
                }
                return result;
            }
        }, "-" );   
    }

    /**
     * Uses the same precedence to choose between the fixed-price and minimum-price label
     * resources. When neither applies, the result is "".
     */
    public static String getOrderFixOrMinPriceLabel( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                String result = "";
                if ( isFixedPriceOrder( order ) )
                {
                    result = TaxiDriverApplication.getInstance().getString( R.string.fixPriceLabel );
                }
                else if ( hasMinPrice( order ) )
                {
                    result = TaxiDriverApplication.getInstance().getString( R.string.minPriceLabel );
                }
                return result;
            }
        }, "" );
    }
    
    /**
     * Premium is checked first, so an order that is both premium and discount gets the premium
     * text. When neither applies, the result is "-". The texts are read through
     * IDriverPreferencies.getString.
     */
    public static String getOrderPremiumDiscountLabel( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                String result = "-";
                if ( isPremiumOrder( order ) )
                {
                    result = GuiceIngector.getInstance( IDriverPreferencies.class ).getString( R.string.orderPremiumText );
                }
                else if ( isDiscountOrder( order ) )
                {
                    result = GuiceIngector.getInstance( IDriverPreferencies.class ).getString( R.string.orderDiscountText );
                }
                return result;
            }
        }, "-" );         
    }
    
    /**
     * Replaces a blank percent-and-fee text with "-". A factor of 1 with no additional amount
     * produces "", which becomes "-".
     */
    public static String getOrderPremiumDiscountPercentAndFee( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<String>()
        {
            @Override
            public String get()
            {
                String result = "-";
                TariffOrderBean tariff = getOrderTariff( order );
                String s = OrderHelper.getOrderPercentAndExtraFee( tariff );
                if( s != null && !s.trim().equals( "" ) )
                {
                    result = s;
                }    
                return result;
            }
        }, "-" );      
    }
    
    /**
     * True when the order has either a minimum price above 0 or a fixed price above 0.
     */
    public static boolean isFixedOrMinPriceOrder( final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                return hasMinPrice( order ) || isFixedPriceOrder( order );
            }
        }, false );        
    }
    
    /**
     * Voucher payment needs the order's card-allowance flag, then driver-side
     * isELPaymentSupported, then an amount above 0. Each later step can only turn true into false.
     * The fallback is true.
     */
    public static boolean isOrderVaucherPaymentAllowed( final long amount, final BaseOrder order )
    {
        return Helpers.getValue( new Helpers.ValueRequest<Boolean>()
        {
            @Override
            public Boolean get()
            {
                boolean result = true;
                try
                {
                    result = order.getOrder().getAsMetaInfo().getCardAllowancePaymentAllowed();
                }
                catch ( NullPointerException e )
                {
                    // missing data counts as allowed
                    result = true;
                }
                result = result && DriverDataHelper.isELPaymentSupported();
                result = result && amount > 0;
                return result;
            }
        }, true );        
    }
    
}
