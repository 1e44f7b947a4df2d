package io.quarkus.runtime.shutdown;

import io.smallrye.config.ConfigMapping;

/**
 * An empty group: it maps no property under quarkus.shutdown.
 */
@ConfigMapping(prefix = "quarkus.shutdown")
public interface ShutdownConfig {
}
