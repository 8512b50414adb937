/*
 * Holds two plain counts, favourites and blacklistings, as a mutable value that DriverBean carries
 * in its favoriteStatus field. Nothing checks the numbers, so negative counts are stored
 * unchanged.
 */
package com.garnovan.easytaxi.services.mappmodel.driver;

public class DriverFavouriteStatus {
	
	/**
	 * Both counts start at zero, so the no-argument constructor gives an empty status rather than
	 * one that must be filled first.
	 */
	private int favouriteCount = 0;
	private int blacklistCount = 0;
	
	public DriverFavouriteStatus() {
		// default
	}
	
	public DriverFavouriteStatus(int favouriteCount, int blacklistCount) {
		this.favouriteCount = favouriteCount;
		this.blacklistCount = blacklistCount;
	}

	/**
	 * @return the blacklistCount
	 */
	public int getBlacklistCount() {
		return blacklistCount;
	}

	/**
	 * @return the favouriteCount
	 */
	public int getFavouriteCount() {
		return favouriteCount;
	}

	/**
	 * @param blacklistCount the blacklistCount to set
	 */
	public void setBlacklistCount(int blacklistCount) {
		this.blacklistCount = blacklistCount;
	}
	
	/**
	 * @param favouriteCount the favouriteCount to set
	 */
	public void setFavouriteCount(int favouriteCount) {
		this.favouriteCount = favouriteCount;
	}

	@Override
	public String toString() {
		return "DriverFavouriteStatus [favouriteCount=" + favouriteCount
				+ ", blacklistCount=" + blacklistCount + "]";
	}
}
