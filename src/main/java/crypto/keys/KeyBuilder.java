/*
 * Builds Key2 messages. When asked for a builder, Key2's dynamicMethod creates one from Key2's
 * default instance, and Key2.newBuilder casts that result to this type. Each of the three setters
 * calls copyOnWrite, passes the message in v to a static Key2 setter, and returns this.
 */
package crypto.keys;

/**
 * Builder for {@link Key2}.
 */
public final class KeyBuilder extends
    com.google.crypto.tink.shaded.protobuf.j0_2 implements
    com.google.crypto.tink.shaded.protobuf.l1_2 {
  public KeyBuilder(com.google.crypto.tink.shaded.protobuf.m0_2 defaultInstance) {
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

  public KeyBuilder setKeyValue(com.google.crypto.tink.shaded.protobuf.s_2 value) {
    // Key2.setKeyValue calls getClass on the value, so a null value throws NullPointerException;
    // Key2.setParams does the same. Key2.setVersion stores any int as given.
    copyOnWrite();
    Key2.setKeyValue((Key2) v, value);
    return this;
  }

  public KeyBuilder setParams(KeyParams value) {
    copyOnWrite();
    Key2.setParams((Key2) v, value);
    return this;
  }

  public KeyBuilder setVersion(int value) {
    copyOnWrite();
    Key2.setVersion((Key2) v, value);
    return this;
  }
}
