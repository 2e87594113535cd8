package XI.XI.K0;

/**
 * Stand-in for the obfuscated name of the Freeme id supplier (a device, not rebuilt).
 */
public interface kM {
}
