package consent;

/** Gets notified when a consent status changes. */
public interface ConsentListener {
  /**
   * Receives both the previous and the new status of a single change.
   */
  void onConsentUpdated(ConsentStatus oldStatus, ConsentStatus newStatus);
}
