package app.proto;

public enum ServerValue
    implements com.google.protobuf.w0_2 {
  SERVER_VALUE_UNSPECIFIED(0),
  REQUEST_TIME(1),
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number; it is reported, and 0 is returned, the same as
    // SERVER_VALUE_UNSPECIFIED.
    if (this == UNRECOGNIZED) {
      util.FailureReporter.report("Can't get the number of an unknown enum value.");
      return 0;
    }
    return number;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value, or null if unknown.
   */
  public static ServerValue forNumber(int value) {
    // Any other number, including -1, gives null, not UNRECOGNIZED.
    switch (value) {
      case 0: return SERVER_VALUE_UNSPECIFIED;
      case 1: return REQUEST_TIME;
      default: return null;
    }
  }

  public final int number;

  ServerValue(int value) {
    this.number = value;
  }
}
