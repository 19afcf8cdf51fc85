package com.priderex.intelligence_education.utils;

/**
 * Timing of the OAID lookup (MSA SDK): System.nanoTime() values taken when the lookup starts and
 * when the ids arrive; MainActivity logs their difference.
 */
public class DemoHelper {
    public static long startTimeMillis;
    public static long endTimeMillis;
}
