package com.galvelio.mobile.screen.player

/**
 * A data class that holds speech results together with the description of the step they
 * are associated with.
 *
 * @property speechResults The list of speech result strings.
 * @property stepDescription The description of the current step.
 */
internal data class SpeechWithContext(
    val speechResults: List<String>,
    val stepDescription: String,
)
