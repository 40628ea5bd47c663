package splash

/** What the splash presenter ([app.account2.GeolocationTracker]) asks of the launcher screen. */
interface SplashView {
    fun showWelcomeScreen()
    fun showHomePageScreen()
    fun checkDeferredDeepLink()
    fun updateAccount(days: Long, logoutDays: Int, resetCoachMarksDays: Int)
    fun deleteAccount()
}
