package tokens

import androidx.fragment.app.Fragment

/**
 * A fragment the tablet home shows over its own screen: the back key removes it (no back stack entry).
 */
abstract class OverlayFragment : Fragment()
