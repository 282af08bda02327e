/*
 * Indexes AttributeValue objects by element id. The LinkedHashMap keeps them in insertion order,
 * and findValue returns null for an unknown id.
 */
package app.menu;

import java.util.LinkedHashMap;
import java.util.Map;

/** The values of the records' elements by id. */
class AttributeValues {

    final Map<String, AttributeValue> values = new LinkedHashMap<String, AttributeValue>();

    AttributeValue findValue(String id) {
        return values.get(id);
    }
}
