/*
 * Holds a lazily created list of QualifiedNode packages and can drop the ones whose package name
 * disagrees with the folder of a given source path.
 */
package app.menu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageRegistry {

  /**
   * Stays null until the first addPackage; the getters then report an empty array or a count of 0.
   */
  private List packages;

  
  public PackageRegistry() {
  }


  public void addPackage(QualifiedNode pack) {
    if (packages == null) {
      packages = new ArrayList();
    }
    packages.add(pack);
  }


  public QualifiedNode[] getPackages() {
    if (packages == null) {
      return new QualifiedNode[0];
    }
    else {
      return (QualifiedNode[])packages.toArray(new QualifiedNode[packages.size()]);
    }
  }

  public int getPackageCount() {
    if (packages == null) {
      return 0;
    }
    else {
      return packages.size();
    }
  }


  // drops packages whose name does not match the folder of the given path
  public void checkFolderStructure(String path) {
    if (packages != null) {
      File f = new File(path);
      // getParent is null for a bare file name, and then only packages with a null name, the
      // default package, are kept.
      String folder = f.getParent();
      String parentPath = null;
      if (folder != null) {
        // Separators of both kinds become dots: "a/b/Foo.java" gives "a.b", so package "a.b" is
        // kept and "a.c" is removed with a warning.
        parentPath = folder.replace('/', '.');
        parentPath = parentPath.replace('\\', '.');
      }
      // The loop runs over an array copy, so removing elements from the list does not disturb the
      // iteration.
      QualifiedNode[] packs = getPackages();
      for (int i = 0; i < packs.length; i++) {
        String packName = packs[i].getPackageName();
        boolean remove = false;
        if (parentPath == null) {
          if (packName != null) {
            remove = true;
          }
        }
        else {
          if (!parentPath.equals(packName)) {
            remove = true;
          }
        }
        if (remove) {
          ErrorLog.warn("JavaSD IR: " + path+" folder structure not match package "+(packName==null?"(default)":packName));
          packages.remove(packs[i]);
        }
      }
    }
  }

}
