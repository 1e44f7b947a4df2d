/*
 * Declares a second group on the quarkus.qute prefix, which maps no keys.
 */
package io.quarkus.qute.runtime;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus.qute")
public interface QuteRuntimeConfig {
}
