/* Stand-in for the ijiami string-protection runtime (ijiami_1011): the code calls decode(byte[], String) for its
 * hidden strings. It decodes nothing: every call returns an empty string. */
package ijiami_1011.runtime.strings; public class StringDecoder { public static String decode(byte[] b, String k) { return ""; } }
