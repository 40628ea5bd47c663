package app.proto;

import com.google.protobuf.o1_2;
import com.google.protobuf.u3_2;

/**
 * Shared defaults; DEFAULT_ENTRY pairs string keys with Value messages for map fields.
 */
public abstract class ProtoDefaults {

  // Default entry for map fields from string keys to Value messages.
  public static final o1_2 DEFAULT_ENTRY =
      o1_2.newDefaultInstance(
          u3_2.STRING,
          "",
          u3_2.MESSAGE,
          Value.getDefaultInstance());
}
