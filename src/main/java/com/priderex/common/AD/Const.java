/*
 * Holds a single shared log tag constant.
 */
package com.priderex.common.AD;

public class Const {

    public static final String TAG = "TMe_Demo";

}
