package io.quarkus.runtime.configuration;

/**
 * A size in bytes, read from values such as {@code 512M}.
 */
public record MemorySize(long bytes) {
}
