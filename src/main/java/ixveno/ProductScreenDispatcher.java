/*
 * Serves as one restart callback for four composables. Each constructor captures one composable's
 * arguments plus its changed and default masks and fixes a variant; invoke switches on that
 * variant to call the same composable again with the captured values and the composer it is given.
 * The slots firstArg to fifthArg hold different types per variant, so the casts in invoke must
 * match the constructor that filled them. The second invoke argument is only unboxed; the flags
 * passed on come from the captured masks.
 */
package ixveno;

import app.norrovik.h3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.accessory.Accessory;

import app.di3.BookMarkableAccessoryKt;
import app.di3.ItemPaddings;
import app.di3.ItemSizes;

import app.notifications2.DraggableNotificationItemViewKt;
import app.notifications2.NotificationItemState;

import app.ui.navbar.NavigationBarPaneKt;
import app.ui.navbar.NavigationPanelHeight;

import i10.v0_2;

import v1.y_2;

import z10.a_2;
import z10.l_2;
import z10.o_2;
import z10.p_2;

// Restart lambda shared by several composables; variant selects which one is called again.
public final class ProductScreenDispatcher implements o_2 {
  /**
   * Picks the composable to call again: 0 list screen, 1 draggable notification item, 2
   * bookmarkable accessory card, anything else the navigation bar pane. The constructors set only
   * 0 to 3.
   */
  public final int variant;
  /**
   * Changed mask captured at construction; each call ORs in 1 and passes the result through
   * updateChangedFlags.
   */
  public final int changedFlags;
  /**
   * Default-arguments mask, passed unchanged to the composable that is called again.
   */
  public final int defaultFlags;
  /**
   * Untyped slots whose type depends on variant; for example firstArg is the title string in
   * variant 0 and the notification state in variant 1.
   */
  public final Object firstArg;
  public final Object fourthArg;
  public final Object fifthArg;
  public final l_2 onEvent;
  public final y_2 modifier;
  public final Object secondArg;
  public final Object thirdArg;

  /**
   * Variant 3, navigation bar pane: the four callbacks go to onEvent, thirdArg, fifthArg and
   * fourthArg, and invoke passes them back in that same order.
   */
  public ProductScreenDispatcher(y_2 modifier, NavigationPanelHeight navigationpanelheight, h3_2 stateflow, l_2 bundlecallback, l_2 bundlecallback2, l_2 bundlecallback3, l_2 bundlecallback4, int changedFlags, int defaultFlags) {
    variant = 3;
    this.modifier = modifier;
    firstArg = navigationpanelheight;
    secondArg = stateflow;
    onEvent = bundlecallback;
    thirdArg = bundlecallback2;
    fifthArg = bundlecallback3;
    fourthArg = bundlecallback4;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Variant 2, bookmarkable accessory card: item sizes land in thirdArg and item paddings in
   * fifthArg, the positions invoke reads them from.
   */
  public ProductScreenDispatcher(Accessory accessory, a_2 factory, y_2 composemodifier, ItemSizes itemsizes, ItemPaddings itempaddings, a_2 factory2, l_2 bundlecallback, int changedFlags, int defaultFlags) {
    variant = 2;
    firstArg = accessory;
    secondArg = factory;
    modifier = composemodifier;
    thirdArg = itemsizes;
    fifthArg = itempaddings;
    fourthArg = factory2;
    onEvent = bundlecallback;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Variant 1, draggable notification item: the first binary function is kept in fifthArg and the
   * second in secondArg, so invoke passes fifthArg before onEvent.
   */
  public ProductScreenDispatcher(y_2 modifier, NotificationItemState notificationstate, o_2 binaryfunction, l_2 bundlecallback, o_2 binaryfunction2, p_2 threeargfunction, o_2 binaryfunction3, int changedFlags, int defaultFlags) {
    variant = 1;
    this.modifier = modifier;
    firstArg = notificationstate;
    fifthArg = binaryfunction;
    onEvent = bundlecallback;
    secondArg = binaryfunction2;
    thirdArg = threeargfunction;
    fourthArg = binaryfunction3;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Variant 0, list screen: the binary function goes to fifthArg, the column size to fourthArg and
   * the second callback to thirdArg; invoke puts each back in its parameter position.
   */
  public ProductScreenDispatcher(String s, a_2 factory, l_2 bundlecallback, o_2 binaryfunction, y_2 composemodifier, ColumnSize columnsize, l_2 bundlecallback2, int changedFlags, int defaultFlags) {
    variant = 0;
    firstArg = s;
    secondArg = factory;
    onEvent = bundlecallback;
    fifthArg = binaryfunction;
    modifier = composemodifier;
    fourthArg = columnsize;
    thirdArg = bundlecallback2;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    switch (variant) {
      case 0: {
        ((Integer) changed).intValue();
        // ORing in 1 sets the low bit, which Compose uses to force the restarted call to
        // recompose; for example a captured mask of 6 becomes 7 before the update.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        IxveNoListScreenKt.IxveNoListScreen(
            (String) firstArg,
            (a_2) secondArg,
            onEvent,
            (o_2) fifthArg,
            modifier,
            (ColumnSize) fourthArg,
            (l_2) thirdArg,
            (Composer) composer,
            updateChangedFlags,
            defaultFlags);
        break;
      }
      case 1: {
        ((Integer) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DraggableNotificationItemViewKt.DraggableNotificationItemView(
            modifier,
            (NotificationItemState) firstArg,
            (o_2) fifthArg,
            onEvent,
            (o_2) secondArg,
            (p_2) thirdArg,
            (o_2) fourthArg,
            (Composer) composer,
            updateChangedFlags,
            defaultFlags);
        break;
      }
      case 2: {
        ((Integer) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        BookMarkableAccessoryKt.BookMarkableAccessoryCard(
            (Accessory) firstArg,
            (a_2) secondArg,
            modifier,
            (ItemSizes) thirdArg,
            (ItemPaddings) fifthArg,
            (a_2) fourthArg,
            onEvent,
            (Composer) composer,
            updateChangedFlags,
            defaultFlags);
        break;
      }
      // Reached for any variant other than 0, 1 or 2; only the navigation pane constructor sets 3.
      default: {
        ((Integer) changed).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NavigationBarPaneKt.NavigationBarPane(
            modifier,
            (NavigationPanelHeight) firstArg,
            (h3_2) secondArg,
            onEvent,
            (l_2) thirdArg,
            (l_2) fifthArg,
            (l_2) fourthArg,
            (Composer) composer,
            updateChangedFlags,
            defaultFlags);
        break;
      }
    }
    return v0_2.a;
  }
}
