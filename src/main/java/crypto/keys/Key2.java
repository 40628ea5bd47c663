package crypto.keys;

public final class Key2 extends
    com.google.crypto.tink.shaded.protobuf.m0_2 implements
    com.google.crypto.tink.shaded.protobuf.l1_2 {
  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  public static final int PARAMS_FIELD_NUMBER = 2;
  private static volatile com.google.crypto.tink.shaded.protobuf.r1_2 PARSER;
  public static final int VERSION_FIELD_NUMBER = 1;
  private static final Key2 DEFAULT_INSTANCE = new Key2();
  private KeyParams params_;
  private int version_;
  private com.google.crypto.tink.shaded.protobuf.s_2 keyValue_;

  private Key2() {
    keyValue_ = com.google.crypto.tink.shaded.protobuf.s_2.v;
  }

  static {
    com.google.crypto.tink.shaded.protobuf.m0_2.registerDefaultInstance(
      Key2.class, DEFAULT_INSTANCE);
  }

  public static Key2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Key2 defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static void setVersion(Key2 message, int value) {
    message.version_ = value;
  }

  public static void setParams(Key2 message, KeyParams value) {
    message.getClass();
    value.getClass();
    message.params_ = value;
  }

  public static void setKeyValue(Key2 message, com.google.crypto.tink.shaded.protobuf.s_2 value) {
    message.getClass();
    value.getClass();
    message.keyValue_ = value;
  }

  public static KeyBuilder newBuilder() {
    return (KeyBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Key2 parseFrom(
      com.google.crypto.tink.shaded.protobuf.s_2 data,
      com.google.crypto.tink.shaded.protobuf.d0_2 extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.s0_2 {
    return com.google.crypto.tink.shaded.protobuf.m0_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  // Dispatches on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(
      com.google.crypto.tink.shaded.protobuf.l0_2 method,
      Object arg0, Object arg1) {
    switch (method.ordinal()) {
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "version_",
            "params_",
            "keyValue_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\t" +
              "\u0003\n";
          return com.google.crypto.tink.shaded.protobuf.m0_2.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new Key2();
      }
      case 4: {
        return new KeyBuilder(defaultInstance());
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        com.google.crypto.tink.shaded.protobuf.r1_2 parser = PARSER;
        if (parser == null) {
          synchronized (Key2.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.crypto.tink.shaded.protobuf.k0_2(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        util.FailureReporter.fail();
        return null;
      }
    }
  }

  @Override
  public com.google.crypto.tink.shaded.protobuf.k1_2 getDefaultInstanceForType() {
    return getDefaultInstanceForType_2();
  }

  public com.google.crypto.tink.shaded.protobuf.s_2 getKeyValue() {
    return keyValue_;
  }

  public KeyParams getParams() {
    return params_ == null ? KeyParams.getDefaultInstance() : params_;
  }

  public int getVersion() {
    return version_;
  }

  @Override
  public com.google.crypto.tink.shaded.protobuf.j1_2 newBuilderForType() {
    return newBuilderForType_2();
  }
}
