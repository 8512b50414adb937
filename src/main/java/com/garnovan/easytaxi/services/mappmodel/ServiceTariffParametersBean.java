/*
 * Holds a service tariff's pricing parameters (a fixed price, an extra fee and a multiplication
 * factor) plus a tariff ID, a name, context strings, a polyline and a ttl. from builds an instance
 * from a PriceBean, and calcPrice turns an instance and an optional base price into a final
 * integer price. When a tariff is given, exactly one of its fixed price and the base price must be
 * non-null.
 */
package com.garnovan.easytaxi.services.mappmodel;

public class ServiceTariffParametersBean {
	/**
	 * Because fixedPrice here is 0 rather than null, calcPrice with this instance throws when a
	 * base price is supplied; with a null base price it returns round(0 × 1) + 0 = 0.
	 */
	public static final ServiceTariffParametersBean DEFAULT_SERVICE_TARIF_PARAMETERS = new ServiceTariffParametersBean(
			"default", Long.valueOf(0), Integer.valueOf(0), Float.valueOf(1));
	private Long tariffID;
	private String encodedPolyline;
	private String fareAlteringContext;
	private String measurableContext;
	private String serviceTariffName;
	private Long fixedPrice;
	private Integer extraFee;
	private Float priceMultiplicationFactor;
	private Long ttl;

	public ServiceTariffParametersBean() {
	}

	public ServiceTariffParametersBean(String serviceTariffName,
			Long fixedPrice, Integer extraFee, Float priceMultiplicationFactor) {
		this.serviceTariffName = serviceTariffName;
		this.fixedPrice = fixedPrice;
		this.extraFee = extraFee;
		this.priceMultiplicationFactor = priceMultiplicationFactor;
	}
	/**
	 * Without a tariff, the base price passes through unchanged and must be non-null. With a
	 * tariff, a null extra fee counts as 0 and a null factor as 1. The fixed price, or else the
	 * base price, is scaled by the factor and rounded, then the fee is added: fixed null, base
	 * 100, factor 1.25 and fee 30 give round(125.0) + 30 = 155.
	 */
	public static Integer calcPrice(ServiceTariffParametersBean tariff,
			Integer basePrice) throws Exception {
		
		if(tariff == null){
			if(basePrice == null){
				throw new Exception("Both tarif and base price are not supplied");
			}
			return basePrice;
		}
		if(tariff.fixedPrice != null && basePrice != null){
			throw new Exception("Both fixed price and base price are suplied");
		}
		if(tariff.fixedPrice == null && basePrice == null){
			throw new Exception("Both fixed price and base price are null");
		}
		int ex = tariff.extraFee == null ? 0 : tariff.extraFee;
		float fct = tariff.priceMultiplicationFactor == null ? 1f
				: tariff.priceMultiplicationFactor;
		float resumablePrice = tariff.fixedPrice == null ? basePrice.floatValue() : tariff.fixedPrice;
				
		return Math.round(resumablePrice * fct) + ex;
	}

	/**
	 * Copies a quote into tariff parameters. The quote's price becomes fixedPrice and, being a
	 * primitive long, is never null, so calcPrice on the result accepts only a null base price.
	 * The name is the tariff ID as text, and start, end, uncertainty and request time are not
	 * carried over.
	 */
	public static ServiceTariffParametersBean from(PriceBean priceBean) {
		ServiceTariffParametersBean bean = new ServiceTariffParametersBean();
		bean.setFixedPrice(priceBean.getPrice());
		bean.setTariffID(priceBean.getTariffID());
		bean.setServiceTariffName("" + priceBean.getTariffID());
		bean.setEncodedPolyline(priceBean.getEncodedPolyline());
		bean.setTtl(priceBean.getTtl());
		bean.setMeasurableContext(priceBean.getMeasurableContext());
		bean.setFareAlteringContext(priceBean.getFareAlteringContext());
		bean.setExtraFee(priceBean.getExtraFee());
		bean.setPriceMultiplicationFactor(priceBean
				.getCustomerFareAlteringCoef());
		return bean;
	}

	public String getEncodedPolyline() {
		return encodedPolyline;
	}

	public Integer getExtraFee() {
		return extraFee;
	}

	public String getFareAlteringContext() {
		return fareAlteringContext;
	}

	public Long getFixedPrice() {
		return fixedPrice;
	}

	public String getMeasurableContext() {
		return measurableContext;
	}

	public Float getPriceMultiplicationFactor() {
		return priceMultiplicationFactor;
	}

	public String getServiceTariffName() {
		return serviceTariffName;
	}

	public Long getTariffID() {
		return tariffID;
	}

	public Long getTtl() {
		return ttl;
	}

	public void setEncodedPolyline(String encodedPolyline) {
		this.encodedPolyline = encodedPolyline;
	}

	public void setExtraFee(Integer extraFee) {
		this.extraFee = extraFee;
	}

	public void setFareAlteringContext(String fareAlteringContext) {
		this.fareAlteringContext = fareAlteringContext;
	}

	public void setFixedPrice(Long fixedPrice) {
		this.fixedPrice = fixedPrice;
	}

	public void setMeasurableContext(String measurableContext) {
		this.measurableContext = measurableContext;
	}

	public void setPriceMultiplicationFactor(Float priceMultiplicationFactor) {
		this.priceMultiplicationFactor = priceMultiplicationFactor;
	}

	public void setServiceTariffName(String serviceTariffName) {
		this.serviceTariffName = serviceTariffName;
	}

	public void setTariffID(Long tariffID) {
		this.tariffID = tariffID;
	}

	public void setTtl(Long ttl) {
		this.ttl = ttl;
	}

	@Override
	public String toString() {
		return "ServiceTariffParametersBean [serviceTariffName="
				+ serviceTariffName + ", fixedPrice=" + fixedPrice
				+ ", extraFee=" + extraFee + ", priceMultiplicationFactor="
				+ priceMultiplicationFactor + ", encodedPolyline="
				+ encodedPolyline + "]";
	}
}
