/*
 * Validates raw NMEA sentences and turns GPGGA fix data into freshness timestamps on a
 * LocSourceGPSHealthImpl. processNmeaLine is the entry point and wraps processNmeaLineImpl, which
 * checks the framing and the XOR checksum and then hands the body to processNmeaMessage. There,
 * every valid sentence stamps lastNmeaMessageRealtime, and GPGGA sentences additionally stamp one
 * of three fields: null coordinates, medium (HDOP above 5), or good. Each malformed case throws a
 * RuntimeException that the entry point catches and logs, so a bad line only skips its own update.
 * All timestamps use SystemClock.elapsedRealtime, which keeps counting in deep sleep.
 */
package com.soltadex.taxi.android.lib.geo_v2.locator.impl;

import android.os.SystemClock;

import com.soltadex.core.lib.utils.DevConstants;
import com.soltadex.core.lib.utils.L;

class NmeaUtils
{
    public static void processNmeaLine(LocSourceGPSHealthImpl locSourceGPSHealth, String nmeaLine)
    {
        //NOTE: never allow throws

        try
        {
            // The caller is a LocationManager listener callback, so every exception, including one
            // from a null argument, ends here as a warning.
            processNmeaLineImpl(locSourceGPSHealth, nmeaLine);
        }
        catch (Throwable x)
        {
            L.warn("x in processNmeaLine [" + nmeaLine + "] x: " + x);
        }
    }

    private static void processNmeaLineImpl(LocSourceGPSHealthImpl locSourceGPSHealth, String nmeaLine)
    {
        nmeaLine = nmeaLine.trim();
        if (nmeaLine.length() < 4) throw new RuntimeException("(nmeaLine.length() < 4)");
        if (nmeaLine.charAt(0) != '$') throw new RuntimeException("(nmeaLine.charAt(0) != '$')");
        // A valid line ends with "*hh". Lines starting with "$PGLOR" that lack this ending are
        // dropped without a warning.
        if (nmeaLine.charAt(nmeaLine.length() - 3) != '*')
        {
            if (nmeaLine.startsWith("$PGLOR"))
            {
                return;
            }
            else
            {
                throw new RuntimeException("(nmeaLine.charAt(nmeaLine.length() - 3) != '*')");
            }
        }

        String nmeaMessage = nmeaLine.substring(1, nmeaLine.length() - 3);
        // The two characters after '*' are read as hex and compared with the XOR of every
        // character between '$' and '*'. For example, "$AB*03" passes because 0x41 ^ 0x42 = 0x03.
        int inputCheckSum = Integer.parseInt(nmeaLine.substring(nmeaLine.length() - 2), 16);

        int calculatedCheckSum = 0;
        for (int i = 0; i < nmeaMessage.length(); i++)
        {
            int ch = nmeaMessage.charAt(i);
            calculatedCheckSum ^= ch;
        }

        if (calculatedCheckSum != inputCheckSum)
            throw new RuntimeException("(xor != checksum) [" + calculatedCheckSum + " / " + inputCheckSum + "]");

        processNmeaMessage(locSourceGPSHealth, nmeaMessage);
    }

    private static void processNmeaMessage(LocSourceGPSHealthImpl locSourceGPSHealth, String nmeaMessage)
    {
        // The limit of -1 keeps trailing empty fields, so field positions hold even when the last
        // fields are blank. The shortest accepted line, "$*00", yields one empty token that is not
        // GPGGA.
        String[] tokens = nmeaMessage.split(",", -1);

        if (tokens.length < 1) throw new RuntimeException("(tokens < 1)");

        // Stamped before the type check, so any checksummed sentence, not just GPGGA, counts as
        // proof that NMEA data is arriving.
        locSourceGPSHealth.lastNmeaMessageRealtime = SystemClock.elapsedRealtime();

        String messageType = tokens[0];

        if (!"GPGGA".equals(messageType))
        {
            // only GPGGA messages are evaluated
            return;
        }

        if (tokens.length < 9) // 0..8
        {
            throw new RuntimeException("[GPGGA] (tokens.length < 9) [nmeaMessage: " + nmeaMessage + "] [len: " + tokens.length + "]");
        }

        String stStamp = tokens[1]; // UTC time, hhmmss.sss
        String stLatitude1 = tokens[2]; // ddmm.mmmm
        String stLatitude2 = tokens[3]; // N/S/''
        String stLongitude1 = tokens[4]; // dddmm.mmmm
        String stLongitude2 = tokens[5]; // E/W/''
        String stFixQuality = tokens[6]; // 0 = no fix
        String stSatelliteCount = tokens[7];
        String stHorizontalDOP = tokens[8];

        // An empty latitude field marks a no-fix sentence. In that case the other position fields
        // must also be empty, the fix quality must be "0", and any timestamp must be numeric, or
        // the line is rejected.
        boolean hasData = false;
        if (stLatitude1.length() > 0) hasData = true;

        if (!hasData)
        {
            if (stLatitude2.length() > 0) throw new RuntimeException("(!hasData) (stLatitude2.length() > 0)");
            if (stLongitude1.length() > 0) throw new RuntimeException("(!hasData) (stLongitude1.length() > 0)");
            if (stLongitude2.length() > 0) throw new RuntimeException("(!hasData) (stLongitude2.length() > 0)");
            if (!stFixQuality.equals("0")) throw new RuntimeException("(!hasData) (!stFixQuality.equals('0'))");
            if (stStamp.length() > 0)
            {
                try
                {
                    Double.parseDouble(stStamp);
                }
                catch (Throwable x)
                {
                    throw new RuntimeException("(!hasData) Double.parseDouble(stStamp)");
                }
            }

            if (DevConstants.dumpNmeaCoordsStatusLog)
            {
                L.log("[processNmeaLine] null coords");
            }

            locSourceGPSHealth.lastNmeaNullCoordsRealtime = SystemClock.elapsedRealtime();
            return;
        }

        int fixQuality;
        try
        {
            fixQuality = Integer.parseInt(stFixQuality);
        }
        catch (Throwable x)
        {
            throw new RuntimeException("Integer.parseInt(stFixQuality)");
        }

        // A sentence with coordinates but fix quality 0 is still recorded as null coordinates.
        if (fixQuality == 0)
        {
            if (DevConstants.dumpNmeaCoordsStatusLog)
            {
                L.log("[processNmeaLine] null coords");
            }

            locSourceGPSHealth.lastNmeaNullCoordsRealtime = SystemClock.elapsedRealtime();
            return;
        }

        try
        {
            // The timestamp is parsed only to validate it, and its value is discarded.
            Double.parseDouble(stStamp);
        }
        catch (Throwable x)
        {
            throw new RuntimeException("Double.parseDouble(stStamp)");
        }

        double latitude;
        try
        {
            latitude = Double.parseDouble(stLatitude1);
        }
        catch (Throwable x)
        {
            throw new RuntimeException("Double.parseDouble(stLatitude1)");
        }

        double longitude;
        try
        {
            longitude = Double.parseDouble(stLongitude1);
        }
        catch (Throwable x)
        {
            throw new RuntimeException("Double.parseDouble(stLongitude1)");
        }

        double horizontalDOP;
        try
        {
            horizontalDOP = Double.parseDouble(stHorizontalDOP);
        }
        catch (Throwable x)
        {
            throw new RuntimeException("Double.parseDouble(stHorizontalDOP)");
        }

        // The hemisphere letters must be exactly N/S and E/W before convertLoc uses them to set
        // the sign.
        if (("N".equals(stLatitude2)) || ("S".equals(stLatitude2)))
        {
        }
        else
        {
            throw new RuntimeException("unexpected stLatitude2");
        }

        if (("W".equals(stLongitude2)) || ("E".equals(stLongitude2)))
        {
        }
        else
        {
            throw new RuntimeException("unexpected stLongitude2");
        }

        // The converted coordinates appear only in the log lines, while the health object receives
        // timestamps alone.
        latitude = convertLoc(latitude, stLatitude2);
        longitude = convertLoc(longitude, stLongitude2);

        // The threshold is strict: HDOP 5.0 counts as good and 5.1 as medium.
        if (horizontalDOP > 5)
        {
            if (DevConstants.dumpNmeaCoordsStatusLog)
            {
                L.log("[processNmeaLine] coords medium [" + latitude + ", " + longitude + "], horizontalDOP: " + horizontalDOP);
            }

            locSourceGPSHealth.lastNmeaMediumCoordsRealtime = SystemClock.elapsedRealtime();
        }
        else
        {
            if (DevConstants.dumpNmeaCoordsStatusLog)
            {
                L.log("[processNmeaLine] coords good [" + latitude + ", " + longitude + "], horizontalDOP: " + horizontalDOP);
            }

            locSourceGPSHealth.lastNmeaGoodCoordsRealtime = SystemClock.elapsedRealtime();
        }
    }

    // converts NMEA (d)ddmm.mmmm to signed decimal degrees
    private static double convertLoc(double dd, String hemisphere)
    {
        // W and S give negative degrees. For example, 4807.038 N gives 48 + 7.038/60 ≈ 48.1173,
        // and 01131.000 W gives -(11 + 31/60) ≈ -11.5167.
        int nSign = 1;
        if ((hemisphere.equals("W")) || (hemisphere.equals("S"))) nSign = -1;

        // Integer division by 100 splits off the whole degrees, and the remainder is minutes,
        // which are divided by 60.
        int ido = (int) (dd / 100);
        double fdo = ido * 100;
        double m = (dd - fdo) / 60.0D;
        dd = (ido + m) * nSign;

        return dd;
    }
}
