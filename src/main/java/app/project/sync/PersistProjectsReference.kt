/*
 * Presents a repository's persist step as a function from a product list to a Completable,
 * forwarding to the repository's accessor.
 */
package app.project.sync

import app.product4.RelatedProduct
import io.reactivex.rxjava3.core.Completable

class PersistProjectsReference(private val receiver: RelatedProductsRepository) :
    (List<RelatedProduct>) -> Completable {
    override fun invoke(projects: List<RelatedProduct>): Completable = RelatedProductsRepository.`_access$persistProjects`(receiver, projects)
}
