package ijiami_1011.runtime.strings; public class StringDecoder { public static String decode(byte[] b, String k) { return ""; } }
