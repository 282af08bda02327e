/*
 * Shared single instance that builds a model's label from its nickname and model type through
 * TextUtils.formatNameAndType.
 */
package app.menu;

class ReferenceLabels {

    private static final ReferenceLabels instance = new ReferenceLabels();

    static ReferenceLabels getInstance() {
        return instance;
    }

    String getLabel(Model m) {
        return TextUtils.formatNameAndType(m.getNickname(), m.getModelType());
    }
}
