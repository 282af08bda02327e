/*
 * Keeps entity models in a list in registration order. Lookups by name, class name or table name
 * scan the list and return the first match or null, so when names repeat the earlier entity wins.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/** The entity models of one export or import, in their order. */
public class EntityRegistry {

    private final List<EntityModel> entities = new ArrayList<EntityModel>();

    public void register(EntityModel e) {
        entities.add(e);
    }

    public void add(EntityModel e) {
        register(e);
    }

    public EntityModel get(String name) {
        for (EntityModel e : entities) {
            // A null name argument just finds nothing, whereas findByClassName and findByTableName
            // throw NullPointerException on a null argument because they call equals on it.
            if (e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    public EntityModel findByClassName(String className) {
        for (EntityModel e : entities) {
            if (className.equals(e.getClassName())) {
                return e;
            }
        }
        return null;
    }

    public EntityModel findByTableName(String tableName) {
        for (EntityModel e : entities) {
            if (tableName.equals(e.getTableName())) {
                return e;
            }
        }
        return null;
    }

    public EntityModel[] getEntities() {
        return entities.toArray(new EntityModel[0]);
    }
}
