/*
 * Generates the Java source of a class named mud whose one static method, initUndoable, registers
 * pairs of class names on an ml argument through putClassName. genUndoable creates the v directory
 * under the given root, opens v/mud.java, and writes header, body and footer. That order must stay
 * fixed, because the header opens the class brace that the footer closes. writeBody collects
 * key-to-value class pairs in a TreeMap ordered by class name, so the printed calls come out
 * sorted no matter how the pairs are listed.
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

public class UndoMapWriter {
  /**
   * Runs with the relative root "src", resolved against the working directory. An IOException is
   * only printed and main returns normally, so a failed run still exits with status zero.
   */
  public static void main(String[] args) {
    try {
      new UndoMapWriter().genUndoable("src");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void genUndoable(String srcPath) throws IOException {
    // For srcPath "src" this is src/v, and the file below is src/v/mud.java.
    File f = new File(srcPath + "/v");
    if (!f.exists()) {
      // mkdirs also creates missing parents. Its result is ignored, so if the directory can't be
      // made, the FileWriter below is what throws.
      f.mkdirs();
    }
    f = new File(srcPath + "/v/mud.java");
    // FileWriter truncates any existing mud.java, so each run rewrites the whole file in the
    // platform default charset. PrintWriter's print methods never throw IOException, so opening
    // the file is the only step here that can.
    PrintWriter pw = new PrintWriter(new FileWriter(f));
    try {
      writeHeader(pw);
      writeBody(pw);
      writerFooter(pw);
    } finally {
      // Closing in finally flushes and releases the file even if a writer throws a runtime
      // exception; a partial mud.java is left in that case.
      pw.close();
    }
  }

  private void writeBody(PrintWriter pw) {
    // sorted by class name so the generated file is stable
    Map classMap = new TreeMap(new Comparator() {
      // Orders keys by Class.getName() using String comparison by character code, so boky sorts
      // before btsb because 'o' precedes 't', as the mud3 listing shows.
      public int compare(Object o1, Object o2) {
        return ((Class) o1).getName().compareTo(((Class) o2).getName());
      }
    });
    // Each put names a key class and the class whose name is written beside it. A key is held
    // once, while one value class can serve many keys. bwkn to bokz is also listed by
    // UndoMapWriter3, so the pair appears in both mud and mud3.
    classMap.put(bwkn.class, bokz.class);
    classMap.put(cgaa.class, coyq.class);
    classMap.put(cjir.class, bevf.class);
    classMap.put(cirz.class, bevf.class);
    classMap.put(bewh.class, bevf.class);
    classMap.put(brsm.class, bevf.class);
    classMap.put(btho.class, bevf.class);
    classMap.put(coob.class, bevf.class);
    classMap.put(coos.class, bevf.class);
    classMap.put(cfqf.class, coyn.class);
    classMap.put(bevm.class, bevf.class);
    classMap.put(bqlo.class, bevf.class);
    classMap.put(bgqm.class, bevf.class);
    classMap.put(bgqn.class, bevf.class);
    classMap.put(cjow.class, cjrj.class);
    classMap.put(ciht.class, cism.class);
    classMap.put(cibx.class, cism.class);
    classMap.put(chtp.class, cism.class);
    classMap.put(cmih.class, bevf.class);
    classMap.put(cmhp.class, bevf.class);
    classMap.put(cisy.class, bevf.class);
    classMap.put(cjul.class, coyc.class);
    classMap.put(cosa.class, coyy.class);
    classMap.put(copn.class, bevf.class);
    classMap.put(ckpj.class, bevf.class);
    classMap.put(bndv.class, bevf.class);
    classMap.put(axvr.class, coyf.class);
    classMap.put(beva.class, bevf.class);
    classMap.put(ckij.class, coyd.class);
    classMap.put(cobq.class, coyq.class);
    classMap.put(cexy.class, coyb.class);
    classMap.put(ckpk.class, bevf.class);
    classMap.put(cmgu.class, bevf.class);
    classMap.put(cmhb.class, bevf.class);
    classMap.put(cjis.class, bevf.class);
    classMap.put(cmhc.class, bevf.class);
    classMap.put(cmhh.class, bevf.class);
    classMap.put(cmii.class, bevf.class);
    classMap.put(cmgs.class, bevf.class);
    classMap.put(cmht.class, bevf.class);
    classMap.put(cmhw.class, bevf.class);
    classMap.put(cmig.class, bevf.class);
    classMap.put(cmhx.class, bevf.class);
    classMap.put(bpdy.class, bevf.class);
    // bhsm is put again further down with the same partner, bevf. The second put replaces the
    // value with an equal one, so only a single call is generated.
    classMap.put(bhsm.class, bevf.class);
    classMap.put(bpdz.class, bevf.class);
    classMap.put(citz.class, bevf.class);
    classMap.put(ckjz.class, bevf.class);
    classMap.put(ckpq.class, bevf.class);
    classMap.put(ciua.class, bevf.class);
    classMap.put(codc.class, bevf.class);
    classMap.put(citi.class, bevf.class);
    classMap.put(cmif.class, bevf.class);
    classMap.put(cjiu.class, bevf.class);
    classMap.put(ckpn.class, bevf.class);
    classMap.put(ckpl.class, bevf.class);
    classMap.put(coov.class, bevf.class);
    classMap.put(bndu.class, bevf.class);
    classMap.put(bevl.class, bevf.class);
    classMap.put(bolc.class, bevf.class);
    classMap.put(bjcm.class, bevf.class);
    classMap.put(bjdf.class, bevf.class);
    classMap.put(bjch.class, bevf.class);
    classMap.put(bjcf.class, bevf.class);
    classMap.put(bjck.class, bevf.class);
    classMap.put(bjcj.class, bevf.class);
    classMap.put(bjdd.class, bevf.class);
    classMap.put(bjdi.class, bevf.class);
    classMap.put(bpms.class, bevf.class);
    classMap.put(bhso.class, bevf.class);
    classMap.put(bneb.class, bevf.class);
    classMap.put(bnec.class, bevf.class);
    classMap.put(bnef.class, bevf.class);
    classMap.put(bewb.class, bevf.class);
    classMap.put(bjcg.class, bevf.class);
    classMap.put(bjcy.class, bevf.class);
    classMap.put(bjdj.class, bevf.class);
    classMap.put(bjcx.class, bevf.class);
    classMap.put(bjcw.class, bevf.class);
    classMap.put(bjcv.class, bevf.class);
    classMap.put(bjcs.class, bevf.class);
    classMap.put(bjcr.class, bevf.class);
    classMap.put(bjcz.class, bevf.class);
    classMap.put(bjce.class, bevf.class);
    classMap.put(coyp.class, bevf.class);
    classMap.put(coym.class, bevf.class);
    classMap.put(bhsp.class, bevf.class);
    // Repeat of the earlier bhsm entry. If the two entries were ever given different partners,
    // only this later one would survive.
    classMap.put(bhsm.class, bevf.class);
    classMap.put(bhsn.class, bevf.class);
    classMap.put(ckwp.class, bevf.class);
    classMap.put(cmtp.class, bevf.class);
    classMap.put(cmto.class, bevf.class);
    classMap.put(cisw.class, bevf.class);
    classMap.put(cisq.class, bevf.class);
    classMap.put(ciso.class, bevf.class);
    classMap.put(cisl.class, bevf.class);
    classMap.put(cisk.class, bevf.class);
    classMap.put(cisr.class, bevf.class);
    classMap.put(ciss.class, bevf.class);
    classMap.put(citp.class, bevf.class);
    classMap.put(citv.class, bevf.class);
    classMap.put(citr.class, bevf.class);
    classMap.put(citx.class, bevf.class);
    classMap.put(citj.class, bevf.class);
    classMap.put(citk.class, bevf.class);
    classMap.put(copi.class, bevf.class);
    classMap.put(cooe.class, bevf.class);
    classMap.put(coph.class, bevf.class);
    classMap.put(copd.class, bevf.class);
    classMap.put(copu.class, bevf.class);
    classMap.put(bhsq.class, bevf.class);
    classMap.put(bhsr.class, bevf.class);
    classMap.put(cony.class, bevf.class);
    classMap.put(bhsl.class, bevf.class);
    classMap.put(bjdh.class, bevf.class);
    classMap.put(bjdr.class, bevf.class);
    classMap.put(cist.class, bevf.class);
    classMap.put(cisv.class, bevf.class);
    classMap.put(cisx.class, bevf.class);
    classMap.put(bjdp.class, bevf.class);
    classMap.put(cool.class, bevf.class);
    classMap.put(coom.class, bevf.class);
    classMap.put(bjcp.class, bevf.class);
    classMap.put(bjcn.class, bevf.class);
    classMap.put(bjda.class, bevf.class);
    classMap.put(bjcu.class, bevf.class);
    classMap.put(bjct.class, bevf.class);
    classMap.put(cmhz.class, bevf.class);
    classMap.put(awdl.class, bevf.class);
    // awdm and awjl are paired with themselves, so their generated calls pass the same name as
    // both arguments.
    classMap.put(awdm.class, awdm.class);
    classMap.put(awjl.class, awjl.class);
    classMap.put(cook.class, bevf.class);
    classMap.put(cood.class, bevf.class);
    classMap.put(coox.class, bevf.class);
    classMap.put(ckph.class, bevf.class);
    classMap.put(ckpi.class, bevf.class);
    classMap.put(bjdn.class, bevf.class);
    classMap.put(bquh.class, bevf.class);
    classMap.put(bwnj.class, bevf.class);
    classMap.put(bwni.class, bevf.class);
    classMap.put(bwnh.class, bevf.class);
    classMap.put(cjrm.class, bevf.class);
    classMap.put(cjrl.class, bevf.class);
    classMap.put(cooz.class, bevf.class);
    classMap.put(cmhj.class, bevf.class);
    classMap.put(cmhk.class, bevf.class);
    classMap.put(cmhl.class, bevf.class);
    classMap.put(cmhn.class, bevf.class);
    classMap.put(cmhd.class, bevf.class);
    classMap.put(copk.class, bevf.class);
    classMap.put(clgb.class, bevf.class);
    classMap.put(copm.class, bevf.class);
    classMap.put(coow.class, bevf.class);
    classMap.put(awjm.class, bevf.class);
    classMap.put(bjde.class, bevf.class);
    classMap.put(cbfg.class, bevf.class);
    classMap.put(cbfh.class, bevf.class);
    classMap.put(bewm.class, bevf.class);
    classMap.put(beuw.class, bevf.class);
    classMap.put(bgib.class, bevf.class);
    classMap.put(bgic.class, bevf.class);
    classMap.put(beux.class, bevf.class);
    classMap.put(bevw.class, bevf.class);
    classMap.put(bevu.class, bevf.class);
    classMap.put(beuu.class, bevf.class);
    classMap.put(bevo.class, bevf.class);
    classMap.put(bewj.class, bevf.class);
    classMap.put(beuy.class, bevf.class);
    classMap.put(bewg.class, bevf.class);
    classMap.put(bewi.class, bevf.class);
    classMap.put(cnpo.class, bevf.class);
    classMap.put(cith.class, bevf.class);
    classMap.put(cexx.class, coya.class);
    classMap.put(conz.class, bevf.class);
    classMap.put(conx.class, bevf.class);
    classMap.put(coou.class, bevf.class);
    classMap.put(copr.class, bevf.class);
    classMap.put(cmik.class, bevf.class);
    classMap.put(cmgo.class, bevf.class);
    classMap.put(cmgp.class, bevf.class);
    classMap.put(cmgm.class, bevf.class);
    classMap.put(cmgw.class, bevf.class);
    classMap.put(coof.class, bevf.class);
    classMap.put(coog.class, bevf.class);
    classMap.put(cooj.class, bevf.class);
    classMap.put(cops.class, bevf.class);
    classMap.put(cmgz.class, bevf.class);
    classMap.put(cfbn.class, coyz.class);
    classMap.put(cfie.class, coye.class);
    classMap.put(cfqa.class, coyj.class);
    classMap.put(cfrh.class, coza.class);
    classMap.put(cgsd.class, bevf.class);
    classMap.put(cgsf.class, bevf.class);
    classMap.put(cgsl.class, bevf.class);
    classMap.put(ckpm.class, bevf.class);
    classMap.put(cgsb.class, bevf.class);
    classMap.put(citm.class, bevf.class);
    classMap.put(cfcn.class, coze.class);
    classMap.put(cooo.class, bevf.class);
    classMap.put(coon.class, bevf.class);
    classMap.put(bjdk.class, bevf.class);
    classMap.put(cjiq.class, bevf.class);
    classMap.put(cmnx.class, bevf.class);
    classMap.put(cmoc.class, bevf.class);
    classMap.put(cmnz.class, bevf.class);
    classMap.put(cono.class, bevf.class);
    classMap.put(conl.class, bevf.class);
    classMap.put(conj.class, bevf.class);
    classMap.put(conh.class, bevf.class);
    classMap.put(conm.class, bevf.class);
    classMap.put(comr.class, bevf.class);
    classMap.put(coms.class, bevf.class);
    classMap.put(comw.class, bevf.class);
    classMap.put(comu.class, bevf.class);
    classMap.put(conc.class, bevf.class);
    classMap.put(conb.class, bevf.class);
    classMap.put(comq.class, bevf.class);
    classMap.put(conf.class, bevf.class);
    classMap.put(cond.class, bevf.class);
    classMap.put(comx.class, bevf.class);
    classMap.put(comz.class, bevf.class);
    classMap.put(cjlv.class, bevf.class);
    classMap.put(awog.class, bevf.class);
    classMap.put(cnun.class, bevf.class);
    classMap.put(cgzw.class, bevf.class);
    classMap.put(bjci.class, bevf.class);
    classMap.put(cgzx.class, bevf.class);
    classMap.put(cgzt.class, bevf.class);
    classMap.put(cgzv.class, bevf.class);
    classMap.put(cgzy.class, bevf.class);
    classMap.put(cgzu.class, bevf.class);
    // Position in this list has no effect on the output because the comparator decides the order,
    // so new pairs may be added anywhere above.
    classMap.put(cknd.class, coyd.class);
    // The generated class gets no import lines, so the parameter type ml must resolve from package
    // v where the output is compiled.
    pw.println("  public static void initUndoable(ml aMap) {");
    Iterator it = classMap.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      final Class key = (Class) entry.getKey();
      final Class value = (Class) entry.getValue();
      // Writes one call per entry with both names quoted. For the pair bwkn/bokz this gives a
      // four-space-indented aMap.putClassName call with the two class names, as in mud3.
      pw.println("    aMap.putClassName(\"" + key.getName() + "\", \"" + value.getName() + "\");");
    }
    pw.println("  }");
  }

  private void writeHeader(PrintWriter pw) {
    pw.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
    // Declares package v and opens class mud. The embedded \r\n pairs plus println's own separator
    // mix CRLF with the platform line ending in the output.
    pw.println("package v;\r\n" + "\r\n" + "public class mud {\r\n");
  }

  private void writerFooter(PrintWriter pw) {
    // Closes the brace opened in writeHeader, so it must run after writeBody.
    pw.println("}");
  }

}
