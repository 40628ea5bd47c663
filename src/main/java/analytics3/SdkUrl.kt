package analytics3

import app.entity.BiltEnv

/** The reporting SDK's base on the environment's host (ReportingAnalyticsSender posts to its /v1/analytics). */
internal fun BiltEnv.asSdkUrl(): String = "$url/api/reporting"
