package com.galvelio.selteza.api.product

// The product DTOs of api.dto under the names this package's users give them.
typealias ProductRootDTO = api.dto.ProductRootDTO
typealias FullModelResponse = api.dto.ProductRootDTO
typealias ProductDto = api.dto.ProductDTO
typealias SocialSharingDTO = api.dto.SocialSharingDTO
typealias StatusFlavorDto = api.dto.StatusFlavorDTO
typealias VideoDto = api.dto.VideoDTO
typealias PurchaseDto = api.dto.PurchaseDTO
typealias ProcedurePurchaseDto = api.dto.ProcedurePurchaseDTO
typealias AttributeDto = api.dto.AttributeDTO
