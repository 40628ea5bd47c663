/*
 * Holds one line of text, a switch time and a last-line flag; only the text can be changed after
 * creation.
 */
package com.galvelio.mobile.model.entities

data class StepMark(var text: String, val timeSwitch: Int, val isLastLine: Boolean)
