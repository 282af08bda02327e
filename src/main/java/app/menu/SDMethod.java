/*
 * Holds one method's name and return type, which are fixed at construction. Its parameter list
 * grows through addParameter in the order the caller adds the parameters.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * A method or constructor of a class reversed for a sequence diagram. A constructor has no return
 * type (null).
 */
public class SDMethod {

    private final String name;
    private final String returnType;
    private final List<SDParameter> parameters = new ArrayList<SDParameter>();

    public SDMethod(String name, String returnType) {
        this.name = name;
        this.returnType = returnType;
    }

    public void addParameter(SDParameter p) {
        parameters.add(p);
    }

    public String getName() {
        return name;
    }

    public String getReturnType() {
        return returnType;
    }

    /**
     * Returns the live list, in the order the parameters were added.
     */
    public List<SDParameter> getParameters() {
        return parameters;
    }
}
