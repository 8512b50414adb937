/*
 * Runs the recorder and the player with their audio hardware replaced by overrides. The recorder
 * reads a generated 440 Hz sine, and the player counts the bytes it gets and records their peak.
 * Recording through run() must fill exactly 50 Speex frames. Playing them back must write 50 raw
 * frames whose peak stays above 2000.
 */
package com.garnovan.easytaxi.spx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A voice message is recorded into Speex frames and played back from them through the served codec. */
public class SpeexRoundTripTest {

    @Test(timeout = 10000)
    public void recordedSecondPlaysBackAsFiftyFrames() {
        SPXSoundRecorder recorder = new SPXSoundRecorder(1) {
            private int sample;

            @Override
            protected void initAudioHardware() {
            }

            @Override
            protected int readAudio(byte[] dest, int start, int maxLength) {
                // Writes whole 16-bit samples little-endian, low byte first. sample keeps counting
                // across calls, so the sine stays continuous from one buffer to the next.
                for (int i = start; i + 1 < start + maxLength; i += 2, sample++) {
                    // The amplitude is 8000 out of 32767. Each sample advances the phase by
                    // 440/SPEEX_SAMPLE_RATE of a full turn, starting from 0.
                    short value = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / SPEEX_SAMPLE_RATE));
                    dest[i] = (byte) value;
                    dest[i + 1] = (byte) (value >> 8);
                }
                return maxLength;
            }

            @Override
            protected void releaseAudioHardware() {
            }
        };
        // run() is called directly on the test thread, with working set beforehand.
        recorder.working = true;
        recorder.run();
        assertEquals(50 * SPXSoundRecorder.SPEEX_FRAME_SIZE, recorder.getRecordedBufferLength());

        final long[] played = new long[2];
        SPXSoundPlayer player = new SPXSoundPlayer() {
            @Override
            protected void initAudioHardware() {
            }

            @Override
            protected int writeAudio(byte[] data, int start, int length) {
                played[0] += length;
                for (int i = start; i + 1 < start + length; i += 2) {
                    // Rebuilds each little-endian sample. The low byte is masked to 0..255, the
                    // high byte keeps its sign through the shift, and the cast to short keeps the
                    // value in -32768..32767 before abs.
                    played[1] = Math.max(played[1], Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
                }
                return length;
            }

            @Override
            protected void releaseAudioHardware() {
            }
        };
        player.setClip(recorder.getRecordedBuffer(), recorder.getRecordedBufferLength());
        player.working = true;
        player.run();

        assertEquals(50 * SPXSoundPlayer.RAW_FRAME_SIZE, played[0]);
        // 2000 is a quarter of the 8000 input amplitude, so the codec may lose some level but must
        // not play back near silence.
        assertTrue("the tone comes back audible, peak " + played[1], played[1] > 2000);
    }
}
