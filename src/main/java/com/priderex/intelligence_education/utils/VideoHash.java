/*
 * Computes a file's SHA-1 digest by streaming it in 1 KB chunks and returns it as 40 lowercase hex
 * characters. Any error, such as a missing file, is printed and the result is an empty string.
 */
package com.priderex.intelligence_education.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class VideoHash {
    public String getVideoHash(String videoPath) {
        try (InputStream inputStream = new FileInputStream(videoPath)) {
            byte[] buffer = new byte[1024];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            while (true) {
                int len = inputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                digest.update(buffer, 0, len);
            }
            inputStream.close();
            return bytesToHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String bytesToHex(byte[] data) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte datum : data) {
            // A negative byte such as -1 is formatted as its unsigned value "ff", so every byte
            // yields exactly two characters.
            stringBuilder.append(String.format("%02x", datum));
        }
        return stringBuilder.toString();
    }
}
