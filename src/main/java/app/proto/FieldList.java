package app.proto;

import util.FailureReporter;

public final class FieldList extends com.google.protobuf.GeneratedMessageLite {

  public static final int FIELDS_FIELD_NUMBER = 2;

  private com.google.protobuf.Internal.ProtobufList fields_ = emptyProtobufList();

  @Override
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FieldList();
      }
      case NEW_BUILDER: {
        // builder instance for this message type
        return new com.google.protobuf.f_2(12);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "fields_",
            app.proto.Field.class,
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<FieldList> parser = PARSER;
        if (parser == null) {
          synchronized (FieldList.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceBasedParser(
                  DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    FailureReporter.fail();
    return null;
  }


  private static final FieldList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new FieldList();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldList.class, DEFAULT_INSTANCE);
  }

  public static FieldList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<FieldList> PARSER;
}
