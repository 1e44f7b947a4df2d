/*
 * Maps the keys under quarkus.jackson to typed getters, one key per method in kebab case, such as
 * fail-on-empty-beans.
 */
package io.quarkus.jackson.runtime;

import io.smallrye.config.ConfigMapping;

import java.time.ZoneId;

@ConfigMapping(prefix = "quarkus.jackson")
public interface JacksonBuildTimeConfig {
    boolean acceptCaseInsensitiveEnums();

    boolean failOnEmptyBeans();

    boolean failOnUnknownProperties();

    boolean writeDatesAsTimestamps();

    boolean writeDurationsAsTimestamps();

    ZoneId timezone();
}
