package api;

import app.config2.BiltConfig;

import app.functions.ConfigBlock;

import requests.RateLimitedHttpClient;

import io.ktor.client.HttpClient;

import io.ktor.client.HttpClientJvmKt;

import kotlinx.coroutines.Dispatchers;

public final class RateLimitedClient {
   public static final RateLimitedClient INSTANCE = new RateLimitedClient();
   public static final RateLimitedHttpClient rateLimitedClient;

   static {
      HttpClient client = HttpClientJvmKt.HttpClient(new ConfigBlock(27));
      // Built once at class load. The rate limit is read from BiltConfig only then, so later config
      // changes do not apply.
      rateLimitedClient = new RateLimitedHttpClient(BiltConfig.INSTANCE.getNetworkRequestRateLimit(), Dispatchers.getDefault(), client);
   }

   public final RateLimitedHttpClient getRateLimitedClient$mobile_release() {
      return rateLimitedClient;
   }
}
