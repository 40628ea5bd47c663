/*
 * Converts AdditionalPdfFile to and from kotlinx.serialization formats as a structure of four
 * string elements. The static descriptor sets the element names and their index order, and
 * childSerializers, deserialize and serialize all rely on that order. deserialize reads the
 * elements and records which ones it saw as a bit mask that goes to the model's constructor.
 * serialize leaves the writing of each element to the model's own write method.
 */
package app.product.model;

import errors.ErrorReporter;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class AdditionalPdfFileSerializer implements GeneratedSerializer<AdditionalPdfFile> {
	public static final AdditionalPdfFileSerializer INSTANCE = new AdditionalPdfFileSerializer();
	private static final SerialDescriptor descriptor;

	static {
		PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
				"com.galvelio.app.client_api.mobile.model.product.attributes.AdditionalPdfFile", INSTANCE, 4);
		// Passing false declares each element as not optional. The order of these calls fixes
		// indices 0 to 3, which deserialize uses.
		pluginGeneratedSerialDescriptor.addElement("pdf_id", false);
		pluginGeneratedSerialDescriptor.addElement("pdf_title", false);
		pluginGeneratedSerialDescriptor.addElement("pdf_description", false);
		pluginGeneratedSerialDescriptor.addElement("pdf_url", false);
		descriptor = pluginGeneratedSerialDescriptor;
	}

	@Override // GeneratedSerializer
	public KSerializer<?>[] childSerializers() {
		StringSerializer stringSerializer = StringSerializer.INSTANCE;
		// There is one String serializer per element, in descriptor order.
		return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
	}

	@Override // DeserializationStrategy
	public AdditionalPdfFile deserialize(Decoder decoder) {
		SerialDescriptor serialDescriptor = descriptor;
		CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
		String pdfId;
		String pdfTitle;
		String pdfDescription;
		String pdfUrl;
		// bit mask of the elements that were read
		int seenElements;
		// In sequential mode the decoder supplies all elements in index order, so each one is read
		// directly and the mask is set to 15 (binary 1111, bits 0 to 3).
		if (beginStructure.decodeSequentially()) {
			pdfId = beginStructure.decodeStringElement(serialDescriptor, 0);
			pdfTitle = beginStructure.decodeStringElement(serialDescriptor, 1);
			pdfDescription = beginStructure.decodeStringElement(serialDescriptor, 2);
			pdfUrl = beginStructure.decodeStringElement(serialDescriptor, 3);
			seenElements = 15;
		} else {
			boolean decoding = true;
			seenElements = 0;
			pdfId = null;
			pdfTitle = null;
			pdfDescription = null;
			pdfUrl = null;
			while (decoding) {
				// Each index sets its own bit in the mask, and -1 ends the loop. For example,
				// reading only pdf_id and pdf_url gives 1 | 8 = 9.
				int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
				if (decodeElementIndex != -1) {
					if (decodeElementIndex == 0) {
						pdfId = beginStructure.decodeStringElement(serialDescriptor, 0);
						seenElements |= 1;
					} else if (decodeElementIndex == 1) {
						pdfTitle = beginStructure.decodeStringElement(serialDescriptor, 1);
						seenElements |= 2;
					} else if (decodeElementIndex == 2) {
						pdfDescription = beginStructure.decodeStringElement(serialDescriptor, 2);
						seenElements |= 4;
					} else if (decodeElementIndex == 3) {
						pdfUrl = beginStructure.decodeStringElement(serialDescriptor, 3);
						seenElements |= 8;
					} else {
						// An index outside 0 to 3 goes to the error reporter, and the method
						// returns null instead of an object.
						ErrorReporter.reportUnknownIndex(decodeElementIndex);
						return null;
					}
				} else {
					decoding = false;
				}
			}
		}
		// The decoder expects this call after the last element read.
		beginStructure.endStructure(serialDescriptor);
		// The mask is the first argument, followed by the four values in descriptor order and a
		// trailing null.
		return new AdditionalPdfFile(seenElements, pdfId, pdfTitle, pdfDescription, pdfUrl, null);
	}

	@Override // KSerializer
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override // SerializationStrategy
	public void serialize(Encoder encoder, AdditionalPdfFile value) {
		SerialDescriptor serialDescriptor = descriptor;
		CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
		// Element writing happens inside the structure opened and closed here.
		AdditionalPdfFile.write$Self$mobile_release(value, beginStructure, serialDescriptor);
		beginStructure.endStructure(serialDescriptor);
	}
}
