/*
 * Function0 that returns the q0_2 value given at construction on every call, so code that expects
 * a supplier receives a fixed value.
 */
package app.support.di;

import androidx.fragment.app.q0_2;

import kotlin.jvm.functions.Function0;

public final class FragmentManagerProvider implements Function0 {
  public final q0_2 fragmentManager;

  public FragmentManagerProvider(q0_2 fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Override // Function0
  public final q0_2 invoke() {
    return this.fragmentManager;
  }
}
