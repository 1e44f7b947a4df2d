/*
 * Holds the converter objects and config mapping descriptors that both config customizers in this
 * package register. Each one is created once, when this class initializes, so the run-time and
 * static-init builders receive the same instances. Eleven converters cover network addresses,
 * memory sizes, locales, log levels, charsets, patterns, zone ids, durations and paths. Sixteen
 * descriptors pair a config class name with its property prefix through configClass, which is
 * inherited from AbstractConfigBuilder.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

public final class SharedConfig extends AbstractConfigBuilder {
    /**
     * These fields are package-private and non-final. Only code in this package reads them, and
     * reassigning one changes what every later customizer call registers.
     */
    static Converter cidrAddressConverter = new CidrAddressConverter();
    static Converter memorySizeConverter = new MemorySizeConverter();
    static Converter localeConverter = new LocaleConverter();
    static Converter levelConverter = new LevelConverter();
    static Converter inetSocketAddressConverter = new InetSocketAddressConverter();
    static Converter charsetConverter = new CharsetConverter();
    static Converter inetAddressConverter = new InetAddressConverter();
    static Converter regexConverter = new RegexConverter();
    static Converter zoneIdConverter = new ZoneIdConverter();
    static Converter durationConverter = new DurationConverter();
    static Converter pathConverter = new PathConverter();
    /**
     * Class names are passed as strings, and several descriptors share a prefix. Both quarkus.log
     * and quarkus.qute back two classes each, and the bare quarkus root backs three:
     * InitRuntimeConfig, ConfigConfig and LocalesBuildTimeConfig.
     */
    static ConfigMappings.ConfigClass bannerRuntimeConfig = configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");
    static ConfigMappings.ConfigClass quteConfig = configClass("io.quarkus.qute.runtime.QuteConfig", "quarkus.qute");
    static ConfigMappings.ConfigClass shutdownConfig = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");
    static ConfigMappings.ConfigClass applicationConfig = configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");
    static ConfigMappings.ConfigClass logRuntimeConfig = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");
    static ConfigMappings.ConfigClass launchConfig = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");
    static ConfigMappings.ConfigClass liveReloadConfig = configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");
    static ConfigMappings.ConfigClass picocliConfiguration = configClass("io.quarkus.picocli.runtime.PicocliConfiguration", "quarkus.picocli");
    static ConfigMappings.ConfigClass initRuntimeConfig = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");
    static ConfigMappings.ConfigClass threadPoolConfig = configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");
    static ConfigMappings.ConfigClass consoleRuntimeConfig = configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");
    static ConfigMappings.ConfigClass quteRuntimeConfig = configClass("io.quarkus.qute.runtime.QuteRuntimeConfig", "quarkus.qute");
    /**
     * Both customizers register this build-time class for quarkus.log, while only the run-time
     * customizer also registers LogRuntimeConfig under the same prefix.
     */
    static ConfigMappings.ConfigClass logBuildTimeConfig = configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");
    static ConfigMappings.ConfigClass configConfig = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");
    static ConfigMappings.ConfigClass jacksonBuildTimeConfig = configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");
    /**
     * The customizers pick these fields by name, and each initializer stands alone, so the order
     * of the declarations has no effect on what gets registered.
     */
    static ConfigMappings.ConfigClass localesBuildTimeConfig = configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");
}
