package app.download4

import app.geolocation.GeoRepository
import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.selteza.api.brands.BrandsApi
import com.galvelio.selteza.api.file.FileDownloadApi
import com.galvelio.selteza.api.product.ProductApi
import com.galvelio.selteza.api.search.SearchApi
import api.dto.ProductRootDTO
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * The [ConnectorService] implementation callers cast to; the bound instance is [ConnectivityMonitorImpl].
 * Its brand calls go to [BrandsApi] for the device's country (GeoRepository's country code).
 */
abstract class ConnectorServiceImpl : ConnectorService, KoinComponent {

    // Read by the request functions of this package (BrandRequestFunction, ProductSearchFunction...).
    @JvmField val brandsApi: Lazy<BrandsApi> = inject()
    @JvmField val fileUrlApi: Lazy<FileDownloadApi> = inject()
    @JvmField val searchApi: Lazy<SearchApi> = inject()
    /** Where BrandsLambdaDispatcher refreshes a product's accessory cache. */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val geoRepository: GeoRepository by inject()
    private val productApi: ProductApi by inject()

    fun allBrandsSingle(): Single<List<BrandDTO>> =
        geoRepository.getCountryCode().flatMap { brandsApi.value.allBrandsSingle(it) }

    fun searchByBrand(brandName: String): Single<List<BrandDTO>> =
        geoRepository.getCountryCode().flatMap { brandsApi.value.searchByBrand(it, brandName) }

    fun featureBrands(): Single<List<BrandDTO>> =
        geoRepository.getCountryCode().flatMap { brandsApi.value.featuredBrands(it, true) }

    fun getBrandByIntegrationId(integrationId: String): Single<BrandDTO> =
        geoRepository.getCountryCode().flatMap { brandsApi.value.getBrandByIntegrationId(it, integrationId) }

    /**
     * The blocking product fetch of the download service (on its worker thread): by product
     * integration ID, or by model integration ID when [byModel] is set or no product ID is given.
     */
    fun product(accessKeys: String?, productIntegrationId: String, modelIntegrationId: String, byModel: Boolean): Response<ProductRootDTO> {
        val country = geoRepository.getCountryCode().blockingGet()
        return if (byModel || productIntegrationId.isEmpty())
            productApi.getProductByModelIntegrationId(country, modelIntegrationId, accessKeys.orEmpty()).execute()
        else productApi.getProductByProductIntegrationId(country, productIntegrationId, accessKeys.orEmpty()).execute()
    }
}
