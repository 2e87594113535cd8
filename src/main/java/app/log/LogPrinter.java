/*
 * Logger that sends verbose, info and debug messages to MLog.d and both error variants to MLog.e.
 */
package app.log;

import com.app.util.MLog;

import logging.Logger;

/**
 * 通过MLog输出日志。
 */
public class LogPrinter implements Logger {
    @Override
    public void verbose(String tag, String msg) {
        MLog.d(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        MLog.d(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        MLog.d(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        MLog.e(tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
        // The throwable's message is appended with no separator, e.g. "failed" and "timeout" give
        // "failedtimeout", and the tag gains an " error" suffix.
        if (null != throwable) {
            msg += throwable.getMessage();
        }
        MLog.e(tag + " error", msg);
    }
}
