/*
 * Callbacks that rows of the My Stuff list raise. The item view holder calls onClickedItem when a
 * tap opens an item and onUpdateItem when an update is requested.
 */
package com.galvelio.mobile.screen.mystuff

import android.view.View
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.mobile.model.vo.GridLayoutVO

interface MyStuffListener {

    fun onClickedItem(gridLayoutVO: GridLayoutVO, view: View)

    fun onDeletedItemBySwipe(gridLayoutVO: GridLayoutVO, position: Int)

    fun onDeletedItemByTap(gridLayoutVO: GridLayoutVO, position: Int)

    fun onUpdateItem(productDBO: ProductDBO)

    fun onViewAllMyProductsClicked()
}
