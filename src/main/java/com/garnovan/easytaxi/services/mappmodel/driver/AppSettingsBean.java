/*
 * Pairs an entity type with a settings string that the class stores as opaque text, without
 * parsing or validating it.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

/**
 * POJO for Application settings
 * 
 *
 */
public class AppSettingsBean {

	private EntityType entityType;
	private String settings;

	public AppSettingsBean() {
	}

	public AppSettingsBean(EntityType entityType, String settings) {
		this.entityType = entityType;
		this.settings= settings;
	}

	public EntityType getEntityType() {
		return entityType;
	}

	public String getSettings() {
		return settings;
	}

	public void setEntityType(EntityType entityType) {
		this.entityType = entityType;
	}

	public void setSettings(String settings) {
		this.settings = settings;
	}

	@Override
	public String toString() {
		return "AppSettingsBean [entityType=" + entityType + ", settings=" + settings + "]";
	}

	/**
	 * toString on a constant gives its exact declared name, for example TaxiCompany, so renaming a
	 * constant changes any text produced from it.
	 */
	public static enum EntityType {
		TaxiDriver,	TaxiCompany,	Operator,	Network;
	}

}
