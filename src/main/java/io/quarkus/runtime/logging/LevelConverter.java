package io.quarkus.runtime.logging;

import java.util.logging.Level;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Reads a log level: the standard names, and the JBoss ones (FATAL, ERROR, WARN, INFO, DEBUG, TRACE).
 */
public class LevelConverter implements Converter<Level> {
    // Loading the JBoss levels makes Level.parse know their names.
    private static final Level FATAL = org.jboss.logmanager.Level.FATAL;

    @Override
    public Level convert(final String value) {
        // Level.parse also accepts a number. An unknown name such as LOUD throws
        // IllegalArgumentException.
        return Level.parse(value.trim());
    }
}
