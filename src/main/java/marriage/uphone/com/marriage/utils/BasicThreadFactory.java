/*
 * Wraps the default thread factory, renaming each new thread from a format pattern and setting its
 * daemon flag; both settings are taken once from Builder when build() runs.
 */
package marriage.uphone.com.marriage.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Names its threads after a pattern ("ping-%d" gives ping-1, ping-2 …) and can make them daemons.
 */
public class BasicThreadFactory implements ThreadFactory {

    private final ThreadFactory wrapped = Executors.defaultThreadFactory();
    /**
     * Shared by every thread this factory makes; it is atomic, so concurrent newThread calls never
     * reuse a number, and the first thread gets 1.
     */
    private final AtomicLong count = new AtomicLong();
    private final String namingPattern;
    private final boolean daemon;

    private BasicThreadFactory(Builder builder) {
        namingPattern = builder.namingPattern;
        daemon = builder.daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = wrapped.newThread(runnable);
        // With no pattern, the default factory's name stays and the counter does not advance.
        if (namingPattern != null) {
            thread.setName(String.format(namingPattern, count.incrementAndGet()));
        }
        // Always applied, so a builder that never called daemon() yields non-daemon threads.
        thread.setDaemon(daemon);
        return thread;
    }

    public static class Builder implements BasicBuilder<BasicThreadFactory> {
        private String namingPattern;
        private boolean daemon;

        public Builder namingPattern(String namingPattern) {
            this.namingPattern = namingPattern;
            return this;
        }

        public Builder daemon(boolean daemon) {
            this.daemon = daemon;
            return this;
        }

        @Override
        public BasicThreadFactory build() {
            return new BasicThreadFactory(this);
        }
    }
}
