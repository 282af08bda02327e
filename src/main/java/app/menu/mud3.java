/*
 * Registers each listed class name with bokz on the given ml through putClassName, making one call
 * per pair in ascending name order. The pairs and their order match the table and sorting in
 * UndoMapWriter3's writeBody.
 */
package app.menu;

public class mud3 {
  public static void initUndoable3(ml aMap) {
    aMap.putClassName("v.boky", "v.bokz");
    aMap.putClassName("v.btsb", "v.bokz");
    aMap.putClassName("v.bwke", "v.bokz");
    aMap.putClassName("v.bwkf", "v.bokz");
    aMap.putClassName("v.bwkh", "v.bokz");
    aMap.putClassName("v.bwki", "v.bokz");
    aMap.putClassName("v.bwkj", "v.bokz");
    aMap.putClassName("v.bwkk", "v.bokz");
    aMap.putClassName("v.bwkl", "v.bokz");
    aMap.putClassName("v.bwkm", "v.bokz");
    aMap.putClassName("v.bwkn", "v.bokz");
    aMap.putClassName("v.bwko", "v.bokz");
    aMap.putClassName("v.bwkp", "v.bokz");
    aMap.putClassName("v.bwkq", "v.bokz");
    aMap.putClassName("v.bwkr", "v.bokz");
    aMap.putClassName("v.bwks", "v.bokz");
    aMap.putClassName("v.bwku", "v.bokz");
    aMap.putClassName("v.bwkv", "v.bokz");
    aMap.putClassName("v.bwkw", "v.bokz");
  }
}
