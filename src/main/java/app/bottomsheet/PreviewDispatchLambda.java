/*
 * Restart lambda that routes one Composer call to one of twelve composable entries, chosen by
 * kind. Kind 0 repeats BottomSheetWithOptionsKt.Divider. Kinds 1 to 9 go, in order, to the parts
 * pane, parts tooltip, tool view, tools pane, tools tooltip, audio access dialog, voice command
 * button, voice commands list and voice commands tutorial entries. Kind 10 goes to
 * k60.b_2.PreviewContextConfigurationEffect, and every other value goes to the mute button entry.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvelio.mobile.screen.guides.PartsPaneKt;
import com.galvelio.mobile.screen.guides.PartsTooltipKt;
import com.galvelio.mobile.screen.guides.ToolViewKt;
import com.galvelio.mobile.screen.guides.ToolsPaneKt;
import com.galvelio.mobile.screen.guides.ToolsTooltipKt;
import com.galvelio.mobile.screen.player.mute_button.MuteButtonKt;
import com.galvelio.mobile.screen.player.voice_commands.AudioAccessExplanationDialogKt;
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandButtonKt;
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandsListScreenKt;
import com.galvelio.mobile.screen.player.voice_commands.VoiceCommandsTutorialKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewDispatchLambda implements Function2 {

    public final int kind;
    /**
     * Passed as the first argument to the chosen target; for kinds 0 and 10 it serves as change
     * flags with bit 0 forced.
     */
    public final int index;

    /**
     * The first argument is stored as index and the second as kind, so new
     * PreviewDispatchLambda(4, 0) repeats Divider with updateChangedFlags(4 | 1), that is
     * updateChangedFlags(5).
     */
    public PreviewDispatchLambda(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    // Dispatches on kind to the matching composable restart function.
    @Override
    public Object invoke(Object p0, Object p1) {
        int res = this.kind;
        // The locals swap the names: res holds the kind and the local kind holds the index.
        int kind = this.index;
        Composer p0Composer = (Composer) p0;
        if (res != 0) {
            if (res != 1) {
                if (res != 2) {
                    if (res != 3) {
                        if (res == 4) {
                            // Kinds 1 to 9 and the fallback pass index, the composer and the
                            // unboxed Integer straight through, and return whatever the target
                            // returns.
                            return ToolsPaneKt.invokeToolsPanePreview(kind, p0Composer, ((Integer) p1).intValue());
                        } else if (res == 5) {
                            return ToolsTooltipKt.toolsTooltipPreviewContent(kind, p0Composer, ((Integer) p1).intValue());
                        } else if (res != 6) {
                            if (res != 7) {
                                if (res != 8) {
                                    if (res != 9) {
                                        if (res == 10) {
                                            ((Integer) p1).intValue();
                                            // Unlike the other targets, this call gets no raw
                                            // Integer; the Integer argument is only unboxed, and
                                            // Unit is returned.
                                            k60.b_2.PreviewContextConfigurationEffect(p0Composer, RecomposeScopeImplKt.updateChangedFlags(kind | 1));
                                            return Unit.INSTANCE;
                                        } else {
                                            return MuteButtonKt.muteButtonPreviewContent(kind, p0Composer, ((Integer) p1).intValue());
                                        }
                                    } else {
                                        return VoiceCommandsTutorialKt.invokeVoiceCommandsTutorialPreview(kind, p0Composer, ((Integer) p1).intValue());
                                    }
                                } else {
                                    return VoiceCommandsListScreenKt.invokeVoiceCommandsListPreview(kind, p0Composer, ((Integer) p1).intValue());
                                }
                            } else {
                                return VoiceCommandButtonKt.renderPreview(kind, p0Composer, ((Integer) p1).intValue());
                            }
                        } else {
                            return AudioAccessExplanationDialogKt.invokeDialogPreview(kind, p0Composer, ((Integer) p1).intValue());
                        }
                    } else {
                        return ToolViewKt.toolViewPreviewEntry(kind, p0Composer, ((Integer) p1).intValue());
                    }
                } else {
                    return PartsTooltipKt.invokePartsTooltipPreview(kind, p0Composer, ((Integer) p1).intValue());
                }
            } else {
                return PartsPaneKt.invokePartsPanePreview(kind, p0Composer, ((Integer) p1).intValue());
            }
        } else {
            ((Integer) p1).intValue();
            int changedNew = kind;
            changedNew |= 1;
            // Kind 0 leaves the chain here and returns Unit at the end.
            BottomSheetWithOptionsKt.Divider(p0Composer, RecomposeScopeImplKt.updateChangedFlags(changedNew));
        }
        return Unit.INSTANCE;
    }
}
