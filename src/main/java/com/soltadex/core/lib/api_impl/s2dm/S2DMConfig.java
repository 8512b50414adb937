/*
 * Holds the service timing settings in milliseconds. Values come from defaults, from explicit
 * arguments, or from a comma-separated string of a company id and times in seconds.
 */
package com.soltadex.core.lib.api_impl.s2dm;

public class S2DMConfig {
	private int taxiCompanyId = 0;
	private int distconnectTimeout = 30000;
	private int startPingTime = 15000;
	private int stopPingTime = 17000;

	public S2DMConfig() {
	}

	public S2DMConfig(int taxiCompanyId, int distconnectTimeout, int startPingTime, int stopPingTime) {
		super();
		this.taxiCompanyId = taxiCompanyId;
		this.distconnectTimeout = distconnectTimeout;
		this.startPingTime = startPingTime;
		this.stopPingTime = stopPingTime;
	}

	/**
	 * Parses "companyId,disconnectSeconds[,startPingSeconds[,stopPingSeconds]]"; for example,
	 * "7,45,,20" gives id 7, timeout 45000, start ping kept at 15000 and stop ping 20000. Blank
	 * input, fewer than two parts, or any part that fails to parse leaves every default, because
	 * fields are assigned only after all parts have parsed.
	 */
	public S2DMConfig(String cfg) {

		if (cfg == null || "".equals(cfg.trim()))
			return;

		String[] part = cfg.split(",");

		if (part.length < 2)
			return;

		try {
			int cid = 0, to = 0, pst = 0, spt = 0;

			for (int i = 0; i < part.length; i++)
				if (i == 0)
					cid = Integer.parseInt(part[0]);
				else if (i == 1)
					to = Integer.parseInt(part[1]);
				else if (i == 2 && !"".equals(part[2].trim()))
					pst = Integer.parseInt(part[2]);
				else if (i == 3 && !"".equals(part[3].trim()))
					spt = Integer.parseInt(part[3]);

			this.taxiCompanyId = cid;
			this.distconnectTimeout = to * 1000;

			// A zero or blank value keeps the current default rather than becoming zero.
			this.startPingTime = pst == 0 ? startPingTime : pst * 1000;
			this.stopPingTime = spt == 0 ? stopPingTime : spt * 1000;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getTaxiCompanyId() {
		return taxiCompanyId;
	}

	public int getDistconnectTimeout() {
		return distconnectTimeout;
	}

	public int getStartPingTime() {
		return startPingTime;
	}

	public int getStopPingTime() {
		return stopPingTime;
	}

	@Override
	public String toString() {
		return "S2DMConfig [taxiCompanyId=" + taxiCompanyId + ", distconnectTimeout=" + distconnectTimeout + ", startPingTime=" + startPingTime + ", stopPingTime="
				+ stopPingTime + "]";
	}

}
