package io.quarkus.runtime.configuration;

import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Adds something to a config builder and returns the same builder, so that calls can be chained.
 */
public interface ConfigBuilder {
    /**
     * ConfigStart passes in a builder that already has the default sources and a customizer.
     */
    SmallRyeConfigBuilder configBuilder(SmallRyeConfigBuilder builder);
}
