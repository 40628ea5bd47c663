/*
 * Converts ProductRootDTO, a wrapper around a single ProductDTO, to and from kotlinx.serialization
 * formats under the key Product. Unlike the other DTO serializers, this element is registered as
 * required and decoded as non-nullable, with ProductDtoSerializer handling the nested object. The
 * bit mask of whether Product was read goes to the marker constructor, and encoding defers to
 * ProductRootDTO's write method.
 */
package api.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import errors.ErrorReporter;

public final class ProductRootDtoSerializer implements GeneratedSerializer<ProductRootDTO> {
  public static final ProductRootDtoSerializer INSTANCE = new ProductRootDtoSerializer();

  private static final SerialDescriptor descriptor;

  static {
    // The key is capitalised, unlike ProductDTO's snake_case keys, and is compared as written. The
    // false flag marks it required rather than optional.
    final PluginGeneratedSerialDescriptor result = new PluginGeneratedSerialDescriptor("com.galvelio.selteza.api.product.models.ProductRootDTO", ProductRootDtoSerializer.INSTANCE, 1);
    result.addElement("Product", false);
    descriptor = result;
  }

  @Override
  public KSerializer<?>[] childSerializers() {
    // Not wrapped as nullable, matching the decodeSerializableElement calls used in deserialize.
    final KSerializer<?> productSerializer = ProductDtoSerializer.INSTANCE;
    return new KSerializer<?>[] { productSerializer };
  }

  @Override
  public ProductRootDTO deserialize(Decoder decoder) {
      final SerialDescriptor descriptor = this.getDescriptor();
      final CompositeDecoder input = decoder.beginStructure(descriptor);
      ProductDTO product;
      // bit 0 is set when the product element was decoded
      int readMask;
      // The sequential path reads the single element directly and sets the mask to 1.
      if (input.decodeSequentially()) {
          product = input.decodeSerializableElement(descriptor, 0, ProductDtoSerializer.INSTANCE, null);
          readMask = 1;
      } else {
          readMask = 0;
          product = null;
          // If the input has no Product key, the loop ends at -1 with the mask still 0 and product
          // null, and both are passed to the constructor as they are.
          boolean reading = true;
          while (reading) {
              final int index = input.decodeElementIndex(descriptor);
              switch (index) {
                  case -1:
                      reading = false;
                      break;

                  case 0:
                      product = input.decodeSerializableElement(descriptor, 0, ProductDtoSerializer.INSTANCE, product);
                      readMask |= 1;
                      break;

                  // Any index other than 0 or -1 is reported to ErrorReporter, and null is
                  // returned before endStructure.
                  default:
                      ErrorReporter.reportUnknownIndex(index);
                      return null;
              }
          }
      }
      input.endStructure(descriptor);
      return new ProductRootDTO(readMask, product, (SerializationConstructorMarker) null);
  }

  @Override
  public SerialDescriptor getDescriptor() {
      return descriptor;
  }

  /**
   * The wrapped product is written by ProductRootDTO's static method into the structure opened
   * here, which ProductDtoSerializer then handles as a nested element.
   */
  @Override
  public void serialize(Encoder encoder, ProductRootDTO value) {
    final SerialDescriptor descriptor = this.getDescriptor();
    final CompositeEncoder output = encoder.beginStructure(descriptor);
    ProductRootDTO.write$Self$selteza_release(value, output, descriptor);
    output.endStructure(descriptor);
  }

  @Override
  public KSerializer<?>[] typeParametersSerializers() {
    return GeneratedSerializer.super.typeParametersSerializers();
  }
}
