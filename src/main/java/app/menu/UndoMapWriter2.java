/*
 * Writes src/v/mud2.java using the same directory, open, header, body, footer and close sequence
 * as UndoMapWriter. Here the generated class is mud2, its method is initUndoable2, and every pair
 * it lists maps a key class to bokz. Output order comes from the name comparator, not from the
 * order of the puts below.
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

public class UndoMapWriter2 {
  public static void main(String[] args) {
    try {
      new UndoMapWriter2().genUndoable2("src");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void genUndoable2(String srcPath) throws IOException {
    File f = new File(srcPath + "/v");
    if (!f.exists()) {
      f.mkdirs();
    }
    f = new File(srcPath + "/v/mud2.java");
    // This truncates any earlier mud2.java. mud.java and mud3.java are separate files, so running
    // this generator leaves them untouched.
    PrintWriter pw = new PrintWriter(new FileWriter(f));
    try {
      writeHeader(pw);
      writeBody(pw);
      writerFooter(pw);
    } finally {
      pw.close();
    }
  }

  private void writeBody(PrintWriter pw) {
    // sorted by class name so the generated file is stable
    Map classMap = new TreeMap(new Comparator() {
      public int compare(Object o1, Object o2) {
        return ((Class) o1).getName().compareTo(((Class) o2).getName());
      }
    });
    classMap.put(bokx.class, bokz.class);
    classMap.put(boku.class, bokz.class);
    classMap.put(bold.class, bokz.class);
    classMap.put(bokv.class, bokz.class);
    classMap.put(bola.class, bokz.class);
    classMap.put(bolf.class, bokz.class);
    classMap.put(bqlp.class, bokz.class);
    classMap.put(bqlq.class, bokz.class);
    classMap.put(bqlr.class, bokz.class);
    classMap.put(bpmq.class, bokz.class);
    classMap.put(bpmr.class, bokz.class);
    classMap.put(bpmo.class, bokz.class);
    classMap.put(bpmp.class, bokz.class);
    // The name initUndoable2 keeps this method apart from initUndoable and initUndoable3, each of
    // which sits in its own generated class.
    pw.println("  public static void initUndoable2(ml aMap) {");
    Iterator it = classMap.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      final Class key = (Class) entry.getKey();
      final Class value = (Class) entry.getValue();
      pw.println("    aMap.putClassName(\"" + key.getName() + "\", \"" + value.getName() + "\");");
    }
    pw.println("  }");
  }

  private void writeHeader(PrintWriter pw) {
    pw.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
    pw.println("package v;\r\n" + "\r\n" + "public class mud2 {\r\n");
  }

  private void writerFooter(PrintWriter pw) {
    pw.println("}");
  }

}
