package bitly;

/**
 * What the Bitly API answers for a link: the long URL and the in-app link it stands for.
 */
public final class BitlyResponse {
   private final String url;
   private final String applink;

   public BitlyResponse(String url, String applink) {
      this.url = url;
      this.applink = applink;
   }

   public String getUrl() {
      return this.url;
   }

   public String getApplink() {
      return this.applink;
   }
}
