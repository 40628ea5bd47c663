/*
 * Adds no setters to the shaded protobuf builder base. buildPartial, clone and
 * getDefaultInstanceForType each just forward to the base's matching _2 method.
 */
package crypto.keys;

/**
 * Builder without setters of its own.
 */
public final class MessageBuilder extends
    com.google.crypto.tink.shaded.protobuf.j0_2 implements
    com.google.crypto.tink.shaded.protobuf.l1_2 {
  /**
   * Takes the default instance of the message type being built and passes it straight to the base.
   */
  public MessageBuilder(com.google.crypto.tink.shaded.protobuf.m0_2 defaultInstance) {
    super(defaultInstance);
  }

  @Override
  public com.google.crypto.tink.shaded.protobuf.k1_2 buildPartial() {
    return super.buildPartial_2();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone_2();
  }

  @Override
  public com.google.crypto.tink.shaded.protobuf.k1_2 getDefaultInstanceForType() {
    return super.getDefaultInstanceForType_2();
  }
}
