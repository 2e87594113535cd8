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

    public static boolean setSupported(LenovoProvider provider, boolean supported) {
        return provider.supported = supported;
    }

    public static String setOaid(LenovoProvider provider, String oaid) {
        return provider.oaid = oaid;
    }

    public static String setVaid(LenovoProvider provider, String vaid) {
        return provider.vaid = vaid;
    }

    public static String setAaid(LenovoProvider provider, String aaid) {
        return provider.aaid = aaid;
    }
}
