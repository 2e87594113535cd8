/*
 * Marker subtype of Sink adding no members; SinkControl takes it.
 */
package app.log;

import sink.Sink;

public interface LogSink extends Sink {
}
