package com.bun.miitmdid.provider.lenovo;

import com.bun.miitmdid.provider.ProviderCallback;

/**
 * The ids of a Lenovo phone; its service connection (LenovoProvider$1) stores them here.
 */
public class LenovoProvider {

    private final ProviderCallback callback;
    private boolean supported;
    private String oaid = "";
    private String vaid = "";
    private String aaid = "";

    public LenovoProvider(ProviderCallback callback) {
        this.callback = callback;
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

    public void returnCallResult() {
        callback.onResult(supported, oaid, vaid, aaid);
    }
}
