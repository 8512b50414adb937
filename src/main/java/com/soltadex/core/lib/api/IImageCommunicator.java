/*
 * Declares downloading an image by URL and turning image bytes into a bitmap, both as Object.
 */
package com.soltadex.core.lib.api;

public interface IImageCommunicator {

	public abstract Object downloadImage(String imageUrl);

	public abstract Object imageByteArrayToBitmap(byte[] byteArray);

}
