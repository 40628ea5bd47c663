/*
 * Reads and writes ProductProcedure as a structure of seven optional elements: an id, a name, a
 * step count, an optional average time, a people count, a tools list and optional settings.
 * Decoding either reads all seven in order or loops over element indexes until the decoder signals
 * the end, setting one bit for each element seen. That mask and the values go to the
 * ProductProcedure constructor. Nested settings use ProcedureSettingsSerializer, and the tools
 * list uses the serializer at index 5 of ProductProcedure.serializers. Encoding delegates to
 * ProductProcedure.write$Self$mobile_release inside one structure.
 */
package app.procedure;

import errors.ErrorReporter;

import java.util.List;

import serialization.builtins.BuiltinSerializers;

import serialization.core.DeserializationStrategy;
import serialization.core.KSerializer;

import serialization.descriptors.SerialDescriptor;

import serialization.encoding.CompositeDecoder;
import serialization.encoding.CompositeEncoder;
import serialization.encoding.Decoder;
import serialization.encoding.Encoder;

import serialization.internal.GeneratedSerializer;
import serialization.internal.IntSerializer;
import serialization.internal.PluginGeneratedSerialDescriptor;
import serialization.internal.StringSerializer;

public final class ProductProcedureSerializer implements GeneratedSerializer
{
    public static final ProductProcedureSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static
    {
        ProductProcedureSerializer obj = new ProductProcedureSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor serialDescriptorImpl = new PluginGeneratedSerialDescriptor("com.galvelio.app.client_api.mobile.model.product.procedure.ProductProcedure", obj, 7);
        // Indexes 0 to 6 follow this addElement order, and the bit for index k is 1 << k; each
        // element is marked optional.
        serialDescriptorImpl.addElement("procedure_id", true);
        serialDescriptorImpl.addElement("procedure_name", true);
        serialDescriptorImpl.addElement("steps_count", true);
        serialDescriptorImpl.addElement("avg_time", true);
        serialDescriptorImpl.addElement("people_required", true);
        serialDescriptorImpl.addElement("tools", true);
        serialDescriptorImpl.addElement("settings", true);
        descriptor = serialDescriptorImpl;
    }

    @Override
    public final KSerializer[] childSerializers()
    {
        // The array order must match the descriptor: int, string, int, nullable string, int,
        // tools, nullable settings.
        KSerializer[] kSerializerArr = ProductProcedure.serializers;
        KSerializer string = BuiltinSerializers.getNullable(StringSerializer.INSTANCE);
        // Only slot 5 comes from ProductProcedure.serializers; the other slots use built-in or
        // nested serializers.
        KSerializer kSerializer = kSerializerArr[5];
        KSerializer nullable = BuiltinSerializers.getNullable(ProcedureSettingsSerializer.INSTANCE);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{ intSerializer, stringSerializer, intSerializer, string, intSerializer, kSerializer, nullable };
    }

    @Override
    public final ProductProcedure deserialize(Decoder decoder)
    {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer[] kSerializerArr = ProductProcedure.serializers;
        int id;
        List tools;
        ProcedureSettings procedureSettings;
        String avgTime;
        int peopleRequired;
        int stepsCount;
        // bit mask of the elements that were present in the input
        int seenMask;
        String name;
        if (beginStructure.decodeSequentially())
        {
            id = beginStructure.decodeIntElement(serialDescriptor, 0);
            name = beginStructure.decodeStringElement(serialDescriptor, 1);
            stepsCount = beginStructure.decodeIntElement(serialDescriptor, 2);
            avgTime = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, null);
            peopleRequired = beginStructure.decodeIntElement(serialDescriptor, 4);
            tools = beginStructure.decodeSerializableElement(serialDescriptor, 5, (DeserializationStrategy) kSerializerArr[5], null);
            procedureSettings = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, ProcedureSettingsSerializer.INSTANCE, null);
            // 127 sets all seven bits, since sequential decoding supplies every element.
            seenMask = 127;
        }
        else
        {
            int reading = 1;
            // Placeholders for elements that never arrive; their bits stay clear, so the mask
            // tells the constructor which values were read.
            id = 0;
            stepsCount = 0;
            seenMask = 0;
            procedureSettings = null;
            name = null;
            avgTime = null;
            peopleRequired = 0;
            tools = null;
            while (reading != 0)
            {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                // Example: input with procedure_id, tools and settings yields indexes 0, 5 and 6,
                // then -1, giving mask 1 | 32 | 64 = 97.
                switch (index)
                {
                    case -1:
                        reading = 0;
                        break;
                    case 0:
                        id = beginStructure.decodeIntElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        name = beginStructure.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        stepsCount = beginStructure.decodeIntElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        // The value read so far is passed as the previous value, so a repeated key
                        // hands the decoder the earlier result.
                        avgTime = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, avgTime);
                        seenMask |= 8;
                        break;
                    case 4:
                        peopleRequired = beginStructure.decodeIntElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        tools = beginStructure.decodeSerializableElement(serialDescriptor, 5, (DeserializationStrategy) kSerializerArr[5], tools);
                        seenMask |= 32;
                        break;
                    case 6:
                        procedureSettings = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, ProcedureSettingsSerializer.INSTANCE, procedureSettings);
                        seenMask |= 64;
                        break;
                    // An index beyond 6 is reported through ErrorReporter.
                    default:
                        ErrorReporter.throwUnknownIndex(index);
                        return null;
                }
            }
        }
        // Closes the structure before the object is built, so this element is fully consumed from
        // the decoder.
        beginStructure.endStructure(serialDescriptor);
        return new ProductProcedure(seenMask, id, name, stepsCount, avgTime, peopleRequired, tools, procedureSettings, null);
    }

    @Override
    public final SerialDescriptor getDescriptor()
    {
        return descriptor;
    }

    public final void serialize(Encoder encoder, ProductProcedure productProcedure)
    {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // All element writing, including which defaults to skip, is left to ProductProcedure.
        ProductProcedure.write$Self$mobile_release(productProcedure, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value)
    {
        serialize(encoder, (ProductProcedure) value);
    }
}
