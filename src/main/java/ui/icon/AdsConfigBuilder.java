package ui.icon;

/**
 * Stub builder; every member throws at runtime.
 */
public final class AdsConfigBuilder {

  /** Creates a new instance of {@link AdsConfigBuilder}. */
  public AdsConfigBuilder() {
    // Even construction throws, so no instance can exist at runtime.
    throw new RuntimeException("Stub!");
  }

  /**
   * Sets the ads SDK name.
   */
  public AdsConfigBuilder setAdsSdkName(String adsSdkName) {
    throw new RuntimeException("Stub!");
  }

  /**
   * Sets whether observations should be recorded.
   */
  public AdsConfigBuilder setShouldRecordObservation(boolean shouldRecordObservation) {
    throw new RuntimeException("Stub!");
  }
}
