package io.quarkus.runtime.configuration;

import java.util.Locale;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a language tag such as en-US or en_US; a trailing separator is dropped, so en- reads as en.
 */
public class LocaleConverter implements Converter<Locale> {

    @Override
    public Locale convert(final String value) {
        final Locale locale = Locale.forLanguageTag(value.trim().replace('_', '-'));
        // forLanguageTag returns an empty language for an ill-formed tag such as 12 instead of
        // throwing.
        if (locale.getLanguage().isEmpty()) {
            throw new IllegalArgumentException("Not a locale: " + value);
        }
        return locale;
    }
}
