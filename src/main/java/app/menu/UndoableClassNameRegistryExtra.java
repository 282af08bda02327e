/*
 * Registers thirteen class-name pairs on the supplied ClassNameMap, and every pair has the same
 * second name, "v.bokz".
 */
package app.menu;

public class UndoableClassNameRegistryExtra {
	
	/**
	 * The names come in three blank-line-separated groups of six, four and three, but all groups
	 * map to one name.
	 */
	public static void initUndoable2(ClassNameMap classNameMap) {
		classNameMap.putClassName("v.boku", "v.bokz");
		classNameMap.putClassName("v.bokv", "v.bokz");
		classNameMap.putClassName("v.bokx", "v.bokz");
		classNameMap.putClassName("v.bola", "v.bokz");
		classNameMap.putClassName("v.bold", "v.bokz");
		classNameMap.putClassName("v.bolf", "v.bokz");

		classNameMap.putClassName("v.bpmo", "v.bokz");
		classNameMap.putClassName("v.bpmp", "v.bokz");
		classNameMap.putClassName("v.bpmq", "v.bokz");
		classNameMap.putClassName("v.bpmr", "v.bokz");

		classNameMap.putClassName("v.bqlp", "v.bokz");
		classNameMap.putClassName("v.bqlq", "v.bokz");
		classNameMap.putClassName("v.bqlr", "v.bokz");
	}
}
