package api.dto

// The same classes under the spelling other files use for them.
typealias LanguageDto = LanguageDTO
typealias AttributeDto = AttributeDTO
typealias PurchaseDto = PurchaseDTO
typealias SocialSharingDto = SocialSharingDTO
typealias StatusFlavorDto = StatusFlavorDTO
