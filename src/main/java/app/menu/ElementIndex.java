/*
 * Stores importers in a two-level map keyed first by importer name and then by short name, and
 * also in a list in registration order, which elementsOf returns directly.
 */
package app.menu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Indexes ElementImporter instances by importer name and element key,
 * keeping all of them in registration order
 */
class ElementIndex {
    private Map nameIndex = new HashMap();
    private List allElements = new ArrayList();

    public ElementIndex() {}

    /**
     * A repeated name pair replaces the map entry, but the list keeps both importers.
     */
    public void register(String shortName, ElementImporter importer) {
        Map targetNames = (Map)this.nameIndex.get(importer.getName());
        if(targetNames == null) {
            targetNames = new HashMap();
            this.nameIndex.put(importer.getName(), targetNames);
        }
        targetNames.put(shortName, importer);
        this.allElements.add(importer);
    }

    public ElementImporter lookup(String importedName, String containerName) {
        Map targetNames = (Map)this.nameIndex.get(containerName);
        if(targetNames != null) {
            return (ElementImporter)targetNames.get(importedName);
        } else {
            return null;
        }
    }

    /**
     * A name without a dot takes the package's prefix up to its last dot, e.g. Foo with a.b.C
     * gives a.b.Foo; dotted names, and any name when the package has no dot, come back unchanged.
     */
    public static String qualifyWithPackage(String name, String package_) {
        int index = name.lastIndexOf(".");
        if(index == -1) {
            int packageIndex = package_.lastIndexOf(".");
            if(packageIndex > -1) {
                return package_.substring(0, packageIndex + 1) + name;
            } else {
                return name;
            }
        }
        return name;
    }

    static List elementsOf(ElementIndex index) {
        return index.allElements;
    }
}
