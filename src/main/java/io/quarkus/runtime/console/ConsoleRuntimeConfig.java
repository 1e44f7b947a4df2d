/*
 * Declares the quarkus.console group, which maps no keys of its own.
 */
package io.quarkus.runtime.console;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus.console")
public interface ConsoleRuntimeConfig {
}
