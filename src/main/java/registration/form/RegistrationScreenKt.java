/*
 * Chooses which registration screen to show from a RegistrationScreenState, and composes a
 * progress indicator alongside it while loading. Its thirteen parameters are compared with the
 * composer and packed into two change-flag ints at three bits each, so the whole body can be
 * skipped when nothing changed. Otherwise an IOException with no success state shows the reload
 * screen, a finished registration shows the success screen, and a success state shows the form,
 * each inside its own replace group. When the restart group ends, the arguments are stored in an
 * updater so the scope can run again.
 */
package registration.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.resources.strings.ProviderFactory;
import ui.DisabledProgressIndicatorKt;
import z10.a_2;
import z10.l_2;
import z10.o_2;

import java.io.IOException;

public abstract class RegistrationScreenKt {
    /**
     * $changed carries bits for the first ten parameters and $changed1 for the last three, with
     * parameter k's three bits starting at bit 3k+1 of its int. A set bit n in $default means
     * parameter n was omitted.
     */
    public static final void RegistrationScreen(Modifier modifier, RegistrationScreenState state, o_2 onValueChange, l_2 onSubmit, l_2 onBack, a_2 header, l_2 onTermsClick, l_2 onPrivacyClick, o_2 onCheckboxChange, o_2 onContentChange, a_2 onLogin, a_2 getVersionPresent, a_2 loadingFactory, Composer composer, int $changed, int $changed1, int $default) {
        int flags;
        int $composition;
        Modifier modifier2;
        int $composing;
        int $valueChangeBits;
        int $submitBits;
        int $backBits;
        int $composition2;
        int $dirty;
        int $privacyBits;
        int $dirty1;
        a_2 currentLoadingFactory;
        // The key 235585273 identifies this function's group and is passed again to
        // traceEventStart below.
        Composer startRestartGroup = ((ComposerImpl) composer).startRestartGroup(235585273);
        ComposerImpl $composer = (ComposerImpl) startRestartGroup;
        flags = $changed;
        // An omitted parameter's slot gets 6. Otherwise, when the caller left the slot at zero,
        // the composer is asked, and the slot becomes 4 if the value changed or 2 if not. Bits
        // supplied by the caller are kept as they are.
        if (($default & 1) != 0) {
            flags |= 6;
            modifier2 = modifier;
        } else if (($changed & 6) == 0) {
            if ($composer.changed(modifier)) {
                $composition = 4;
            } else {
                $composition = 2;
            }
            flags |= $composition;
            modifier2 = modifier;
        } else {
            modifier2 = modifier;
        }
        int $composition3 = $default & 2;
        if ($composition3 != 0) {
            flags |= 48;
        } else if (($changed & 48) == 0) {
            // From here on, changedInstance compares by identity, while modifier above was
            // compared with changed, which uses equality.
            if ($composer.changedInstance(state)) {
                $composing = 32;
            } else {
                $composing = 16;
            }
            flags |= $composing;
        }
        if (($default & 4) != 0) {
            flags |= 384;
        } else if (($changed & 384) == 0) {
            if ($composer.changedInstance(onValueChange)) {
                $valueChangeBits = 256;
            } else {
                $valueChangeBits = 128;
            }
            flags |= $valueChangeBits;
        }
        if (($default & 8) != 0) {
            flags |= 3072;
        } else if (($changed & 3072) == 0) {
            if ($composer.changedInstance(onSubmit)) {
                $submitBits = 2048;
            } else {
                $submitBits = 1024;
            }
            flags |= $submitBits;
        }
        if (($default & 16) != 0) {
            flags |= 24576;
        } else if (($changed & 24576) == 0) {
            if ($composer.changedInstance(onBack)) {
                $backBits = 16384;
            } else {
                $backBits = 8192;
            }
            flags |= $backBits;
        }
        if (($default & 32) != 0) {
            flags |= 196608;
        } else if (($changed & 196608) == 0) {
            if ($composer.changedInstance(header)) {
                $composition2 = 131072;
            } else {
                $composition2 = 65536;
            }
            flags |= $composition2;
        }
        if (($default & 64) != 0) {
            flags |= 1572864;
        } else if (($changed & 1572864) == 0) {
            if ($composer.changedInstance(onTermsClick)) {
                $dirty = 1048576;
            } else {
                $dirty = 524288;
            }
            flags |= $dirty;
        }
        if (($default & 128) != 0) {
            flags |= 12582912;
        } else if (($changed & 12582912) == 0) {
            if ($composer.changedInstance(onPrivacyClick)) {
                $privacyBits = 8388608;
            } else {
                $privacyBits = 4194304;
            }
            flags |= $privacyBits;
        }
        if (($default & 256) != 0) {
            flags |= 100663296;
        } else if (($changed & 100663296) == 0) {
            if ($composer.changedInstance(onCheckboxChange)) {
                $dirty1 = 67108864;
            } else {
                $dirty1 = 33554432;
            }
            flags |= $dirty1;
        }
        if (($default & 512) != 0) {
            flags |= 805306368;
        } else if (($changed & 805306368) == 0) {
            // The tenth slot, for onContentChange, covers bits 28 to 30: 268435456 is bit 28,
            // meaning unchanged, and 536870912 is bit 29, meaning changed.
            flags |= $composer.changedInstance(onContentChange) ? 536870912 : 268435456;
        }
        // The last three parameters start again at slot 0 of a second int and use the same 6, 4
        // and 2 values.
        int flags1 = $changed1;
        if (($default & 1024) != 0) {
            flags1 |= 6;
        } else if (($changed1 & 6) == 0) {
            flags1 |= $composer.changedInstance(onLogin) ? 4 : 2;
        }
        if (($default & 2048) != 0) {
            flags1 |= 48;
        } else if (($changed1 & 48) == 0) {
            flags1 |= $composer.changedInstance(getVersionPresent) ? 32 : 16;
        }
        int $composition4 = $default & 4096;
        if ($composition4 != 0) {
            flags1 |= 384;
        } else if (($changed1 & 384) == 0) {
            flags1 |= $composer.changedInstance(loadingFactory) ? 256 : 128;
        }
        // 306783379 selects bit 0 plus the low state bit of each of the ten slots, and 306783378
        // requires every one of those except bit 0. That holds only when each slot is 2 or 6, and
        // 147 and 146 test flags1's three slots the same way. For example, if onSubmit changed,
        // its slot is 4, bit 10 stays clear, and the body runs.
        if ((306783379 & flags) == 306783378 && (flags1 & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            // Skipping keeps the previous output, so the raw argument is what the updater below
            // stores.
            currentLoadingFactory = loadingFactory;
        } else {
            // Defaults are filled in only when the body actually runs.
            if (($default & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if ($composition4 != 0) {
                $composer.startReplaceGroup(873460641);
                // The factory is created once and stored in the composition, so later runs receive
                // the same instance instead of a new one each time.
                Object rememberedValue = $composer.rememberedValue();
                if (rememberedValue == androidx.compose.runtime.u_2.a.getEmpty()) {
                    rememberedValue = new ProviderFactory(18);
                    $composer.updateRememberedValue(rememberedValue);
                }
                currentLoadingFactory = (a_2) rememberedValue;
                $composer.endReplaceGroup();
            } else {
                currentLoadingFactory = loadingFactory;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(235585273, flags, flags1, "com.galvelio.app.client_api.mobile.mobile_ui.product.registration.registration_form.RegistrationScreen (RegistrationScreen.kt:40)");
            }
            // The order of these checks sets priority: an IOException without a success state
            // shows the reload screen even when getSuccessRegistered is true.
            if (state.getError() instanceof IOException && state.getSuccessState() == null) {
                $composer.startReplaceGroup(873464318);
                // flags & 14 passes modifier's slot through as slot 0, and (flags1 << 3) & 112
                // moves onLogin from slot 0 to slot 1 of the reload screen's changed int.
                RegistrationReloadScreenKt.RegistrationReloadScreen(modifier2, onLogin, $composer, (flags & 14) | (flags1 << 3) & 112, 0);
                $composer.endReplaceGroup();
            } else if (state.getSuccessRegistered()) {
                $composer.startReplaceGroup(873469723);
                // A null modifier with default bit 1 lets the success screen use its own default,
                // and flags1 & 112 passes getVersionPresent in slot 1, where it already sits.
                SuccessRegisteredScreenKt.SuccessRegisteredScreen(null, getVersionPresent, $composer, flags1 & 112, 1);
                $composer.endReplaceGroup();
            } else {
                if (state.getSuccessState() != null) {
                    $composer.startReplaceGroup(1307910128);
                    // 2147483534 clears bit 0, bit 31 and state's slot at bits 4 to 6, because the
                    // form receives getSuccessState() in that position. The other nine slots line
                    // up and pass through, and flags1 >> 6 & 14 moves loadingFactory from slot 2
                    // to slot 0 of the form's second int.
                    RegistrationFormKt.RegistrationForm(modifier2, state.getSuccessState(), onValueChange, onSubmit, onBack, header, onTermsClick, onPrivacyClick, onCheckboxChange, onContentChange, currentLoadingFactory, $composer, flags & 2147483534, flags1 >> 6 & 14, 0);
                    $composer.endReplaceGroup();
                } else {
                    // This branch still opens and closes a group under its own key, so every
                    // outcome leaves a group at this position even when no screen is shown.
                    $composer.startReplaceGroup(1308487875);
                    $composer.endReplaceGroup();
                }
            }
            // This check is separate from the branch above, so the indicator is composed together
            // with whichever screen was chosen, including none.
            if (state.getLoading()) {
                DisabledProgressIndicatorKt.DisabledProgressIndicator(modifier2, startRestartGroup, flags & 14, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the composer returns a scope, it receives an updater holding every argument
        // together with the original $changed, $changed1 and $default, not the computed flags.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            ((RecomposeScopeImpl) endRestartGroup).updateScope(new RegistrationScreenUpdater(modifier2, state, onValueChange, onSubmit, onBack, header, onTermsClick, onPrivacyClick, onCheckboxChange, onContentChange, onLogin, getVersionPresent, currentLoadingFactory, $changed, $changed1, $default));
        }
    }
}
