/*
 * Log output at four levels, each taking a tag and a message.
 */
package logging;

/**
 * 日志输出接口
 */
public interface Logger {

    void verbose(String tag, String msg);

    void info(String tag, String msg);

    void debug(String tag, String msg);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);
}
