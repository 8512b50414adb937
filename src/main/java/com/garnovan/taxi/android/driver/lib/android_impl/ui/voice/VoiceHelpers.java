/*
 * Works out which email addresses a driver can send voice messages to, and classifies an address
 * by destination type. getDestinations merges the call-center addresses from DriverDataHelper with
 * the current order's creator email. The order email is added only for app orders with the voice
 * capability or for call-center orders. isDestinationAvailable checks one address against that set
 * without regard to case. getTypeByEmail looks the address up among the known call-center entries
 * first, then falls back to the current order's channel, and maps type strings through getType.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice;

import android.util.Log;

import com.garnovan.easytaxi.services.mappmodel.driver.CCInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.tools.Capabilities;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VoiceHelpers {

	/**
	 * These are the only type strings getType recognises; any other value, including a difference
	 * in case, maps to UNKNOWN.
	 */
	public static final String TYPE_CC = "callcenter";
    public static final String TYPE_SCC = "supercallcenter";
    public static final String TYPE_OPERATOR = "operator";

    public enum DestinationType {
        MAPP, CC, SCC, OPERATOR, UNKNOWN;
    }

    private static final String TAG = "VOICE";


	/**
	 * Returns de-duplicated addresses in HashSet order, which is unspecified, or an empty array
	 * when nothing qualifies.
	 */
	public static String[] getDestinations(DriverModel model) {
        Set<String> destinations = new HashSet<>();

        List<CCInfoBean> ccInfo = null;
        // Call-center addresses are collected only when the model has a driver bean; a null list
        // from the helper counts as empty.
        if(model.getDriverBean() != null) {
            ccInfo = DriverDataHelper.getAllCCDestinations();
            if(ccInfo == null) {
                ccInfo = new ArrayList<>();
            }
        }

        if(ccInfo != null) {
            for(CCInfoBean info : ccInfo) {
                // Blank or whitespace-only emails are skipped. Call-center emails are stored
                // exactly as given, whereas the order email below is trimmed first.
                if(info != null && info.getEmail() != null && !"".equals(info.getEmail().trim())) {
                    destinations.add(info.getEmail());
                }
            }
        }

        CurrentOrder order = model.getOrderBean();

        if(order != null) {
            String orderEmail = order.getCreatorEmail();
            if(orderEmail != null && !"".equals(orderEmail.trim())) {
                // The creator email becomes a destination only for an app order that carries
                // CLI_VOICE, or for any call-center order; other channels add nothing.
                if (order.getOrder().getChannel() == DriverOrderBean.OrderChannel.TAXISTARS_MAPP && order.hasCapability(Capabilities.CLI_VOICE.name())) {
                    destinations.add(orderEmail.trim());
                }
                else if(order.getOrder().getChannel() == DriverOrderBean.OrderChannel.CALL_CENTER) {
                    destinations.add(orderEmail.trim());
                }
            }
        }

        return destinations.toArray(new String[destinations.size()]);
	}
	
	public static boolean isDestinationAvailable ( DriverModel drsModel, String destination  ) {
		String[] destinations = getDestinations(drsModel);
		
		// An empty set, for example no driver bean and no qualifying order, gives false. A null
		// destination also ends in false, because equalsIgnoreCase(null) returns false.
		if(destinations == null || destinations.length <= 0 )
			return false;
		
		for(int i = 0 ; i < destinations.length ; i++) {
			if ( destinations[i].equalsIgnoreCase(destination) ) {
				return true;
			}
		}
		
		return false;
	}

	
	public static DestinationType getTypeByEmail(DriverModel drsModel, String mail) {
		if(mail == null || "".equals(mail)) {
            return DestinationType.UNKNOWN;
        }
		
		// A known call-center entry wins: if the address matches one, that entry's type decides,
		// even if the address is also the order creator.
		CCInfoBean ccInfo = DriverDataHelper.getInfoByEmail(mail);

        if(ccInfo != null) {
            return getType(ccInfo.getType());
        }

        CurrentOrder currentOrder = drsModel.getOrderBean();

        if(currentOrder != null) {
            // The fallback looks only at the current order's channel, not at whether mail is its
            // creator email. Any address missing from the call-center entries therefore gets MAPP
            // while a voice-capable app order is current.
            if (currentOrder.getOrder().getChannel() == DriverOrderBean.OrderChannel.TAXISTARS_MAPP && currentOrder.hasCapability(Capabilities.CLI_VOICE.name())) {
                return DestinationType.MAPP;
            }
            else if(currentOrder.getOrder().getChannel() == DriverOrderBean.OrderChannel.CALL_CENTER) {
                // A call-center order without cc info falls through to UNKNOWN.
                if(currentOrder.getOrder().getCcInfo() != null) {
                    return getType(currentOrder.getOrder().getCcInfo().getType());
                }
            }
        }
		
		return DestinationType.UNKNOWN;
	}

    /**
     * Matching is exact and case-sensitive, and a null type gives UNKNOWN.
     */
    private static DestinationType getType(String type) {
        if(TYPE_CC.equals(type))
            return DestinationType.CC;

        if(TYPE_SCC.equals(type))
            return DestinationType.SCC;

        if(TYPE_OPERATOR.equals(type))
            return DestinationType.OPERATOR;

        return DestinationType.UNKNOWN;
    }
	
	public static void log(String pMessage) {
		Log.d(TAG, pMessage);
	}
}
