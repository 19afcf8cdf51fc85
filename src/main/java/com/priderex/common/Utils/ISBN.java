package com.priderex.common.Utils;

/**
 * ISBN check: 10 or 13 digits (hyphens and spaces ignored) whose check digit is right.
 */
public class ISBN {

    public static boolean checkISBN(String isbn) {
        if (isbn == null) {
            return false;
        }
        String s = isbn.replace("-", "").replace(" ", "").toUpperCase();
        if (s.length() == 13) {
            int sum = 0;
            for (int i = 0; i < 13; i++) {
                char c = s.charAt(i);
                if (c < '0' || c > '9') {
                    return false;
                }
                sum += (c - '0') * (i % 2 == 0 ? 1 : 3);
            }
            return sum % 10 == 0;
        }
        if (s.length() == 10) {
            int sum = 0;
            for (int i = 0; i < 10; i++) {
                char c = s.charAt(i);
                int v;
                if (c >= '0' && c <= '9') {
                    v = c - '0';
                } else if (c == 'X' && i == 9) {
                    v = 10;
                } else {
                    return false;
                }
                sum += v * (10 - i);
            }
            return sum % 11 == 0;
        }
        return false;
    }
}
