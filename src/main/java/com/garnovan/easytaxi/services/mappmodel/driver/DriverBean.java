package com.garnovan.easytaxi.services.mappmodel.driver;

import com.garnovan.easytaxi.mqtt.model.common.MQTTCredential;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable holder for one driver's profile and session data. List getters hand out the live list,
 * and list setters store the caller's list, so outside changes show up here directly.
 */
public class DriverBean {
	
	private String devicePhone;
	private String ccServerEmail;
	private String taxiLicenseID;
	private String name;
	private String drivingLicenseID;
	private String driverPersonalID;
	private String driverPersonalIDHash;
	private String driverAlias;
	private String email;	
	private String contactPhone;
	private String role;
	private String taxiCompanyName;
	private Integer taxiCompanyID;
	private String driverState;
	private BanBean ban;
	private String imageURL;
	private String availableEta;
	private Double rating;
	/**
	 * Starts at 1, not 0, so a freshly built bean already reports one vote. The setter can replace
	 * it with null.
	 */
	private Integer votesCount = 1;
	private MQTTCredential mqttCredential;
	private String refferalCode;
	private Boolean isELPaymentSupported;
	private DriverFavouriteStatus favoriteStatus;
	private Integer logLevel;
	private Integer processErrors;	
	private String timezone;
	private CarBean car;
	private List<AppSettingsBean> settings;
	/**
	 * Created empty so addCcInfo works without a null check. After setCcInfo(null), addCcInfo
	 * throws NullPointerException.
	 */
	private List<CCInfoBean> ccInfo = new ArrayList<CCInfoBean>();
	private Integer serviceAreaID;
	private String serviceAreaName;
	/**
	 * Created empty so addAsForStreetOrder works without a null check. After
	 * setAsForStreetOrder(null), adding throws NullPointerException.
	 */
	private List<Integer> asForStreetOrder = new ArrayList<Integer>();
	private Integer operatorID;
	private String serverSecret;
	private String worktime;
	
	/**
	 * Appends with no duplicate check, unlike addCcInfo. Repeats and null values are kept in
	 * insertion order.
	 */
	public void addAsForStreetOrder(Integer fn) {
		asForStreetOrder.add(fn);
	}
		
	/**
	 * Adds the entry unless it is already present.
	 */
	public void addCcInfo(CCInfoBean cc) {
		// Duplicates are judged by CCInfoBean's equals, with a linear scan of the list on every
		// add.
		if (!ccInfo.contains(cc)) {
			ccInfo.add(cc);
		}
	}
	
	public void addSettings(AppSettingsBean appSettings) {
		// Unlike ccInfo, settings stays null until the first add or set, so getSettings may return
		// null.
		if (settings == null) {
			settings = new ArrayList<AppSettingsBean>();
		}
		
		settings.add(appSettings);
	}
	
	/**
	 * @return the asForStreetOrder
	 */
	public List<Integer> getAsForStreetOrder() {
		// Returns the stored list itself, so changes made by the caller change this bean.
		return asForStreetOrder;
	}

	/**
	 * @return the availableEta
	 */
	public String getAvailableEta() {
		return availableEta;
	}

	public BanBean getBan() {
		return ban;
	}

	/**
	 * @return the car
	 */
	public CarBean getCar() {
		return car;
	}

	/**
	 * @return the ccInfo
	 */
	public List<CCInfoBean> getCcInfo() {
		// Returns the stored list itself. Items added here directly skip the duplicate check in
		// addCcInfo.
		return ccInfo;
	}

	/**
	 * @return the ccServerEmail
	 */
	public String getCcServerEmail() {
		return ccServerEmail;
	}

	/**
	 * @return the contactPhone
	 */
	public String getContactPhone() {
		return contactPhone;
	}

	/**
	 * @return the devicePhone
	 */
	public String getDevicePhone() {
		return devicePhone;
	}

	public String getDriverAlias() {
		return driverAlias;
	}

	/**
	 * @return the driverPersonalID
	 */
	public String getDriverPersonalID() {
		return driverPersonalID;
	}
	
	/**
	 * @return the driverPersonalIDHash
	 */
	public String getDriverPersonalIDHash() {
		return driverPersonalIDHash;
	}

	/**
	 * @return the driverState
	 */
	public String getDriverState() {
		return driverState;
	}

	/**
	 * @return the drivingLicenseID
	 */
	public String getDrivingLicenseID() {
		return drivingLicenseID;
	}

	/**
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * @return the favoriteStatus
	 */
	public DriverFavouriteStatus getFavoriteStatus() {
		return favoriteStatus;
	}

	public String getImageURL() {
		return imageURL;
	}

	public Boolean getIsELPaymentSupported() {
		return isELPaymentSupported;
	}

	/**
	 * @return the logLevel
	 */
	public Integer getLogLevel() {
		return logLevel;
	}

	/**
	 * @return the mqttCredential
	 */
	public MQTTCredential getMqttCredential() {
		return mqttCredential;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the operatorID
	 */
	public Integer getOperatorID() {
		return operatorID;
	}

	/**
	 * @return the processErrors
	 */
	public Integer getProcessErrors() {
		return processErrors;
	}
	
	public Double getRating() {
		return rating;
	}

	public String getRefferalCode() {
		return refferalCode;
	}

	/**
	 * @return the role
	 */
	public String getRole() {
		return role;
	}

	/**
	 * @return the serverSecret
	 */
	public String getServerSecret() {
		return serverSecret;
	}

	/**
	 * @return the serviceAreaID
	 */
	public Integer getServiceAreaID() {
		return serviceAreaID;
	}

	/**
	 * @return the serviceAreaName
	 */
	public String getServiceAreaName() {
		return serviceAreaName;
	}

	/**
	 * @return the settings
	 */
	public List<AppSettingsBean> getSettings() {
		// May be null if addSettings and setSettings were never called.
		return settings;
	}

	public Integer getTaxiCompanyID() {
		return taxiCompanyID;
	}

	public String getTaxiCompanyName() {
		return taxiCompanyName;
	}

	public String getTaxiLicenseID() {
		return taxiLicenseID;
	}

	/**
	 * @return the timezone
	 */
	public String getTimezone() {
		return timezone;
	}

	public Integer getVotesCount() {
		return votesCount;
	}

	public String getWorktime() {
		return worktime;
	}
	
	/**
	 * @param asForStreetOrder the asForStreetOrder to set
	 */
	public void setAsForStreetOrder(List<Integer> asForStreetOrder) {
		// Keeps the given reference rather than a copy, and accepts null.
		this.asForStreetOrder = asForStreetOrder;
	}

	/**
	 * @param availableEta the availableEta to set
	 */
	public void setAvailableEta(String availableEta) {
		this.availableEta = availableEta;
	}
	
	public void setBan(BanBean ban) {
		this.ban = ban;
	}

	/**
	 * @param car the car to set
	 */
	public void setCar(CarBean car) {
		this.car = car;
	}

	/**
	 * @param ccInfo the ccInfo to set
	 */
	public void setCcInfo(List<CCInfoBean> ccInfo) {
		// Keeps the given reference rather than a copy. A list with duplicates is stored as given.
		this.ccInfo = ccInfo;
	}

	/**
	 * @param ccServerEmail the ccServerEmail to set
	 */
	public void setCcServerEmail(String ccServerEmail) {
		this.ccServerEmail = ccServerEmail;
	}

	/**
	 * @param contactPhone the contactPhone to set
	 */
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	/**
	 * @param devicePhone the devicePhone to set
	 */
	public void setDevicePhone(String devicePhone) {
		this.devicePhone = devicePhone;
	}

	public void setDriverAlias(String driverAlias) {
		this.driverAlias = driverAlias;
	}

	/**
	 * @param driverPersonalID the driverPersonalID to set
	 */
	public void setDriverPersonalID(String driverPersonalID) {
		this.driverPersonalID = driverPersonalID;
	}
	
	/**
	 * @param driverPersonalIDHash the driverPersonalIDHash to set
	 */
	public void setDriverPersonalIDHash(String driverPersonalIDHash) {
		this.driverPersonalIDHash = driverPersonalIDHash;
	}

	/**
	 * @param driverState the driverState to set
	 */
	public void setDriverState(String driverState) {
		this.driverState = driverState;
	}

	/**
	 * @param drivingLicenseID the drivingLicenseID to set
	 */
	public void setDrivingLicenseID(String drivingLicenseID) {
		this.drivingLicenseID = drivingLicenseID;
	}

	/**
	 * @param email the email to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @param favoriteStatus the favoriteStatus to set
	 */
	public void setFavoriteStatus(DriverFavouriteStatus favoriteStatus) {
		this.favoriteStatus = favoriteStatus;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setIsELPaymentSupported(Boolean isELPaymentSupported) {
		this.isELPaymentSupported = isELPaymentSupported;
	}

	/**
	 * @param logLevel the logLevel to set
	 */
	public void setLogLevel(Integer logLevel) {
		this.logLevel = logLevel;
	}

	/**
	 * @param mqttCredential the mqttCredential to set
	 */
	public void setMqttCredential(MQTTCredential mqttCredential) {
		this.mqttCredential = mqttCredential;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param operatorID the operatorID to set
	 */
	public void setOperatorID(Integer operatorID) {
		this.operatorID = operatorID;
	}

	/**
	 * @param processErrors the processErrors to set
	 */
	public void setProcessErrors(Integer processErrors) {
		this.processErrors = processErrors;
	}

	public void setRating(Double rating) {
		this.rating = rating;
	}

	public void setRefferalCode(String refferalCode) {
		this.refferalCode = refferalCode;
	}

	/**
	 * @param role the role to set
	 */
	public void setRole(String role) {
		this.role = role;
	}

	/**
	 * @param serverSecret the serverSecret to set
	 */
	public void setServerSecret(String serverSecret) {
		this.serverSecret = serverSecret;
	}

	/**
	 * @param serviceAreaID the serviceAreaID to set
	 */
	public void setServiceAreaID(Integer serviceAreaID) {
		this.serviceAreaID = serviceAreaID;
	}

	/**
	 * @param serviceAreaName the serviceAreaName to set
	 */
	public void setServiceAreaName(String serviceAreaName) {
		this.serviceAreaName = serviceAreaName;
	}

	/**
	 * @param settings the settings to set
	 */
	public void setSettings(List<AppSettingsBean> settings) {
		this.settings = settings;
	}

	public void setTaxiCompanyID(Integer taxiCompanyID) {
		this.taxiCompanyID = taxiCompanyID;
	}

	public void setTaxiCompanyName(String taxiCompanyName) {
		this.taxiCompanyName = taxiCompanyName;
	}

	public void setTaxiLicenseID(String taxiLicenseID) {
		this.taxiLicenseID = taxiLicenseID;
	}

	/**
	 * @param timezone the timezone to set
	 */
	public void setTimezone(String timezone) {
		this.timezone = timezone;
	}

	public void setVotesCount(Integer votesCount) {
		this.votesCount = votesCount;
	}

	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}

	@Override
	public String toString() {
		// Leaves out mqttCredential, refferalCode, ccInfo, asForStreetOrder, operatorID, worktime
		// and driverPersonalIDHash. A new field shows up in logs only if it is added here.
		return "DriverBean [driverPersonalID=" + driverPersonalID + ", name="
				+ name + ", taxiLicenseID=" + taxiLicenseID
				+ ", drivingLicenseID=" + drivingLicenseID + ", driverAlias="
				+ driverAlias + ", email=" + email + ", contactPhone="
				+ contactPhone + ", devicePhone=" + devicePhone + ", role="
				+ role + ", taxiCompanyName=" + taxiCompanyName
				+ ", taxiCompanyID=" + taxiCompanyID + ", driverState="
				+ driverState + ", imageURL=" + imageURL + ", availableEta="
				+ availableEta + ", ccServerEmail=" + ccServerEmail
				+ ", rating=" + rating + ", votesCount=" + votesCount
				+ ", isELPaymentSupported=" + isELPaymentSupported
				+ ", favoriteStatus=" + favoriteStatus + ", logLevel="
				+ logLevel + ", processErrors=" + processErrors + ", timezone="
				+ timezone + ", car=" + car + ", ban=" + ban
				+ ", settings=" + settings
				+ ", serviceAreaID=" + serviceAreaID + ", serviceAreaName="
				+ serviceAreaName + ", serverSecret="
				+ (serverSecret == null ? null : "****") + "]";
	}
}
