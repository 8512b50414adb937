/*
 * Describes one hardware unit fitted to a car, using a type from HardwareBeanType, identifying
 * strings, a settings string, a nullable Long lastModified and a usage level from
 * HardwareBeanUsageLevel. All fields are plain storage with no checks. Both enums are nested here,
 * so other code refers to them as CarHardwareBean.HardwareBeanType and
 * CarHardwareBean.HardwareBeanUsageLevel.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * POJO class for hardware installed on car 
 * (smart cherry box, on-board unit/diagnostic)
 * 
 *
 */
public class CarHardwareBean {

	private HardwareBeanType type;
	private String mac;
	private String serialNumber;
	private String firmwareVersion;
	private String hwSettings;
	private String info;
	private Long lastModified;
	private HardwareBeanUsageLevel usageLevel;

	public CarHardwareBean() {
	}

	/**
	 * Every argument is stored as given, so null is accepted for any field, including the two
	 * enums.
	 */
	public CarHardwareBean(HardwareBeanType type, String mac, String serialNumber, String firmwareVersion, String hwSettings, String info, Long lastModified, HardwareBeanUsageLevel usageLevel) {
		this.type = type;
		this.mac = mac;
		this.serialNumber = serialNumber;
		this.firmwareVersion = firmwareVersion;
		this.hwSettings = hwSettings;
		this.info = info;
		this.lastModified = lastModified;
		this.usageLevel = usageLevel;
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public String getHwSettings() {
		return hwSettings;
	}

	public String getInfo() {
		return info;
	}

	public Long getLastModified() {
		return lastModified;
	}

	public String getMac() {
		return mac;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public HardwareBeanType getType() {
		return type;
	}

	public HardwareBeanUsageLevel getUsageLevel() {
		return usageLevel;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setHwSettings(String hwSettings) {
		this.hwSettings = hwSettings;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setLastModified(Long lastModified) {
		this.lastModified = lastModified;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setType(HardwareBeanType type) {
		this.type = type;
	}

	public void setUsageLevel(HardwareBeanUsageLevel usageLevel) {
		this.usageLevel = usageLevel;
	}

	/**
	 * usageLevel is not part of this text.
	 */
	@Override
	public String toString() {
		return "CarHardwareBean [type=" + type + ", mac=" + mac + ", serialNumber=" + serialNumber + ", firmwareVersion=" + firmwareVersion + ", hwSettings=" + hwSettings
				+ ", info=" + info + ", lastModified=" + lastModified + "]";
	}

	/**
	 * Only two hardware types exist, and an enum field can also be left null when its setter is
	 * never called.
	 */
	public static enum HardwareBeanType {
		SMART_CHERRY, OBD
	};
	/**
	 * Levels are declared from LOW to HIGH, so compareTo and ordinal follow that order.
	 */
	public static enum HardwareBeanUsageLevel {
		LOW, MEDIUM, HIGH
	};

}
