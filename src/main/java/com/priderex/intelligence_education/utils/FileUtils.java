package com.priderex.intelligence_education.utils;

/**
 * The screens' file helpers: those of the common layer (delete, type, path of a picked Uri, asset
 * JSON).
 */
public class FileUtils extends com.priderex.common.Utils.FileUtils {
}
