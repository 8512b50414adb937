package com.garnovan.taxi.android.driver.lib.api.smart_cherry;

import android.util.Log;

import java.util.Locale;

/**
 * This class does assemble all packets in one string, which will be passed to
 * Bluetooth socket (BTUtils class) to send back to Smart Cherry
 * device.
 */
public class SCSProtocol {
    /**
     * Protocol
     */
    private static final String TAG = "SCSProtocol";

    private static final String CNFT_str = "CNFT";
    private static final String CNFU_str = "CNFU";
    private static final String POUT_str = "POUT";
    private static final String PING_str = "PING";
    private static final String RACK_str = "RACK";
    private static final String UART_str = "UART";

    private static final char scsp_part_1 = '@';
    private static final char scsp_part_2 = '(';
    private static final String scsp_part_end = ")\r\n";
    private static final String scsp_header = "*SCSP#";

    /**
     * Device socket manager
     */
    private BTUtils mRFC;

    /** List of current parity types available */
    public static final int PARITY_NONE = 0x00;
    public static final int PARITY_ODD = 0x01;
    public static final int PARITY_EVEN = 0x02;
    public static final int PARITY_SP0 = 0x04;
    public static final int PARITY_SP1 = 0x03;

    boolean packet_valid = false;
    private int pack_id = 0;

    SCSProtocol(BTUtils devSocket) {
        mRFC = devSocket;
        Log.d(TAG, "");

    }

    /**
     * Assemble packet
     * 
     * @param type
     *            - packet type string (e.g. RACK, UART, PING)
     * @param data
     *            - data string, coded in hex manner
     * @return string with ready-to-send packet (with header and tail)
     */
    private String getPacket(String type, String data) {
        String str = null;

        // Seconds from nanoTime. Its origin is arbitrary, so this is not wall-clock time.
        int utime = (int) (System.nanoTime() / 1000000000);
        // For example, pack_id 5, utime 300, PING with " 00" gives "*SCSP#0005@0000012c(PING
        // 00)\r\n".
        str = String.format("%s%04x%c%08x%c%s%s%s", scsp_header, pack_id,
                scsp_part_1, utime, scsp_part_2, type, data, scsp_part_end);
        // Counts every packet sent. Wraps to 0 past 0xffff so %04x keeps four digits.
        pack_id = (pack_id + 1) & 0xffff;

        return str;
    }

    /**
     * Send packet acknowledge to the Smart Cherry device
     * 
     * @param pkt_id
     *            - packet number, received from discovery, PIO changes or UART
     *            data, and acknowledge to be sent back to the Smart Cherry
     *            device
     * @param state
     *            - acknowledge data
     */
    public boolean sendRACK(int pkt_id, boolean state) {
        // The id is split big-endian. For example, 0x1234 with true gives " 12 34 00".
        String data = String.format(Locale.US, " %02x %02x %02x",
                (pkt_id >> 8) & 0xff, pkt_id & 0xff, state ? 0x00 : 0xff);

        mRFC.write(getPacket(RACK_str, data));
        return true;
    }

    // Send CNFT header
    public boolean sendCNFT(int millis, int interval, int timeout) {
        String str;

        // Three 16-bit values, each high byte first; bits above 16 are dropped. Uppercase hex is
        // fine because the device side parser accepts either case.
        str = String.format(" %02X %02X %02X %02X %02X %02X",
                (millis >> 8) & 0xff, millis & 0xff, (interval >> 8) & 0xff,
                interval & 0xff, (timeout >> 8) & 0xff, timeout & 0xff);

        mRFC.write(getPacket(CNFT_str, str));
        return true;
    }

    // Send CNFU configuration
    public boolean sendCNFU(int bRate, int parity, int sbits, int cbits) {
        String data;

        // The baud rate goes out as four big-endian bytes. For example, 9600 gives " 00 00 25 80".
        data = String.format(" %02X %02X %02X %02X %02X %02X %02x",
                (bRate >> 24) & 0xff, (bRate >> 16) & 0xff,
                (bRate >> 8) & 0xff, (bRate >> 0) & 0xff, parity & 0xff,
                sbits & 0xff, cbits & 0xff);

        mRFC.write(getPacket(CNFU_str, data));
        return true;
    }

    /**
     * Send packet data to the Smart Cherry device
     * 
     * @param data
     *            - bytes to be sent, encoded in hex inside the packet
     * @param len
     *            - number of bytes to send
     * @return true
     */
    public boolean sendUART(byte[] data, int len) {
        String str;
        // The length goes first, then each byte. A negative byte prints as two digits, for example
        // -1 gives ff.
        str = String.format(" %02x", len);
        for (int i = 0; i < len; i++) {
            str = str.concat(String.format(" %02x", data[i]));
        }

        mRFC.write(getPacket(UART_str, str));
        return true;
    }

    public boolean sendUART(byte[] data) {
        return sendUART(data, data.length);
    }

    // Send ping packet
    public boolean sendPING() {
        mRFC.write(getPacket(PING_str, " 00"));
        return true;
    }

    /**
     * Set a PIO output on the Smart Cherry device
     * 
     * @param pio
     *            - PIO number
     * @param state
     *            - output state
     * @return true
     */
    public boolean sendPOUT(int pio, boolean state) {
        String str;
        // Only the low 8 bits of pio are sent. The state uses the same convention as RACK: true is
        // 00 and false is ff.
        str = String.format(Locale.US, " %02x %02x", pio & 0xff,
                state ? 0x00 : 0xff);
        mRFC.write(getPacket(POUT_str, str));
        return true;
    }

}
