/*
 * Fills a FieldTransform message through chained setters: each one calls copyOnWrite() first, then
 * hands the cast message and its argument to a static FieldTransform setter, and returns this.
 */
package app.proto;

import com.google.protobuf.p0_2;
import com.google.protobuf.s0_2;

/**
 * Builder for {@link FieldTransform} messages.
 */
public final class FieldTransformBuilder extends p0_2 {

  public FieldTransformBuilder setFieldPath(String value) {
    copyOnWrite();
    FieldTransform.setFieldPath((FieldTransform) v, value);
    return this;
  }

  public FieldTransformBuilder setSetToServerValue(ServerValue value) {
    copyOnWrite();
    FieldTransform.setSetToServerValue((FieldTransform) v, value);
    return this;
  }

  public FieldTransformBuilder setIncrement(Value value) {
    copyOnWrite();
    FieldTransform.setIncrement((FieldTransform) v, value);
    return this;
  }

  /**
   * Takes a builder rather than a message: build() runs when this method is called, and its result
   * is cast to ArrayValue before being stored.
   */
  public FieldTransformBuilder setAppendMissingElements(ArrayValueBuilder builder) {
    copyOnWrite();
    FieldTransform.setAppendMissingElements((FieldTransform) v, (ArrayValue) builder.build());
    return this;
  }

  public FieldTransformBuilder setRemoveAllFromArray(ArrayValueBuilder builder) {
    copyOnWrite();
    FieldTransform.setRemoveAllFromArray((FieldTransform) v, (ArrayValue) builder.build());
    return this;
  }

  public FieldTransformBuilder(s0_2 s0_2) {
    super(s0_2);
  }
}
