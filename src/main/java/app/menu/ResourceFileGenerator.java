/*
 * Writes a Java source file that registers a fixed set of string keys against class names.
 * genResources creates the target folder, opens the file and calls writeHeader, writeBody and
 * writerFooter in that order. The output therefore opens class mrs, adds one initResources method
 * and closes the class brace. writeBody gathers the key-to-Class pairs in a TreeMap, so the
 * emitted lines come out in key order whatever order they were put in.
 */
package app.menu;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Generates the resource file mrs.java with <key, class name> entries.
 */
public class ResourceFileGenerator {
	/**
	 * Command-line entry point. The arguments are ignored, and an IOException is printed to
	 * standard error, after which main returns normally.
	 */
	public static void main(String[] args) {
		try {
			// The relative path is resolved against the working directory, so the output lands in
			// src/v/mrs.java under wherever the JVM was started.
			new ResourceFileGenerator().genResources("src");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Generate mrs.java automatically. 
	 * If there's need to change the mapping, please modify the method {@link #writeBody(PrintWriter)}.<br>
	 * 
	 * If there's need to change the comment or package path, please modify respective method.
	 * 
	 * @param aSrcPath the source folder, such as 'src'; mrs.java is written to its v folder.
	 * @throws IOException if the file cannot be written
	 */
	public void genResources(String aSrcPath) throws IOException {
        // package path
        final File ifolder = new File(aSrcPath + "/v");
        // mkdirs also creates a missing src parent. Its boolean result is not checked, so a
        // failure only shows when the FileWriter below cannot open the file.
        if (!ifolder.exists()) {
            ifolder.mkdirs();
        }

        // generate 
        final File ifile = new File(aSrcPath + "/v/mrs.java");
        // FileWriter truncates any existing mrs.java. Because PrintWriter keeps write errors
        // internally instead of throwing, the declared IOException can only come from this
        // constructor.
        PrintWriter pw = new PrintWriter(new FileWriter(ifile));
        // Each writer only appends text, so this order fixes the file layout. The finally block
        // closes and flushes the file even if a runtime exception escapes.
        try {
            writeHeader(pw);
            writeBody(pw);
            writerFooter(pw);
        } finally {
            pw.close();
        }
	}

	/**
	 * Builds the key-to-class table and prints it as the body of initResources. The values are
	 * Class literals, so every named class must exist when this generator is compiled. A repeated
	 * key would replace the earlier value, which leaves one output line per distinct key.
	 */
	private void writeBody(PrintWriter pw) {
		// orders the keys alphabetically
		Comparator comparator = new Comparator() {
			// This is natural String order by UTF-16 code unit, so uppercase sorts before
			// lowercase. For example, BPSendTaskMessageResource precedes BoundaryLinkMsgResource
			// because P (0x50) is below o (0x6F).
			public int compare(Object o1, Object o2) {
				return ((String) o1).compareTo((String) o2);
			}
		};
		// The TreeMap keeps entries sorted as they are inserted, so the order of the puts below
		// never affects the output.
		Map/*<String, Class>*/ sortedMap = new TreeMap(comparator);
		{
			sortedMap.put("SoaMLServiceContractRoleResource", cnwm.class);
			sortedMap.put("SoaMLServiceContractNewPartResource", cnwl.class);
			sortedMap.put("SoaMLServiceInterfaceNewPartResource", cnww.class);
			sortedMap.put("SoaMLServiceInterfaceRoleResource", cnwy.class);
			sortedMap.put("NonSoaMLServiceContractRoleSmartResource", cnus.class);
			sortedMap.put("SoaMLServiceContractRoleSmartResource", cnwn.class);
			sortedMap.put("NonSoaMLParticipantSmartResource", cnur.class);
			sortedMap.put("NonSoaMLParticipantResource", cnuq.class);
			sortedMap.put("SoaMLProviderResource", cnwa.class);
			sortedMap.put("SoaMLConsumerResource", cnvg.class);
			sortedMap.put("SoaMLServiceContractSmartResource", cnwo.class);
			sortedMap.put("NewSoaMLServiceContractUseResource", cnuo.class);
			sortedMap.put("SoaMLServicesArchitectureSmartResource", cnxk.class);
			sortedMap.put("NonSoaMLCollaboration2SmartResource", cnup.class);
			sortedMap.put("SoaMLServiceInterfaceRoleSmartResource", cnwz.class);
			sortedMap.put("NonSoaMLServiceInterfaceRoleSmartResource", cnut.class);
			sortedMap.put("NonSoaMLServiceInterfaceSmartResource", cnuu.class);
			sortedMap.put("NonSoaMLStructuredClassSmartResource", cnuv.class);
			sortedMap.put("SoaMLServiceInterfaceSmartResource", cnxa.class);
			sortedMap.put("SoaMLParticipantPartSmartResource", cnvt.class);
			sortedMap.put("SoaMLCapabilityResource", cnuz.class);
			sortedMap.put("SoaMLCatalogSmartResource", cnvb.class);
			sortedMap.put("SoaMLServiceInterfaceResource", cnwx.class);
			sortedMap.put("SoaMLServicePortResource", cnxf.class);
			sortedMap.put("SoaMLRequestPortResource", cnwc.class);
			sortedMap.put("SoaMLParticipantResource", cnvu.class);
			sortedMap.put("SoaMLParticipantSmartResource", cnvv.class);
			sortedMap.put("SysMLViewResource", cmve.class);
			sortedMap.put("FixedAssetBMMAssetResource", chsl.class);
			sortedMap.put("OfferingAssetBMMAssetResource", chsw.class);
			sortedMap.put("ArchiMateJunctionTriggeringResource", clle.class);
			sortedMap.put("BPReceiveTaskMessageResource", cihh.class);
			sortedMap.put("BPSendTaskMessageResource", cihl.class);
			sortedMap.put("BPChoreographyTaskMessageResource", chve.class);
			sortedMap.put("ConstraintElementResource", ckdf.class);
			sortedMap.put("OCNewSubordinateResource", cmri.class);
			sortedMap.put("OCNewLeftCoworkerResource", cmrg.class);
			sortedMap.put("OCNewRightCoworkerResource", cmrh.class);
			sortedMap.put("DMNewSubordinateResource", ckrg.class);
			sortedMap.put("DMNewLeftCoworkerResource", ckre.class);
			sortedMap.put("DMNewRightCoworkerResource", ckrf.class);
			sortedMap.put("BPPoolShapeNotSharedResource", cigz.class);
			sortedMap.put("RequirementResource", cniv.class);
			sortedMap.put("SysMLCopyRequirementResource", cnju.class);
			sortedMap.put("MindMapConnectorResource", cmlt.class);
			sortedMap.put("MindLinkResource", cmls.class);
			sortedMap.put("FormatMindMapNodeResource", cmkp.class);
			sortedMap.put("AnalysisShapeResource", cgyu.class);
			sortedMap.put("VisualizeOverviewRelatedDiagramsResource", cmux.class);
			sortedMap.put("AnalysisDiagramResource", cgxb.class);
			sortedMap.put("AnalysisSelectInTreeResource", cgyt.class);
			sortedMap.put("AnalysisOpenViewResource", cgyi.class);
			sortedMap.put("CollapseMindMapNodeResource", cmkn.class);
			sortedMap.put("ExpandMindMapNodeResource", cmko.class);
			sortedMap.put("ClassResource", cjdj.class);
			sortedMap.put("CreateActivityFinalNodeResource", cgle.class);
			sortedMap.put("CreateBranchStructureResource", cgli.class);
			sortedMap.put("NewPartResource", cjnv.class);
			sortedMap.put("NewBPIntermediateEventResource", cira.class);
			sortedMap.put("JumpToBPShapeParentViewResource", ciqw.class);
			sortedMap.put("BPGenericResource", cllf.class);
			sortedMap.put("ArchiMateGenericResource", clld.class);
			sortedMap.put("BPPoolShapeResource", ciha.class);
			sortedMap.put("BPIntermediateEventSeqFlowResource", chxl.class);
			sortedMap.put("BPIntermediateEventSeqMsgFlowResource", chxm.class);
			sortedMap.put("EPCOperatorEventResource", clan.class);
			sortedMap.put("EPCOperatorFunctionResource", clao.class);
			sortedMap.put("DBPartialTableResource", cldd.class);
			sortedMap.put("DBTableResource", cldr.class);
			sortedMap.put("DBTableManyToManyRelationshipResource", cldn.class);
			sortedMap.put("SplitControlFlowWithForkNodeResource", cgqc.class);
			sortedMap.put("SplitControlFlowWithDecisionNodeResource", cgqb.class);
			sortedMap.put("EntityBeanClassResource", ckwz.class);
			sortedMap.put("EntityBeanPrimaryKeyResource", ckxd.class);
			sortedMap.put("LinkMsgResource", cjlh.class);
			sortedMap.put("UISwitchOrientationResource", covl.class);
			sortedMap.put("UIMenubarFreezeResource", cour.class);
			sortedMap.put("UIMenubarUnfreezeResource", couu.class);
			sortedMap.put("ActivityDiagram2xResource", cgfk.class);
			sortedMap.put("BoundaryLinkMsgResource", cjjz.class);
			sortedMap.put("ControlLinkMsgResource", cjkv.class);
			sortedMap.put("EntityLinkMsgResource", cjkz.class);
			sortedMap.put("ORMClassSmartResource", cjfz.class);
			sortedMap.put("ORMImplResource", cjga.class);
			sortedMap.put("ORMClassTableResource", cmsh.class);
			sortedMap.put("ORMClassResource", cjfy.class);
			sortedMap.put("BPCreatePoolResource", chvi.class);
			sortedMap.put("SplitBPSequenceFlowResource", cirx.class);
			sortedMap.put("ReturnMessageFlowResource", ciro.class);
			sortedMap.put("BPGatewayChoreographyResource", chwu.class);
			sortedMap.put("CombinedFragmentOperatorKindResource", clob.class);
			
			// sorted print with the keys
			pw.println("  public static void initResources(ml aMap) {");
			// Iterating the entrySet of a TreeMap walks the keys in comparator order.
			for (Iterator/*<Entry>*/ iterator = sortedMap.entrySet().iterator(); iterator.hasNext();) {
				Map.Entry/*<String, Class>*/ entry = (Map.Entry) iterator.next();
				String key = (String) entry.getKey();
				Class value = (Class) entry.getValue();
				// Class.getName gives the fully qualified name, for example v.cgfk for
				// ActivityDiagram2xResource. The key is placed between quotes unescaped, so keys
				// must not contain quotes or backslashes for the output to compile.
				pw.println("    aMap.putClassName(\"" + key +"\", \"" + value.getName() + "\");");
			}
			// Closes initResources; the class brace comes later from writerFooter.
			pw.println("  }");
		}
	}

	/**
	 * The header string embeds CRLF pairs for its blank lines, while println appends the platform
	 * line separator after it.
	 */
	private void writeHeader(PrintWriter pw) {
		pw.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
		pw.println("package v;\r\n\r\npublic class mrs {\r\n");
	}

	/**
	 * Must be the last write, after writeBody has closed initResources.
	 */
	private void writerFooter(PrintWriter pw) {
		pw.println("}");
	}
}
