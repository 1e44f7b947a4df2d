package io.quarkus.runtime.configuration;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a number of bytes with an optional K, M, G or T suffix, each a power of 1024.
 */
public class MemorySizeConverter implements Converter<MemorySize> {
    private static final Pattern SIZE = Pattern.compile("(\\d+)([KMGT])?", Pattern.CASE_INSENSITIVE);

    @Override
    public MemorySize convert(final String value) {
        final Matcher matcher = SIZE.matcher(value.trim());
        try {
            if (matcher.matches()) {
                final String suffix = matcher.group(2);
                // indexOf gives 0 for K, so power runs from 1 to 4, and no suffix means 0.
                // Example: 512M is 512 << 20 = 536870912 bytes.
                final int power = suffix == null ? 0 : "KMGT".indexOf(suffix.toUpperCase(Locale.ROOT)) + 1;
                // multiplyExact makes overflow an error: 99999999999T does not fit in a long.
                return new MemorySize(Math.multiplyExact(Long.parseLong(matcher.group(1)), 1L << (10 * power)));
            }
        } catch (ArithmeticException | NumberFormatException e) {
            // too large for a long: reported below
        }
        throw new IllegalArgumentException("Not a memory size: " + value);
    }
}
