/*
 * Customizes a SmallRye config builder for run time in four steps: it seeds eleven default values,
 * registers eleven converters at priority 200, adds a properties-location source factory, and then
 * registers sixteen config mapping classes. The converter objects and mapping descriptors come
 * from SharedConfig's static fields, so this customizer and StaticInitConfigCustomizer hand their
 * builders the very same instances.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.smallrye.config.PropertiesLocationConfigSourceFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

import java.util.HashMap;
import java.util.Map;

public final class RunTimeConfigCustomizer extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {
    /**
     * Raw Map holding eleven entries. A capacity of 15 rounds up to a 16-slot table, whose 0.75
     * load factor allows 12 entries, so filling it needs no resize. Being static and mutable, it
     * is shared by every instance of this class.
     */
    static Map defaults = new HashMap<String, String>(15);
    static {
        // The quoted segment keeps the dotted logger name as a single element of the property key.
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

    public RunTimeConfigCustomizer() {
    }

    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withDefaultValues(builder, defaults);
        // Every converter gets the same priority of 200. Priority only ranks a converter against
        // others registered for the same type, so the order of these calls among themselves does
        // not matter.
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
        withSource(builder, new PropertiesLocationConfigSourceFactory());
        // StaticInitConfigCustomizer passes these six classes to withMapping, but here they go
        // through withMappingInstance. A change to one list should be checked against the other.
        withMappingInstance(builder, SharedConfig.liveReloadConfig);
        withMappingInstance(builder, SharedConfig.quteConfig);
        withMappingInstance(builder, SharedConfig.logBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.applicationConfig);
        withMappingInstance(builder, SharedConfig.jacksonBuildTimeConfig);
        withMappingInstance(builder, SharedConfig.localesBuildTimeConfig);
        // The ten mappings from here on appear only in this customizer. LogRuntimeConfig and
        // QuteRuntimeConfig share the quarkus.log and quarkus.qute prefixes with build-time
        // classes registered above.
        withMapping(builder, SharedConfig.bannerRuntimeConfig);
        withMapping(builder, SharedConfig.shutdownConfig);
        withMapping(builder, SharedConfig.logRuntimeConfig);
        withMapping(builder, SharedConfig.launchConfig);
        withMapping(builder, SharedConfig.picocliConfiguration);
        withMapping(builder, SharedConfig.initRuntimeConfig);
        withMapping(builder, SharedConfig.threadPoolConfig);
        withMapping(builder, SharedConfig.consoleRuntimeConfig);
        withMapping(builder, SharedConfig.quteRuntimeConfig);
        withMapping(builder, SharedConfig.configConfig);
    }
}
