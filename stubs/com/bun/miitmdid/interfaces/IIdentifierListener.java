/* Stand-in for the MSA OAID SDK (com.bun.miitmdid, not on Maven Central): the answer of a device-ID query. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
