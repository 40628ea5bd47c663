/*
 * Holds process-wide request settings and client identity values. All mutable values live in
 * public static fields, so the getters and setters on INSTANCE, on any other instance and direct
 * field access all read and write the same storage. The timeouts and the rate limit are fixed
 * constants, and several getters always return null.
 */
package app.config2;

import java.util.Map;

import app.entity.CountryCode;
import app.entity.UserLocale;

public final class BiltConfig {
   /**
    * Shared accessor object; the static fields would be shared even without it.
    */
   public static final BiltConfig INSTANCE = new BiltConfig();
   /**
    * Fields without an initializer stay null until a setter or a direct assignment gives them a
    * value.
    */
   public static CountryCode countryCode;
   public static UserLocale userLocale;
   public static String userAgent;
   public static String biltUserAgent;
   public static String biltUserDeviceId;
   public static String sessionId;
   public static String hardwareDeviceId;
   /**
    * The only mutable field here with a non-null default value.
    */
   public static String analyticsAppKey = "ACME";
   public static String cookie;
   public static String csrfToken;

   /**
    * The connect, request and socket timeout getters each return 60, whatever the other state is.
    */
   public final int getConnectTimeoutSec() {
      return 60;
   }

   public final String getApiKey() {
      // Returns null, as getPackageBundleId, getOs and getAdditionalHeaders also do, so callers
      // must handle null.
      return null;
   }

   public final int getRequestTimeoutSec() {
      return 60;
   }

   public final int getSocketTimeoutSec() {
      return 60;
   }

   public final int getNetworkRequestRateLimit() {
      // Fixed at 10; there is no setter, so it cannot change at runtime.
      return 10;
   }

   public final String getPackageBundleId() {
      return null;
   }

   public final String getOs() {
      return null;
   }

   public final Map<String, String> getAdditionalHeaders() {
      return null;
   }

   public final CountryCode getCountryCode() {
      return countryCode;
   }

   public final void setCountryCode(CountryCode value) {
      countryCode = value;
   }

   public final UserLocale getUserLocale() {
      return userLocale;
   }

   public final void setUserLocale(UserLocale value) {
      userLocale = value;
   }

   public final String getUserAgent() {
      return userAgent;
   }

   public final void setUserAgent(String value) {
      userAgent = value;
   }

   public final String getBiltUserAgent() {
      return biltUserAgent;
   }

   public final void setBiltUserAgent(String value) {
      biltUserAgent = value;
   }

   public final String getBiltUserDeviceId() {
      return biltUserDeviceId;
   }

   public final void setBiltUserDeviceId(String value) {
      biltUserDeviceId = value;
   }

   public final String getSessionId() {
      return sessionId;
   }

   public final void setSessionId(String value) {
      sessionId = value;
   }

   public final String getHardwareDeviceId() {
      return hardwareDeviceId;
   }

   public final void setHardwareDeviceId(String value) {
      hardwareDeviceId = value;
   }

   public final String getAnalyticsAppKey() {
      return analyticsAppKey;
   }

   public final void setAnalyticsAppKey(String value) {
      analyticsAppKey = value;
   }

   public final String getCookie() {
      return cookie;
   }

   public final void setCookie(String value) {
      cookie = value;
   }

   public final String getCsrfToken() {
      return csrfToken;
   }

   public final void setCsrfToken(String value) {
      csrfToken = value;
   }
}
