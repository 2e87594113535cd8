/*
 * An IdProvider with nothing added. LenovoConnectCallback takes the package name from the
 * service's Context rather than from here.
 */
package com.bun.miitmdid.provider.lenovo;

import com.bun.miitmdid.provider.IdProvider;
import com.bun.miitmdid.provider.ProviderCallback;

/**
 * The ids of a Lenovo phone; its connect callback (LenovoConnectCallback) stores them here.
 */
public class LenovoProvider extends IdProvider {

    public LenovoProvider(ProviderCallback callback) {
        super(callback);
    }
}
