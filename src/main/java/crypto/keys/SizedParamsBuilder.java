/*
 * Builds SizedParams messages holding a key size and a KeyParams value. The overridden methods
 * forward to the base's _2 variants, and each setter writes through a static SizedParams setter.
 */
package crypto.keys;

/**
 * Builder for {@link SizedParams}.
 */
public final class SizedParamsBuilder extends
    com.google.crypto.tink.shaded.protobuf.j0_2 implements
    com.google.crypto.tink.shaded.protobuf.l1_2 {
  public SizedParamsBuilder(com.google.crypto.tink.shaded.protobuf.m0_2 defaultInstance) {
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

  public SizedParamsBuilder setKeySize(int value) {
    // copyOnWrite comes first, so the write into the message held in v happens only after the
    // base's step. Returning this lets setKeySize and setParams chain.
    copyOnWrite();
    SizedParams.setKeySize((SizedParams) v, value);
    return this;
  }

  public SizedParamsBuilder setParams(KeyParams value) {
    copyOnWrite();
    SizedParams.setParams((SizedParams) v, value);
    return this;
  }
}
