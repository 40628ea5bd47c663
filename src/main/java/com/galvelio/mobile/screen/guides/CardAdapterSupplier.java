/*
 * Binds a CardAdapter to a no-argument invoke so an adapter action can run later. Kind 0 triggers
 * downloadAllClick and any other kind stopAllDownloadsClick, and invoke returns that method's
 * result.
 */
package com.galvelio.mobile.screen.guides;

import z10.a_2;

public final class CardAdapterSupplier implements a_2 {

    public final int kind;

    public final CardAdapter adapter;

    public CardAdapterSupplier(CardAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CardAdapter.downloadAllClick(adapter);
            default:
                return CardAdapter.stopAllDownloadsClick(adapter);
        }
    }

}
