/*
 * Looks up a product by its integration id and stored access tokens, finds one part image in that
 * product's unpacked parts folder, and passes its absolute path to the attached view. The lookup
 * and the folder scan run on the IO scheduler. The path or the error arrives on the main thread.
 * Each subscription is added to a disposable bag.
 */
package com.galvelio.mobile.screen.player

import app.accesskey.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.disposedBy
import app.storage.ImageCategory
import app.download3.DisclaimerFileSource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.crashreport.BiltLoggers
import java.io.File

class FullPartPresenter(
    private val fileManager: DisclaimerFileSource,
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val accessKeyRepository: AccessKeyRepository
) : BasePresenter<FullPartView>() {

    /**
     * Collects the subscription made by each loadImage call.
     */
    private val bag = CompositeDisposable()

    /**
     * Resolves the product, then picks the file in its unpacked parts folder whose name equals
     * partImageName, with or without its extension.
     */
    fun loadImage(productId: Int, partImageName: String, productIntegrationId: String) {
        getProductByProductIntegrationIdUseCase
            .invoke(productIntegrationId, accessKeyRepository.getAllTokenSHA())
            .flatMap { product ->
                val filesDir = fileManager.getFileDir(productId, product.zipFilePath, ImageCategory.ZIP_PARTS)
                // listFiles returns null when the folder is missing or can't be read. That case is
                // treated as an empty folder, which leads to the error branch.
                val parts = (filesDir.listFiles() ?: emptyArray()).let { files ->
                    val list = mutableListOf<File>()
                    if (files.isNotEmpty()) {
                        files.forEach {
                            // A file named "bolt.png" matches partImageName "bolt.png" or "bolt".
                            // Every match is kept, but only the first is used, and listFiles gives
                            // no fixed order.
                            if (it.name == partImageName || it.nameWithoutExtension == partImageName) {
                                list.add(it)
                            }
                        }
                    }
                    list
                }

                when {
                    // No match becomes an IllegalArgumentException that names the product id and
                    // the part.
                    parts.isNotEmpty() -> Single.create<String> { emitter ->
                        emitter.onSuccess(parts[0].absolutePath)
                    }
                    else -> Single.create<String> { emitter ->
                        emitter.onError(IllegalArgumentException("part is not exists $productId $partImageName"))
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { absolutePath ->
                    view?.showImage(absolutePath)
                }, {
                    // Errors, including a missing part, are only logged. The view gets no call.
                    BiltLoggers.getBiltLogger().e(it)
                }).disposedBy(bag)
    }
}
