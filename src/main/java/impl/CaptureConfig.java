package impl;

/**
 * The configuration of one kind of capture request.
 */
public class CaptureConfig {
}
