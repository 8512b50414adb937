/*
 * Image communicator that neither downloads nor decodes: both methods return null for any input.
 */
package com.soltadex.core.lib.api_stubs;

import com.soltadex.core.lib.api.IImageCommunicator;

public class EmptyImageCommunicator implements IImageCommunicator{

    @Override
    public Object downloadImage(String resourceUrl) {
        return null;
    }

    @Override
    public Object imageByteArrayToBitmap(byte[] imageAsByteArray) {
        return null;
    }

}
