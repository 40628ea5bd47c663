package app.tokens;

import fragments.CoreFragment;

/**
 * Adds nothing to CoreFragment; only gives subclasses a common type.
 */
public abstract class BaseFragment extends CoreFragment {

    public BaseFragment() {
    }

}
