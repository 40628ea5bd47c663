package analytics.dispatch

// The names the coordinator, the collector and the event sources give the queue's events.
typealias AppStartedEvent = AppStarted
typealias AssemblyStartedEvent = AssemblyStarted
typealias AssemblyCompletedEvent = AssemblyCompleted
typealias InstructionsFinishedEvent = InstructionsFinished
typealias InstructionsNotFinishedEvent = InstructionsNotFinished
typealias DeleteAssemblySessionEvent = DeleteAssemblySessionByAssemblyProcessId
typealias FlushIndependentProductStepEvents = FlushStepEventsOfIndependentProductSessions
typealias StartDownloadEvent = StartDownload
typealias SendAllReadyEventsToServerEvent = SendAllReadyEventsToServer
