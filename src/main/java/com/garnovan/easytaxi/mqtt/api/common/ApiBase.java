/*
 * Declares the lifecycle methods, annotations and callback types that API interfaces are built
 * from. MQTTCall marks a method that publishes a request, MQTTCallBack marks one that only listens
 * on a path, and ErrorCode binds a callback method to a reply error code.
 */
package com.garnovan.easytaxi.mqtt.api.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ApiBase 
{
	public void connect();
	public void shutdown();

	/**
	 * The path is the request topic suffix and the response path. qos is used for the published
	 * message.
	 */
	@Target(ElementType.METHOD)
	@Retention(RetentionPolicy.RUNTIME)
	public @interface MQTTCall
	{
		public String path();
		public int qos();
	}

	@Target(ElementType.METHOD)
	@Retention(RetentionPolicy.RUNTIME)
	public @interface MQTTCallBack
	{
		public String path();
		public int qos();
	}

	/**
	 * Compared with the reply's error code. The annotated method is invoked with no arguments.
	 */
	@Target(ElementType.METHOD)
	@Retention(RetentionPolicy.RUNTIME)
	public static @interface ErrorCode
	{
		public long value();
	}

	public static interface CallBack<T>
	{
		public void onResult(T t);
	}

	/**
	 * onCallPerformed fires when the request publish is delivered. onUnknownError fires when no
	 * ErrorCode method matches.
	 */
	public static interface RequestResponseCallback<T> extends CallBack<T>
	{
		public void onCallPerformed();
		public void onUnknownError(int code);
	}
	
	public static interface NullCallback extends CallBack<Void> { public static final NullCallback instance = null; public void onResult(Void t); } 

	/**
	 * A connect passes through CONNECTING and SUBSCRIBING to CONNECTED. shutdown goes through
	 * DISCONNECTING to DISCONNECTED.
	 */
	public enum State
	{
		DISCONNECTED,
		CONNECTING,
		DISCONNECTING,
		CONNECTED,
		SUBSCRIBING,
	}
	
	/**
	 * onOrphanMessage gets messages with no registered path or callback. onUnautorised fires when
	 * the broker refuses the credentials.
	 */
	public static interface StateListener
	{
		public void onStateChange(State oldState, State newState);
		public void onOrphanMessage(String topic, String message);
		
		public void onUnautorised();
	}

	public State getState();
	
	public void setStateListener(StateListener stateListener);
}
