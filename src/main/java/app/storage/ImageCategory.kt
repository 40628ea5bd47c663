package app.storage

/**
 * A product's file folders under filesDir: "<productId><path>". [All] is the product's own folder.
 * In the two ZIP folders "ZIP" stands for the archive's name (see ProductFileStore.getFileDir).
 */
enum class ImageCategory(val path: String) {
    All(""),
    IMAGE("/image"),
    MARKETING("/marketing"),
    MANUFACTURER("/manufacturer"),
    PARENT_MANUFACTURER("/parent_manufacturer"),
    PRODUCT_DETAILS_LOGO("/product_details_logo"),
    RECEIPT("/receipt"),
    TOOLS("/tools"),
    PARTS("/parts"),
    VIDEO("/video"),
    QR("/qr"),
    ZIP_PARTS("/ZIP/parts"),
    ZIP_VDS("/ZIP/vds")
}
