package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.os.Handler;
import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Byte-at-a-time state machine for frames shaped "*SCSP#" + 4 hex id + '@' + 8 hex time + '(' +
 * 4-char type + (" " + 2 hex)* + ")\r\n". Decoded payload bytes collect in mByteBuffer, and its
 * position is the payload length the packet classes check.
 */
public class SCSPParser {

    private final static String TAG = "SCSPParser";

    private final static boolean enable_new_packet_to_ui = true;

    private final Handler mHandler;
    // parser state
    private byte mState = 0;
    // main data buffer
    private byte[] mDataBuffer = new byte[800];
    /**
     * More than 800 payload bytes in one frame makes put() throw BufferOverflowException, which
     * nothing here catches.
     */
    private ByteBuffer mByteBuffer = ByteBuffer.wrap(mDataBuffer);
    // data parameters
    private int mPid;
    private int mTime;
    // packet
    private byte[] pType = new byte[4];   // byte array will be used as String at parse_data() function
    // packet byte buffer
    private byte[] mTempBytes = new byte[8]; // temporary buffer

    // Packets data storage
    private CNFTPacket mCNFT = new CNFTPacket();
    private RACKPacket mRACK = new RACKPacket();
    private STACPacket mSTAC = new STACPacket();
    private STANPacket mSTAN = new STANPacket();
    private STATPacket mSTAT = new STATPacket();
    private UARTPacket mUART = new UARTPacket();

    private static final byte[] header = { '*', 'S', 'C', 'S', 'P', '#' };
    private static final byte[] tail = { '\r', '\n' };

    SCSPParser(Handler handler) {
        mHandler = handler;
    }

    /**
     * Returns -1 on an error, 0 in the middle of a frame, and 1 when a frame has been parsed.
     */
    public int put(byte byteToParse) {
        return parser(byteToParse);
    }

    /**
     * byte array roller machine
     * 
     * @param dataBuffer
     *            - byte array to feed parser engine
     * @return result of the last parsed byte
     */
    public int put(byte[] dataBuffer) {
        // Feeds bytes until the wrap runs out. Only the last byte's result is returned, so a frame
        // finished earlier in the array is not reported. An empty array gives -1.
        int r = -1;
        ByteBuffer data = ByteBuffer.wrap(dataBuffer);
        try {
            while (true) {

                r = put(data.get());

            }
        } catch (BufferUnderflowException ex) {
            // end of the buffer reached
        }
        return r;
    }

    /**
     * byte array roller machine
     * 
     * @param dataBuffer
     *            - byte array to feed parser engine
     * @return result of the last parsed byte
     */
    public int put(byte[] dataBuffer, int dataLenght) {
        // Feeds at most dataLenght bytes and stops early if the array is shorter.
        int r = -1;
        ByteBuffer data = ByteBuffer.wrap(dataBuffer);
        try {

            while (dataLenght > 0) {

                r = put(data.get());
                dataLenght--;
            }

        } catch (BufferUnderflowException ex) {
            // end of the buffer reached
        }
        return r;
    }

    /**
     * Two hex chars become 0..255, for example "7f" gives 127. Returns -1 if either char is not a
     * hex digit.
     */
    private int s2h(byte[] chars) {
        int c, r = 0;
        if ((c = shh(chars[0])) == -1) {
            return -1;
        }
        r = c << 4;
        if ((c = shh(chars[1])) == -1) {
            return -1;
        }
        r |= (c & 0x0f);
        return r;
    }

    /**
     * Returns 0, not -1, on a bad digit, so a malformed id looks like id 0. For example "01a2"
     * gives 418.
     */
    private int s4h(byte[] chars) {
        int r = 0;
        int c;
        for (int i = 0; i < 4; i++) {
            if ((c = shh(chars[i])) == -1) {
                return 0;
            }
            r = (r << 4) | (c & 0x0f);
        }
        return r;
    }

    /**
     * Eight digits fill all 32 bits, so values of 0x80000000 and above come out negative. A bad
     * digit gives 0.
     */
    private int s8h(byte[] chars) {
        int r = 0;
        int c;
        for (int i = 0; i < 8; i++) {
            if ((c = shh(chars[i])) == -1) {
                return 0;
            }
            r = (r << 4) | (c & 0x0f);
        }
        return r;
    }

    /**
     * Each recognised type except RACK acks with state 0 before its event is posted. A false
     * return, for an unknown type or a wrong payload size, makes the caller send a negative ack.
     */
    private boolean parse_data(byte[] pType, ByteBuffer packData, int pId, int pTime) {
        PioEvent pEvent = new PioEvent(pId, pTime);

        boolean r = true;

        // Built with the platform charset; the type bytes are expected to be ASCII.
        String packetType = new String(pType); // String is has been used here!
                                                 // It's easier for comparison
        if (packetType.compareTo("CNFT") == 0) {     // Connection Config packet
            if (mCNFT.setData(packData)) {
                sendEventSndAck(pId, 0);
                r = true;
            } else
                r = false;
        } else if (packetType.compareTo(RACKPacket.pc_str) == 0) {  // Receive Ack packet
            // An incoming RACK is not acked back. Its id and state go to the handler instead.
            if (mRACK.setData(packData)) {
                sendEventRcvAck(mRACK.getPacketID(), mRACK.getPacketState()); // To trigger-off a Watchdog
                r = true;
            } else
                r = false;
        } else if (packetType.compareTo(STACPacket.pc_str) == 0) {  // Cherry Pio state change packet
            if (mSTAC.setData(packData)) {
                sendEventSndAck(pId, 0);
                pEvent.setPio(mSTAC.getPIOnum());
                pEvent.setState(mSTAC.getPIOstate());
                pEvent.setCounter(mSTAC.getPIOcounter());
                sendEventPio(pEvent);

                r = true;
            } else
                r = false;
        } else if (packetType.compareTo(STANPacket.pc_str) == 0) {  // Cherry Pio state (no change) packet
            if (mSTAN.setData(packData)) {
                sendEventSndAck(pId, 0);
                pEvent.setPio(mSTAN.getPIOnum());
                pEvent.setState(mSTAN.getPIOstate());
                pEvent.setCounter(mSTAN.getPIOcounter());
                sendEventPio(pEvent);

                r = true;
            } else
                r = false;
        } else if (packetType.compareTo(STATPacket.pc_str) == 0) {  // Cherry Pio state change packet
            if (mSTAT.setData(packData)) {
                sendEventSndAck(pId, 0);
                pEvent.setPio(mSTAT.getPIOnum());
                pEvent.setState(mSTAT.getPIOstate());
                pEvent.setCounter(mSTAT.getPIOcounter());
                pEvent.setTime(mSTAT.getPIOtime());
                sendEventPio(pEvent);
                r = true;
            } else
                r = false;
        } else if (packetType.compareTo("UART") == 0) {  // Cherry UART packet
            if (mUART.setData(packData)) {
                sendEventSndAck(pId, 0);
                sendEventUART(mUART.getByte());
                r = true;
            } else {
                r = false;
            }
        } else {
            // unknown packet type
            r = false;
        }
        return r;
    }

    private void sendEventUART(byte[] uByte) {
        mHandler.obtainMessage(SCSPEventHandler.MESSAGE_UART_DATA, 0, 0, uByte).sendToTarget();
    }

    private void sendEventPio(PioEvent pEvent) {
        mHandler.obtainMessage(SCSPEventHandler.MESSAGE_PIO_DATA, 0, 0, pEvent).sendToTarget();
    }

    private void sendEventRcvAck(int packetID, int state) {
        mHandler.obtainMessage(SCSPEventHandler.MESSAGE_RCVACK, packetID, state, null).sendToTarget();
    }

    private void sendEventSndAck(int packetID, int state) {
        mHandler.obtainMessage(SCSPEventHandler.MESSAGE_SNDACK, packetID, state, null).sendToTarget();
    }

    private void sendNewPacketEvent() {
        mHandler.obtainMessage(SCSPEventHandler.MESSAGE_NEW_PACKET, 0, 0, null).sendToTarget();
    }

    /**
     * States: 0-5 header, 6-9 id digits, 10 '@', 11-18 time digits, 19 '(', 20-23 type, 24
     * separator, 25-26 hex pair, 98-99 tail, 100 done.
     */
    private int parser(byte data) {
        int r = -1;
        switch (mState) {
        case 0: // we are waiting for header '*'
            // rewind() sets the position to 0, which discards the previous payload length. Id and
            // time reset so that early error acks carry -1.
            mByteBuffer.rewind();
            mPid = -1;
            mTime = -1;
            // Every stray byte between frames sends a negative ack. An id of -1 goes out in the
            // RACK as ff ff.
            if (header[mState] != data) {
                Log.e(TAG, "ERROR: state(" + mState + ") data(" + data + ")");
                mState = 0;
                sendEventSndAck(mPid, 1);
                return -1;
            }
            mState++;
            break;
        case 1: // 'S'
        case 2: // 'C'
        case 3: // 'S'
        case 4: // 'P'
        case 5: // '#'
            if (header[mState] != data) {
                Log.e(TAG, "ERROR: state(" + mState + ") data(" + data + ")");
                mState = 0;
                sendEventSndAck(mPid, 1);
                return -1;
            }
            mState++;
            break;
        case 6: // first pid byte
        case 7: // second pid byte
        case 8: // third pid byte
        case 9: // fourth pid byte
            // Digits are not checked here; s4h turns invalid ones into 0 at the '@'.
            mTempBytes[mState - 6] = data;
            mState++;
            break;
        case 10: // '@' sign
            if (data == '@') {
                mPid = s4h(mTempBytes);
                mState++;
            } else {
                Log.e(TAG, "ERROR: state(" + mState + ") data(" + data + ")");
                mState = 0;
                sendEventSndAck(mPid, 1);
                return -1;
            }
            break;
        case 11: // first time byte
        case 12: // second time byte
        case 13: // third time byte
        case 14: // fourth time byte
        case 15: // fifth time byte
        case 16: // sixth time byte
        case 17: // seventh time byte
        case 18: // eighth time byte
            mTempBytes[mState - 11] = data;
            mState++;
            break;
        case 19: // '(' sign
            if (data == '(') {
                mTime = s8h(mTempBytes);
                mState++;
            } else {
                Log.e(TAG, "ERROR: state(" + mState + ") data(" + data + ")");
                mState = 0;
                sendEventSndAck(mPid, 1);
                return -1;
            }
            break;
        case 20: // first byte of packet type
        case 21: // second byte of packet type
        case 22: // third byte of packet type
        case 23: // fourth byte of packet type
            pType[mState - 20] = data;
            mState++;
            break;
        // Any byte other than ')' or ' ' is skipped and the state stays 24.
        case 24: // packet data | end sign
            // signal about finish
            if (data == ')') {
                // 98 is the index into tail plus 98, so tail[mState - 98] selects '\r' and then
                // '\n'.
                mState = 98;
            }
            // transit to parser data state
            if (data == ' ') {
                mState++;
            }
            break;
        case 25: // fast parser
            mTempBytes[0] = data;
            mState++;
            break;
        case 26: // fast parser
            mTempBytes[1] = data;
            // convert string to value
            r = s2h(mTempBytes);
            if (r < 0) {
                Log.e(TAG,
                        "ERROR: state(" + mState + ") data(" + mTempBytes[0] + mTempBytes[1] + ") R=" + r);
                mState = 0;
                sendEventSndAck(mPid, 1);
                return -1;
            }
            // put data to packet data buffer
            mByteBuffer.put((byte) (r & 0xff));
            // Goes back to 24 to expect another space or the closing ')'.
            mState = 24;
            break;

        case 98: // end check first char '\r'
            if (tail[mState - 98] != data) {
                Log.e(TAG, "ERROR: state(" + mState + ") data(" + data + ")");
                mState = 0;
                sendEventSndAck(mPid, 1);
                return -1;
            }
            mState++;
            break;
        case 99: // end check second char '\n'
            if (tail[mState - 98] != data) {
                Log.e(TAG, "ERROR: state(" + mState + ") data(" + data + ")");
                mState = 0;
                sendEventSndAck(mPid, 1);
                return -1;
            }
            mState++;
            break;

        default:
            Log.e(TAG, "Oops! Wrong state " + mState);
            mState = 0;
            sendEventSndAck(mPid, 1);
            return -1;
        }
        r = 0;
        // check if we have to parse data
        if (mState == 100) {
            // we have finished to read packet, parse it
            if (parse_data(pType, mByteBuffer, mPid, mTime)) {
                r = 1;
                if (enable_new_packet_to_ui)
                    sendNewPacketEvent();
            } else {
                // in time of wrong packet parsing
                r = -1;
                sendEventSndAck(mPid, 1); // to report that the packet is wrong
            }
            // transit to waiting stage
            mState = 0;
        }
        return r;
    }

    /**
     * Maps an ASCII hex digit of either case to 0-15 and anything else to -1.
     */
    private int shh(byte ch) {
        int r = -1;

        if (ch >= '0' && ch <= '9') {
            r = ch - '0';
        } else if (ch >= 'a' && ch <= 'f') { // lowercase
            r = (ch - 'a' + 10);
        } else if (ch >= 'A' && ch <= 'F') {
            r = (ch - 'A' + 10);
        }

        return r;
    }

}
