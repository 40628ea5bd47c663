/*
 * Converts Accessory to and from a kotlinx.serialization structure of seven elements: three
 * strings, three nullable strings and a boolean. The static block builds the descriptor once.
 * deserialize, serialize and childSerializers all address elements by the index order set there.
 * Decoding takes one of two paths: a fixed-order read when the decoder reads sequentially, or an
 * index loop otherwise. Both paths end by passing Accessory a bit mask of the elements seen, while
 * encoding hands the field writing to Accessory itself.
 */
package app.accessory;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import errors.ErrorReporter;

public final class AccessorySerializer implements GeneratedSerializer {
  public static final AccessorySerializer INSTANCE = new AccessorySerializer();

  /**
   * Built in the static block and used by every method here; element indices 0–6 follow the order
   * of its addElement calls.
   */
  private static final SerialDescriptor descriptor;

  @Override
  public final Accessory deserialize(Decoder decoder) {
    SerialDescriptor serialDescriptor = descriptor;
    CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
    // When the decoder reports sequential reading, elements arrive in index order with none
    // skipped, so each is read once at its fixed index.
    if (composite.decodeSequentially()) {
      String accessoryIntegrationId = composite.decodeStringElement(serialDescriptor, 0);
      String productIntegrationId = composite.decodeStringElement(serialDescriptor, 1);
      String name = composite.decodeStringElement(serialDescriptor, 2);
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      String note = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
      String thumbnail = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
      String link = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, null);
      boolean isMarked = composite.decodeBooleanElement(serialDescriptor, 6);
      composite.endStructure(serialDescriptor);
      // 127 is bits 0 through 6 all set (1+2+4+8+16+32+64), marking all seven elements as read.
      return new Accessory(127, accessoryIntegrationId, productIntegrationId, name, note, thumbnail, link, isMarked, null);
    }
    String accessoryIntegrationId = null;
    String productIntegrationId = null;
    String name = null;
    String note = null;
    String thumbnail = null;
    String link = null;
    boolean reading = true;
    // Bit mask of the elements that were read.
    int mask = 0;
    boolean isMarked = false;
    // Reads until decodeElementIndex returns -1. Each index sets its own bit: reading only indices
    // 0, 1, 2 and 6 gives 1|2|4|64 = 71 and leaves note, thumbnail and link null.
    while (reading) {
      int index = composite.decodeElementIndex(serialDescriptor);
      switch (index) {
      case -1:
        reading = false;
        break;
      case 0:
        accessoryIntegrationId = composite.decodeStringElement(serialDescriptor, 0);
        mask |= 1;
        break;
      case 1:
        productIntegrationId = composite.decodeStringElement(serialDescriptor, 1);
        mask |= 2;
        break;
      case 2:
        name = composite.decodeStringElement(serialDescriptor, 2);
        mask |= 4;
        break;
      case 3:
        StringSerializer noteSerializer = StringSerializer.INSTANCE;
        // The current value is passed as the old value, so a repeated index is decoded with the
        // earlier result available; thumbnail and link do the same.
        note = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, noteSerializer, note);
        mask |= 8;
        break;
      case 4:
        StringSerializer thumbnailSerializer = StringSerializer.INSTANCE;
        thumbnail = (String) composite.decodeNullableSerializableElement(serialDescriptor, 4, thumbnailSerializer, thumbnail);
        mask |= 16;
        break;
      case 5:
        StringSerializer linkSerializer = StringSerializer.INSTANCE;
        link = (String) composite.decodeNullableSerializableElement(serialDescriptor, 5, linkSerializer, link);
        mask |= 32;
        break;
      case 6:
        isMarked = composite.decodeBooleanElement(serialDescriptor, 6);
        mask |= 64;
        break;
      default:
        // Any index other than -1 and 0–6 is passed by value to ErrorReporter.throwUnknownField.
        ErrorReporter.throwUnknownField(index);
        return null;
      }
    }
    composite.endStructure(serialDescriptor);
    // Unlike the sequential path, the mask holds only the bits actually read, and fields never
    // seen keep their null or false start values.
    return new Accessory(mask, accessoryIntegrationId, productIntegrationId, name, note, thumbnail, link, isMarked, null);
  }

  @Override
  public final SerialDescriptor getDescriptor() {
    return descriptor;
  }

  public final void serialize(Encoder encoder, Accessory accessory) {
    SerialDescriptor serialDescriptor = descriptor;
    // Accessory writes its own elements through write$Self$accessories_release, which runs between
    // beginStructure and endStructure on the same descriptor.
    CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
    Accessory.write$Self$accessories_release(accessory, composite, serialDescriptor);
    composite.endStructure(serialDescriptor);
  }

  @Override
  public void serialize(Encoder encoder, Object value) {
    // Bridges the untyped interface method; a value that is not an Accessory fails the cast with
    // ClassCastException.
    serialize(encoder, (Accessory) value);
  }

  static {
    // Runs after INSTANCE is set, because the INSTANCE initializer comes first in the class, so
    // the descriptor receives the live serializer. All seven elements are marked not optional.
    PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.component.accessories.model.Accessory", INSTANCE, 7);
    pluginGeneratedSerialDescriptor.addElement("accessoryIntegrationId", false);
    pluginGeneratedSerialDescriptor.addElement("productIntegrationId", false);
    pluginGeneratedSerialDescriptor.addElement("name", false);
    pluginGeneratedSerialDescriptor.addElement("note", false);
    pluginGeneratedSerialDescriptor.addElement("thumbnail", false);
    pluginGeneratedSerialDescriptor.addElement("link", false);
    pluginGeneratedSerialDescriptor.addElement("isMarked", false);
    descriptor = pluginGeneratedSerialDescriptor;
  }

  @Override
  public final KSerializer[] childSerializers() {
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    // The order must match the descriptor. Indices 3–5 use the nullable wrapper, matching the
    // decodeNullableSerializableElement calls for note, thumbnail and link.
    return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BooleanSerializer.INSTANCE};
  }
}
