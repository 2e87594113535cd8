package XI.XI.K0;

import android.content.Context;
import android.content.ServiceConnection;

/**
 * Stand-in for the obfuscated name of the Freeme id helper (a device, not rebuilt): the bound
 * service (K0), the context it was bound from (XI) and the connection (xo); XI() says whether the
 * service is there.
 */
public class K0 implements kM {
    public uH0.uH0_2 K0;
    public Context XI;
    public ServiceConnection xo;

    public boolean XI() {
        return K0 != null;
    }
}
