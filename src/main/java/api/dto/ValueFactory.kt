/*
 * Maps a fixed index to a value, mostly kotlinx list serializers, plus empty collections, shared
 * defaults and UI objects. As a () -> Any?, it can be passed wherever a no-argument function is
 * expected, such as lazy. Serializer and collection branches build new objects on each call, while
 * branches 7, 24 and 28 read existing holders.
 */
package api.dto

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.graphics.ImageBitmap
import app.registration2.RegistrationDtoSerializer
import app.registration2.RegistrationFieldDtoSerializer
import app.registration2.RegistrationInputSerializer
import app.registration2.RegistrationOptionSerializer
import app.registration2.RegistrationValueSerializer
import app.product2.ProductShortInfoDto
import com.galvelio.selteza.api.product.models.ToolAttributesDTO
import instances.DefaultInstance
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import providers.DefaultValues
import resources.LazyResources
import kotlin.random.Random

// Produces one of several values, chosen by switchIndex.
class ValueFactory(val switchIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indexes 0 to 28 each have their own branch, and any other value, negative ones included,
        // falls to a 1×1 ImageBitmap. Several indexes yield equal serializers; for example, 1, 9,
        // 19, 21 and 25 each build a list of strings.
        return when (switchIndex) {
            0 -> ListSerializer(
                ProcedureDtoSerializer
            )
            // The cast to KSerializer<Any> is unchecked and widens the element type only at
            // compile time.
            1 -> ListSerializer((String.serializer() as KSerializer<Any>))
            2 -> ListSerializer(StatusFlavorDTOSerializer)
            // Resolves an Int serializer from the serializers module when used, with the nullable
            // Int serializer as fallback and no type-argument serializers.
            3 -> ContextualSerializer(
                Int::class,
                Int.serializer().nullable as KSerializer<Int>,
                emptyArray()
            )
            4 -> {
                // Touches the companion before building the serializer.
                ToolAttributesDTO.CREATOR
                ListSerializer((String.serializer() as KSerializer<Any>))
            }
            5 -> (ListSerializer((String.serializer() as KSerializer<Any>)) as KSerializer<Any>)
            6 -> (ListSerializer((String.serializer() as KSerializer<Any>)) as KSerializer<Any>)
            7 -> DefaultValues.defaultValue
            // Branches 8, 26 and 27 return a new empty mutable collection on each call, so no two
            // calls share one.
            8 -> LinkedHashMap<Any?, Any?>()
            9 -> ListSerializer((String.serializer() as KSerializer<Any>))
            10 -> ListSerializer(
                (RegistrationOptionSerializer.nullable as KSerializer<Any>))
            11 -> ListSerializer(
                RegistrationInputSerializer.nullable as KSerializer<Any>)
            12 -> ListSerializer(
                (RegistrationFieldDtoSerializer as KSerializer<Any>))
            13 -> ListSerializer(
                (RegistrationFieldDtoSerializer as KSerializer<Any>))
            14 -> ListSerializer(
                (RegistrationValueSerializer.nullable as KSerializer<Any>))
            15 -> ListSerializer((RegistrationDtoSerializer as KSerializer<Any>))
            16 -> ListSerializer(ProductShortInfoDto.serializer())
            // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 to
            // 2147483647, which is Int.MAX_VALUE and cannot overflow.
            17 -> Random.nextInt(2147418112) + 65536
            18 -> WindowInsets(0, 0, 0, 0)
            19 -> ListSerializer((String.serializer() as KSerializer<Any>))
            20 -> ListSerializer(ProductShortInfoDto.serializer())
            21 -> ListSerializer((String.serializer() as KSerializer<Any>))
            22 -> ListSerializer(StatusFlavorDTOSerializer)
            23 -> ListSerializer(ProductShortInfoDto.serializer())
            24 -> DefaultInstance
            25 -> ListSerializer((String.serializer() as KSerializer<Any>))
            26 -> kotlin.collections.ArrayList<Any>()
            27 -> (kotlin.collections.ArrayList<Any>() as ArrayList<Any>)
            28 -> LazyResources.sharedValue.value
            else -> ImageBitmap(1, 1)
        }
    }
}
