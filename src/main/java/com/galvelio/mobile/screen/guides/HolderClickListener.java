/*
 * Click listener tied to one CardProcedureViewHolder. Kind 0 sends clicks to the start-button
 * handler and every other kind to the stop handler, each receiving the holder and the clicked
 * View.
 */
package com.galvelio.mobile.screen.guides;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    public final int kind;
    public final com.galvelio.mobile.screen.guides.CardProcedureViewHolder holder;
    public HolderClickListener(com.galvelio.mobile.screen.guides.CardProcedureViewHolder holder, int kind) {
        this.kind = kind; this.holder = holder;
    }
    @Override public void onClick(View v) {
        switch (kind) {
            case 0: CardProcedureViewHolder.onStartButtonClick(holder, v); return;
            default: CardProcedureViewHolder.onStopClick(holder, v); return;
        }
    }
}
