package com.bun.miitmdid.provider.lenovo;

import com.bun.miitmdid.provider.IdProvider;
import com.bun.miitmdid.provider.ProviderCallback;

/**
 * The ids of a Lenovo phone; its service connection (LenovoProvider$1) stores them here.
 */
public class LenovoProvider extends IdProvider {

    public LenovoProvider(ProviderCallback callback) {
        super(callback);
    }

    public static boolean access$002(LenovoProvider provider, boolean supported) {
        return provider.supported = supported;
    }

    public static String access$102(LenovoProvider provider, String oaid) {
        return provider.oaid = oaid;
    }

    public static String access$202(LenovoProvider provider, String vaid) {
        return provider.vaid = vaid;
    }

    public static String access$302(LenovoProvider provider, String aaid) {
        return provider.aaid = aaid;
    }
}
