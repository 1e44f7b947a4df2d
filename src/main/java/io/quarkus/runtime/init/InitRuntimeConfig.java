/*
 * Declares a group at the root quarkus prefix that maps no keys.
 */
package io.quarkus.runtime.init;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus")
public interface InitRuntimeConfig {
}
