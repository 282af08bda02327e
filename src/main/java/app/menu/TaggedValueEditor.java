/*
 * Builds and edits the rows of a tagged-values table for a model element, and supplies the popup
 * menus and row actions around that table. buildRows gathers the rows in two stages: inherited
 * ones come from each applied stereotype through collectInheritedValues and
 * collectFromRelationships, then directly assigned values that match no applied stereotype are
 * appended. That chain walks generalizations depth-first with a shared visited list, adding
 * definition rows through addDefinitionRow and extension rows through addFromRelationshipEnds.
 * expandSubValues builds the nested rows for one row in the same way. showContextMenu,
 * showAddMenu, insertRow and removeRows change the table's row list and then fire table-model
 * events so the JTable repaints.
 */
package app.menu;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

public class TaggedValueEditor {
	/**
	 * Only rows that come from a stereotype and have a TaggedValueDefinition can count as
	 * overridden. For model-element rows (type 1), any non-null TaggedValueContainer value counts
	 * as overridden. For other types, a String or null value is compared with the definition's
	 * default.
	 */
	public static boolean isValueOverridden(TaggedValueRow taggedValueRow) {
		boolean overridden = false;

		if (taggedValueRow.getSourceStereotype() != null) {
			Object value = taggedValueRow.getValue();

			ModelElement definition = taggedValueRow.getDefinition();

			if (definition instanceof TaggedValueDefinition) {
				if (taggedValueRow.getType() == 1) {
					// Model element value:
					if (value == null) {
						overridden = false;
					} else {
						overridden = value instanceof TaggedValueContainer;
					}
				} else {
					if (value instanceof String || value == null) {
						String defaultValue = ((TaggedValueDefinition) definition).getDefaultValue();
						String valueStr = (String) value;

						// Plain text comparison first, so "1.0" against a default of "1" counts as
						// overridden here until the float check below runs.
						overridden = !StringUtils.isEqual(defaultValue, valueStr);

						// Type 6 is the floating-point type (see showAddMenu), so numeric equality
						// wins over text equality. Example: value "1.0" and default "1" both parse
						// to 1.0f, which gives overridden = false. If either string fails to
						// parse, the exception is swallowed and the text result (true) stands.
						if (overridden && taggedValueRow.getType() == 6) {
							if (valueStr != null && defaultValue != null) {
								try {
									float v1 = Float.parseFloat(valueStr);
									float v2 = Float.parseFloat(defaultValue);

									overridden = v1 != v2;
								} catch (Exception skip) {
								}
							}
						}
					}
				}
			}
		}

		return overridden;
	}

	/**
	 * True only for rows that are not fixed and carry a tag stereotype; showContextMenu uses the
	 * same pair of conditions to decide whether to offer sub-level values.
	 */
	public static boolean hasOwnValue(TaggedValueRow taggedValueRow) {
		boolean hasOwnValue = false;

		if (!taggedValueRow.isFixed()) {
			hasOwnValue = taggedValueRow.getTagStereotype() != null;
		}

		return hasOwnValue;
	}

	/**
	 * Scans every "DefaultTaggedValueContainer" in the project and keeps those whose meta-model
	 * element is a TaggedValueHolder named exactly as element. Each "DefaultTaggedValue" child
	 * that is a TaggedValueElement gives one row. If several holders share the name, their rows
	 * are all concatenated. The method returns an empty array when nothing matches, and element
	 * must not be null.
	 */
	public TaggedValueRow[] findTaggedValues(Project project, String element) {
		Vector values = new Vector();

		for (Iterator container = project.getElementIterator("DefaultTaggedValueContainer"); container != null && container.hasNext();) {
			TaggedValueContainer tvc = (TaggedValueContainer) container.next();

			if (tvc != null) {
				ModelElement tvh = tvc.getMetaModelElement();

				if (tvh instanceof TaggedValueHolder) {
					TaggedValueHolder holder = (TaggedValueHolder) tvh;

					if (element.equals(holder.getElementName())) {
						ModelElement[] taggedValues = holder.toChildrenArray("DefaultTaggedValue");

						if (taggedValues != null) {
							for (ModelElement taggedValue : taggedValues) {
								if (taggedValue instanceof TaggedValueElement) {
									TaggedValueElement tv = (TaggedValueElement) taggedValue;
									// The element is passed as the row's definition and also
									// stored as its default tagged value; name, type, value and
									// description are copied from it.
									TaggedValueRow row = new TaggedValueRow(null, tv);

									row.setDefaultTaggedValue(tv);
									row.setName(tv.getNickname());
									row.setType(tv.getType());
									row.setValue(tv.getValue());
									row.setDescription(tv.getDescription());

									values.add(row);
								}
							}
						}
					}
				}
			}
		}

		return (TaggedValueRow[]) values.toArray(new TaggedValueRow[values.size()]);
	}

	/**
	 * Does nothing when the element has no TaggedValueCollection under "taggedValues". The
	 * "customizedOrdering" property is handed to the preferences recorder only while recording is
	 * active and not paused, and that happens before the new flag is set.
	 */
	public void applyCustomizedOrdering(ModelElement element, boolean customizedOrdering) {
		ModelElement modelElement = element.getModelPropertyAsCompositeMetaModelElement("taggedValues");

		if (modelElement instanceof TaggedValueCollection) {
			TaggedValueCollection mpe = (TaggedValueCollection) modelElement;
			Preferences preferences = Preferences.getInstance();

			if (preferences != null && preferences.isRecording() && !preferences.isPaused()) {
				preferences.recordChange(mpe.getModelPropertyByName("customizedOrdering"));
			}

			mpe.setCustomizedOrdering(customizedOrdering);
		}
	}

	/**
	 * Reads the same flag that applyCustomizedOrdering writes, and gives false when the element
	 * has no TaggedValueCollection.
	 */
	public boolean isCustomizedOrdering2(ModelElement element) {
		boolean customizedOrdering = false;
		ModelElement modelElement = element.getModelPropertyAsCompositeMetaModelElement("taggedValues");

		if (modelElement instanceof TaggedValueCollection) {
			TaggedValueCollection tvc = (TaggedValueCollection) modelElement;

			customizedOrdering = tvc.isCustomizedOrdering();
		}

		return customizedOrdering;
	}

	/**
	 * Row order comes from the steps: first the inherited rows, one stereotype at a time in the
	 * order the element lists them, then the assigned values that no applied stereotype covers.
	 * The sort below only runs for customized ordering.
	 */
	public List buildRows(TaggedValuesTable table) {
		List taggedValues = new ArrayList();
		ModelElement mainElement = table.getModelElement();

		// //////////////////////////////////////////////////////////
		// Build list of inherited values that are not overriden
		// //////////////////////////////////////////////////////////

		MetaModelElementCollection value = mainElement.getModelPropertyAsMetaModelElementCollection("stereotypes", false);

		if (value instanceof MetaElementList) {
			MetaElementList stereotypes = (MetaElementList) value;
			ModelElement[] metaModelElementArray = stereotypes.toMetaModelElementArray();

			if (metaModelElementArray != null) {
				for (ModelElement modelElement2 : metaModelElementArray) {
					if (modelElement2 instanceof Stereotype2) {
						Stereotype2 stereotype = (Stereotype2) modelElement2;
						List inherited = collectInheritedValues(mainElement, stereotype);

						taggedValues.addAll(inherited);
					}
				}
			}
		}

		// //////////////////////////////////////////////////////////
		// Build list of assigned tagged values
		// //////////////////////////////////////////////////////////

		ModelElement taggedValuesElement = mainElement.getModelPropertyAsCompositeMetaModelElement("taggedValues");
		if (taggedValuesElement instanceof TaggedValueCollection) {
			TaggedValueCollection taggedValueCollection = (TaggedValueCollection) taggedValuesElement;

			for (Iterator taggedValuesIt = taggedValueCollection.childIterator("TaggedValue"); taggedValuesIt != null && taggedValuesIt.hasNext();) {
				TaggedValue taggedValue = (TaggedValue) taggedValuesIt.next();

				// A value goes into this second list only if it has no definition and its
				// stereotype is missing or not applied to the element, so values already shown by
				// the inherited rows are not listed twice.
				if (isUnassigned(mainElement, taggedValue)) {
					TaggedValueRow row = new TaggedValueRow(null, null);

					row.setTaggedValue(taggedValue);
					row.setDescription(taggedValue.getDescription());
					row.setName(taggedValue.getNickname());
					row.setType(taggedValue.getType());

					ModelElement element = taggedValue.getModelElementValue();

					// A model-element reference takes priority over the raw value when both exist.
					if (element != null) {
						row.setValue(element);
					} else {
						row.setValue(taggedValue.getValue());
					}

					// Type 3 rows show formatted display text rather than their raw value.
					if (row.getType() == 3) {
						row.setDisplayText(taggedValue.formatDisplayText(true));
					}

					taggedValues.add(row);
				}
			}
		}

		// //////////////////////////////////////////////////////////
		// Sort entries based on the tagged value order
		// //////////////////////////////////////////////////////////

		if (taggedValues.size() >= 2 && table.isOrderCustomized()) {
			int count = taggedValues.size();

			Collections.sort(taggedValues, new RowOrderComparator(this, count));
		}

		return taggedValues;
	}

	/**
	 * The metaModel flag is true when the stereotype belongs to a repository other than the
	 * current one; every row produced for it is marked external with that flag. The element's
	 * "taggedValues" collection may be null, and the helpers below check for that.
	 */
	public List collectInheritedValues(ModelElement mainElement, Stereotype2 stereotyped) {
		List taggedValues = new ArrayList(10);

		collectFromRelationships(mainElement, stereotyped, (TaggedValueCollection) mainElement.getModelPropertyAsCompositeMetaModelElement("taggedValues"), stereotyped,
				stereotyped.getModelRepository() != ProjectRegistry.getInstance().getCurrentRepository(), taggedValues, true, new ArrayList(10));

		return taggedValues;
	}

	/**
	 * stereotyped is the stereotype applied to the element and stays fixed through the recursion,
	 * while stereotype is the one being visited. Parents reached through Generalization are
	 * handled before this stereotype's own definitions, so a child's definition is added after its
	 * parents' rows and can replace them. The visited list is shared across the recursion, so a
	 * stereotype seen twice (a diamond or a cycle) is processed only once.
	 */
	private void collectFromRelationships(ModelElement mainElement, Stereotype2 stereotyped, TaggedValueCollection taggedValueCollection, Stereotype2 stereotype, boolean metaModel, List taggedValues, boolean includeRelEnds,
			List visited) {
		if (!visited.contains(stereotype)) {
			visited.add(stereotype);

			for (Iterator it = stereotype.toRelationshipIterator(); it != null && it.hasNext();) {
				Object next = it.next();

				if (next instanceof Generalization) {
					Generalization generalization = (Generalization) next;
					// The general end is cast straight to Stereotype2, so generalizations here are
					// expected to link stereotypes only.
					Stereotype2 parent = (Stereotype2) generalization.getGeneral();

					collectFromRelationships(mainElement, stereotyped, taggedValueCollection, parent, metaModel, taggedValues, true, visited);
				}
			}

			TagDefinitionCollection defCollection = stereotype.getTaggedValueDefinitions();

			if (defCollection != null) {
				for (Iterator it = defCollection.childIterator("TaggedValueDefinition"); it != null && it.hasNext();) {
					TaggedValueDefinition tvd = (TaggedValueDefinition) it.next();
					boolean add = isDefinitionApplicable(mainElement, stereotyped, taggedValueCollection, tvd);

					if (add) {
						String tvdNick = tvd.getNickname();

						if (tvdNick != null && tvdNick.length() > 0) {
							// The loop runs over an array copy because rows are removed from
							// taggedValues inside it. A row with the same nickname is dropped only
							// when its definition's owner has already been visited, meaning it
							// came from an ancestor in this walk. For example, a parent defining
							// "author" is replaced by the child's own "author" definition.
							for (TaggedValueRow row : (TaggedValueRow[]) taggedValues.toArray(new TaggedValueRow[taggedValues.size()])) {
								if (tvdNick.equals(row.getName())) {
									// Found a matching definition. If its
									// owner is within
									// the visited list, remove this row and
									// replace with the new
									// definition...
									ModelElement element = row.getDefinition();

									if (element instanceof TaggedValueDefinition) {
										Stereotype2 owner = ((TaggedValueDefinition) element).getStereotype();

										if (owner != null && visited.contains(owner)) {
											taggedValues.remove(row);
										}
									}
								}
							}
						}

						addDefinitionRow(mainElement, stereotyped, taggedValueCollection, metaModel, taggedValues, tvd);
					}
				}
			}
			// Every recursive call passes true, so extension rows are added for each visited
			// stereotype after its definition rows.
			if (includeRelEnds) {
				addFromRelationshipEnds(stereotyped, taggedValueCollection, stereotype, metaModel, taggedValues);
			}
		}
	}

	/**
	 * Two cases. A row without a tagged value lists its tag stereotype's definitions and extension
	 * rows as blank entries. A row with a tagged value lists the child values it already holds.
	 * The final loop then fills in values and descriptions for both cases.
	 */
	public List expandSubValues(TaggedValuesTable table, TaggedValueRow taggedValueRow) {
		List rows = new ArrayList();
		TaggedValue tag = (TaggedValue) taggedValueRow.getTaggedValue();

		if (tag == null) {
			Stereotype2 stereotype = taggedValueRow.getTagStereotype();
			TagDefinitionCollection tagDefs = stereotype.getTaggedValueDefinitions();

			if (tagDefs != null) {
				for (Iterator it = tagDefs.childIterator("TaggedValueDefinition"); it != null && it.hasNext();) {
					TaggedValueDefinition tvd = (TaggedValueDefinition) it.next();
					TaggedValueRow row = new TaggedValueRow(null, tvd);

					row.setType(tvd.getType());
					rows.add(row);
					row.setName(tvd.getNickname());
				}
			}

			// A null main stereotype and a null collection are passed, so addFromRelationshipEnds
			// keeps every extension row without looking for assigned values.
			addFromRelationshipEnds(null, null, stereotype, taggedValueRow.isExternal(), rows);
		} else {
			TaggedValueCollection collection = tag.getChildValues();

			if (collection != null) {
				for (Iterator it = collection.childIterator("TaggedValue"); it != null && it.hasNext();) {
					TaggedValue tv = (TaggedValue) it.next();
					TaggedValueRow row = new TaggedValueRow(null, tv.getDefinition());

					row.setType(tv.getType());
					rows.add(row);
					row.setName(tv.getNickname());
					row.setTaggedValue(tv);
					row.setTagStereotype(tv.getStereotype());

					// A child row is fixed when it comes from a definition, or when its stereotype
					// equals the parent tag's stereotype.
					if (tv.getDefinition() != null || (tv.getStereotype() != null && ElementEquality.isEqual(tv.getStereotype(), tag.getStereotype()))) {
						row.markFixed();
					}
				}

				// Without customized ordering, the child values are put into definition order. A
				// clone carrying only the default value, the definition and the tag stereotype is
				// expanded again, and that list is the reference order passed to sortRowsBy with
				// base level last.
				if (rows.size() >= 2 && !table.isOrderCustomized()) {
					TaggedValueRow clone = new TaggedValueRow(taggedValueRow.getDefaultValue(), taggedValueRow.getDefinition());

					clone.setTagStereotype(taggedValueRow.getTagStereotype());
					sortRowsBy(rows, false, expandSubValues(table, clone));
				}
			}
		}

		for (TaggedValueRow row : (List<TaggedValueRow>) rows) {
			TaggedValueDefinition def = (TaggedValueDefinition) row.getDefinition();
			TaggedValue tv = (TaggedValue) row.getTaggedValue();

			// Rows with no tagged value show defaults: definition display text for type 3,
			// otherwise the definition's default value, and the description "Unspecified".
			// Extension rows have type 0 and may have no definition, and the def != null check
			// covers them.
			if (tv == null) {
				if (row.getType() == 3) {
					row.setDisplayText(def.getDisplayText());
				} else if (def != null) {
					row.setValue(def.getDefaultValue());
				}

				row.setDescription("Unspecified");
			} else {
				int type = tv.getType();

				if (type == 3) {
					row.setDisplayText(tv.getDisplayText());
				} else if (type == 1) {
					row.setValue(tv.getModelElementValue());
				} else {
					row.setValue(tv.getValue());
				}

				row.setDescription(tv.getDescription());
			}
		}

		return rows;
	}

	/**
	 * Same as sortRowsBy with baseLevelFirst set to true.
	 */
	public void sortRows(List rows, List visited) {
		sortRowsBy(rows, true, visited);
	}

	/**
	 * Sorts in place. RowSortComparator gets the reference list, the direction flag and the
	 * current row count.
	 */
	public void sortRowsBy(List rows, boolean baseLevelFirst, List visited) {
		int count = rows.size();

		Collections.sort(rows, new RowSortComparator(this, visited, baseLevelFirst, count));
	}

	/**
	 * Adds one row for each Extension end leaving this stereotype, named after the extension or,
	 * if it has no nickname, after the "TaggedValue" metaclass display name. When a collection is
	 * given, the row is kept only if an assigned value with the opposite stereotype and the same
	 * nickname exists. Every other assigned value of that opposite stereotype becomes a row of its
	 * own.
	 */
	private void addFromRelationshipEnds(Stereotype2 mainStereotype, TaggedValueCollection taggedValueCollection, Stereotype2 stereotype, boolean metaModel, List taggedValues) {
		for (Iterator it2 = stereotype.fromRelationshipEndIterator(); it2 != null && it2.hasNext();) {
			MetaRelationshipEnd end = (MetaRelationshipEnd) it2.next();

			if (end instanceof Extension) {
				TaggedValueRow row = new TaggedValueRow(null, null);
				Extension relExtension = ((Extension) end).getRelationship();
				String nickname = relExtension.getNickname();

				if (nickname == null || nickname.length() == 0) {
					MetaClass extensionMC = ProjectRegistry.getInstance().getMetaClass("TaggedValue");

					if (extensionMC != null) {
						nickname = extensionMC.getDisplayName();
					}
				}

				row.setName(nickname);
				row.setType(0);
				row.setExternal(metaModel);
				row.setDescription(relExtension.getDescription());
				row.setExtension(relExtension);
				row.setSourceStereotype(mainStereotype);

				taggedValues.add(row);

				// The opposite end of the extension is cast to Stereotype2 and becomes the row's
				// tag stereotype, while the visited stereotype is recorded as its owner.
				Stereotype2 oppositeStereotype = (Stereotype2) relExtension.getOppositeElement();

				row.setTagStereotype(oppositeStereotype);
				row.setOwnerStereotype(stereotype);

				if (taggedValueCollection != null) {
					boolean found = false;
					Iterator taggedValuesIt = taggedValueCollection.childIterator("TaggedValue");

					if (taggedValuesIt != null) {
						// this will search for the tagged value every
						// time for the list of from relationship end.
						for (; !found && taggedValuesIt.hasNext();) {
							TaggedValue taggedValue = (TaggedValue) taggedValuesIt.next();

							// The stereotype is compared by identity (==) and not through
							// ElementEquality, while nicknames go through ModelPage.isEqual. The
							// first match ends the loop.
							if (taggedValue.getStereotype() == oppositeStereotype && ModelPage.isEqual(taggedValue.getNickname(), nickname)) {
								// The matching tagged value was found containing
								// a value and should be shown in the row instead
								// of being shown
								// as a separate row.
								row.setValue(taggedValue.getValue());
								row.setTaggedValue(taggedValue);
								found = true;
							}
						}
					}

					// An extension with no matching assigned value gets no row when a collection
					// was given; with a null collection (as in expandSubValues) the placeholder
					// row stays.
					if (row.getTaggedValue() == null) {
						taggedValues.remove(row);
					}

					// A fresh iterator is needed because the search above may have partly used the
					// first one.
					taggedValuesIt = taggedValueCollection.childIterator("TaggedValue");

					for (; taggedValuesIt != null && taggedValuesIt.hasNext();) {
						TaggedValue taggedValue = (TaggedValue) taggedValuesIt.next();

						if (taggedValue.getStereotype() == oppositeStereotype && !ModelPage.isEqual(taggedValue.getNickname(), nickname)) {
							// Only creating instances of rows that belong
							// into the current stereotype section.
							TaggedValueRow row2 = new TaggedValueRow(null, null);

							row2.setName(taggedValue.getNickname());
							row2.setType(0);
							row2.setExternal(metaModel);
							row2.setDescription(taggedValue.getDescription());
							row2.setExtension(relExtension);
							row2.setTagStereotype(oppositeStereotype);
							row2.setOwnerStereotype(stereotype);
							row2.setTaggedValue(taggedValue);
							row2.setValue(taggedValue.getValue());
							row2.setSourceStereotype(mainStereotype);

							taggedValues.add(row2);
						}
					}
				}
			}
		}
	}

	/**
	 * Looks up an assigned value by definition equality, stopping at the first match. Display
	 * value order: the assigned model element, then the assigned raw value, and with no assignment
	 * the definition default. The definition default is also stored in the row so
	 * isValueOverridden can compare against it later.
	 */
	private void addDefinitionRow(ModelElement mainElement, Stereotype2 stereotyped, TaggedValueCollection taggedValueCollection, boolean metaModel, List taggedValues, TaggedValueDefinition tvd) {
		boolean add = isDefinitionApplicable(mainElement, stereotyped, taggedValueCollection, tvd);

		if (add) {
			TaggedValue assignedValue = null;

			if (taggedValueCollection != null) {
				Iterator taggedValuesIt = taggedValueCollection.childIterator("TaggedValue");

				for (; taggedValuesIt != null && assignedValue == null && taggedValuesIt.hasNext();) {
					TaggedValue taggedValue = (TaggedValue) taggedValuesIt.next();

					if (ElementEquality.isEqual(taggedValue.getDefinition(), tvd)) {
						assignedValue = taggedValue;
					}
				}
			}

			String defaultValue = tvd.getDefaultValue();
			Object displayValue;

			if (assignedValue == null) {
				displayValue = defaultValue;
			} else {
				displayValue = assignedValue.getModelElementValue();

				if (displayValue == null) {
					displayValue = assignedValue.getValue();
				}
			}

			TaggedValueRow row = new TaggedValueRow(defaultValue, tvd);

			row.setName(tvd.getNickname());
			// The type is read from the definition's "type" model property as an int.
			row.setType(tvd.getModelPropertyAsInt("type"));
			row.setValue(displayValue);
			row.setDescription(assignedValue == null ? "Unspecified" : assignedValue.getDescription());
			row.setTaggedValue(assignedValue);

			if (row.getType() == 3) {
				String valueStr;

				// Type 3 display text comes from the assigned value when there is one, otherwise
				// from the definition.
				if (assignedValue == null) {
					valueStr = tvd.formatDisplayText(true);
				} else {
					valueStr = assignedValue.formatDisplayText(true);
				}

				row.setDisplayText(valueStr);
			}

			row.setExternal(metaModel);
			row.setSourceStereotype(stereotyped);
			taggedValues.add(row);
		}
	}

	/**
	 * Passes the call straight to isDefinitionExcluded, so the two give the same result; true
	 * means the row is added.
	 */
	private boolean isDefinitionApplicable(ModelElement mainElement, Stereotype2 stereotyped, TaggedValueCollection taggedValueCollection, TaggedValueDefinition tvd) {
		return isDefinitionExcluded(mainElement, stereotyped, taggedValueCollection, tvd);
	}

	/**
	 * Returns true when some value in the collection is assigned from this definition. Otherwise
	 * it returns true when the stereotype's nickname is in the element's stereotype set. The
	 * element must have a "stereotypes" property of type StereotypeSet.
	 */
	private boolean isDefinitionExcluded(ModelElement mainElement, Stereotype2 stereotyped, TaggedValueCollection taggedValueCollection, TaggedValueDefinition tvd) {
		boolean add = false;

		if (taggedValueCollection != null) {
			Iterator taggedValuesIt = taggedValueCollection.childIterator("TaggedValue");

			for (; !add && taggedValuesIt != null && taggedValuesIt.hasNext();) {
				TaggedValue taggedValue = (TaggedValue) taggedValuesIt.next();

				add = ElementEquality.isEqual(taggedValue.getDefinition(), tvd);
			}
		}

		if (!add) {
			// The property is cast to StereotypeSet and used without a null check, so an element
			// without "stereotypes" fails here.
			StereotypeSet availableStereotypes = (StereotypeSet) mainElement.getModelPropertyByName("stereotypes");
			String nickname = stereotyped.getNickname();

			if (availableStereotypes.contains(nickname)) {
				add = true;
			}
		}

		return add;
	}

	/**
	 * Checks the element's applied stereotypes one by one, stopping at the first for which
	 * StereotypeUtils.isCompositeStereotype(stereotype, available, true) holds. It returns false
	 * when the property is not a MetaElementList.
	 */
	private boolean hasStereotype(ModelElement mainElement, Stereotype2 stereotype) {
		boolean hasStereotype = false;
		MetaModelElementCollection value = mainElement.getModelPropertyAsMetaModelElementCollection("stereotypes");

		if (value instanceof MetaElementList) {
			MetaElementList stereotypes = (MetaElementList) value;
			Iterator stereotypesIt = stereotypes.metaModelElementIterator();

			if (stereotypesIt != null) {
				for (; !hasStereotype && stereotypesIt.hasNext();) {
					Stereotype2 available = (Stereotype2) stereotypesIt.next();

					hasStereotype = StereotypeUtils.isCompositeStereotype(stereotype, available, true);
				}
			}
		}

		return hasStereotype;
	}

	/**
	 * Used by buildRows to pick values that the inherited-row pass does not already show.
	 */
	private boolean isUnassigned(ModelElement mainElement, TaggedValue taggedValue) {
		return taggedValue.getDefinition() == null && (taggedValue.getStereotype() == null || !hasStereotype(mainElement, taggedValue.getStereotype()));
	}

	/**
	 * Parents are checked first, depth-first, and the loop stops at the first true result. Then
	 * this stereotype's own definitions are checked: by nickname when the row has a definition,
	 * otherwise by owner-stereotype identity. A stereotype with no definitions at all claims only
	 * rows that carry an extension. This walk has no visited list, unlike
	 * collectFromRelationships.
	 */
	public boolean isInheritedFrom(Stereotype2 stereotype, TaggedValueRow taggedValueRow) {
		boolean inherited = false;

		for (Iterator it = stereotype.toRelationshipIterator(); it != null && it.hasNext() && !inherited;) {
			// Every relationship from the iterator is cast to MetaSimpleRelationship before the
			// Generalization check.
			MetaSimpleRelationship rel = (MetaSimpleRelationship) it.next();
			ModelNode parent;

			if (rel instanceof Generalization) {
				// Found a parent element of this stereotype.
				parent = ((Generalization) rel).getGeneral();

				if (parent instanceof Stereotype2) {
					Stereotype2 parentStereotype = (Stereotype2) parent;

					inherited = isInheritedFrom(parentStereotype, taggedValueRow);
				}
			}
		}

		if (!inherited) {
			TagDefinitionCollection defCollection = stereotype.getTaggedValueDefinitions();
			boolean hasDefs = false;

			if (defCollection != null) {
				Iterator definitionsIt = defCollection.childIterator();

				// hasNext does not advance the iterator, so the first definition is still compared
				// in the loop below.
				if (definitionsIt != null && definitionsIt.hasNext()) {
					hasDefs = true;

					TaggedValueDefinition definition = (TaggedValueDefinition) taggedValueRow.getDefinition();

					if (definition != null) {
						String definitionName = definition.getNickname();

						for (; !inherited && definitionsIt.hasNext();) {
							inherited = definitionName.equals(((TaggedValueDefinition) definitionsIt.next()).getNickname());
						}
					} else {
						inherited = stereotype == taggedValueRow.getOwnerStereotype();
					}
				}
			}

			if (!inherited && !hasDefs) {
				inherited = taggedValueRow.getExtension() != null;
			}
		}

		return inherited;
	}

	/**
	 * taggedValueCollection must not be null. A value matches if its definition equals tvd, or,
	 * when both definitions exist, if they share a nickname and an owning stereotype. The first
	 * match is returned, otherwise null.
	 */
	public TaggedValue findMatchingValue(TaggedValueCollection taggedValueCollection, TaggedValueDefinition tvd) {
		TaggedValue assignedValue = null;
		Iterator taggedValuesIt = taggedValueCollection.childIterator("TaggedValue");

		for (; taggedValuesIt != null && assignedValue == null && taggedValuesIt.hasNext();) {
			TaggedValue taggedValue = (TaggedValue) taggedValuesIt.next();
			TaggedValueDefinition taggedValueDef = taggedValue.getDefinition();

			if (ElementEquality.isEqual(tvd, taggedValueDef)) {
				assignedValue = taggedValue;
			} else if (taggedValueDef != null && tvd != null) {
				if (taggedValueDef.getNickname().equals(tvd.getNickname())) {
					if (ElementEquality.isEqual(taggedValueDef.getStereotype(), tvd.getStereotype())) {
						assignedValue = taggedValue;
					}
				}
			}
		}

		return assignedValue;
	}

	/**
	 * Null-tolerant equality: two nulls are equal, and a null first value never equals a non-null
	 * second one; otherwise value1.equals decides.
	 */
	public boolean equalValues(Object value1, Object value2) {
		if (value1 == value2) {
			return true;
		}

		if (value1 != null && value1.equals(value2)) {
			return true;
		}

		return false;
	}

	/**
	 * Acts only on the platform's popup trigger over an existing row. Editing is stopped and the
	 * row under the mouse selected before the menu is built, so each item acts on the clicked row.
	 * The menu appears only if at least one of the three items applies.
	 */
	public void showContextMenu(TaggedValuesTable table, MouseEvent event) {
		if (event.isPopupTrigger()) {
			int row = table.rowAtPoint(event.getPoint());

			if (row >= 0) {
				table.stopEditing();

				Messages messages = Messages.getInstance();
				new TaggedValueEditor();
				JPopupMenu menu = new JPopupMenu();

				table.selectRow(row);
				TaggedValueRow taggedValueRow = table.getSelectedTaggedValue();
				JMenuItem subLevelItem;
				JMenuItem resetValueItem;
				JMenuItem resetOrderingItem;
				// //////////////////////////////////////////////
				// Build sub-level tagged values context menu
				// //////////////////////////////////////////////

				Stereotype2 stereotype = taggedValueRow.getTagStereotype();

				// Sub-level values are offered only for non-fixed rows whose tag stereotype
				// defines at least one "TaggedValueDefinition" child.
				if (stereotype != null && !taggedValueRow.isFixed()) {
					TagDefinitionCollection tagDefs = stereotype.getTaggedValueDefinitions();
					boolean hasNestedTags = false;

					if (tagDefs != null) {
						hasNestedTags = tagDefs.childrenCount("TaggedValueDefinition") > 0;
					}

					if (hasNestedTags) {
						subLevelItem = new JMenuItem(messages.getText("Sub-level Tagged Values..."));
						menu.add(subLevelItem);
						subLevelItem.addActionListener(new SubLevelAction(this, table, taggedValueRow));
					}
				}

				// //////////////////////////////////////////////
				// Build reset value context menu
				// //////////////////////////////////////////////

				if (isValueOverridden(taggedValueRow)) {
					resetValueItem = new JMenuItem(messages.getText("Reset Value to Default"));
					menu.add(resetValueItem);
					resetValueItem.addActionListener(new ResetValueAction(this, taggedValueRow, table, row));
				}

				// //////////////////////////////////////////////
				// Build reset ordering context menu
				// //////////////////////////////////////////////

				if (table.isOrderCustomized() && table instanceof OrderableTaggedValuesTable) {
					resetOrderingItem = new JMenuItem(messages.getText("Reset Ordering to Default"));
					menu.add(resetOrderingItem);
					resetOrderingItem.addActionListener(new ResetOrderingAction(this, table));
				}

				if (menu.getComponentCount() > 0) {
					menu.show(event.getComponent(), event.getX(), event.getY());
				}
			}
		}
	}

	/**
	 * Shows the popup menu for choosing the type of a new tagged value below the given button.
	 */
	public void showAddMenu(TaggedValuesTable table, JButton addButton, List bottomLevelStereotypes) {
		if (addButton.isEnabled()) {
			Messages messages = Messages.getInstance();
			ActionListener listener = new AddValueAction(this, table);
			JPopupMenu menu = new JPopupMenu();
			JMenuItem menuItem = new JMenuItem(messages.getText("Text"));

			menuItem.setActionCommand(String.valueOf(0));
			menuItem.addActionListener(listener);
			menu.add(menuItem);
			menuItem = new JMenuItem(messages.getText("Multi-line Text"));
			menuItem.setActionCommand(String.valueOf(4));
			menuItem.addActionListener(listener);
			menu.add(menuItem);
			menuItem = new JMenuItem(messages.getText("Model Element"));
			menuItem.setActionCommand(String.valueOf(1));
			menuItem.addActionListener(listener);
			menu.add(menuItem);
			menuItem = new JMenuItem(messages.getText("Integer"));
			menuItem.setActionCommand(String.valueOf(5));
			menuItem.addActionListener(listener);
			menu.add(menuItem);
			menuItem = new JMenuItem(messages.getText("Floating Point Number"));
			menuItem.setActionCommand(String.valueOf(6));
			menuItem.addActionListener(listener);
			menu.add(menuItem);
			menuItem = new JMenuItem(messages.getText("Boolean"));
			menuItem.setActionCommand(String.valueOf(7));
			menuItem.addActionListener(listener);
			menu.add(menuItem);

			ActionListener stereotypeMenuAction = null;

			for (Iterator bottomLevelIt = bottomLevelStereotypes.iterator(); bottomLevelIt.hasNext();) {
				Stereotype2 stereotype2 = (Stereotype2) bottomLevelIt.next();

				stereotypeMenuAction = addStereotypeItems(table, stereotype2, menu, stereotypeMenuAction, stereotype2);
			}

			// A y offset equal to the button height places the menu just below the button.
			menu.show(addButton, 0, addButton.getHeight());
		}
	}

	/**
	 * One StereotypeMenuAction is created on the first extension found, together with a single
	 * separator. It is returned and passed through the recursion, so all stereotype items share it
	 * and the separator appears once. Each item stores the bottom-level stereotype and the
	 * extension's opposite stereotype as client properties for the action to read. The method also
	 * recurses into the stereotype at each generalization's from end, with no visited list.
	 */
	private ActionListener addStereotypeItems(TaggedValuesTable table, Stereotype2 bottomLevelStereotype, JPopupMenu menu, ActionListener stereotypeMenuAction, Stereotype2 stereotype2) {
		for (Iterator it2 = stereotype2.fromRelationshipEndIterator(); it2 != null && it2.hasNext();) {
			MetaRelationshipEnd end = (MetaRelationshipEnd) it2.next();

			if (end instanceof Extension) {
				Extension relExtension = ((Extension) end).getRelationship();

				if (stereotypeMenuAction == null) {
					stereotypeMenuAction = new StereotypeMenuAction(this, table);
					menu.addSeparator();
				}

				Stereotype2 oppositeStereotype = (Stereotype2) relExtension.getOppositeElement();
				JMenuItem item = new JMenuItem(new StringBuffer("<<").append(oppositeStereotype.getNickname()).append(">>").toString());

				item.putClientProperty("FromStereotype", bottomLevelStereotype);
				item.putClientProperty("OppositeStereotype", oppositeStereotype);
				menu.add(item);
				item.addActionListener(stereotypeMenuAction);
			}
		}

		for (Iterator it2 = stereotype2.toRelationshipIterator(); it2 != null && it2.hasNext();) {
			MetaSimpleRelationship rel = (MetaSimpleRelationship) it2.next();

			if (rel instanceof Generalization) {
				ModelNode from = ((Generalization) rel).getFromModelElement();

				if (from instanceof Stereotype2) {
					Stereotype2 parentStereotype = (Stereotype2) from;

					stereotypeMenuAction = addStereotypeItems(table, bottomLevelStereotype, menu, stereotypeMenuAction, parentStereotype);
				}
			}
		}
		return stereotypeMenuAction;
	}

	private TaggedValueRow addRow(TaggedValuesTable table, int type) {
		// The base name is the table settings' default tag name.
		return insertRow(table, type, table.getSettings().getDefaultTagName());
	}

	/**
	 * Insert a row of specified type into the table. This method will append numbers to the base name if duplicates are detected.
	 */
	public TaggedValueRow insertRow(TaggedValuesTable table, int type, String baseName) {
		// Any cell edit is stopped before the row list changes. Example of naming: with base "tag"
		// and existing "tag" and "tag2", the loop tries "tag2" and then "tag3", so the number is
		// never 1. The new row is appended, announced to the table model, selected, scrolled into
		// view and opened for editing in column 0.
		table.stopEditing();

		String name = baseName;
		int number = 2;
		List names = new ArrayList(10);
		ArrayList tvs = table.getRows();

		for (Iterator iterator = tvs.iterator(); iterator.hasNext();) {
			TaggedValueRow row = (TaggedValueRow) iterator.next();

			names.add(row.getName());
		}

		while (names.contains(name)) {
			name = new StringBuffer(baseName).append(number).toString();
			number++;
		}

		TaggedValueRow row = new TaggedValueRow(null, null);

		row.setName(name);
		row.setType(type);
		tvs.add(row);

		int index = tvs.indexOf(row);

		table.getTableModel().fireTableRowsInserted(index, index);

		JTable jTable = table.getTable();

		jTable.getSelectionModel().setSelectionInterval(index, index);
		jTable.scrollRectToVisible(jTable.getCellRect(index, 0, false));
		jTable.requestFocus();
		jTable.editCellAt(index, 0);

		// The editor of column 0 is cast to JTextComponent. Selecting all of its text makes typing
		// replace the generated name.
		JTextComponent editor = (JTextComponent) jTable.getEditorComponent();

		editor.selectAll();
		editor.requestFocus();
		table.setModified(true);

		return row;
	}

	/**
	 * Needs the button to be enabled and a first confirmation (0 is taken as yes). If any selected
	 * row comes from a stereotype, a second confirmation is required, because such rows cannot be
	 * added back. Removed rows go to the table's removed-rows list before the model refreshes, and
	 * the selection is then cleared.
	 */
	public void removeRows(TaggedValuesTable table, JButton button, String message) {
		if (button.isEnabled()) {
			Messages messages = Messages.getInstance();
			Component rootPane = SwingUtilities.getRoot(table.getParent());
			String title = messages.getText("Confirm Removal");

			if (Dialogs.showConfirmDialog(rootPane, messages.getText(message), title, 0) == 0) {
				boolean remove = true;
				List tvs = table.getSelectedTaggedValues();
				boolean fromStereotypes = false;

				// The loop stops at the first row with a source stereotype; one such row is enough
				// to require the extra warning.
				for (Iterator tvIt = tvs.iterator(); tvIt.hasNext() && !fromStereotypes;) {
					TaggedValueRow tvr = (TaggedValueRow) tvIt.next();

					fromStereotypes = tvr.getSourceStereotype() != null;
				}

				if (fromStereotypes) {
					int option = Dialogs.showConfirmDialogWithMessageType(rootPane, messages.getText("Tagged values from assigned stereotype cannot be added back once you removed them." + " Are you sure you want to proceed?"), messages.getText("Confirm Remove Tagged Values from Stereotype"), 0,
							2);

					if (option != 0) {
						remove = false;
					}
				}

				if (remove) {
					table.stopEditing();

					ArrayList tvs2 = table.getRows();
					ArrayList deleted = table.getRemovedRows();

					for (Iterator tvIt = tvs.iterator(); tvIt.hasNext();) {
						TaggedValueRow row = (TaggedValueRow) tvIt.next();

						deleted.add(row);
						tvs2.remove(row);
					}

					table.getTableModel().fireTableDataChanged();
					table.getTable().clearSelection();
					table.setModified(true);
				}
			}
		}
	}

	/**
	 * Applies the tree's selection colors only to a selected cell while the table is editing;
	 * otherwise the component is returned with its colors unchanged.
	 */
	public static Component highlightSelection(Component component, JTable table, boolean isSelected) {
		if (table.isEditing() && isSelected) {
			component.setBackground(UIManager.getColor("Tree.selectionBackground"));
			component.setForeground(UIManager.getColor("Tree.selectionForeground"));
		}

		return component;
	}
}
