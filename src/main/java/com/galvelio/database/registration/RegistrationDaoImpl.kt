/*
 * Exposes registration rows stored through an ORMLite Dao behind the RegistrationDao interface,
 * sharing one instance that the companion creates on first request. Each operation runs its ORM
 * calls inside runCatching with an empty second lambda. Read methods keep their result in a local
 * variable set before that call, so they return that starting value when the block does not
 * replace it.
 */
package com.galvelio.database.registration

import com.galvelio.database.product.ProductDBO
import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao
import java.util.concurrent.atomic.AtomicBoolean

class RegistrationDaoImpl private constructor(
    private val ormDao: Dao<RegistrationDBO, Int>
) : RegistrationDao {

    /**
     * Returns the same object that was passed in, whether or not the insert stored it.
     */
    override fun create(registrationDBO: RegistrationDBO): RegistrationDBO {
        runCatching({
            ormDao.create(registrationDBO)
        }) { }
        return registrationDBO
    }

    override fun createIfNotExist(registrationDBO: RegistrationDBO) {
        runCatching({
            // Loads the whole table and compares each row with == (RegistrationDBO's equals), so
            // the cost grows with row count; create runs only when no row matches.
            val list: List<RegistrationDBO> = ormDao.queryForAll()
            val ab: AtomicBoolean = AtomicBoolean(false)
            val dbo: RegistrationDBO = registrationDBO
            list.forEach { existing ->
                if (existing == dbo) {
                    ab.set(true)
                }
            }
            if (!ab.get()) {
                create(registrationDBO)
            }
        }) { }
    }

    override fun deleteAccountRegistration() {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            // The filter goes by column name, so this string has to equal the column name mapped
            // for the flag.
            deleteBuilder.where().eq("FIELD_REGISTRATION_WITH_ACCOUNT", true)
            deleteBuilder.delete()
        }) { }
    }

    override fun deleteByProduct(productDBO: ProductDBO) {
        runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            deleteBuilder.where().eq("product_id", productDBO)
            deleteBuilder.delete()
        }) { }
    }

    /**
     * Filters in memory after loading every row; a row whose productDBO is null never matches,
     * because the non-null modelIntegrationId cannot equal null.
     */
    override fun getAllByProduct(modelIntegrationId: String): List<RegistrationDBO> {
        val recordsToReturns = mutableListOf<RegistrationDBO>()
        runCatching({
            ormDao.queryForAll().forEach { registrationDBO ->
                if (registrationDBO.productDBO?.modelIntegrationId == modelIntegrationId) {
                    recordsToReturns.add(registrationDBO)
                }
            }
        }) { }
        return recordsToReturns
    }

    override fun queryAll(): List<RegistrationDBO> {
        var result = emptyList<RegistrationDBO>()
        runCatching({
            result = ormDao.queryForAll()
        }) { }
        return result
    }

    companion object {

        private var instance: RegistrationDaoImpl? = null

        /**
         * Only the first call's ormDao is used; later arguments are ignored once instance is set.
         */
        internal fun getInstance(ormDao: Dao<RegistrationDBO, Int>): RegistrationDaoImpl {
            return instance ?: RegistrationDaoImpl(ormDao).also { instance = it }
        }
    }
}
