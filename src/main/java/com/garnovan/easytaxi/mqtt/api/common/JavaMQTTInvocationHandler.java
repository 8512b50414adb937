/*
 * Drives a Paho MqttAsyncClient for the base handler. connect sets shouldBeOnline and schedules a
 * timer task that connects, subscribes under the S2C path, publishes hello and marks CONNECTED.
 * Connection failures and lost connections reschedule after 2000 ms until shutdown clears
 * shouldBeOnline. Requests are published under the C2S path, incoming messages and delivery
 * notices go to the base class, and each state change is reported to the listener.
 */
package com.garnovan.easytaxi.mqtt.api.common;

import com.garnovan.easytaxi.mqtt.api.common.ApiBase.State;
import com.garnovan.easytaxi.mqtt.api.common.ApiBase.StateListener;
import com.garnovan.easytaxi.mqtt.model.common.MQTTBase;
import com.garnovan.easytaxi.mqtt.model.common.MQTTCredential;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class JavaMQTTInvocationHandler extends AbstractJavaMQTTInvocationHandler
{
	private StateListener stateListener;
	private MqttAsyncClient asyncMqtt;
	/**
	 * Set by connect and cleared by shutdown. Checked before scheduling and again inside each
	 * task.
	 */
	private boolean shouldBeOnline = false;
	/**
	 * volatile because getState may read it on a thread other than the timer thread that writes
	 * it.
	 */
	volatile private State state = State.DISCONNECTED;
	private Timer reconnectTimer;
	/**
	 * Never changed here, so every connect requests a clean session and subscribes again.
	 */
	private boolean cleanSessionOnConnect = true;
	private boolean doneonce;

	/**
	 * Adapts Paho callbacks. Exceptions from message handling are logged here instead of being
	 * thrown back to the client.
	 */
	private MqttCallback mqttCallback = new MqttCallback()
	{
		@Override
		public void messageArrived(String topicName, MqttMessage message)	throws Exception 
		{
			try
			{
				onMessageArrived(topicName, message, stateListener);
			}
			catch (Throwable e)
			{
				logg("x in messageArrived", e);
			}
		}
		
		@Override
		public void deliveryComplete(IMqttDeliveryToken dt) 
		{
			onDeliveryComplete(dt);
		}
		
		@Override
		public void connectionLost(Throwable e) 
		{
			onConnectionLost(e);
		}
	};

	/**
	 * Creates a client with a freshly generated id and in-memory persistence. A failure is logged
	 * and rethrown as a RuntimeException.
	 */
	public JavaMQTTInvocationHandler(MQTTCredential credential, String serverADDR) 
	{
		super(credential);
		try
		{
			MemoryPersistence memoryPersistence = new MemoryPersistence();
			asyncMqtt = new MqttAsyncClient(serverADDR, MqttAsyncClient.generateClientId(), memoryPersistence);
		}
		catch (Throwable e)
		{
			logg("  x in new AbstractJavaMQTTInvocationHandler", e);
			throw new RuntimeException("  x in new AbstractJavaMQTTInvocationHandler", e);
		}
	}

	@Override
	protected State getState() 
	{
		return state;
	}
	
	/**
	 * The listener runs synchronously on the thread that changes the state.
	 */
	private void setTargetState(State targetState)
	{
		State oldState = state;
		State newState = targetState;
		state = targetState;
		
		if (stateListener != null)
		{
			stateListener.onStateChange(oldState, newState);
		}
	}

	@Override
	protected Void setStateListener(StateListener stateListener) 
	{
		this.stateListener = stateListener;
		return null;
	}
	
	@Override
	protected IMqttDeliveryToken send(String path, MqttMessage message)
	{
		try
		{
			// Topic is the C2S path plus the request path, for example "/c2s/u1" + "/hello".
			return asyncMqtt.publish(credential.getC2sPath() + path, message);
		}
		catch (Throwable e)
		{
			logg("x in send", e);
			throw new RuntimeException("  x in send", e);
		}
	}	

	/**
	 * Marks DISCONNECTING and clears shouldBeOnline before cancelling the timer, so any task
	 * already running returns at its own check.
	 */
	@Override
	protected Object shutdown() 
	{
		try
		{
			setTargetState(State.DISCONNECTING);
			shouldBeOnline = false;

			if (reconnectTimer != null)
			{
				reconnectTimer.cancel();
				reconnectTimer = null;
			}
			
			// QoS 2 goodbye, waiting at most 1000 ms. A failed or unfinished goodbye is only logged,
			// so the disconnect below still runs. Other failures are logged and the state still ends
			// as DISCONNECTED.
			try
			{
				IMqttDeliveryToken token = send("/goodbye", Codec.pack(new MQTTBase(), 2) );
				token.waitForCompletion(1000);
			}
			catch (Throwable e)
			{
				logg("x in goodbye", e);
			}

			// disconnect is skipped when the client is not connected.
			if (asyncMqtt.isConnected())
			{
				asyncMqtt.disconnect();
			}
		}
		catch (MqttException e)
		{
			logg("MqttException in shutdown", e);
		}
		catch (Throwable e)
		{
			logg("Throwable in shutdown", e);
		}

		// Reached on every path, so the state ends as DISCONNECTED even after an error.
		setTargetState(State.DISCONNECTED);
		return null;
	}
	
	@Override
	protected Object connect()
	{
		// Returns at once; the connection is made on the timer thread.
		shouldBeOnline = true;
		reconnect(true, "from connect");
		return null;
	}
	
	/**
	 * One timer thread serves all attempts. connect retries after 1 ms, and failures retry after
	 * 2000 ms. Once shutdown has cleared shouldBeOnline, nothing is scheduled.
	 */
	private void reconnect(final boolean reconnectImediatelly, final String reason)
	{
		if (!shouldBeOnline)
		{
			return;
		}
		if (reconnectTimer == null)
		{
			// Non-daemon timer thread, which keeps the JVM alive until the timer is cancelled.
			reconnectTimer = new Timer("MQTT Reconnect Timer", false);
		}
		
		reconnectTimer.schedule(new TimerTask()
		{
			@Override
			public void run() 
			{
				try
				{
					// shutdown may have run between scheduling and execution.
					if (!shouldBeOnline)
					{
						return;
					}
					setTargetState(State.CONNECTING);
					MqttConnectOptions options = new MqttConnectOptions();

					options.setCleanSession(cleanSessionOnConnect);
					// Keep-alive of 11 seconds.
					options.setKeepAliveInterval(11);
					options.setUserName(credential.getUserName());
					options.setPassword(credential.getPassword().toCharArray());
					// The broker publishes an empty MQTTBase as JSON to "<c2s>/lwt" at QoS 2, not
					// retained, if the client drops without a clean disconnect.
					options.setWill(credential.getC2sPath() + "/lwt", Codec.messagePayloadFromObject(new MQTTBase()), 2, false);

					// The callback is set before connect so that messages arriving right after the
					// subscription are routed.
					asyncMqtt.setCallback(mqttCallback);
					IMqttToken token = asyncMqtt.connect(options);
					// Blocks the timer thread. A failed connect throws MqttException and is
					// handled by the catch blocks below.
					token.waitForCompletion();
					
					setTargetState(State.SUBSCRIBING);

					doneonce = true;
					
					// Wildcard subscription at QoS 2 to everything under the S2C path;
					// getIncommingPath strips this prefix again.
					IMqttToken subToken = asyncMqtt.subscribe(new String[] { credential.getS2cPath() + "/#" }, new int[] { 2 });
					subToken.waitForCompletion();
					
					send("/hello", Codec.pack(new MQTTBase(), 2) );
					
					// Cancelling from inside the task lets the current run finish. The next
					// reconnect creates a fresh timer.
					reconnectTimer.cancel();
					reconnectTimer = null;

					setTargetState(State.CONNECTED);
				}
				catch (MqttException e)
				{
					logg("MqttException in reconnect", e);
					// Rejected credentials stop all retries through shutdown. Any other
					// MqttException retries after 2000 ms.
					if (e.getReasonCode() == MqttException.REASON_CODE_NOT_AUTHORIZED)
					{
						logg("Not autorised");
						if (stateListener != null)
						{
							stateListener.onUnautorised();
						}
						shutdown();
					}
					else
					{
						reconnect(false, "from MqttException");
					}
				}
				catch (Throwable e)
				{
					logg("Throwable in reconnect", e);
					reconnect(false, "from Throwable");
				}
			}
		}, reconnectImediatelly ? 1 : 2000);
	}
	
	
	/**
	 * Retries after 2000 ms unless shut down. The scheduled task checks shouldBeOnline again before
	 * it connects.
	 */
	protected void onConnectionLost(Throwable cause) 
	{
		logg("connectionLost", cause);
		setTargetState(State.DISCONNECTED);
		reconnect(false, "from connectionLost");
	}	

	//==============================================================================================================================================================
	// helpers
	//==============================================================================================================================================================

	protected void logg(String msg)
	{
		logg(msg, null);
	}
	
	protected void logg(String msg, Throwable e)
	{
		// The message goes to standard output and any stack trace goes to standard error.
		System.out.println("[mqtt] " + msg);
		if (e != null)
		{
			e.printStackTrace();
		}
	}
}
