/*
 * Defers one of four static AccessKeyDaoImpl queries behind a no-argument function, running it
 * with the stored dao and argument only when invoked.
 */
package accesskey2

import com.galvelio.database.dao.access_key.AccessKeyDaoImpl
import kotlin.jvm.internal.q0_2

class AccessKeyDaoCall(
    private val dao: AccessKeyDaoImpl,
    private val argument: q0_2,
    private val switchId: Int = 2,
) : () -> Any? {

    /**
     * 0, 1 and 2 pick fixed queries, with 2 as the default; every other value, negatives included,
     * falls through to queryForAllActiveList.
     */
    override fun invoke(): Any? =
        when (switchId) {
            0 -> AccessKeyDaoImpl.getSecuredProductsId(dao, argument)
            1 -> AccessKeyDaoImpl.getAllActiveTokenShaList(dao, argument)
            2 -> AccessKeyDaoImpl.queryForAll(dao, argument)
            else -> AccessKeyDaoImpl.queryForAllActiveList(dao, argument)
        }
}
