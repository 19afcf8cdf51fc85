/*
 * Subclass of X5WebViewActivity that adds nothing and inherits all of its behavior.
 */
package com.priderex.intelligence_education.ui.activity;

public class X5WebViewChildActivity extends X5WebViewActivity {

}
