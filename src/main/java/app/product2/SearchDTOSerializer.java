/*
 * Reads and writes SearchDto with kotlinx.serialization through one shared instance. The
 * descriptor lists three optional elements: count, search_id and products. childSerializers
 * returns their serializers in that index order. deserialize builds a bit mask of the elements it
 * read and passes it to the SearchDto constructor, while serialize leaves the element writes to
 * SearchDto itself.
 */
package app.product2;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SearchDTOSerializer implements GeneratedSerializer {
	public static final SearchDTOSerializer INSTANCE;
	private static final SerialDescriptor descriptor;

	static {
		final SearchDTOSerializer $serializer = new SearchDTOSerializer();
		INSTANCE = $serializer;

		// 3 is the element count; the full mask set in deserialize, 7, is 2^3 - 1.
		final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
				"com.galvelio.selteza.api.search.SearchDTO", $serializer, 3);
		serialDescriptor.addElement("count", true);
		serialDescriptor.addElement("search_id", true);
		serialDescriptor.addElement("products", true);
		descriptor = serialDescriptor;
	}

	private SearchDTOSerializer() {
	}

	@Override
	public final KSerializer[] childSerializers() {
		final Lazy[] typeParamSerializers = SearchDto.serializers;
		// The order must match the descriptor: count is a plain int, search_id a nullable string,
		// and products a nullable list whose serializer comes from SearchDto's lazy slot 2.
		return new KSerializer[] {
				IntSerializer.INSTANCE,
				BuiltinSerializersKt.getNullable((KSerializer<?>) StringSerializer.INSTANCE),
				BuiltinSerializersKt.getNullable((KSerializer) typeParamSerializers[2].getValue())
		};
	}

	@Override
	public final SearchDto deserialize(final Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		final SerialDescriptor descriptor = SearchDTOSerializer.descriptor;
		final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
		final Lazy[] typeParamSerializers = SearchDto.serializers;

		// These are the values used when an element is absent: count 0, and null for search_id and
		// products.
		int count = 0;
		List products = null;
		// bit mask of the elements that were read
		int field = 0;
		String search_id2 = null;

		final boolean sequentially = beginStructure.decodeSequentially();
		// A sequential decoder guarantees all three elements in order, so every bit of the mask is
		// set at once.
		if (sequentially) {
			count = beginStructure.decodeIntElement(descriptor, 0);
			// all 3 elements present
			field = 7;
			search_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, null);
			products = (List) beginStructure.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy) typeParamSerializers[2].getValue(), null);
		} else {
			boolean eof = true;
			while (eof) {
				// The loop runs until -1 is returned, and each case sets bit 1 << index. For
				// example, input with count and products but no search_id ends with field = 1 | 4
				// = 5.
				final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
				switch (decodeElementIndex) {
					case -1:
						eof = false;
						break;
					case 0:
						count = beginStructure.decodeIntElement(descriptor, 0);
						field |= 1;
						break;
					case 1:
						search_id2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, search_id2);
						field |= 2;
						break;
					case 2:
						// products is passed as the previous value, so the decoder may replace or
						// combine a list that appears twice.
						products = (List) beginStructure.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy) typeParamSerializers[2].getValue(), products);
						field |= 4;
						break;
					default:
						// Any other index is reported and nothing is returned; endStructure below
						// is not reached on this path.
						ErrorReporter.unknownIndex(decodeElementIndex);
						return null;
				}
			}
		}

		beginStructure.endStructure(descriptor);
		// field tells SearchDto which of count, search_id and products were read; the last
		// argument is null.
		return new SearchDto(field, count, search_id2, products, null);
	}

	@Override
	public final SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public KSerializer[] typeParametersSerializers() {
		return GeneratedSerializer.super.typeParametersSerializers();
	}

	public final void serialize(final Encoder encoder, final SearchDto value) {
		Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
		// Null arguments fail here, before the structure is opened.
		Intrinsics.checkNotNullParameter((Object) value, "value");
		final SerialDescriptor descriptor = SearchDTOSerializer.descriptor;
		final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
		// SearchDto writes its own elements between beginStructure and endStructure, using this
		// descriptor's indices.
		SearchDto.write$Self$selteza_release(value, beginStructure, descriptor);
		beginStructure.endStructure(descriptor);
	}

	@Override
	public void serialize(final Encoder encoder, final Object value) {
		// This is the bridge for KSerializer callers; a value that is not a SearchDto fails the
		// cast.
		serialize(encoder, (SearchDto) value);
	}
}
