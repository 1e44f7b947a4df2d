/*
 * Maps build-time quarkus.log keys: min-level, decorate-stacktraces and the nested metrics.enabled
 * flag.
 */
package io.quarkus.runtime.logging;

import io.smallrye.config.ConfigMapping;

import java.util.logging.Level;

@ConfigMapping(prefix = "quarkus.log")
public interface LogBuildTimeConfig {
    Level minLevel();

    boolean decorateStacktraces();

    Metrics metrics();

    interface Metrics {
        boolean enabled();
    }
}
