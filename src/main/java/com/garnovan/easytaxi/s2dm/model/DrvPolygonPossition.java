/*
 * Holds a driver's polygon name, position in the queue and queue size, which S2DMCommaCodec writes
 * in that order with customData as a fourth column.
 */
package com.garnovan.easytaxi.s2dm.model;

import com.google.gson.Gson;

@S2DMCommaSupport
public class DrvPolygonPossition {

	@S2DMCommaPos(0)
	public String polygonName;

	@S2DMCommaPos(1)
	public Integer positionInQueue;

	@S2DMCommaPos(2)
	public Integer queueSize;
	
	/**
	 * Because the field is transient, Gson leaves it out of its output, but the codec still reads
	 * this public field as position 3. The codec needs every annotated field to be non-null, so
	 * this field must be set before encoding.
	 */
	@Deprecated
	@S2DMCommaPos(3)
	public transient String customData;

	
	public DrvPolygonPossition() {
	}

	public DrvPolygonPossition(String polygonName, Integer positionInQueue,
			Integer queueSize) {
		super();
		this.polygonName = polygonName;
		this.positionInQueue = positionInQueue;
		this.queueSize = queueSize;
	}

	@Deprecated
	public DrvPolygonPossition(String polygonName, Integer positionInQueue,
			Integer queueSize, String customData) {
		this(polygonName, positionInQueue, queueSize);
		this.customData = customData;
	}

	@Override
	public String toString() {
		return "DrvPolygonPossition [polygonName=" + polygonName
				+ ", positionInQueue=" + positionInQueue + ", queueSize="
				+ queueSize + "]";
	}
	
	
	/**
	 * A demo run: Gson prints only the polygon name, the queue position and the queue size, while
	 * the codec prints p,3,10,ala,bala because the comma inside customData is written unescaped.
	 */
	public static void main(String[] args) {

		Gson gson = new Gson();
		
		DrvPolygonPossition simulate = new DrvPolygonPossition("p", 3, 10, "ala,bala");
		
		System.out.println(gson.toJson(simulate));
		
		
		S2DMCommaCodec s2dmCommaCodec = new S2DMCommaCodec();
		System.out.println(s2dmCommaCodec.write(simulate));
		
		
		
	}

}
