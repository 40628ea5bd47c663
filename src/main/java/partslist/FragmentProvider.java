/*
 * Wraps a fixed Fragment as a no-argument function that returns that same instance on every call.
 */
package partslist;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
	public final Fragment fragment;

	public FragmentProvider(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override // Function0
	public final Fragment invoke() {
		return fragment;
	}
}
