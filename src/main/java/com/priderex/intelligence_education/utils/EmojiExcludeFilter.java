package com.priderex.intelligence_education.utils;

/**
 * Input filter that drops emoji, as the common layer's does.
 */
public class EmojiExcludeFilter extends com.priderex.common.Utils.EmojiExcludeFilter {
}
