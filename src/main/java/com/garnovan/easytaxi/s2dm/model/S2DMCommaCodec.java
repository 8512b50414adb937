/*
 * Turns an object into one comma-separated line. Null becomes an empty string, and boxed
 * primitives and strings become their toString. For a class marked S2DMCommaSupport, the annotated
 * public fields are written in position order; any other class goes through a custom codec from a
 * shared static registry, and a class with neither throws S2DMCommaSupportException.
 */
package com.garnovan.easytaxi.s2dm.model;

import com.google.gson.Gson;
import com.garnovan.easytaxi.s2dm.Message;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.tools.EncryptDecryptUtil;
import com.garnovan.easytaxi.tools.GzipUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public class S2DMCommaCodec implements Message.S2DMLineCodec {

	/**
	 * This registry is keyed by exact runtime class, shared by every codec instance and filled
	 * once in the static block.
	 */
	private static final ConcurrentHashMap<Class<?>, CustomCodec<?>> customCodecs = new ConcurrentHashMap<Class<?>, CustomCodec<?>>();

	private static final HashSet<Class<?>> primitives = new HashSet<Class<?>>(
			Arrays.asList(Boolean.class, Character.class, Byte.class,
					Short.class, Integer.class, Long.class, Float.class,
					Double.class, String.class));

	static {

		customCodecs.put(DriverOrderBean.class,
				new CustomCodec<DriverOrderBean>() {

					@Override
					public String write(Object obj) {

						DriverOrderBean dob = (DriverOrderBean) obj;

						// A DriverOrderBean becomes Gson JSON, which goes through
						// GzipUtil.compress and then EncryptDecryptUtil.encodeBase64. A comma and
						// the getCrc32Code of that encoded text follow, so the checksum covers the
						// encoded form, not the JSON.
						String dobJson = EncryptDecryptUtil
								.encodeBase64(GzipUtil.compress(new Gson()
										.toJson(dob)));

						StringBuilder sb = new StringBuilder(String.valueOf(dobJson));
						sb.append(",").append(
								EncryptDecryptUtil.getCrc32Code(dobJson));
						return sb.toString();
					}
				});
	}

	@Override
	public String write(Object obj) {

		if (obj == null) {
			return "";
		}

		Class<?> clazz = obj.getClass();

		if (clazz == void.class) {
			return "";
		}

		// A string containing commas passes through unchanged.
		if (primitives.contains(clazz)) {
			return obj.toString();
		}

		if (clazz.getAnnotation(S2DMCommaSupport.class) == null) {
			@SuppressWarnings("unchecked")
			CustomCodec<Object> customCodec = (CustomCodec<Object>) customCodecs
					.get(clazz);
			if (customCodec == null) {
				throw new S2DMCommaSupportException("Class "
						+ clazz.getSimpleName()
						+ " is not custom or is not anotated");
			} else {
				return customCodec.write(obj);
			}
		}

		Field[] fields = clazz.getFields();

		int fLen = fields.length;

		// The slots are sized by the count of all public fields, annotated or not, so each
		// position must be below that count. Unused positions become empty columns.
		String[] values = new String[fLen];

		for (int i = 0; i < fLen; i++) {

			Field fld = fields[i];

			S2DMCommaPos ann = fld.getAnnotation(S2DMCommaPos.class);

			if (ann != null) {

				try {
					// A null field value or an out-of-range position throws here and is rethrown
					// as S2DMCommaSupportException. If two fields share a position, the one read
					// last wins.
					values[ann.value()] = fld.get(obj).toString();
				} catch (Exception e) {
					e.printStackTrace();
					throw new S2DMCommaSupportException(e.getMessage());
				}

			}

		}

		StringBuffer stringBuffer = new StringBuffer();

		for (int i = 0; i < fLen; i++) {
			String value = values[i];
			stringBuffer.append(',').append(value == null ? "" : value);
		}

		// The buffer is empty only when the class has no public fields. Otherwise the leading
		// comma is dropped: slots a, null, c give ",a,,c" and then "a,,c".
		if (stringBuffer.length() == 0) {
			return "";
		} else {
			return stringBuffer.deleteCharAt(0).toString();
		}

	}

}
