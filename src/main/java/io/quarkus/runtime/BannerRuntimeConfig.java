/*
 * Maps the single boolean key quarkus.banner.enabled, with no other keys.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus.banner")
public interface BannerRuntimeConfig {
    boolean enabled();
}
