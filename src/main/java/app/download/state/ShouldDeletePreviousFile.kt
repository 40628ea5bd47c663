/*
 * Exposes the worker's shouldDeletePreviousFile check as a Product-to-Boolean function that
 * returns the worker's answer.
 */
package app.download.state

import com.galvelio.mobile.service.download.ProductDownloadWorker
import app.product.Product

class ShouldDeletePreviousFile(private val receiver: ProductDownloadWorker) : (Product) -> Boolean {
    override fun invoke(arg: Product): Boolean = receiver.shouldDeletePreviousFile(arg)
}
