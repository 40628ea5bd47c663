package connectivity

/** The server connection stands in app.download4. */
typealias ConnectorService = app.download4.ConnectorService
