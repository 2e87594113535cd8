/*
 * An IdProvider that also keeps a package name. FreemeConnectCallback reads it with getPackageName
 * and passes it to the AAID lookup.
 */
package com.bun.miitmdid.provider.freeme;

import com.bun.miitmdid.provider.IdProvider;
import com.bun.miitmdid.provider.ProviderCallback;

/**
 * The ids of a Freeme phone; its connect callback (FreemeConnectCallback) stores them here.
 */
public class FreemeProvider extends IdProvider {

    /**
     * Fixed at construction; no setter can change it afterwards.
     */
    private final String packageName;

    public FreemeProvider(String packageName, ProviderCallback callback) {
        super(callback);
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
