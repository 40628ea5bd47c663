package app.tracing;

import com.datadog.android.okhttp.DatadogInterceptor;

import eo.TracingHeaderType;

import gm.TracingInterceptor;

import kotlin.TuplesKt;

import j10.MapsKt;
import j10.SetsKt;

import java.util.Map;

import u40.StringsKt;

public abstract class TracingInterceptorsKt {

   // Maps the API host (without "https://") to the tracing header types to send.
   public static final Map createPropagationStyles(String apiUrl) {
      String host;
      if (apiUrl.length() > 0) {
         host = StringsKt.removePrefix(apiUrl, "https://");
      } else {
         host = "";
      }

      // One entry only: every header type applies to this single host key.
      return MapsKt.mapOf(TuplesKt.to(host, SetsKt.setOf(new TracingHeaderType[]{TracingHeaderType.DATADOG, TracingHeaderType.B3, TracingHeaderType.B3MULTI, TracingHeaderType.TRACECONTEXT})));
   }

   public static final DatadogInterceptor provideDatadogInterceptor(String apiUrl) {
      apiUrl.getClass();
      return ((DatadogInterceptor.Builder)new DatadogInterceptor.Builder(createPropagationStyles(apiUrl)).setTraceSampler(new vl.f_2(100.0F))).build();
   }

   public static final TracingInterceptor provideTracingInterceptor(String apiUrl) {
      apiUrl.getClass();
      return ((TracingInterceptor.Builder)new TracingInterceptor.Builder(createPropagationStyles(apiUrl)).setTraceSampler(new vl.f_2(100.0F))).build();
   }
}
