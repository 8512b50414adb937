/*
 * Describes one JSON request (communicator, relative URL, HTTP method, optional payload) and runs
 * it through perform. perform serialises the payload with Gson, sends it through the communicator
 * call for that method, and reads the whole response into one string. It then converts that string
 * into the requested class with a Gson instance that reads one fixed date pattern.
 */
package com.soltadex.core.lib.api_impl.net.old;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.soltadex.core.lib.api.net.ICommunicator;
import com.soltadex.core.lib.api.net.RequestMethod;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiNetworkException;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiServiceRequestFailed;
import com.soltadex.core.lib.statemachine.exceptions.EasyTaxiUnautorizedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ServerRequest<TRequest> {
	String url = null;
	RequestMethod method = null;
	TRequest dataToSend = null;

	ICommunicator communicator = null;

	public ServerRequest(ICommunicator communicator, String url, RequestMethod method, TRequest dataToSend){
		this.communicator = communicator;
		this.url = url;
		this.method = method;
		this.dataToSend = dataToSend;
	}

	public <TResult> TResult perform(Class<TResult> resultClass) throws EasyTaxiServiceRequestFailed,
			EasyTaxiNetworkException, EasyTaxiUnautorizedException {

		String data = null;
		if (this.dataToSend != null) {
			data = new Gson().toJson(this.dataToSend);
		}
		Reader reader = null;
		// GET and DELETE drop the serialised payload. A method outside these four cases leaves
		// reader null, so perform returns null.
		switch (method) {
			case GET :
				reader = communicator.doGet(url);
				break;
			case POST :
				reader = communicator.doPost(url, data);
				break;
			case PUT :
				reader =communicator.doPut(url, data);
				break;
			case DELETE :
				reader =communicator.doDelete(url);
				break;
		}

		if (reader == null)
			return null;
		BufferedReader bufferedReader = new BufferedReader(reader);
		StringBuffer sbResult = new StringBuffer();
		String line = null;
		try {
			// Line breaks are dropped as lines are joined, which does not change JSON between
			// tokens. A read error stops the loop, and the text gathered so far is still parsed.
			while ((line = bufferedReader.readLine()) != null) {
				sbResult.append(line);
			}
		} catch (IOException e) {
			// Ignore this.
		} finally {
			try {
				bufferedReader.close();
			} catch (IOException e) {
				// Ignore this.
			}
		}
		// The body is read and closed before this check, so a null resultClass consumes the
		// response and returns null.
		if (resultClass == null)
			return null;
		String result = sbResult.toString();

		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
			@Override
			public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
					throws JsonParseException {
				// Dates must match yyyy-MM-dd'T'HH:mm:ss and are read in the default time zone.
				// Any other text raises a JsonParseException.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				String date = json.getAsJsonPrimitive().getAsString();
				try {
					return format.parse(date);
				} catch (ParseException pe) {
					throw new JsonParseException("unable to parse date: " + date);
				}
			}
		});

		// Gson returns null for an empty response body.
		return builder.create().fromJson(result, resultClass);
	}

}
