package io.quarkus.runtime.configuration;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads an IP literal, or a host name that it resolves.
 */
public class InetAddressConverter implements Converter<InetAddress> {

    @Override
    public InetAddress convert(final String value) {
        try {
            // A host name is looked up, so this call can block, and it fails when the name does
            // not resolve.
            return InetAddress.getByName(value.trim());
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Not an address: " + value, e);
        }
    }
}
