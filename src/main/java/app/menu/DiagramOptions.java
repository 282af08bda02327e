/*
 * Public static flags, one per diagram kind or feature, all declared true. The class's static
 * initializer then hands the class to AppSettings.applyFlags, so the values any caller reads are
 * the ones left after the settings are applied. Being public and non-final, every flag can also be
 * changed afterwards by any code.
 */
package app.menu;

/**
 * Option flags of the program's features and diagram kinds. Each is on unless the settings list it
 * under "off".
 */
public class DiagramOptions {

    /**
     * The diagram-kind flags start here. Reading any of them is the first use of this class and so
     * runs the static block, which means a check never sees the declared default before the
     * settings are applied.
     */
    public static boolean useCaseDiagramEnabled = true;
    public static boolean classDiagramEnabled = true;
    public static boolean sequenceDiagramEnabled = true;
    public static boolean communicationDiagramEnabled = true;
    public static boolean stateMachineDiagramEnabled = true;
    public static boolean activityDiagramEnabled = true;
    public static boolean componentDiagramEnabled = true;
    public static boolean deploymentDiagramEnabled = true;
    public static boolean packageDiagramEnabled = true;
    public static boolean objectDiagramEnabled = true;
    public static boolean compositeStructureDiagramEnabled = true;
    public static boolean timingDiagramEnabled = true;
    public static boolean interactionOverviewDiagramEnabled = true;
    /**
     * Grid, analysis and modeling-language flags are read the same way as the diagram kinds and
     * are just as likely to be turned off by the settings.
     */
    public static boolean useCaseGridEnabled = true;
    public static boolean actorGridEnabled = true;
    public static boolean textualAnalysisEnabled = true;
    public static boolean requirementDiagramEnabled = true;
    public static boolean businessWorkFlowDiagramEnabled = true;
    public static boolean crcCardDiagramEnabled = true;
    public static boolean requirementGridEnabled = true;
    public static boolean glossaryGridEnabled = true;
    public static boolean entityRelationshipDiagramEnabled = true;
    public static boolean ormDiagramEnabled = true;
    public static boolean businessProcessDiagramEnabled = true;
    public static boolean conversationDiagramEnabled = true;
    public static boolean dataFlowDiagramEnabled = true;
    public static boolean epcDiagramEnabled = true;
    public static boolean processMapDiagramEnabled = true;
    public static boolean organizationChartEnabled = true;
    public static boolean wsdlDiagramEnabled = true;
    public static boolean raciDiagramEnabled = true;
    public static boolean businessRuleEnabled = true;
    public static boolean factDiagramEnabled = true;
    public static boolean businessRuleGridEnabled = true;
    public static boolean decisionTableEnabled = true;
    public static boolean blockDefinitionDiagramEnabled = true;
    public static boolean internalBlockDiagramEnabled = true;
    public static boolean parametricDiagramEnabled = true;
    public static boolean zachmanFrameworkEnabled = true;
    public static boolean businessMotivationModelDiagramEnabled = true;
    public static boolean archiMateDiagramEnabled = true;
    public static boolean soamlEnabled = true;
    public static boolean matrixDiagramEnabled = true;
    public static boolean chartDiagramEnabled = true;
    public static boolean ejbDiagramEnabled = true;
    public static boolean overviewDiagramEnabled = true;
    public static boolean userInterfaceEnabled = true;
    public static boolean mindMappingDiagramEnabled = true;
    public static boolean gridDiagramEnabled = true;
    public static boolean reportEnabled = true;
    public static boolean brainstormEnabled = true;
    /**
     * animacian and simulacian follow the same rule as every other flag: true unless the settings
     * change them.
     */
    public static boolean animacian = true;
    public static boolean simulacian = true;
    /**
     * From here on the names drop the Enabled suffix. These switch tool features, such as imports,
     * reports and reverse engineering, rather than diagram kinds, and they are read in the same
     * way.
     */
    public static boolean autoSyncAvailable = true;
    public static boolean instantGenerator = true;
    public static boolean instantReverse = true;
    public static boolean javaToSequenceReverse = true;
    public static boolean keyManager = true;
    public static boolean pdfReport = true;
    public static boolean wordReport = true;
    public static boolean projectPublisher = true;
    public static boolean reverseDdl = true;
    public static boolean shapeEditor = true;
    public static boolean stateCodeReverse = true;
    public static boolean textSequenceImport = true;
    public static boolean useCaseScheduling = true;
    public static boolean visioImport = true;
    public static boolean visualDiff = true;
    public static boolean visualUmlImport = true;
    public static boolean xmiImport = true;
    public static boolean xmlImport = true;
    public static boolean xpdlImport = true;

    static {
        // This block runs once, after every field initializer, because it comes last in the text.
        // That order lets the settings override the true defaults instead of being overwritten by
        // them, so a new flag must be declared above this block to be covered.
        AppSettings.getInstance().applyFlags(DiagramOptions.class);
    }
}
