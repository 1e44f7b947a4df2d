/*
 * Maps quarkus.live-reload keys: two flags, the connect-timeout and retry-interval durations, and
 * retry-max-attempts as an int.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;

import java.time.Duration;

@ConfigMapping(prefix = "quarkus.live-reload")
public interface LiveReloadConfig {
    boolean enabled();

    boolean instrumentation();

    Duration connectTimeout();

    Duration retryInterval();

    int retryMaxAttempts();
}
