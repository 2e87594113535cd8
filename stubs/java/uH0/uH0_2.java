package uH0;

import android.os.RemoteException;

/**
 * Stand-in for the obfuscated name of the Freeme phones' id service (a device, not rebuilt).
 */
public interface uH0_2 {
    String getOAID() throws RemoteException;

    String getVAID() throws RemoteException;

    String getAAID(String packageName) throws RemoteException;
}
