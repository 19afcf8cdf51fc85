/*
 * Declares an interface with no methods, constants or nested types.
 */
package com.elvazo.ltsdk.core.tp.listeners;

public interface MarkerCallback {
}
