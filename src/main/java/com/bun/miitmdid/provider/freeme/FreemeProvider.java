package com.bun.miitmdid.provider.freeme;

import com.bun.miitmdid.provider.IdProvider;
import com.bun.miitmdid.provider.ProviderCallback;

/**
 * The ids of a Freeme phone; its service connection (FreemeProvider$1) stores them here.
 */
public class FreemeProvider extends IdProvider {

    private final String packageName;

    public FreemeProvider(String packageName, ProviderCallback callback) {
        super(callback);
        this.packageName = packageName;
    }

    public static boolean access$002(FreemeProvider provider, boolean supported) {
        return provider.supported = supported;
    }

    public static String access$100(FreemeProvider provider) {
        return provider.packageName;
    }

    public static String access$202(FreemeProvider provider, String oaid) {
        return provider.oaid = oaid;
    }

    public static String access$302(FreemeProvider provider, String vaid) {
        return provider.vaid = vaid;
    }

    public static String access$402(FreemeProvider provider, String aaid) {
        return provider.aaid = aaid;
    }
}
