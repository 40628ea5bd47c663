/*
 * Supplies the same fixed fragment on each call, as a Kotlin function object.
 */
package pritaza;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
  public final Fragment fragment;

  public FragmentProvider(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final Fragment invoke() {
    return this.fragment;
  }
}
