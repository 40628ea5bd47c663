/*
 * Declares a player for step audio and text-to-speech. Tracks start by number or from a list of
 * strings. Playback state can be queried. Step text reaches subscribers through a subject.
 */
package com.galvelio.mobile.screen.player

import io.reactivex.rxjava3.subjects.PublishSubject

interface MediaPlayerBILT {
    fun getPublisherStepText(): PublishSubject<String>

    fun startMediaTrack(numberTrack: Int)
    fun startMediaTrack(listOfString: List<String>)
    fun pauseMediaPlayer()
    fun continueMediaPlayer()
    fun stopMediaPlayer()
    fun releaseMediaPlayer()
    fun muteMedia()
    fun unmuteMedia()
    fun clearSoundDirectory()
    fun stopTTS()

    fun isMediaPlaying(): Boolean
    fun isSynthesizeToFileActive(): Boolean
    fun getTrackPosition(): Int
}
