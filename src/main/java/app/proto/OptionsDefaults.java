/*
 * Holds the default map entry for string keys and Value values, with an empty key and Value's
 * default instance.
 */
package app.proto;

import com.google.protobuf.WireFormat;

public abstract class OptionsDefaults {
  public static final com.google.protobuf.MapEntryLite<String, app.proto.Value> optionsEntryDefault =
      com.google.protobuf.MapEntryLite.newDefaultInstance(
        WireFormat.FieldType.STRING,
        "",
        WireFormat.FieldType.MESSAGE,
        app.proto.Value.getDefaultInstance());
}
