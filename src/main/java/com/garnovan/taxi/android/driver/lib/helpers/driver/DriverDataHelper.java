/*
 * Static read-only accessors for the current driver's profile, server app settings, call-center
 * contacts, payment flags and polygon data, all read from the DriverBean and DriverBeanWraper that
 * Helpers takes from the shared DriverModel. Almost every accessor wraps its lookup in
 * Helpers.getValue, so a missing wrapper, bean, nested object or field becomes a fixed fallback
 * instead of an exception. Most string fields are trimmed, so a null string also yields the
 * fallback, usually "". Nothing is cached: each call reads the model again, so results follow
 * whatever the model holds at that moment.
 */
package com.garnovan.taxi.android.driver.lib.helpers.driver;

import static com.garnovan.taxi.android.driver.lib.helpers.Helpers.getDriverBean;
import static com.garnovan.taxi.android.driver.lib.helpers.Helpers.getDriverBeanWraper;
import static com.garnovan.taxi.android.driver.lib.helpers.Helpers.getValue;

import android.graphics.Bitmap;

import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.easytaxi.services.mappmodel.driver.CCInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverFavouriteStatus;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonInfoBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverAppServerSettings;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.helpers.Helpers.ValueRequest;

import java.util.ArrayList;
import java.util.List;

public class DriverDataHelper {

    // A bit set in processErrors disables handling of that kind of error
    private static final int DISABLE_PROCESS_ERROR_NETWORK = 1;
    /**
     * The three flags are distinct powers of two, so one processErrors value carries all three
     * switches independently; for example, 6 disables web service and no-active-network handling
     * but leaves network errors handled.
     */
    private static final int DISABLE_PROCESS_ERROR_WEB_SERVICE_FAIL = 2;
    private static final int DISABLE_PROCESS_ERROR_NO_ACTIVE_NETWORK = 4;

    /**
     * A missing bean or a null name makes trim() or the chain throw, and getValue returns ""
     * instead; surrounding spaces are stripped, so "  X " comes back as "X".
     */
    public static String getDriverName() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getName().trim();
            }
        }, "");
    }

    public static String getDriverAlias() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getDriverAlias().trim();
            }
        }, "");
    }

    public static String getTaxiCompanyName() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getTaxiCompanyName().trim();
            }
        }, "");
    }

    public static String getRefferalCode() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getRefferalCode().trim();
            }
        }, "");
    }

    public static String getDriverPersonalId() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getDriverPersonalID().trim();
            }
        }, "");
    }

    /**
     * Falls back to the application-wide time zone rather than ""; because it is passed as an
     * argument, that fallback is computed on every call, before the bean is read.
     */
    public static String getDriverTimeZone() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getTimezone().trim();
            }
        }, TaxiDriverApplication.getDriverTimeZone());
    }

    public static String getDriverIDHash() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getDriverPersonalIDHash().trim();
            }
        }, "");
    }

    public static String getServerSecret() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getServerSecret().trim();
            }
        }, "");
    }

    public static String getContactPhone() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getContactPhone().trim();
            }
        }, "");
    }

    public static String getCarNumber() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getCar().getCarRegistrationNumber().trim();
            }
        }, "");
    }

    public static String getServiceAreaName() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getServiceAreaName().trim();
            }
        }, "");
    }

    /**
     * Returns 2.5 when no bean or rating is available, so callers cannot tell a missing rating
     * from a real 2.5.
     */
    public static Double getRating() {
        return getValue(new ValueRequest<Double>() {
            @Override
            public Double get() {
                return getDriverBean().getRating();
            }
        }, 2.5);
    }

    /**
     * Unlike getRating, this falls back to null, so callers must check the result before unboxing
     * it.
     */
    public static Integer getVotes() {
        return getValue(new ValueRequest<Integer>() {
            @Override
            public Integer get() {
                return getDriverBean().getVotesCount();
            }
        }, null);
    }

    public static DriverFavouriteStatus getFavoriteStatus() {
        return getValue(new ValueRequest<DriverFavouriteStatus>() {
            @Override
            public DriverFavouriteStatus get() {
                return getDriverBean().getFavoriteStatus();
            }
        }, null);
    }

    public static String getDrivingLicenseID() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getDrivingLicenseID().trim();
            }
        }, "");
    }

    /**
     * A null Boolean from the bean also yields false, because getValue swaps null for the default
     * before the result is unboxed to boolean.
     */
    public static boolean isELPaymentSupported() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return getDriverBean().getIsELPaymentSupported();
            }
        }, false);
    }

    /**
     * Only an active ban is returned; an inactive ban, no ban or a missing bean all give null.
     */
    public static BanBean getDriverBan() {
        return getValue(new ValueRequest<BanBean>() {
            @Override
            public BanBean get() {
                BanBean banBean = getDriverBean().getBan();
                if (banBean != null && banBean.getActive()) {
                    return banBean;
                }
                return null;
            }
        }, null);
    }

    public static Integer getDriverTaxiCompanyId() {
        return getValue(new ValueRequest<Integer>() {
            @Override
            public Integer get() {
                return getDriverBean().getTaxiCompanyID();
            }
        }, null);
    }

    public static Bitmap getDriverQrCode() {
        return getValue(new ValueRequest<Bitmap>() {
            @Override
            public Bitmap get() {
                return getDriverBeanWraper().getQrCode();
            }
        }, null);
    }

    /**
     * Unlike the other string getters, this value is not trimmed, so any surrounding whitespace
     * from the bean is kept.
     */
    public static String getCcServerEmail() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                return getDriverBean().getCcServerEmail();
            }
        }, "");
    }

    /**
     * Never returns null: a missing bean or list gives a new empty ArrayList, created on each
     * call, so the loops below can iterate without a null check.
     */
    public static List<CCInfoBean> getAllCCDestinations() {
        return getValue(new ValueRequest<List<CCInfoBean>>() {
            @Override
            public List<CCInfoBean> get() {
                return getDriverBean().getCcInfo();
            }
        }, new ArrayList<CCInfoBean>());
    }

    /**
     * Returns the first destination whose type equals "callcenter" ignoring case; a null type
     * never matches, and no match or an empty list gives null.
     */
    public static CCInfoBean getCallCenterInfo() {
        List<CCInfoBean> allCalls = getAllCCDestinations();
        for (CCInfoBean bean : allCalls) {
            if ("callcenter".equalsIgnoreCase(bean.getType())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Collects every "supercallcenter" entry, in list order, into a new list that is empty rather
     * than null when none match.
     */
    public static List<CCInfoBean> getSuperCCDestinations() {
        List<CCInfoBean> allCalls = getAllCCDestinations();
        List<CCInfoBean> superInfoList = new ArrayList<CCInfoBean>();

        for (CCInfoBean bean : allCalls) {
            if ("supercallcenter".equalsIgnoreCase(bean.getType())) {
                superInfoList.add(bean);
            }
        }

        return superInfoList;
    }

    /**
     * The argument is trimmed and then compared case-sensitively with each stored email as it
     * stands, so a trailing space in the argument is ignored but letter case must match exactly;
     * null or blank input returns null at once.
     */
    public static CCInfoBean getInfoByEmail(String email) {
        if (email == null || "".equals(email.trim())) {
            return null;
        }

        List<CCInfoBean> allCalls = getAllCCDestinations();

        if (allCalls == null || allCalls.size() <= 0) {
            return null;
        }

        for (CCInfoBean bean : allCalls) {
            if (email.trim().equals(bean.getEmail())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Bit 1 set in processErrors means network errors are not handled; with processErrors 5, 5 & 1
     * = 1, so this returns false. Without a bean it returns true, so errors are handled by
     * default.
     */
    public static boolean isProcessNetworkError() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return (getDriverBean().getProcessErrors() & DISABLE_PROCESS_ERROR_NETWORK) != DISABLE_PROCESS_ERROR_NETWORK;
            }
        }, true);
    }

    /**
     * Same test on bit 2: with 5, 5 & 2 = 0, so web service failures are still handled and this
     * returns true.
     */
    public static boolean isProcessWebServicesError() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return (getDriverBean().getProcessErrors() & DISABLE_PROCESS_ERROR_WEB_SERVICE_FAIL) != DISABLE_PROCESS_ERROR_WEB_SERVICE_FAIL;
            }
        }, true);
    }

    /**
     * Same test on bit 4: with 5, 5 & 4 = 4, so this returns false.
     */
    public static boolean isProcessNoActiveNetworkError() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return (getDriverBean().getProcessErrors() & DISABLE_PROCESS_ERROR_NO_ACTIVE_NETWORK) != DISABLE_PROCESS_ERROR_NO_ACTIVE_NETWORK;
            }
        }, true);
    }

    /**
     * Reads the same wrapper flag as isPOSPaymentSupported, with the same false fallback.
     */
    public static boolean hasPOSPaymentAvailable() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return getDriverBeanWraper().isPOSPaymentSupported();
            }
        }, false);
    }

    /**
     * True only when POS payment is supported and the settings also allow it for unknown users;
     * the && skips the settings lookup when POS is off, and missing settings otherwise give false.
     */
    public static boolean isPOSPaymentSupportedForUnknowClient() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                DriverBeanWraper wraper = getDriverBeanWraper();
                return wraper.isPOSPaymentSupported() && wraper.getDriverAppSettings().isUnknowmUserPosPaymentAvailable();
            }
        }, false);
    }

    public static boolean isPOSPaymentSupported() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return getDriverBeanWraper().isPOSPaymentSupported();
            }
        }, false);
    }

    /**
     * Returns null when the wrapper is missing, so callers that chain on the result, such as
     * isShowPremiumInFixedPrice, depend on their own getValue to absorb the exception.
     */
    public static DriverAppServerSettings getDriverAppSettings() {
        return getValue(new ValueRequest<DriverAppServerSettings>() {
            @Override
            public DriverAppServerSettings get() {
                return getDriverBeanWraper().getDriverAppSettings();
            }
        }, null);
    }

    /**
     * True when getAsForStreetOrder has at least one ID; a null or empty list, or a missing bean,
     * gives false.
     */
    public static boolean hasSelfDispatchingService() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                List<Integer> serviceList = getDriverBeanWraper().getDriverBean().getAsForStreetOrder();
                return serviceList != null && serviceList.size() > 0;
            }
        }, false);
    }

    /**
     * Returns the first ID in that same list, or -1 when the list is empty or null or the wrapper
     * or bean is missing; for [7, 3] it returns 7.
     */
    public static Integer getSelfDispatchingService() {
        return getValue(new ValueRequest<Integer>() {
            @Override
            public Integer get() {
                List<Integer> arr = getDriverBeanWraper().getDriverBean().getAsForStreetOrder();
                return arr != null && arr.size() > 0 ? arr.get(0) : -1;
            }
        }, -1);
    }

    /**
     * Falls back to 60000 when the wrapper or settings are missing;
     * getAdvInTravellingTimeoutInMils uses the same fallback.
     */
    public static int getAdvInBusyTimeoutInMils() {
        return getValue(new ValueRequest<Integer>() {
            @Override
            public Integer get() {
                return getDriverBeanWraper().getDriverAppSettings().getAdvInBusyTimeoutInMils();
            }
        }, 60000);
    }

    public static int getAdvInTravellingTimeoutInMils() {
        return getValue(new ValueRequest<Integer>() {
            @Override
            public Integer get() {
                return getDriverBeanWraper().getDriverAppSettings().getAdvInTravellingTimeoutInMils();
            }
        }, 60000);
    }

    public static String getOperatorID() {
        return getValue(new ValueRequest<String>() {
            @Override
            public String get() {
                // A null operator ID yields the "" default rather than the text "null".
                Object operatorID = getDriverBeanWraper().getDriverBean().getOperatorID();
                // Concatenation with "" converts the value through String.valueOf, so a number 42
                // becomes "42".
                return operatorID != null ? operatorID + "" : "";
            }
        }, "");
    }

    /**
     * Calls are allowed only when the settings give a non-empty driver-to-client number and, if an
     * area service ID is passed, that area permits calls; a null ID skips the area check. The
     * inner catch covers any exception but only marks the area as available, so a failed settings
     * lookup leaves the number null and the result false rather than getValue's true.
     */
    public static boolean isPhoneCallAvailable(final Integer areaServiceID) {
        return getValue(new ValueRequest<Boolean>() {
            @SuppressWarnings("null")
            @Override
            public Boolean get() {
                String driverToClientPhoneNumber = null;
                boolean isAreaServiceAvailable;
                try {
                    DriverAppServerSettings settings = getDriverBeanWraper().getDriverAppSettings();
                    driverToClientPhoneNumber = settings.getDriverToClientPhoneNumber();
                    isAreaServiceAvailable = areaServiceID != null? settings.isAreaServiceAvailableForPhoneCallToClient(areaServiceID) : true;
                } catch (Exception e) {
                    isAreaServiceAvailable = true;
                }
                return driverToClientPhoneNumber != null && !"".equals(driverToClientPhoneNumber) && isAreaServiceAvailable;
            }
        }, true);
    }

    /**
     * Polygon data counts as present only when the settings report a data version above zero;
     * version 0 or missing settings give false.
     */
    public static boolean isPolygonDataVisible() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return getDriverBeanWraper().getDriverAppSettings().getPolygonsDataVersion() > 0;
            }
        }, false);
    }

    /**
     * Returns the wrapper's polygons only when the version is above zero, otherwise null, matching
     * the test in isPolygonDataVisible.
     */
    public static PolygonInfoBean[] getPolygonDataData() {
        return getValue(new ValueRequest<PolygonInfoBean[]>() {
            @Override
            public PolygonInfoBean[] get() {
                return getDriverBeanWraper().getDriverAppSettings().getPolygonsDataVersion() > 0 ?
                        getDriverBeanWraper().getPolygonsData() : null;
            }
        }, null);
    }

    /**
     * Finds the first polygon whose name matches ignoring case and returns its center. A null
     * array or a null polygon name throws a NullPointerException, which getValue turns into null.
     * A null argument never matches, and no match also gives null.
     */
    public static LocationBean getPolygonDataCenter(final String name) {
        return getValue(new ValueRequest<LocationBean>() {
            @Override
            public LocationBean get() {
                PolygonInfoBean[] pb_arr = getPolygonDataData();
                for (int i = 0; i < pb_arr.length; ++i) {
                    if (pb_arr[i].getName().equalsIgnoreCase(name)) {
                        return pb_arr[i].getPolygonCenter();
                    }
                }
                return null;
            }
        }, null);
    }

    /**
     * getDriverAppSettings returns null when the wrapper is missing, so the call here throws and
     * the true fallback applies.
     */
    public static boolean isShowPremiumInFixedPrice() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return getDriverAppSettings().isShowPremiumInFixedPrice();
            }
        }, true);
    }

    /**
     * Falls back to 0 when the wrapper or settings are missing.
     */
    public static int getOrderMapNavType() {
        return getValue(new ValueRequest<Integer>() {
            @Override
            public Integer get() {
                return getDriverBeanWraper().getDriverAppSettings().getOrderMapNavType();
            }
        }, 0);
    }

    /**
     * Missing settings are treated as paused.
     */
    public static boolean isAdvPaused() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                return getDriverBeanWraper().getDriverAppSettings().isAdvPaused();
            }
        }, true);
    }

    /**
     * The inner catch turns a missing wrapper or settings into false, so getValue's true fallback
     * is used only if the settings getter returns null.
     */
    public static boolean isTaximeterStartInWaitClient() {
        return getValue(new ValueRequest<Boolean>() {
            @Override
            public Boolean get() {
                try {
                    return getDriverBeanWraper().getDriverAppSettings().isTaximeterStartInWaitClient();
                } catch(NullPointerException e) {
                    return false;
                }
            }
        }, true);
    }

    /**
     * Falls back to 60 when the wrapper or settings are missing.
     */
    public static int getEndTripButtonEnableTimeoutValue() {
        return getValue(new ValueRequest<Integer>() {
            @Override
            public Integer get() {
                return getDriverBeanWraper().getDriverAppSettings().getEndTripButtonEnableTimeoutValue();
            }
        }, 60);
    }
}
