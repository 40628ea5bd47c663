/*
 * Starts or stops voice-command recognition so that it matches the listening flag.
 */
package com.galvelio.mobile.screen.player

fun ModelPlayerFragment.handleListeningChanged(isListening: Boolean) {
    if (isListening) {
        starListeningVoiceCommands()
    } else {
        // If there is no recognizer, stopping does nothing.
        speechRecognizer?.stopListening()
    }
}
