/*
 * Builds Operation messages by setting the field and op; each setter calls copyOnWrite first so
 * earlier built messages are untouched.
 */
package app.proto;

public final class OperationBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {

  public OperationBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public OperationBuilder setField(app.proto.Field value) {
    copyOnWrite();
    Operation.setField((Operation) instance, value);
    return this;
  }

  public OperationBuilder setOp(app.proto.Op value) {
    copyOnWrite();
    Operation.setOp((Operation) instance, value);
    return this;
  }
}
