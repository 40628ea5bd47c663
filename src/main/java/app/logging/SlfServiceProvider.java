/*
 * Supplies an SLF4J logger factory, a context-map adapter, a requested API version string and an
 * initialize step.
 */
package app.logging;

import org.slf4j.ILoggerFactory;

public interface SlfServiceProvider {
    ILoggerFactory getLoggerFactory();

    MdcAdapter getMDCAdapter();

    String getRequestedApiVersion();

    void initialize();
}
