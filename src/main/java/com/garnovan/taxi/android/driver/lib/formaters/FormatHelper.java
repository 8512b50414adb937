/*
 * Static helpers that turn raw values into display strings for the driver app: epoch milliseconds
 * become time or date text in the driver's time zone, amounts stored in hundredths become
 * two-decimal strings with an optional sign and currency, and blank codes or amounts become dash
 * placeholders. The date methods look up the driver's time zone from DriverDataHelper and their
 * patterns from TaxiDriverApplication on every call, then build a new SimpleDateFormat. The amount
 * overloads all end in formatAmount.
 */
package com.garnovan.taxi.android.driver.lib.formaters;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.garnovan.taxi.android.driver.lib.R;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.taxi_meter.TaxiMeterMeasurableBean;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatHelper {
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
	public static final SimpleDateFormat KEY_DATE_FORMATER = new SimpleDateFormat("MM.yyyy");

	public static final SimpleDateFormat MONTH_YEAR_FORMATER = new SimpleDateFormat("MM\nyyyy");
	private static final String FORMAT_AMOUNT_SIGNED = "%+.02f";
	private static final String FORMAT_AMOUNT_UNSIGNED = "%.02f";
	private static final String SUM_TEMPLATE = "---,--";
  private static final String AUTH_CODE_TEMPLATE = "----";
  private static final String VOUCHER_CODE_TEMPLATE = "------";

  private static final String HOUR_MINUTES_FORMATER = "HH:mm";

	private static final int CURENCY_MUL = 100;

  /**
   * Splits a count into two colon-separated parts by 60, e.g. 125 gives "02:05"; the first part is
   * not capped, so 6000 gives "100:00". Null, zero or negative input gives "00:00".
   */
  public static String formatTimer(Long updateTime) {
    if (updateTime != null && updateTime >= 1) {
      return String.format("%02d:%02d", updateTime / 60, updateTime % 60);
    } else {
      return "00:00";
    }
  }

  public static String formatTime(Long dateTime) {
    if (dateTime == null) {
      return "";
    }
    // A blank or null zone leaves the formatter on the device default zone; an unknown zone ID
    // makes TimeZone.getTimeZone fall back to GMT.
    String timeZone = DriverDataHelper.getDriverTimeZone();
    Date current = new Date(dateTime);
    SimpleDateFormat format = new SimpleDateFormat(HOUR_MINUTES_FORMATER);
    if (timeZone != null && !"".equals(timeZone.trim())) {
      format.setTimeZone(TimeZone.getTimeZone(timeZone));
    }
    return format.format(current);
  }

  public static String formatDate(Long dateTime) {
    if (dateTime == null) {
      return "";
    }
    String driverTimeZone = DriverDataHelper.getDriverTimeZone();
    Date current = new Date(dateTime);
    SimpleDateFormat format = new SimpleDateFormat(TaxiDriverApplication.getDateFormat());
    if (driverTimeZone != null && !"".equals(driverTimeZone.trim())) {
      format.setTimeZone(TimeZone.getTimeZone(driverTimeZone));

    }
    return format.format(current);
  }

  /**
   * A blank format falls back to the application's date-time pattern, and a blank zone leaves the
   * device default zone, so formatDateTime(null, null, x) is the fallback used by the overloads
   * below.
   */
  public static String formatDateTime(String dateTimeFormat, String timeZone, Long dateTime) {
    if (dateTime == null) {
      return "";
    }
    String valDateTimeFormat = dateTimeFormat == null || "".equals(dateTimeFormat.trim()) ?
        TaxiDriverApplication.getDateTimeFormat() : dateTimeFormat;
    Date current = new Date(dateTime);
    SimpleDateFormat format = new SimpleDateFormat(valDateTimeFormat);
    if (timeZone != null && !"".equals(timeZone.trim())) {
      format.setTimeZone(TimeZone.getTimeZone(timeZone));
    }
    return format.format(current);
  }

  public static String formatDateTime(Long dateTime) {
    // If the zone or format lookup throws, the value is formatted again with the default pattern
    // and the device zone instead of failing.
    try {
      String driverTimeZone = DriverDataHelper.getDriverTimeZone();
      return formatDateTime(TaxiDriverApplication.getDateTimeFormat(), driverTimeZone, dateTime);
    } catch (Exception e) {
      return formatDateTime(null, null, dateTime);
    }
  }

  public static String formatTopBarDateTime(Long dateTime) {
    try {
      String driverTimeZone = DriverDataHelper.getDriverTimeZone();
      return formatDateTime(TaxiDriverApplication.getTopBarDateTimeFormat(), driverTimeZone, dateTime);
    } catch (Exception e) {
      return formatDateTime(null, null, dateTime);
    }
	}

	public static final String formatSignedAmount(Long amount) {
		return formatAmount(amount, null, true);
	}

	public static final String formatUnSignedAmount(Long amount) {
		return formatAmount(amount, null, false);
	}

	/**
	 * A null or blank currency is replaced by the app's currency string resource, so these
	 * overloads always append a currency.
	 */
	public static final String formatSignedAmount(Long amount, String currency) {
		String currencyVal = currency == null || "".equals(currency.trim()) ?
				TaxiDriverApplication.getInstance().getString(R.string.currency) :
				currency;
		return formatAmount(amount, currencyVal, true);
	}

	public static final String formatUnSignedAmount(Long amount, String currency) {
		String currencyVal = currency == null || "".equals(currency.trim()) ?
				TaxiDriverApplication.getInstance().getString(R.string.currency) :
				currency;
		return formatAmount(amount, currencyVal, false);
	}

  /**
   * Formats amount with currency
   *
   * @param amount
   * @param currency - if currency is empty amount is returned without currency
   * @param isSigned
   * @return - Formated amount with currency or without it depeding on currency
   */
	public static final String formatAmount(Long amount, String currency, boolean isSigned) {
		// Null is treated as zero, so the result is "0.00" and never empty.
		if (amount == null) {
			amount = new Long(0);
		}
		long iAmount = amount == null ? 0 : amount.longValue();
		String formattedAmount;
		if (isSigned) {
			// Zero uses the unsigned pattern so a signed zero shows "0.00" rather than "+0.00";
			// e.g. 1250 signed gives "+12.50" and -300 gives "-3.00".
			String signedCurencyTemplate = iAmount == 0 ? FORMAT_AMOUNT_UNSIGNED : FORMAT_AMOUNT_SIGNED;
			// Dividing by 100 turns hundredths into units. With no Locale given, the decimal
			// separator follows the device locale.
			formattedAmount = String.format(signedCurencyTemplate, iAmount / (float) CURENCY_MUL);
		} else {
			formattedAmount = String.format(FORMAT_AMOUNT_UNSIGNED, iAmount / (float) CURENCY_MUL);
		}
		return currency == null || "".equals(currency.trim()) ? formattedAmount : formattedAmount + " " + currency;
	}

	public static final String formatDistance(Double distance) {
		Double dis = distance == null ? new Double(0) : distance;
		// Locale.ROOT always gives a dot separator and one decimal, e.g. 3.456 gives "3.5".
		return String.format(Locale.ROOT, "%.1f", dis);
	}

	public static final String formatTimeSec(Double time_sec) {
		double sec = time_sec == null ? 0d : time_sec;
		sec = Math.abs(sec);
		// The input is made non-negative, multiplied by 60 and rounded to a whole count, then
		// split into two colon-separated parts, e.g. 1.5 gives 90 and "01:30".
		long totalSec = Math.round(sec * 60);
		long min = totalSec / 60;
		long secLeft = totalSec % 60;
		return String.format("%02d:%02d", min, secLeft);
	}

	public static final String formatTaxiMeterMeasurableItem(Double qnt, TaxiMeterMeasurableBean measur) {
		// Without a measurable bean the result is the "no data" resource text; otherwise it is the
		// bean's formatted quantity, " x ", and the unit price as an unsigned amount with no
		// currency.
		String s = OmgApplication.getInstance().getString(R.string.commonNoData);
		if (measur != null) {
			s = measur.getFormatedAmount(qnt) + " x " +
					formatUnSignedAmount(Long.valueOf(measur.getMeasurable().getPricePerUnit()));
		}
		return s;
	}

  public static final String formatTypedAmount(long amount) {
    // Zero or negative amounts show the dash placeholder instead of a number.
    return amount > 0 ? formatUnSignedAmount(amount) : SUM_TEMPLATE;
  }

  public static final String formatPaymentCode(String paymentCode) {
    // Null or blank codes are replaced by dash placeholders of fixed length, four for payment
    // codes and six for voucher codes.
    return paymentCode == null || "".equals(paymentCode.trim()) ? AUTH_CODE_TEMPLATE : paymentCode;
  }

  public static final String formatPaymentVoucherCode(String voucherCode) {
    return voucherCode == null || "".equals(voucherCode.trim()) ? VOUCHER_CODE_TEMPLATE : voucherCode;
  }
}
