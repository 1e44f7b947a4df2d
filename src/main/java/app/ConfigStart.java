package app;

import io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSourceBuilder;
import io.quarkus.runtime.generated.RunTimeConfigCustomizer;
import io.quarkus.runtime.generated.StaticInitConfigCustomizer;
import io.smallrye.config.ConfigValue;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * Does the host's part: builds the static-init config, then the run-time one, and prints the
 * run-time value and source of each property named on the command line.
 */
public final class ConfigStart {

    /**
     * The printed source is the one that won for each name: WARN comes from
     * DefaultValuesConfigSource, and the application name comes from the fixed build-time source.
     */
    public static void main(final String[] args) {
        // Order matters: the run-time build reads its build-time group objects from the
        // static-init config registered here.
        staticInit();
        final SmallRyeConfig config = runTime();
        for (final String name : args) {
            final ConfigValue value = config.getConfigValue(name);
            System.out.println(name + " = " + value.getValue() + " (" + value.getConfigSourceName() + ")");
        }
    }

    /**
     * Maps only build-time groups. Run-time groups such as LogRuntimeConfig are absent and fail
     * with NoSuchElementException.
     */
    public static SmallRyeConfig staticInit() {
        return buildAndRegister(new StaticInitConfigCustomizer());
    }

    /** Needs the static-init config registered: the build-time groups are taken from it. */
    public static SmallRyeConfig runTime() {
        return buildAndRegister(new RunTimeConfigCustomizer());
    }

    private static SmallRyeConfig buildAndRegister(final SmallRyeConfigBuilderCustomizer customizer) {
        // Unknown keys are allowed: some keys belong to no group, and static init maps few groups.
        final SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder().addDefaultSources()
                .withValidateUnknown(false).withCustomizers(customizer);
        // The fixed build-time source wraps the builder, and its values outrank system properties,
        // the environment and files.
        final SmallRyeConfig config = new BuildTimeRunTimeFixedConfigSourceBuilder().configBuilder(builder).build();
        // A class loader holds one registered config at a time.
        final ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        final ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Release comes before register, because registering a config for a loader that already
        // holds one fails.
        resolver.releaseConfig(resolver.getConfig(loader));
        resolver.registerConfig(config, loader);
        return config;
    }
}
