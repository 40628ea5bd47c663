package pd

/**
 * Order matters: NotificationTypeSwitchMap maps ordinals 0, 1 and 2 to the stored UPDATE,
 * ACCESSORIES_AVAILABLE and GO_TO_INSTRUCTION.
 */
enum class NotificationType {
    PRODUCT_UPDATE,
    ACCESSORIES_AVAILABLE,
    GO_TO_INSTRUCTION
}
