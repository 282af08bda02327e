/*
 * Chooses, for a meta element, the Java class from which its plugin-model element is instantiated.
 * A private constructor fills a registry that maps model-type names to classes loaded by name.
 * Each loaded Class is cached in a static field, so a name reused across registrations or lookups
 * is loaded once. findClass sends "Object" and "Actor" to resolvers that inspect the element's
 * relationship ends, looks every other type up in the registry, and falls back by the element's
 * Java kind when there is no entry. The single instance is built during class initialization, and
 * clear must come last because it discards the registry.
 */
package app.menu;

import java.util.Hashtable;

public class ClassResolver {

    /**
     * Runs during static initialization, from the initializer of instance, so a
     * NoClassDefFoundError from loadClass here surfaces as ExceptionInInitializerError on first
     * use of ClassResolver. The static Class fields declared further down have no initializers, so
     * the values this constructor assigns to them are kept.
     */
    private ClassResolver() {
        // Each entry loads its class only while the static cache is still null, so later entries
        // sharing a cache reuse one Class, such as the five sequence message names.
        registerClass("UseCase", (useCaseClass == null) ? (useCaseClass = loadClass("v.cptz") ): useCaseClass  );

        registerClass("Actor", (actorClass == null) ? (actorClass = loadClass("v.cpsz") ): actorClass  );

        registerClass("State", (stateClass == null) ? (stateClass = loadClass("v.cptx") ): stateClass  );

        registerClass("Attribute", (attributeClass == null) ? (attributeClass = loadClass("v.cpta") ): attributeClass  );

        registerClass("Operation", (operationClass == null) ? (operationClass = loadClass("v.cptr") ): operationClass  );

        registerClass("Parameter", (parameterClass == null) ? (parameterClass = loadClass("v.cpts") ): parameterClass  );

        registerClass("DataType", (dataTypeClass == null) ? (dataTypeClass = loadClass("v.cptf") ): dataTypeClass  );

        registerClass("UseCaseDescriptionItemContainer", (useCaseDescriptionItemContainerClass == null) ? (useCaseDescriptionItemContainerClass = loadClass("v.cpua") ): useCaseDescriptionItemContainerClass  );

        registerClass("UseCaseDescriptionItem", (useCaseDescriptionItemClass == null) ? (useCaseDescriptionItemClass = loadClass("v.cpub") ): useCaseDescriptionItemClass  );

        registerClass("FlowOfEventItemContainer", (flowOfEventItemContainerClass == null) ? (flowOfEventItemContainerClass = loadClass("v.cpth") ): flowOfEventItemContainerClass  );

        registerClass("FlowOfEventItem", (flowOfEventItemClass == null) ? (flowOfEventItemClass = loadClass("v.cpti") ): flowOfEventItemClass  );

        registerClass("CollaborationMessageFrom", (collaborationMessageClass == null) ? (collaborationMessageClass = loadClass("v.cptc") ): collaborationMessageClass  );

        // Both collaboration message directions map to the same class, and this entry reuses the
        // cache filled by the previous one.
        registerClass("CollaborationMessageTo", (collaborationMessageClass == null) ? (collaborationMessageClass = loadClass("v.cptc") ): collaborationMessageClass  );

        registerClass("Object", (objectClass == null) ? (objectClass = loadClass("v.cptd") ): objectClass  );

        // Re-registering "State" puts the same cached class, so the entry does not change.
        registerClass("State", (stateClass == null) ? (stateClass = loadClass("v.cptx") ): stateClass  );

        registerClass("InternalTransition", (internalTransitionClass == null) ? (internalTransitionClass = loadClass("v.cptj") ): internalTransitionClass  );

        // Hashtable.put replaces by key, so of the three "Object" registrations only the last one,
        // the v.cptv class, stays in the registry. Loading here still fills componentObjectClass,
        // and the earlier "Object" load has already filled objectClass for resolveObjectClass.
        registerClass("Object", (componentObjectClass == null) ? (componentObjectClass = loadClass("v.cptp") ): componentObjectClass  );

        registerClass("ComponentObject", (componentObjectClass == null) ? (componentObjectClass = loadClass("v.cptp") ): componentObjectClass  );

        registerClass("Object", (objectVariantClass == null) ? (objectVariantClass = loadClass("v.cptv") ): objectVariantClass  );

        registerClass("SequenceCreateMessage", (sequenceMessageClass == null) ? (sequenceMessageClass = loadClass("v.cptu") ): sequenceMessageClass  );

        registerClass("SequenceDurationMessage", (sequenceMessageClass == null) ? (sequenceMessageClass = loadClass("v.cptu") ): sequenceMessageClass  );

        registerClass("SequenceMessage", (sequenceMessageClass == null) ? (sequenceMessageClass = loadClass("v.cptu") ): sequenceMessageClass  );

        registerClass("SequenceRecursiveMessage", (sequenceMessageClass == null) ? (sequenceMessageClass = loadClass("v.cptu") ): sequenceMessageClass  );

        registerClass("SequenceSelfMessage", (sequenceMessageClass == null) ? (sequenceMessageClass = loadClass("v.cptu") ): sequenceMessageClass  );

        registerClass("JavaAttributeCodeDetail", (javaAttributeCodeDetailClass == null) ? (javaAttributeCodeDetailClass = loadClass("v.cptk") ): javaAttributeCodeDetailClass  );

        registerClass("JavaClassCodeDetail", (javaClassCodeDetailClass == null) ? (javaClassCodeDetailClass = loadClass("v.cptl") ): javaClassCodeDetailClass  );

        registerClass("JavaOperationCodeDetail", (javaOperationCodeDetailClass == null) ? (javaOperationCodeDetailClass = loadClass("v.cptm") ): javaOperationCodeDetailClass  );

        registerClass("JavaParameterCodeDetail", (javaParameterCodeDetailClass == null) ? (javaParameterCodeDetailClass = loadClass("v.cptn") ): javaParameterCodeDetailClass  );

        registerClass("Stereotype", (stereotypeClass == null) ? (stereotypeClass = loadClass("v.cpty") ): stereotypeClass  );

        registerClass("Class", (classClass == null) ? (classClass = loadClass("v.cptb") ): classClass  );

    }

    /**
     * Eagerly created singleton; its constructor already uses the static caches, which Java leaves
     * null until they are assigned.
     */
    private static ClassResolver instance = new ClassResolver();

    public static ClassResolver getInstance() {
        return instance;
    }

    /**
     * Ignores a null or empty name. A null class makes Hashtable.put throw NullPointerException,
     * and registering an existing name replaces its class.
     */
    public void registerClass(String modelType, Class $class) {
        if (modelType != null && modelType.length() > 0) {
            classRegistry.put(modelType, $class);
        }
    }

    /**
     * Returns null for a null element. Example: an element of an unregistered type that is a
     * MetaSimpleRelationship, and matches neither kind checked before it, gets the v.cptw class;
     * an element matching none of the three kinds gets the v.cpto class.
     */
    public Class findClass(MetaElement mme) {
        if (mme != null) {
            String modelType = mme.getModelType();
            if (isObjectType(modelType)) {
                return resolveObjectClass(mme);
            } else if (isActorType(modelType)) {
                return resolveLinkClass(mme);
            }

            Class $class = (Class) classRegistry.get(modelType);
            if ($class == null) {
                // no registered type: fall back by the kind of meta element
                if (mme instanceof MetaGeneric) {
                    // The kind checks run in this order, and the first match decides the class.
                    $class = (diagramObjectClass == null) ?
                             (diagramObjectClass = loadClass("v.cptg")) :
                             diagramObjectClass;
                } else if (mme instanceof MetaRelationshipEnd) {
                    $class = (relationshipEndClass == null) ?
                             (relationshipEndClass = loadClass("v.cptt")) :
                             relationshipEndClass;
                } else if (mme instanceof MetaSimpleRelationship) {
                    $class = (simpleRelationshipClass == null) ?
                             (simpleRelationshipClass = loadClass("v.cptw")) :
                             simpleRelationshipClass;
                } else {
                    $class = (defaultClass == null) ?
                             (defaultClass = loadClass("v.cpto")) :
                             defaultClass;
                }
            }
            return $class;
        } else {
            return null;
        }
    }

    private boolean isObjectType(String modelType) {
        // Only the exact string "Object" qualifies; a null type yields false.
        if ("Object".equals(modelType) || "Object".equals(modelType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null when the element is not MetaLinkable.
     */
    private Class resolveObjectClass(MetaElement mme) {
        Class $class = null;
        if (mme instanceof MetaLinkable) {

            int fromRecoverCount = ((MetaLinkable) mme).
                                   fromRelationshipEndCount();
            int toRecoverCount = ((MetaLinkable) mme).toRelationshipEndCount();

            int fromCount = ((MetaLinkable) mme).fromRelationshipCount();
            int toCount = ((MetaLinkable) mme).toRelationshipCount();

            // Only the relationship-end counts decide. For example, 0 from-ends and 2 to-ends sum
            // to 2 and select the v.cptd class, while an element with no ends at all gets the
            // v.cptv class.
            if (fromRecoverCount + toRecoverCount > 0) {
                $class = (objectClass == null) ? (objectClass = loadClass("v.cptd"
                        )) : objectClass;
            } else {
                $class = (objectVariantClass == null) ?
                         (objectVariantClass = loadClass("v.cptv")) :
                         objectVariantClass;
            }
        }
        return $class;
    }

    /**
     * Requires a MetaLinkable element, otherwise the cast throws ClassCastException. Ends from
     * both directions go into the same counters.
     */
    private Class resolveLinkClass(MetaElement mme) {
        MetaLinkable ele = (MetaLinkable) mme;

        int fromCount = ele.fromRelationshipEndCount();
        int toCount = ele.toRelationshipEndCount();
        int fromLink = 0, fromCollab = 0;
        MetaRelationshipEnd end;
        for (int i = 0; i < fromCount; i++) {
            end = ele.getFromRelationshipEndAt(i);
            if ("AssociationEnd".equals(end.getModelType())) {
                fromLink++;
            } else if ("CollaborationLinkEnd".equals(end.getModelType())) {
                fromCollab++;
            }
        }

        for (int i = 0; i < toCount; i++) {
            end = ele.getToRelationshipEndAt(i);
            if ("AssociationEnd".equals(end.getModelType())) {
                fromLink++;
            } else if ("CollaborationLinkEnd".equals(end.getModelType())) {
                fromCollab++;
            }
        }

        // Any collaboration link end selects the collaboration link class. For example, one
        // "AssociationEnd" plus one "CollaborationLinkEnd" gives fromCollab 1 and the v.cptq
        // class, while association ends alone fall through to the actor class.
        if (fromCollab > 0) {
            return (collaborationLinkClass == null) ?
                   (collaborationLinkClass = loadClass("v.cptq")) :
                   collaborationLinkClass;
        } else {
            return (actorClass == null) ? (actorClass = loadClass("v.cpsz")) :
                    actorClass;
        }
    }

    private boolean isActorType(String modelType) {
        if ("Actor".equals(modelType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Afterwards the registry field is null. A later findClass for a type other than "Object" or
     * "Actor", or a later registerClass with a non-empty name, then throws NullPointerException.
     */
    public void clear() {
        classRegistry.clear();
        classRegistry = null;
    }

    /**
     * An instance field initializer runs before the constructor body even though it appears later
     * in the source, so the constructor's registrations find a ready table.
     */
    private Hashtable classRegistry = new Hashtable();

    /**
     * Static caches of loaded classes, shared by the constructor and the resolvers; each stays
     * null until first loaded and is then reused by every later lookup that uses it.
     */
    static Class useCaseClass;

    static Class actorClass;

    static Class stateClass;

    static Class attributeClass;

    static Class operationClass;

    static Class parameterClass;

    static Class dataTypeClass;

    static Class useCaseDescriptionItemContainerClass;

    static Class useCaseDescriptionItemClass;

    static Class flowOfEventItemContainerClass;

    static Class flowOfEventItemClass;

    static Class collaborationMessageClass;

    static Class objectClass;

    static Class internalTransitionClass;

    static Class componentObjectClass;

    static Class objectVariantClass;

    static Class sequenceMessageClass;

    static Class javaAttributeCodeDetailClass;

    static Class javaClassCodeDetailClass;

    static Class javaOperationCodeDetailClass;

    static Class javaParameterCodeDetailClass;

    static Class stereotypeClass;

    static Class classClass;

    static Class diagramObjectClass;

    static Class relationshipEndClass;

    static Class simpleRelationshipClass;

    static Class defaultClass;

    static Class collaborationLinkClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, keeping it as the cause, so callers
     * need no checked-exception handling. A name in the former package "v." is the class of that
     * name in app.menu.
     */
    static Class loadClass(String className) {
        try {
            // For example "v.cptz" becomes "app.menu.cptz"; names without the prefix are loaded
            // unchanged.
            return Class.forName(className.startsWith("v.") ? "app.menu." + className.substring(2) : className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

}
