/*
 * Compares two serialized records field by field and reports each field to a ModelElement2 with
 * its local and remote values. fields turns a record's content into an ordered map, and compare
 * walks the union of both maps' keys.
 */
package app.menu;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/** The difference of two records' contents: the element's name, documentation, properties and the attributes it lists. */
class DifferenceCalculator {

    /**
     * Local keys come first in their order, then the keys only the remote has. A field missing on
     * one side is passed as null. For example, local "a,b\nname\tX" and remote
     * "a\nname\tY\ndoc\tZ" give add("name","X","Y"), add("attributes","a,b","a") and
     * add("doc",null,"Z").
     */
    void compare(ModelElement2 base, String remoteContent, String localContent) {
        Map<String, String> local = fields(localContent);
        Map<String, String> remote = fields(remoteContent);
        Set<String> keys = new LinkedHashSet<String>(local.keySet());
        keys.addAll(remote.keySet());
        for (String k : keys) {
            base.add(k, local.get(k), remote.get(k));
        }
    }

    private static Map<String, String> fields(String content) {
        // Null content is read as "", which gives a single empty line, so the map holds only
        // "attributes" with value "".
        String[] lines = Objects.toString(content, "").split("\n");
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 1; i < lines.length; i++) {
            String[] kv = lines[i].split("\t", 2);
            map.put(Project.unescape(kv[0]), Project.unescape(kv[1]));
        }
        // This is put after the loop, so the first line always wins over a field line that happens
        // to be named "attributes".
        map.put("attributes", lines[0]);
        return map;
    }
}
