/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvevio.im;

public class DataBindingTriggerClass { }
