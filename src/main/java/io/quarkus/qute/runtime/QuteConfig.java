/*
 * Maps quarkus.qute keys to typed getters, including a Pattern and a Charset. The nested TestMode
 * group reads keys under quarkus.qute.test-mode, such as record-rendered-results.
 */
package io.quarkus.qute.runtime;

import io.smallrye.config.ConfigMapping;

import java.nio.charset.Charset;
import java.util.List;
import java.util.regex.Pattern;

@ConfigMapping(prefix = "quarkus.qute")
public interface QuteConfig {
    List<String> suffixes();

    Pattern templatePathExclude();

    String iterationMetadataPrefix();

    List<String> escapeContentTypes();

    Charset defaultCharset();

    String duplicitTemplatesStrategy();

    TestMode testMode();

    interface TestMode {
        boolean recordRenderedResults();
    }
}
