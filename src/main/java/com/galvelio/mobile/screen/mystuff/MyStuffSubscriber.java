/*
 * Supplies the subscribe callback for two sources of one MyStuffRepositoryImpl: selector 0 hands
 * the emitter to the local-items handler, and any other value hands it to the refresh-if-needed
 * handler.
 */
package com.galvelio.mobile.screen.mystuff;

import h00.c0_2;
import h00.e0_2;

public final class MyStuffSubscriber implements e0_2 {
    public final int selector;
    public final MyStuffRepositoryImpl impl;

    public MyStuffSubscriber(MyStuffRepositoryImpl myStuffRepositoryImpl, int i) {
        this.selector = i;
        this.impl = myStuffRepositoryImpl;
    }

    @Override // h00.e0_2
    public final void subscribe(c0_2 emitter) {
        // Each subscription calls the handler again with its own emitter, so repeated
        // subscriptions each get a separate run.
        switch (this.selector) {
            case 0:
                MyStuffRepositoryImpl.invokeGetLocalMyStuffItems(this.impl, emitter);
                return;
            default:
                MyStuffRepositoryImpl.invokeRefreshDataIfNeeded(this.impl, emitter);
                return;
        }
    }
}
