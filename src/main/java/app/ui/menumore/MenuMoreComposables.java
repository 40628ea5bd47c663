/*
 * Renders the More Menu entries in a LazyColumn whose items are spaced by the medium dimension.
 * The Compose restart group computes per-parameter change bits so that an unchanged call can be
 * skipped. It remembers the list content until the list or the callback changes. It also registers
 * a MenuMoreUpdater, so recomposition reruns this function with the same arguments.
 */
package app.ui.menumore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import app.coroutines.SwitchLambda;
import app.theme.Dimens;

import i0.Arrangement;

import java.util.List;

import app.ui.lazy.LazyDslKt;

import v1.Modifier;

import z10.Function1;

public abstract class MenuMoreComposables
{
	/**
	 * A LazyColumn for the More Menu layout
	 */
	public static final void MenuMoreList(Modifier modifier, final List<MenuMoreItem> list, final Function1 bundleCallback, Composer composer, final int changed, final int flags)
	{
		list.getClass();
		bundleCallback.getClass();
		final ComposerImpl startRestartGroup = (ComposerImpl)((ComposerImpl)composer).startRestartGroup(2133460625);
		// Bit 0x1 of flags means modifier was omitted and falls back to Modifier.Companion. A set
		// flag bit (0x1, 0x2, 0x4) stores all-ones in that parameter's slot instead of asking the
		// composer.
		final int default$iv = flags & 0x1;
		// Changed bits per parameter, used to decide whether the group can be skipped
		int dirty = changed;
		if(default$iv != 0)
		{
			dirty |= 0x6;
		}
		else if((changed & 0x6) == 0x0)
		{
			// Each parameter has a slot: 0x6 for modifier, 0x30 for list, 0x180 for the callback.
			// The composer's answer puts 4, 32 or 256 in the slot when the value changed, and 2,
			// 16 or 128 when it did not.
			dirty |= (startRestartGroup.changed(modifier) ? 4 : 2);
		}
		if((flags & 0x2) != 0x0)
		{
			dirty |= 0x30;
		}
		else if((changed & 0x30) == 0x0)
		{
			dirty |= (startRestartGroup.changedInstance(list) ? 32 : 16);
		}
		if((flags & 0x4) != 0x0)
		{
			dirty |= 0x180;
		}
		else if((changed & 0x180) == 0x0)
		{
			dirty |= (startRestartGroup.changedInstance(bundleCallback) ? 256 : 128);
		}
		// Skips only when every slot reads unchanged and bit 0x1 is clear. All unchanged gives
		// 2|16|128 = 0x92. A changed list gives 2|32|128, which masks to 0x82 and forces a run.
		if((dirty & 0x93) == 0x92 && startRestartGroup.getSkipping())
		{
			startRestartGroup.skipToGroupEnd();
		}
		else
		{
			if(default$iv != 0)
			{
				modifier = Modifier.Companion;
			}
			if(ComposerKt.isTraceInProgress())
			{
				ComposerKt.traceEventStart(2133460625, dirty, -1, "com.example.app.client_api.common_ui.player.menu_more.MenuMoreList (MenuMoreList.kt:23)");
			}
			// Remember the list content while the items and callback stay the same
			startRestartGroup.startReplaceGroup(132665677);
			// Masking 0x380 and comparing with 256 catches a callback that was reported as
			// changed.
			final boolean invalid = startRestartGroup.changedInstance(list) | (dirty & 0x380) == 256;
			Object remembered = startRestartGroup.rememberedValue();
			if(invalid || remembered == Composer.Companion.getEmpty())
			{
				remembered = new SwitchLambda(28, list, bundleCallback);
				startRestartGroup.updateRememberedValue(remembered);
			}
			final Function1 content = (Function1)remembered;
			startRestartGroup.endReplaceGroup();
			LazyDslKt.LazyColumn(modifier, null, null, false, Arrangement.INSTANCE.spacedBy_0680j_4(Dimens.instance.getMedium_D9Ej5fM()), null, null, false, null, content, startRestartGroup, dirty & 0xE | 0x6000, 494);
			if(ComposerKt.isTraceInProgress())
			{
				ComposerKt.traceEventEnd();
			}
		}
		final ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
		if(endRestartGroup != null)
		{
			((RecomposeScopeImpl)endRestartGroup).updateScope(new MenuMoreUpdater(modifier, list, bundleCallback, changed, flags, 0));
		}
	}
}
