/*
 * Supplies the fixed header and body text for each of the two microphone dialog variants.
 */
package com.galvelio.mobile.screen.player.voice_commands

enum class AudioAccessDialogMode(val header: String, val body: String) {
    PERMISSIONS(
        header = "“BILT” Would Like to Access the Microphone",
        body = "Please allow microphone access in your Settings. This allows you to navigate and control your build using just your voice."
    ),
    /**
     * Only this mode gets the microphone icon in the explanation dialog.
     */
    MICROPHONE_ACCESS(
        header = "Unblock device microphone?",
        body = "This unblocks access for all apps and services allowed to use your microphone"
    )
}
