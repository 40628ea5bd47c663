/*
 * Defers a call that takes a target plus two ints behind z10.a_2. Kinds 0 and 1 go to
 * ModelPlayerPresenter's checkLastStepAndReport and applyStepPositions. Any other kind passes an
 * OkHttp Http2Connection and the two ints to ReaderRunnable.b.
 */
package com.galvelio.mobile.screen.player;

import okhttp3.internal.http2.Http2Connection;

public final class ThunkWithArgs implements z10.a_2 {
    public final int kind;
    public final Object target;
    public final int first;
    public final int second;

    /**
     * first and second reach every branch in the same order they are given here; the constructor
     * takes them before kind.
     */
    public ThunkWithArgs(Object target, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ModelPlayerPresenter.checkLastStepAndReport((ModelPlayerPresenter) target, first, second);
            case 1:
                return ModelPlayerPresenter.applyStepPositions((ModelPlayerPresenter) target, first, second);
            default:
                return Http2Connection.ReaderRunnable.b((Http2Connection) target, first, second);
        }
    }
}
