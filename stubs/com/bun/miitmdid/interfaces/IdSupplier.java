/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not on Maven Central): the device IDs. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
