/*
 * Base class for vendor id providers. A connect callback fills the support flag and the three ids
 * through the setters and then calls returnCallResult, which hands the current values to the
 * ProviderCallback given at construction.
 */
package com.bun.miitmdid.provider;

/**
 * The ids of a phone, which its vendor's service connection stores; returnCallResult hands them to
 * whoever asked.
 */
public abstract class IdProvider {

    protected final ProviderCallback callback;
    protected boolean supported;
    /**
     * The ids start as "", so a result returned before a setter runs reports empty strings rather
     * than null.
     */
    protected String oaid = "";
    protected String vaid = "";
    protected String aaid = "";

    protected IdProvider(ProviderCallback callback) {
        this.callback = callback;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    /**
     * Reads the fields at call time, so it must come after the setters. Each call delivers again.
     */
    public void returnCallResult() {
        callback.onResult(supported, oaid, vaid, aaid);
    }
}
