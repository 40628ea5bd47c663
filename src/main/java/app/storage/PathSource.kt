package app.storage

/** The JSON lists inside an unzipped product model folder (ProductFileStore.fromJson). */
enum class PathSource(val path: String) {
    STEPS("steps.json"),
    TOOLS_LIST("tools.json"),
    PURCHASE_LIST("purchase.json"),
    PARTS_LIST("parts.json")
}
