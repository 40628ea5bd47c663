/*
 * Turns BILTError into and out of a three-element kotlinx.serialization structure. The static
 * descriptor fixes the element names and order. deserialize fills a mask of which elements it saw
 * and hands it to the BILTError constructor. serialize brackets BILTError's own element writer
 * between beginStructure and endStructure.
 */
package app.error;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import errors.ErrorReporter;

/**
 * Reads and writes BILTError as three optional, nullable string elements. Indices 0–2 follow the
 * order the elements are added to the descriptor.
 */
public final class ApiErrorSerializer implements GeneratedSerializer {
  public static final ApiErrorSerializer INSTANCE = new ApiErrorSerializer();

  private static final SerialDescriptor descriptor;

  @Override
  public final BILTError deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
    // Bit mask of the elements that were read.
    int mask;
    String errorCode = null;
    String localizedMessage;
    String debugMessage;
    if (composite.decodeSequentially()) {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      errorCode = composite.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, null);
      localizedMessage = composite.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
      debugMessage = composite.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, null);
      // 7 is bits 0–2 set, since the sequential read visits errorCode, localizedMessage and
      // debugMessage in turn.
      mask = 7;
    } else {
      mask = 0;
      boolean reading = true;
      localizedMessage = null;
      debugMessage = null;
      // Example: input carrying only errorCode and debugMessage yields mask 1|4 = 5, with
      // localizedMessage left null.
      while (reading) {
        int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
        if (decodeElementIndex == -1) {
          reading = false;
        } else if (decodeElementIndex == 0) {
          StringSerializer stringSerializer = StringSerializer.INSTANCE;
          // Passing errorCode as the old value lets a repeated index be decoded with the earlier
          // result available.
          errorCode = composite.decodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, errorCode);
          mask |= 1;
        } else if (decodeElementIndex == 1) {
          StringSerializer stringSerializer = StringSerializer.INSTANCE;
          localizedMessage = composite.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, localizedMessage);
          mask |= 2;
        } else if (decodeElementIndex != 2) {
          ErrorReporter.throwUnknownField(decodeElementIndex);
          return null;
        } else {
          StringSerializer stringSerializer = StringSerializer.INSTANCE;
          debugMessage = composite.decodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, debugMessage);
          mask |= 4;
        }
      }
    }
    composite.endStructure(serialDescriptor);
    // The mask, not the null values, tells BILTError which of the three elements appeared in the
    // input.
    return new BILTError(mask, errorCode, localizedMessage, debugMessage, null);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public final void serialize(Encoder encoder, BILTError value) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
    // BILTError writes its own elements, and this call must run inside the structure opened on the
    // same descriptor.
    BILTError.write$Self$common_release(value, composite, serialDescriptor);
    composite.endStructure(serialDescriptor);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // Bridges the untyped interface method; any value that is not a BILTError fails the cast with
    // ClassCastException.
    serialize(encoder, (BILTError) value);
  }

  static {
    // The element order here sets the indices 0–2 that deserialize and childSerializers rely on.
    // INSTANCE is already set because its initializer comes first.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.common.error.BILTError", INSTANCE, 3);
    pluginGeneratedSerialDescriptor.addElement("errorCode", true);
    pluginGeneratedSerialDescriptor.addElement("localizedMessage", true);
    pluginGeneratedSerialDescriptor.addElement("debugMessage", true);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // Three nullable string serializers, one per descriptor index, matching the nullable reads in
    // deserialize.
    return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
  }
}
