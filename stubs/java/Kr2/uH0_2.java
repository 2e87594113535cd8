package Kr2;

import android.os.RemoteException;

/**
 * Stand-in for the obfuscated name of the Lenovo phones' id service (a device, not rebuilt);
 * uH0(package) says whether it can make an AAID for the package.
 */
public interface uH0_2 {
    boolean isSupport() throws RemoteException;

    String getOAID() throws RemoteException;

    String getVAID(String packageName) throws RemoteException;

    String getAAID(String packageName) throws RemoteException;

    boolean uH0(String packageName) throws RemoteException;
}
