/*
 * Turns calls on a proxy of an API interface into MQTT publishes, and routes incoming messages
 * back to the callbacks registered for them. invoke handles connect, shutdown, getState and
 * setStateListener itself and passes every other method to performCall. performCall reads the
 * method's MQTTCall or MQTTCallBack annotation, stores a CallData under a key built from message
 * id and path, and publishes through the subclass's send. onMessageArrived finds that record again
 * from the topic path and the reply's message id, decodes the JSON with Gson and calls onResult or
 * a matching error-code method. onDeliveryComplete reports finished publishes through
 * onCallPerformed.
 */
package com.garnovan.easytaxi.mqtt.api.common;

import com.google.gson.Gson;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.CallBack;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.MQTTCall;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.MQTTCallBack;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.RequestResponseCallback;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.State;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.StateListener;
import com.garnovan.easytaxi.mqtt.model.common.MQTTBase;
import com.garnovan.easytaxi.mqtt.model.common.MQTTCredential;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Hashtable;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public abstract class AbstractJavaMQTTInvocationHandler implements InvocationHandler
{
	/**
	 * Keyed by "<msgID>|<path>", for example "42|/ride", or by "|<path>" for registrations without
	 * a request. Entries with an id are removed after their first handled reply; "|" entries stay.
	 */
	public Hashtable<String, CallData> callbacks = new Hashtable<String, CallData>();
	/**
	 * Response path to the type used for the first decode of a reply. There is one entry per path,
	 * so a later registration on the same path replaces the type.
	 */
	public Hashtable<String, Type> callbackTypes = new Hashtable<String, Type>();
	/**
	 * Publish token to its callbacks key, held until onDeliveryComplete removes it.
	 */
	public Hashtable<IMqttDeliveryToken, String> tempDeliveryTokens = new Hashtable<IMqttDeliveryToken, String>();
	protected MQTTCredential credential;
	
	public AbstractJavaMQTTInvocationHandler(MQTTCredential credential)
	{
		this.credential = credential;
	}
	
	/**
	 * One registered call. performCall sets responsePath and requestPath from the same annotation
	 * path. processErrorCodes is true for MQTTCall registrations, whose callback must be a
	 * RequestResponseCallback.
	 */
	private class CallData
	{
		Type 				callBackParamType;
		String 				responsePath;
		String 				requestPath;
		CallBack			callBack;
		boolean				processErrorCodes = false;
	}

	/**
	 * Checks the callback's interface against processErrorCodes and stores the result type. For an
	 * anonymous CommonErrorsCallback<String>, detectParameterizedType finds
	 * CommonErrorsCallback<String>, so callBackParamType becomes String.
	 */
	private void fillCallBackData(CallData cd, String requestPath,	Object callbackObject, boolean processErrorCodes)
	{
		if (requestPath == null)
		{
			throw new RuntimeException("The parameter should be anotated with @Path");
		}
		if (processErrorCodes)
		{
			if (!(callbackObject instanceof RequestResponseCallback<?>))
			{
				throw new RuntimeException("the callback type not matching");
			}
		}
		else
		{
			if (!(callbackObject instanceof CallBack<?>))
			{
				throw new RuntimeException("the callback type not matching");
			}
		}

		ParameterizedType ptype = detectParameterizedType(callbackObject);
		if (ptype == null)
		{
			throw new RuntimeException("parameterizedType == null for " + callbackObject);
		}
		
		cd.callBackParamType = ptype.getActualTypeArguments()[0];
		cd.responsePath = requestPath;
		cd.callBack = (CallBack) callbackObject;
	}
	
	/**
	 * MQTTCall methods take a request plus an optional callback: with a callback the call is
	 * registered and published, without one it is only published. MQTTCallBack methods take one
	 * callback and are registered without a publish, so msgID stays null and the key starts with
	 * "|".
	 */
	private void performCall(Method m, Object args[]) throws UnsupportedEncodingException	
	{
		MqttMessage message = null;

		Long msgID = null;
		boolean expectResponse = true;
		CallData cd = new CallData();

		if (m.getAnnotation(MQTTCall.class) != null)
		{
			if (args.length == 1 || args.length == 2)
			{
				String requestPath = m.getAnnotation(MQTTCall.class).path();
				if (requestPath == null)
				{
					throw new RuntimeException("Missing path value");
				}
	
				if (args.length == 2)
				{
					expectResponse=true;
					fillCallBackData(cd, requestPath, args[1], true);
				}
				else
				{
					expectResponse=false;
				}
				cd.requestPath = requestPath;
				cd.processErrorCodes = true;
	
				// args[0] must be an MQTTBase. Its message id goes into the key, so only a reply
				// that carries the same id finds this callback.
				MQTTBase request = (MQTTBase)args[0];
	
				msgID = request.getMsgID();
	
				message = Codec.pack(request, m.getAnnotation(MQTTCall.class).qos());
			}
			else
			{
				throw new RuntimeException("unexpected number of parameters");
			}
		}
		else if (m.getAnnotation(MQTTCallBack.class) != null)
		{
			if (args.length == 1)
			{
				expectResponse=true;
				fillCallBackData(cd, m.getAnnotation(MQTTCallBack.class).path(), args[0], false);
			}
			else
			{
				throw new RuntimeException("unexpected number of parameters");
			}
		}
		else
		{
			throw new RuntimeException("Missing mqtt anotation");
		}

		if (expectResponse)
		{
			// A null msgID becomes an empty prefix. For example, id 42 and path "/ride" give
			// "42|/ride", and a callback-only registration gives "|/ride".
			String key = (msgID == null ? "" : msgID.toString()) + "|" + cd.responsePath;
			callbacks.put(key, cd);
			callbackTypes.put(cd.responsePath, cd.callBackParamType);
			
			if (message != null)	// null message means only a callback is registered, nothing is published
			{
				// The callbacks entry is stored before send runs, so it is already in place when a
				// fast reply or delivery notice arrives.
				IMqttDeliveryToken dt = send(cd.requestPath, message);
				tempDeliveryTokens.put(dt, key);
				// Delivery may have completed before the token was stored; the removal in
				// onDeliveryComplete ensures it is reported only once. A failed publish is complete
				// too, but was not delivered.
				if (dt.isComplete() && dt.getException() == null)
				{
					onDeliveryComplete(dt);
				}
			}
		}
		else
		{
			// Fire-and-forget: nothing is recorded and the token is dropped.
			send(cd.requestPath, message);
		}
	}

	/**
	 * A dynamic proxy passes null rather than an empty array for methods without parameters, so
	 * both cases count as no arguments.
	 */
	private static boolean hasNoArgs(Object[] args) { return args == null || args.length == 0; }
	private static boolean hasArgsExact(Object[] args, int num) { return args != null && args.length == num; }

	/**
	 * Lifecycle methods are matched by name and argument count. Any other method goes to
	 * performCall and the proxy returns null for it.
	 */
	public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
	{
		if ("connect".equals(m.getName()) && hasNoArgs(args))
		{
			return connect();
		}
		else if ("shutdown".equals(m.getName()) && hasNoArgs(args))
		{
			return shutdown();
		}
		else if ("getState".equals(m.getName()) && hasNoArgs(args))
		{
			return getState();
		}
		else if ("setStateListener".equals(m.getName()) && hasArgsExact(args, 1))
		{
			return setStateListener((StateListener)args[0]);
		}
		else
		{
			performCall(m, args);
			return null;
		}
	}
	
	/**
	 * Strips the client's server-to-client path prefix from the topic name.
	 */
	private String getIncommingPath(String topicName)
	{
		// Assumes the topic begins with the S2C path. For example, prefix "/s2c/u1" and topic
		// "/s2c/u1/ride" give "/ride".
		return topicName.substring(credential.getS2cPath().length());
	}

	protected void onMessageArrived(String topicName, MqttMessage message, StateListener stateListener) throws Exception
	{
		// Resolves the callback in two stages: a registration without an id under "|path" first,
		// then "<msgID>|path" using the id decoded from the reply.
		String path = getIncommingPath(topicName);

		Type t = callbackTypes.get(path);
		
		String msg = Codec.messagePayloadToString(message.getPayload());
		
		if (t == null)
		{
			if (stateListener != null)
			{
				stateListener.onOrphanMessage(topicName, msg);
			}
			return;
		}
		
		String key = "|" + path;
		CallData cd = callbacks.get(key);

		Gson gson = new Gson();

		// First decode, with the path's registered type, to read the message id and error code.
		Object o = gson.fromJson(msg, t);
		
		// A payload that does not decode to an MQTTBase is passed straight to a callback-only
		// registration, if there is one.
		if (!(o instanceof MQTTBase))	// check its one of ours
		{
			if (cd != null)
			{
				cd.callBack.onResult(gson.fromJson(msg, cd.callBackParamType));
				return;
			}
		}
		
		MQTTBase base = (MQTTBase) o;

		// No callback-only entry exists, so the lookup switches to the request-specific key, for
		// example "42|/ride".
		if (cd == null)
		{
			key = base.getMsgID() + key;
			cd = callbacks.get(key);
		}

		if (cd == null)
		{
			if (stateListener != null)
			{
				stateListener.onOrphanMessage(topicName, msg);
			}
			return;
		}

		// Success: the JSON is decoded again into the callback's own result type.
		if (base.getErrorCode() == null)
		{
			cd.callBack.onResult(gson.fromJson(msg, cd.callBackParamType));
		}
		else
		{
			// Error replies reach only MQTTCall registrations; other callbacks receive nothing for
			// them.
			if (cd.processErrorCodes)
			{
				boolean firedOnErrorCodeSpecific = false;
				// Scans the public methods of the callback's first interface, including inherited
				// ones such as CommonErrorsCallback.onInternalServerError. Every method whose
				// ErrorCode matches is invoked with no arguments.
				Method[] methods = cd.callBack.getClass().getInterfaces()[0].getMethods();
				for (Method method : methods)
				{
					com.garnovan.easytaxi.mqtt.api.common.ApiBase.ErrorCode ec = method.getAnnotation(ApiBase.ErrorCode.class);
					if (ec != null)
					{
						if (ec.value() == base.getErrorCode())
						{
							try
							{
								method.invoke(cd.callBack);
							}
							catch (Exception e)
							{
								logg("Exception in invoke", e);
							}
							firedOnErrorCodeSpecific = true;
						}
					}
				}
				// No annotated method matched the code, so it falls back to onUnknownError.
				if (!firedOnErrorCodeSpecific)
				{
					((RequestResponseCallback) cd.callBack).onUnknownError(base.getErrorCode());
				}
			}
		}

		// Request-specific entries are one-shot; callback-only entries keep receiving messages.
		if (!key.startsWith("|"))
		{
			callbacks.remove(key);
		}
	}

	protected void onDeliveryComplete(IMqttDeliveryToken token)
	{
		// Removing the token first means onCallPerformed fires at most once per token, whether
		// this is reached from the client callback or from performCall.
		String key = tempDeliveryTokens.remove(token);
		if (key == null) return;
		
		CallData cd = callbacks.get(key);
		
		if (cd == null) return;
		
		((RequestResponseCallback) cd.callBack).onCallPerformed();
	}

	/**
	 * Looks for a ParameterizedType describing the callback's result type:
	 * case 1: the generic interfaces of the callback's own class,
	 * case 2: the generic interfaces of the interfaces that class implements directly.
	 */
	private ParameterizedType detectParameterizedType(Object o)
	{
		ParameterizedType ret = detectParameterizedTypeFromGenericInterfaces(o.getClass());	//case 1 from above
		
		if (ret != null) return ret;
		
		Class<?> oInterfaces[] = o.getClass().getInterfaces();
		for (int i=0; i<oInterfaces.length; ++i)												//case 2 from above
		{
			ret = detectParameterizedTypeFromGenericInterfaces(oInterfaces[i]);
			if (ret != null) return ret;
		}
		
		return null;
	}

	/**
	 * Returns the first parameterized generic interface the class declares directly, or null if
	 * there is none.
	 */
	private ParameterizedType detectParameterizedTypeFromGenericInterfaces(Class<?> clazz) {
		Type types[] = clazz.getGenericInterfaces();
		
		for (int i=0; i < types.length; ++i)
		{
			if (types[i] instanceof ParameterizedType)
			{
				return (ParameterizedType)types[i];
			}
		}
		return null;
	}
	
	

	
	//==============================================================================================================================================================
	// helpers
	//==============================================================================================================================================================

	protected abstract State getState();

	/**
	 * Returns Void so that invoke can return the result directly.
	 */
	protected abstract Void setStateListener(StateListener stateListener);

	/**
	 * The returned token is what tempDeliveryTokens tracks.
	 */
	protected abstract IMqttDeliveryToken send(String path, MqttMessage message);

	protected abstract Object shutdown();

	protected abstract Object connect();

	protected abstract void logg(String string);
	protected abstract void logg(String string, Throwable e);
}
