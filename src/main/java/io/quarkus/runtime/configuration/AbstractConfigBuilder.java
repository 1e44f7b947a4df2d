/*
 * Gives generated config builders static helpers that take types named as strings, load them, and
 * pass converters, sources, defaults and mappings on to a SmallRyeConfigBuilder. Every type lookup
 * goes through load, which uses this class's own loader and does not run static initializers.
 * withMappingInstance is the one helper that depends on call order: it reads the config registered
 * for the calling thread's context class loader. The static-init config must therefore be
 * registered before a run-time builder calls it.
 */
package io.quarkus.runtime.configuration;

import io.smallrye.config.ConfigMappings;
import io.smallrye.config.ConfigSourceFactory;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.Map;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * Helpers for the generated config classes, which name types by string and hand them on to the
 * SmallRye builder.
 */
public abstract class AbstractConfigBuilder {

    protected static void withDefaultValues(final SmallRyeConfigBuilder builder, final Map<String, String> values) {
        builder.withDefaultValues(values);
    }

    @SuppressWarnings("unchecked")
    protected static void withConverter(final SmallRyeConfigBuilder builder, final String type, final int priority,
            final Converter<?> converter) {
        // The unchecked casts let a converter whose type is known only by name be registered under
        // the loaded class, at the given priority.
        builder.withConverter((Class<Object>) load(type), priority, (Converter<Object>) converter);
    }

    protected static void withSource(final SmallRyeConfigBuilder builder, final ConfigSourceFactory factory) {
        builder.withSources(factory);
    }

    protected static void withMapping(final SmallRyeConfigBuilder builder, final ConfigMappings.ConfigClass configClass) {
        builder.withMapping(configClass);
    }

    protected static void withMappingInstance(final SmallRyeConfigBuilder builder,
            final ConfigMappings.ConfigClass configClass) {
        // The static-init config is the one registered for this class loader when run time builds.
        final SmallRyeConfig staticInit = ConfigProvider.getConfig().unwrap(SmallRyeConfig.class);
        // Hands the builder the object that static init already built, so the run-time
        // getConfigMapping returns that same instance rather than mapping the group again.
        builder.getMappingsBuilder().mappingInstance(configClass,
                staticInit.getConfigMapping(configClass.getType(), configClass.getPrefix()));
    }

    /**
     * Pairs a loaded mapping interface with its prefix, the form that withMapping and
     * withMappingInstance take.
     */
    protected static ConfigMappings.ConfigClass configClass(final String className, final String prefix) {
        return ConfigMappings.ConfigClass.configClass(load(className), prefix);
    }

    private static Class<?> load(final String className) {
        try {
            // Passing false loads the class without initializing it. A missing class surfaces as
            // an IllegalStateException while the builder is being set up.
            return Class.forName(className, false, AbstractConfigBuilder.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
