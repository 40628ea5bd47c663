/*
 * Adds a type as an extra bound type of a Koin definition and indexes the definition's factory in
 * its module under that type, returning the same definition for chaining.
 */
package app.modules;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

import org.koin.core.definition.KoinDefinition;
import org.koin.core.qualifier.Qualifier;

import org.koin.ext.KClassExt;

import java.util.Collection;

public abstract class DefinitionBinder {
    public static final <S> KoinDefinition bind(KoinDefinition definition, KClass clazz) {
        // getClass throws NullPointerException if either argument is null, failing before any
        // state changes.
        definition.getClass();
        clazz.getClass();
        // plus returns a new list with clazz appended, keeping the earlier secondary types.
        definition.getFactory().getBeanDefinition().
                setSecondaryTypes(CollectionsKt.plus((Collection) definition.getFactory().getBeanDefinition().getSecondaryTypes(), clazz));
        Qualifier qualifier = definition.getFactory().getBeanDefinition().getQualifier();
        Qualifier scopeQualifier = definition.getFactory().getBeanDefinition().getScopeQualifier();
        String qualifierValue = qualifier != null ? qualifier.getValue() : null;
        // Mapping key: "<type name>:<qualifier value or empty>:<scope qualifier>"
        definition.getModule().saveMapping(KClassExt.getFullName(clazz) + ':' + (qualifierValue != null ? qualifierValue : "") + ':' + scopeQualifier, definition.getFactory());
        return definition;
    }
}
