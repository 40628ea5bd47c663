/*
 * Builds KeyData messages holding a version, a key value and a params value of type
 * ProductRootDTOSerializer. Each setter calls copyOnWrite before handing the message in v to a
 * static KeyData setter, then returns this so calls chain.
 */
package crypto.keys;

/**
 * Builder for {@link KeyData}.
 */
public final class KeyDataBuilder extends
    com.google.crypto.tink.shaded.protobuf.j0_2 implements
    com.google.crypto.tink.shaded.protobuf.l1_2 {
  /**
   * The given default instance is passed unchanged to the base builder.
   */
  public KeyDataBuilder(com.google.crypto.tink.shaded.protobuf.m0_2 defaultInstance) {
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

  public KeyDataBuilder setKeyValue(com.google.crypto.tink.shaded.protobuf.s_2 value) {
    copyOnWrite();
    KeyData.setKeyValue((KeyData) v, value);
    return this;
  }

  public KeyDataBuilder setParams(ProductRootDTOSerializer value) {
    copyOnWrite();
    KeyData.setParams((KeyData) v, value);
    return this;
  }

  /**
   * The version is an int written as given, with no range check in this builder.
   */
  public KeyDataBuilder setVersion(int value) {
    copyOnWrite();
    KeyData.setVersion((KeyData) v, value);
    return this;
  }
}
