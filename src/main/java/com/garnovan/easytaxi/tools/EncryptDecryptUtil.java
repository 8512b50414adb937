package com.garnovan.easytaxi.tools;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;

/**
 * Base64 and CRC32 for the S2DM payloads. The checksum is unpadded lowercase hex over the UTF-8
 * bytes, as the phone's MessageDispatcher computes it.
 */
public class EncryptDecryptUtil {

	/**
	 * One line with no breaks, so the text holds no comma or newline of the S2DM line.
	 */
	public static String encodeBase64(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	public static String getCrc32Code(String text) {
		CRC32 crc = new CRC32();
		crc.update(text.getBytes(StandardCharsets.UTF_8));
		return Long.toHexString(crc.getValue());
	}
}
