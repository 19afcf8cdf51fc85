package com.priderex.intelligence_education.utils;

/**
 * The screens' screen-size helpers: those of the common layer.
 */
public class ScreenHelper extends com.priderex.common.Utils.ScreenHelper {
}
