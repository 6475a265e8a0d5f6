/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.pridavel.dth;

public class DataBindingTriggerClass {
}
