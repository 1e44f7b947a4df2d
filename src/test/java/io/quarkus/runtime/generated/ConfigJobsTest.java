/*
 * Builds the configs in the same static-init-then-run-time order that ConfigStart.main uses, then
 * checks sources, mappings and converters. Every test that reaches run time calls staticInit
 * first, because the run-time build copies build-time mapping objects from the config registered
 * for the thread's class loader. Each build replaces the config registered for that loader. System
 * properties set by a test are cleared after it, and override also points
 * smallrye.config.locations at a properties file in a fresh temporary directory.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.*;

import app.ConfigStart;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.qute.runtime.QuteConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.ConfigConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.quarkus.runtime.configuration.MemorySize;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.smallrye.common.net.CidrAddress;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.SmallRyeConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.Set;
import java.util.logging.Level;
import java.util.regex.Pattern;

import org.eclipse.microprofile.config.spi.ConfigSource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Builds the configs as the start does; the pom sets two environment variables for these tests. */
class ConfigJobsTest {
    /**
     * The builder's fixed source; run time must report its name and values for every key it holds.
     */
    static final ConfigSource FIXED = BuildTimeRunTimeFixedConfigSourceBuilder.source;
    /**
     * Every system property a test may set, so that clearProperties can reset all of them.
     */
    static final List<String> SET = List.of("quarkus.log.level", "quarkus.application.name", "smallrye.config.locations");

    @TempDir
    Path dir;

    @AfterEach
    void clearProperties() {
        // Clearing a key that was never set has no effect; without this step, the next test's
        // builds would still see the overrides.
        SET.forEach(System::clearProperty);
    }

    void override(final String systemProperty, final String fileProperty) throws IOException {
        // Splits name=value at the equals sign; only the text between the first and second equals
        // sign is used as the value.
        System.setProperty(systemProperty.split("=")[0], systemProperty.split("=")[1]);
        // The locations property takes a URI, so the written file's path goes through toUri.
        final Path file = Files.writeString(dir.resolve("app.properties"), fileProperty);
        System.setProperty("smallrye.config.locations", file.toUri().toString());
    }

    @Test
    void staticInitResolvesDefaultsAndMapsOnlyBuildTimeGroups() {
        final SmallRyeConfig config = ConfigStart.staticInit();
        // Read raw, so this checks the resolved string alone and no converter is involved.
        assertEquals("WARN", config.getRawValue("quarkus.log.level"));
        assertEquals(false, config.getValue("quarkus.banner.enabled", Boolean.class));
        assertEquals("prod", config.getRawValue("quarkus.profile"));
        assertEquals(Duration.ofSeconds(30), config.getConfigMapping(LiveReloadConfig.class).connectTimeout());
        assertEquals(Set.of(Locale.ENGLISH), config.getConfigMapping(LocalesBuildTimeConfig.class).locales());
        // Static init maps only build-time groups, so asking it for a run-time group fails.
        assertThrows(NoSuchElementException.class, () -> config.getConfigMapping(LogRuntimeConfig.class));
    }

    @Test
    void systemPropertyEnvironmentAndFileOverrideDefaultsInBothPhases() throws IOException {
        // One override per source kind: a system property for the level and the file for the
        // profile.
        override("quarkus.log.level=INFO", "quarkus.profile=dev");
        for (final SmallRyeConfig config : List.of(ConfigStart.staticInit(), ConfigStart.runTime())) {
            assertEquals("INFO", config.getRawValue("quarkus.log.level"));
            assertEquals("dev", config.getRawValue("quarkus.profile"));
            // This key is set only in the environment prepared for the tests.
            assertEquals("from-env", config.getRawValue("platform.quarkus.native.builder-image"));
        }
    }

    @Test
    void runTimeMapsRunTimeGroupsAndReusesStaticInitObjects() {
        final SmallRyeConfig staticInit = ConfigStart.staticInit();
        final SmallRyeConfig runTime = ConfigStart.runTime();
        final LogRuntimeConfig log = runTime.getConfigMapping(LogRuntimeConfig.class);
        // The run-time group sees the same default level that static init read raw.
        assertEquals("WARN", log.level().getName());
        assertEquals(0, log.console().darken());
        assertEquals("ERROR", log.category().get("io.quarkus.config").level().getName());
        // Map keys keep their dots, so each whole logger name is a single key.
        assertEquals(Set.of("io.netty.util.internal.PlatformDependent0", "org.jboss.threads",
                "io.netty.resolver.dns.DnsServerAddressStreamProviders"), log.filter().keySet());
        final LogRuntimeConfig.Filter netty = log.filter().get("io.netty.util.internal.PlatformDependent0");
        assertEquals(List.of("direct buffer constructor", "jdk.internal.misc.Unsafe", "sun.misc.Unsafe"),
                netty.ifStartsWith());
        assertEquals("TRACE", netty.targetLevel().map(Level::getName).orElseThrow());
        // With no target-level set, the Optional is empty rather than failing as a missing value.
        assertEquals(Optional.empty(), log.filter().get("org.jboss.threads").targetLevel());
        assertEquals("prod", runTime.getConfigMapping(ConfigConfig.class).profile());
        for (final Class<?> group : List.of(LiveReloadConfig.class, QuteConfig.class, LogBuildTimeConfig.class,
                ApplicationConfig.class, JacksonBuildTimeConfig.class, LocalesBuildTimeConfig.class)) {
            // assertSame requires the very same instance, not an equal copy: run time reused the
            // object that static init built.
            assertSame(staticInit.getConfigMapping(group), runTime.getConfigMapping(group), group.getName());
        }
    }

    @Test
    void fixedValuesOutrankEveryOtherSourceUntilDisabled() throws IOException {
        // The system property targets a key that the fixed source also holds, so the fixed value
        // must still win.
        override("quarkus.application.name=from-property", "quarkus.live-reload.retry-max-attempts=1");
        ConfigStart.staticInit();
        final SmallRyeConfig runTime = ConfigStart.runTime();
        // For every fixed key, both the value and the name of the winning source must match the
        // fixed source.
        for (final String name : FIXED.getPropertyNames()) {
            assertEquals(FIXED.getValue(name), runTime.getRawValue(name), name);
            assertEquals(FIXED.getName(), runTime.getConfigValue(name).getConfigSourceName(), name);
        }
        // The mapped group reads the fixed value as well, not the system property.
        assertEquals(FIXED.getValue("quarkus.application.name"),
                runTime.getConfigMapping(ApplicationConfig.class).name());
        // The wrapper is built over the fixed source only in this test; the run-time config is
        // left unchanged.
        final DisableableConfigSource wrapper = new DisableableConfigSource(FIXED);
        assertEquals(FIXED.getProperties(), wrapper.getProperties());
        // After disable, both listings are empty and every lookup by name returns null.
        wrapper.disable();
        assertTrue(wrapper.getPropertyNames().isEmpty());
        assertTrue(wrapper.getProperties().isEmpty());
        FIXED.getPropertyNames().forEach(name -> assertEquals(null, wrapper.getValue(name)));
    }

    @Test
    void startPrintsRunTimeValueAndSource() {
        // System.out is swapped to capture main's output and restored in finally, even if main
        // throws.
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            ConfigStart.main(new String[] { "quarkus.log.level", "quarkus.application.name" });
        } finally {
            System.setOut(out);
        }
        // Each line reads name = value (source): the level comes from the defaults source and the
        // name from the fixed one.
        assertEquals(List.of("quarkus.log.level = WARN (DefaultValuesConfigSource)",
                "quarkus.application.name = " + FIXED.getValue("quarkus.application.name") + " (" + FIXED.getName() + ")"),
                printed.toString(StandardCharsets.UTF_8).lines().toList());
    }

    @Test
    void registeredConvertersReadEachForm() throws Exception {
        ConfigStart.staticInit();
        final SmallRyeConfig config = ConfigStart.runTime();
        // Covers the s and ms suffixes, the bare number read as seconds, and the ISO-8601 form.
        assertEquals(Duration.ofSeconds(30), config.convert("30s", Duration.class));
        assertEquals(Duration.ofMillis(500), config.convert("500ms", Duration.class));
        assertEquals(Duration.ofSeconds(45), config.convert("45", Duration.class));
        assertEquals(Duration.ofSeconds(30), config.convert("PT30S", Duration.class));
        // 512M is 512 × 1024 × 1024 = 536870912 bytes; a bare 10 stays 10 bytes.
        assertEquals(512L << 20, config.convert("512M", MemorySize.class).bytes());
        assertEquals(10L, config.convert("10", MemorySize.class).bytes());
        // WARN is not a java.util.logging name, so this checks that the JBoss level names are
        // known; FINE checks a standard name.
        assertEquals("WARN", config.convert("WARN", Level.class).getName());
        assertEquals(Level.FINE, config.convert("FINE", Level.class));
        // The trailing separator is dropped, so en- reads as plain English; en_US has its
        // underscore turned into a dash.
        assertEquals(Locale.ENGLISH, config.convert("en-", Locale.class));
        assertEquals(Locale.US, config.convert("en_US", Locale.class));
        final CidrAddress cidr = config.convert("10.0.0.0/8", CidrAddress.class);
        assertTrue(cidr.matches(InetAddress.getByName("10.1.2.3")) && !cidr.matches(InetAddress.getByName("11.0.0.1")));
        final InetSocketAddress socket = config.convert("localhost:8080", InetSocketAddress.class);
        assertEquals(List.of("localhost", 8080), List.of(socket.getHostString(), socket.getPort()));
        // The brackets are stripped, so the host resolves to the IPv6 loopback address.
        final InetSocketAddress ipv6 = config.convert("[::1]:80", InetSocketAddress.class);
        assertEquals(List.of(InetAddress.getByName("::1"), 80), List.of(ipv6.getAddress(), ipv6.getPort()));
        assertEquals(StandardCharsets.UTF_8, config.convert("UTF-8", Charset.class));
        assertEquals(InetAddress.getByName("127.0.0.1"), config.convert("127.0.0.1", InetAddress.class));
        assertTrue(config.convert("a+b", Pattern.class).matcher("aab").matches());
        assertEquals(ZoneId.of("UTC"), config.convert("UTC", ZoneId.class));
        assertEquals(Path.of("/tmp", "a.txt"), config.convert("/tmp/a.txt", Path.class));
    }

    @Test
    void registeredConvertersRejectBadValuesNamingThem() {
        ConfigStart.staticInit();
        final SmallRyeConfig config = ConfigStart.runTime();
        // Each bad value is paired with the type it must fail for. For example, 99999999999T
        // overflows a long once multiplied by 1024⁴, localhost has no port, 12 gives no language,
        // and a path may not contain a NUL.
        final Map<String, Class<?>> bad = Map.ofEntries(Map.entry("30 parsecs", Duration.class),
                Map.entry("12Q", MemorySize.class), Map.entry("99999999999T", MemorySize.class),
                Map.entry("LOUD", Level.class), Map.entry("12", Locale.class),
                Map.entry("10.0.0.0/99", CidrAddress.class), Map.entry("localhost", InetSocketAddress.class),
                Map.entry("localhost:99999", InetSocketAddress.class), Map.entry("no-such-set", Charset.class),
                Map.entry("[1::2", InetAddress.class), Map.entry("a(b", Pattern.class),
                Map.entry("Mars/Olympus", ZoneId.class), Map.entry("a\0b", Path.class));
        bad.forEach((value, type) -> {
            // Every failure must be an IllegalArgumentException or a subclass of it, whose message
            // quotes the input.
            final Exception e = assertThrows(IllegalArgumentException.class, () -> config.convert(value, type), value);
            assertTrue(e.getMessage().contains(value), e.getMessage());
        });
    }

    @Test
    void badRunTimeOverrideStopsTheBuild() {
        // LOUD is no level name, and the override is in place before either build runs.
        System.setProperty("quarkus.log.level", "LOUD");
        ConfigStart.staticInit();
        // Static init still builds; only the run-time build, which maps the Level-typed
        // quarkus.log.level, fails validation and names the bad value.
        final ConfigValidationException e = assertThrows(ConfigValidationException.class, ConfigStart::runTime);
        assertTrue(e.getMessage().contains("LOUD"), e.getMessage());
    }
}
