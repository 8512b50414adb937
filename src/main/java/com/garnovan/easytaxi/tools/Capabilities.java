/*
 * Declares eight capability flags: four prefixed DRV_ and four prefixed CLI_.
 */
package com.garnovan.easytaxi.tools;

public enum Capabilities {
	DRV_VOICE, DRV_EL_PAYMENT, DRV_EL_PAYMENT_ASSISTED_CODE, DRV_PREMIUM_SERVICE, 
	CLI_VOICE, CLI_EL_PAYMENT, CLI_PREMIUM_SERVICE, CLI_SERVICE_META_INFO;
}
