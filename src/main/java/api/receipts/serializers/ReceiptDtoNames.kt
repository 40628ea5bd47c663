package api.receipts.serializers

// The same classes under the spelling other files use for them.
typealias ReceiptInfoDto = ReceiptInfoDTO
typealias ReceiptsDataDto = ReceiptsDataDTO
typealias SuccessfulReceiptUploadDto = SuccessfulReceiptUploadDTO
