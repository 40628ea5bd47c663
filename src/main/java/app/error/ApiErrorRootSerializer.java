/*
 * Decodes and encodes BILTErrorRoot, whose four elements are all declared optional in the
 * descriptor built by the static block. deserialize reads either in fixed order or by an index
 * loop. It records each element it reads as a bit in a mask and passes that mask with the values
 * to the BILTErrorRoot constructor. serialize leaves the element writing to BILTErrorRoot, and
 * childSerializers reuses the serializers BILTErrorRoot keeps for errorType and errors.
 */
package app.error;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import errors.ErrorReporter;

/**
 * Reads and writes BILTErrorRoot as four optional elements: two nullable strings, then errorType
 * and errors through the serializers held at indices 2 and 3 of BILTErrorRoot.childSerializers.
 */
public final class ApiErrorRootSerializer implements GeneratedSerializer {
  public static final ApiErrorRootSerializer INSTANCE = new ApiErrorRootSerializer();

  private static final SerialDescriptor descriptor;

  @Override
  public final BILTErrorRoot deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
    // Fetched once before either path, so the sequential read and the loop decode errorType and
    // errors with the same entries.
    KSerializer[] serializers = BILTErrorRoot.childSerializers;
    // Bit mask of the elements that were read.
    int mask;
    String traceId = null;
    String timestamp;
    BILTNetworkErrorType errorType;
    List errors;
    if (composite.decodeSequentially()) {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      traceId = composite.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
      timestamp = composite.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
      // errorType and errors are read without the nullable wrapper used for the two strings, so
      // their null handling rests with the serializers in BILTErrorRoot.childSerializers.
      errorType = (BILTNetworkErrorType) composite.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy<? extends Object>) serializers[2], null);
      errors = (List) composite.decodeSerializableElement(serialDescriptor, 3, (DeserializationStrategy<? extends Object>) serializers[3], null);
      // 15 sets bits 0–3, marking all four elements read, since the sequential read fills each of
      // them.
      mask = 15;
    } else {
      mask = 0;
      boolean reading = true;
      timestamp = null;
      errorType = null;
      errors = null;
      // Stops when the index is -1. A payload carrying only errorType gives mask 4 and leaves
      // traceId, timestamp and errors null.
      while (reading) {
        int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
        if (decodeElementIndex == -1) {
          reading = false;
        } else if (decodeElementIndex == 0) {
          StringSerializer stringSerializer = StringSerializer.INSTANCE;
          traceId = composite.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, traceId);
          mask |= 1;
        } else if (decodeElementIndex == 1) {
          StringSerializer stringSerializer = StringSerializer.INSTANCE;
          timestamp = composite.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, timestamp);
          mask |= 2;
        } else if (decodeElementIndex == 2) {
          // The previous errorType is handed in as the old value, so a repeated index is decoded
          // with the earlier result available.
          errorType = (BILTNetworkErrorType) composite.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy<? extends Object>) serializers[2], errorType);
          mask |= 4;
        } else if (decodeElementIndex != 3) {
          ErrorReporter.throwUnknownField(decodeElementIndex);
          return null;
        } else {
          errors = (List) composite.decodeSerializableElement(serialDescriptor, 3, (DeserializationStrategy<? extends Object>) serializers[3], errors);
          mask |= 8;
        }
      }
    }
    composite.endStructure(serialDescriptor);
    // The mask tells BILTErrorRoot which elements were present; handling of absent ones is left to
    // that constructor.
    return new BILTErrorRoot(mask, traceId, timestamp, errorType, errors, null);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public final void serialize(Encoder encoder, BILTErrorRoot value) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
    // BILTErrorRoot writes its own elements, and this call must sit between beginStructure and
    // endStructure on the same descriptor.
    BILTErrorRoot.write$Self$common_release(value, composite, serialDescriptor);
    composite.endStructure(serialDescriptor);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // Bridges the untyped interface method; any value that is not a BILTErrorRoot fails the cast
    // with ClassCastException.
    serialize(encoder, (BILTErrorRoot) value);
  }

  static {
    // Runs after INSTANCE exists because its initializer precedes this block. Every addElement
    // passes true, so each element may be absent from the input.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.error.BILTErrorRoot", INSTANCE, 4);
    pluginGeneratedSerialDescriptor.addElement("traceId", true);
    pluginGeneratedSerialDescriptor.addElement("timestamp", true);
    pluginGeneratedSerialDescriptor.addElement("errorType", true);
    pluginGeneratedSerialDescriptor.addElement("errors", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    // Entries 2 and 3 are shared with BILTErrorRoot.childSerializers, so this list and deserialize
    // use the same serializers.
    KSerializer[] serializers = BILTErrorRoot.childSerializers;
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), serializers[2], serializers[3]};
  }
}
