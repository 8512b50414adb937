/*
 * Holds a customer's voice message bytes and ID with a playback state that starts at IDLE and
 * changes only through setAsPlaying or setAsAudition.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.voice;

public class CustomerVoiceMessage {
    private byte[] message = null;
    private String messageID = null;
    private EnumCustomerVoiceMessageState state = EnumCustomerVoiceMessageState.IDLE;

    public CustomerVoiceMessage(byte[] message, String messageID) {
        this.message = message;
        this.messageID = messageID;
    }

    public EnumCustomerVoiceMessageState getState() {
        return state;
    }

    /**
     * A null array and a zero-length array both count as no message, so both return false.
     */
    public boolean hasMessage() {
        if (this.message != null) {
            return message.length > 0;
        }
        return false;
    }

    public void setAsPlaying() {
        this.state = EnumCustomerVoiceMessageState.PLAYING;
    }

    public void setAsAudition() {
        this.state = EnumCustomerVoiceMessageState.AUDITION;
    }

    public byte[] getCustomerMessage() {
        return this.message;
    }

    public String getMessageID() {
        return messageID;
    }
}
