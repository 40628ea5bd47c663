/*
 * Builds the two Datadog OkHttp interceptors from one host-to-header-types map, so both send the
 * same four tracing header formats for the same API host. Both sample every trace. Each builder
 * takes the raw apiUrl, which must be non-null.
 */
package app.tracing;

import com.datadog.android.okhttp.DatadogInterceptor;

import com.datadog.android.core.sampling.RateBasedSampler;
import com.datadog.android.trace.TracingHeaderType;

import com.datadog.android.okhttp.trace.TracingInterceptor;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import java.util.Map;

import kotlin.text.StringsKt;

public abstract class TracingInterceptorsKt {

   // Maps the API host (without "https://") to the tracing header types to send.
   public static final Map createPropagationStyles(String apiUrl) {
      String host;
      if (apiUrl.length() > 0) {
         host = StringsKt.removePrefix(apiUrl, "https://");
      } else {
         host = "";
      }

      return MapsKt.mapOf(TuplesKt.to(host, SetsKt.setOf(new TracingHeaderType[]{TracingHeaderType.DATADOG, TracingHeaderType.B3, TracingHeaderType.B3MULTI, TracingHeaderType.TRACECONTEXT})));
   }

   public static final DatadogInterceptor provideDatadogInterceptor(String apiUrl) {
      apiUrl.getClass();
      // RateBasedSampler takes a percentage, so 100.0F keeps every trace. The
      // provideTracingInterceptor builder below uses the same rate.
      return ((DatadogInterceptor.Builder)new DatadogInterceptor.Builder(createPropagationStyles(apiUrl)).setTraceSampler(new RateBasedSampler(100.0F))).build();
   }

   public static final TracingInterceptor provideTracingInterceptor(String apiUrl) {
      apiUrl.getClass();
      return new TracingInterceptor.Builder(createPropagationStyles(apiUrl)).setTraceSampler(new RateBasedSampler(100.0F)).build();
   }
}
