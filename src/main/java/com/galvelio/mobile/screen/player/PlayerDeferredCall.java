/*
 * Captures an owner, an argument and a flag so that a call can run later through invoke(). The
 * kind picks which call receives them and how owner and argument are cast.
 */
package com.galvelio.mobile.screen.player;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

// Runs one of two deferred calls, chosen by kind.
public final class PlayerDeferredCall implements z10.a_2 {
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object argument;

    public PlayerDeferredCall(int kind, Object owner, Object argument, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs owner to be a ModelPlayerFragment and argument a String; any other kind
        // needs an Http2Connection.ReaderRunnable and Settings, and a mismatch throws
        // ClassCastException only when invoked, not when built.
        switch (kind) {
            case 0:
                return ModelPlayerFragment.runDeferredAction((ModelPlayerFragment) owner, flag, (String) argument);
            default:
                return Http2Connection.ReaderRunnable.d((Http2Connection.ReaderRunnable) owner, flag, (Settings) argument);
        }
    }
}
