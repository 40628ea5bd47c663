package appdefs

/*
 * The definition tables that DependencyModule registers, under the names it uses: each stands in
 * app/di4 slot by slot (AppDefinitions(3) is the url host, ServiceDefinitions(7) the
 * GeolocationTracker ...).
 */
typealias AppDefinitions = app.di4.DefinitionFactory
typealias ScreenDefinitions = app.di4.KoinDefinitions
typealias ServiceDefinitions = app.di4.DependencyFactory
