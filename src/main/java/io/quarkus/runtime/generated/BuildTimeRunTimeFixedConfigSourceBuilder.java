package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    /**
     * Built once when the class loads and shared by every builder that calls configBuilder, so the
     * map is never rebuilt per call.
     */
    static final ConfigSource source;
    static {
        final HashMap<String, String> values = new HashMap<String, String>();
        values.put("quarkus.analytics.disabled", "true");
        values.put("quarkus.analytics.timeout", "3000");
        values.put("quarkus.application.name", "quarkus-cli");
        values.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        values.put("quarkus.application.version", "3.23.4");
        values.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        values.put("quarkus.jackson.fail-on-empty-beans", "true");
        values.put("quarkus.jackson.fail-on-unknown-properties", "false");
        values.put("quarkus.jackson.timezone", "UTC");
        values.put("quarkus.jackson.write-dates-as-timestamps", "false");
        values.put("quarkus.jackson.write-durations-as-timestamps", "true");
        values.put("quarkus.live-reload.connect-timeout", "30s");
        values.put("quarkus.live-reload.enabled", "true");
        values.put("quarkus.live-reload.instrumentation", "false");
        values.put("quarkus.live-reload.retry-interval", "2s");
        values.put("quarkus.live-reload.retry-max-attempts", "10");
        values.put("quarkus.locales", "en-");
        values.put("quarkus.log.decorate-stacktraces", "true");
        values.put("quarkus.log.metrics.enabled", "false");
        values.put("quarkus.log.min-level", "DEBUG");
        values.put("quarkus.qute.default-charset", "UTF-8");
        values.put("quarkus.qute.duplicit-templates-strategy", "PRIORITIZE");
        values.put("quarkus.qute.escape-content-types", "text/html,text/xml,application/xml,application/xhtml+xml");
        values.put("quarkus.qute.iteration-metadata-prefix", "<alias_>");
        values.put("quarkus.qute.suffixes", "qute.html,qute.txt,html,txt");
        values.put("quarkus.qute.template-path-exclude", "^\\..*|.*\\/\\..*$");
        values.put("quarkus.qute.test-mode.record-rendered-results", "true");
        // Integer.MAX_VALUE is the highest ordinal a source can take, so these values outrank
        // every other source, including environment variables and system properties. That makes
        // them fixed at run time rather than overridable defaults.
        // The wrapper lets this source be switched off as a whole instead of removing entries one
        // by one. All builders share the single wrapped instance created here.
        source = new DisableableConfigSource(new DefaultValuesConfigSource(values, "BuildTime RunTime Fixed", Integer.MAX_VALUE));
    }

    public BuildTimeRunTimeFixedConfigSourceBuilder() {
    }

    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // Adds the shared source and returns the same builder so that calls can be chained.
        return builder.withSources(source);
    }
}
