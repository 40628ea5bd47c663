/*
 * Builds IvSize messages. The default instance passed to the constructor goes straight to the
 * shaded protobuf builder base, and setIvSize writes through a static IvSize setter into the
 * message held in v.
 */
package crypto.keys;

/**
 * Builder for {@link IvSize}.
 */
public final class IvSizeBuilder extends
    com.google.crypto.tink.shaded.protobuf.j0_2 implements
    com.google.crypto.tink.shaded.protobuf.l1_2 {
  public IvSizeBuilder(com.google.crypto.tink.shaded.protobuf.m0_2 defaultInstance) {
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

  public IvSizeBuilder setIvSize(int value) {
    // Called before each write into v; returning this afterwards lets setter calls chain.
    copyOnWrite();
    IvSize.setIvSize((IvSize) v, value);
    return this;
  }
}
