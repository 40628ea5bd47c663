/*
 * Binds one accessory to a one-argument callback so it can serve as a no-argument action. Each
 * call passes the same captured accessory again and returns v0_2.a.
 */
package ixveno;

import app.accessory.Accessory;

import i10.v0_2;

import z10.a_2;
import z10.l_2;

// Passes the captured accessory to the callback when invoked.
public final class StateLambdaAction implements a_2 {
  public final l_2 callback;
  public final Accessory state;

  public StateLambdaAction(l_2 bundlecallback, Accessory accessory) {
    callback = bundlecallback;
    state = accessory;
  }

  /**
   * Repeated calls hand over the same accessory object each time.
   */
  public final void invoke_2() {
    callback.invoke(state);
  }

  @Override
  public Object invoke() {
    invoke_2();
    return v0_2.a;
  }
}
