/*
 * Routes setter calls onward: title and description go through EditorBinder to the target, while
 * values, names and tooltips go to the holder, listener and tooltip target, each skipped when
 * absent.
 */
package app.menu;

public class PropertyTypeEditor extends BasePropertyEditor
		implements ValueEditable, TypeAware {

	public void setTitle(String title) {
		EditorBinder.setTitle(getTarget(), title);
	}
	
	public void setDescription(String description) {
		EditorBinder.setDescription(getTarget(), description);
	}

	public void setType(String typeName, String defaultName) {
		String retName= defaultName;
		// An array suffix ("[]...") is split off the type name and shown as the name
		int n= typeName.indexOf("[]");
		// A "[]" at index 0 or not found (-1) leaves the name whole; "int[][]" gives n=3, so the
		// holder gets "int" and the listener "[][]".
		if(n > 0) {
			retName= typeName.substring(n);
			typeName= typeName.substring(0, n);
		}
		ValueHolder holder= getValueHolder();
		if(holder != null) {
			holder.setValue(typeName);
		}
		updateTypeName(retName);
	}

	public void setObjectValue(ObjectValue value, String typeName) {
		ValueHolder holder= getValueHolder();
		if(holder != null) {
			holder.setValue(value);
		}
		updateTypeName(typeName);
	}
	
	private void updateTypeName(String typeName) {
		NameChangeListener nameChangeListener= getNameChangeListener();
		if(nameChangeListener != null) {
			nameChangeListener.nameChanged(typeName);
		}
	}

	public void setTooltip(String tooltip) {
		TooltipTarget tooltipTarget= this.getTooltipTarget();
		if(tooltipTarget != null) {
			tooltipTarget.setTooltip(tooltip);
		}
	}
}
