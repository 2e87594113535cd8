package sdk;

/**
 * Stand-in for the device id SDK's state (a device service, not rebuilt): whether it was set up, and
 * what its check said then.
 */
public class SdkState {
    public static boolean initialized;
    public static boolean checkResult;
}
