/*
 * Wraps a ConfigSource so it can be switched off without being removed from the config. Until
 * disable is called, every lookup delegates to the wrapped source; afterwards the three lookups
 * report no properties at all. Name and ordinal always delegate, so the source keeps its identity
 * and its place in the ordering.
 */
package io.quarkus.runtime.configuration;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * Answers as the wrapped source until it is disabled; from then on it holds no value at all.
 */
public class DisableableConfigSource implements ConfigSource {
    private final ConfigSource source;
    /**
     * Volatile, so a disable on one thread is seen by lookups on others. Nothing sets it back to
     * true.
     */
    private volatile boolean enabled = true;

    public DisableableConfigSource(final ConfigSource source) {
        this.source = source;
    }

    public void disable() {
        enabled = false;
    }

    @Override
    public Map<String, String> getProperties() {
        return enabled ? source.getProperties() : Collections.emptyMap();
    }

    @Override
    public Set<String> getPropertyNames() {
        return enabled ? source.getPropertyNames() : Collections.emptySet();
    }

    @Override
    public String getValue(final String propertyName) {
        return enabled ? source.getValue(propertyName) : null;
    }

    @Override
    public String getName() {
        return source.getName();
    }

    @Override
    public int getOrdinal() {
        return source.getOrdinal();
    }
}
