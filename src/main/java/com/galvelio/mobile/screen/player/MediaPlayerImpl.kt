/*
 * Turns a list of HTML step texts into speech by having TextToSpeech write each non-blank entry to
 * an mp3 under the app's files directory, then plays those files one after another through a
 * single MediaPlayer, sending each entry's text to a PublishSubject as its file starts. Synthesis
 * callbacks are posted to a main-looper Handler, which appends finished utterance ids to a queue;
 * playback begins once the queue is as long as the list of expected entries. From then on the
 * MediaPlayer completion listener takes the next id from the queue, and calls onCompleted when the
 * queue is empty. A separate path plays numbered, prerecorded tracks from the snap folder.
 * releaseMediaPlayer shuts down both the engine and the player, so no further calls on them are
 * valid.
 */
package com.galvelio.mobile.screen.player

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.crashreport.BiltLoggers
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.StringUtil
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.Locale

class MediaPlayerImpl(
    private val context: Context,
    private val productId: Int,
    private val procedureId: Int,
    private val snapFilePath: String,
    private val locale: Locale,
    private val textToSpeechListener: TextToSpeechListener,
    onCompleted: () -> Unit
) : MediaPlayerBILT, KoinComponent {

    companion object {
        private const val TTS_TAG = "TTS"
    }

    private val stringUtil: StringUtil by inject()
    private val mediaPlayer = MediaPlayer()

    /**
     * Holds the ids of utterances whose files are finished, in completion order, so playback
     * follows the order synthesis finishes rather than list order.
     */
    internal val generatedSoundDataIdsQueue = ArrayDeque<String>()
    /**
     * Holds one entry per non-blank input of the current batch. Its size is the count the queue
     * must reach before playback starts, and entries that fail synthesis are removed from it.
     */
    internal val generatedSoundDataList = mutableListOf<GeneratedSoundData>()

    private var isSupportLanguage = true
    private var isFirstRun = true

    /**
     * Set only by releaseMediaPlayer, so that isMediaPlaying and the completion listener stop
     * touching a released player.
     */
    private var playerHasReleased = false
    private val publisherStepText: PublishSubject<String> = PublishSubject.create()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The status callback inside initTextToSpeech reads this property, which relies on the engine
     * reporting its status after this assignment has run.
     */
    private val textToSpeech: TextToSpeech = initTextToSpeech()

    init {
        // Plays the next generated file if one is queued, otherwise reports completion
        mediaPlayer.setOnCompletionListener {
            // With three entries, the first two completions each play the next queued file, and
            // the third finds the queue empty and calls onCompleted. After release, onCompleted
            // runs directly.
            if (!playerHasReleased && !isMediaPlaying() && generatedSoundDataIdsQueue.isNotEmpty()) {
                handleCompletionAction()
            } else {
                onCompleted.invoke()
            }
        }
    }

    interface TextToSpeechListener {
        fun onTextToSpeechInitFailed(text: String)
    }

    data class GeneratedSoundData(
        val productId: Int,
        val procedureId: Int,
        val utteranceId: String,
        val file: File,
        val text: String
    )

    private fun createSoundDirectory() {
        runCatching {
            File(context.filesDir, "$productId/sounds").mkdirs()
        }
    }

    private fun convertToMp3(listOfString: List<String>) {
        // Starts a new batch by dropping earlier entries, queued ids, any speech in progress and
        // the loaded file.
        generatedSoundDataList.clear()

        generatedSoundDataIdsQueue.clear()

        if (isMediaPlaying()) mediaPlayer.stop()
        textToSpeech.stop()

        mediaPlayer.reset()
        isFirstRun = true

        // Each utterance id is this millisecond string with the index appended as text, so a base
        // of 1234 and index 2 give "12342".
        val utteranceId = Date().time.toString()

        // Deleting and then recreating the directory removes the previous batch's files before new
        // ones are written.
        clearSoundDirectory()
        createSoundDirectory()

        listOfString.forEachIndexed { index, text ->
            val cleanText = stringUtil.fromHtml(text).toString().trim { it <= ' ' }

            // Skipped entries still use up their index, so the inputs "A", "", "B" give files _0
            // and _2 and a list size of 2.
            if (cleanText.isBlank()) return@forEachIndexed

            val soundFile = File(
                context.filesDir,
                "${productId}/sounds/${productId}_${procedureId}_$index.mp3"
            )
            val uniqueUtteranceId = utteranceId + index

            // Stores the original, uncleaned text, which is what subscribers receive; only the
            // cleaned text is spoken.
            generatedSoundDataList.add(
                GeneratedSoundData(
                    productId = productId,
                    procedureId = procedureId,
                    utteranceId = uniqueUtteranceId,
                    file = soundFile,
                    text = text
                )
            )

            textToSpeech.apply {
                setSpeechRate(1.0f)
            }.synthesizeToFile(cleanText, Bundle(), soundFile, uniqueUtteranceId)
        }
    }

    internal fun handleCompletionAction() {
        // An id with no matching entry is consumed without emitting or playing anything.
        generatedSoundDataIdsQueue.removeFirstOrNull()?.let { id ->
            generatedSoundDataList
                .firstOrNull { it.utteranceId == id }
                ?.let { audioData ->
                    publisherStepText.onNext(audioData.text)
                    startMediaFile(audioData.file)
                }
        }
    }

    private fun initTextToSpeech(): TextToSpeech {
        return TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                try {
                    val result = textToSpeech.setLanguage(locale)

                    // A missing or unsupported language sets the flag and alerts the listener, but
                    // the progress listener below is still installed.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        isSupportLanguage = false
                        textToSpeechListener.onTextToSpeechInitFailed(context.getString(R.string.screen_viewer_tts_alert))
                    }
                } catch (exception: IllegalArgumentException) {
                    BiltLoggers.getBiltLogger().e("TTS Initialization failed!${exception.message}")
                    textToSpeechListener.onTextToSpeechInitFailed(context.getString(R.string.screen_viewer_tts_alert))
                }

                // These callbacks are not on the main thread, so every change to the queue or the
                // list is posted to mainHandler.
                textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {

                    override fun onStart(utteranceId: String) {
                        BiltLoggers.getBiltLogger().d(
                            TTS_TAG, "synthesizeToFile started: $utteranceId"
                        )
                    }

                    override fun onDone(utteranceId: String) {
                        BiltLoggers.getBiltLogger().d(
                            TTS_TAG, "synthesizeToFile done: $utteranceId"
                        )

                        mainHandler.post {
                            generatedSoundDataIdsQueue.add(utteranceId)

                            // Playback starts once per batch, when every expected file is done.
                            // With three entries it starts on the third onDone, and later files
                            // play through the completion listener.
                            if (generatedSoundDataIdsQueue.size == generatedSoundDataList.size) {
                                handleCompletionAction()
                            }
                        }
                    }

                    override fun onError(utteranceId: String) {
                        BiltLoggers.getBiltLogger().e("TTS synthesizeToFile failed! $utteranceId")
                        mainHandler.post {
                            // A failed entry is dropped so the rest of the batch can still play.
                            generatedSoundDataList.removeAll { it.utteranceId == utteranceId }
                            // The count check is repeated after a removal, so a failure of the
                            // last pending entry still lets the finished ones start playing.
                            if (generatedSoundDataIdsQueue.size == generatedSoundDataList.size) {
                                handleCompletionAction()
                            }
                        }
                    }
                })
                // TextToSpeech initialization failed
            } else {
                BiltLoggers.getBiltLogger().e("TTS Initialization failed!")
                isSupportLanguage = false
            }
        }
    }

    private fun startMediaFile(file: File) {
        mediaPlayer.reset()
        val uri = Uri.parse(file.absolutePath)

        if (file.isFile) {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )

            try {
                mediaPlayer.setDataSource(context, uri)
                mediaPlayer.prepare()
                mediaPlayer.start()
            } catch (e: Exception) {
                // Errors are only logged. A file that fails to start produces no completion event,
                // so the queued files after it do not play.
                BiltLoggers.getBiltLogger().e(e)
            }
        }
    }

    override fun clearSoundDirectory() {
        // Removes the whole sounds folder of the product, covering every procedure's generated
        // files.
        File(context.filesDir, "$productId/sounds/").takeIf { it.isDirectory }?.deleteRecursively()
    }

    override fun getPublisherStepText(): PublishSubject<String> {
        return publisherStepText
    }

    override fun continueMediaPlayer() {
        mediaPlayer.start()
    }

    override fun getTrackPosition(): Int {
        return mediaPlayer.currentPosition
    }

    override fun isMediaPlaying(): Boolean {
        // Calling isPlaying on a released MediaPlayer throws IllegalStateException, so the flag is
        // checked first.
        return if (!playerHasReleased) mediaPlayer.isPlaying else false
    }

    override fun isSynthesizeToFileActive(): Boolean {
        return textToSpeech.isSpeaking
    }

    override fun muteMedia() {
        mediaPlayer.setVolume(0.0f, 0.0f)
    }

    override fun pauseMediaPlayer() {
        mediaPlayer.pause()
    }

    override fun releaseMediaPlayer() {
        playerHasReleased = true
        generatedSoundDataIdsQueue.clear()
        generatedSoundDataList.clear()
        isFirstRun = true
        textToSpeech.shutdown()
        mediaPlayer.release()
    }

    /**
     * For track 3, plays snapFilePath/audio/<procedureId>/3.mp3. A null list() means the folder is
     * missing or unreadable, and the method returns with the player only reset.
     */
    override fun startMediaTrack(numberTrack: Int) {
        mediaPlayer.reset()
        val subPath = File(snapFilePath + "/audio/" + procedureId)
        subPath.list() ?: return
        val pathAudio = subPath.absoluteFile
        val file = File(pathAudio, "/$numberTrack.mp3")

        if (file.isFile) {
            val uri = Uri.parse("file://" + file.absolutePath)
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            )
            // setDataSource is outside the try, so its IOException reaches the caller, while
            // prepare and start failures are ignored.
            mediaPlayer.setDataSource(context, uri)
            try {
                mediaPlayer.prepare()
                mediaPlayer.start()
            } catch (e: IOException) {
            }
        }
    }

    override fun startMediaTrack(listOfString: List<String>) {
        // Returns before any audio plays, because playback begins only after synthesis of the
        // batch completes.
        convertToMp3(listOfString)
    }

    override fun stopMediaPlayer() {
        mediaPlayer.stop()
    }

    override fun stopTTS() {
        textToSpeech.stop()
    }

    override fun unmuteMedia() {
        mediaPlayer.setVolume(1.0f, 1.0f)
    }
}
