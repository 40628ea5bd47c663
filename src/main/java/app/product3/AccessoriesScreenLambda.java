/*
 * Supplies the two-argument callbacks of the accessories screen, and the selector picks the
 * behaviour. Selector 0 is the outer composable content: while the fragment's hiddenState is true
 * it composes nothing, and otherwise it composes selector 1 inside the theme. Selector 1 reads the
 * logo URL and passes it to IxveNoTab together with remembered bookmark, link-opening and
 * accessory-click callbacks. Selector 2 opens a supplied link and reports the click, and any other
 * selector shows or hides the header logo.
 */
package app.product3;

import android.widget.ImageView;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;

import app.accessories.ui.IxveNoTabKt;
import app.accessory.Accessory;
import app.theme.BILTThemeKt;
import app.ui.binding.FragmentAccessoriesBinding;
import app.ui.binding.ProductHeaderBinding;

import com.galvelio.mobile.utils.ExtensionsKt;
import com.galvelio.mobile.utils.FragmentUtilsKt;
import com.bumptech.glide.Glide;

import i10.v0_2;

public final class AccessoriesScreenLambda implements z10.o_2 {
    /**
     * 0 is the outer content, 1 the inner content, 2 opens a link and reports the click, and any
     * other value updates the header logo.
     */
    public final int selector;
    public final AccessoriesFragment fragment;

    public AccessoriesScreenLambda(AccessoriesFragment accessoriesFragment, int i) {
        this.selector = i;
        this.fragment = accessoriesFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0_2 unit = v0_2.a;
        // z stays false; selector 1 uses it as the else-value of its skip test, which makes that
        // test the same as the one in selector 0.
        boolean z = false;
        AccessoriesFragment accessoriesFragment = this.fragment;
        switch (this.selector) {
            case 0:
                androidx.compose.runtime.v_2 composer = (androidx.compose.runtime.v_2) obj;
                int intValue = ((Integer) obj2).intValue();
                AccessoriesFragment.Companion companion = AccessoriesFragment.Companion;
                androidx.compose.runtime.c0_2 composerImpl = (androidx.compose.runtime.c0_2) composer;
                // The first argument is false only when the low two bits of intValue are 2. For
                // example, 6 & 3 = 2 gives false, while 0 & 3 = 0 gives true. When shouldExecute
                // returns false the body is skipped with skipToGroupEnd.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1942790972, intValue, -1, "com.galvelio.mobile.features.accessories.product_accessories.AccessoriesFragment.onCreateView.<anonymous>.<anonymous> (AccessoriesFragment.kt:88)");
                    }
                    // collectAsState subscribes this content to hiddenState, so a change to it
                    // recomposes this lambda and swaps branches.
                    if (!((Boolean) SnapshotStateKt.collectAsState(accessoriesFragment.hiddenState, null, composerImpl, 0, 1).getValue()).booleanValue()) {
                        // Each branch opens a replace group with its own key, so switching between
                        // shown and hidden swaps groups instead of reusing slots; the empty hidden
                        // group keeps start and end calls balanced.
                        composerImpl.startReplaceGroup(1293558449);
                        BILTThemeKt.BILTTheme(false, q1.g_2.rememberComposableLambda(784872045, true, new AccessoriesScreenLambda(accessoriesFragment, 1), composerImpl, 54), composerImpl, 48, 1);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(1294431998);
                        composerImpl.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                androidx.compose.runtime.v_2 composer2 = (androidx.compose.runtime.v_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                AccessoriesFragment.Companion companion2 = AccessoriesFragment.Companion;
                androidx.compose.runtime.c0_2 composerImpl2 = (androidx.compose.runtime.c0_2) composer2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2 ? true : z, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(784872045, intValue2, -1, "com.galvelio.mobile.features.accessories.product_accessories.AccessoriesFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (AccessoriesFragment.kt:91)");
                    }
                    String str = (String) accessoriesFragment.manufacturerLogoUrl.getValue();
                    // Each callback is remembered and rebuilt only when the fragment instance
                    // changes or the slot is empty. Recomposition therefore passes
                    // IxveNoTab the same objects.
                    boolean changedInstance = composerImpl2.changedInstance(accessoriesFragment);
                    // rememberedValue reads slots in call order, so these three remember blocks
                    // must keep this order for each one to find its own object.
                    Object nextSlot = composerImpl2.rememberedValue();
                    androidx.compose.runtime.u_2 composerCompanion = androidx.compose.runtime.u_2.a;
                    if (changedInstance || nextSlot == composerCompanion.getEmpty()) {
                        // Selector 1 reports bookmark clicks.
                        nextSlot = new AccessoriesCallbacks(accessoriesFragment, 1);
                        composerImpl2.updateRememberedValue(nextSlot);
                    }
                    z10.l_2 bundleCallback = (z10.l_2) nextSlot;
                    boolean changedInstance2 = composerImpl2.changedInstance(accessoriesFragment);
                    Object nextSlot2 = composerImpl2.rememberedValue();
                    if (changedInstance2 || nextSlot2 == composerCompanion.getEmpty()) {
                        // Selector 2 opens a link handed in alongside the accessory.
                        nextSlot2 = new AccessoriesScreenLambda(accessoriesFragment, 2);
                        composerImpl2.updateRememberedValue(nextSlot2);
                    }
                    z10.o_2 binaryFunction = (z10.o_2) nextSlot2;
                    boolean changedInstance3 = composerImpl2.changedInstance(accessoriesFragment);
                    Object nextSlot3 = composerImpl2.rememberedValue();
                    if (changedInstance3 || nextSlot3 == composerCompanion.getEmpty()) {
                        // Selector 2 of AccessoriesCallbacks opens the accessory's own link, if it
                        // has one, and reports the click.
                        nextSlot3 = new AccessoriesCallbacks(accessoriesFragment, 2);
                        composerImpl2.updateRememberedValue(nextSlot3);
                    }
                    // Passes null first and the trailing 0 and 1 as given, with the callbacks in
                    // bookmark, link-with-URL, accessory-click order.
                    IxveNoTabKt.IxveNoTab(null, str, bundleCallback, binaryFunction, (z10.l_2) nextSlot3, composerImpl2, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Accessory accessory = (Accessory) obj;
                String str2 = (String) obj2;
                AccessoriesFragment.Companion companion3 = AccessoriesFragment.Companion;
                accessory.getClass();
                // Both arguments are null-checked through getClass(). Unlike AccessoriesCallbacks
                // selector 2, the link comes from the caller, so the chooser opens every time.
                str2.getClass();
                FragmentUtilsKt.openLinkWithChooser(accessoriesFragment, str2);
                accessoriesFragment.getViewModel().onAccessoryClicked(accessory);
                return unit;
            default:
                // Takes a (Boolean, String) pair, the shape ProductLogoLoader hands to onResult:
                // true shows the logo and loads the URL, false hides the logo.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str3 = (String) obj2;
                AccessoriesFragment.Companion companion4 = AccessoriesFragment.Companion;
                str3.getClass();
                FragmentAccessoriesBinding fragmentAccessoriesBinding = accessoriesFragment.binding;
                if (fragmentAccessoriesBinding == null) {
                    return unit;
                }
                ProductHeaderBinding productHeaderBinding = fragmentAccessoriesBinding.headerBinding;
                if (productHeaderBinding != null) {
                    ImageView headerLogo = productHeaderBinding.headerLogo;
                    if (booleanValue) {
                        ExtensionsKt.makeVisible(headerLogo);
                        // Glide.with(fragment) ties the load to the fragment's lifecycle; the
                        // early return skips the hide step below.
                        Glide.with(accessoriesFragment).load(str3).into(headerLogo).getClass();
                        return unit;
                    }
                    ExtensionsKt.makeInvisible(headerLogo);
                }
                return unit;
        }
    }
}
