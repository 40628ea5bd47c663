/*
 * Converts ProcedureDTO to and from any kotlinx.serialization format as a seven-element structure
 * keyed tools, procedure_id, steps_count, people_required, procedure_name, avg_time and
 * selectedStepIndex. A single static descriptor fixes each element's name and index and marks all
 * of them optional. childSerializers and deserialize both rely on that same index order. Decoding
 * records which elements arrived in a bit mask and hands the values plus mask to ProcedureDTO's
 * marker constructor. Encoding lets ProcedureDTO write its own elements between beginStructure and
 * endStructure.
 */
package api.dto;

import com.galvelio.selteza.api.product.models.ProcedureDTO;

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
import kotlinx.serialization.internal.StringSerializer;
import errors.ErrorReporter;

public final class ProcedureDtoSerializer implements GeneratedSerializer<ProcedureDTO> {
  /**
   * Declared before the static block, so it is already non-null when the descriptor is built from
   * it; Java runs static initializers in textual order.
   */
  public static final ProcedureDtoSerializer INSTANCE = new ProcedureDtoSerializer();

  private static final SerialDescriptor descriptor;

  static {
    // The count of 7 must equal the number of addElement calls below. Each call's position becomes
    // that element's index (tools is 0, selectedStepIndex is 6), and deserialize and
    // childSerializers hard-code those indices.
    final PluginGeneratedSerialDescriptor result = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.ProcedureDTO", ProcedureDtoSerializer.INSTANCE, 7);
    // The true flag makes each element optional, so input with a missing key is still accepted;
    // only the read mask shows that it was absent.
    result.addElement("tools", true);
    result.addElement("procedure_id", true);
    result.addElement("steps_count", true);
    result.addElement("people_required", true);
    result.addElement("procedure_name", true);
    result.addElement("avg_time", true);
    result.addElement("selectedStepIndex", true);
    descriptor = result;
  }

  /**
   * Array position must equal descriptor index. Only selectedStepIndex, a primitive int, gets a
   * non-nullable serializer. The tools list serializer is fetched lazily from slot 0 of
   * ProcedureDTO's own table.
   */
  @Override
  public KSerializer<?>[] childSerializers() {
    final KSerializer<?> toolsSerializer = BuiltinSerializersKt.getNullable((KSerializer) ProcedureDTO.$childSerializers[0].getValue());
    final KSerializer<?> procedureIdSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    final KSerializer<?> stepsCountSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    final KSerializer<?> peopleRequiredSerializer = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    final KSerializer<?> procedureNameSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> avgTimeSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    final KSerializer<?> selectedStepIndexSerializer = IntSerializer.INSTANCE;
    return new KSerializer<?>[] { toolsSerializer, procedureIdSerializer, stepsCountSerializer, peopleRequiredSerializer, procedureNameSerializer, avgTimeSerializer, selectedStepIndexSerializer };
  }

  @Override
  public ProcedureDTO deserialize(Decoder decoder) {
      final SerialDescriptor descriptor = this.getDescriptor();
      final CompositeDecoder input = decoder.beginStructure(descriptor);
      final Lazy[] childSerializers = ProcedureDTO.$childSerializers;
      List tools;
      Integer procedureId;
      Integer stepsCount;
      Integer peopleRequired;
      String procedureName;
      String avgTime;
      int selectedStepIndex;
      // bit n is set when element n was decoded
      int readMask;
      // A sequential decoder supplies every element in descriptor order, so each is read once with
      // no previous value. The mask becomes 127, binary 1111111, with one bit per element.
      if (input.decodeSequentially()) {
          tools = input.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy<List>) childSerializers[0].getValue(), null);
          procedureId = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, null);
          stepsCount = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, null);
          peopleRequired = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, null);
          procedureName = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, null);
          avgTime = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, null);
          selectedStepIndex = input.decodeIntElement(descriptor, 6);
          readMask = 127;
      } else {
          selectedStepIndex = 0;
          tools = null;
          procedureId = null;
          stepsCount = null;
          peopleRequired = null;
          procedureName = null;
          avgTime = null;
          readMask = 0;
          boolean reading = true;
          while (reading) {
              final int index = input.decodeElementIndex(descriptor);
              switch (index) {
                  case -1:
                      reading = false;
                      break;

                  case 0:
                      // The current value is passed back in, so a key that appears twice is
                      // decoded with the earlier result available.
                      tools = input.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy<List>) childSerializers[0].getValue(), tools);
                      readMask |= 1;
                      break;

                  case 1:
                      procedureId = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, procedureId);
                      readMask |= 2;
                      break;

                  case 2:
                      stepsCount = input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, stepsCount);
                      readMask |= 4;
                      break;

                  case 3:
                      peopleRequired = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, peopleRequired);
                      readMask |= 8;
                      break;

                  case 4:
                      procedureName = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, procedureName);
                      readMask |= 16;
                      break;

                  case 5:
                      avgTime = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, avgTime);
                      readMask |= 32;
                      break;

                  case 6:
                      selectedStepIndex = input.decodeIntElement(descriptor, 6);
                      readMask |= 64;
                      break;

                  // Any index the descriptor does not define is handed to ErrorReporter, and null
                  // is returned without reaching endStructure.
                  default:
                      ErrorReporter.reportUnknownIndex(index);
                      return null;
              }
          }
      }
      // Example: if only procedure_id and procedure_name arrive, the mask is 2 | 16 = 18 and every
      // other field stays null or 0.
      input.endStructure(descriptor);
      return new ProcedureDTO(readMask, tools, procedureId, stepsCount, peopleRequired, procedureName, avgTime, selectedStepIndex, (SerializationConstructorMarker) null);
  }

  @Override
  public SerialDescriptor getDescriptor() {
      return descriptor;
  }

  /**
   * The DTO's static write method puts its elements into the encoder opened here, using this
   * descriptor's indices; endStructure must follow it.
   */
  @Override
  public void serialize(Encoder encoder, ProcedureDTO value) {
    final SerialDescriptor descriptor = this.getDescriptor();
    final CompositeEncoder output = encoder.beginStructure(descriptor);
    ProcedureDTO.write$Self$selteza_release(value, output, descriptor);
    output.endStructure(descriptor);
  }

  @Override
  public KSerializer<?>[] typeParametersSerializers() {
    return GeneratedSerializer.super.typeParametersSerializers();
  }
}
