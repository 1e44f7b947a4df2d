/*
 * Declares the quarkus.picocli group, which maps no keys of its own.
 */
package io.quarkus.picocli.runtime;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus.picocli")
public interface PicocliConfiguration {
}
