package ijiami_1011.s.s; public class s { public static String d(byte[] b, String k) { return ""; } }
