/*
 * Resolves a VoiceAssistRibbonTracker from the Koin scope of the owning component whenever
 * invoked, passing the stored qualifier and parameters; it acts as a plain () -> Any? function.
 */
package app.di

import android.content.ComponentCallbacks
import com.galvelio.mobile.screen.player.voice_commands.VoiceAssistRibbonTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class VoiceAssistRibbonTrackerProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? = owner.getKoinScope().get<VoiceAssistRibbonTracker>(
        qualifier = qualifier,
        parameters = parameters
    )
}
