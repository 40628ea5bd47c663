package account

open class FragmentFactory {
    /**
     * Create account settings fragment
     *
     * @param finishRunnable runnable handed to the fragment
     * @param useBackButton flag stored on the fragment
     */
    fun create(finishRunnable: Runnable?, useBackButton: Boolean): AccountSettingsFragment {
        val fragment = AccountSettingsFragment()
        // Both values are set before the fragment is returned, so they are in place before it is
        // attached.
        fragment.setRunnable(finishRunnable)
        fragment.useBackButton = useBackButton
        return fragment
    }

    /**
     * Create account settings fragment
     */
    fun create(): AccountSettingsFragment {
        val fragment = AccountSettingsFragment()
        return fragment
    }
}
