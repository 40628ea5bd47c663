package model.targets

/** The NPS target models per country, as Koin hands them out ([TargetModelsBiltNpsRepository]). */
interface LocaleFormatter {
    fun getTargetModelsBiltNps(country: String): TargetModelsBiltNps
}
