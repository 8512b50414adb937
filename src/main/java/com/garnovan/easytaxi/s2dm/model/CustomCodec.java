/*
 * A per-class encoder that S2DMCommaCodec looks up for types that lack the comma annotation.
 */
package com.garnovan.easytaxi.s2dm.model;

interface CustomCodec<T extends Object> {
	String write(Object obj);
}
