/*
 * Maps the quarkus.application keys name, version and ui-header to strings.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;

@ConfigMapping(prefix = "quarkus.application")
public interface ApplicationConfig {
    String name();

    String version();

    String uiHeader();
}
