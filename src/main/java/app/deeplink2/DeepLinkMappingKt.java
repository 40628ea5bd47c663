/*
 * Maps a DeepLinkMappingDTO to DeepLinkMapping by passing its deep link, mobile path and type to
 * the constructor in that order.
 */
package app.deeplink2;

import deeplink.DeepLinkMapping;

import deeplink3.DeepLinkMappingDTO;

public abstract class DeepLinkMappingKt {
    public static final DeepLinkMapping toDeepLinkMapping(DeepLinkMappingDTO deepLinkMappingDTO) {
        return new DeepLinkMapping(deepLinkMappingDTO.getDeepLink(), deepLinkMappingDTO.getMobilePath(), deepLinkMappingDTO.getType());
    }
}
