/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.priderex.intelligence_education.utils;

public class InitSDKUtil {

}
