package app.analytics

/**
 * Product-accessory-tracking phases; the event name is the lower-case name. The flags say which
 * details an event of the phase carries: product only, accessory, step, or accessory and step.
 */
enum class PatPhase(
    val isOnlyProductSpecific: Boolean = false,
    val isAccessoriesSpecific: Boolean = false,
    val isStepSpecific: Boolean = false,
    val isAccessoriesAndStepSpecific: Boolean = false,
) {
    PAT_SHOWN(isOnlyProductSpecific = true),
    PAT_OPEN_LIST(isOnlyProductSpecific = true),
    PAT_SHEET_SHOWN(isOnlyProductSpecific = true),
    PAT_CLK(isAccessoriesSpecific = true),
    PAT_SAVED(isAccessoriesSpecific = true),
    PAT_SIDEBAR_OPEN(isStepSpecific = true),
    PAT_OPEN_LIST_PLAYER(isStepSpecific = true),
    PAT_ENTRY_SHOWN(isStepSpecific = true),
    PAT_SIDEBAR_CLK(isAccessoriesAndStepSpecific = true),
    PAT_SIDEBAR_ITEM_SAVE(isAccessoriesAndStepSpecific = true),
    PAT_LIST_PLAYER_CLK(isAccessoriesAndStepSpecific = true),
    PAT_LIST_PLAYER_ITEM_SAVE(isAccessoriesAndStepSpecific = true);

    val lowercaseName: String get() = name.lowercase()
}
