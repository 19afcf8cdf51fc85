/* Stand-in for the ijiami string-protection runtime (ijiami_1011): the code calls s.d(byte[], String) for its hidden
 * strings. It decodes nothing: every call returns an empty string. */
package ijiami_1011.s.s; public class s { public static String d(byte[] b, String k) { return ""; } }
