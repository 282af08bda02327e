/*
 * A plain HashMap in which putClassName is put under another name, so lookups use get.
 */
package app.menu;

import java.util.HashMap;

/**
 * Map from a type or class name to the name of the class that serves it, filled by the
 * class-name registries (ClassNameRegistrar, ClassNameRegistry, EditorClassRegistrar, mrs, the
 * undo registries and the others). A name put again takes its last class name.
 */
public class ClassNameMap extends HashMap<String, String> implements ml {

    /**
     * Implemented with put, so a null key or a null class name is accepted, as HashMap allows.
     */
    public void putClassName(String key, String className) {
        put(key, className);
    }
}
