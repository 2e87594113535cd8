package sink;

/**
 * 日志的去处
 */
public interface Sink {
}
