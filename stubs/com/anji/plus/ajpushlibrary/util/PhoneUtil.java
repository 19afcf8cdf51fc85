/* Stand-in for the AJ push library (com.anji.plus.ajpushlibrary, not on Maven Central): the release ID: a UUID derived
 * from the package name and version name, the same for every install of one release. */
package com.anji.plus.ajpushlibrary.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PhoneUtil {
    public static String getReleaseUUID(String packageName, String versionName) {
        return UUID.nameUUIDFromBytes((packageName + ":" + versionName).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
