/*
 * Builds VersionedParams messages from a VersionedKeyParams value and an int version. As in the
 * other builders, buildPartial, clone and getDefaultInstanceForType forward to the base's _2
 * methods.
 */
package crypto.keys;

/**
 * Builder for {@link VersionedParams}.
 */
public final class VersionedParamsBuilder extends
    com.google.crypto.tink.shaded.protobuf.j0_2
    implements
    com.google.crypto.tink.shaded.protobuf.l1_2 {
  public VersionedParamsBuilder(com.google.crypto.tink.shaded.protobuf.m0_2 defaultInstance) {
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

  public VersionedParamsBuilder setParams(VersionedKeyParams value) {
    // Both setters follow the same order: copyOnWrite, then the static VersionedParams setter
    // applied to the message in v, then return this for chaining.
    copyOnWrite();
    VersionedParams.setParams((VersionedParams) v, value);
    return this;
  }

  public VersionedParamsBuilder setVersion(int value) {
    copyOnWrite();
    VersionedParams.setVersion((VersionedParams) v, value);
    return this;
  }
}
