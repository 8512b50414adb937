/*
 * Prices a trip as a weighted sum of measured amounts, then applies the tariff factor, minimum,
 * surcharge and discount, rounding to a long. It can also compute a CRC32 of its own class bytes.
 * That class is found by reflection over the context loader's loaded classes, the result is cached
 * statically, and main prints it.
 */
package com.garnovan.easytaxi.geo.taximeter.impl;

import com.garnovan.easytaxi.geo.taximeter.api.IPriceFormula;
import com.garnovan.easytaxi.geo.taximeter.api.MeasurableContext;
import com.garnovan.easytaxi.services.mappmodel.TariffMeasurableBean;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Vector;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class LinearPriceFormula implements IPriceFormula {
	
	private static String classFingerprint;

	/**
	 * Reads to end of stream in 1024-byte chunks and returns the checksum as a decimal string; the
	 * caller closes the stream.
	 */
	private static String getFingerPrint(final InputStream in) throws IOException {
		Checksum checksum = new CRC32();

		// Transfer bytes from the input file to the checksum object
		int numRead;
		byte[] buffer = new byte[1024];
		do {
			numRead = in.read(buffer);
			if (numRead == -1) {
				return "" + checksum.getValue();
			}
			checksum.update(buffer, 0, numRead);
		} while (true);
	}

	public static void main(String[] args) throws NoSuchFieldException, SecurityException, IllegalArgumentException,
			IllegalAccessException, IOException {
		LinearPriceFormula lpf = new LinearPriceFormula();
		System.out.println(lpf.getFingerPrint());
	}
	
	@Override
	public long calculatePrice(TariffOrderBean tariff, MeasurableContext mCtx) {
		// step 1: compute, using the mCtx to compute the wanted price
		double price = 0.0f;
		// Measurables absent from the context contribute 0.
		for (TariffMeasurableBean measure : tariff.getMeasurables()) {
			price += mCtx.getAmount(measure.getName()) * measure.getPricePerUnit();
		}

		// step 2: apply the total FAC, but charge at least the minimum price
		price = Math.max(price * tariff.getTotalFAC(), tariff.getMinPrice());
		
		// step 3: add the additional amount (if defined)
		price += tariff.getAdditionalAmount();
		// step 4: apply the discount factor for the rounded price
		price *= tariff.getPriceDiscount(Math.round(price));
		// Example: amounts 5 and 10 at prices 2.0 and 0.5 give 15. FAC 1.2 gives 18, minimum 20
		// gives 20, and adding 3 gives 23. A discount of 0.9 then yields 20.7, which rounds to 21.
		return Math.round(price);
	}

	public String getFingerPrint() throws NoSuchFieldException, SecurityException, IllegalArgumentException,
			IllegalAccessException, IOException {
		// Later calls reuse the cached value; if the class is never found, null is returned and
		// the search repeats on the next call.
		if (classFingerprint != null) {
			return classFingerprint;
		}
		Field classesField = ClassLoader.class.getDeclaredField("classes");
		classesField.setAccessible(true);
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (Class mainClass : (Vector<Class>) classesField.get(loader)) {
			if (mainClass.equals(getClass())) {
				// The resource name is the class name with dots replaced by slashes plus ".class";
				// try-with-resources closes the stream.
				try (InputStream classStream = loader.getResourceAsStream(mainClass.getName().replace(".", "/")
						+ ".class")) {
					classFingerprint = getFingerPrint(classStream);
				}
			}
		}
		return classFingerprint;
	}
}
