/*
 * Generator entries built from the settings list "generators". getAll makes fresh entries each
 * call, one per name and in list order.
 */
package app.menu;

import java.util.List;

/**
 * An instant code generator, by name. The generators are listed in the settings.
 */
public class GeneratorInfo {

    private final String name;

    /**
     * Private, so entries come only from getAll.
     */
    private GeneratorInfo(String name) {
        this.name = name;
    }

    public static GeneratorInfo[] getAll() {
        List<String> names = AppSettings.getInstance().getList("generators");
        GeneratorInfo[] all = new GeneratorInfo[names.size()];
        for (int i = 0; i < all.length; i++) {
            all[i] = new GeneratorInfo(names.get(i));
        }
        return all;
    }

    public String getName() {
        return name;
    }
}
