/*
 * Maps quarkus.locales to a set of Locale values, one per listed tag.
 */
package io.quarkus.runtime;

import io.smallrye.config.ConfigMapping;

import java.util.Locale;
import java.util.Set;

@ConfigMapping(prefix = "quarkus")
public interface LocalesBuildTimeConfig {
    Set<Locale> locales();
}
