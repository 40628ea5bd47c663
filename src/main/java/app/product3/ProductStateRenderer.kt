/*
 * Turns each StatusFlavorsState into one handler call on the fragment. ProductSelected and
 * ProductLoaded both go to handleDeactivatedState, so deactivated products render the same whether
 * or not they are unlisted.
 */
package app.product3

class ProductStateRenderer(private val fragment: AccessoriesFragment) {

    suspend fun invoke(productState: StatusFlavorsState) {
        when (productState) {
            Loading -> {
                fragment.handleEmptyState()
            }

            is ProductSelected -> {
                fragment.handleDeactivatedState(productState.product)
            }

            is ProductLoaded -> {
                fragment.handleDeactivatedState(productState.product)
            }

            is ProductPending -> {
                fragment.handleUnlistedAndUnsupportedState(productState.product)
            }

            is ProductRefreshed -> {
                fragment.handleUnsupportedState(productState.product)
            }

            // Loading and Idle are matched by equality and carry no product; the other states are
            // matched by type and pass their product on.
            Idle -> {
                fragment.handleUnlistedState()
            }
        }
    }
}
