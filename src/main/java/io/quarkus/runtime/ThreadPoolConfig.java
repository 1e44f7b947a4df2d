/*
 * Declares the quarkus.thread-pool group, which maps no keys of its own.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus.thread-pool")
public interface ThreadPoolConfig {
}
