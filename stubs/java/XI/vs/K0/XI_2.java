package XI.vs.K0;

import android.content.Context;

/**
 * Stand-in for the obfuscated name of the Lenovo id helper (a device, not rebuilt): the bound
 * service (K0) and the context (XI); the nested K0 hears when the service is connected.
 */
public class XI_2 {
    public Kr2.uH0_2 K0;
    public Context XI;

    public interface K0<T> {
        void serviceConnected(T value, XI_2 helper);
    }
}
