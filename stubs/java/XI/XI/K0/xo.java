package XI.XI.K0;

/**
 * Stand-in for the obfuscated name of the Freeme id service's connect callback (a device, not
 * rebuilt).
 */
public interface xo {
    void connectSuccess(boolean connected);
}
