/*
 * Parses host:port or [ipv6]:port into an InetSocketAddress. Every failure ends in the same
 * IllegalArgumentException, which quotes the input.
 */
package io.quarkus.runtime.configuration;

import java.net.InetSocketAddress;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads host:port, or [ipv6]:port.
 */
public class InetSocketAddressConverter implements Converter<InetSocketAddress> {

    @Override
    public InetSocketAddress convert(final String value) {
        final String trimmed = value.trim();
        // The last colon is used so that the inner colons of an IPv6 literal stay in the host:
        // [::1]:80 gives host [::1] and port 80.
        final int colon = trimmed.lastIndexOf(':');
        try {
            // colon > 0 rejects both a value with no colon at all, such as localhost, and an empty
            // host.
            if (colon > 0) {
                final String host = trimmed.substring(0, colon);
                final boolean bracketed = host.startsWith("[") && host.endsWith("]");
                // Brackets are stripped before the host is passed on. A non-numeric port throws
                // NumberFormatException and a port outside 0-65535, such as 99999, throws
                // IllegalArgumentException; both reach the message below.
                return new InetSocketAddress(bracketed ? host.substring(1, colon - 1) : host,
                        Integer.parseInt(trimmed.substring(colon + 1)));
            }
        } catch (IllegalArgumentException e) {
            // a bad port: reported below
        }
        throw new IllegalArgumentException("Not a host:port address: " + value);
    }
}
