/*
 * Keeps the local product list in step with a per-country remote list when the user is logged in,
 * and otherwise runs only a logout update. Synchronizing loads local products, requests
 * integration ids for those that need them, then fetches the remote entries for the current
 * country code. MyStuffRoamingComparator splits both sides into groups, and each group drives one
 * step of a fixed chain: mark shared entries, sync them, delete local leftovers, fetch and save
 * backend-only products, update them locally, and push local-only products to the remote list.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import app.mystuff.MyStuffModelDescriptionDTO
import app.product.Product
import app.util4.createOrEmpty
import app.util4.doCompletable
import api.dto.ProductRootDTO
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SynchronizeMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateDataAfterLogoutUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateIntegrationIdsForMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The class holds only injected collaborators, so each call builds its chain from fresh repository
 * reads.
 */
class MyStuffRoamingInteractorImpl(
    private val myStuffRoamingRepository: MyStuffRoamingRepository,
    private val updateIntegrationIdsForMyStuffProductsUseCase: UpdateIntegrationIdsForMyStuffProductsUseCase,
    private val synchronizeMyStuffProductsUseCase: SynchronizeMyStuffProductsUseCase,
    private val addProductToRoamingUseCase: AddProductToRoamingUseCase,
    private val updateLocalMyStuffProductUseCase: UpdateLocalMyStuffProductUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val updateDataAfterLogout: UpdateDataAfterLogoutUseCase
) :
    MyStuffRoamingInteractor {

    /**
     * Nothing is deleted until the country code lookup emits, and that lookup runs again on every
     * call.
     */
    override fun deleteModelFromRoaming(modelIntegrationId: String): Completable =
        getCountryCodeUseCase().flatMapCompletable { countryCode ->
            myStuffRoamingRepository.deleteModelFromRoaming(countryCode, modelIntegrationId)
        }

    override fun synchronizeMyStuffRoaming(isLoggedIn: Boolean): Completable =
        if (isLoggedIn) {
            myStuffRoamingRepository
                .getAllLocalMyStuffProjects()
                .doCompletable {
                    // The id update is built from the same local list that the comparison step
                    // below receives.
                    updateIntegrationIdsForProducts(it)
                }
                .flatMapCompletable {
                    compareLocalMyStuffAndInfoFromBackend(it)
                }
        } else {
            updateDataAfterLogout()
        }

    private fun updateIntegrationIdsForProducts(list: List<Product>): Completable {
        // Example: of three products, two report shouldUpdateIntegrationIds and one of those has a
        // null productIntegrationId, so a single id reaches the use case.
        return updateIntegrationIdsForMyStuffProductsUseCase(getProductsWithoutNecessaryIds(list).mapNotNull { it.productIntegrationId })
    }

    private fun getProductsWithoutNecessaryIds(myStuffProducts: List<Product>): List<Product> {
        return myStuffProducts.filterTo(mutableListOf()) { product ->
            product.shouldUpdateIntegrationIds()
        }
    }

    private fun compareLocalMyStuffAndInfoFromBackend(localMyStuffProducts: List<Product>): Completable {
        // The remote list is fetched only after the country code is known, and the comparison
        // result decides every later step.
        return this.getCountryCodeUseCase()
            .flatMap { countryCode ->
                myStuffRoamingRepository.getRemoteMyStuffProductsInfo(countryCode)
            }
            .map { remoteProducts ->
                MyStuffRoamingComparator.compare(
                    localMyStuffProducts, remoteProducts
                )
            }
            .flatMapCompletable { comparisonResult ->
                comparisonResult.presentOnBoth.createOrEmpty { markProductsAlreadyOnBackend(it) }
                    .andThen(
                        synchronizeMyStuffProductsUseCase(
                            localMyStuffProducts, comparisonResult.presentOnBoth.toList()
                        )
                    )
                    .andThen(comparisonResult.shouldBeDeleted.createOrEmpty { deleteLocalProducts(it) })
                    .andThen(
                        retrieveInfoForAllProductsThatShouldBeUpdated(
                            comparisonResult.presentOnBackendAbsentOnLocal
                        )
                    )
                    .andThen(updateLocalMyStuffProducts(comparisonResult.presentOnBackendAbsentOnLocal))
                    .andThen(
                        Completable.merge(comparisonResult.presentOnLocalAbsentOnBackend.map { product ->
                            addProductToRoamingUseCase(product.productIntegrationId)
                        })
                    )
            }
    }

    private fun markProductsAlreadyOnBackend(models: Set<MyStuffModelDescriptionDTO>) =
        myStuffRoamingRepository.markProductsAsAlreadyOnBackend(models.map { it.modelIntegrationId })

    private fun deleteLocalProducts(products: Set<Product>): Completable {
        // Local products are deleted by modelIntegrationId, while the add step uses
        // productIntegrationId.
        return myStuffRoamingRepository.deleteProductsFromLocal(products.map { it.modelIntegrationId })
    }

    private fun retrieveInfoForAllProductsThatShouldBeUpdated(myStuffEntriesFromBackend: List<MyStuffModelDescriptionDTO>): Completable {
        return myStuffEntriesFromBackend.createOrEmpty { retrieveInfoForProducts(it) }
    }

    private fun retrieveInfoForProducts(list: List<MyStuffModelDescriptionDTO>): Completable {
        val result = mutableListOf<Completable>()

        // Each entry gets its own chain on the io scheduler, so fetches run concurrently, and each
        // one looks up the country code for itself.
        list.forEach { modelDescriptionDTO ->
            result.add(
                getCountryCodeUseCase()
                    .flatMapCompletable { countryCode ->
                        retrieveProductFromBackend(modelDescriptionDTO, countryCode)
                            .flatMapCompletable { rootDto ->
                                saveRetrievedProduct(rootDto, countryCode)
                            }
                    }.subscribeOn(Schedulers.io())
            )
        }


        // mergeDelayError lets every fetch finish before reporting an error, so one failed product
        // does not stop the others from being saved.
        return Completable.mergeDelayError(result)
    }

    fun retrieveProductFromBackend(
        modelDescriptionDTO: MyStuffModelDescriptionDTO,
        countryCode: String
    ) = myStuffRoamingRepository.retrieveProductFromBackend(
        countryCode,
        modelDescriptionDTO
    )

    /**
     * Only the productDTO inside the root response is stored, under the country code it was
     * fetched for.
     */
    private fun saveRetrievedProduct(rootDto: ProductRootDTO, countryCode: String) =
        myStuffRoamingRepository.saveProductFromMyStuffRoaming(rootDto.productDTO, countryCode)

    private fun updateLocalMyStuffProducts(remoteProducts: List<MyStuffModelDescriptionDTO>): Completable {
        // Entries are updated one at a time in list order, and an empty list completes at once.
        return Flowable.fromIterable(remoteProducts).concatMapCompletable {
            updateLocalMyStuffProductUseCase(it)
        }
    }
}
