/*
 * Holds an operation's data for importers. Parameters are kept in a list here and template
 * parameters in the base container, together with the modifiers, the return type and the C++
 * flags. addChild and removeChild route a child to one list or the other by its type and ignore
 * any other type; getChildren joins both lists, parameters first. getSignature, which also serves
 * as toString, builds text from the name and the parameter types.
 */
package app.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * An operation of a class: modifiers (java.lang.reflect.Modifier bits), return type with its
 * modifier, kind ("function", "constructor", "destructor", "operator") and C++ flags. Its children
 * are its parameters, then its template parameters; getChildren returns null when there are none.
 */
public class MethodModel extends TemplateContainer {

    /**
     * The order of addition is the parameter order used by getSignature and getChildren.
     */
    private final List<ModelParameter> parameters = new ArrayList<ModelParameter>();
    private int modifiers;
    private String returnType;
    private String returnTypeModifier;
    private String kind;
    /**
     * Only zero versus nonzero matters; see getExtraModifiers.
     */
    private int virtuality;
    private boolean isConst;
    private boolean returnConst;

    public void addParameter(ModelParameter p) {
        parameters.add(p);
    }

    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public String getType() {
        return returnType;
    }

    public String getReturnTypeName() {
        return getType();
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getTypeModifier() {
        return returnTypeModifier;
    }

    public void setReturnTypeModifier(String modifier) {
        returnTypeModifier = modifier;
    }

    /**
     * An alias: the suffix is stored as the return type modifier.
     */
    public void setReturnSuffix(String modifier) {
        setReturnTypeModifier(modifier);
    }

    public String getMethodKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public boolean isConst() {
        return isConst;
    }

    public void setConst(boolean isConst) {
        this.isConst = isConst;
    }

    public boolean isReturnTypeConst() {
        return returnConst;
    }

    public void setReturnConst(boolean returnConst) {
        this.returnConst = returnConst;
    }

    /** 0 for a plain function, else a virtual one. */
    public void setVirtuality(int virtuality) {
        this.virtuality = virtuality;
    }

    /** "virtual" for a virtual function, else null. */
    public String[] getExtraModifiers() {
        // A non-virtual method gets null, not an empty array.
        return virtuality == 0 ? null : new String[] { "virtual" };
    }

    /** No importer reads a method body. */
    public String getImplementation() {
        return null;
    }

    /** The type the operation depends on: its return type unless that is a built-in one. */
    public String getRelatedName() {
        return ModelParameter.relatedName(returnType);
    }

    /** The name with the parameter types, such as "add(int,java.lang.String)"; a destructor's with "~". */
    public String getSignature() {
        // A destructor gets a leading "~"; any other kind, including null, gets none. Each
        // parameter adds its type plus its modifier when one is set, separated by commas with no
        // spaces. For example, name "get" with parameters int and char modified by "*" gives
        // "get(int,char*)".
        StringBuilder sb = new StringBuilder("destructor".equals(kind) ? "~" : "").append(getName()).append('(');
        for (int i = 0; i < parameters.size(); i++) {
            ModelParameter p = parameters.get(i);
            sb.append(i == 0 ? "" : ",").append(p.getType()).append(p.getTypeModifier() == null ? "" : p.getTypeModifier());
        }
        return sb.append(')').toString();
    }

    @Override
    public void addChild(ModelElement3 element) {
        if (element instanceof ModelParameter) {
            addParameter((ModelParameter) element);
        } else if (element instanceof ModelTemplateParam) {
            addTemplateParameter((ModelTemplateParam) element);
        }
    }

    @Override
    public void removeChild(ModelElement3 element) {
        if (element instanceof ModelParameter) {
            // List.remove(Object) matches by equals and removes only the first match.
            parameters.remove(element);
        } else if (element instanceof ModelTemplateParam) {
            removeTemplateParameter((ModelTemplateParam) element);
        }
    }

    @Override
    public int childCount() {
        return parameters.size() + templateParameterCount();
    }

    @Override
    public ModelElement3[] getChildren() {
        // Callers get null rather than an empty array when there are neither parameters nor
        // template parameters.
        if (childCount() == 0) {
            return null;
        }
        // Copies the parameters first so that the template parameters follow them, and the
        // returned array is separate from the internal list.
        List<ModelElement3> children = new ArrayList<ModelElement3>(parameters);
        for (ModelTemplateParam t : getTemplateParameters()) {
            children.add(t);
        }
        return children.toArray(new ModelElement3[0]);
    }

    @Override
    public String toString() {
        return getSignature();
    }
}
