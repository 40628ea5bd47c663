/*
 * Turns a two-argument handler into a one-argument text callback by fixing the accessory as its
 * first argument. The generic invoke casts its argument to String, so a value of another type
 * fails with ClassCastException.
 */
package ixveno;

import app.accessory.Accessory;

import i10.v0_2;

import z10.l_2;
import z10.o_2;

// Forwards the captured accessory together with the given text.
public final class StateStringCallback implements l_2 {
  public final o_2 onSubmit;
  public final Accessory state;

  public StateStringCallback(Accessory accessory, o_2 binaryfunction) {
    state = accessory;
    onSubmit = binaryfunction;
  }

  public final void invoke(String s) {
    // The accessory always comes first and the text second.
    onSubmit.invoke(state, s);
  }

  @Override
  public Object invoke(Object value) {
    invoke((String) value);
    return v0_2.a;
  }
}
