/*
 * Maps run-time quarkus.log keys, sharing the prefix with the build-time log group. Category and
 * filter are maps keyed by the name after the prefix, and such a key may contain dots, as in
 * io.netty.util.internal.PlatformDependent0. A filter's target-level is optional and stays empty
 * when unset.
 */
package io.quarkus.runtime.logging;

import io.smallrye.config.ConfigMapping;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.logging.Level;

@ConfigMapping(prefix = "quarkus.log")
public interface LogRuntimeConfig {
    Level level();

    Console console();

    /** By category name. */
    Map<String, Category> category();

    /** By logger name. */
    Map<String, Filter> filter();

    interface Console {
        int darken();
    }

    interface Category {
        Level level();
    }

    interface Filter {
        List<String> ifStartsWith();

        Optional<Level> targetLevel();
    }
}
