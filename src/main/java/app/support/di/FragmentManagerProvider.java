package app.support.di;

import androidx.fragment.app.q0_2;

import functions.Factory;

/**
 * Returns the same fragment manager on every call and creates nothing.
 */
public final class FragmentManagerProvider implements Factory {
  public final q0_2 fragmentManager;

  public FragmentManagerProvider(q0_2 fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  @Override // Factory
  public final q0_2 invoke() {
    return this.fragmentManager;
  }
}
