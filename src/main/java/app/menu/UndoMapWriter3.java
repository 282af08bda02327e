/*
 * Writes src/v/mud3.java, whose initUndoable3 method makes one putClassName call per listed key
 * class, always with bokz as the partner. It follows the same create-directory, open, header,
 * body, footer and close sequence as UndoMapWriter. The TreeMap comparator sorts the calls by
 * class name, so the output order doesn't depend on the order of the puts.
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

public class UndoMapWriter3 {
  public static void main(String[] args) {
    try {
      new UndoMapWriter3().genUndoable3("src");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void genUndoable3(String srcPath) throws IOException {
    File f = new File(srcPath + "/v");
    if (!f.exists()) {
      f.mkdirs();
    }
    f = new File(srcPath + "/v/mud3.java");
    // Opening the file overwrites any existing mud3.java.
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
    // UndoMapWriter lists bwkn to bokz as well, so once both generators have run, the pair is
    // registered by both initUndoable and initUndoable3.
    classMap.put(bwkn.class, bokz.class);
    classMap.put(bwkf.class, bokz.class);
    classMap.put(bwkr.class, bokz.class);
    classMap.put(bwki.class, bokz.class);
    classMap.put(bwke.class, bokz.class);
    classMap.put(bwkk.class, bokz.class);
    classMap.put(bwko.class, bokz.class);
    classMap.put(bwku.class, bokz.class);
    classMap.put(bwkl.class, bokz.class);
    classMap.put(boky.class, bokz.class);
    classMap.put(bwkm.class, bokz.class);
    classMap.put(bwkh.class, bokz.class);
    classMap.put(bwkp.class, bokz.class);
    classMap.put(bwkv.class, bokz.class);
    classMap.put(bwkq.class, bokz.class);
    classMap.put(bwkw.class, bokz.class);
    classMap.put(bwkj.class, bokz.class);
    classMap.put(bwks.class, bokz.class);
    // Listed last but written second: by name, btsb sorts after boky and before every bwk entry,
    // as the mud3 listing shows.
    classMap.put(btsb.class, bokz.class);
    pw.println("  public static void initUndoable3(ml aMap) {");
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
    // Opens class mud3 in package v; writerFooter supplies the closing brace.
    pw.println("package v;\r\n" + "\r\n" + "public class mud3 {\r\n");
  }

  private void writerFooter(PrintWriter pw) {
    pw.println("}");
  }

}
