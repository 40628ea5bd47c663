/*
 * Hands back the fragment it was built with on every invoke, as a no-argument function.
 */
package app.registration;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements kotlin.jvm.functions.Function0<Fragment> {
  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Fragment invoke() {
    return fragment;
  }
}
