/*
 * Reads a trimmed time-zone id through ZoneId.of.
 */
package io.quarkus.runtime.configuration;

import java.time.DateTimeException;
import java.time.ZoneId;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a time zone such as UTC or Europe/Paris.
 */
public class ZoneIdConverter implements Converter<ZoneId> {

    @Override
    public ZoneId convert(final String value) {
        try {
            // DateTimeException covers both malformed ids and unknown regions such as
            // Mars/Olympus; either becomes an IllegalArgumentException that names the value.
            return ZoneId.of(value.trim());
        } catch (DateTimeException e) {
            throw new IllegalArgumentException("Not a time zone: " + value, e);
        }
    }
}
