/*
 * Registers fixed pairs of component names and class-name strings into a ClassNameMap supplied by
 * the caller, spread over four static methods by kind: editors and viewers, pages and containers,
 * popup menu items, and collection components. The class keeps no state of its own. The only
 * shared state is the map passed in, so the caller chooses which groups are loaded, in what order,
 * and whether one map receives all four. Each method is a straight run of putClassName calls with
 * literal arguments; nothing is computed, checked or returned, and what a repeated name does to an
 * earlier entry is decided by ClassNameMap.
 */
package app.menu;

/**
 * Maps component names to their implementing class names:
 * EDITORS and VIEWERS, containers, popup items and collection components.
 */
public class EditorClassRegistrar {
	/**
	 * Adds the editor and viewer names, one putClassName call per line, 217 pairs in all. The
	 * method only forwards literals, so a null classNameMap fails with a NullPointerException on
	 * the first call, before any pair is registered. If putClassName throws part way through, the
	 * pairs already passed stay wherever ClassNameMap put them, because this method does not undo
	 * earlier calls.
	 */
	public static void initComponents(ClassNameMap classNameMap) {
		// Entries are kept in case-sensitive character order of the component name, with every
		// uppercase letter sorting before every lowercase one. A new pair placed in that order
		// lands next to any existing entry with the same name, so a repeated name shows up on
		// sight. Within this method each call is independent of the others except through whatever
		// putClassName does with a key it already holds.
		classNameMap.putClassName("ActionTypeEditor","v.btkr");
		classNameMap.putClassName("ActionTypeSequenceActionsEditor","v.btku");
		classNameMap.putClassName("ActivityBodyEditor","v.btlf");
		classNameMap.putClassName("ActivityParameterNodeEditor","v.btlg");
		classNameMap.putClassName("ActorGoalsPropertyEditor","v.btlm");
		classNameMap.putClassName("ArchiMateAccessAccessTypeEditor","v.btln");
		classNameMap.putClassName("AssignmentsPropertyEditor","v.btls");
		classNameMap.putClassName("AssociationEndAggregationKindPropertyEditor","v.btlv");
		classNameMap.putClassName("AssociationEndOwnedByEditor","v.btlz");
		classNameMap.putClassName("AssociationEndPropertyEditor","v.btma");
		classNameMap.putClassName("AssociationEndPropertyStringsMessageEditor","v.btmf");
		classNameMap.putClassName("AssociationEndTypePropertyEditor","v.btmg");
		classNameMap.putClassName("AttributeInitialValuePropertyEditor","v.btmm");
		classNameMap.putClassName("AttributeLinkAttributeNameEditor","v.btmn");
		classNameMap.putClassName("AttributeLinkEditor","v.btmo");
		classNameMap.putClassName("AttributeTypePropertyEditor","v.btmw");
		// The BMM names come before the BP names because, comparing the second character after the
		// shared 'B', 'M' sorts before 'P'. For the same reason the block of all-capital prefixes
		// (BMM, BP, BPEL, BPWS) must stay ahead of mixed-case names such as BaseClassifierEditor.
		classNameMap.putClassName("BMMAssessmentCategoryEditor","v.bvuo");
		classNameMap.putClassName("BMMAssetCategoryEditor","v.bvup");
		classNameMap.putClassName("BMMExternalInfluencerCategoryPropertyEditor","v.bvur");
		classNameMap.putClassName("BMMInfluencingOrganizationCategoryEditor","v.bvux");
		classNameMap.putClassName("BMMInternalInfluencerCategoryPropertyEditor","v.bvuy");
		classNameMap.putClassName("BMMOrganizationUnitCategoryEditor","v.bvva");
		classNameMap.putClassName("BPCallActivityCalledElementPropertyEditor","v.btmy");
		classNameMap.putClassName("BPCallChoreographyActivityCalledElementPropertyEditor","v.btmz");
		classNameMap.putClassName("BPChoreographySubProcessParticipantsPropertyEditor","v.btnd");
		classNameMap.putClassName("BPChoreographyTaskInitiatingParticipantPropertyEditor","v.btny");
		classNameMap.putClassName("BPChoreographyTaskMessageFlowsPropertyEditor","v.btnz");
		classNameMap.putClassName("BPChoreographyTaskParticipantPropertyEditor","v.btoc");
		// Under the plain character order, BPCompensation precedes BPDataObject and BPEL precedes
		// BPEnd: 'C' is less than 'D', and 'L' is less than 'n' in "BPEL" against "BPEn". The BPEL
		// entries therefore sit in the middle of the BP block rather than in a block of their own.
		classNameMap.putClassName("BPCompensationBPSubProcessEditor","v.bvxz");
		classNameMap.putClassName("BPDataObjectStateEditor","v.bton");
		classNameMap.putClassName("BPELCorrelationSetBPWSPropertyEditor","v.bvya");
		classNameMap.putClassName("BPELCorrelationSetEditor","v.bvyb");
		classNameMap.putClassName("BPELCorrelationSetPatternEditor","v.bvyc");
		classNameMap.putClassName("BPELVariableEditor","v.bvyd");
		classNameMap.putClassName("BPELVariableWSDLPartEditor","v.bvye");
		classNameMap.putClassName("BPEndEventResultPropertyEditor","v.btop");
		classNameMap.putClassName("BPGroupCategoryValuePropertyEditor","v.btoq");
		classNameMap.putClassName("BPImplementationCompositeMetaModelElementPropertyEditor","v.btou");
		classNameMap.putClassName("BPIndependentSubProcessRefDiagramEditor","v.btow");
		classNameMap.putClassName("BPLaneParentLaneEditor","v.btpa");
		classNameMap.putClassName("BPPoolBPWSPartnerLinkTypeEditor","v.bvyf");
		classNameMap.putClassName("BPPoolBPWSRoleEditor","v.bvyg");
		classNameMap.putClassName("BPPoolEditor","v.bvyh");
		classNameMap.putClassName("BPPoolVariablesEditor","v.bvyu");
		classNameMap.putClassName("BPProceduresPropertyEditor","v.btpf");
		classNameMap.putClassName("BPReceiveAutoBPPoolEditor","v.bvyi");
		classNameMap.putClassName("BPReceiveBPELVariableEditor","v.bvyj");
		classNameMap.putClassName("BPReceiveWSDLOperationEditor","v.bvyk");
		classNameMap.putClassName("BPSecondaryPoolPropertyEditor","v.btpg");
		classNameMap.putClassName("BPSendAutoBPPoolEditor","v.bvyl");
		classNameMap.putClassName("BPSendBPELVariableEditor","v.bvym");
		classNameMap.putClassName("BPSendReplyEditor","v.bvyn");
		classNameMap.putClassName("BPSendTaskEmailEditor","v.btpv");
		classNameMap.putClassName("BPSendWSDLMessageEditor","v.bvyo");
		classNameMap.putClassName("BPSendWSDLOperationEditor","v.bvyp");
		classNameMap.putClassName("BPSeqMsgFlowAssoDataObjectEditor","v.btpx");
		classNameMap.putClassName("BPStartEventTriggerPropertyEditor","v.btpy");
		classNameMap.putClassName("BPTaskTypePropertyEditor","v.btqb");
		classNameMap.putClassName("BPTextAnnotationTextPropertyEditor","v.btqc");
		classNameMap.putClassName("BPTriggerTypePropertyEditor","v.btqd");
		classNameMap.putClassName("BPWSPropertyEditor","v.bvyr");
		// BaseClassifierEditor follows BPWSPropertyEditor because the second characters compare
		// 'a' against 'P', and every lowercase letter sorts after every uppercase one. A name
		// starting "Ba" inserted before the BP block would break the ordering rule described at
		// the top of this method.
		classNameMap.putClassName("BaseClassifierEditor","v.btqk");
		classNameMap.putClassName("BasePortRedefinedPortEditor","v.btqs");
		classNameMap.putClassName("BpelEditableCompositeMetaModelElementCollectionPropertyEditor","v.bvyy");
		classNameMap.putClassName("BpelEditableCompositeMetaModelElementCollectionPropertyNonCompositeEditor","v.bvyz");
		classNameMap.putClassName("BpelForEditor","v.bvzi");
		classNameMap.putClassName("BpelUntilEditor","v.bvzt");
		classNameMap.putClassName("BusinessRuleEnforcementLevelEditor","v.bvvb");
		classNameMap.putClassName("BusinessRuleGroupEditor","v.btrn");
		classNameMap.putClassName("BusinessRuleTextEditor","v.btrv");
		classNameMap.putClassName("CallActionAttributeEditor","v.btsk");
		classNameMap.putClassName("CallActionOperationEditor","v.btsq");
		classNameMap.putClassName("CallConversationCalledElementPropertyEditor","v.btsw");
		classNameMap.putClassName("CallOperationActionOperationEditor","v.btsx");
		classNameMap.putClassName("CallTriggerOperationEditor","v.btta");
		classNameMap.putClassName("CheckListItemsEditor","v.btti");
		classNameMap.putClassName("ClassNameEditor","v.btui");
		classNameMap.putClassName("ClauseActivityNodeChildrenSelectionEditor","v.btuy");
		classNameMap.putClassName("ClausesEditor","v.btvu");
		classNameMap.putClassName("CollaborationOccurrenceTypePropertyEditor","v.btvx");
		classNameMap.putClassName("CommentsPropertyEditor","v.btvy");
		classNameMap.putClassName("CompositeValueSpecificationsEditor","v.btwv");
		classNameMap.putClassName("ConnectorTypePropertyEditor","v.btxo");
		classNameMap.putClassName("ConstraintsEditor","v.btxp");
		classNameMap.putClassName("ConversationCommunicationMessageFlowsPropertyEditor","v.btyf");
		// The DB entries form a contiguous run only because of the ordering. Nothing in this class
		// gives a group meaning, so splitting or moving them changes readability and nothing else
		// in the shown code.
		classNameMap.putClassName("DBColumnDomainDomainEditor","v.btzg");
		classNameMap.putClassName("DBColumnDomainEditor","v.btzh");
		classNameMap.putClassName("DBColumnLengthEditor","v.btzm");
		classNameMap.putClassName("DBColumnPrimaryKeyIDGeneratorEditor","v.btzn");
		classNameMap.putClassName("DBColumnSyncToAttributePropertyEditor","v.btzu");
		classNameMap.putClassName("DBColumnTypeEditor","v.btzw");
		classNameMap.putClassName("DBColumnUniquePropEditor","v.btzx");
		classNameMap.putClassName("DBColumnUserTypeEditor","v.btzy");
		classNameMap.putClassName("DBColumnsContainerEditor","v.buac");
		classNameMap.putClassName("DBForeignKeyColMapEditor","v.buav");
		classNameMap.putClassName("DBForeignKeyIndexColumnEditor","v.bubr");
		classNameMap.putClassName("DBForeignKeyMultiplicityEditor","v.bubu");
		classNameMap.putClassName("DBForeignKeyNamePropertyEditor","v.bubw");
		classNameMap.putClassName("DBForeignKeyPreviewEditor","v.buby");
		classNameMap.putClassName("DBForeignKeySubtypePropertyEditor","v.bucb");
		classNameMap.putClassName("DBForeignKeyUpdateOptionEditor","v.bucd");
		classNameMap.putClassName("DBIndexColumnsFunctionEditor","v.bucf");
		classNameMap.putClassName("DBIndexModelNamePropertyEditor","v.buci");
		classNameMap.putClassName("DBIndexUniquePropEditor","v.bucs");
		classNameMap.putClassName("DBIndicesEditor","v.budb");
		classNameMap.putClassName("DBTableColumnsEditor","v.buct");
		classNameMap.putClassName("DBTableConstraintsEditor","v.budb");
		classNameMap.putClassName("DBTableDomainEditor","v.budk");
		classNameMap.putClassName("DBTableIndicesEditor","v.budo");
		classNameMap.putClassName("DBTableSelectChildColumnEditor","v.budq");
		classNameMap.putClassName("DFProcessDataFlowIdPropertyEditor","v.budz");
		classNameMap.putClassName("DMRuleFamilyConditionsPropertyEditor","v.buea");
		classNameMap.putClassName("DMRuleFamilySubConditionsPropertyEditor","v.buef");
		classNameMap.putClassName("DeferrableEventEditor","v.buer");
		classNameMap.putClassName("DependencyRelationshipElementsPropertyEditor","v.bufd");
		classNameMap.putClassName("DiscriminatorColumnAttributeEditor","v.bufh");
		classNameMap.putClassName("EJBClassPrimaryKeyEditor","v.bufy");
		classNameMap.putClassName("EJBCreatorOperationParametersEditor","v.bugb");
		classNameMap.putClassName("EffectsPropertyEditor","v.buhg");
		classNameMap.putClassName("EventCallActionOperationEditor","v.buhj");
		classNameMap.putClassName("ExceptionHandlerExceptionInputEditor","v.buht");
		classNameMap.putClassName("ExceptionHandlerHandlerBodyEditor","v.buhu");
		classNameMap.putClassName("ExecutableContentPropertyEditor","v.buhv");
		classNameMap.putClassName("ExtensionPointPropertyEditor","v.buhx");
		// A viewer is registered in the same method as the editors. Which method a name goes into,
		// not whether it ends in Editor or Viewer, decides when it reaches the map, because the
		// caller picks which of the four methods to run.
		classNameMap.putClassName("ExtensionPointUseCaseViewer","v.buib");
		classNameMap.putClassName("GeneralizableElementAttributeEditor","v.buif");
		classNameMap.putClassName("GeneralizableElementOperationEditor","v.buji");
		classNameMap.putClassName("GeneralizationsEditor","v.bukl");
		classNameMap.putClassName("GenerateSqlEditor","v.bukq");
		classNameMap.putClassName("GlossaryAliasesPropertyEditor","v.bukx");
		classNameMap.putClassName("GlossaryFactTypeAssociationRoleNameEditor","v.bukz");
		classNameMap.putClassName("GlossaryOtherFormsPropertyEditor","v.bula");
		classNameMap.putClassName("GlossaryTermLabelsPropertyEditor","v.bulb");
		classNameMap.putClassName("IconPathEditor","v.bvet");
		classNameMap.putClassName("InStatesEditor","v.bulk");
		classNameMap.putClassName("InstanceSpecificationClassifiersPropertyEditor","v.bull");
		classNameMap.putClassName("InteractionOccurrenceAttributeEditor","v.bulr");
		classNameMap.putClassName("InteractionUseRefersFrameEditor","v.bumf");
		// InternalTransition2Editor precedes InternalTransitionEditor: after the shared
		// "InternalTransition", the characters compare '2' against 'E', and digits sort before
		// letters. Transition2GuardEditor further down follows the same rule.
		classNameMap.putClassName("InternalTransition2Editor","v.bumg");
		classNameMap.putClassName("InternalTransitionEditor","v.bumq");
		classNameMap.putClassName("MessageDurationHeightPropertyEditor","v.buok");
		classNameMap.putClassName("MessageReturnValueEditor","v.buom");
		classNameMap.putClassName("MessageSequenceNumberEditor","v.buoo");
		classNameMap.putClassName("MetaModelElementChildrenEditor","v.buoq");
		classNameMap.putClassName("ModelQualityEditor","v.bupv");
		classNameMap.putClassName("ModelTemplateInfoEditor","v.bupy");
		classNameMap.putClassName("MultiplicityEditor","v.busf");
		classNameMap.putClassName("NonCompositeInternalTransitionEditor","v.bush");
		classNameMap.putClassName("ORMAssociationEndDetailCascadeEditor","v.buso");
		classNameMap.putClassName("ORMAssociationLazyInitPropertyEditor","v.busr");
		classNameMap.putClassName("ORMAssociationOrderByPropertyEditor","v.buss");
		classNameMap.putClassName("ORMClassBusinessKeyEditor","v.butu");
		classNameMap.putClassName("ORMClassLazyPropertyEditor","v.buuv");
		classNameMap.putClassName("ORMInheritanceStrategyEditor","v.buva");
		classNameMap.putClassName("ORMNamedQueriesEditor","v.buvh");
		classNameMap.putClassName("ORMParameterizedTypeEditor","v.buvo");
		classNameMap.putClassName("ORMQualifierAttributesEditor","v.buvr");
		classNameMap.putClassName("ORMQualifierNamePropertyEditor","v.buvz");
		classNameMap.putClassName("ORMQualifiersEditor","v.buwb");
		classNameMap.putClassName("ORMTypeDefsEditor","v.buwp");
		classNameMap.putClassName("OperationAbstractEditor","v.buxm");
		classNameMap.putClassName("OperationParameterEditor","v.buxx");
		classNameMap.putClassName("OperationReturnTypeEditor","v.buxy");
		classNameMap.putClassName("ParameterDefaultValuePropertyEditor","v.buyf");
		// ParameterEditor is registered here, while ParameterPage is added by initContainers. A
		// caller that runs only this method gets the editor name but not the page name, and the
		// same split applies to other Editor and Page pairs such as the ModelQuality and
		// SlotsEditor/SlotsPage entries.
		classNameMap.putClassName("ParameterEditor","v.buyg");
		classNameMap.putClassName("PortTypePropertyEditor","v.buza");
		classNameMap.putClassName("PrimaryKeyConstraintNameEditor","v.buzb");
		classNameMap.putClassName("ProcedureParameterTypeEditor","v.buzh");
		classNameMap.putClassName("ProcedureParametersEditor","v.buzi");
		classNameMap.putClassName("QualifierAttributeEditor","v.buzm");
		classNameMap.putClassName("RedefinedAssociationEndsEditor","v.bvad");
		classNameMap.putClassName("RedefinesAssociationEndPropertyEditor","v.bvam");
		classNameMap.putClassName("ReferencedAttributePropertyEditor","v.bvan");
		classNameMap.putClassName("ReqDgmEnumTypeEditor","v.bvat");
		classNameMap.putClassName("RequirementModelDocumentationEditor","v.bvau");
		// The Screen entries are still sorted by name alone, which is why ScreenMenubarEditor,
		// ScreenTableEditor and ScreenTreeEditor follow RequirementModelDocumentationEditor ('S'
		// after 'R') and precede SelectSubmachineEditor ('c' before 'e').
		classNameMap.putClassName("ScreenMenubarEditor","v.bwbj");
		classNameMap.putClassName("ScreenTableEditor","v.bwha");
		classNameMap.putClassName("ScreenTreeEditor","v.bwjf");
		classNameMap.putClassName("SelectSubmachineEditor","v.bvcb");
		classNameMap.putClassName("SingleCompositeValueSpecEditor","v.bvcu");
		classNameMap.putClassName("SingleValueSpecEditor","v.bvdb");
		classNameMap.putClassName("SlotsEditor","v.bvdi");
		classNameMap.putClassName("SoaMLMilestoneSignalEditor","v.bvdv");
		classNameMap.putClassName("SoaMLMilestoneValueEditor","v.bvdx");
		classNameMap.putClassName("SpecificTypesMetaModelElementPropertyTreeEditor","v.bvec");
		classNameMap.putClassName("StateActivityPropertyEditor","v.bvee");
		classNameMap.putClassName("StereotypeFormatsEditor","v.bvef");
		classNameMap.putClassName("StringArrayEditor","v.bvfo");
		classNameMap.putClassName("StructuredActivityNodeBodyOutputPropertyEditor","v.bvgi");
		classNameMap.putClassName("StructuredActivityNodeChildrenSelectionEditor","v.bvhc");
		classNameMap.putClassName("StructuredActivityNodeDeciderEditor","v.bvhy");
		classNameMap.putClassName("StructuredActivityNodePinCollectionPropertyEditor","v.bvic");
		classNameMap.putClassName("SysMLItemFlowItemPropertyEditor","v.bvjb");
		classNameMap.putClassName("SysMLParticipantPropertyEndEditor","v.bvjc");
		classNameMap.putClassName("SysMLPropertyInitialValuesEditor","v.bvjg");
		classNameMap.putClassName("TaggedValueValuePropertyEditor","v.bvlz");
		classNameMap.putClassName("TemplateParameterEditor","v.bvpo");
		classNameMap.putClassName("TemplateParameterTypeEditor","v.bvpt");
		classNameMap.putClassName("TestCaseTestPlansEditor","v.bvqy");
		classNameMap.putClassName("Transition2GuardEditor","v.bvra");
		classNameMap.putClassName("TypeModifierEditor","v.bvrb");
		classNameMap.putClassName("TypeWithArgumentPropertyEditor","v.bvrc");
		classNameMap.putClassName("UIComponentUIEditor","v.bvrd");
		classNameMap.putClassName("UIStringPropertyEditor","v.bwgu");
		classNameMap.putClassName("UseCaseExtensionPointEditor","v.bvrg");
		classNameMap.putClassName("UseCaseRankPropertyEditor","v.bvro");
		classNameMap.putClassName("ValueSpecificationsEditor","v.bvsd");
		classNameMap.putClassName("VisibilityPropertyEditor","v.bvss");
		classNameMap.putClassName("WSDLDefinitionsEditor","v.bvys");
		classNameMap.putClassName("WSDLMessageEditor","v.bvyt");
		classNameMap.putClassName("WarnModifyORMGetterSetterEditor","v.bvst");
		classNameMap.putClassName("WorkflowmaticVariablesEditor","v.bvsx");
		// The XPDL names close the list because 'X' is the highest first letter used here. A name
		// beginning with 'Y' or 'Z', or with a lowercase letter, would belong after this line.
		classNameMap.putClassName("XPDLApplicationFormalParametersEditor","v.bwll");
		classNameMap.putClassName("XPDLApplicationIDEditor","v.bwlm");
		classNameMap.putClassName("XPDLImplementationToolsEditor","v.bwlo");
		classNameMap.putClassName("XPDLToolActualParametersEditor","v.bwlr");
		classNameMap.putClassName("XPDLToolApplicationEditor","v.bwlv");
	}//initComponents()

	/**
	 * Adds the page and container names, 59 pairs, with the same behaviour on a null map or a
	 * failing call as initComponents. It can run before or after the other three methods, since
	 * none of them reads what another has added.
	 */
	public static void initContainers(ClassNameMap classNameMap) {
		// Most names here end in Page, but SubDiagramContainer and TraceabilityContainer sit among
		// them in plain name order. Membership in this group comes from the method, not from the
		// suffix.
		classNameMap.putClassName("AssociationEndGeneralPage","v.btlw");
		classNameMap.putClassName("AttributeCodeDetailPage","v.btmi");
		classNameMap.putClassName("AttributeLinkPage","v.btmq");
		classNameMap.putClassName("AttributesPage","v.btmx");
		// BPChoreographyTaskGeneralPage, BPELPage, BPIntermediateEventGeneralPage, BPPoolPage and
		// BPTaskGeneralPage keep the same case-sensitive order as initComponents. That order is
		// why BaseSysMLBlockPaneGeneralPage comes after them rather than before.
		classNameMap.putClassName("BPChoreographyTaskGeneralPage","v.btnv");
		classNameMap.putClassName("BPELPage","v.bvwq");
		classNameMap.putClassName("BPIntermediateEventGeneralPage","v.btoz");
		classNameMap.putClassName("BPPoolPage","v.btpe");
		classNameMap.putClassName("BPTaskGeneralPage","v.btpz");
		classNameMap.putClassName("BaseSysMLBlockPaneGeneralPage","v.btrk");
		classNameMap.putClassName("ClassCodeDetailPage","v.btuf");
		classNameMap.putClassName("ClassGeneralPage","v.btug");
		classNameMap.putClassName("DBColumnGeneralPage","v.btzi");
		classNameMap.putClassName("DBForeignKeyGeneralPage","v.bubi");
		classNameMap.putClassName("EJBAssociationEndPage","v.bufk");
		classNameMap.putClassName("EJBAttributePage","v.bufm");
		classNameMap.putClassName("EJBClassPage","v.bufp");
		classNameMap.putClassName("EJBCreatorOperationParametersPage","v.bugf");
		classNameMap.putClassName("EJBOperationPage","v.bugg");
		classNameMap.putClassName("GeneralizableElementAttributePage","v.bujb");
		classNameMap.putClassName("GeneralizableElementOperationPage","v.bukf");
		classNameMap.putClassName("GeneralizationCodeDetailPage","v.bukk");
		classNameMap.putClassName("InteractionOccurrenceAttributePage","v.bumd");
		classNameMap.putClassName("JavaAttributeAnnotationsPage","v.buoc");
		classNameMap.putClassName("JavaClassAnnotationsPage","v.buoe");
		classNameMap.putClassName("JavaOperationAnnotationsPage","v.buog");
		classNameMap.putClassName("JavaParameterAnnotationsPage","v.buoi");
		classNameMap.putClassName("MessageGeneralPage","v.buol");
		classNameMap.putClassName("ModelQualityPage","v.bupx");
		classNameMap.putClassName("NoteGeneralPage","v.busi");
		classNameMap.putClassName("ORMAssociationDetailPage","v.busk");
		classNameMap.putClassName("ORMAssociationEndPage","v.busq");
		classNameMap.putClassName("ORMAttributePage","v.buts");
		classNameMap.putClassName("ORMClassBusinessKeyPage","v.buur");
		classNameMap.putClassName("ORMClassPage","v.buuy");
		classNameMap.putClassName("ORMOperationPage","v.buvm");
		classNameMap.putClassName("ORMParameterizedTypePage","v.buvp");
		classNameMap.putClassName("ORMQueryPage","v.buwm");
		classNameMap.putClassName("OperationCodeDetailPage","v.buxp");
		classNameMap.putClassName("OperationsPage","v.buyc");
		classNameMap.putClassName("ParameterCodeDetailPage","v.buye");
		classNameMap.putClassName("ParameterPage","v.buyw");
		classNameMap.putClassName("ProceduresModelPage","v.buzj");
		classNameMap.putClassName("RealizationCodeDetailPage","v.bvac");
		classNameMap.putClassName("SelfAssociationPage","v.bvcs");
		classNameMap.putClassName("SlotsPage","v.bvdt");
		classNameMap.putClassName("StereotypeGeneralPage","v.bver");
		classNameMap.putClassName("StereotypesPage","v.bvex");
		classNameMap.putClassName("StructuredActivityNodeBodyOutputPropertyPage","v.bvhb");
		classNameMap.putClassName("StructuredActivityNodeGeneralPage","v.bvib");
		// SubDiagramContainer follows StructuredActivityNodeGeneralPage because "Su" sorts after
		// "St". It precedes SysMLPropertyInitialValuesPage because 'u' sorts before 'y'.
		classNameMap.putClassName("SubDiagramContainer","v.bnzi");
		classNameMap.putClassName("SysMLPropertyInitialValuesPage","v.bvju");
		classNameMap.putClassName("TaggedValuesDefinitionPage","v.bvmg");
		classNameMap.putClassName("TestPlansPage","v.bvqz");
		classNameMap.putClassName("TraceabilityContainer","v.bobm");
		classNameMap.putClassName("WorkflowmaticPage","v.bvsv");
		classNameMap.putClassName("XPDLPage","v.bwlp");
		classNameMap.putClassName("XSAttributePage","v.bvti");
		classNameMap.putClassName("XSClassPage","v.bvtj");
	}//initContainers()

	/**
	 * Adds the five popup menu item names, and it touches the map only through putClassName, as
	 * the other methods do. The group is kept separate, so a caller building only menus can fill a
	 * map with these pairs alone.
	 */
	public static void initPopupItems(ClassNameMap classNameMap) {
		// MessageActionTypeMenuItem is paired with no entry in the other methods.
		// TypeModifierMenuItem and VisibilityPropertyMenuItem share a prefix with
		// TypeModifierEditor and VisibilityPropertyEditor in initComponents, but they are distinct
		// keys and do not collide with them.
		classNameMap.putClassName("MessageActionTypeMenuItem","v.bxrl");
		classNameMap.putClassName("NewAttributeMenuItem","v.bxrn");
		classNameMap.putClassName("NewOperationMenuItem","v.bxrp");
		classNameMap.putClassName("TypeModifierMenuItem","v.bxrr");
		classNameMap.putClassName("VisibilityPropertyMenuItem","v.bxrs");
	}//initPopupItems()

	/**
	 * Adds the two collection component names. As with every method here, running it twice repeats
	 * the same putClassName calls with identical arguments, and the outcome of that repetition
	 * rests with ClassNameMap.
	 */
	public static void initCollectionComponents(ClassNameMap classNameMap) {
		// Both names end in Editor yet are registered here rather than in initComponents, so they
		// reach the map only when this method runs. The order puts the Chart variant first because
		// 'C' sorts before 'R'.
		classNameMap.putClassName("ModelElementChartRelationshipEditor","v.bupg");
		classNameMap.putClassName("ModelElementRelationshipEditor","v.bupj");
	}//initCollectionComponents()
}//EditorClassRegistrar
