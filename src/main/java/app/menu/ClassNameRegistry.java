/*
 * Fills two caller-supplied ClassNameMap tables with fixed pairs of class names. The first
 * argument receives pairs whose keys are "v."-prefixed names. The second receives pairs keyed by
 * plain element names such as "UseCase" or "BPPool". The single static method keeps no state, so
 * every call passes the same pairs into whatever maps it is given. How repeated or conflicting
 * keys are treated is up to ClassNameMap.putClassName.
 */
package app.menu;

public class ClassNameRegistry {

	/**
	 * Both maps must be non-null, because the first putClassName call on each dereferences it. The
	 * diagrams map is filled completely before the archiElements map is touched, so an exception
	 * partway through the second block still leaves every diagrams pair passed.
	 */
	public static void initCategoryFactory(ClassNameMap diagrams, ClassNameMap archiElements) {

		// Entries here are listed in ascending key order, so a new pair can be placed by its key.
		// The mapping is many-to-one: several keys share a value, as the lines below show.
		diagrams.putClassName("v.bgxz", "v.ahdb");
		diagrams.putClassName("v.bgya", "v.ahdc");
		diagrams.putClassName("v.bgyi", "v.ahdu");
		diagrams.putClassName("v.bgyk", "v.ahir");
		diagrams.putClassName("v.bgyp", "v.ahdv");
		diagrams.putClassName("v.bgys", "v.ahej");
		diagrams.putClassName("v.bgyu", "v.ahee");
		diagrams.putClassName("v.bgyv", "v.aheh");
		diagrams.putClassName("v.bgyw", "v.ahfp");
		// Same value as the "v.bgyw" line above, so after this runs both "v.bgyw" and "v.bgzp"
		// have been passed with "v.ahfp".
		diagrams.putClassName("v.bgzp", "v.ahfp");
		diagrams.putClassName("v.bhcc", "v.ahfa");
		// Second key paired with "v.ahej" after "v.bgys"; "v.bheh" and "v.bhim" reuse it as well,
		// giving four keys for that one value.
		diagrams.putClassName("v.bhcq", "v.ahej");
		diagrams.putClassName("v.bhdf", "v.ahfx");
		diagrams.putClassName("v.bheh", "v.ahej");
		diagrams.putClassName("v.bhem", "v.ahgk");
		diagrams.putClassName("v.bhep", "v.ahki");
		diagrams.putClassName("v.bhes", "v.aher");
		diagrams.putClassName("v.bhfk", "v.ahgm");
		diagrams.putClassName("v.bhfl", "v.ahgn");
		diagrams.putClassName("v.bhhj", "v.ahgs");
		diagrams.putClassName("v.bhhl", "v.ahgv");
		diagrams.putClassName("v.bhik", "v.ahgw");
		diagrams.putClassName("v.bhim", "v.ahej");
		diagrams.putClassName("v.bhin", "v.ahha");
		diagrams.putClassName("v.bhlx", "v.ahde");
		diagrams.putClassName("v.bhlz", "v.ahdf");
		diagrams.putClassName("v.bhof", "v.ahfw");
		diagrams.putClassName("v.bhok", "v.ahgb");
		diagrams.putClassName("v.bikt", "v.ahdh");
		diagrams.putClassName("v.bikv", "v.ahdj");
		diagrams.putClassName("v.bikx", "v.ahdl");
		diagrams.putClassName("v.bimu", "v.ahdw");
		diagrams.putClassName("v.bina", "v.ahef");
		diagrams.putClassName("v.bipq", "v.ahep");
		diagrams.putClassName("v.birn", "v.ahfk");
		diagrams.putClassName("v.birz", "v.ahfy");
		diagrams.putClassName("v.bisb", "v.ahga");
		diagrams.putClassName("v.bisy", "v.ahgj");
		diagrams.putClassName("v.bixa", "v.ahgu");
		diagrams.putClassName("v.bjab", "v.ahgz");


		// Keys in this block are plain element names, not "v."-prefixed ones, and they are not
		// sorted. Search the whole block before adding a name so the same key is not passed twice
		// with different values.
		archiElements.putClassName("BPIndependentSubProcess", "v.ahid");
		archiElements.putClassName("ExpansionNode", "v.ahjn");
		archiElements.putClassName("UITree", "v.ahlx");
		archiElements.putClassName("ValuePin", "v.ahkj");

		archiElements.putClassName("Generalization", "v.ahjr");
		archiElements.putClassName("ControlFlow", "v.ahja");
		archiElements.putClassName("ArchiMateAccess", "v.ahhn");
		archiElements.putClassName("BPDataObject", "v.ahhv");
		archiElements.putClassName("UIWebSubmitInput", "v.ahmi");
		archiElements.putClassName("BPGateway", "v.ahhz");
		archiElements.putClassName("Attribute", "v.ahhq");
		archiElements.putClassName("DBSequence", "v.ahjd");
		archiElements.putClassName("UIWebTextInput", "v.ahmk");

		// InputPin shares "v.ahkj" with ValuePin above and OutputPin further down, so all three
		// pin names are registered with the same target.
		archiElements.putClassName("InputPin", "v.ahkj");
		archiElements.putClassName("ORMNamedQuery", "v.ahke");
		archiElements.putClassName("JavaClassCodeDetail", "v.ahjx");
		archiElements.putClassName("DBTable", "v.ahje");
		archiElements.putClassName("UIWebCheckBoxInput", "v.ahlz");
		archiElements.putClassName("TemplateParameter", "v.ahlb");

		archiElements.putClassName("BPManualTask", "v.ahdo");
		archiElements.putClassName("UISeparator", "v.ahlp");
		archiElements.putClassName("DBForeignKey", "v.ahjc");
		archiElements.putClassName("BPDataInput", "v.ahhu");
		archiElements.putClassName("Comment", "v.ahix");
		archiElements.putClassName("ValueSpecification", "v.ahmm");

		archiElements.putClassName("BPSubProcess", "v.ahip");
		archiElements.putClassName("BPServiceTask", "v.ahds");
		archiElements.putClassName("EJBClassCodeDetail", "v.ahjl");
		archiElements.putClassName("UIComboBox", "v.ahlf");
		archiElements.putClassName("UIPasswordField", "v.ahll");
		archiElements.putClassName("TypeInfo", "v.ahlc");

		archiElements.putClassName("Port", "v.ahkk");
		archiElements.putClassName("ActivityParameterNode", "v.ahhl");
		archiElements.putClassName("TaggedValue", "v.ahla");
		archiElements.putClassName("Activity", "v.ahhj");
		archiElements.putClassName("Class", "v.ahit");

		archiElements.putClassName("BMMObjective", "v.ahhr");
		archiElements.putClassName("UIWebPasswordInput", "v.ahmf");
		archiElements.putClassName("DBView", "v.ahjh");
		archiElements.putClassName("BPReferenceTask", "v.ahdq");
		archiElements.putClassName("DBColumn", "v.ahjb");
		archiElements.putClassName("BPActivityResource", "v.ahhs");

		archiElements.putClassName("ObjectNode", "v.ahkg");
		archiElements.putClassName("UseCase", "v.ahml");
		archiElements.putClassName("ActionTypeCall", "v.ahhh");
		archiElements.putClassName("UISpinner", "v.ahlr");
		archiElements.putClassName("Stereotype", "v.ahku");
		archiElements.putClassName("DBTriggerContainer", "v.ahjf");

		archiElements.putClassName("UIPanel", "v.ahlk");
		archiElements.putClassName("BPLane", "v.ahif");
		// State2, SubmachineState2 and FinalState2 keep the numeric suffix in the key, so lookups
		// must use those exact strings.
		archiElements.putClassName("State2", "v.ahks");
		archiElements.putClassName("DBTrigger", "v.ahjg");
		archiElements.putClassName("BPPool", "v.ahii");
		archiElements.putClassName("UIRadioButton", "v.ahln");

		archiElements.putClassName("DFDataFlow", "v.ahji");
		archiElements.putClassName("Message", "v.ahjy");
		archiElements.putClassName("ORMClassDetail", "v.ahkd");


		archiElements.putClassName("BPEndEvent", "v.ahhx");
		archiElements.putClassName("UIWebComboBox", "v.ahma");
		archiElements.putClassName("ExpansionRegion", "v.ahjo");
		archiElements.putClassName("DeploymentSpecification", "v.ahjk");
		archiElements.putClassName("BPPerformer", "v.ahih");
		archiElements.putClassName("UISlider", "v.ahlq");
		archiElements.putClassName("AcceptEventAction", "v.ahhg");

		archiElements.putClassName("UIWebRadioInput", "v.ahmg");
		archiElements.putClassName("UIScrollBar", "v.ahlo");

		archiElements.putClassName("BPMessageFlow", "v.ahig");
		archiElements.putClassName("UITabbedHeader", "v.ahls");
		archiElements.putClassName("BPReceiveTask", "v.ahdp");
		archiElements.putClassName("BPScriptTask", "v.ahim");
		archiElements.putClassName("BPUserTask", "v.ahdt");
		archiElements.putClassName("UIMenubar", "v.ahlj");
		archiElements.putClassName("Operation", "v.ahkh");
		archiElements.putClassName("UILabel", "v.ahlh");
		archiElements.putClassName("UIList", "v.ahli");
		archiElements.putClassName("InstanceSpecification", "v.ahjs");
		archiElements.putClassName("SubmachineState2", "v.ahkw");
		archiElements.putClassName("InteractionLifeLine", "v.ahjv");
		archiElements.putClassName("NARY", "v.ahkb");
		archiElements.putClassName("UIWebLabel", "v.ahmc");
		archiElements.putClassName("UIWebButtonInput", "v.ahly");

		archiElements.putClassName("ActivityObjectFlow", "v.ahhk");
		archiElements.putClassName("GeneralDurationConstraint", "v.ahjq");
		archiElements.putClassName("BPAssignment", "v.ahdg");


		archiElements.putClassName("UIWebList", "v.ahmd");
		archiElements.putClassName("Actor", "v.ahhm");
		archiElements.putClassName("Requirement", "v.ahkq");
		archiElements.putClassName("AssociationEnd", "v.ahhp");
		archiElements.putClassName("BPReferenceSubProcess", "v.ahil");
		archiElements.putClassName("Component", "v.ahiy");
		archiElements.putClassName("InteractionLifeLineLinkEnd", "v.ahju");
		archiElements.putClassName("BPSendTask", "v.ahdr");
		archiElements.putClassName("UICheckBox", "v.ahle");
		archiElements.putClassName("ProcedureResultSet", "v.ahkn");
		archiElements.putClassName("BPTask", "v.ahiq");
		archiElements.putClassName("OutputPin", "v.ahkj");
		archiElements.putClassName("BPPotentialOwner", "v.ahij");

		archiElements.putClassName("BPAssociation", "v.ahht");
		archiElements.putClassName("Concurrent", "v.ahiz");
		archiElements.putClassName("BPHumanPerformer", "v.ahic");
		archiElements.putClassName("TaggedValueContainer", "v.ahkx");
		archiElements.putClassName("Artifact", "v.ahho");

		archiElements.putClassName("BPEmbeddedSubProcess", "v.ahdn");
		archiElements.putClassName("UIWebFileInput", "v.ahmb");
		archiElements.putClassName("UITextArea", "v.ahlu");
		archiElements.putClassName("Collaboration", "v.ahiu");
		archiElements.putClassName("TaggedValueDefinitionContainer", "v.ahky");

		archiElements.putClassName("CandidateItem", "v.ahjm");
		archiElements.putClassName("InteractionActor", "v.ahjt");
		archiElements.putClassName("UIWebTextArea", "v.ahmj");
		archiElements.putClassName("UITextField", "v.ahlv");
		archiElements.putClassName("InteractionOccurrence", "v.ahjw");
		archiElements.putClassName("UIWebResetInput", "v.ahmh");

		archiElements.putClassName("Subsystem", "v.ahkv");
		archiElements.putClassName("TaggedValueDefinition", "v.ahkz");

		archiElements.putClassName("CollaborationOccurrence", "v.ahiv");

		archiElements.putClassName("SendSignalAction", "v.ahkr");
		archiElements.putClassName("Procedure", "v.ahkm");

		archiElements.putClassName("CombinedFragment", "v.ahiw");

		archiElements.putClassName("Realization", "v.ahko");
		archiElements.putClassName("BPDataOutput", "v.ahhw");
		archiElements.putClassName("UIWebPanel", "v.ahme");
		archiElements.putClassName("UITable", "v.ahlt");
		archiElements.putClassName("ActivityAction", "v.ahhi");
		archiElements.putClassName("BPGroup", "v.ahib");
		archiElements.putClassName("BPTextAnnotation", "v.ahia");


		archiElements.putClassName("ProcedureContainer", "v.ahkl");
		archiElements.putClassName("UIFrame", "v.ahlg");
		archiElements.putClassName("FinalState2", "v.ahjp");
		archiElements.putClassName("ORMAttributeDetail", "v.ahkc");
		archiElements.putClassName("ORMOperationDetail", "v.ahkf");

		archiElements.putClassName("BPSequenceFlow", "v.ahin");
		archiElements.putClassName("UIButton", "v.ahld");
		archiElements.putClassName("UIToggleButton", "v.ahlw");

		archiElements.putClassName("UIProgressBar", "v.ahlm");
		archiElements.putClassName("BPStartEvent", "v.ahio");
		archiElements.putClassName("RequirementModel", "v.ahkp");
		archiElements.putClassName("BPIntermediateEvent", "v.ahie");
	}
}
