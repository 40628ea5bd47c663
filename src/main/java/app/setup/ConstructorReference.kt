package app.setup

/** Reference to the no-argument constructor of [FeedbackRepository]. */
val feedbackRepositoryConstructor: () -> FeedbackRepository = ::FeedbackRepository
