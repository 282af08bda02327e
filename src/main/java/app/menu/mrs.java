/*
 * Registers a fixed table of resource keys with the object passed to initResources, pairing each
 * key with a fully qualified class name given as a string. These calls are the output of
 * ResourceFileGenerator: the same pairs as its writeBody map, ordered by String.compareTo on the
 * keys, with each value rendered through Class.getName. To change an entry, edit that map and
 * rerun the generator so that order and names stay consistent.
 */
package app.menu;

/**
 * This is GENERATED FILE, DO NOT MODIFY
 */
public class mrs {

  /**
   * Makes one putClassName call per distinct key, in a fixed order. The class names are passed as
   * strings, so this method itself refers to none of the named classes.
   */
  public static void initResources(ml aMap) {
    // The order is by UTF-16 code unit, not case-insensitive. ActivityDiagram2xResource comes
    // first because c sorts below n, which places it ahead of AnalysisDiagramResource.
    aMap.putClassName("ActivityDiagram2xResource", "v.cgfk");
    aMap.putClassName("AnalysisDiagramResource", "v.cgxb");
    aMap.putClassName("AnalysisOpenViewResource", "v.cgyi");
    aMap.putClassName("AnalysisSelectInTreeResource", "v.cgyt");
    aMap.putClassName("AnalysisShapeResource", "v.cgyu");
    aMap.putClassName("ArchiMateGenericResource", "v.clld");
    aMap.putClassName("ArchiMateJunctionTriggeringResource", "v.clle");
    // BPChoreographyTaskMessageResource precedes BPCreatePoolResource because h sorts below r at
    // the third character.
    aMap.putClassName("BPChoreographyTaskMessageResource", "v.chve");
    aMap.putClassName("BPCreatePoolResource", "v.chvi");
    aMap.putClassName("BPGatewayChoreographyResource", "v.chwu");
    aMap.putClassName("BPGenericResource", "v.cllf");
    aMap.putClassName("BPIntermediateEventSeqFlowResource", "v.chxl");
    aMap.putClassName("BPIntermediateEventSeqMsgFlowResource", "v.chxm");
    aMap.putClassName("BPPoolShapeNotSharedResource", "v.cigz");
    aMap.putClassName("BPPoolShapeResource", "v.ciha");
    aMap.putClassName("BPReceiveTaskMessageResource", "v.cihh");
    aMap.putClassName("BPSendTaskMessageResource", "v.cihl");
    // Every key starting with BP comes before this one, because uppercase P (0x50) sorts below
    // lowercase o (0x6F).
    aMap.putClassName("BoundaryLinkMsgResource", "v.cjjz");
    aMap.putClassName("ClassResource", "v.cjdj");
    aMap.putClassName("CollapseMindMapNodeResource", "v.cmkn");
    aMap.putClassName("CombinedFragmentOperatorKindResource", "v.clob");
    aMap.putClassName("ConstraintElementResource", "v.ckdf");
    aMap.putClassName("ControlLinkMsgResource", "v.cjkv");
    aMap.putClassName("CreateActivityFinalNodeResource", "v.cgle");
    aMap.putClassName("CreateBranchStructureResource", "v.cgli");
    aMap.putClassName("DBPartialTableResource", "v.cldd");
    // DBTableManyToManyRelationshipResource precedes DBTableResource: after the shared DBTable
    // prefix, M sorts below R.
    aMap.putClassName("DBTableManyToManyRelationshipResource", "v.cldn");
    aMap.putClassName("DBTableResource", "v.cldr");
    aMap.putClassName("DMNewLeftCoworkerResource", "v.ckre");
    aMap.putClassName("DMNewRightCoworkerResource", "v.ckrf");
    aMap.putClassName("DMNewSubordinateResource", "v.ckrg");
    // The EPC keys precede the Entity keys because uppercase P sorts below lowercase n.
    aMap.putClassName("EPCOperatorEventResource", "v.clan");
    aMap.putClassName("EPCOperatorFunctionResource", "v.clao");
    aMap.putClassName("EntityBeanClassResource", "v.ckwz");
    aMap.putClassName("EntityBeanPrimaryKeyResource", "v.ckxd");
    aMap.putClassName("EntityLinkMsgResource", "v.cjkz");
    aMap.putClassName("ExpandMindMapNodeResource", "v.cmko");
    aMap.putClassName("FixedAssetBMMAssetResource", "v.chsl");
    aMap.putClassName("FormatMindMapNodeResource", "v.cmkp");
    aMap.putClassName("JumpToBPShapeParentViewResource", "v.ciqw");
    aMap.putClassName("LinkMsgResource", "v.cjlh");
    aMap.putClassName("MindLinkResource", "v.cmls");
    aMap.putClassName("MindMapConnectorResource", "v.cmlt");
    aMap.putClassName("NewBPIntermediateEventResource", "v.cira");
    aMap.putClassName("NewPartResource", "v.cjnv");
    aMap.putClassName("NewSoaMLServiceContractUseResource", "v.cnuo");
    aMap.putClassName("NonSoaMLCollaboration2SmartResource", "v.cnup");
    aMap.putClassName("NonSoaMLParticipantResource", "v.cnuq");
    aMap.putClassName("NonSoaMLParticipantSmartResource", "v.cnur");
    aMap.putClassName("NonSoaMLServiceContractRoleSmartResource", "v.cnus");
    aMap.putClassName("NonSoaMLServiceInterfaceRoleSmartResource", "v.cnut");
    aMap.putClassName("NonSoaMLServiceInterfaceSmartResource", "v.cnuu");
    aMap.putClassName("NonSoaMLStructuredClassSmartResource", "v.cnuv");
    aMap.putClassName("OCNewLeftCoworkerResource", "v.cmrg");
    aMap.putClassName("OCNewRightCoworkerResource", "v.cmrh");
    aMap.putClassName("OCNewSubordinateResource", "v.cmri");
    // The ORM keys precede OfferingAssetBMMAssetResource, since R (0x52) is below f (0x66).
    aMap.putClassName("ORMClassResource", "v.cjfy");
    aMap.putClassName("ORMClassSmartResource", "v.cjfz");
    aMap.putClassName("ORMClassTableResource", "v.cmsh");
    aMap.putClassName("ORMImplResource", "v.cjga");
    aMap.putClassName("OfferingAssetBMMAssetResource", "v.chsw");
    aMap.putClassName("RequirementResource", "v.cniv");
    aMap.putClassName("ReturnMessageFlowResource", "v.ciro");
    aMap.putClassName("SoaMLCapabilityResource", "v.cnuz");
    aMap.putClassName("SoaMLCatalogSmartResource", "v.cnvb");
    aMap.putClassName("SoaMLConsumerResource", "v.cnvg");
    aMap.putClassName("SoaMLParticipantPartSmartResource", "v.cnvt");
    aMap.putClassName("SoaMLParticipantResource", "v.cnvu");
    aMap.putClassName("SoaMLParticipantSmartResource", "v.cnvv");
    aMap.putClassName("SoaMLProviderResource", "v.cnwa");
    aMap.putClassName("SoaMLRequestPortResource", "v.cnwc");
    aMap.putClassName("SoaMLServiceContractNewPartResource", "v.cnwl");
    aMap.putClassName("SoaMLServiceContractRoleResource", "v.cnwm");
    aMap.putClassName("SoaMLServiceContractRoleSmartResource", "v.cnwn");
    aMap.putClassName("SoaMLServiceContractSmartResource", "v.cnwo");
    aMap.putClassName("SoaMLServiceInterfaceNewPartResource", "v.cnww");
    aMap.putClassName("SoaMLServiceInterfaceResource", "v.cnwx");
    aMap.putClassName("SoaMLServiceInterfaceRoleResource", "v.cnwy");
    aMap.putClassName("SoaMLServiceInterfaceRoleSmartResource", "v.cnwz");
    aMap.putClassName("SoaMLServiceInterfaceSmartResource", "v.cnxa");
    aMap.putClassName("SoaMLServicePortResource", "v.cnxf");
    aMap.putClassName("SoaMLServicesArchitectureSmartResource", "v.cnxk");
    aMap.putClassName("SplitBPSequenceFlowResource", "v.cirx");
    aMap.putClassName("SplitControlFlowWithDecisionNodeResource", "v.cgqb");
    aMap.putClassName("SplitControlFlowWithForkNodeResource", "v.cgqc");
    aMap.putClassName("SysMLCopyRequirementResource", "v.cnju");
    aMap.putClassName("SysMLViewResource", "v.cmve");
    aMap.putClassName("UIMenubarFreezeResource", "v.cour");
    aMap.putClassName("UIMenubarUnfreezeResource", "v.couu");
    aMap.putClassName("UISwitchOrientationResource", "v.covl");
    // This is the last entry, because V is the highest leading letter among the keys.
    aMap.putClassName("VisualizeOverviewRelatedDiagramsResource", "v.cmux");
  }
}
