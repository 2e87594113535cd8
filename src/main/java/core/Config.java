package core;

/**
 * A configuration.
 */
public class Config {
}
