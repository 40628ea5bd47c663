/*
 * Builds FieldMask messages by appending path strings, calling copyOnWrite before each change so
 * messages already built stay unaltered.
 */
package app.proto;

public final class FieldMaskBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {

  public FieldMaskBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public FieldMaskBuilder addFieldPaths(String value) {
    copyOnWrite();
    FieldMask.addFieldPaths((FieldMask) instance, value);
    return this;
  }
}
