/*
 * Drives the 3D model player screen: it exposes UI state as StateFlows, records accessory and
 * voice analytics, and turns speech recognizer transcripts into voice commands. For accessories,
 * updateStepRelatedAccessories stores the current step, and every later accessory or voice-command
 * analytic event reads that step. Recognized speech is emitted into _voiceCommandFlow with the
 * current step description. voiceCommandFlow then extracts a command, drops commands that
 * step-description text read aloud would trigger, and debounces repeats on Dispatchers.Default.
 * The voice button, tutorial, permission dialog and a periodic recognizer restart timer share the
 * switchedOn flag and the startSpeechRecognizer flow.
 */
package com.galvelio.mobile.screen.player

import app.accessory.Accessory
import app.analytics.AnalyticsTracker as AccessoriesAnalyticsManager
import app.analytics.PatPhase
import app.analytics.PatTrackingResult
import app.analytics.StepAnalyticParams
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AssemblyAnalyticsCoordinator
import com.galvelio.mobile.R
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.player.mute_button.MuteButtonState
import com.galvelio.mobile.screen.player.voice_commands.AudioAccessDialogMode
import com.galvelio.mobile.screen.player.voice_commands.AudioAccessDialogState
import com.galvelio.mobile.screen.player.voice_commands.VoiceAssistAction
import com.galvelio.mobile.screen.player.voice_commands.VoiceAssistRibbonTracker
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommand
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandButtonState
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import app.config.RemoteConfigApi
import app.download4.ConnectorService
import java.util.LinkedHashSet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.accessories4.BiltPreferences
import brands.AppSession as AppResourceInteractor
import analytics5.AnalyticTracker

/**
 * Most state lives in MutableStateFlows exposed read-only; preferences persist the coach mark,
 * first-usage animation and tutorial timestamp across sessions.
 */
class ModelPlayerViewModel(
    private val biltPreferences: BiltPreferences,
    private val accessoriesAnalyticsManager: AccessoriesAnalyticsManager,
    private val procedureRepository: ProcedureRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val remoteConfig: RemoteConfigApi,
    private val connectorService: ConnectorService,
    private val analyticTracker: AnalyticTracker,
    private val resourceInteractor: AppResourceInteractor,
    private val voiceAssistRibbonTracker: VoiceAssistRibbonTracker
) : ViewModel() {

    /**
     * Null until updateStepRelatedAccessories runs; while it is null, accessory analytics and
     * voiceCommandUsed do nothing.
     */
    private var currentStepInfo: CurrentStepInfo? = null

    /**
     * The value is flipped rather than set to true so that every trigger is a new value; a
     * StateFlow does not re-emit an equal value.
     */
    private val _accessoriesButtonAnimation = MutableStateFlow(false)
    val accessoriesButtonAnimation: StateFlow<Boolean> = _accessoriesButtonAnimation.asStateFlow()

    private val _accessoriesButtonState =
        MutableStateFlow<RelatedAccessoryButtonState>(RelatedAccessoryButtonState.Gone)
    val accessoriesButtonState: StateFlow<RelatedAccessoryButtonState> =
        _accessoriesButtonState.asStateFlow()

    /**
     * Flipped on each start for the same reason as the accessories animation flag.
     */
    private val _hardwareNeededButtonAnimation = MutableStateFlow(false)
    val hardwareNeededButtonAnimation: StateFlow<Boolean> =
        _hardwareNeededButtonAnimation.asStateFlow()

    /**
     * Internal, unlike the other backing flows, so module code outside this class can write it;
     * this class only exposes it.
     */
    internal val _stepRelatedAccessoriesState =
        MutableStateFlow<StepRelatedAccessoriesState>(StepRelatedAccessoriesState.Empty)
    val stepRelatedAccessoriesState: StateFlow<StepRelatedAccessoriesState> =
        _stepRelatedAccessoriesState.asStateFlow()

    /**
     * Starts hidden and off; initVoiceCommandButtonState makes it visible only when remote config
     * enables voice commands.
     */
    private val _voiceCommandButtonState =
        MutableStateFlow(
            VoiceCommandButtonState(
                visible = false,
                switchedOn = false,
                promptTextRes = "",
                isNewFeature = false,
                isDetectingSpeech = false
            )
        )
    val voiceCommandButtonState: StateFlow<VoiceCommandButtonState> =
        _voiceCommandButtonState.asStateFlow()

    private val _showVoiceCommandsTutorial = MutableStateFlow(false)
    val showVoiceCommandsTutorial: StateFlow<Boolean> = _showVoiceCommandsTutorial.asStateFlow()

    private val _showVoiceCommandsList = MutableStateFlow(false)
    val showVoiceCommandsList: StateFlow<Boolean> = _showVoiceCommandsList.asStateFlow()

    private val _audioAccessDialogState =
        MutableStateFlow(AudioAccessDialogState())
    val audioAccessDialogState: StateFlow<AudioAccessDialogState> =
        _audioAccessDialogState.asStateFlow()

    /**
     * Resets the debounce state and sets the word index to -1, so the next utterance is scanned
     * from word 0 (minWordIndex = -1 + 1) and its first command is not treated as a repeat; the
     * collected step descriptions start empty again.
     */
    fun onSpeechEnded() {
        lastEmittedCommand = null
        lastCommandOccurrences = 0
        lastCommandWordIndex = -1
        synchronized(sessionStepDescriptions) { sessionStepDescriptions.clear() }
        _voiceCommandButtonState.update { it.copy(isDetectingSpeech = false) }
    }

    /**
     * The coach-mark flag is written once; after that, updateAccessoriesButtonAnimation stops
     * toggling the animation.
     */
    fun onStepAccessoriesButtonClicked() {
        if (!isDoneAccessoriesCoachMark()) {
            biltPreferences.putBoolean("KEY_ACCESSORIES_COACH_MARK", true)
        }
        trackAccessoryAnalyticEvent(PatPhase.PAT_SIDEBAR_OPEN)
    }

    fun onRelatedAccessoryLinkClicked(accessory: Accessory) {
        trackAccessoryAnalyticEvent(PatPhase.PAT_SIDEBAR_CLK, accessory)
    }

    /**
     * Only a click that leaves the accessory marked is tracked, so unsaving sends no event.
     */
    fun onBookMarkRelatedAccessoryClicked(accessory: Accessory) {
        if (accessory.isMarked) {
            trackAccessoryAnalyticEvent(PatPhase.PAT_SIDEBAR_ITEM_SAVE, accessory)
        }
    }

    fun onAccessoriesListOpened() {
        trackAccessoryAnalyticEvent(PatPhase.PAT_OPEN_LIST_PLAYER)
    }

    fun onRelatedAccessoriesButtonShownEvent() {
        trackAccessoryAnalyticEvent(PatPhase.PAT_ENTRY_SHOWN)
    }

    /**
     * Updates the accessories button animation state.
     *
     * @param state Current state of step related accessories.
     */
    fun updateAccessoriesButtonAnimation(state: StepRelatedAccessoriesState) {
        // Animates only while there is something to show and the user has never opened the
        // accessories sidebar.
        if (state !is StepRelatedAccessoriesState.Empty && !isDoneAccessoriesCoachMark())
            _accessoriesButtonAnimation.value = !_accessoriesButtonAnimation.value
    }

    /**
     * Updates the accessories button state.
     *
     * @param state Current state of step related accessories.
     */
    fun updateAccessoriesButtonState(state: StepRelatedAccessoriesState) {
        // Only Success shows the button; Empty and every other state hide it.
        _accessoriesButtonState.value = when (state) {
            is StepRelatedAccessoriesState.Success -> RelatedAccessoryButtonState.Visible
            else -> RelatedAccessoryButtonState.Gone
        }
    }

    /**
     * Starts the hardware needed button animation.
     */
    fun startHardwareNeededButtonAnimation() {
        viewModelScope.launch {
            _hardwareNeededButtonAnimation.value = !_hardwareNeededButtonAnimation.value
        }
    }

    /**
     * Updates related accessories for the current step.
     *
     * @param currentStepInfo Contains info related to the current step in the Player.
     */
    fun updateStepRelatedAccessories(currentStepInfo: CurrentStepInfo) {
        // Stored before the coroutine starts so analytic events fired meanwhile already use the
        // new step.
        this.currentStepInfo = currentStepInfo
        viewModelScope.launch(ioDispatcher) {
            updateStepRelatedAccessoriesCoroutine(
                currentStepInfo = currentStepInfo,
                viewModel = this@ModelPlayerViewModel
            )
        }
    }

    /**
     * Tracks an accessory-related analytic event.
     *
     * @param accessoriesPatEvent PatPhase value.
     * @param accessory Related accessory, if any.
     */
    private fun trackAccessoryAnalyticEvent(
        accessoriesPatEvent: PatPhase,
        accessory: Accessory? = null
    ) {
        // Analytics run on ioDispatcher because generateStepAnalyticParams queries the procedure
        // repository.
        currentStepInfo?.let { step ->
            viewModelScope.launch(ioDispatcher) {
                accessoriesAnalyticsManager.track(
                    accessoriesPatEvent,
                    PatTrackingResult.IN_BUILD,
                    step.productIntegrationId,
                    "P : 3D Viewer",
                    accessory,
                    generateStepAnalyticParams(step)
                )
            }
        }
    }

    /**
     * A missing procedure gives an empty procedure name, and a missing assembly process id becomes
     * an empty string, so the params are always built.
     */
    private suspend fun generateStepAnalyticParams(step: CurrentStepInfo): StepAnalyticParams {
        val procedure = procedureRepository.getByProductIntegrationIdProcedureId(
            step.productIntegrationId,
            step.procedureId
        )

        val procedureName = procedure?.procedureName.orEmpty()

        // The previous player's product and procedure are passed along so the coordinator can
        // relate this step to the project the user jumped from; both are null when there is none.
        val previousPlayerInfo = JumpingBetweenProjectsHandler.getPreviousPlayerInfo()
        val assemblyProcessId = AssemblyAnalyticsCoordinator.getAssemblyProcessIdByProduct(
            step.productIntegrationId,
            step.procedureId,
            previousPlayerInfo?.productIntegrationId,
            previousPlayerInfo?.procedureId
        ).orEmpty()

        return StepAnalyticParams(
            stepNumber = step.stepId,
            assemblyProcessId = assemblyProcessId,
            procedureName = procedureName,
            procedureId = step.procedureId
        )
    }

    private fun isDoneAccessoriesCoachMark(): Boolean {
        val key = "KEY_ACCESSORIES_COACH_MARK"
        return biltPreferences.getBoolean(key, false)
    }

    //region VOICE COMMANDS RECOGNITION LOGIC
    companion object {
        /**
         * Tutorial timing: the tutorial is due again 90 days after it was last shown;
         * MILLIS_IN_DAY is 86,400,000.
         */
        private const val VOICE_COMMAND_TUTORIAL_TIME_STAMP = "VOICE_COMMAND_TUTORIAL_TIME_STAMP"
        private const val VOICE_COMMAND_TUTORIAL_INTERVAL_DAYS = 90
        private const val MILLIS_IN_DAY = 24 * 60 * 60 * 1000L
        private const val VOICE_GUIDE_VIEWED = "voice_guide_viewed"
        private const val VOICE_ON_EVENT = "voice_on"
        private const val VOICE_OFF_EVENT = "voice_off"
        private const val VOICE_COMMAND_USED = "voice_command_used"
        private const val MICROPHONE_ACCESS_DENIED = "microphone_access_denied"
        private const val MICROPHONE_ACCESS_APPROVED = "microphone_access_approved"
        private const val FIRST_USAGE_VOICE_COMMAND_BUTTON_ANIMATION_SHOWN =
            "FIRST_USAGE_VOICE_COMMAND_BUTTON_ANIMATION_SHOWN"
        /**
         * Number of words taken on each side of a matched command when checking it against step
         * descriptions; it is also the word count at or below which an utterance gets the
         * short-phrase delay.
         */
        private const val CONTEXT_WINDOW_SIZE = 2
        internal val WHITESPACE_REGEX = Regex("\\s+")
        /**
         * Matches any character that is neither a word character nor whitespace; used to strip
         * punctuation from descriptions.
         */
        private val PUNCTUATION_REGEX = Regex("[^\\w\\s]")
        private const val SHORT_PHRASE_DELAY_MS = 500L
        private const val MIN_DESCRIPTION_MATCH_WORDS = 2
        /**
         * A repeat of the last emitted command with no more occurrences is dropped within 1.5 s.
         */
        private const val COMMAND_COOLDOWN_MS = 1500L
        /**
         * 270,000 ms is 4.5 minutes between forced recognizer restarts.
         */
        private const val RECOGNIZER_RESTART_INTERVAL = 270_000L
    }

    @Volatile
    internal var lastCommandOccurrences = 0

    @Volatile
    internal var lastCommandTimestamp = 0L

    @Volatile
    internal var lastEmittedCommand: VoiceCommand? = null

    /**
     * Last word index consumed by a detected command; the next scan starts just after it.
     */
    @Volatile
    private var lastCommandWordIndex = -1
    /**
     * Every step description seen in the current speech session, newest first; all access is
     * synchronized because the flow and onSpeechEnded run on different threads.
     */
    private val sessionStepDescriptions = LinkedHashSet<String>()
    /**
     * Set by onStopListening and consumed by resumeListeningIfNeeded.
     */
    private var wasListeningBeforePause = false
    private var recognizerRestartTimerJob: Job? = null

    /**
     * With subscribers present, up to 100 transcripts are buffered before emitters suspend.
     */
    internal val _voiceCommandFlow =
        MutableSharedFlow<SpeechWithContext>(extraBufferCapacity = 100)

    /**
     * onEach marks speech as detected for every transcript, even one that later yields no command.
     * transformLatest cancels the block for the previous transcript, including its pending delay,
     * whenever a newer one arrives.
     */
    val voiceCommandFlow = _voiceCommandFlow
        .onEach { (speechParts) -> onSpeechDetected(speechParts) }
        .transformLatest { (speechParts, stepDescription) ->
            val descriptions = synchronized(sessionStepDescriptions) {
                // A new description is moved to the front: with [B, A] stored and C arriving, the
                // set becomes [C, B, A]. A known or empty description leaves the order unchanged.
                if (stepDescription.isNotEmpty() && stepDescription !in sessionStepDescriptions) {
                    val previous = sessionStepDescriptions.toList()
                    sessionStepDescriptions.clear()
                    sessionStepDescriptions.add(stepDescription)
                    sessionStepDescriptions.addAll(previous)
                }
                sessionStepDescriptions.toList()
            }
            // Starting after lastCommandWordIndex keeps a growing partial transcript from yielding
            // the same command twice. Example: after a command ends at word 1, the next scan of
            // the longer transcript starts at word 2.
            val detected =
                extractUserCommand(
                    speechParts,
                    descriptions,
                    lastCommandWordIndex + 1
                )
                    ?: return@transformLatest
            lastCommandWordIndex = detected.wordEndIndex
            val command = detected.command

            val localizedCommand =
                resourceInteractor.getString(command.id).lowercase()
            val commandKeywordParts = localizedCommand.split(WHITESPACE_REGEX)

            // Counts non-overlapping occurrences of the command's words in each fragment and keeps
            // the highest; the filter below uses this to let a deliberate repeat through.
            val occurrences = speechParts.maxOfOrNull { speech ->
                countCommandOccurrences(
                    phraseWords = speech.lowercase().split(WHITESPACE_REGEX),
                    commandWords = commandKeywordParts
                )
            } ?: 0

            // A transcript of at most two words waits 500 ms first; if a longer transcript arrives
            // meanwhile, transformLatest cancels this one, so a fragment of a longer sentence is
            // not acted on.
            val maxUtteranceLength = speechParts.maxOfOrNull { fragment ->
                fragment.trim().split(WHITESPACE_REGEX).size
            } ?: 0
            if (maxUtteranceLength <= CONTEXT_WINDOW_SIZE) {
                delay(SHORT_PHRASE_DELAY_MS)
            }

            emit(command to occurrences)
        }
        // drop a command that only repeats the last emitted one within the cooldown
        .filter { (command, occurrences) ->
            val now = System.currentTimeMillis()
            // Repeated means same command, no more occurrences and less than 1500 ms since the
            // last emission. Example: "next" with 1 occurrence at t=0 and again at t=800 ms is
            // dropped; with 2 occurrences it passes and updates the state.
            val isRepeated = command == lastEmittedCommand &&
                    occurrences <= lastCommandOccurrences &&
                    now - lastCommandTimestamp < COMMAND_COOLDOWN_MS
            if (!isRepeated) {
                lastEmittedCommand = command
                lastCommandOccurrences = occurrences
                lastCommandTimestamp = now
            }
            !isRepeated
        }
        .map { (command) -> command }
        .flowOn(Dispatchers.Default)

    /**
     * Counts non-overlapping matches by jumping past each match: phrase [go, go, go] with command
     * [go, go] gives 1. Returns 0 for an empty command or one longer than the phrase.
     */
    private fun countCommandOccurrences(
        phraseWords: List<String>,
        commandWords: List<String>
    ): Int {
        if (commandWords.isEmpty() || commandWords.size > phraseWords.size) return 0

        var count = 0
        var i = 0

        while (i <= phraseWords.size - commandWords.size) {
            val match = commandWords.indices.all { offset ->
                phraseWords[i + offset] == commandWords[offset]
            }
            if (match) {
                count++
                i += commandWords.size
            } else {
                i++
            }
        }

        return count
    }

    /**
     * Returns a command whose words end exactly at endIndex. Commands are tried longest first, so
     * a two-word command wins over a one-word command matching only its last word.
     */
    private fun findCommandAtPosition(
        phraseWords: List<String>,
        endIndex: Int
    ): VoiceCommand? {
        val sortedCommands = VoiceCommand.entries.sortedByDescending { command ->
            resourceInteractor.getString(command.id).split(WHITESPACE_REGEX).size
        }

        for (command in sortedCommands) {
            val localizedCommand =
                resourceInteractor.getString(command.id).lowercase()
            val keywordParts = localizedCommand.split(WHITESPACE_REGEX)
            // Start of the candidate match; a negative start means the command cannot fit before
            // endIndex, so it is skipped.
            val startIndex = endIndex - keywordParts.size + 1
            if (startIndex < 0) continue

            val match = keywordParts.indices.all { offset ->
                phraseWords[startIndex + offset] == keywordParts[offset]
            }
            if (match) return command
        }

        return null
    }

    /**
     * Whole-text match; if two commands localize to the same text, findLast returns the later
     * entry.
     */
    private fun findExactVoiceCommand(text: String): VoiceCommand? {
        return VoiceCommand.entries.findLast { command ->
            val localizedCommand =
                resourceInteractor.getString(command.id).lowercase()
            text == localizedCommand
        }
    }

    /**
     * Extracts a [VoiceCommand] from each recognized speech fragment by scanning word positions.
     *
     * For each position (from last to first), checks if any command ends there.
     * At each matching position, validates against stepDescriptions:
     * - If step description words appear contiguously around the command → description trigger,
     *   scanning continues before the command's words
     * - If no description words found in the overlap zone → valid command
     *
     * Description filtering applies only when [stepDescriptions] is non-empty.
     */
    internal fun extractUserCommand(
        recognizedSpeech: List<String>,
        stepDescriptions: Collection<String>,
        minWordIndex: Int = 0
    ): DetectedCommand? {
        // Each description becomes a list of lowercase words without punctuation; descriptions
        // that are empty after sanitizing are dropped.
        val sanitizedDescriptions = stepDescriptions.mapNotNull { desc ->
            sanitizeDescription(desc).takeIf { it.isNotEmpty() }?.split(WHITESPACE_REGEX)
        }

        // Fragments are checked in list order, and the first one that yields a command wins.
        for (speech in recognizedSpeech) {
            val text = speech.trim().lowercase()
            if (text.isEmpty()) continue
            val words = text.split(WHITESPACE_REGEX)

            // Scanning from the last word backwards prefers the most recent command in the
            // fragment, and stops before minWordIndex.
            var position = words.lastIndex
            while (position >= minWordIndex) {
                val command = findCommandAtPosition(words, position)
                if (command == null) {
                    position--
                    continue
                }

                // Same word count findCommandAtPosition used, so kwStart is the first word of the
                // match.
                val kwLength = resourceInteractor.getString(command.id)
                    .lowercase()
                    .split(WHITESPACE_REGEX).size
                val kwStart = position - kwLength + 1
                // Example: 8 words with the command at indices 4..5 give windowStart 2, windowEnd
                // 7, six window words and a command offset of 2.
                val windowStart = maxOf(0, kwStart - CONTEXT_WINDOW_SIZE)
                val windowEnd = minOf(words.lastIndex, position + CONTEXT_WINDOW_SIZE)
                val windowWords = words.subList(windowStart, windowEnd + 1)

                val commandOffsetInWindow = kwStart - windowStart

                // Only filter by description overlap when step descriptions are provided.
                // Without step context the overlap cannot be compared, so assume the command is valid.
                val shouldValidateAgainstDescription =
                    windowWords.size > kwLength && sanitizedDescriptions.isNotEmpty()

                // A window no larger than the command has no surrounding words to compare, so the
                // command is accepted.
                if (shouldValidateAgainstDescription && sanitizedDescriptions.any { stepDesc ->
                        hasContextMatchInDescription(
                            descWords = stepDesc,
                            windowWords = windowWords,
                            commandOffset = commandOffsetInWindow,
                            commandLength = kwLength
                        )
                    }) {
                    // The match is treated as the step description being read aloud; scanning
                    // resumes just before the command's first word, so overlapping shorter
                    // commands inside it are not tried.
                    position = kwStart - 1
                    continue
                }

                return DetectedCommand(command, position)
            }

            // The exact-text fallback runs only when no sanitized descriptions exist. It ignores
            // minWordIndex and reports the fragment's last index.
            if (stepDescriptions.isNotEmpty() && sanitizedDescriptions.isNotEmpty()) continue
            val exactCommand = findExactVoiceCommand(text)?.let { command ->
                DetectedCommand(command, words.lastIndex)
            }
            if (exactCommand != null) return exactCommand
        }
        return null
    }

    /**
     * Checks if any step-description word sequence overlaps with the command within the context window.
     *
     * For every pair (i, j) where i <= commandStart and j >= commandEnd, checks if
     * descWords contains windowWords.subList(i..j) as a contiguous sub-sequence.
     * Returns true if any overlap is found (description trigger, not a user command).
     */
    private fun hasContextMatchInDescription(
        descWords: List<String>,
        windowWords: List<String>,
        commandOffset: Int,
        commandLength: Int
    ): Boolean {
        // Tries every window slice that starts at or before the command and ends at or after it.
        // Example: window [turn, the, next, panel] with the command at offset 2, length 1, tries
        // [the, next], [turn, the, next], [the, next, panel] and so on, up to the description's
        // length.
        val commandEnd = commandOffset + commandLength - 1
        for (windowStart in 0..commandOffset) {
            for (windowEnd in commandEnd until windowWords.size) {
                val subSequenceSize = windowEnd - windowStart + 1
                // The command alone never counts, because a description containing just the
                // command word is no evidence of reading.
                if (subSequenceSize <= commandLength) continue
                if (subSequenceSize > descWords.size) continue
                val subSequence = windowWords.subList(windowStart, windowEnd + 1)
                if (containsContiguousSequence(descWords, subSequence)) return true
            }
        }
        return false
    }

    /**
     * Checks whether [sequence] appears as a contiguous sub-list within [container].
     */
    private fun containsContiguousSequence(
        container: List<String>,
        sequence: List<String>
    ): Boolean {
        // An empty sequence counts as contained; a sequence longer than the container cannot be.
        if (sequence.isEmpty()) return true
        if (sequence.size > container.size) return false
        for (startIndex in 0..container.size - sequence.size) {
            val allMatch = sequence.indices.all { offset ->
                container[startIndex + offset] == sequence[offset]
            }
            if (allMatch) return true
        }
        return false
    }

    /**
     * Example: "  Attach the PANEL, then tighten. " becomes "attach the panel then tighten".
     */
    private fun sanitizeDescription(description: String): String {
        return description.trim().lowercase()
            .replace(PUNCTUATION_REGEX, "")
            .replace(WHITESPACE_REGEX, " ")
            .trim()
    }

    /**
     * A stored timestamp of 0 means never shown. Otherwise whole days are compared: shown 100 days
     * ago gives 100 ≥ 90, so the tutorial is due.
     */
    private fun shouldShowVoiceCommandTutorial(): Boolean {
        val lastTimeStamp = biltPreferences.getLong(VOICE_COMMAND_TUTORIAL_TIME_STAMP)
        val daysSinceLast = (System.currentTimeMillis() - lastTimeStamp) / MILLIS_IN_DAY
        return lastTimeStamp == 0L ||
                daysSinceLast >= VOICE_COMMAND_TUTORIAL_INTERVAL_DAYS
    }

    /**
     * Runs in viewModelScope because the host lookup and remote config call are made from a
     * coroutine. The button appears only when remote config enables voice commands for the current
     * host.
     */
    fun initVoiceCommandButtonState() {
        viewModelScope.launch {
            val urlHost = connectorService.getUrlHost()
            val isEnabled = remoteConfig.voiceCommandEnabled(urlHost)
            if (isEnabled) {
                _voiceCommandButtonState.update { it.copy(visible = true) }

                val hasShownFirstUsageAnimation = biltPreferences.getBoolean(
                    FIRST_USAGE_VOICE_COMMAND_BUTTON_ANIMATION_SHOWN, false
                )
                // The first-usage prompt is shown once; the flag is saved right after, so later
                // screens only make the button visible.
                if (!hasShownFirstUsageAnimation) {
                    _voiceCommandButtonState.update {
                        val hintTextId = resourceInteractor.getString(R.string.voice_commands)
                        // Incrementing animationTrigger makes each prompt a distinct state even
                        // when the text repeats; promptTextRes holds the resolved string, not an
                        // id.
                        it.copy(
                            visible = true,
                            animationTrigger = it.animationTrigger + 1,
                            promptTextRes = hintTextId,
                            isNewFeature = true
                        )
                    }
                    biltPreferences.putBoolean(FIRST_USAGE_VOICE_COMMAND_BUTTON_ANIMATION_SHOWN, true)
                }
            }
        }
    }

    /**
     * Turning on while the tutorial is due only records the time and shows the tutorial; the
     * switch stays off, and the next click within 90 days toggles normally.
     */
    fun onVoiceCommandButtonClicked() {
        if (!_voiceCommandButtonState.value.switchedOn && shouldShowVoiceCommandTutorial()) {
            val currentTimeMillis = System.currentTimeMillis()
            biltPreferences.putLong(
                VOICE_COMMAND_TUTORIAL_TIME_STAMP,
                currentTimeMillis
            )
            _showVoiceCommandsTutorial.value = true
            return
        }

        _voiceCommandButtonState.update { it.copy(switchedOn = !it.switchedOn) }
        // The recognizer flag follows the switch, and the restart timer runs only while listening.
        _startSpeechRecognizer.value = _voiceCommandButtonState.value.switchedOn
        if (_voiceCommandButtonState.value.switchedOn) {
            analyticTracker.trackEvent(VOICE_ON_EVENT)
            startRecognizerRestartTimer()
        } else {
            analyticTracker.trackEvent(VOICE_OFF_EVENT)
            cancelRecognizerRestartTimer()
        }
    }

    fun voiceCommandsTutorialShown() {
        _showVoiceCommandsTutorial.value = false
    }

    fun onVoiceCommandsMenuItemClicked() {
        analyticTracker.trackEvent(VOICE_GUIDE_VIEWED)
        _showVoiceCommandsList.value = true
    }

    fun onVoiceCommandsListClosed() {
        _showVoiceCommandsList.value = false
    }

    /**
     * Does nothing when no step has been recorded; a missing procedure yields empty product and
     * procedure names.
     */
    fun voiceCommandUsed(voiceCommand: VoiceCommand, stepNumber: Int) {
        viewModelScope.launch {
            currentStepInfo?.let { info ->
                val procedure = procedureRepository.getByProductIntegrationIdProcedureId(
                    productIntegrationId = info.productIntegrationId,
                    procedureId = info.procedureId
                )
                val procedureName = procedure?.procedureName.orEmpty()
                val productName = procedure?.productDBO?.productName.orEmpty()
                val props = mapOf(
                    "voice_command" to voiceCommand.name,
                    "product_name" to productName,
                    "product_integration_id" to info.productIntegrationId,
                    "procedure_name" to procedureName,
                    "step_number" to stepNumber.toString()
                )
                analyticTracker.trackEvent(VOICE_COMMAND_USED, props)
            }
        }
    }

    /**
     * Shows the dialog in permissions mode; onExplanationButtonClicked hides it again.
     */
    fun audioPermissionsDeclined() {
        analyticTracker.trackEvent(MICROPHONE_ACCESS_DENIED)
        _audioAccessDialogState.update {
            it.copy(
                show = true, mode = AudioAccessDialogMode.PERMISSIONS
            )
        }
    }

    /**
     * When the tutorial is due, it is shown instead of starting the recognizer, mirroring
     * onVoiceCommandButtonClicked; otherwise listening starts at once.
     */
    fun audioPermissionsGranted() {
        analyticTracker.trackEvent(MICROPHONE_ACCESS_APPROVED)
        if (shouldShowVoiceCommandTutorial()) {
            val currentTimeMillis = System.currentTimeMillis()
            biltPreferences.putLong(
                VOICE_COMMAND_TUTORIAL_TIME_STAMP,
                currentTimeMillis
            )
            _showVoiceCommandsTutorial.value = true
        } else {
            _startSpeechRecognizer.value = true
            _voiceCommandButtonState.update { it.copy(switchedOn = true) }
            startRecognizerRestartTimer()
        }
    }

    fun deviceMicrophoneBlocked() {
        _audioAccessDialogState.update {
            it.copy(
                show = true, mode = AudioAccessDialogMode.MICROPHONE_ACCESS
            )
        }
    }

    /**
     * Launched in viewModelScope; the helper receives this view model together with the transcript
     * and step description.
     */
    fun emitSpeech(
        list: List<String>,
        stepDescription: String
    ) {
        viewModelScope.launch {
            emitSpeechCoroutine(
                speech = list,
                stepDescription = stepDescription,
                viewModel = this@ModelPlayerViewModel
            )
        }
    }

    /**
     * Empty lists and lists of only empty strings are not treated as speech, so the detecting
     * indicator stays off.
     */
    private fun onSpeechDetected(speech: List<String>) {
        if (speech.isEmpty()) return
        if (speech.all(String::isEmpty)) return

        _voiceCommandButtonState.update { it.copy(isDetectingSpeech = true) }
    }

    /**
     * Switches voice off and hides the dialog, but leaves startSpeechRecognizer and the restart
     * timer as they are.
     */
    fun onExplanationButtonClicked() {
        _voiceCommandButtonState.update { it.copy(switchedOn = false) }
        _audioAccessDialogState.update { it.copy(show = false, mode = null) }
    }

    private val _startSpeechRecognizer = MutableStateFlow(false)
    val startSpeechRecognizer: StateFlow<Boolean> = _startSpeechRecognizer.asStateFlow()

    /**
     * Clearing the reference lets a later start tell that no timer is running.
     */
    private fun cancelRecognizerRestartTimer() {
        recognizerRestartTimerJob?.cancel()
        recognizerRestartTimerJob = null
    }

    /**
     * Only one timer job is held: any earlier one is cancelled first. After 270,000 ms with voice
     * still on, the recognizer flag goes false, then true 500 ms later, and the timer reschedules
     * itself. That call cancels the job it runs in, but the job has no steps left.
     */
    private fun startRecognizerRestartTimer() {
        cancelRecognizerRestartTimer()
        recognizerRestartTimerJob = viewModelScope.launch {
            delay(RECOGNIZER_RESTART_INTERVAL)
            if (_voiceCommandButtonState.value.switchedOn) {
                _startSpeechRecognizer.value = false
                delay(500L)
                _startSpeechRecognizer.value = true
                startRecognizerRestartTimer()
            }
        }
    }

    /**
     * Remembers whether listening was on before stopping everything, so resumeListeningIfNeeded
     * can restore it.
     */
    fun onStopListening() {
        wasListeningBeforePause = _voiceCommandButtonState.value.switchedOn
        cancelRecognizerRestartTimer()
        _startSpeechRecognizer.value = false
        _voiceCommandButtonState.update { it.copy(switchedOn = false, isDetectingSpeech = false) }
    }

    /**
     * Resumes only if listening was on and permissions are still granted; the flag is cleared
     * either way, so a second call does nothing.
     */
    fun resumeListeningIfNeeded(permissionsGranted: Boolean) {
        if (wasListeningBeforePause && permissionsGranted) {
            _startSpeechRecognizer.value = true
            _voiceCommandButtonState.update { it.copy(switchedOn = true) }
            startRecognizerRestartTimer()
        }
        wasListeningBeforePause = false
    }

    /**
     * A prompt is shown only while voice is on and the ribbon tracker returns a hint for this
     * action; otherwise the state is left unchanged.
     */
    fun onManualNavigation(action: VoiceAssistAction) {
        if (!_voiceCommandButtonState.value.switchedOn) return
        val hintTextId = voiceAssistRibbonTracker.getRibbonHintIfNeeded(action)?.let {
            resourceInteractor.getString(it)
        } ?: return
        _voiceCommandButtonState.update {
            it.copy(
                animationTrigger = it.animationTrigger + 1,
                promptTextRes = hintTextId,
                isNewFeature = false
            )
        }
    }
    //endregion

    //region MUTE BUTTON
    private val _muteButtonState = MutableStateFlow(MuteButtonState())
    val muteButtonState: StateFlow<MuteButtonState> = _muteButtonState.asStateFlow()

    /**
     * Visibility and muted are separate, so hiding and showing the button keeps the muted choice.
     */
    fun showMuteButton() {
        _muteButtonState.update { it.copy(visible = true) }
    }

    fun hideMuteButton() {
        _muteButtonState.update { it.copy(visible = false) }
    }

    /**
     * Each click flips muted.
     */
    fun onMuteButtonClicked() {
        _muteButtonState.update { it.copy(muted = !it.muted) }
    }
    //endregion
}
