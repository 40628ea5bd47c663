package app.download4

/** The [ConnectorService] implementation callers cast to; the bound instance is [ConnectivityMonitorImpl]. */
abstract class ConnectorServiceImpl : ConnectorService
