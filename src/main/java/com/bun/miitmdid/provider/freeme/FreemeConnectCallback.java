/*
 * Handles the outcome of binding to the Freeme id service. Once connected, and only if the
 * supplier's XI() check passes, it marks the owning FreemeProvider as supported, reads OAID, VAID
 * and AAID, stores them and fires returnCallResult, then releases the binding. The AAID lookup
 * uses the package name the provider was built with. An id that cannot be read becomes "" and does
 * not stop the others.
 */
package com.bun.miitmdid.provider.freeme;

import XI.XI.K0.K0;
import XI.XI.K0.kM;
import XI.XI.K0.xo;

import android.os.RemoteException;

import uH0.uH0_2;

public class FreemeConnectCallback implements xo {
    /**
     * This provider receives the support flag and the ids, and its package name is the key for the
     * AAID request.
     */
    public final FreemeProvider owner;
    /**
     * It is cast to K0 at every use, so a supplier of another type makes connectSuccess throw
     * ClassCastException.
     */
    public final kM idSupplier;

    @Override
    public void connectSuccess(boolean connected) {
        // Nothing runs when not connected: no IDs are stored, no result is returned and the
        // service stays bound.
        if (connected) {
            if (((K0) idSupplier).XI()) {
                // The flag is set before any ID is read, so it stays true even if every lookup
                // below fails.
                owner.setSupported(true);
                uH0_2 oaidService = ((K0) idSupplier).K0;
                String oaid;
                if (oaidService != null) {
                    try {
                        oaid = oaidService.getOAID();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        oaid = null;
                    }
                } else {
                    oaid = null;
                }
                uH0_2 vaidService = ((K0) idSupplier).K0;
                String vaid;
                if (vaidService != null) {
                    try {
                        vaid = vaidService.getVAID();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        vaid = null;
                    }
                } else {
                    vaid = null;
                }
                // The AAID is requested for the package the FreemeProvider was created with.
                String appPackage = owner.getPackageName();
                K0 aaidHelper = (K0) idSupplier;
                String aaid = null;
                if (aaidHelper.K0 != null) {
                    try {
                        aaid = aaidHelper.K0.getAAID(appPackage);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // A null ID, whether from a missing service or a RemoteException, is stored as ""
                // so the owner never holds null.
                owner.setOaid(oaid == null ? "" : oaid);
                owner.setVaid(vaid == null ? "" : vaid);
                owner.setAaid(aaid == null ? "" : aaid);
                // This runs before the unbind below, so the ProviderCallback hears the ids while
                // the service is still bound.
                owner.returnCallResult();
            }
            // Unbinding also runs when XI() is false, after no result was returned, and is skipped
            // only when K0 is null.
            K0 helper = (K0) idSupplier;
            if (helper.K0 != null) {
                helper.XI.unbindService(helper.xo);
            }
        }
    }

    public FreemeConnectCallback(FreemeProvider freemeProvider, kM supplier) {
        this.owner = freemeProvider;
        this.idSupplier = supplier;
    }

}
