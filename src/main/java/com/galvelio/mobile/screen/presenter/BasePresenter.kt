/*
 * Holds the presenter's view from attachView until detachView, when it becomes null, and formats
 * product names for display.
 */
package com.galvelio.mobile.screen.presenter

abstract class BasePresenter<V> {
    var view: V? = null

    open fun attachView(view: V) {
        this.view = view
    }

    open fun detachView() {
        view = null
    }

    /**
     * Example: status X with name "Saw" gives "[X] Saw" unless isHideStatus is true.
     */
    open fun initProductName(productStatus: String, productName: String, isHideStatus: Boolean): String =
        if (productStatus != "PUBLISHED" && productStatus != "PRO_PUBLISHED" && !isHideStatus)
            String.format("[%s] %s", productStatus, productName)
        else productName
}
