/*
 * Any sink, metric ID or value, including null, is accepted and ignored.
 */
package app.log;

/**
 * 以LogSink为参数的静态方法，均为空实现。
 */
public final class SinkControl {

    public static void startSink(LogSink sink) {

    }

    public static void recordValue(LogSink sink, int metricID, double value) {

    }

    public static void stopSink(LogSink sink) {

    }
}
