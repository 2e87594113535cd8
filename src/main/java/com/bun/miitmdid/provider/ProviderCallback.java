/*
 * Single-method callback through which IdProvider.returnCallResult delivers its stored values.
 */
package com.bun.miitmdid.provider;

/**
 * Hears the ids a vendor's id service gave ("" for one it did not give).
 */
public interface ProviderCallback {
    void onResult(boolean supported, String oaid, String vaid, String aaid);
}
