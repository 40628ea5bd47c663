/*
 * Declares storage for registrations in three styles: a suspend call returning Result, plain
 * blocking calls, and RxJava Completable or Single calls that run when subscribed. Lookups by
 * model integration id match on the linked product.
 */
package com.galvelio.database.dao.registration

import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.utils.DBOResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RegistrationDao {

    suspend fun createSuspend(registrationDBO: RegistrationDBO): Result<Unit>

    fun deleteByProduct(productDBO: ProductDBO): Completable

    fun create(registrationDBO: RegistrationDBO)

    fun createIfNotExist(registrationDBO: RegistrationDBO): Completable

    fun getAllByModelIntegrationId(modelIntegrationId: String): Single<DBOResult<List<RegistrationDBO>>>

    fun deleteAccountRegistrations(): Completable

    fun getCachedByModelIntegrationId(modelIntegrationId: String): List<RegistrationDBO>
}
