package com.bun.miitmdid.provider.freeme;

import com.bun.miitmdid.provider.IdProvider;
import com.bun.miitmdid.provider.ProviderCallback;

/**
 * The ids of a Freeme phone; its connect callback (FreemeConnectCallback) stores them here.
 */
public class FreemeProvider extends IdProvider {

    private final String packageName;

    public FreemeProvider(String packageName, ProviderCallback callback) {
        super(callback);
        this.packageName = packageName;
    }

    public static boolean setSupported(FreemeProvider provider, boolean supported) {
        return provider.supported = supported;
    }

    public static String getPackageName(FreemeProvider provider) {
        return provider.packageName;
    }

    public static String setOaid(FreemeProvider provider, String oaid) {
        return provider.oaid = oaid;
    }

    public static String setVaid(FreemeProvider provider, String vaid) {
        return provider.vaid = vaid;
    }

    public static String setAaid(FreemeProvider provider, String aaid) {
        return provider.aaid = aaid;
    }
}
