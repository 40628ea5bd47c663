/*
 * Sends each Ktor client log message to AnalyticsLogger under the tag ACME_NETWORK. The message is
 * first passed through KtorRequestFormatter together with its headers-to-ignore list. A null
 * message throws at getClass().
 */
package api;

import app.logging.AnalyticsLogger;

import app.result.KtorRequestFormatter;

import io.ktor.client.plugins.logging.Logger;

public final class KtorNetworkLogger implements Logger {
   public KtorNetworkLogger() {
   }

   @Override
   public void log(String message) {
      message.getClass();
      AnalyticsLogger.logNetworkCall("ACME_NETWORK", KtorRequestFormatter.parseAndFormatKtorNetworkRequest(message, KtorRequestFormatter.getHeadersToIgnore()));
   }
}
