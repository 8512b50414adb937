/*
 * Declares an empty public class with no fields or methods.
 */
package com.garnovan.easytaxi.android.driver;

public class DataBindingTriggerClass {
}
