/*
 * Supplies three behaviours for PlayerAccessoriesFragment through one Function2 class, chosen by
 * classId. Case 0 wraps the screen in BILTTheme. Case 1 builds IxveNoListScreen and wires its
 * callbacks back to the fragment. The default case handles an accessory link click. Case 0 creates
 * a case-1 instance as its themed content, and case 1 remembers a case-2 instance as a callback,
 * so one class drives the whole Compose tree. Events are passed to the fragment's
 * ProcedureViewModel with the procedure_id and step_number arguments.
 */
package app.player;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.accessory.Accessory;
import app.dispatch2.MultiLambda;
import app.theme.ThemeKt;

import com.galvelio.mobile.utils.FragmentUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ixveno.IxveNoListScreenKt;

public final class PlayerAccessoriesLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the theme wrapper, 1 is the list screen, and any other
     * value is the link-click handler. The instances created below use 1 and 2.
     */
    public final int classId;
    public final PlayerAccessoriesFragment fragment;

    public PlayerAccessoriesLambda(PlayerAccessoriesFragment playerAccessoriesFragment, int i) {
        this.classId = i;
        this.fragment = playerAccessoriesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = -1;
        PlayerAccessoriesFragment playerAccessoriesFragment = this.fragment;
        // For cases 0 and 1, obj is the Composer and obj2 holds the changed-flags int. For the
        // default case, obj is an Accessory and obj2 is the link String.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                Companion companion = PlayerAccessoriesFragment.Companion;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // When the low two bits of the flags equal 2, shouldExecute may let the composer
                // skip this group. With intValue 2, 2 & 3 is 2, so the first argument is false.
                // With 3, it is true and the body must run.
                if (composerImpl.shouldExecute(2 != (intValue & 3), intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1798782176, intValue, -1,
                                "com.galvelio.mobile.features.accessories.player_accessories.PlayerAccessoriesFragment.onCreateView.<anonymous>.<anonymous> (PlayerAccessoriesFragment.kt:41)");
                    }
                    // Wraps case 1 in a remembered composable lambda, so the list screen is
                    // recomposed as its own group inside the theme.
                    ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1518571794, true, new PlayerAccessoriesLambda(playerAccessoriesFragment, 1), composerImpl, 54);
                    // The first argument false and the trailing 48 and 1 are Compose call flags
                    // passed through as they are.
                    ThemeKt.BILTTheme(false, rememberComposableLambda, composerImpl, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                Companion companion2 = PlayerAccessoriesFragment.Companion;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(2 != (intValue2 & 3), intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1518571794, intValue2, -1,
                                "com.galvelio.mobile.features.accessories.player_accessories.PlayerAccessoriesFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (PlayerAccessoriesFragment.kt:42)");
                    }
                    // Each remember block below reads the composer's next slot by position. The
                    // four blocks must therefore stay in this order, or a cached callback would be
                    // read as the wrong type. A callback is rebuilt when the fragment instance
                    // changes or when its slot is still empty.
                    String productIntegrationId2 = playerAccessoriesFragment.getProductIntegrationId();
                    boolean changedInstance = composerImpl2.changedInstance(playerAccessoriesFragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (changedInstance || rememberedValue == composerCompanion.getEmpty()) {
                        rememberedValue = new MultiLambda(playerAccessoriesFragment, 12);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changedInstance1 = composerImpl2.changedInstance(playerAccessoriesFragment);
                    Object rememberedValue1 = composerImpl2.rememberedValue();
                    if (changedInstance1 || rememberedValue1 == composerCompanion.getEmpty()) {
                        rememberedValue1 = new PlayerAccessoriesLinkLambda(playerAccessoriesFragment, 0);
                        composerImpl2.updateRememberedValue(rememberedValue1);
                    }
                    Function1 function1 = (Function1) rememberedValue1;
                    boolean changedInstance2 = composerImpl2.changedInstance(playerAccessoriesFragment);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == composerCompanion.getEmpty()) {
                        // Stores a case-2 instance as the Function2 callback, so link clicks reach
                        // the default branch of this class.
                        rememberedValue2 = new PlayerAccessoriesLambda(playerAccessoriesFragment, 2);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function2 function2 = (Function2) rememberedValue2;
                    boolean changedInstance3 = composerImpl2.changedInstance(playerAccessoriesFragment);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == composerCompanion.getEmpty()) {
                        rememberedValue3 = new PlayerAccessoriesLinkLambda(playerAccessoriesFragment, 1);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    // The two nulls are left to the screen's own handling. The trailing 0 and 48
                    // are Compose call flags.
                    IxveNoListScreenKt.IxveNoListScreen(productIntegrationId2, function0, function1, function2, null, null, (Function1) rememberedValue3, composerImpl2, 0, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            default:
                Accessory accessory = (Accessory) obj;
                String str = (String) obj2;
                Companion companion3 = PlayerAccessoriesFragment.Companion;
                // Opens the link before logging, using the String argument rather than the
                // accessory's own link field.
                FragmentUtilsKt.openLinkWithChooser(playerAccessoriesFragment, str);
                ProcedureViewModel procedureViewModel = (ProcedureViewModel) playerAccessoriesFragment.viewModel$delegate.getValue();
                String productIntegrationId = playerAccessoriesFragment.getProductIntegrationId();
                BaseBundle arguments = playerAccessoriesFragment.getArguments();
                // Both IDs fall back to -1 when the fragment has no arguments bundle or the key is
                // missing. For example, with no bundle the event is logged with procedure -1 and
                // step -1.
                int i2 = arguments != null ? arguments.getInt("procedure_id", -1) : -1;
                BaseBundle arguments2 = playerAccessoriesFragment.getArguments();
                if (arguments2 != null) {
                    i = arguments2.getInt("step_number", -1);
                }
                procedureViewModel.onLinkClickedEvent(productIntegrationId, i2, i, accessory);
                return unit;
        }
    }
}
