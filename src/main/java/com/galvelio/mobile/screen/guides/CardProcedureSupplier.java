/*
 * Captures a CardProcedureViewHolder and a list so that a later no-argument invoke can pass both
 * to onMoreToolsClick (kind 0) or onMorePartsClick (any other kind). The list reference is kept as
 * given, so any change made to it before the call is seen by the handler.
 */
package com.galvelio.mobile.screen.guides;

import java.util.List;

import z10.a_2;

public final class CardProcedureSupplier implements a_2 {

    public final int kind;

    public final CardProcedureViewHolder holder;

    public final List items;

    public CardProcedureSupplier(CardProcedureViewHolder holder, List items, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CardProcedureViewHolder.onMoreToolsClick(holder, items);
            default:
                return CardProcedureViewHolder.onMorePartsClick(holder, items);
        }
    }

}
