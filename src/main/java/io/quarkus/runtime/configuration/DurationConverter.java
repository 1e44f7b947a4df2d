/*
 * Converts a trimmed string to a Duration, trying the short digits-plus-unit form first and
 * ISO-8601 second. Overflow and parse errors both become an IllegalArgumentException that quotes
 * the input.
 */
package io.quarkus.runtime.configuration;

import java.time.Duration;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a number with an optional ms, s, m, h or d suffix (seconds when it has none), or an
 * ISO-8601 duration such as PT30S.
 */
public class DurationConverter implements Converter<Duration> {
    /**
     * matches() must cover the whole string, so 30 parsecs fails here, falls through to
     * Duration.parse and is rejected there.
     */
    private static final Pattern SIMPLE = Pattern.compile("(\\d+)(ms|s|m|h|d)?");
    private static final Map<String, ChronoUnit> UNITS = Map.of("ms", ChronoUnit.MILLIS, "s", ChronoUnit.SECONDS,
            "m", ChronoUnit.MINUTES, "h", ChronoUnit.HOURS, "d", ChronoUnit.DAYS);

    @Override
    public Duration convert(final String value) {
        final String trimmed = value.trim();
        final Matcher matcher = SIMPLE.matcher(trimmed);
        try {
            if (matcher.matches()) {
                // With no suffix the unit is seconds, so 45 gives 45 s, while 500ms gives 500
                // milliseconds.
                final String unit = matcher.group(2) == null ? "s" : matcher.group(2);
                // A large count in days, such as 999999999999999d, overflows Duration and throws
                // an ArithmeticException, which is caught below.
                return Duration.of(Long.parseLong(matcher.group(1)), UNITS.get(unit));
            }
            return Duration.parse(trimmed);
        } catch (ArithmeticException | DateTimeParseException e) {
            throw new IllegalArgumentException("Not a duration: " + value, e);
        }
    }
}
