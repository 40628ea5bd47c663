package partslist;

import androidx.fragment.app.q0_2;

import kotlin.jvm.functions.Function0;

/**
 * Every call returns the same fragment that was given at construction.
 */
public final class FragmentProvider implements Function0 {
	public final q0_2 fragment;

	public FragmentProvider(q0_2 fragment) {
		this.fragment = fragment;
	}

	@Override // Function0
	public final q0_2 invoke() {
		return fragment;
	}
}
