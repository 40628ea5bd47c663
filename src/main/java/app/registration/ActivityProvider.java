/*
 * Lazily supplies the host activity of a stored fragment; each invoke asks the fragment anew, so
 * an unattached fragment throws at that point.
 */
package app.registration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class ActivityProvider implements kotlin.jvm.functions.Function0<FragmentActivity> {
  public final Fragment fragment;

  public ActivityProvider(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final FragmentActivity invoke() {
    return fragment.requireActivity();
  }
}
