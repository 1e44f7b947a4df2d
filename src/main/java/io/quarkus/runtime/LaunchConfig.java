/*
 * Declares the quarkus.launch group, which maps no keys of its own.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus.launch")
public interface LaunchConfig {
}
