/*
 * Declares an entry point whose main method does nothing when run.
 */
package com.garnovan.easytaxi.geo.taximeter;

public class TaximeterTest {
	public static void main(String args[]) throws Exception {
	}
}
