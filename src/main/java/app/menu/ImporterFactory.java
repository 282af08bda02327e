/*
 * Maps metaclass short names to importer classes and builds a fresh importer for a name on
 * request. The constructor registers every name at once; each class is looked up by loadClass the
 * first time any factory needs it and kept in a static field, so later factories reuse it. A class
 * that cannot be found makes the constructor throw, while create returns null for an unknown name
 * or a failed instantiation. Several names share one importer class, so one kind of importer
 * handles all of them.
 */
package app.menu;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates ElementImporter instances for Rhapsody metaclass names
 */
public class ImporterFactory {
    /**
     * Short name to Class; register overwrites on a repeated name and create reads from it.
     */
    private Map classByName = new HashMap();
    /**
     * Static caches shared by all factory instances and filled lazily in registerTypes; a null
     * field means the class has not been loaded yet.
     */
    static Class subsystemClass;
    static Class commentClass;
    static Class actorClass;
    static Class useCaseClass;
    static Class classClass;
    static Class attributeClass;
    static Class primitiveOperationClass;
    static Class argumentClass;
    static Class templateParameterClass;
    static Class partClass;
    static Class portClass;
    static Class generalizationClass;
    static Class dependencyClass;
    static Class associationClassClass;
    static Class associationEndClass;
    static Class informationFlowClass;
    static Class objectLinkClass;
    static Class classifierRoleClass;
    static Class interactionOccurrenceClass;
    static Class combinedFragmentClass;
    static Class interactionOperandClass;
    static Class messageClass;
    static Class associationRoleClass;
    static Class componentClass;
    static Class nodeClass;
    static Class componentInstanceClass;
    static Class stateClass;
    static Class transitionClass;
    static Class defaultDrvdTransClass;
    static Class eventClass;
    static Class connectorClass;
    static Class stereotypeClass;
    static Class tagClass;
    static Class swimlaneClass;
    static Class diagramClass;
    static Class useCaseDiagramClass;
    static Class mscClass;
    static Class collaborationDiagramClass;
    static Class componentDiagramClass;
    static Class deploymentDiagramClass;
    static Class stateChartClass;
    static Class activityGraphClass;
    static Class structureDiagramClass;
    static Class cgiPackageClass;
    static Class cgiAnnotationClass;
    static Class cgiBasicClassClass;
    static Class cgiClassClass;
    static Class cgiObjectInstanceClass;
    static Class cgiPortConnectorClass;
    static Class cgiInheritanceClass;
    static Class cgiAssociationEndClass;
    static Class cgiInformationFlowClass;
    static Class cgiClassifierRoleClass;
    static Class cgiMscColumnCRClass;
    static Class cgiMscInteractionOccurrenceClass;
    static Class cgiMscInteractionOperatorClass;
    static Class cgiMscInteractionOperandClass;
    static Class cgiMscMessageClass;
    static Class cgiAssociationRoleClass;
    static Class cgiMessageLabelClass;
    static Class cgiBoxClass;
    static Class cgiFreeTextClass;
    static Class cgiComponentClass;
    static Class cgiArrowClass;
    static Class cgiNodeClass;
    static Class cgiComponentInstanceClass;
    static Class cgiStateClass;
    static Class cgiActionStateClass;
    static Class cgiBlockStateClass;
    static Class cgiTransClass;
    static Class cgiConnectorClass;
    static Class cgiSwimlaneFrameClass;
    static Class cgiPartitionClass;

    /**
     * Registration needs the importer classes to be present; a missing one surfaces here as a
     * NoClassDefFoundError thrown from the constructor.
     */
    public ImporterFactory() throws Throwable {
        this.registerTypes();
    }

    /**
     * Lookup does not depend on registration order, since the map is keyed by name; only the first
     * use of each cache field loads its class.
     */
    private void registerTypes() throws Throwable {
        // Each line reads the cache or loads and stores the class, so on the first factory the
        // field is filled and later factories pass the cached Class straight to register.
        this.register("ISubsystem", subsystemClass == null?subsystemClass = loadClass("v.aokv"):subsystemClass);
        this.register("IComment", commentClass == null?commentClass = loadClass("v.aokg"):commentClass);
        // IRequirement reuses the class already cached by the IComment line, so both names get the
        // same importer type.
        this.register("IRequirement", commentClass == null?commentClass = loadClass("v.aokg"):commentClass);
        this.register("IActor", actorClass == null?actorClass = loadClass("v.aojy"):actorClass);
        this.register("IUseCase", useCaseClass == null?useCaseClass = loadClass("v.aolf"):useCaseClass);
        this.register("IClass", classClass == null?classClass = loadClass("v.aokd"):classClass);
        this.register("IAttribute", attributeClass == null?attributeClass = loadClass("v.aokc"):attributeClass);
        // These five operation names all map to one importer class, and only the first of these
        // lines can trigger the load.
        this.register("IPrimitiveOperation", primitiveOperationClass == null?primitiveOperationClass = loadClass("v.aoku"):primitiveOperationClass);
        this.register("IConstructor", primitiveOperationClass == null?primitiveOperationClass = loadClass("v.aoku"):primitiveOperationClass);
        this.register("IDestructor", primitiveOperationClass == null?primitiveOperationClass = loadClass("v.aoku"):primitiveOperationClass);
        this.register("ITriggered", primitiveOperationClass == null?primitiveOperationClass = loadClass("v.aoku"):primitiveOperationClass);
        this.register("IReception", primitiveOperationClass == null?primitiveOperationClass = loadClass("v.aoku"):primitiveOperationClass);
        this.register("IArgument", argumentClass == null?argumentClass = loadClass("v.aokw"):argumentClass);
        this.register("ITemplateParameter", templateParameterClass == null?templateParameterClass = loadClass("v.aold"):templateParameterClass);
        // IPart and IBlock share one importer class.
        this.register("IPart", partClass == null?partClass = loadClass("v.aokx"):partClass);
        this.register("IBlock", partClass == null?partClass = loadClass("v.aokx"):partClass);
        this.register("IPort", portClass == null?portClass = loadClass("v.aoky"):portClass);
        this.register("IGeneralization", generalizationClass == null?generalizationClass = loadClass("v.aokm"):generalizationClass);
        this.register("IDependency", dependencyClass == null?dependencyClass = loadClass("v.aokk"):dependencyClass);
        this.register("IAssociationClass", associationClassClass == null?associationClassClass = loadClass("v.aojz"):associationClassClass);
        this.register("IAssociationEnd", associationEndClass == null?associationEndClass = loadClass("v.aoka"):associationEndClass);
        this.register("IInformationFlow", informationFlowClass == null?informationFlowClass = loadClass("v.aokn"):informationFlowClass);
        // IObjectLink has its own cache field, unlike CGIObjectLink below, which shares the
        // information-flow class.
        this.register("IObjectLink", objectLinkClass == null?objectLinkClass = loadClass("v.aokt"):objectLinkClass);
        this.register("IClassifierRole", classifierRoleClass == null?classifierRoleClass = loadClass("v.aoke"):classifierRoleClass);
        this.register("IInteractionOccurrence", interactionOccurrenceClass == null?interactionOccurrenceClass = loadClass("v.aokp"):interactionOccurrenceClass);
        this.register("ICombinedFragment", combinedFragmentClass == null?combinedFragmentClass = loadClass("v.aokf"):combinedFragmentClass);
        this.register("IInteractionOperand", interactionOperandClass == null?interactionOperandClass = loadClass("v.aokq"):interactionOperandClass);
        this.register("IMessage", messageClass == null?messageClass = loadClass("v.aokr"):messageClass);
        this.register("IAssociationRole", associationRoleClass == null?associationRoleClass = loadClass("v.aokb"):associationRoleClass);
        this.register("IComponent", componentClass == null?componentClass = loadClass("v.aokh"):componentClass);
        this.register("INode", nodeClass == null?nodeClass = loadClass("v.aoks"):nodeClass);
        this.register("IComponentInstance", componentInstanceClass == null?componentInstanceClass = loadClass("v.aoki"):componentInstanceClass);
        // IState and IReferenceActivity share one importer class.
        this.register("IState", stateClass == null?stateClass = loadClass("v.aokz"):stateClass);
        this.register("IReferenceActivity", stateClass == null?stateClass = loadClass("v.aokz"):stateClass);
        this.register("ITransition", transitionClass == null?transitionClass = loadClass("v.aole"):transitionClass);
        this.register("IDefaultDrvdTrans", defaultDrvdTransClass == null?defaultDrvdTransClass = loadClass("v.aoko"):defaultDrvdTransClass);
        this.register("IEvent", eventClass == null?eventClass = loadClass("v.aokl"):eventClass);
        // The four connector names share one class, loaded at most once.
        this.register("IConnector", connectorClass == null?connectorClass = loadClass("v.aokj"):connectorClass);
        this.register("IBranch", connectorClass == null?connectorClass = loadClass("v.aokj"):connectorClass);
        this.register("IHistoryConnector", connectorClass == null?connectorClass = loadClass("v.aokj"):connectorClass);
        this.register("IFork", connectorClass == null?connectorClass = loadClass("v.aokj"):connectorClass);
        this.register("IStereotype", stereotypeClass == null?stereotypeClass = loadClass("v.aola"):stereotypeClass);
        this.register("ITag", tagClass == null?tagClass = loadClass("v.aolc"):tagClass);
        this.register("ISwimlane", swimlaneClass == null?swimlaneClass = loadClass("v.aolb"):swimlaneClass);
        // The diagram names from here to IStructureDiagram map to the importers defined below:
        // IDiagram gives app.menu.aoin, which builds a ClassDiagram view.
        this.register("IDiagram", diagramClass == null?diagramClass = loadClass("v.aoin"):diagramClass);
        this.register("IUCDiagram", useCaseDiagramClass == null?useCaseDiagramClass = loadClass("v.aoir"):useCaseDiagramClass);
        // IMSC gives app.menu.aoio, which builds an InteractionDiagram view.
        this.register("IMSC", mscClass == null?mscClass = loadClass("v.aoio"):mscClass);
        // ICollaborationDiagram gives app.menu.aoik, which builds a CommunicationDiagram view.
        this.register("ICollaborationDiagram", collaborationDiagramClass == null?collaborationDiagramClass = loadClass("v.aoik"):collaborationDiagramClass);
        this.register("IComponentDiagram", componentDiagramClass == null?componentDiagramClass = loadClass("v.aoil"):componentDiagramClass);
        this.register("IDeploymentDiagram", deploymentDiagramClass == null?deploymentDiagramClass = loadClass("v.aoim"):deploymentDiagramClass);
        this.register("IStateChart", stateChartClass == null?stateChartClass = loadClass("v.aoip"):stateChartClass);
        // Traced: activityGraphClass starts null, so loadClass gets v.aoij, strips the
        // two-character prefix and loads app.menu.aoij, which builds an ActivityDiagram view; the
        // result is cached for later factories.
        this.register("IActivityGraph", activityGraphClass == null?activityGraphClass = loadClass("v.aoij"):activityGraphClass);
        this.register("IStructureDiagram", structureDiagramClass == null?structureDiagramClass = loadClass("v.aoiq"):structureDiagramClass);
        this.register("CGIPackage", cgiPackageClass == null?cgiPackageClass = loadClass("v.aojs"):cgiPackageClass);
        this.register("CGIAnnotation", cgiAnnotationClass == null?cgiAnnotationClass = loadClass("v.aoit"):cgiAnnotationClass);
        this.register("CGIBasicClass", cgiBasicClassClass == null?cgiBasicClassClass = loadClass("v.aoix"):cgiBasicClassClass);
        this.register("CGIClass", cgiClassClass == null?cgiClassClass = loadClass("v.aoja"):cgiClassClass);
        this.register("CGIObjectInstance", cgiObjectInstanceClass == null?cgiObjectInstanceClass = loadClass("v.aojr"):cgiObjectInstanceClass);
        this.register("CGIPortConnector", cgiPortConnectorClass == null?cgiPortConnectorClass = loadClass("v.aoju"):cgiPortConnectorClass);
        this.register("CGIInheritance", cgiInheritanceClass == null?cgiInheritanceClass = loadClass("v.aojh"):cgiInheritanceClass);
        this.register("CGIAssociationEnd", cgiAssociationEndClass == null?cgiAssociationEndClass = loadClass("v.aoiv"):cgiAssociationEndClass);
        this.register("CGIInformationFlow", cgiInformationFlowClass == null?cgiInformationFlowClass = loadClass("v.aojg"):cgiInformationFlowClass);
        // CGIObjectLink is registered with the CGIInformationFlow class, so both names get the
        // same importer type.
        this.register("CGIObjectLink", cgiInformationFlowClass == null?cgiInformationFlowClass = loadClass("v.aojg"):cgiInformationFlowClass);
        this.register("CGIClassifierRole", cgiClassifierRoleClass == null?cgiClassifierRoleClass = loadClass("v.aojb"):cgiClassifierRoleClass);
        this.register("CGIMscColumnCR", cgiMscColumnCRClass == null?cgiMscColumnCRClass = loadClass("v.aojk"):cgiMscColumnCRClass);
        this.register("CGIMscInteractionOccurrence", cgiMscInteractionOccurrenceClass == null?cgiMscInteractionOccurrenceClass = loadClass("v.aojl"):cgiMscInteractionOccurrenceClass);
        this.register("CGIMscInteractionOperator", cgiMscInteractionOperatorClass == null?cgiMscInteractionOperatorClass = loadClass("v.aojn"):cgiMscInteractionOperatorClass);
        this.register("CGIMscInteractionOperand", cgiMscInteractionOperandClass == null?cgiMscInteractionOperandClass = loadClass("v.aojm"):cgiMscInteractionOperandClass);
        this.register("CGIMscMessage", cgiMscMessageClass == null?cgiMscMessageClass = loadClass("v.aojp"):cgiMscMessageClass);
        this.register("CGIAssociationRole", cgiAssociationRoleClass == null?cgiAssociationRoleClass = loadClass("v.aoiw"):cgiAssociationRoleClass);
        this.register("CGIMessageLabel", cgiMessageLabelClass == null?cgiMessageLabelClass = loadClass("v.aoji"):cgiMessageLabelClass);
        this.register("CGIBox", cgiBoxClass == null?cgiBoxClass = loadClass("v.aoiz"):cgiBoxClass);
        this.register("CGIFreeText", cgiFreeTextClass == null?cgiFreeTextClass = loadClass("v.aojf"):cgiFreeTextClass);
        this.register("CGIComponent", cgiComponentClass == null?cgiComponentClass = loadClass("v.aojc"):cgiComponentClass);
        this.register("CGIArrow", cgiArrowClass == null?cgiArrowClass = loadClass("v.aoiu"):cgiArrowClass);
        this.register("CGINode", cgiNodeClass == null?cgiNodeClass = loadClass("v.aojq"):cgiNodeClass);
        this.register("CGIComponentInstance", cgiComponentInstanceClass == null?cgiComponentInstanceClass = loadClass("v.aojd"):cgiComponentInstanceClass);
        this.register("CGIState", cgiStateClass == null?cgiStateClass = loadClass("v.aojv"):cgiStateClass);
        this.register("CGIActionState", cgiActionStateClass == null?cgiActionStateClass = loadClass("v.aois"):cgiActionStateClass);
        this.register("CGIBlockState", cgiBlockStateClass == null?cgiBlockStateClass = loadClass("v.aoiy"):cgiBlockStateClass);
        this.register("CGITrans", cgiTransClass == null?cgiTransClass = loadClass("v.aojx"):cgiTransClass);
        this.register("CGIConnector", cgiConnectorClass == null?cgiConnectorClass = loadClass("v.aoje"):cgiConnectorClass);
        this.register("CGISwimlaneFrame", cgiSwimlaneFrameClass == null?cgiSwimlaneFrameClass = loadClass("v.aojw"):cgiSwimlaneFrameClass);
        this.register("CGIPartition", cgiPartitionClass == null?cgiPartitionClass = loadClass("v.aojt"):cgiPartitionClass);
    }

    /**
     * A name registered twice keeps only the last class.
     */
    private void register(String shortName, Class importerClass) {
        this.classByName.put(shortName, importerClass);
    }

    /**
     * Only names beginning with v. are rewritten into app.menu; any other name is passed to
     * Class.forName as given.
     */
    static Class loadClass(String classname) throws Throwable {
        try {
            // The classes were once in the package "v"; they are in app.menu now.
            return Class.forName(classname.startsWith("v.") ? "app.menu." + classname.substring(2) : classname);
        } catch (ClassNotFoundException e) {
            // initCause returns Throwable, so this method and its callers declare throws
            // Throwable; the ClassNotFoundException stays attached as the cause.
            throw new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Each call creates a new importer, so no instance is shared between elements.
     */
    public ElementImporter create(String shortName) {
        Class importerClass = (Class)this.classByName.get(shortName);
        if(importerClass != null) {
            try {
                // newInstance needs a public no-argument constructor; a failure there, or a class
                // that is not an ElementImporter, is caught, logged and yields null.
                return (ElementImporter)importerClass.newInstance();
            } catch (Exception e) {
                ErrorLog.logError(e);
                return null;
            }
        } else {
            // Unknown names also yield null, so the result alone does not tell this case from a
            // failed instantiation.
            return null;
        }
    }
}
