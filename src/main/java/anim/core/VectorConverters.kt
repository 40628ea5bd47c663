/*
 * Builds two-way converters between plain values and animation vectors and exposes one shared
 * converter per value type through a vectorConverter extension property. Each converter pairs a
 * to-vector and a from-vector ConversionLambda picked by an integer, and each extension getter
 * returns the same top-level instance rather than creating a new one.
 */
package anim.core

import geometry.Offset
import geometry.Rect
import geometry.Size
import kotlin.jvm.internal.o_2
import kotlin.jvm.internal.u_2
import unit.Dp
import unit.IntOffset
import unit.IntSize
import unit.Point

/**
 * Wraps both functions in TwoWayConverterImpl; a round trip gives back the input only when
 * convertFromVector undoes convertToVector.
 */
fun <T, V : AnimationVector> TwoWayConverter(
    convertToVector: (T) -> V,
    convertFromVector: (V) -> T
): TwoWayConverter<T, V> = TwoWayConverterImpl(convertToVector, convertFromVector)

/**
 * Each converter is created once when the file initializes and is shared by every caller of the
 * matching extension property.
 */
@JvmField
val intConverter = TwoWayConverter(ConversionLambda(2), ConversionLambda(19))

@JvmField
val intSizeConverter = TwoWayConverter(ConversionLambda(5), ConversionLambda(6))

@JvmField
val intOffsetConverter = TwoWayConverter(ConversionLambda(7), ConversionLambda(8))

@JvmField
val sizeConverter = TwoWayConverter(ConversionLambda(9), ConversionLambda(10))

@JvmField
val rectConverter = TwoWayConverter(ConversionLambda(11), ConversionLambda(12))

@JvmField
val pointConverter = TwoWayConverter(ConversionLambda(13), ConversionLambda(14))

@JvmField
val dpConverter = TwoWayConverter(ConversionLambda(15), ConversionLambda(16))

@JvmField
val floatConverter = TwoWayConverter(ConversionLambda(3), ConversionLambda(4))

@JvmField
val offsetConverter = TwoWayConverter(ConversionLambda(17), ConversionLambda(18))

/**
 * Each getter returns the shared converter, so repeated reads yield the identical instance.
 */
val o_2.vectorConverter
    get() = intConverter

val IntSize.vectorConverter
    get() = intSizeConverter

val IntOffset.vectorConverter
    get() = intOffsetConverter

val Size.vectorConverter
    get() = sizeConverter

val Rect.vectorConverter
    get() = rectConverter

val Point.vectorConverter
    get() = pointConverter

val Dp.vectorConverter
    get() = dpConverter

val u_2.vectorConverter
    get() = floatConverter

val Offset.vectorConverter
    get() = offsetConverter
