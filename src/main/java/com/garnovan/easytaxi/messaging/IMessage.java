/*
 * Defines integer code constants for message kinds and for who takes part in a message exchange.
 */
package com.garnovan.easytaxi.messaging;

public interface IMessage {
	
	interface MessageType {
		public final static int STRUCTURED = 1;
		public final static int FREE_TEXT = 2;
		public final static int AUDIO = 3;
	}
	interface MessageParticipant {
		public final static int CUSTOMER = 1;
		public final static int TAXI_DRIVER = 2;
		public final static int CALL_CENTER = 3;
	}

}
