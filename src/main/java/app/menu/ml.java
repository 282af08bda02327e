package app.menu;

/**
 * The other name of {@link ClassNameMap}, under which the generated registries (mrs, mud3) take
 * it. ClassNameMap is the one map that implements it.
 */
public interface ml {

    /**
     * Maps the key to the class name.
     */
    public void putClassName(String key, String className);
}
