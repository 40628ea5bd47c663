/*
 * Runs one of many small single-argument functions, chosen by caseIndex in a when. The branches
 * read properties, copy UI state, format strings, restore saved values, log errors and step
 * database statements. Each branch first casts p1 to the type it expects, so an argument of
 * another type throws ClassCastException. Cases 2 to 7 throw the error ErrorFactory builds from
 * the argument. Any other index outside 0 to 28, negative ones included, reaches the row-reading
 * else branch.
 */
package app.accessories.ui

import app.accessory.Accessory
import app.accessory3.IxveNoListState
import app.accessories2.RelatedAccessoriesListState
import app.crashreport.biltLogger
import app.notifications.details.NotificationDetailsState
import app.notifications2.NotificationItemState
import app.sorting.sortByMarkedThenByName
import app.support.toTermsOfUseEntity

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.terms_of_use.TermsOfUseDBO
import com.galvelio.database.utils.DBOResult
import com.galvelio.database.utils.Success
import com.galvelio.mobile.utils.generateParamsForAnalytic

import errors.ErrorFactory

import app.state.saver.l1_2
import app.state.saver.w0_2

import g20.b0_2

import app.xml.j0_2

import kotlin.jvm.internal.b1_2

import l0.d1_2
import l0.f1_2

import r1.r_2

/**
 * Single-argument function whose behaviour is selected by [caseIndex].
 */
class AccessoriesSwitchFunction(
    val caseIndex: Int,
) : (Any?) -> Any? {

    /**
     * Ignores typeReference and selects case 24, the type-projection renderer.
     */
    constructor(typeReference: b1_2) : this(24)

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> (p1 as Accessory).accessoryIntegrationId
        1 -> (p1 as TermsOfUseDBO).toTermsOfUseEntity()
        2 -> throw ErrorFactory.forValue(p1)
        3 -> throw ErrorFactory.forValue(p1)
        4 -> throw ErrorFactory.forValue(p1)
        5 -> throw ErrorFactory.forValue(p1)
        6 -> throw ErrorFactory.forValue(p1)
        7 -> throw ErrorFactory.forValue(p1)
        8 -> p1 as String
        // Returns a copy whose accessories are reordered by sortByMarkedThenByName; all other
        // fields stay as they were.
        9 -> (p1 as IxveNoListState).copy(accessories = p1.accessories.sortByMarkedThenByName())
        10 -> {
            // Only checks the type, and null is accepted; the throwable is dropped and Unit is
            // returned.
            p1 as Throwable?
            Unit
        }
        11 -> (p1 as NotificationDetailsState).copy(
            notificationProgressButtonState = p1.notificationProgressButtonState.copy(
                isVisible = true
            )
        )
        12 -> (p1 as Accessory).accessoryIntegrationId
        // Halves the value, for example 3.0f becomes 1.5f.
        13 -> (p1 as Float) * 0.5f
        14 -> (p1 as NotificationItemState).notificationId
        15 -> p1 as NotificationItemState
        16 -> {
            val pair = p1 as Pair<*, *>
            val first = pair.first as String
            // Pair("sort", "name") gives "sort=name", while Pair("sort", null) gives just "sort".
            if (pair.second != null) "$first=${pair.second}" else first
        }
        17 -> {
            val list = p1 as List<*>
            // Expects at least two numeric elements; each is narrowed with toInt, so 2.9 becomes
            // 2.
            k0.v0_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        18 -> {
            val list = p1 as List<*>
            val annotatedStringValue = list[0]
            @Suppress("UNCHECKED_CAST")
            val annotatedStringSaver = w0_2.getAnnotatedStringSaver() as r_2<Any?, Any>
            // A saved `false` means "no value" unless the saver handles non-null value classes.
            val annotatedString = (
                if (annotatedStringValue == null || annotatedStringValue == false && annotatedStringSaver !is f3.v0_2<*, *>) {
                    null
                } else {
                    annotatedStringSaver.restore(annotatedStringValue) as f3.l_2
                }
            )!!
            val selectionValue = list[1]
            @Suppress("UNCHECKED_CAST")
            val selectionSaver = w0_2.getSaver(l1_2.b) as r_2<Any?, Any>
            // Same rule as above; a null selection also throws NullPointerException at the !!
            // before k3.z0_2 is built.
            val selection = if (selectionValue == null || selectionValue == false && selectionSaver !is f3.v0_2<*, *>) {
                null
            } else {
                selectionSaver.restore(selectionValue) as l1_2
            }
            k3.z0_2(annotatedString, selection!!)
        }
        19 -> (p1 as j0_2).path
        20 -> (p1 as RelatedAccessoriesListState).copy(accessories = p1.accessories.sortByMarkedThenByName())
        21 -> {
            p1 as Unit
            Unit
        }
        22 -> {
            val result = p1 as DBOResult<*>
            // Only a Success yields analytic params from its ProductDBO; any other result gives an
            // empty map.
            if (result is Success<*>) (result.value as ProductDBO).generateParamsForAnalytic() else emptyMap<Any?, Any?>()
        }
        23 -> {
            biltLogger.e(p1 as Throwable)
            Unit
        }
        24 -> {
            val projection = p1 as b0_2
            // A null variance renders as "*".
            if (projection.variance == null) {
                "*"
            } else {
                val typeReference = projection.type as? b1_2
                val typeString = if (typeReference != null) typeReference.a(true) else projection.type.toString()
                // Ordinal 0 gives the bare type, 1 prefixes "in " and 2 prefixes "out ", so
                // ordinal 2 with type text String yields "out String".
                when (projection.variance!!.ordinal) {
                    0 -> typeString
                    1 -> "in $typeString"
                    2 -> "out $typeString"
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        25 -> {
            val list = p1 as List<*>
            d1_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
        }
        26 -> {
            p1 as Int
            emptyList<Any?>()
        }
        27 -> {
            p1 as Int
            // The value of f1_2.a is discarded; the result is always -1.
            f1_2.a
            -1
        }
        // Advances the statement once and returns the Boolean from step().
        28 -> (p1 as w6.d_2).step()
        else -> {
            // Steps until step() returns false, collecting column 0 of each row as Int; repeated
            // values collapse, so rows 3, 5, 3 give {3, 5}.
            val statement = p1 as w6.d_2
            buildSet {
                while (statement.step()) {
                    add(statement.getLong(0).toInt())
                }
            }
        }
    }
}
