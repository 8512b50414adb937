/*
 * An image button that shows the current phase of a voice message through a custom drawable state.
 * It also holds the message destination and the token of the recording in progress. Each setState
 * method stores the phase, sets enabled and clickable, and calls refreshDrawableState, so the
 * framework calls onCreateDrawableState and a state-list drawable can pick the image. Callers set
 * the destination and the token separately; setStateIdle is the only state change that clears the
 * token.
 */
package com.garnovan.taxi.android.driver.lib.android_impl.ui.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.garnovan.taxi.android.driver.lib.R;

import java.util.UUID;

public class VoiceRecordButton extends ImageButton {

    /**
     * Each constant wraps exactly one custom attribute, which becomes the whole drawable state
     * while the button is in that phase.
     */
    public enum VoiceMessageStates {
        IDLE(new int[] {R.attr.state_voice_idle}),
        RECORDING(new int[] {R.attr.state_voice_recording}),
        SENDING(new int[] {R.attr.state_voice_sending}),
        SENDING_ERROR(new int[] {R.attr.state_voice_sending_error}),
        DISABLED(new int[] {R.attr.state_voice_disabled});

        private int[] drawableState;

        VoiceMessageStates(int[] drawableState) {
            this.drawableState = drawableState;
        }

        public int[] getStates() {
            return drawableState;
        }
    }
    /**
     * Uses state so the StateListDrawable can change the image
     * */
    private VoiceMessageStates mCurrentState = VoiceMessageStates.IDLE;

    /**
     * Destination of the message
     */
    private String destination = null;

    /**
     * Token of the current recording
     */
    private UUID recordToken= null;

    public VoiceRecordButton(Context context) {
        super(context);
        //Set Initial state as idle
        mCurrentState = VoiceMessageStates.IDLE;
    }

    public VoiceRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrentState = VoiceMessageStates.IDLE;
    }

    public VoiceRecordButton(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        mCurrentState = VoiceMessageStates.IDLE;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // The superclass result is discarded and only the custom attribute is returned. Standard
        // states such as pressed or focused are therefore absent from the set, and extraSpace is
        // not used.
        super.onCreateDrawableState(extraSpace);
        //May be called before the field is initialized, fall back to Idle.
        if (mCurrentState == null) mCurrentState = VoiceMessageStates.IDLE;
        return mCurrentState.getStates();
    }

    public void setStateIdle() {
        mCurrentState = VoiceMessageStates.IDLE;
        // Because the token is cleared here, isProcessing becomes false on return to Idle.
        recordToken = null;

        setEnabled(true);
        refresh(true);
    }

    public void setStateRecording() {
        mCurrentState = VoiceMessageStates.RECORDING;

        setEnabled(true);
        refresh(true);
    }

    public void setStateSending() {
        mCurrentState = VoiceMessageStates.SENDING;

        setEnabled(true);
        // Sending and Sending-error keep the button enabled but not clickable, unlike Idle and
        // Recording.
        refresh(false);
    }

    public void setStateSendingError() {
        mCurrentState = VoiceMessageStates.SENDING_ERROR;

        setEnabled(true);
        refresh(false);
    }

    public void setStateDisabled() {
        mCurrentState = VoiceMessageStates.DISABLED;

        // Disabled is the only state that turns off both enabled and clickable.
        setEnabled(false);
        refresh(false);
    }

    public VoiceMessageStates getState() {
        return mCurrentState;
    }

    private void refresh(boolean clickable) {
        setClickable(clickable);
        // This makes the framework call onCreateDrawableState again, so the image follows the new
        // mCurrentState.
        refreshDrawableState();
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public UUID getRecordToken() {
        return recordToken;
    }

    public void setRecordToken(UUID recordToken) {
        this.recordToken = recordToken;
    }

    public boolean hasDestination() {
        // A whitespace-only destination counts as none.
        return destination != null && !"".equals(destination.trim());
    }

    public boolean isProcessing() {
        // This depends only on the token, not on the state. For example, a button in Sending with
        // a token stays processing until setStateIdle or setRecordToken(null).
        return recordToken != null;
    }

    public boolean isInState(VoiceMessageStates state) {
        return state == mCurrentState;
    }
}
