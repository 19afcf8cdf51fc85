/*
 * Single-method callback interface that receives a string tag through onJsFunctionCalled.
 */
package com.priderex.intelligence_education.utils;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
