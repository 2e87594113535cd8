package com.bun.miitmdid.provider;

/**
 * The ids of a phone, which its vendor's service connection stores; returnCallResult hands them to
 * whoever asked.
 */
public abstract class IdProvider {

    protected final ProviderCallback callback;
    protected boolean supported;
    protected String oaid = "";
    protected String vaid = "";
    protected String aaid = "";

    protected IdProvider(ProviderCallback callback) {
        this.callback = callback;
    }

    public void returnCallResult() {
        callback.onResult(supported, oaid, vaid, aaid);
    }
}
