/*
 * Sets the existence flag and update time of a Precondition message; each setter calls
 * copyOnWrite() before the static Precondition setter and returns this for chaining.
 */
package app.proto;

import com.google.protobuf.p0_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.z2_2;

/**
 * Builder for {@link Precondition} messages.
 */
public final class PreconditionBuilder extends p0_2 {

  public PreconditionBuilder setExists(boolean value) {
    copyOnWrite();
    Precondition.setExists((Precondition) v, value);
    return this;
  }

  public PreconditionBuilder setUpdateTime(z2_2 value) {
    copyOnWrite();
    Precondition.setUpdateTime((Precondition) v, value);
    return this;
  }

  public PreconditionBuilder(s0_2 s0_2) {
    super(s0_2);
  }
}
