/*
 * Renders an accessory tile in two ways, each as a restartable Compose function.
 * BookMarkableAccessory wraps AccessoryItemView and gives it a content slot built from the
 * accessory and the book callback. BookMarkableAccessoryCard wraps BILTCard and gives it a
 * remembered click handler and a card body. Both work in the same order: check the required
 * arguments for null, open a restart group, fold the change bits of every parameter into one mask,
 * skip when nothing changed, fill in defaulted arguments, render, then register a restart block
 * that repeats the call with the same arguments and flags. Argument i carries the caller's change
 * bits, three per parameter, and i2 marks which parameters take defaults.
 */
package app.di3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.accessory.Accessory;

import app.resources.strings.ProviderFactory;

import com.galvelio.mobile.screen.guides.GuidesComposableLambda;

import designsystem.BrandCardKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ixveno.ProductScreenDispatcher;

public abstract class BookMarkableAccessoryKt {
    /**
     * Parameter n's change field is bits 3n+1 to 3n+3 of i. A value of 2 means same, 4 means
     * changed and 6 means static. A value of 0 means unknown, so the composer is asked. Bit 0
     * forces a rerun.
     */
    public static final void BookMarkableAccessory(final Accessory accessory, final Modifier modifier, final ItemSizes sizes, final ItemPaddings itemPaddings, final Function0 onBookClick, Function1 onAccessoryClick, Composer composer, final int i, final int i2) {
        // Calling getClass() throws NullPointerException at once if accessory or onBookClick is
        // null.
        accessory.getClass();
        onBookClick.getClass();
        Composer startRestartGroup = ((ComposerImpl) composer).startRestartGroup(1489120742);
        // Collect the change bits of each parameter; bits of defaulted parameters are marked as static
        int i3 = i2 & 1;
        // Accessory is parameter 0. A set default bit marks it static (6). Otherwise, if the
        // caller left its field at 0, changedInstance compares by identity and records 4 for a new
        // instance or 2 for the same one.
        int changedInstance = i3 != 0 ? i | 6 : (i & 6) == 0 ? (((ComposerImpl) startRestartGroup).changedInstance(accessory) ? 4 : 2) | i : i;
        Modifier modifier2 = modifier;
        if ((i2 & 2) != 0) {
            changedInstance |= 48;
        } else if ((i & 48) == 0) {
            // Modifier, sizes and paddings are compared with changed, an equality test, while both
            // callbacks are compared with changedInstance.
            changedInstance |= ((ComposerImpl) startRestartGroup).changed(modifier2) ? 32 : 16;
        }
        ItemSizes sizes2 = sizes;
        if ((i2 & 4) != 0) {
            changedInstance |= 384;
        } else if ((i & 384) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changed(sizes2) ? 256 : 128;
        }
        ItemPaddings itemPaddings2 = itemPaddings;
        if ((i2 & 8) != 0) {
            changedInstance |= 3072;
        } else if ((i & 3072) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changed(itemPaddings2) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            changedInstance |= 24576;
        } else if ((i & 24576) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changedInstance(onBookClick) ? 16384 : 8192;
        }
        int i4 = i2 & 32;
        if (i4 != 0) {
            changedInstance |= 196608;
        } else if ((196608 & i) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changedInstance(onAccessoryClick) ? 131072 : 65536;
        }
        // Nothing changed: skip this recomposition
        if ((changedInstance & 74899) == 74898) {
            ComposerImpl composerImpl = (ComposerImpl) startRestartGroup;
            // getSkipping must also agree, otherwise the body runs even though the inputs are
            // unchanged.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                Modifier composeModifier = modifier2;
                ItemSizes itemSizes = sizes2;
                ItemPaddings itemPaddings3 = itemPaddings2;
                // The restart block must still be registered on the skip path, so that a later
                // invalidation can repeat this call with the unresolved arguments and the original
                // flags.
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    GuidesComposableLambda block = new GuidesComposableLambda(accessory, composeModifier, itemSizes, itemPaddings3, onBookClick, onAccessoryClick, i, i2);
                    ((RecomposeScopeImpl) endRestartGroup).updateScope(block);
                    return;
                }
                return;
            }
        }
        // Defaults are filled in only after the skip check, so a skipped pass never builds them.
        // Because the original i2 goes into the restart block, each repeated call fills them in
        // again.
        if ((i2 & 2) != 0) {
            modifier2 = Modifier.Companion;
        }
        if ((i2 & 4) != 0) {
            // Mask 31 sets all five default bits of the Kotlin default constructor, so each float
            // takes the constructor's default instead of the 0 passed.
            sizes2 = new ItemSizes(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, null);
        }
        if ((i2 & 8) != 0) {
            itemPaddings2 = new ItemPaddings(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, null);
        }
        if (i4 != 0) {
            ComposerImpl composerImpl2 = (ComposerImpl) startRestartGroup;
            // A replace group with a fixed key keeps the remembered slot at a stable position
            // whether or not this branch runs.
            composerImpl2.startReplaceGroup(-758912474);
            Object rememberedValue = composerImpl2.rememberedValue();
            // The default handler is built once on first composition and reused afterwards, so it
            // keeps its identity and does not look changed to AccessoryItemView.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DependencyModule(1);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            onAccessoryClick = (Function1) rememberedValue;
            composerImpl2.endReplaceGroup();
        }
        // Trace calls run only while a trace is active, and traceEventEnd below pairs with this
        // start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1489120742, changedInstance, -1, "com.example.app.client_api.mobile.component.accessories.presentation.tile.BookMarkableAccessory (BookMarkableAccessory.kt:16)");
        }
        // Flag bits 1-12 and 16-18 copy the fields of accessory, modifier, sizes, paddings and
        // onAccessoryClick, which have the same positions in AccessoryItemView. The value 24576 (6
        // in bits 13-15) marks the remembered content lambda as static, so onBookClick's bits,
        // which sit in that field here, are dropped. AccessoryItemLambda captures the accessory
        // and onBookClick.
        AccessoryItemViewKt.AccessoryItemView(accessory, modifier2, sizes2, itemPaddings2, ComposableLambdaKt.rememberComposableLambda(-1471883903, true, new AccessoryItemLambda(accessory, onBookClick), startRestartGroup, 54), onAccessoryClick, startRestartGroup, 24576 | (changedInstance & 14) | (changedInstance & 112) | (changedInstance & 896) | (changedInstance & 7168) | (458752 & changedInstance), 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        Modifier composeModifier2 = modifier2;
        ItemSizes itemSizes2 = sizes2;
        ItemPaddings itemPaddings4 = itemPaddings2;
        Function1 onAccessoryClick2 = onAccessoryClick;
        // Passing the resolved values together with the original i and i2 lets Compose call this
        // function again on invalidation with the same inputs.
        ScopeUpdateScope endRestartGroup2 = ((ComposerImpl) startRestartGroup).endRestartGroup();
        if (endRestartGroup2 != null) {
            GuidesComposableLambda block2 = new GuidesComposableLambda(accessory, composeModifier2, itemSizes2, itemPaddings4, onBookClick, onAccessoryClick2, i, i2);
            ((RecomposeScopeImpl) endRestartGroup2).updateScope(block2);
        }
    }

    /**
     * There are seven parameters, so the change fields reach bits 19-21 for onAccessoryClick.
     * Overflow, at position 5, is the only callback that has a default.
     */
    public static final void BookMarkableAccessoryCard(final Accessory accessory, final Function0 onBookClick, final Modifier modifier, final ItemSizes sizes, final ItemPaddings itemPaddings, Function0 overflow, final Function1 onAccessoryClick, Composer composer, final int i, final int i2) {
        // Each of the three required arguments throws NullPointerException here if it is null.
        accessory.getClass();
        onBookClick.getClass();
        onAccessoryClick.getClass();
        Composer startRestartGroup = ((ComposerImpl) composer).startRestartGroup(-598338782);
        // Collect the change bits of each parameter; bits of defaulted parameters are marked as static
        int i3 = i2 & 1;
        int changedInstance = i3 != 0 ? i | 6 : (i & 6) == 0 ? (((ComposerImpl) startRestartGroup).changedInstance(accessory) ? 4 : 2) | i : i;
        if ((i2 & 2) != 0) {
            changedInstance |= 48;
        } else if ((i & 48) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changedInstance(onBookClick) ? 32 : 16;
        }
        Modifier modifier2 = modifier;
        if ((i2 & 4) != 0) {
            changedInstance |= 384;
        } else if ((i & 384) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changed(modifier2) ? 256 : 128;
        }
        ItemSizes sizes2 = sizes;
        if ((i2 & 8) != 0) {
            changedInstance |= 3072;
        } else if ((i & 3072) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changed(sizes2) ? 2048 : 1024;
        }
        ItemPaddings itemPaddings2 = itemPaddings;
        if ((i2 & 16) != 0) {
            changedInstance |= 24576;
        } else if ((i & 24576) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changed(itemPaddings2) ? 16384 : 8192;
        }
        int i4 = i2 & 32;
        if (i4 != 0) {
            changedInstance |= 196608;
        } else if ((i & 196608) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changedInstance(overflow) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            changedInstance |= 1572864;
        } else if ((i & 1572864) == 0) {
            changedInstance |= ((ComposerImpl) startRestartGroup).changedInstance(onAccessoryClick) ? 1048576 : 524288;
        }
        // Nothing changed: skip this recomposition
        if ((599187 & changedInstance) == 599186) {
            ComposerImpl composerImpl = (ComposerImpl) startRestartGroup;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                Function1 onAccessoryClick2 = onAccessoryClick;
                ItemPaddings itemPaddings3 = itemPaddings2;
                ItemSizes itemSizes = sizes2;
                ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    ProductScreenDispatcher block = new ProductScreenDispatcher(accessory, onBookClick, modifier2, itemSizes, itemPaddings3, overflow, onAccessoryClick2, i, i2);
                    ((RecomposeScopeImpl) endRestartGroup).updateScope(block);
                    return;
                }
                return;
            }
        }
        // Defaults are the same as above, but each bit sits one position higher because
        // onBookClick is the second parameter.
        if ((i2 & 4) != 0) {
            modifier2 = Modifier.Companion;
        }
        if ((i2 & 8) != 0) {
            sizes2 = new ItemSizes(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, null);
        }
        if ((i2 & 16) != 0) {
            itemPaddings2 = new ItemPaddings(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31, null);
        }
        Composer.Companion composerCompanion = Composer.Companion;
        if (i4 != 0) {
            ComposerImpl composerImpl2 = (ComposerImpl) startRestartGroup;
            // ProviderFactory(18) is remembered once and reused as the default overflow callback,
            // so it keeps its identity across recompositions.
            composerImpl2.startReplaceGroup(1370143414);
            Object rememberedValue = composerImpl2.rememberedValue();
            if (rememberedValue == composerCompanion.getEmpty()) {
                rememberedValue = new ProviderFactory(18);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            overflow = (Function0) rememberedValue;
            composerImpl2.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-598338782, changedInstance, -1, "com.example.app.client_api.mobile.component.accessories.presentation.tile.BookMarkableAccessoryCard (BookMarkableAccessory.kt:44)");
        }
        ComposerImpl composerImpl3 = (ComposerImpl) startRestartGroup;
        composerImpl3.startReplaceGroup(1370146990);
        // Recreate the click callback when the click handler or the accessory changes
        boolean changedInstance2 = (3670016 & changedInstance) == 1048576 | composerImpl3.changedInstance(accessory);
        Object rememberedValue2 = composerImpl3.rememberedValue();
        // A new CallbackFactoryLambda capturing both values is stored when either input changed or
        // nothing is remembered yet. Otherwise the stored one is reused, so BILTCard gets a stable
        // click handler.
        if (changedInstance2 || rememberedValue2 == composerCompanion.getEmpty()) {
            rememberedValue2 = new CallbackFactoryLambda(onAccessoryClick, accessory);
            composerImpl3.updateRememberedValue(rememberedValue2);
        }
        composerImpl3.endReplaceGroup();
        // The expression (changedInstance >> 6) & 14 moves modifier's field from bits 7-9 down to
        // bits 1-3, which is BILTCard's first parameter. The value 196608 (6 << 15) marks the
        // content lambda at position 5 as static. Default mask 14 (bits 1-3) lets the three nulls
        // take BILTCard's defaults.
        BrandCardKt.BILTCard(modifier2, null, null, null, (Function0) rememberedValue2, ComposableLambdaKt.rememberComposableLambda(553089955, true, new CardContentLambda(accessory, sizes2, itemPaddings2, onBookClick, overflow), composerImpl3, 54), startRestartGroup, ((changedInstance >> 6) & 14) | 196608, 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        Modifier composeModifier = modifier2;
        ItemSizes itemSizes2 = sizes2;
        ItemPaddings itemPaddings4 = itemPaddings2;
        Function0 overflow2 = overflow;
        // The restart block captures the resolved values and the original i and i2, so a repeated
        // call rebuilds the defaults in the same way.
        ScopeUpdateScope endRestartGroup2 = ((ComposerImpl) startRestartGroup).endRestartGroup();
        if (endRestartGroup2 != null) {
            ProductScreenDispatcher block2 = new ProductScreenDispatcher(accessory, onBookClick, composeModifier, itemSizes2, itemPaddings4, overflow2, onAccessoryClick, i, i2);
            ((RecomposeScopeImpl) endRestartGroup2).updateScope(block2);
        }
    }
}
