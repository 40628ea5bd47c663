package app.dynamiclinks2;

import dynamiclinks.DynamicLinksResolver;

public abstract class DynamicLinksMapper {
    /**
     * Rewraps the resolver from the app-level type into the dynamiclinks type.
     */
    public static final DynamicLinksResolver toDynamicLinksResolver(app.dynamiclinks.DynamicLinksResolver dynamicLinksResolver) {
        return new DynamicLinksResolver(dynamicLinksResolver.getResolver());
    }
}
