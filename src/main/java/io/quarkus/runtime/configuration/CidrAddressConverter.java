package io.quarkus.runtime.configuration;

import io.smallrye.common.net.CidrAddress;
import io.smallrye.common.net.Inet;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a network in CIDR notation, such as 10.0.0.0/8.
 */
public class CidrAddressConverter implements Converter<CidrAddress> {

    @Override
    public CidrAddress convert(final String value) {
        final CidrAddress address = Inet.parseCidrAddress(value.trim());
        if (address == null) {
            throw new IllegalArgumentException("Not a CIDR address: " + value);
        }
        return address;
    }
}
