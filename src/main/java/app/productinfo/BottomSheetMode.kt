package app.productinfo

/**
 * What a SelectionBottomSheet lists; modeName travels in its arguments under "KEY_MODE".
 */
enum class BottomSheetMode(val modeName: String) {
    MODEL_NUMBER_MODE("MODEL_NUMBER_MODE"),
    OVERVIEW_MODE("OVERVIEW_MODE"),
    REGISTRATION_UNIVERSAL_MODE("REGISTRATION_UNIVERSAL_MODE"),
}
