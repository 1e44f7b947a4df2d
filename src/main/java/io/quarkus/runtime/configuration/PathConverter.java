package io.quarkus.runtime.configuration;

import java.nio.file.Path;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a file system path; an invalid one is an InvalidPathException, which names it.
 */
public class PathConverter implements Converter<Path> {

    @Override
    public Path convert(final String value) {
        // Not trimmed, unlike most converters, so surrounding spaces stay part of the path.
        return Path.of(value);
    }
}
