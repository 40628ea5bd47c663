package consent;

/** A consent status. */
public enum ConsentStatus {
  /**
   * Declaration order sets the ordinals that ConsentStatusSwitchMap indexes.
   */
  GRANTED,
  NOT_GRANTED,
  PENDING;
}
