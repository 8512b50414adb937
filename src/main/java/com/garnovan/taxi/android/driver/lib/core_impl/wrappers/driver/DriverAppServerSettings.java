/*
 * Builds a driver's app settings from server setting beans and answers typed queries about them.
 * The constructor picks the bean for each entity level in the order Network, Operator,
 * TaxiCompany, TaxiDriver and parses each bean's "key=value;key=value" string. Recognised integer
 * keys go into one map, so a key set at a later level replaces the value from an earlier one. A
 * few keys are kept in separate fields: the language, the phone number and the excluded service
 * ids, with the ids pooled across levels. Each getter reads one key and reads it as a plain
 * number, a range-checked value or a bit mask, with a fixed default when the key is absent. The
 * tips object is handed out as is, and parse writes into it from the "post" and "ptmz" keys.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver;

import com.garnovan.easytaxi.services.mappmodel.driver.AppSettingsBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the merged server settings and implements the base settings getters by reading them from
 * the map and fields filled during construction.
 */
public class DriverAppServerSettings extends BaseDriverAppSettings {
    /**
     * Parsed integer values, keyed by the lowercase key names from parse's list. Keys not in that
     * list, or with non-integer values, never get in, so the getters fall back to their defaults
     * for them.
     */
    private HashMap<String, Integer> mSettings = new HashMap<String, Integer>();
    /**
     * One instance for the object's whole life. Parse feeds it the "post" value and sets its
     * mandatory-zero flag, and getPosPaymentTips returns this same instance.
     */
    private final PosPaymentTips mPosTips = new PosPaymentTips();
    /**
     * Trimmed value of "dfl" from the last level that sets it, or null when no level does.
     */
    private String srvDefaultLng = null;
    /**
     * Value of "dccn" from the last level that sets it. A value that is only whitespace is stored
     * as null.
     */
    private String driverToClientPhoneNumber = null;
    /**
     * Positive service ids from every "dces" entry. Ids are added at each level and never removed,
     * so the levels are unioned rather than overridden.
     */
    private Set<Integer> driverToClientPhoneCallExcludedServices = new HashSet<Integer>();

    /**
     * A null or empty list leaves every field at its initial value, so each getter returns its
     * default. In that case mPosTips never has setMandatoryZero called.
     */
    public DriverAppServerSettings(List<AppSettingsBean> servSettings) {
        mSettings.clear();

        if (servSettings == null || servSettings.size() <= 0) {
            return;
        }

        // The order matters because each parse overwrites map entries and scalar fields, so
        // driver-level values win over company, operator and network ones. A level with no bean
        // yields null, which parse ignores.
        parse(getSettingsByEntityType(servSettings, AppSettingsBean.EntityType.Network));
        parse(getSettingsByEntityType(servSettings, AppSettingsBean.EntityType.Operator));
        parse(getSettingsByEntityType(servSettings, AppSettingsBean.EntityType.TaxiCompany));
        parse(getSettingsByEntityType(servSettings, AppSettingsBean.EntityType.TaxiDriver));
    }

    // Settings come as "key=value;key=value;..."; later entity levels overwrite earlier ones.
    private void parse(AppSettingsBean bean) {
        // A missing or blank settings string returns before the "ptmz" step at the end. The tips
        // flag then keeps whatever an earlier level set.
        if (bean == null || bean.getSettings() == null || bean.getSettings().trim().isEmpty()) {
            return;
        }

        // String.split drops trailing empty strings, but an empty piece in the middle, as in
        // "a=1;;b=2", stays in the array. The length check below then skips it.
        final String[] srvSettings = bean.getSettings().split(";");
        if (srvSettings == null || srvSettings.length <= 0) {
            return;
        }

        for (int i = 0; i < srvSettings.length; i++) {
            // Only entries with exactly one value part are used. "x=1=2" splits into three parts
            // and "x=" into one, because the trailing empty part is dropped, so both are skipped.
            // An empty value can therefore never clear a setting set at an earlier level.
            final String[] setting = srvSettings[i].split("=");
            if (setting != null && setting.length == 2) {

                // Keys are trimmed and compared case-insensitively, so " DFL =en" also sets the
                // language. This key is handled before the try block, and its value is trimmed.
                if ("dfl".equalsIgnoreCase(setting[0].trim())) {
                    srvDefaultLng = setting[1].trim();
                    continue;
                }

                try {
                    if ("post".equalsIgnoreCase(setting[0].trim())) {
                        // The raw, untrimmed value is passed on, and any exception from the tips
                        // object is swallowed by the catch below, which skips the entry.
                        mPosTips.setServerTips(setting[1]);
                    } else if ("dccn".equalsIgnoreCase(setting[0].trim())) {
                        // Kept untrimmed. Because the whole value must be whitespace to be turned
                        // into null, "dccn= " clears the number, while "dccn=" is already skipped
                        // by the length check.
                        driverToClientPhoneNumber = setting[1];
                        if (driverToClientPhoneNumber != null && "".equals(driverToClientPhoneNumber.trim())) {
                            driverToClientPhoneNumber = null;
                        }
                    } else if ("dces".equalsIgnoreCase(setting[0].trim())) {
                        // Each comma-separated id is parsed on its own. For "dces=3, 7,x,-2", the
                        // ids 3 and 7 are added, "x" fails to parse and is ignored, and -2 is
                        // dropped by the positive check.
                        final String[] servIds = setting[1].trim().split(",");
                        if (servIds != null && servIds.length > 0) {
                            for (int k = 0; k < servIds.length; k++) {
                                try {
                                    Integer servId = Integer.parseInt(servIds[k].trim());
                                    if (servId != null && servId > 0) {
                                        driverToClientPhoneCallExcludedServices.add(servId);
                                    }
                                } catch (NumberFormatException e) {
                                }
                            }
                        }
                    }
                    else {
                        // The value is parsed before the key is matched, so any other key with a
                        // non-integer value throws here. The outer catch then skips the entry and
                        // keeps the earlier level's value. A key with an integer value that
                        // matches none of the names below is dropped without error.
                        final int temp = Integer.parseInt(setting[1].trim());

                        if ("nvmap".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("nvmap", temp);
                        } else if ("acco".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("acco", temp);
                        } else if ("scto".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("scto", temp);
                        } else if ("nuis".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("nuis", temp);
                        } else if ("mzlv".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("mzlv", temp);
                        } else if ("mzlo".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("mzlo", temp);
                        } else if ("mss".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("mss", temp);
                        } else if ("spq".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("spq", temp);
                        } else if ("twc".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("twc", temp);
                        } else if ("tnc".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("tnc", temp);
                        } else if ("aoeta".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("aoeta", temp);
                        } else if ("mc1".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("mc1", temp);
                        } else if ("dadv".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("dadv", temp);
                        } else if ("modf".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("modf", temp);
                        } else if ("oddc".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("oddc", temp);
                        } else if ("hoea".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("hoea", temp);
                        } else if ("docc".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("docc", temp);
                        } else if ("ptmz".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("ptmz", temp);
                        } else if ("oead".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("oead", temp);
                        } else if ("uupp".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("uupp", temp);
                        } else if ("trgof".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("trgof", temp);
                        } else if ("mii".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("mii", temp);
                        } else if ("eosd".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("eosd", temp);
                        } else if ("mtst".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("mtst", temp);
                        } else if ("gpsp".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("gpsp", temp);
                        } else if ("nors".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("nors", temp);
                        } else if ("abt".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("abt", temp);
                        } else if ("att".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("att", temp);
                        } else if ("donct".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("donct", temp);
                        } else if ("ofped".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("ofped", temp);
                        } else if ("spdm".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("spdm", temp);
                        } else if ("spfp".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("spfp", temp);
                        } else if ("omnt".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("omnt", temp);
                        } else if ("ospt".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("ospt", temp);
                        } else if ("apbc".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("apbc", temp);
                        } else if ("tmswc".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("tmswc", temp);
                        } else if ("ofpecs".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("ofpecs", temp);
                        } else if ("etbet".equalsIgnoreCase(setting[0].trim())) {
                            mSettings.put("etbet", temp);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        // This step runs after every level that gets past the blank check, using the merged map.
        // The flag is set true unless "ptmz" is present and equal to 0. For example, "ptmz=0" at
        // company level followed by "ptmz=2" at driver level leaves it true.
        Integer temp = mSettings.get("ptmz");
        mPosTips.setMandatoryZero(temp == null || temp.intValue() != 0);
    }

    /**
     * Returns the first bean whose entity type matches, so any later duplicate of the same type is
     * ignored. It returns null when there is no match or an argument is null.
     */
    private AppSettingsBean getSettingsByEntityType(List<AppSettingsBean> servSettings,
            AppSettingsBean.EntityType entType) {
        if (servSettings == null || entType == null) {
            return null;
        }

        for (AppSettingsBean bean : servSettings) {
            if (bean.getEntityType() == entType) {
                return bean;
            }
        }

        return null;
    }

    /**
     * Returns false when "acco" is absent and true for any non-zero value, negative values
     * included.
     */
    @Override
    public boolean isCCOrderAutoComplete() {
        boolean result = false;

        try {
            Integer temp = mSettings.get("acco");
            if (temp != null) {
                result = !temp.equals(0);
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Reads bit 0x01 of "scto" and defaults to false. The same mask also drives the next two
     * getters. For example, scto=5 gives favorite true, normal/corporate false and corporate name
     * true.
     */
    @Override
    public boolean isShowFavorite() {
        boolean result = false;

        try {
            Integer temp = mSettings.get("scto");

            if (temp != null && (temp.intValue() & 0x01) == 0x01) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to true. It turns false only when "scto" is present and bit 0x02 is clear.
     */
    @Override
    public boolean isShowNormalOrCorporate() {
        boolean result = true;

        try {
            Integer temp = mSettings.get("scto");

            if (temp != null && (temp.intValue() & 0x02) != 0x02) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to true. It turns false only when "scto" is present and bit 0x04 is clear.
     */
    @Override
    public boolean isCorporateName() {
        boolean result = true;

        try {
            Integer temp = mSettings.get("scto");

            if (temp != null && (temp.intValue() & 0x04) != 0x04) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to 1 when "nvmap" is absent. Negative values are clamped to 0, so nvmap=-4 gives 0,
     * while larger values are returned unchanged.
     */
    @Override
    public int getAutoPlayNewVoiceMessagesCount() {
        int result = 1;

        try {
            Integer temp = mSettings.get("nvmap");
            if (temp != null) {
                result = temp.intValue() < 0 ? 0 : temp.intValue();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * True only when "nuis" is present and its bit 0x01 is set.
     */
    @Override
    public boolean isS2dmSendLoginReson() {
        boolean result = false;

        try {
            final Integer temp = mSettings
                    .get("nuis");
            if (temp != null && (temp.intValue() & 0x01) == 0x01) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns "mzlv" as stored, with no range check, or 0 when absent.
     */
    @Override
    public int getMenuZoneLoadVersion() {
        int result = 0;

        try {
            Integer temp = mSettings.get("mzlv");
            if (temp != null) {
                result = temp.intValue();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns "mzlo" as stored, with no range check, or 1 when absent.
     */
    @Override
    public int getMenuZoneLoadOrdersSettings() {
        int result = 1;

        try {
            Integer temp = mSettings.get("mzlo");
            if (temp != null) {
                result = temp.intValue();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns the language from the last level that sent "dfl", or null.
     */
    @Override
    public String getSrvDefaultLng() {
        return srvDefaultLng;
    }

    /**
     * The "mss" mask holds one visibility bit per driver state or order channel, read by this and
     * the next eight getters. When "mss" is absent, all of them return true except the plain
     * travelling one. When it is present, each bit decides on its own. For example, mss=9 sets
     * 0x01 and 0x08: break and travelling are visible, and busy, not in service and every channel
     * are hidden.
     */
    @Override
    public boolean isMarketVisibleInBreak() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x01) != 0x01) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x02 of "mss". Defaults to true.
     */
    @Override
    public boolean isMarketVisibleInBusy() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x02) != 0x02) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x04 of "mss". Defaults to true.
     */
    @Override
    public boolean isMarketVisibleInNotInService() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x04) != 0x04) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x08 of "mss". Unlike the other "mss" getters, this one defaults to false, so travelling
     * visibility must be switched on explicitly.
     */
    @Override
    public boolean isMarketVisibleInTravelling() {
        boolean result = false;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x08) == 0x08) {
                result = true;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x10 of "mss". Defaults to true.
     */
    @Override
    public boolean isMarketVisibleInTravellingWebCahnel() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x10) != 0x10) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x20 of "mss". Defaults to true.
     */
    @Override
    public boolean isMarketVisibleInTravellingAffiliateCahnel() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x20) != 0x20) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x40 of "mss". Defaults to true.
     */
    @Override
    public boolean isMarketVisibleInTravellingCallCenterCahnel() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x40) != 0x40) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x80 of "mss". Defaults to true.
     */
    @Override
    public boolean isMarketVisibleInTravellingAssistedWebCahnel() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x80) != 0x80) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x100 of "mss". Defaults to true.
     */
    @Override
    public boolean isMarketVisibleInTravellingMappCahnel() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mss");
            if (temp != null && (temp.intValue() & 0x100) != 0x100) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Only an explicit "spq" of 0 hides the queue position. Absent or any other value keeps it
     * visible.
     */
    @Override
    public boolean isQueuePositionVisible() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("spq");
            if (temp != null && temp.intValue() == 0) {
                result = false;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns a negative value, -180 by default. Only a "twc" above 180 replaces it, negated:
     * twc=300 gives -300, while twc=120 or twc=-500 still gives -180.
     */
    @Override
    public int getTimerWaitClientValue() {
        int result = -3 * 60;

        try {
            final Integer temp = mSettings
                    .get("twc");
            if (temp != null) {
                if (temp > 180) {
                    result = temp * -1;
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Same scheme as the wait timer with a default of -90. Only a "tnc" above 90 is used, negated,
     * so tnc=150 gives -150 and tnc=60 gives -90.
     */
    @Override
    public int getTimerNoClientValue() {
        int result = -3 * 30;

        try {
            final Integer temp = mSettings.get("tnc");
            if (temp != null) {
                if (temp > 90) {
                    result = temp * -1;
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns "aoeta" as stored, with any sign, or -1 when absent.
     */
    @Override
    public int getOrderETA() {
        int result = -1;

        try {
            final Integer temp = mSettings.get("aoeta");
            if (temp != null) {
                result = temp;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to true when "mc1" is absent. Once present, only bit 0x02 decides, so mc1=1 gives
     * false here but true for the not-in-order case below.
     */
    @Override
    public boolean isMapShowedAsDialogInOrder() {
        boolean result = true;
        try {
            final Integer temp = mSettings
                    .get("mc1");
            if (temp != null) {
                result = (temp.intValue() & 0x02) == 0x02;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x01 of "mc1". Defaults to true when the key is absent.
     */
    @Override
    public boolean isMapShowedAsDialogNotInOrder() {
        boolean result = true;
        try {
            final Integer temp = mSettings
                    .get("mc1");
            if (temp != null) {
                result = (temp.intValue() & 0x01) == 0x01;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to true when "dadv" is absent. Once present, bit 0x01 decides, so dadv=2 disables
     * advertising.
     */
    @Override
    public boolean isAdvertisingEnabled() {
        boolean result = true;
        try {
            final Integer temp = mSettings.get("dadv");
            if (temp != null) {
                result = (temp.intValue() & 0x01) == 0x01;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Values below 500, negatives included, come back as 0. For example, modf=400 gives 0 and
     * modf=800 gives 800.
     */
    @Override
    public int getMarketOrderDistanceFilter() {
        int result = 0;

        try {
            final Integer temp = mSettings.get("modf");
            if (temp != null && temp.intValue() >= 500) {
                result = temp;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns "oddc" as stored, with no range check, or 1 when absent.
     */
    @Override
    public int getOrderDynamicDistanceCalculation() {
        int result = 1;

        try {
            final Integer temp = mSettings
                    .get("oddc");
            if (temp != null) {
                result = temp;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns the shared instance itself. Its state reflects the last parsed level's "post" value
     * and the final "ptmz" step.
     */
    @Override
    public PosPaymentTips getPosPaymentTips() {
        return mPosTips;
    }

    /**
     * The "hoea" mask holds one bit per order stage, read by this and the next two getters, each
     * false when the key is absent. Bit 0x01 is incoming, 0x02 drive to client and 0x04 wait for
     * client. For example, hoea=6 hides the end address on the last two stages only.
     */
    @Override
    public boolean hideEndAddressIncoming() {
        boolean result = false;

        try {
            final Integer temp = mSettings.get("hoea");
            if (temp != null) {
                result = (temp.intValue() & 0x01) == 0x01;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x02 of "hoea". Defaults to false.
     */
    @Override
    public boolean hideEndAddressDriveToClient() {
        boolean result = false;

        try {
            final Integer temp = mSettings.get("hoea");
            if (temp != null) {
                result = (temp.intValue() & 0x02) == 0x02;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x04 of "hoea". Defaults to false.
     */
    @Override
    public boolean hideEndAddressWaitClient() {
        boolean result = false;

        try {
            final Integer temp = mSettings.get("hoea");
            if (temp != null) {
                result = (temp.intValue() & 0x04) == 0x04;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * True only when "docc" is explicitly 0. An absent key or any non-zero value gives false.
     */
    @Override
    public boolean isDiasableAutoCompleteOrderWhenCodeReceive() {
        boolean result = false;

        try {
            final Integer temp = mSettings
                    .get("docc");
            if (temp != null) {
                result = temp.equals(0);
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Widens the int "oead" to long. Returns -1 when the key is absent.
     */
    @Override
    public long getHideAddressDistance() {
        long result = -1;

        try {
            final Integer temp = mSettings.get("oead");
            if (temp != null) {
                result = temp.intValue();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to true. Only "uupp" equal to 0 turns it off.
     */
    @Override
    public boolean isUnknowmUserPosPaymentAvailable() {
        boolean result = true;

        try {
            final Integer temp = mSettings
                    .get("uupp");
            if (temp != null) {
                result = temp.intValue() != 0;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to true. Only "trgof" equal to 0 turns it off.
     */
    @Override
    public boolean isGroupTransactionOrderFees() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("trgof");
            if (temp != null) {
                result = temp.intValue() != 0;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * A set bit hides the item. mii=1 hides the help item and leaves the withdraw item visible;
     * mii=3 hides both.
     */
    @Override
    public boolean isMenuItemHelpVisible() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mii");
            if (temp != null) {
                result = !((temp.intValue() & 0x01) == 0x01);
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Bit 0x02 of "mii" hides this item. Absent key means visible.
     */
    @Override
    public boolean isMenuItemHelpWithdrawVisible() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("mii");
            if (temp != null) {
                result = !((temp.intValue() & 0x02) == 0x02);
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns "eosd" as stored, with no range check, or 250 when absent.
     */
    @Override
    public int getOrderOnStartDistanceFilter() {
        int result = 250;

        try {
            final Integer temp = mSettings.get("eosd");
            if (temp != null) {
                result = temp;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * True when "mtst" is absent. Once present, it is true only for values above 1, so mtst=1 and
     * mtst=0 both give false and mtst=2 gives true.
     */
    @Override
    public boolean mergeTariffWithServceTariff() {
        boolean result = true;

        try {
            final Integer temp = mSettings
                    .get("mtst");
            if (temp != null) {
                result = temp > 1;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Only 1, 2 or 3 are accepted. Any other "gpsp" value, such as 0 or 4, falls back to 3, the
     * same as an absent key.
     */
    @Override
    public int getGPSProviders() {
        int result = 3;

        try {
            final Integer temp = mSettings.get("gpsp");
            if (temp != null
                    && (temp.intValue() == 1
                            || temp.intValue() == 2
                    || temp.intValue() == 3)) {
                result = temp;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Only 1, 2 or 3 are accepted. Anything else, or an absent "nors", gives 1.
     */
    @Override
    public int getNewOrderPreccessInReceiptState() {
        int result = 1;

        try {
            final Integer temp = mSettings.get("nors");
            if (temp != null
                    && (temp.intValue() == 1
                            || temp.intValue() == 2
                    || temp.intValue() == 3)) {
                result = temp;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * "abt" is read as seconds and returned in milliseconds, so abt=30 gives 30000. The default is
     * 60000.
     */
    @Override
    public int getAdvInBusyTimeoutInMils() {
        int result = 60 * 1000;

        try {
            final Integer temp = mSettings.get("abt");
            if (temp != null) {
                result = temp.intValue() * 1000;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * "att" is read as seconds and returned in milliseconds, so att=45 gives 45000. The default is
     * 60000.
     */
    @Override
    public int getAdvInTravellingTimeoutInMils() {
        int result = 60 * 1000;

        try {
            final Integer temp = mSettings.get("att");
            if (temp != null) {
                result = temp.intValue() * 1000;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * The result is never positive: a negative "donct" is kept, a positive one is negated, and 0
     * stays 0. For example, donct=120 gives -120 and donct=-45 gives -45. The default is -300.
     */
    @Override
    public int getDeliveryOrderNoClientTimer() {
        int result = -5 * 60;

        try {
            final Integer temp = mSettings.get("donct");
            if (temp != null) {
                result = temp.intValue() < 0 ? temp.intValue() : temp.intValue() * -1;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns null when no level sent "dccn" or the last one sent only whitespace.
     */
    @Override
    public String getDriverToClientPhoneNumber() {
        return driverToClientPhoneNumber;
    }

    /**
     * A null id is always allowed. Otherwise the id is refused only if some level listed it in
     * "dces".
     */
    @Override
    public boolean isAreaServiceAvailableForPhoneCallToClient(Integer serviceId) {
        if (serviceId != null) {
            return !driverToClientPhoneCallExcludedServices.contains(serviceId);
        }

        return true;
    }

    /**
     * Returns "ofped" as stored, with no range check, or 500 when absent.
     */
    @Override
    public int getOrderFixPriceEditableDistance() {
        int result = 500;

        try {
            final Integer temp = mSettings.get("ofped");
            if (temp != null) {
                result = temp.intValue();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns "spdm" as stored, or 0 when absent.
     */
    @Override
    public int getPolygonsDataVersion() {
        int result = 0;

        try {
            final Integer temp = mSettings.get("spdm");
            if (temp != null) {
                result = temp.intValue();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to true. Only "spfp" equal to 0 turns it off.
     */
    @Override
    public boolean isShowPremiumInFixedPrice() {
        boolean result = true;

        try {
            final Integer temp = mSettings
                    .get("spfp");
            if (temp != null) {
                result = temp.intValue() != 0;
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Only 0, 1 or 2 are accepted. Anything else, or an absent "omnt", gives 0.
     */
    @Override
    public int getOrderMapNavType() {
        int result = 0;

        try {
            final Integer temp = mSettings
                    .get("omnt");
            if (temp != null
                    && (temp.intValue() >= 0 && temp.intValue() <= 2)) {
                result = temp.intValue();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Only 0 or 1 are accepted. Anything else, or an absent "ospt", gives 0.
     */
    @Override
    public int getOrdersPresentationType() {
        int result = 0;

        try {
            final Integer temp = mSettings.get("ospt");
            if (temp != null && (temp.intValue() >= 0 && temp.intValue() <= 1)) {
                result = temp.intValue();
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Defaults to true, meaning paused. Only "apbc" equal to 0 gives false.
     */
    @Override
    public boolean isAdvPaused() {
        boolean result = true;

        try {
            final Integer temp = mSettings.get("apbc");
            if (temp != null) {
                result = temp.intValue() != 0;
            }
        } catch (final Exception e) {
        }

        return result;
    }

	/**
	 * Defaults to true. Only "ofpecs" equal to 0 gives false.
	 */
	@Override
	public boolean isOrderFixPriceEditableClearSum() {
		boolean result = true;

		try {
			final Integer temp = mSettings.get("ofpecs");
			if (temp != null) {
				result = temp.intValue() != 0;
			}			
		} catch (final Exception e) {}

		return result;
	}

	/**
	 * Defaults to true. Only "tmswc" equal to 0 gives false.
	 */
	@Override
	public boolean isTaximeterStartInWaitClient() {
		boolean result = true;

		try {
			final Integer temp = mSettings.get("tmswc");
			if (temp != null) {
				result = temp.intValue() != 0;
			}			
		} catch (final Exception e) {}

		return result;
	}

    /**
     * Values below 60, negatives included, come back as 0. For example, etbet=45 gives 0 and
     * etbet=90 gives 90.
     */
    @Override
    public int getEndTripButtonEnableTimeoutValue() {
        int result = 0;

        try {
            final Integer temp = mSettings.get("etbet");
            if (temp != null && temp.intValue() >= 60) {
                result = temp.intValue();
            }
        } catch (final Exception e) {
        }

        return result;
    }
}
