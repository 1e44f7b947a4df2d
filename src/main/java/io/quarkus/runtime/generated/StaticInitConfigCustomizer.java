/*
 * Customizes a SmallRye config builder for static init. It uses the same eleven defaults, the same
 * eleven priority-200 converters from SharedConfig and the same properties-location source factory
 * as RunTimeConfigCustomizer. It registers only six mappings: the live-reload, Qute, build-time
 * log, application, Jackson build-time and locales classes.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class StaticInitConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * This map is a separate copy of RunTimeConfigCustomizer's defaults with identical entries.
     * Editing one map does not change the other, so both must be kept in step.
     */
    static Map defaults = new HashMap<String, String>(15);
    static {
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".target-level", "TRACE");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".target-level", "WARN");
        defaults.put("quarkus.log.category.\"io.quarkus.config\".level", "ERROR");
        defaults.put("quarkus.log.level", "WARN");
        defaults.put("quarkus.log.console.darken", "0");
        defaults.put("quarkus.log.filter.\"io.netty.resolver.dns.DnsServerAddressStreamProviders\".if-starts-with", "Can not find io.netty.resolver.dns.macos.MacOSDnsServerAddressStreamProvider in the classpath");
        defaults.put("quarkus.log.filter.\"io.netty.util.internal.PlatformDependent0\".if-starts-with", "direct buffer constructor,jdk.internal.misc.Unsafe,sun.misc.Unsafe");
        defaults.put("quarkus.banner.enabled", "false");
        defaults.put("quarkus.log.filter.\"org.jboss.threads\".if-starts-with", "JBoss Threads version");
        defaults.put("platform.quarkus.native.builder-image", "mandrel");
        defaults.put("quarkus.profile", "prod");
    }

    public StaticInitConfigCustomizer() {
    }

    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        // These are the shared SharedConfig objects, not new converters, so both customizers hand
        // out the very same converter instances.
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, SharedConfig.cidrAddressConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, SharedConfig.memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, SharedConfig.localeConverter);
        withConverter(builder, "java.util.logging.Level", 200, SharedConfig.levelConverter);
        withConverter(builder, "java.net.InetSocketAddress", 200, SharedConfig.inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, SharedConfig.charsetConverter);
        withConverter(builder, "java.net.InetAddress", 200, SharedConfig.inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, SharedConfig.regexConverter);
        withConverter(builder, "java.time.ZoneId", 200, SharedConfig.zoneIdConverter);
        withConverter(builder, "java.time.Duration", 200, SharedConfig.durationConverter);
        withConverter(builder, "java.nio.file.Path", 200, SharedConfig.pathConverter);
        // A new factory object is created on each call, unlike the converters, which are shared.
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // These six use plain withMapping here, whereas RunTimeConfigCustomizer registers them
        // through withMappingInstance. No run-time-only mapping, such as LogRuntimeConfig or
        // ThreadPoolConfig, is registered at this stage.
        withMapping(builder, SharedConfig.liveReloadConfig);
        withMapping(builder, SharedConfig.quteConfig);
        withMapping(builder, SharedConfig.logBuildTimeConfig);
        withMapping(builder, SharedConfig.applicationConfig);
        withMapping(builder, SharedConfig.jacksonBuildTimeConfig);
        withMapping(builder, SharedConfig.localesBuildTimeConfig);
    }
}
