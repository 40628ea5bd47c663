/*
 * Composable lambda for a card view holder that captures a name, an item list, the holder and a
 * position. On invoke it passes these, with the Composer and an Integer, to one of two static
 * holder methods.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;

public final class HolderComposeFunction implements functions.BinaryFunction {
    public final int kind;
    public final java.lang.String name;
    public final java.util.List items;
    public final com.galvelio.mobile.screen.guides.CardProcedureViewHolder holder;
    public final int position;
    public HolderComposeFunction(java.lang.String name, java.util.List items, com.galvelio.mobile.screen.guides.CardProcedureViewHolder holder, int position, int kind) {
        this.kind = kind; this.name = name; this.items = items;
        this.holder = holder; this.position = position;
    }
    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            // Kind 0 produces the parts theme wrapper and any other kind the parts pane. Both get
            // the same captured values, so only the called method differs. The second argument
            // must be a non-null Integer or unboxing fails.
            case 0: { Composer c = (Composer) a; int r = ((Integer) b).intValue(); return CardProcedureViewHolder.composePartsTheme(name, items, holder, position, c, r); }
            default: { Composer c = (Composer) a; int r = ((Integer) b).intValue(); return CardProcedureViewHolder.composePartsPane(name, items, holder, position, c, r); }
        }
    }
}
