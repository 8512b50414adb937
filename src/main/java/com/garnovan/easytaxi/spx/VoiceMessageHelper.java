/*
 * Packs Speex audio and a list of recipient ids into one byte message. The layout is a 4-byte
 * big-endian audio length, then the audio bytes, then the ids comma-joined in UTF-8.
 * buildSPXMessage and addHeadersToSpx build the same layout by different means. Both return null
 * for null or empty ids, null data or a zero count. The remaining helpers convert between int and
 * bytes, or print bytes as binary.
 */
package com.garnovan.easytaxi.spx;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class VoiceMessageHelper {
	
	public static byte[] buildSPXMessage(List<String> jids, byte[] spxPacket, int count) throws UnsupportedEncodingException {
		if(jids == null || jids.size() == 0 || spxPacket == null ||  count == 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for(String id : jids) {//jids
			sb.append(",").append(id);
		}
		// Each id is preceded by a comma and the first comma is dropped, so ["a","b"] becomes
		// "a,b".
		byte[] jidsBytes = sb.toString().substring(1).getBytes("UTF8");
		// count must not exceed spxPacket.length, or arrayCopy throws
		// ArrayIndexOutOfBoundsException.
		byte[] buff = new byte[4 + count + jidsBytes.length];
		// ByteBuffer writes big-endian, so 50 becomes bytes 0, 0, 0, 50.
		arrayCopy(intToByte(count), 0, 4, buff, 0); //speex packet length
		arrayCopy(spxPacket, 0, count, buff, 4);//speex packet
		arrayCopy(jidsBytes, 0, jidsBytes.length, buff, 4 + count);//jids
		
		return buff;
	}
	
	public static void main(String[] args) throws UnsupportedEncodingException {
		// Builds a message of 4 + 50 + 23 bytes; the 100-byte array is only partly used.
		buildSPXMessage(Arrays.asList("dispatcher@chat.example"), new byte[100], 50);
	}
	
	/**
	 * Copies element by element, with only the array's own index checks.
	 */
	private static void arrayCopy(byte[] src, int srcpos,  int length, byte[] dest, int destpos) {
		for(int i = 0; i < length;i++) {
			dest[i+destpos] = src[i + srcpos];
		}
	}
	
	public static byte[] addHeadersToSpx(List<String> jids, byte[] spxData, int spxDataCouter) {
		if(jids == null || jids.size() == 0 || spxData == null || spxDataCouter == 0) {
			return null;
		}
		
		try {
			// If spxDataCouter exceeds spxData.length, copyOfRange pads the result with zeros
			// instead of failing.
			byte[] spxData1 = Arrays.copyOfRange(spxData, 0, spxDataCouter);
			byte[] spxDataSizeBuff = intToByte(spxDataCouter);//speex data length
			
			StringBuilder sb1 = new StringBuilder();
			for(int i = 0; i < jids.size(); i++) {
				sb1.append(jids.get(i));
				if(i != jids.size()-1) {
					sb1.append(",");
				}
			}
			
			byte[] jidsBuff = sb1.toString().getBytes("UTF8");//jids
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
			baos.write(spxDataSizeBuff);
			baos.write(spxData1);
			baos.write(jidsBuff);
			
			return baos.toByteArray();
			
		} catch(Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	@SuppressWarnings("unused")
	private static String printByteArray(byte[] buf) {
		StringBuffer sb1 = new StringBuffer();
		
		int len = buf.length;
		for(int i=0; i < len; i++) {
			// (b + 256) % 256 maps a signed byte to 0..255, so -1 becomes "11111111", padded to 8
			// digits with zeros.
			sb1.append(String.format("%8s",Integer.toBinaryString((buf[i]+256)%256)).replace(' ', '0'));
		}
		
		return sb1.toString();
	}
	
	private static byte[] intToByte(int n) {
		ByteBuffer b = ByteBuffer.allocate(4);
		b.putInt(n);
		return b.array();
	}	
	
	/**
	 * Reads the first 4 bytes big-endian, the inverse of intToByte.
	 */
	private static int byteArrToInt(byte[] intBuff) {
		ByteBuffer bb = ByteBuffer.wrap(intBuff);
		return bb.getInt();
	}	
	
	@SuppressWarnings("unused")
	private int byteArrToInt1(byte[] bytes) {
	    // The masks stop the lower three bytes from sign-extending. Only the top byte's sign
	    // reaches the result.
	    return bytes[0] << 24 | (bytes[1] & 0xFF) << 16 | (bytes[2] & 0xFF) << 8 | (bytes[3] & 0xFF);
	}
	
	@SuppressWarnings("unused")
	private static byte[] intToByte1(int value) {
	    return new byte[] {
	            (byte)(value >> 24),
	            (byte)(value >> 16),
	            (byte)(value >> 8),
	            (byte)value};
	}
	
	
}
