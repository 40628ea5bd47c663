/*
 * Packs two untyped operands, an integer and a mode into one no-argument function. On invocation
 * it casts the operands and dispatches by mode to a DAO task, a fragment callback, an
 * Http2Connection routine, a regex search or building serial descriptors. Modes 0 to 7 pick
 * specific calls, and any other value runs the product analytics task. The operands must match the
 * types the chosen branch casts to, or the cast fails at invocation time.
 */
package app.dao.callables

import com.galvelio.database.dao.notification.NotificationDBO
import com.galvelio.database.dao.notification.NotificationsDaoImpl
import com.galvelio.database.dao.nps_review_status.NpsReviewStatusDaoImpl
import com.galvelio.database.dao.procedure.ProcedureDaoImpl
import com.galvelio.database.dao.product_analytics_info.ProductAnalyticsInfoDaoImpl
import com.galvelio.database.dao.product_model.ProductModelDAOImpl
import com.galvelio.mobile.model.vo.GridLayoutVO
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragment
import io.reactivex.rxjava3.core.SingleEmitter as c0_2
import io.reactivex.rxjava3.core.CompletableEmitter as c_2
import java.io.Serializable
import kotlin.jvm.internal.q0_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.internal.http2.Http2Connection
import z50.h0_2

class DaoCallable(
	private val first: Any?,
	private val number: Int,
	private val second: Any?,
	private val mode: Int,
) : () -> Any? {

	/**
	 * Takes the same values in a different order; first is narrowed to Serializable.
	 */
	constructor(number: Int, mode: Int, first: Serializable?, second: Any?) : this(first, number, second, mode)

	/**
	 * Fixes mode to 7, storing the serial name as first and the descriptor as second.
	 */
	constructor(number: Int, serialName: String, descriptor: h0_2) : this(serialName, number, descriptor, 7)

	@OptIn(InternalSerializationApi::class)
	override fun invoke(): Any? {
		return when (mode) {
			0 -> ProductModelDAOImpl.getProductModelByProductIdRxQuery(
				first as ProductModelDAOImpl,
				number,
				second as c0_2
			)
			1 -> SPMyStuffFragment.updateDeleteButtonCallback(first as SPMyStuffFragment, number, second as GridLayoutVO)
			2 -> Http2Connection.a(first as Http2Connection, number, second as List<*>)
			3 -> NotificationsDaoImpl.updateByIdTask(
				first as NotificationsDaoImpl,
				number,
				second as NotificationDBO
			)
			4 -> NpsReviewStatusDaoImpl.runGetNpsReviewStatusByProductId(
				first as q0_2,
				second as NpsReviewStatusDaoImpl,
				number
			)
			// Here number is the start index of the search and must lie from 0 to the text length.
			5 -> (first as Regex).find(second as CharSequence, number)
			6 -> ProcedureDaoImpl.runProcedureQuery(
				first as ProcedureDaoImpl,
				number,
				second as q0_2
			)
			// One object descriptor per element, named "<serialName>.<elementName>".
			7 -> (0 until number).map { i ->
				buildSerialDescriptor("${first as String}.${(second as h0_2).getElementName(i)}", StructureKind.OBJECT)
			}.toTypedArray()
			else -> ProductAnalyticsInfoDaoImpl.runProductAnalyticsInfoTask(
				first as ProductAnalyticsInfoDaoImpl,
				number,
				second as c_2
			)
		}
	}
}
