/*
 * Maps each analytics event type to the name sent; keys mix upper case, snake case and spaced
 * words, so send key, not the enum name.
 */
package app.entity

/**
 * An analytics event's type; key is the event name sent to the reporting API.
 */
enum class EventType(val key: String) {
    START_SESSION("START_SESSION"),
    END_SESSION("END_SESSION"),
    ASSEMBLY_STARTED("assembly_started"),
    EMBEDDED_ASSEMBLY_STARTED("embedded_assembly_started"),
    ASSEMBLY_COMPLETED("assembly_completed"),
    INSTRUCTION_FINISHED("instruction_finished"),
    INSTRUCTION_NOT_FINISHED("instruction_not_finished"),
    PLAY_STEP("play_step"),
    SELECT_PART("select_part"),
    SAVE_RECEIPT("save_receipt"),
    NPS_SUBMITTED("nps_submitted"),
    BILT_NPS_EXPERIMENT_EVENT("bilt_nps"),
    /**
     * Unlike the snake-case keys, this key has spaces and capitals.
     */
    DOWNLOAD_BILT_FILE("Download BILT file"),
    MODEL_CORRUPTED_EVENT("Corrupted BILT file"),
    MODEL_UPDATED("model_updated"),
    PRODUCT_REGISTERED("product_registered_event"),
}
