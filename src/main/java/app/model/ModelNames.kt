package app.model

/** Another name of [LoginResult] (the login outcome the repository maps and stores). */
typealias LoginResult2 = LoginResult
