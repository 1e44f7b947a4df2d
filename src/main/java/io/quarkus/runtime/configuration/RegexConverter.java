package io.quarkus.runtime.configuration;

import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Compiles a regular expression; a bad one is a PatternSyntaxException, which quotes it.
 */
public class RegexConverter implements Converter<Pattern> {

    @Override
    public Pattern convert(final String value) {
        // Not trimmed: spaces are part of the pattern.
        return Pattern.compile(value);
    }
}
