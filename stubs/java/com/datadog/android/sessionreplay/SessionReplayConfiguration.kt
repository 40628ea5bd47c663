package com.datadog.android.sessionreplay

/** Stand-in for Datadog's SessionReplayConfiguration (Datadog is not served by the registry): keeps what it was built with. */
class SessionReplayConfiguration(
    val sampleRate: Float,
    val extensionSupport: List<ExtensionSupport>,
    val textAndInputPrivacy: TextAndInputPrivacy
) {
    class Builder(private val sampleRate: Float) {
        private val extensionSupport = mutableListOf<ExtensionSupport>()
        private var textAndInputPrivacy = TextAndInputPrivacy.MASK_ALL

        fun addExtensionSupport(support: ExtensionSupport): Builder = apply { extensionSupport += support }

        fun setTextAndInputPrivacy(privacy: TextAndInputPrivacy): Builder = apply { textAndInputPrivacy = privacy }

        fun build(): SessionReplayConfiguration = SessionReplayConfiguration(sampleRate, extensionSupport, textAndInputPrivacy)
    }
}
