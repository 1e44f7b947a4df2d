/*
 * Maps the key quarkus.profile directly under the root quarkus prefix.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus")
public interface ConfigConfig {
    String profile();
}
