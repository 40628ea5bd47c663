package app.di2

/**
 * What a procedure card's download button shows. Older callers name three states differently:
 * GET_ASSEMBLE, START_ASSEMBLE and EXTRACTING are the same states as DOWNLOAD_COMPLETE,
 * START_ASSEMBLY and EXTRACT.
 */
enum class ButtonAction {
    DOWNLOAD_COMPLETE,
    START_ASSEMBLY,
    DOWNLOADING,
    INSTALL_COMPLETE,
    EXTRACT,
    NOT_PROCEDURE;

    companion object {
        @JvmField val GET_ASSEMBLE = DOWNLOAD_COMPLETE
        @JvmField val START_ASSEMBLE = START_ASSEMBLY
        @JvmField val EXTRACTING = EXTRACT
    }
}
