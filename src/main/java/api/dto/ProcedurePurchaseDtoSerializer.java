/*
 * Converts ProcedurePurchaseDTO to and from kotlinx.serialization formats as a two-element
 * structure keyed procedure_id (index 0) and purchase_list (index 1), both optional. Decoding
 * reads the elements in order when the decoder allows it, and otherwise loops over indices,
 * building a bit mask of the elements seen. The values and mask go to the DTO's marker
 * constructor. Encoding defers to ProcedurePurchaseDTO's own write method inside a structure
 * opened and closed here.
 */
package api.dto;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import errors.ErrorReporter;

public final class ProcedurePurchaseDtoSerializer implements GeneratedSerializer<ProcedurePurchaseDTO> {
  public static final ProcedurePurchaseDtoSerializer INSTANCE = new ProcedurePurchaseDtoSerializer();

  private static final SerialDescriptor descriptor;

  static {
    // The count of 2 matches the two addElement calls, and their order fixes the indices used by
    // childSerializers and deserialize.
    final PluginGeneratedSerialDescriptor result = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.ProcedurePurchaseDTO", ProcedurePurchaseDtoSerializer.INSTANCE, 2);
    result.addElement("procedure_id", true);
    result.addElement("purchase_list", true);
    descriptor = result;
  }

  @Override
  public KSerializer<?>[] childSerializers() {
    final KSerializer<?> procedureIdSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    // The list serializer comes from slot 1 of ProcedurePurchaseDTO's lazy table, matching
    // purchase_list's index. procedure_id needs only a nullable Int serializer.
    final KSerializer<?> purchaseListSerializer = BuiltinSerializersKt.getNullable((KSerializer) ProcedurePurchaseDTO.$childSerializers[1].getValue());
    return new KSerializer<?>[] { procedureIdSerializer, purchaseListSerializer };
  }

  @Override
  public ProcedurePurchaseDTO deserialize(Decoder decoder) {
      final SerialDescriptor descriptor = this.getDescriptor();
      final CompositeDecoder input = decoder.beginStructure(descriptor);
      final Lazy[] childSerializers = ProcedurePurchaseDTO.$childSerializers;
      Integer procedureId;
      List purchaseList;
      // bit n is set when element n was decoded
      int readMask;
      if (input.decodeSequentially()) {
        procedureId = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, null);
        purchaseList = input.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy<List>) childSerializers[1].getValue(), null);
        // Both elements were read, so both bits are set: 3 is binary 11.
        readMask = 3;
      } else {
          readMask = 0;
          purchaseList = null;
          procedureId = null;
          // If only purchase_list arrives, the mask ends as 2. Bit 0 stays clear and procedureId
          // stays null.
          boolean reading = true;
          while (reading) {
              final int index = input.decodeElementIndex(descriptor);
              switch (index) {
                  case -1:
                      reading = false;
                      break;

                  case 0:
                      procedureId = input.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, procedureId);
                      readMask |= 1;
                      break;

                  case 1:
                      purchaseList = input.decodeNullableSerializableElement(descriptor, 1, (DeserializationStrategy<List>) childSerializers[1].getValue(), purchaseList);
                      readMask |= 2;
                      break;

                  // Any index other than 0, 1 or -1 is reported, and null is returned without
                  // endStructure being called.
                  default:
                      ErrorReporter.reportUnknownIndex(index);
                      return null;
              }
          }
      }
      input.endStructure(descriptor);
      return new ProcedurePurchaseDTO(readMask, procedureId, purchaseList, (SerializationConstructorMarker) null);
  }

  @Override
  public SerialDescriptor getDescriptor() {
      return descriptor;
  }

  /**
   * The elements are written by the DTO's static method into the encoder opened here; closing the
   * structure must come after it.
   */
  @Override
  public void serialize(Encoder encoder, ProcedurePurchaseDTO value) {
    final SerialDescriptor descriptor = this.getDescriptor();
    final CompositeEncoder output = encoder.beginStructure(descriptor);
    ProcedurePurchaseDTO.write$Self$selteza_release(value, output, descriptor);
    output.endStructure(descriptor);
  }

  @Override
  public KSerializer<?>[] typeParametersSerializers() {
    return GeneratedSerializer.super.typeParametersSerializers();
  }
}
