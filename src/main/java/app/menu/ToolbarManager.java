/*
 * Builds three toolbar folders under "Toolbars/" in the platform's default file system and fills
 * each with instance files that point at action classes; it can also delete those folders again.
 * populate() reads PreferenceStore switches to decide which folders to build, gets each folder
 * through getFolder and createFolder, adds one InstanceDataObject per enabled entry, and then
 * fixes the display order with setOrder. uninstall() deletes the folders that populate created and
 * clears the initialized flag so a later populate can rebuild them. Action classes are resolved
 * lazily through loadClass and kept in static fields, so each class is looked up at most once per
 * run of the program.
 */
package app.menu;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.InstanceDataObject;

/**
 * All callers share the single instance returned by getInstance; its state is the three folder
 * references plus the flag that pairs populate with uninstall.
 */
public class ToolbarManager
{
  /**
   * Stays null until the first getInstance call creates it; that same object is then returned on
   * every later call.
   */
  private static ToolbarManager instance = null;

  /**
   * Holds the folder of diagram-creation entries, or null when the "Toolbar/Diagram" switch is off
   * or createFolder failed and returned null.
   */
  private DataFolder diagramFolder = null;
  /**
   * Requested on every populate with no preference check; uninstall deletes it without a null
   * test.
   */
  private DataFolder updateFolder = null;
  /**
   * Holds the folder of zoom and format entries, or null when the "Toolbar/Standard" switch is off
   * or folder creation failed.
   */
  private DataFolder zoomFolder = null;
  /**
   * True from the start of a populate until the next uninstall; populate returns early while it is
   * true and uninstall returns early while it is false.
   */
  private boolean initialized = false;

  /**
   * Creates the instance lazily on the first call; every later call returns that same object.
   */
  public static ToolbarManager getInstance()
  {
    if (instance == null) {
      instance = new ToolbarManager();
    }

    return instance;
  }

  /**
   * Runs the whole build: chooses folders from preference switches, creates the instance entries
   * in each, and sets their order; a second call before uninstall does nothing.
   */
  public void populate()
  {
    if (this.initialized) {
      return;
    }
    // The flag is set before any folder work, so an exception partway through still leaves the
    // manager marked as populated, and populate will not retry until uninstall resets it.
    this.initialized = true;

    // Every toolbar and entry switch below comes from this store, keyed by slash-separated paths
    // such as "Toolbar/Standard/Zoom In".
    PreferenceStore ps = PreferenceStore.getInstance(true);

    // The diagram folder is built only when the top-level diagram switch is on; the per-entry
    // switches below are never read when it is off.
    if (ps.isEnabled("Toolbar/Diagram"))
      this.diagramFolder = getFolder("VP-UML New Diagram");
    else {
      // The explicit reset matters on a repeat populate: uninstall does not clear the field, so
      // without it a reference to an already deleted folder would survive and be written to below.
      this.diagramFolder = null;
    }
    // Unlike the other two folders, this one is not gated by a preference switch.
    this.updateFolder = getFolder("VP-UML Update");
    if (ps.isEnabled("Toolbar/Standard"))
      this.zoomFolder = getFolder("VP-UML Zoom and Alignment");
    else {
      this.zoomFolder = null;
    }
    // An IOException from any create or setOrder call skips every step after it; entries created
    // before the failure remain in their folders.
    try
    {
      if (this.diagramFolder != null) {
        // Collects the created entries in the order they are added, and that order becomes the
        // toolbar order at the end of the block; 16 is only the initial capacity and the list
        // grows as needed.
        Collection fi = new ArrayList(16);
        // Each entry needs two switches: a static DiagramOptions flag and a preference key. The
        // class argument loads the class and caches it in the static field in one expression, so
        // only the first use calls loadClass and every later use reads the cache.
        if ((DiagramOptions.useCaseDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Use Case Modeling/Use Case Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Use Case Diagram", 
            useCaseDiagramClass == null ? useCaseDiagramClass = loadClass("v.cdve") : useCaseDiagramClass));
        }
        // Same pattern as the entry above; the order of these if blocks is the order the entries
        // appear in the folder.
        if ((DiagramOptions.classDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Structural Modeling/Class Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Class Diagram", 
            classDiagramClass == null ? classDiagramClass = loadClass("v.cdto") : classDiagramClass));
        }
        if ((DiagramOptions.sequenceDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Behavioral Modeling/Sequence Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Sequence Diagram", 
            sequenceDiagramClass == null ? sequenceDiagramClass = loadClass("v.cduv") : sequenceDiagramClass));
        }
        if ((DiagramOptions.communicationDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Behavioral Modeling/Communication Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Communication Diagram", 
            communicationDiagramClass == null ? communicationDiagramClass = loadClass("v.cdtp") : communicationDiagramClass));
        }
        if ((DiagramOptions.stateMachineDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Behavioral Modeling/State Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New State Machine Diagram", 
            stateMachineDiagramClass == null ? stateMachineDiagramClass = loadClass("v.cdvb") : stateMachineDiagramClass));
        }
        if ((DiagramOptions.activityDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Behavioral Modeling/Activity Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Activity Diagram", 
            activityDiagramClass == null ? activityDiagramClass = loadClass("v.cdtd") : activityDiagramClass));
        }
        if ((DiagramOptions.componentDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Architectural Modeling/Component Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Component Diagram", 
            componentDiagramClass == null ? componentDiagramClass = loadClass("v.cdtq") : componentDiagramClass));
        }
        if ((DiagramOptions.deploymentDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Architectural Modeling/Deployment Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Deployment Diagram", 
            deploymentDiagramClass == null ? deploymentDiagramClass = loadClass("v.cdtx") : deploymentDiagramClass));
        }
        if ((DiagramOptions.packageDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Architectural Modeling/Package Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Package Diagram", 
            packageDiagramClass == null ? packageDiagramClass = loadClass("v.cduo") : packageDiagramClass));
        }
        if ((DiagramOptions.objectDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Structural Modeling/Object Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Object Diagram", 
            objectDiagramClass == null ? objectDiagramClass = loadClass("v.cdul") : objectDiagramClass));
        }
        if ((DiagramOptions.compositeStructureDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Structural Modeling/Composite Structure Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Composite Structure Diagram", 
            compositeStructureDiagramClass == null ? compositeStructureDiagramClass = loadClass("v.cdtr") : compositeStructureDiagramClass));
        }
        if ((DiagramOptions.timingDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Behavioral Modeling/Timing Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Timing Diagram", 
            timingDiagramClass == null ? timingDiagramClass = loadClass("v.cdvd") : timingDiagramClass));
        }
        if ((DiagramOptions.interactionOverviewDiagramEnabled) && (ps.isEnabled("Toolbar/UML/Behavioral Modeling/Interaction Overview Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Interaction Overview Diagram", 
            interactionOverviewDiagramClass == null ? interactionOverviewDiagramClass = loadClass("v.cdug") : interactionOverviewDiagramClass));
        }
        // Grid entries use the same two-switch test as the diagram entries; a false DiagramOptions
        // flag hides the entry whatever the preference says.
        if ((DiagramOptions.useCaseGridEnabled) && (ps.isEnabled("Toolbar/UML/Use Case Modeling/Use Case Grid"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Use Cases Grid", 
            useCasesGridClass == null ? useCasesGridClass = loadClass("v.cdvf") : useCasesGridClass));
        }
        if ((DiagramOptions.actorGridEnabled) && (ps.isEnabled("Toolbar/UML/Use Case Modeling/Actor Grid"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Actors Grid", 
            actorsGridClass == null ? actorsGridClass = loadClass("v.cdte") : actorsGridClass));
        }
        // Requirement-modeling entries are keyed under "Toolbar/Requirement/..."; the business
        // work flow entry below is switched by the "Basic Diagram" key.
        if ((DiagramOptions.textualAnalysisEnabled) && (ps.isEnabled("Toolbar/Requirement/Requirement Modeling/Textual Analysis"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Textual Analysis Diagram", 
            textualAnalysisDiagramClass == null ? textualAnalysisDiagramClass = loadClass("v.cdvc") : textualAnalysisDiagramClass));
        }
        if ((DiagramOptions.requirementDiagramEnabled) && (ps.isEnabled("Toolbar/Requirement/Requirement Modeling/Requirement Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Requirement Diagram", 
            requirementDiagramClass == null ? requirementDiagramClass = loadClass("v.cdut") : requirementDiagramClass));
        }
        if ((DiagramOptions.businessWorkFlowDiagramEnabled) && (ps.isEnabled("Toolbar/Requirement/Requirement Modeling/Basic Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Business Work Flow Diagram", 
            businessWorkFlowDiagramClass == null ? businessWorkFlowDiagramClass = loadClass("v.cdtm") : businessWorkFlowDiagramClass));
        }
        if ((DiagramOptions.crcCardDiagramEnabled) && (ps.isEnabled("Toolbar/Requirement/Requirement Modeling/CRC Card Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New CRC Card Diagram", 
            crcCardDiagramClass == null ? crcCardDiagramClass = loadClass("v.cdtt") : crcCardDiagramClass));
        }
        if ((DiagramOptions.requirementGridEnabled) && (ps.isEnabled("Toolbar/Requirement/Requirement Modeling/Requirement Grid"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Requirements Grid", 
            requirementsGridClass == null ? requirementsGridClass = loadClass("v.cduu") : requirementsGridClass));
        }
        if ((DiagramOptions.glossaryGridEnabled) && (ps.isEnabled("Toolbar/Requirement/Requirement Modeling/Glossary Grid"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Glossary Grid", 
            glossaryGridClass == null ? glossaryGridClass = loadClass("v.cdud") : glossaryGridClass));
        }
        // Database-modeling entries are switched by keys under "Toolbar/Database/...".
        if ((DiagramOptions.entityRelationshipDiagramEnabled) && (ps.isEnabled("Toolbar/Database/Database Modeling/Entity Relationship Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Entity Relationship Diagram", 
            entityRelationshipDiagramClass == null ? entityRelationshipDiagramClass = loadClass("v.cdua") : entityRelationshipDiagramClass));
        }
        if ((DiagramOptions.ormDiagramEnabled) && (ps.isEnabled("Toolbar/Database/Database Modeling/ORM Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New ORM Diagram", 
            ormDiagramClass == null ? ormDiagramClass = loadClass("v.cduk") : ormDiagramClass));
        }
        // Business-process entries are switched by keys under "Toolbar/Business/Business Process
        // Modeling/...".
        if ((DiagramOptions.businessProcessDiagramEnabled) && (ps.isEnabled("Toolbar/Business/Business Process Modeling/Business Process Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Business Process Diagram", 
            businessProcessDiagramClass == null ? businessProcessDiagramClass = loadClass("v.cdtj") : businessProcessDiagramClass));
        }
        if ((DiagramOptions.conversationDiagramEnabled) && (ps.isEnabled("Toolbar/Business/Business Process Modeling/Conversation Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Conversation Diagram", 
            conversationDiagramClass == null ? conversationDiagramClass = loadClass("v.cdts") : conversationDiagramClass));
        }
        if ((DiagramOptions.dataFlowDiagramEnabled) && (ps.isEnabled("Toolbar/Business/Business Process Modeling/Data Flow Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Data Flow Diagram", 
            dataFlowDiagramClass == null ? dataFlowDiagramClass = loadClass("v.cdtu") : dataFlowDiagramClass));
        }
        if ((DiagramOptions.epcDiagramEnabled) && (ps.isEnabled("Toolbar/Business/Business Process Modeling/EPC Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Event-driven Process Chain Diagram", 
            epcDiagramClass == null ? epcDiagramClass = loadClass("v.cdub") : epcDiagramClass));
        }
        if ((DiagramOptions.processMapDiagramEnabled) && (ps.isEnabled("Toolbar/Business/Business Process Modeling/Process Map Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Process Map Diagram", 
            processMapDiagramClass == null ? processMapDiagramClass = loadClass("v.cduq") : processMapDiagramClass));
        }
        if ((DiagramOptions.organizationChartEnabled) && (ps.isEnabled("Toolbar/Business/Business Process Modeling/Organization Chart"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Organization Chart", 
            organizationChartClass == null ? organizationChartClass = loadClass("v.cdum") : organizationChartClass));
        }
        if ((DiagramOptions.wsdlDiagramEnabled) && (ps.isEnabled("Toolbar/Business/Business Process Modeling/WSDL Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New WSDL Diagram", 
            wsdlDiagramClass == null ? wsdlDiagramClass = loadClass("v.cdvh") : wsdlDiagramClass));
        }
        if ((DiagramOptions.raciDiagramEnabled) && (ps.isEnabled("Toolbar/Business/Business Process Modeling/RACI Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New RACI Diagram", 
            raciDiagramClass == null ? raciDiagramClass = loadClass("v.cdur") : raciDiagramClass));
        }
        // Business-rule entries are switched by keys under "Toolbar/Business/Business Rule/...".
        if ((DiagramOptions.businessRuleEnabled) && (ps.isEnabled("Toolbar/Business/Business Rule/Business Rule"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Business Rule", 
            businessRuleClass == null ? businessRuleClass = loadClass("v.cdtk") : businessRuleClass));
        }
        if ((DiagramOptions.factDiagramEnabled) && (ps.isEnabled("Toolbar/Business/Business Rule/Fact Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Fact Diagram", 
            factDiagramClass == null ? factDiagramClass = loadClass("v.cduc") : factDiagramClass));
        }
        if ((DiagramOptions.businessRuleGridEnabled) && (ps.isEnabled("Toolbar/Business/Business Rule/Business Rule Grid"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Business Rules Grid", 
            businessRulesGridClass == null ? businessRulesGridClass = loadClass("v.cdtl") : businessRulesGridClass));
        }
        if ((DiagramOptions.decisionTableEnabled) && (ps.isEnabled("Toolbar/Business/Business Rule/Decision Table"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Decision Table", 
            decisionTableClass == null ? decisionTableClass = loadClass("v.cdtw") : decisionTableClass));
        }
        // SysML entries are switched by keys under "Toolbar/SysML/...", and each still needs its
        // own DiagramOptions flag.
        if ((DiagramOptions.blockDefinitionDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Structure/Block Definition Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Block Definition Diagram", 
            blockDefinitionDiagramClass == null ? blockDefinitionDiagramClass = loadClass("v.cdtg") : blockDefinitionDiagramClass));
        }
        if ((DiagramOptions.internalBlockDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Structure/Internal Block Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Internal Block Diagram", 
            internalBlockDiagramClass == null ? internalBlockDiagramClass = loadClass("v.cduh") : internalBlockDiagramClass));
        }
        if ((DiagramOptions.parametricDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Parametrics/Parametric Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Parametric Diagram", 
            parametricDiagramClass == null ? parametricDiagramClass = loadClass("v.cdup") : parametricDiagramClass));
        }
        // This entry reuses the requirement diagram's DiagramOptions flag, display name and class
        // cache, but is switched by the SysML key; whichever of the two entries runs first
        // triggers loadClass, and the other reuses the cached class.
        if ((DiagramOptions.requirementDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Requirements/Requirement Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Requirement Diagram", 
            requirementDiagramClass == null ? requirementDiagramClass = loadClass("v.cdut") : requirementDiagramClass));
        }
        // Reuses the package diagram's flag, name and cached class under a SysML key, in the same
        // way as the requirement entry above.
        if ((DiagramOptions.packageDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Structure/Package Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Package Diagram", 
            packageDiagramClass == null ? packageDiagramClass = loadClass("v.cduo") : packageDiagramClass));
        }
        // The SysML behavior entries from here on share their flags and class caches with the UML
        // entries of the same name earlier in this method.
        if ((DiagramOptions.useCaseDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Behavior/Use Case Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Use Case Diagram", 
            useCaseDiagramClass == null ? useCaseDiagramClass = loadClass("v.cdve") : useCaseDiagramClass));
        }
        if ((DiagramOptions.sequenceDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Behavior/Sequence Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Sequence Diagram", 
            sequenceDiagramClass == null ? sequenceDiagramClass = loadClass("v.cduv") : sequenceDiagramClass));
        }
        if ((DiagramOptions.stateMachineDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Behavior/State Machine Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New State Machine Diagram", 
            stateMachineDiagramClass == null ? stateMachineDiagramClass = loadClass("v.cdvb") : stateMachineDiagramClass));
        }
        if ((DiagramOptions.activityDiagramEnabled) && (ps.isEnabled("Toolbar/SysML/Behavior/Activity Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Activity Diagram", 
            activityDiagramClass == null ? activityDiagramClass = loadClass("v.cdtd") : activityDiagramClass));
        }
        // Enterprise entries are switched by keys under "Toolbar/Enterprise/Enterprise/...".
        if ((DiagramOptions.zachmanFrameworkEnabled) && (ps.isEnabled("Toolbar/Enterprise/Enterprise/Zachman Framework"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Zachman Framework", 
            zachmanFrameworkClass == null ? zachmanFrameworkClass = loadClass("v.cdvi") : zachmanFrameworkClass));
        }
        if ((DiagramOptions.businessMotivationModelDiagramEnabled) && (ps.isEnabled("Toolbar/Enterprise/Enterprise/Business Motivation Model Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Business Motivation Model Diagram", 
            businessMotivationModelDiagramClass == null ? businessMotivationModelDiagramClass = loadClass("v.cdti") : businessMotivationModelDiagramClass));
        }
        if ((DiagramOptions.archiMateDiagramEnabled) && (ps.isEnabled("Toolbar/Enterprise/Enterprise/ArchiMate Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New ArchiMate Diagram", 
            archiMateDiagramClass == null ? archiMateDiagramClass = loadClass("v.cdtf") : archiMateDiagramClass));
        }
        // All five SoaML entries share the single soamlEnabled flag; only their preference keys
        // decide which of them appear.
        if ((DiagramOptions.soamlEnabled) && (ps.isEnabled("Toolbar/SoaML/SoaML/Service Interface Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Service Interface Diagram", 
            serviceInterfaceDiagramClass == null ? serviceInterfaceDiagramClass = loadClass("v.cduy") : serviceInterfaceDiagramClass));
        }
        if ((DiagramOptions.soamlEnabled) && (ps.isEnabled("Toolbar/SoaML/SoaML/Service Participant Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Service Participant Diagram", 
            serviceParticipantDiagramClass == null ? serviceParticipantDiagramClass = loadClass("v.cduz") : serviceParticipantDiagramClass));
        }
        if ((DiagramOptions.soamlEnabled) && (ps.isEnabled("Toolbar/SoaML/SoaML/Service Contract Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Service Contract Diagram", 
            serviceContractDiagramClass == null ? serviceContractDiagramClass = loadClass("v.cdux") : serviceContractDiagramClass));
        }
        if ((DiagramOptions.soamlEnabled) && (ps.isEnabled("Toolbar/SoaML/SoaML/Services Architecture Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Services Architecture Diagram", 
            servicesArchitectureDiagramClass == null ? servicesArchitectureDiagramClass = loadClass("v.cdva") : servicesArchitectureDiagramClass));
        }
        if ((DiagramOptions.soamlEnabled) && (ps.isEnabled("Toolbar/SoaML/SoaML/Service Categorization Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Service Categorization Diagram", 
            serviceCategorizationDiagramClass == null ? serviceCategorizationDiagramClass = loadClass("v.cduw") : serviceCategorizationDiagramClass));
        }
        // Impact-analysis entries are switched by keys under "Toolbar/Diagrams/Impact
        // Analysis/...".
        if ((DiagramOptions.matrixDiagramEnabled) && (ps.isEnabled("Toolbar/Diagrams/Impact Analysis/Matrix Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Matrix Diagram", 
            matrixDiagramClass == null ? matrixDiagramClass = loadClass("v.cdui") : matrixDiagramClass));
        }
        if ((DiagramOptions.chartDiagramEnabled) && (ps.isEnabled("Toolbar/Diagrams/Impact Analysis/Chart Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Chart Diagram", 
            chartDiagramClass == null ? chartDiagramClass = loadClass("v.cdtn") : chartDiagramClass));
        }
        // The only entry with a third condition: the EJB setting from ApplicationContext must also
        // be on, and it is read only after both earlier tests pass because && stops at the first
        // false operand.
        if ((DiagramOptions.ejbDiagramEnabled) && (ps.isEnabled("Toolbar/Diagrams/Diagrams/EJB Diagram")) && 
          (ApplicationContext.getInstance().getSettings().isEjbEnabled())) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New EJB Diagram", 
            ejbDiagramClass == null ? ejbDiagramClass = loadClass("v.cdtz") : ejbDiagramClass));
        }
        // The remaining general entries are switched by keys under
        // "Toolbar/Diagrams/Diagrams/...".
        if ((DiagramOptions.overviewDiagramEnabled) && (ps.isEnabled("Toolbar/Diagrams/Diagrams/Overview Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Overview Diagram", 
            overviewDiagramClass == null ? overviewDiagramClass = loadClass("v.cdun") : overviewDiagramClass));
        }
        if ((DiagramOptions.userInterfaceEnabled) && (ps.isEnabled("Toolbar/Diagrams/Diagrams/User Interface"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New User Interface", 
            userInterfaceDiagramClass == null ? userInterfaceDiagramClass = loadClass("v.cdvg") : userInterfaceDiagramClass));
        }
        if ((DiagramOptions.mindMappingDiagramEnabled) && (ps.isEnabled("Toolbar/Diagrams/Diagrams/Mind Mapping Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Mind Mapping Diagram", 
            mindMappingDiagramClass == null ? mindMappingDiagramClass = loadClass("v.cduj") : mindMappingDiagramClass));
        }
        if ((DiagramOptions.gridDiagramEnabled) && (ps.isEnabled("Toolbar/Diagrams/Diagrams/Grid Diagram"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Grid Diagram", 
            gridDiagramClass == null ? gridDiagramClass = loadClass("v.cdue") : gridDiagramClass));
        }
        // The report and brainstorm keys share the "Toolbar/Diagram/" prefix with the folder
        // switch but are checked separately, so each can be hidden while the folder is shown.
        if ((DiagramOptions.reportEnabled) && (ps.isEnabled("Toolbar/Diagram/New Report"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Report", 
            reportClass == null ? reportClass = loadClass("v.cdus") : reportClass));
        }
        if ((DiagramOptions.brainstormEnabled) && (ps.isEnabled("Toolbar/Diagram/New Brainstorm"))) {
          fi.add(InstanceDataObject.create(this.diagramFolder, 
            "New Brainstorm", 
            brainstormClass == null ? brainstormClass = loadClass("v.cdth") : brainstormClass));
        }

        // Sets the folder order to the insertion order in fi; when no entry was enabled, the order
        // is set from an empty array.
        this.diagramFolder.setOrder((DataObject[])fi.toArray(new DataObject[fi.size()]));
      }

      // Both update entries are created whenever populate gets this far, with no preference or
      // DiagramOptions check.
      DataObject updateUmlModelObject = InstanceDataObject.create(this.updateFolder, 
        "Update UML Model", 
        updateUmlModelClass == null ? updateUmlModelClass = loadClass("v.cecl") : updateUmlModelClass);

      DataObject updateCodeObject = InstanceDataObject.create(this.updateFolder, 
        "Update Code", 
        updateCodeClass == null ? updateCodeClass = loadClass("v.ceck") : updateCodeClass);

      // Fixed two-entry order: the model update entry comes first and the code update entry
      // second.
      DataObject[] dataObj = new DataObject[2];
      dataObj[0] = updateUmlModelObject;
      dataObj[1] = updateCodeObject;
      this.updateFolder.setOrder(dataObj);

      if (this.zoomFolder != null) {
        // The initial capacity of 6 equals the number of entries this block can add.
        ArrayList l = new ArrayList(6);
        // Each zoom-folder entry is gated by a preference key alone; no DiagramOptions flag
        // applies here.
        if (ps.isEnabled("Toolbar/Standard/Format Copier")) {
          l.add(InstanceDataObject.create(this.zoomFolder, 
            "Format Copier", 
            formatCopierClass == null ? formatCopierClass = loadClass("v.ceci") : formatCopierClass));
        }
        if (ps.isEnabled("Toolbar/Standard/Zoom In")) {
          l.add(InstanceDataObject.create(this.zoomFolder, 
            "Zoom In", 
            zoomInClass == null ? zoomInClass = loadClass("v.ZoomInAction") : zoomInClass));
        }
        if (ps.isEnabled("Toolbar/Standard/Zoom Out")) {
          l.add(InstanceDataObject.create(this.zoomFolder, 
            "Zoom Out", 
            zoomOutClass == null ? zoomOutClass = loadClass("v.ZoomOutAction") : zoomOutClass));
        }
        // The preference key includes the "%" sign and parenthesised text, while the created entry
        // is named just "Zoom 100%".
        if (ps.isEnabled("Toolbar/Standard/Zoom 100% (Actual Size)")) {
          l.add(InstanceDataObject.create(this.zoomFolder, 
            "Zoom 100%", 
            zoom100Class == null ? zoom100Class = loadClass("v.Zoom100Action") : zoom100Class));
        }
        if (ps.isEnabled("Toolbar/Standard/Zoom to Region")) {
          l.add(InstanceDataObject.create(this.zoomFolder, 
            "Zoom to Region", 
            zoomToRegionClass == null ? zoomToRegionClass = loadClass("v.ZoomToRegionAction") : zoomToRegionClass));
        }
        // The key says "Select Zoom", but the instance created is named just "Zoom".
        if (ps.isEnabled("Toolbar/Standard/Select Zoom")) {
          l.add(InstanceDataObject.create(this.zoomFolder, 
            "Zoom", 
            selectZoomClass == null ? selectZoomClass = loadClass("v.cecm") : selectZoomClass));
        }
        // Sets the zoom folder's order to the insertion order above; the list may be empty if
        // every key is off.
        this.zoomFolder.setOrder((DataObject[])l.toArray(new DataObject[l.size()]));
      }
    }
    catch (IOException e)
    {
      // Only IOException is caught here; a NoClassDefFoundError thrown by loadClass is an Error
      // and passes out of populate.
      ErrorLog.report(e);
    }
  }

  /**
   * Deletes whatever populate built and clears the flag; it does nothing unless populate ran
   * first.
   */
  public void uninstall()
  {
    if (!this.initialized) {
      return;
    }
    // The flag is cleared before any delete, so a later populate rebuilds even if a delete below
    // throws.
    this.initialized = false;
    try
    {
      // The diagram folder is null when its switch was off at populate time or its creation
      // failed, so the delete is skipped.
      if (this.diagramFolder != null) {
        this.diagramFolder.delete();
      }
      // Deleted without a null test, since populate requests this folder on every run.
      this.updateFolder.delete();

      if (this.zoomFolder != null)
        this.zoomFolder.delete();
    }
    catch (Exception e)
    {
      // Any failure stops the remaining deletes and is logged rather than thrown; uninstall uses
      // ErrorLog.log, while populate uses ErrorLog.report.
      ErrorLog.log(e);
    }
  }

  /**
   * Passes -1 as the position, which makes createFolder skip reordering and keep the folder
   * wherever the file system places it.
   */
  public DataFolder getFolder(String subPath)
  {
    return createFolder(subPath, -1);
  }

  /**
   * Returns the folder at "Toolbars/<name>" beneath the default file system's root. A position of
   * zero or more also reorders the folder among its siblings. A null name, or any exception, gives
   * null.
   */
  public DataFolder createFolder(String name, int position)
  {
    try {
      // A null name returns null before the file system is touched, so callers must handle null
      // just as they do for a failed creation.
      if (name == null) {
        return null;
      }

      // Toolbar folders live in the platform's default file system, looked up through the
      // Repository singleton.
      FileSystem toolbarFS = Repository.getDefault().getDefaultFileSystem();

      DataFolder dataFolder = DataFolder.findFolder(toolbarFS.getRoot());
      // The name is appended to "Toolbars/", so a name given to getFolder becomes a folder path
      // directly below the Toolbars folder of the default file system.
      dataFolder = DataFolder.create(dataFolder, "Toolbars/" + name);

      // Negative positions, such as the -1 from getFolder, skip this block entirely.
      if (position >= 0) {
        // Move the new folder to the requested position among its siblings.
        DataObject[] arr = FolderOrderHelper.getInstance().reorder(dataFolder.getFolder().getChildren(), dataFolder, position);

        dataFolder.getFolder().getChildren();
        // getFolder() on the new folder returns its parent, so the reordered array is applied to
        // the parent's children, placing the new folder at the requested index.
        dataFolder.getFolder().setOrder(arr);
      }

      return dataFolder;
    }
    catch (Exception e) {
      // Every exception is logged and turned into a null result; populate then treats a null
      // diagram or zoom folder as switched off.
      ErrorLog.log(e);
    }return null;
  }

  /**
   * Maps a name starting with "v." to package app.menu and loads it, so "v.ZoomInAction" loads
   * "app.menu.ZoomInAction"; a name without that prefix is passed to Class.forName unchanged.
   */
  static Class loadClass(String paramString)
  {
    try
    {
      // The classes were once in package v; they are now in app.menu.
      return Class.forName(paramString.startsWith("v.") ? "app.menu." + paramString.substring(2) : paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      // The checked exception is wrapped as its cause in an unchecked NoClassDefFoundError; the
      // cast is needed because initCause is declared to return Throwable.
      throw ((NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException));
    }
  }

  /**
   * Static class caches, each null until the first populate that needs it loads the class;
   * uninstall never clears them, so a later populate reuses the loaded classes.
   */
  static Class useCaseDiagramClass;
  static Class classDiagramClass;
  static Class sequenceDiagramClass;
  static Class communicationDiagramClass;
  static Class stateMachineDiagramClass;
  static Class activityDiagramClass;
  static Class componentDiagramClass;
  static Class deploymentDiagramClass;
  static Class packageDiagramClass;
  static Class objectDiagramClass;
  static Class compositeStructureDiagramClass;
  static Class timingDiagramClass;
  static Class interactionOverviewDiagramClass;
  static Class useCasesGridClass;
  static Class actorsGridClass;
  static Class textualAnalysisDiagramClass;
  static Class requirementDiagramClass;
  static Class businessWorkFlowDiagramClass;
  static Class crcCardDiagramClass;
  static Class requirementsGridClass;
  static Class glossaryGridClass;
  static Class entityRelationshipDiagramClass;
  static Class ormDiagramClass;
  static Class businessProcessDiagramClass;
  static Class conversationDiagramClass;
  static Class dataFlowDiagramClass;
  static Class epcDiagramClass;
  static Class processMapDiagramClass;
  static Class organizationChartClass;
  static Class wsdlDiagramClass;
  static Class raciDiagramClass;
  static Class businessRuleClass;
  static Class factDiagramClass;
  static Class businessRulesGridClass;
  static Class decisionTableClass;
  static Class blockDefinitionDiagramClass;
  static Class internalBlockDiagramClass;
  static Class parametricDiagramClass;
  static Class zachmanFrameworkClass;
  static Class businessMotivationModelDiagramClass;
  static Class archiMateDiagramClass;
  static Class serviceInterfaceDiagramClass;
  static Class serviceParticipantDiagramClass;
  static Class serviceContractDiagramClass;
  static Class servicesArchitectureDiagramClass;
  static Class serviceCategorizationDiagramClass;
  static Class matrixDiagramClass;
  static Class chartDiagramClass;
  static Class ejbDiagramClass;
  static Class overviewDiagramClass;
  static Class userInterfaceDiagramClass;
  static Class mindMappingDiagramClass;
  static Class gridDiagramClass;
  static Class reportClass;
  static Class brainstormClass;
  /**
   * Caches for the two update entries, filled on the first populate that reaches the update
   * folder.
   */
  static Class updateUmlModelClass;
  static Class updateCodeClass;
  /**
   * Caches for the zoom-folder entries; each is filled only once its preference key has been on
   * during some populate.
   */
  static Class formatCopierClass;
  static Class zoomInClass;
  static Class zoomOutClass;
  static Class zoom100Class;
  static Class zoomToRegionClass;
  static Class selectZoomClass;
}
