/*
 * Reads and writes ProductShortInfoDto with kotlinx.serialization through one shared instance. The
 * static block builds a descriptor of 17 optional elements. childSerializers, deserialize and
 * serialize all refer to elements by the index fixed there, so all three must keep the same order.
 * deserialize either reads every element in sequence or loops over whatever indices the decoder
 * reports, setting one bit per element read, and passes that mask to the DTO constructor.
 * serialize only opens and closes the structure and lets ProductShortInfoDto write its own
 * elements.
 */
package app.product2;

import app.tracing.IntAsBooleanSerializer;
import errors.ErrorReporter;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProductShortInfoDTOSerializer implements GeneratedSerializer {
	/**
	 * The only instance, because the constructor is private; callers reach the serializer through
	 * this field.
	 */
	public static final ProductShortInfoDTOSerializer INSTANCE;
	/**
	 * Built once in the static block and shared by deserialize, serialize and getDescriptor.
	 */
	private static final SerialDescriptor descriptor;

	static {
		// INSTANCE is created before the descriptor because the descriptor constructor receives
		// this serializer.
		final ProductShortInfoDTOSerializer $serializer = new ProductShortInfoDTOSerializer();
		INSTANCE = $serializer;

		// 17 is the element count and must equal the number of addElement calls below; the full
		// mask 131071 set in deserialize is 2^17 - 1.
		final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
				"com.galvelio.selteza.api.search.ProductShortInfoDTO", $serializer, 17);
		// Every element is added with the optional flag set to true, so input that lacks any of
		// them still decodes. The position of each call (product is 0, isSecured is 16) is the
		// index used for that element everywhere else in this class.
		serialDescriptor.addElement("product", true);
		serialDescriptor.addElement("product_name", true);
		serialDescriptor.addElement("model_number", true);
		serialDescriptor.addElement("thumbnail_image_link", true);
		serialDescriptor.addElement("manufacture_name", true);
		serialDescriptor.addElement("status", true);
		serialDescriptor.addElement("is_pro", true);
		serialDescriptor.addElement("keywords", true);
		serialDescriptor.addElement("similar_products", true);
		serialDescriptor.addElement("model_number_list", true);
		serialDescriptor.addElement("model_id", true);
		serialDescriptor.addElement("product_version_integration_id", true);
		serialDescriptor.addElement("statusFlavors", true);
		serialDescriptor.addElement("model_integration_id", true);
		serialDescriptor.addElement("product_integration_id", true);
		serialDescriptor.addElement("zip_file_length", true);
		serialDescriptor.addElement("isSecured", true);
		descriptor = serialDescriptor;
	}

	private ProductShortInfoDTOSerializer() {
	}

	@Override
	public final KSerializer[] childSerializers() {
		// The DTO's lazily built serializers are indexed by element index; only slots 7, 8, 9 and
		// 12, the list elements, are used.
		final Lazy[] typeParamSerializers = ProductShortInfoDto.serializers;

		final IntSerializer intSerializer = IntSerializer.INSTANCE;
		final StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// There is one entry per element, in index order. Only product (0), is_pro (6) and
		// isSecured (16) are not wrapped as nullable, which matches the decodeIntElement,
		// decodeSerializableElement and decodeBooleanElement calls in deserialize.
		return new KSerializer[] {
				intSerializer,
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				IntAsBooleanSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable((KSerializer) typeParamSerializers[7].getValue()),
				BuiltinSerializersKt.getNullable((KSerializer) typeParamSerializers[8].getValue()),
				BuiltinSerializersKt.getNullable((KSerializer) typeParamSerializers[9].getValue()),
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				BuiltinSerializersKt.getNullable((KSerializer) typeParamSerializers[12].getValue()),
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				BuiltinSerializersKt.getNullable((KSerializer<?>) stringSerializer),
				BuiltinSerializersKt.getNullable((KSerializer<?>) intSerializer),
				BooleanSerializer.INSTANCE
		};
	}

	@Override
	public final ProductShortInfoDto deserialize(final Decoder decoder) {
		// A null decoder fails here, before any structure is opened.
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		final SerialDescriptor descriptor = ProductShortInfoDTOSerializer.descriptor;
		// The structure opened here is closed by endStructure before the DTO is built.
		final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
		final Lazy[] typeParamSerializers = ProductShortInfoDto.serializers;

		// These are the values used for elements the input leaves out: 0 for product, false for
		// both booleans and null for everything else. Because the DTO also receives the mask, it
		// can tell such a default apart from a value that was actually read.
		int product = 0;
		boolean value = false;
		boolean isSecured = false;
		Integer zipFileLength = null;
		String product_name2 = null;
		String model_number2 = null;
		String thumbnail_image_link2 = null;
		String manufacture_name2 = null;
		String status2 = null;
		String model_id2 = null;
		String product_version_integration_id2 = null;
		String model_integration_id2 = null;
		String product_integration_id2 = null;
		// bit mask of the elements that were read
		int field = 0;

		List keywords = null;
		List similar_products = null;
		List model_number_list = null;
		List statusFlavors = null;

		// A decoder that returns true promises every element in index order, so no indices are
		// asked for and each element is read exactly once.
		final boolean sequentially = beginStructure.decodeSequentially();
		// Fetched once here because both branches read element 6 with it.
		final IntAsBooleanSerializer intAsBooleanSerializer = IntAsBooleanSerializer.INSTANCE;
		if (sequentially) {
			product = beginStructure.decodeIntElement(descriptor, 0);
			// all 17 elements present
			field = 131071;
			final StringSerializer stringSerializer = StringSerializer.INSTANCE;
			product_name2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, stringSerializer, null);
			model_number2 = beginStructure.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
			thumbnail_image_link2 = beginStructure.decodeNullableSerializableElement(descriptor, 3, stringSerializer,
					null);
			manufacture_name2 = beginStructure.decodeNullableSerializableElement(descriptor, 4, stringSerializer, null);
			status2 = beginStructure.decodeNullableSerializableElement(descriptor, 5, stringSerializer, null);
			// is_pro is read through IntAsBooleanSerializer into a boolean, with Boolean.FALSE
			// passed as the previous value.
			value = beginStructure.decodeSerializableElement(descriptor, 6, intAsBooleanSerializer, Boolean.FALSE);
			keywords = (List) beginStructure.decodeNullableSerializableElement(descriptor, 7,
					(DeserializationStrategy) typeParamSerializers[7].getValue(), null);
			similar_products = (List) beginStructure.decodeNullableSerializableElement(descriptor, 8,
					(DeserializationStrategy) typeParamSerializers[8].getValue(), null);
			model_number_list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 9,
					(DeserializationStrategy) typeParamSerializers[9].getValue(), null);
			model_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null);
			product_version_integration_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 11, stringSerializer, null);
			statusFlavors = (List) beginStructure.decodeNullableSerializableElement(descriptor, 12,
					(DeserializationStrategy) typeParamSerializers[12].getValue(), null);
			model_integration_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 13, stringSerializer, null);
			product_integration_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 14, stringSerializer, null);
			// zip_file_length stays an Integer, so an explicit null remains distinct from 0.
			zipFileLength = beginStructure.decodeNullableSerializableElement(descriptor, 15, IntSerializer.INSTANCE, null);
			isSecured = beginStructure.decodeBooleanElement(descriptor, 16);
		} else {
			// eof stays true while reading continues; the loop ends when decodeElementIndex
			// returns -1, the decoder's end-of-structure marker.
			boolean eof = true;
			while (eof) {
				// Indices may arrive in any order, and some may never arrive; each case decodes
				// one element and sets bit 1 << index in field.
				final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
				switch (decodeElementIndex) {
					case -1:
						eof = false;
						break;
					case 0:
						product = beginStructure.decodeIntElement(descriptor, 0);
						// Example: input holding only product, model_id and isSecured ends with
						// field = 1 + 1024 + 65536 = 66561.
						field |= 1;
						break;
					case 1:
						// The current value is passed as the previous value, so if an index
						// appears twice the decoder decides whether to replace it or combine it.
						product_name2 = beginStructure.decodeNullableSerializableElement(descriptor, 1,
								StringSerializer.INSTANCE, product_name2);
						field |= 2;
						break;
					case 2:
						model_number2 = beginStructure.decodeNullableSerializableElement(descriptor, 2,
								StringSerializer.INSTANCE, model_number2);
						field |= 4;
						break;
					case 3:
						thumbnail_image_link2 = beginStructure.decodeNullableSerializableElement(descriptor, 3,
								StringSerializer.INSTANCE, thumbnail_image_link2);
						field |= 8;
						break;
					case 4:
						manufacture_name2 = beginStructure.decodeNullableSerializableElement(descriptor, 4,
								StringSerializer.INSTANCE, manufacture_name2);
						field |= 16;
						break;
					case 5:
						status2 = beginStructure.decodeNullableSerializableElement(descriptor, 5,
								StringSerializer.INSTANCE, status2);
						field |= 32;
						break;
					case 6:
						value = beginStructure.decodeSerializableElement(descriptor, 6, intAsBooleanSerializer, value);
						field |= 64;
						break;
					case 7:
						// List elements use the DTO's lazy serializer for the same index, and the
						// result is cast to List without a type check.
						keywords = (List) beginStructure.decodeNullableSerializableElement(descriptor, 7,
								(DeserializationStrategy) typeParamSerializers[7].getValue(), keywords);
						field |= 128;
						break;
					case 8:
						similar_products = (List) beginStructure.decodeNullableSerializableElement(descriptor, 8,
								(DeserializationStrategy) typeParamSerializers[8].getValue(), similar_products);
						field |= 256;
						break;
					case 9:
						model_number_list = (List) beginStructure.decodeNullableSerializableElement(descriptor, 9,
								(DeserializationStrategy) typeParamSerializers[9].getValue(), model_number_list);
						field |= 512;
						break;
					case 10:
						model_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 10,
								StringSerializer.INSTANCE, model_id2);
						field |= 1024;
						break;
					case 11:
						product_version_integration_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 11,
								StringSerializer.INSTANCE, product_version_integration_id2);
						field |= 2048;
						break;
					case 12:
						statusFlavors = (List) beginStructure.decodeNullableSerializableElement(descriptor, 12,
								(DeserializationStrategy) typeParamSerializers[12].getValue(), statusFlavors);
						field |= 4096;
						break;
					case 13:
						model_integration_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 13,
								StringSerializer.INSTANCE, model_integration_id2);
						field |= 8192;
						break;
					case 14:
						product_integration_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 14,
								StringSerializer.INSTANCE, product_integration_id2);
						field |= 16384;
						break;
					case 15:
						zipFileLength = beginStructure.decodeNullableSerializableElement(descriptor, 15,
								IntSerializer.INSTANCE, zipFileLength);
						field |= 32768;
						break;
					case 16:
						// isSecured is decoded as a plain boolean, so unlike the nullable elements
						// it can never come out as null.
						isSecured = beginStructure.decodeBooleanElement(descriptor, 16);
						field |= 65536;
						break;
					default:
						// An index outside 0..16 is reported; unknownIndex throws UnknownFieldException,
						// so no DTO is returned.
						ErrorReporter.unknownIndex(decodeElementIndex);
						return null;
				}
			}
		}

		// This is reached after the sequential read or after -1 ends the loop; the default case
		// leaves before it.
		beginStructure.endStructure(descriptor);
		// The mask is passed first so the constructor knows which of the following arguments were
		// read; the trailing null is passed for the constructor's last parameter.
		return new ProductShortInfoDto(field, product, product_name2, model_number2, thumbnail_image_link2,
				manufacture_name2, status2, value, keywords, similar_products,
				model_number_list, model_id2, product_version_integration_id2,
				statusFlavors, model_integration_id2, product_integration_id2, zipFileLength, isSecured, null);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		// Returns the single descriptor from the static block, so every caller sees the same
		// element names and indices.
		return descriptor;
	}

	@Override
	public KSerializer[] typeParametersSerializers() {
		// Delegates to the GeneratedSerializer default.
		return GeneratedSerializer.super.typeParametersSerializers();
	}

	/**
	 * The writing itself happens in ProductShortInfoDto.write$Self$selteza_release, between
	 * beginStructure and endStructure.
	 */
	public final void serialize(final Encoder encoder, final ProductShortInfoDto value) {
		// Both arguments are checked before the structure is opened, so a null value writes
		// nothing.
		Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
		Intrinsics.checkNotNullParameter((Object) value, "value");
		final SerialDescriptor descriptor = ProductShortInfoDTOSerializer.descriptor;
		final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
		// ProductShortInfoDto writes its elements against the same descriptor, so its indices must
		// match the ones added in the static block.
		ProductShortInfoDto.write$Self$selteza_release(value, beginStructure, descriptor);
		beginStructure.endStructure(descriptor);
	}

	@Override
	public void serialize(final Encoder encoder, final Object value) {
		// This is the untyped entry point reached through KSerializer; a value that is not a
		// ProductShortInfoDto fails the cast before anything is written.
		serialize(encoder, (ProductShortInfoDto) value);
	}
}
