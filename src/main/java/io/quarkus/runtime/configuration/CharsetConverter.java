package io.quarkus.runtime.configuration;

import java.nio.charset.Charset;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a charset name; an unknown or malformed name is an IllegalArgumentException that names it.
 */
public class CharsetConverter implements Converter<Charset> {

    @Override
    public Charset convert(final String value) {
        // Trimmed first, so padding around the name is ignored.
        return Charset.forName(value.trim());
    }
}
