/*
 * Builds a DynamicLinksResolver from a resolver DTO by passing the DTO's getResolver value to the
 * constructor.
 */
package app.dynamiclinks2;

import dynamiclinks.DynamicLinksResolver;

public abstract class DynamicLinksMapper {
    public static final DynamicLinksResolver toDynamicLinksResolver(dynamiclinks.DynamicLinksResolverDTO dynamicLinksResolver) {
        return new DynamicLinksResolver(dynamicLinksResolver.getResolver());
    }
}
