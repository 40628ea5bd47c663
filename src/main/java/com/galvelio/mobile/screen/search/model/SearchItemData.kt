/*
 * Models the rows of a search result list as a sealed hierarchy, so a `when` over SearchItemData
 * can cover every row kind. Grouped and multiple model-number rows hold lists of DropDownItem
 * entries, alongside header, general, footer-button and footer-loading rows. Every kind inherits
 * the mutable fields declared in the base body.
 */
package com.galvelio.mobile.screen.search.model

sealed class SearchItemData {
    /**
     * These base fields sit outside every data class constructor, so equals, hashCode, toString
     * and copy ignore them, and a copy() gets these defaults back.
     */
    var status: String = ""
    var isPro: Boolean = false
    var isUnlisted: Boolean = true
    var isSecured: Boolean = false
    var name: String = ""
    var manufactureName: String = ""
    var searchQuery: String = ""
    var isSelected: Boolean = false
    var showModelIntegrationId: Boolean = false
    var modelIntegrationId: String = ""
    var modelNumber: String = ""
    var productVersionIntegrationId: String = ""

    data class GroupedModelNumbersItem(
        var groupName: String,
        var lastSelectedProductId: Int = -1,
        var procedureSelectedStep: Int = 0,
        var procedureStepsCount: Int = 0,
        var imageUrlList: List<String> = listOf(),
        var dropDownItemList: List<DropDownItem>,
        var enableAnimation: Boolean = false,
        var isExpanded: Boolean = false,
        var isDownloaded: Boolean = false,
    ) : SearchItemData()

    data class MultipleModelNumbersItem(
        var productId: Int,
        var procedureSelectedStep: Int = 0,
        var procedureStepsCount: Int = 0,
        var imageUrl: String = "",
        var dropDownItemList: List<DropDownItem>,
        var enableAnimation: Boolean = false,
        var isExpanded: Boolean = false,
        var isDownloaded: Boolean = false,
    ) : SearchItemData()

    data class HeaderCounterItem(
        var count: Int,
        var isImageEnabled: Boolean = false,
    ) : SearchItemData()

    data class DropDownItem(
        var productId: Int,
        var isModelNumberSaved: Boolean = false,
        var isProductDownloaded: Boolean = false,
        var isRegistered: Boolean = false,
        var imageUrl: String = "",
        var productIntegrationId: String,
    ) : SearchItemData()

    data class GeneralItem(
        var productId: Int,
        var procedureSelectedStep: Int = 0,
        var procedureStepsCount: Int = 0,
        var imageUrl: String = "",
        var isProductDownloaded: Boolean = false,
        var productIntegrationId: String ,
    ) : SearchItemData()

    data class FooterButtonItem(
        var buttonText: String,
    ) : SearchItemData()

    /**
     * A single shared instance, so its inherited mutable fields are one set wherever it appears in
     * a list.
     */
    object FooterLoadingItem : SearchItemData()
}
