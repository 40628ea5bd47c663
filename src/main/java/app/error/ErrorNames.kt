package app.error

// The error classes under the names other files and the written-out serializers give them.
typealias ErrorRoot = BILTErrorRoot
typealias ApiError = BILTError
typealias AppError = BILTError
typealias NetworkErrorType = BILTNetworkErrorType
