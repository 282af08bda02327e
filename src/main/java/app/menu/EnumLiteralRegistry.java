/*
 * Translates between enumeration literal strings and their integer values for a given model type
 * and property. The single eagerly created instance fills its table in the constructor through
 * registerDefaults. registerAll stores one shared literals object under every listed model type.
 * Lookups join model type and property name into one key and return -1 or null when nothing is
 * registered for that pair.
 */
package app.menu;

import java.util.HashMap;
import java.util.Map;

public class EnumLiteralRegistry {
  private static EnumLiteralRegistry instance = new EnumLiteralRegistry();

  public static EnumLiteralRegistry getInstance() {
    return instance;
  }
  private Map entries;

  private EnumLiteralRegistry() {
    this.entries = new HashMap();
    registerDefaults();
  }

  private void registerDefaults() {
    // One literals object is built here and registered for every model type listed below, so all
    // of those types share it.
    ValueLiterals orderingKindLiterals = new LiteralValues(new int[] { 2, 1,
        0, 3 }, new String[] { "ordered", "unordered", "FIFO", "LIFO" });
    registerAll(new String[] { "ActivityParameterNode", "ObjectNode",
        "InputPin", "OutputPin", "ValuePin", "DataStoreNode",
        "CentralBufferNode", "ExpansionNode" }, "orderingKind",
        orderingKindLiterals);

    ValueLiterals directionLiterals = new LiteralValues(
        new int[] { 0, 1, 2 }, new String[] { "Unspecified", "Input", "Output" });
    registerAll(new String[] { "ActivityParameterNode" }, "direction",
        directionLiterals);
  }

  private void register(String modelType, String propertyName, ValueLiterals vv) {
    this.entries.put(key(modelType, propertyName), vv);
  }

  private void registerAll(String[] modelTypes, String propertyName, ValueLiterals vv) {
    for (int i = 0; i < modelTypes.length; i++)
      register(modelTypes[i], propertyName, vv);
  }

  public int getValueIndex(ModelProperty property, String literal) {
    // The property's owner must be a ModelElement; its model type together with the property name
    // selects the table.
    String modelType = ((ModelElement) property.getModelPropertyOwner()).getModelType();
    String propertyName = property.getName();
    return getIndex(modelType, propertyName, literal);
  }

  public int getIndex(String modelType, String propertyName, String literal) {
    ValueLiterals vv = (ValueLiterals) this.entries.get(key(modelType,
        propertyName));
    return vv != null ? vv.getValue(literal) : -1;
  }

  public String getLiteral(String modelType, String propertyName, int value) {
    ValueLiterals vv = (ValueLiterals) this.entries.get(key(modelType,
        propertyName));
    return vv != null ? vv.getLiteral(value) : null;
  }

  /**
   * Keys are plain concatenation with no separator, so "InputPin" and "orderingKind" give the key
   * "InputPinorderingKind".
   */
  private String key(String modelType, String propertyName) {
    return modelType + propertyName;
  }
}
