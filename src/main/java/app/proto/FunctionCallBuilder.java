/*
 * Builds FunctionCall messages: sets the name, appends arguments and adds option entries, calling
 * copyOnWrite before every change and returning this for chaining.
 */
package app.proto;

public final class FunctionCallBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {

  public FunctionCallBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public FunctionCallBuilder setName(String value) {
    copyOnWrite();
    FunctionCall.setName((FunctionCall) instance, value);
    return this;
  }

  public FunctionCallBuilder addArgs(app.proto.Value values) {
    copyOnWrite();
    FunctionCall.addArgs((FunctionCall) instance, values);
    return this;
  }

  public FunctionCallBuilder putOptions(String key, app.proto.Value value) {
    // Both nulls are rejected before copyOnWrite, so a bad key or value throws without copying the
    // message.
    java.util.Objects.requireNonNull(key);
    java.util.Objects.requireNonNull(value);
    copyOnWrite();
    FunctionCall.getMutableOptionsMap((FunctionCall) instance)
      .put(key, value);
    return this;
  }
}
