/*
 * Global holder for one LogSink. The volatile field makes a sink set on one thread visible to
 * others. getSink returns null until setSink is called, and a later call replaces the sink for
 * every caller.
 */
package app.log;

/**
 * Holds the global log sink.
 *
 */
public final class Logger {

    public interface LogSink {
        void info(String message);
        void error(Throwable throwable, String message);
    }

    private static volatile LogSink sink;

    public static final Logger INSTANCE = new Logger();

    private Logger() {}

    public final LogSink getSink() {
        return sink;
    }

    public final void setSink(LogSink value) {
        sink = value;
    }
}
