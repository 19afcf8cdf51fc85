package com.priderex.intelligence_education.utils;

/**
 * Guard against repeated taps, as the common layer's.
 */
public class ButtonClickUtil extends com.priderex.common.Utils.ButtonClickUtil {
}
