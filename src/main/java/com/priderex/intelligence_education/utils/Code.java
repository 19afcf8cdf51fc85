package com.priderex.intelligence_education.utils;

/**
 * The picture captcha of the verify-code dialog: the common layer's one shared code.
 */
public class Code extends com.priderex.common.Utils.Code {
}
