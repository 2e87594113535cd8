/*
 * Receives the Lenovo id service once it connects and fills the owning LenovoProvider. It first
 * stores whether the service supports ids, then reads OAID, VAID and AAID in that order; the last
 * two use the package name of the Context held on the helper. Every failed or skipped lookup
 * becomes "" before the three ids are stored and returnCallResult is called. No unbinding happens
 * here.
 */
package com.bun.miitmdid.provider.lenovo;

import Kr2.uH0_2;

import XI.vs.K0.XI_2;

import android.content.Context;
import android.os.RemoteException;

import java.util.Objects;

public class LenovoConnectCallback implements XI_2.K0<String> {
    /**
     * Receives the flag and the ids. LenovoProvider stores no package name, so the one used for
     * lookups comes from the Context instead.
     */
    public final LenovoProvider owner;

    @Override
    public void serviceConnected(String packageName, XI_2 idHelper) {
        boolean supported;
        // A null idHelper throws NullPointerException before the support flag or any ID is stored.
        Objects.requireNonNull(idHelper);
        try {
            uH0_2 service = idHelper.K0;
            if (service != null) {
                supported = service.isSupport();
            } else {
                supported = false;
            }
        } catch (RemoteException e) {
            // A missing service and a RemoteException both count as unsupported.
            supported = false;
        }
        // The flag is stored before the Context check below, so it survives if that check throws.
        owner.setSupported(supported);

        // This exception escapes after the flag is set but before any ID is stored or
        // returnCallResult runs, so the caller gets no result.
        if (idHelper.XI == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        // OAID needs no package name, so it is read before the Context's package is looked up.
        String oaid;
        try {
            uH0_2 service = idHelper.K0;
            if (service != null) {
                oaid = service.getOAID();
            } else {
                oaid = null;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            oaid = null;
        }

        Context vaidContext = idHelper.XI;
        if (vaidContext == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        // Context.getPackageName gives the app's own package, so VAID and AAID are both requested
        // for the package this Context belongs to.
        String vaidPackage = vaidContext.getPackageName();
        String vaid;
        // A null or empty package name skips the service call and leaves VAID null.
        if (vaidPackage != null && !vaidPackage.equals("")) {
            try {
                uH0_2 service = idHelper.K0;
                if (service != null) {
                    vaid = service.getVAID(vaidPackage);
                } else {
                    vaid = null;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                vaid = null;
            }
        } else {
            vaid = null;
        }

        // Each id step re-reads idHelper.XI and repeats the null check, so a null Context at any
        // step throws before any id is stored.
        Context aaidContext = idHelper.XI;
        if (aaidContext == null) {
            throw new IllegalArgumentException("Context is null, must be new OpenDeviceId first");
        }
        String aaidPackage = aaidContext.getPackageName();
        String aaid = null;
        if (aaidPackage != null && !aaidPackage.equals("")) {
            try {
                uH0_2 service = idHelper.K0;
                if (service != null) {
                    aaid = service.getAAID(aaidPackage);
                    // Retry once when the service reports it can provide an AAID for this package
                    if ((aaid == null || "".equals(aaid)) && idHelper.K0.uH0(aaidPackage)) {
                        // This answer replaces the first one as it is, so if it is also null or
                        // empty the AAID is stored as "".
                        aaid = idHelper.K0.getAAID(aaidPackage);
                    }
                }
            } catch (RemoteException e) {
                // AAID is optional; leave it empty
            }
        }

        // Null IDs are stored as "", so the owner never holds null.
        owner.setOaid(oaid == null ? "" : oaid);
        owner.setVaid(vaid == null ? "" : vaid);
        owner.setAaid(aaid == null ? "" : aaid);

        // This is reached only when no IllegalArgumentException was thrown, and it reports the
        // three values just stored.
        owner.returnCallResult();
    }

    public LenovoConnectCallback(LenovoProvider lenovoProvider) {
        this.owner = lenovoProvider;
    }
}
