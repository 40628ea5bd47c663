/*
 * Converts ProductAttributes to and from kotlinx.serialization formats as a ten-element structure
 * whose names and order come from the static descriptor. Every element is declared optional. The
 * list-typed elements use serializers taken from ProductAttributes.$childSerializers at the same
 * index. deserialize either reads all ten elements in order or loops over the indices the decoder
 * reports, recording each element it sees as a bit in a mask that goes to the model constructor.
 * serialize hands element writing to the model.
 */
package app.product.model;

import errors.ErrorReporter;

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

import java.util.List;

public final class ProductAttributesSerializer implements GeneratedSerializer<ProductAttributes> {
	public static final ProductAttributesSerializer INSTANCE = new ProductAttributesSerializer();
	private static final SerialDescriptor descriptor;

	static {
		PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
				"com.galvelio.app.client_api.mobile.model.product.attributes.ProductAttributes", INSTANCE, 10);
		// Passing true marks each element as optional, so the input may leave any of them out.
		pluginGeneratedSerialDescriptor.addElement("market_image_url", true);
		pluginGeneratedSerialDescriptor.addElement("warranty_url", true);
		pluginGeneratedSerialDescriptor.addElement("disclaimer_url", true);
		pluginGeneratedSerialDescriptor.addElement("zip_file_url", true);
		pluginGeneratedSerialDescriptor.addElement("purchase_list", true);
		pluginGeneratedSerialDescriptor.addElement("zip_file_length", true);
		pluginGeneratedSerialDescriptor.addElement("thumbnail_image_url", true);
		pluginGeneratedSerialDescriptor.addElement("video", true);
		pluginGeneratedSerialDescriptor.addElement("show_mfr_logo_on_mobile", true);
		pluginGeneratedSerialDescriptor.addElement("pdf", true);
		descriptor = pluginGeneratedSerialDescriptor;
	}

	@Override // GeneratedSerializer
	public KSerializer<?>[] childSerializers() {
		KSerializer<?>[] $childSerializers = ProductAttributes.$childSerializers;
		KSerializer<?> kSerializer = $childSerializers[0];
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// The array follows descriptor order. Indices 0, 7 and 9 use the model's serializers
		// unwrapped, index 2 is a plain String, and indices 1, 3, 4, 5, 6 and 8 are wrapped as
		// nullable. These choices match the decode calls below.
		return new KSerializer[]{kSerializer, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable($childSerializers[4]), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), $childSerializers[7], BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), $childSerializers[9]};
	}

	@Override // DeserializationStrategy
	public ProductAttributes deserialize(Decoder decoder) {
		SerialDescriptor serialDescriptor = descriptor;
		CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
		KSerializer<?>[] $childSerializers = ProductAttributes.$childSerializers;
		// This is initialised at declaration because case 0 passes it as the previous value. The
		// other fields are set to null in the loop branch instead.
		List marketImageUrls = null;
		String warrantyUrl;
		String disclaimerUrl;
		String zipFileUrl;
		List purchaseList;
		Integer zipFileLength;
		String thumbnailImageUrl;
		List videos;
		Boolean showMfrLogoOnMobile;
		List pdfs;
		// bit mask of the elements that were read
		int seenElements;
		// Sequential mode reads all ten elements in index order, so the mask becomes 1023, which
		// is 2^10 - 1 with bits 0 through 9 set.
		if (beginStructure.decodeSequentially()) {
			marketImageUrls = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) $childSerializers[0], null);
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// Nullable elements can decode to null. Element 2 uses decodeStringElement, so it
			// yields a String rather than a nullable result.
			warrantyUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, null);
			disclaimerUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
			zipFileUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, null);
			purchaseList = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, (DeserializationStrategy) $childSerializers[4], null);
			zipFileLength = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, null);
			thumbnailImageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
			videos = (List) beginStructure.decodeSerializableElement(serialDescriptor, 7, (DeserializationStrategy) $childSerializers[7], null);
			showMfrLogoOnMobile = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, BooleanSerializer.INSTANCE, null);
			pdfs = (List) beginStructure.decodeSerializableElement(serialDescriptor, 9, (DeserializationStrategy) $childSerializers[9], null);
			seenElements = 1023;
		} else {
			boolean decoding = true;
			seenElements = 0;
			pdfs = null;
			showMfrLogoOnMobile = null;
			thumbnailImageUrl = null;
			zipFileLength = null;
			videos = null;
			purchaseList = null;
			zipFileUrl = null;
			warrantyUrl = null;
			disclaimerUrl = null;
			while (decoding) {
				// The bit for index n is 1 << n. For example, reading disclaimer_url (index 2) and
				// pdf (index 9) gives 4 | 512 = 516. Each case passes the value read so far as the
				// previous value.
				int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
				switch (decodeElementIndex) {
					// -1 means the decoder has no more elements, which ends the while loop.
					case -1:
						decoding = false;
						continue;
					case 0:
						marketImageUrls = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) $childSerializers[0], marketImageUrls);
						seenElements |= 1;
						break;
					case 1:
						warrantyUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, warrantyUrl);
						seenElements |= 2;
						break;
					case 2:
						disclaimerUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
						seenElements |= 4;
						break;
					case 3:
						zipFileUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, zipFileUrl);
						seenElements |= 8;
						break;
					case 4:
						purchaseList = (List) beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, (DeserializationStrategy) $childSerializers[4], purchaseList);
						seenElements |= 16;
						break;
					case 5:
						zipFileLength = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, zipFileLength);
						seenElements |= 32;
						break;
					case 6:
						thumbnailImageUrl = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, thumbnailImageUrl);
						seenElements |= 64;
						break;
					case 7:
						videos = (List) beginStructure.decodeSerializableElement(serialDescriptor, 7, (DeserializationStrategy) $childSerializers[7], videos);
						seenElements |= 128;
						break;
					case 8:
						showMfrLogoOnMobile = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, BooleanSerializer.INSTANCE, showMfrLogoOnMobile);
						seenElements |= 256;
						break;
					case 9:
						pdfs = (List) beginStructure.decodeSerializableElement(serialDescriptor, 9, (DeserializationStrategy) $childSerializers[9], pdfs);
						seenElements |= 512;
						break;
					// An index outside 0 to 9 goes to the error reporter, and the method returns
					// null instead of an object.
					default:
						ErrorReporter.reportUnknownIndex(decodeElementIndex);
						return null;
				}
			}
		}
		// The decoder expects this call once all elements have been read.
		beginStructure.endStructure(serialDescriptor);
		// The mask comes first, then the ten values in descriptor order, then a trailing null.
		// Elements never read stay null in this call.
		return new ProductAttributes(seenElements, marketImageUrls, warrantyUrl, disclaimerUrl, zipFileUrl, purchaseList, zipFileLength, thumbnailImageUrl, videos, showMfrLogoOnMobile, pdfs, null);
	}

	@Override // KSerializer
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override // SerializationStrategy
	public void serialize(Encoder encoder, ProductAttributes value) {
		SerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
		// The model writes its own elements between beginStructure and endStructure.
		ProductAttributes.write$Self$mobile_release(value, beginStructure, serialDescriptor);
		beginStructure.endStructure(serialDescriptor);
	}
}
