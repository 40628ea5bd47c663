package app.ui.menumore

/** What an entry of the player's "more" menu opens. */
enum class MenuMoreEntityType {
    PARTS_LIST,
    TOOLS_LIST,
    VOICE_COMMANDS_LIST,
    ACCESSORIES,
    TUTORIAL,
    CUSTOMER_SERVICE,
    QR_CODE,
}
