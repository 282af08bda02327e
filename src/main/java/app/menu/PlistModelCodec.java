/*
 * Converts entity models to and from property-list dictionaries. writeModel turns one EntityModel,
 * with its attributes, relationships and restricting qualifier, into a PlistDict and writes its
 * text to a file. readModel builds an EntityModel from a parsed dictionary and registers it, and a
 * shared RelationshipSet merges the relationship entries read from different entity files into
 * single EntityRelation objects keyed by source, destination and join pairs. linkModels must run
 * after every readModel call: it resolves parent and entity names into objects, adds implicit
 * placeholder entities and attributes for anything missing, and builds inheritance relations
 * between subclasses and parents.
 */
package app.menu;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class PlistModelCodec {

	/**
	 * Types whose size is stored under the width key; every other type stores its size as
	 * precision, both when writing and when reading.
	 */
	private final Class[] stringAndCharTypes =
			new Class[] {String.class, char.class};

	/**
	 * Scans stringAndCharTypes with equals, so a null type matches nothing and yields false.
	 */
	private final boolean isStringOrCharType(Class type) {
		for (int i = stringAndCharTypes.length - 1; i >= 0; i--) {
			if (stringAndCharTypes[i].equals(type)) {
				return true;
			}
		}
		return false;
	}

	/*
	 * Names of properties in model file
	 */
	private static final String nameKey = "name";
	private static final String classNameKey = "className";
	private static final String externalNameKey = "externalName";
	private static final String abstractEntityKey = "isAbstractEntity";
	private static final String parentKey = "parent";
	private static final String fetchSpecDictKey = "fetchSpecificationDictionary";
	private static final String classPropertiesKey = "classProperties";
	private static final String primaryKeysKey = "primaryKeyAttributes";
	private static final String lockingAttributesKey = "attributesUsedForLocking";
	private static final String restrictingQualifierKey = "restrictingQualifier";
	private static final String attributesKey = "attributes";
	private static final String definitionKey = "definition";
	private static final String columnNameKey = "columnName";
	private static final String valueClassNameKey = "valueClassName";
	private static final String externalTypeKey = "externalType";
	private static final String valueTypeKey = "valueType";
	private static final String widthKey = "width";
	private static final String precisionKey = "precision";
	private static final String allowsNullKey = "allowsNull";
	private static final String relationshipsKey = "relationships";
	private static final String ownsDestinationKey = "ownsDestination";
	private static final String destinationKey = "destination";
	private static final String isToManyKey = "isToMany";
	private static final String propagatesPrimaryKeyKey = "propagatesPrimaryKey";
	private static final String joinsKey = "joins";
	private static final String sourceAttributeKey = "sourceAttribute";
	private static final String destinationAttributeKey = "destinationAttribute";
	private static final String deleteRuleKey = "deleteRule";
	private static final String joinSemanticKey = "joinSemantic";

	/**
	 * Delete-rule names map to the integer codes 0, 1 and 2 in both writeRelationships and
	 * readRelationships.
	 */
	private static final String eoDeleteRuleNullify = "EODeleteRuleNullify";
	private static final String eoDeleteRuleNoAction = "EODeleteRuleNoAction";
	private static final String eoDeleteRuleDeny = "EODeleteRuleDeny";
	private static final String eoDeleteRuleCascade = "EODeleteRuleCascade";

	/**
	 * Only the inner-join name is mapped, to code 1, when writing and reading; any other join
	 * semantic produces no joinSemantic key.
	 */
	private static final String eoInnerJoin = "EOInnerJoin";
	private static final String eoFullOuterJoin = "EOFullOuterJoin";
	private static final String eoLeftOuterJoin = "EOLeftOuterJoin";
	private static final String eoRightOuterJoin = "EORightOuterJoin";


	/**
	 * Both writeModel and readModel call this before building or reading any dictionary.
	 */
	private void ensureInitialized() {
		PlistDict.initialize();
	}

	/**
	 * Keys appear in the output in the order they are put or added here: name, class name,
	 * external name, parent, abstract flag, class properties, attributes with their key lists,
	 * relationships, the fetch dictionary and the qualifier.
	 */
	public void writeModel(EntityModel model, File destination) {

		ensureInitialized();

		PlistDict dict = new PlistDict();

		dict.put(nameKey,model.getName());
		if (model.getClassName() != null) {
			dict.put(classNameKey,model.getClassName());
		}
		dict.put(externalNameKey,model.getExternalName());
		if (model.getParent() != null) {
			dict.put(parentKey, model.getParent().getName());
		}
		if (model.isAbstract()) {
			// The abstract key is written only when true; readModel falls back to the entity's
			// current flag when the key is absent.
			dict.put(abstractEntityKey, true);
		}

		// The class-property list is added to dict before it is filled, so it keeps its place
		// while writeAttributes and writeRelationships append names to it.
		PlistKeyList classProperties = new PlistKeyList(classPropertiesKey);
		dict.add(classProperties);

		writeAttributes(dict, classProperties, model);
		writeRelationships(dict, classProperties, model);

		// An empty fetch specification dictionary is written for every model.
		PlistDict fetchSpecDict = new PlistDict();
		dict.put(fetchSpecDictKey, fetchSpecDict);

		String qualifierKey = model.getQualifierKey();
		if (qualifierKey != null) {
			PlistDict qualifierDict = new PlistDict();
			qualifierDict.put(qualifierKey, model.getQualifierValue());
			// The qualifier is stored as text of the form (key='value'), for example key status
			// and value A give (status='A'); readModel strips the parentheses and quotes to
			// recover the pair.
			dict.put(restrictingQualifierKey,"("+qualifierKey + "='" + model.getQualifierValue() + "')");
		}

		// Any existing file is deleted first, then the whole text is written to the absolute path.
		destination.delete();
		PlistWriter.write(dict.toPlistText(), destination.getAbsolutePath());
	}

	/**
	 * Appends the attributes array, then the primary-key and locking key lists, to parent before
	 * filling all three in one pass; attributeNames receives the class-property names.
	 */
	private void writeAttributes(PlistDict parent, PlistKeyList attributeNames,
			EntityModel model) {

		EntityAttribute[] attributes = model.getAttributes();
		// A null attribute array counts as empty, so the three containers are still written, just
		// without entries.
		final int len = attributes == null ? 0 : attributes.length;
		PlistArray attributeList = new PlistArray(attributesKey, parent.getLevel() + 1);
		parent.add(attributeList);

		PlistKeyList primaryKeys = new PlistKeyList(primaryKeysKey);
		parent.add(primaryKeys);

		PlistKeyList lockingAttributes = new PlistKeyList(lockingAttributesKey);
		parent.add(lockingAttributes);

		for (int i = 0; i < len; i++) {
			EntityAttribute attr = attributes[i];
			PlistDict dict = new PlistDict();
			attributeList.add(dict);

			dict.put(nameKey, attr.getName());
			dict.put(columnNameKey, attr.getColumnName());

			dict.put(valueClassNameKey, attr.getValueClassName());
			dict.put(externalTypeKey, attr.getExternalType());

			// valueType is written only when TypeMapper yields one for the attribute's Java type.
			String valueType = TypeMapper.getValueType(attr.getType());

			if (valueType != null) {
				dict.put(valueTypeKey, valueType);
			}

			// A size of -9 writes neither key; otherwise String and char types write width and all
			// others precision, so a String of size 40 gives width 40 and an int of size 10 gives
			// precision 10.
			if (attr.getSize() != -9) {
				if (isStringOrCharType(attr.getType())){
					dict.put(widthKey, attr.getSize());
				} else {
					dict.put(precisionKey, attr.getSize());
				}
			}
			// allowsNull is written only when the setting is not -9 and is true, so a false value
			// is expressed by leaving the key out.
			if (attr.getAllowsNullSetting() != -9 && attr.allowsNull()) {
				dict.put(allowsNullKey, attr.allowsNull());
			}

			if (attr.isPrimaryKey()) {
				primaryKeys.add(attr.getName());
			}
			if (attr.isUsedForLocking()) {
				lockingAttributes.add(attr.getName());
			}
			// Primary keys stay out of the class-property list even when flagged as class
			// properties, so readModel recreates them with inClassProperties false.
			if (attr.isClassProperty() && !attr.isPrimaryKey()) {
				attributeNames.add(attr.getName());
			}
		}
	}

	/**
	 * Writes one dictionary per relation; a relation can be listed on either of its entities, so
	 * each field is taken from whichever side model is on.
	 */
	private void writeRelationships(
			PlistDict parent, PlistKeyList classProperties, EntityModel model) {

		EntityRelation[] relations = model.getRelationships();
		final int len = relations == null ? 0 : relations.length;

		PlistArray relationshipList =
			new PlistArray(relationshipsKey, parent.getLevel() + 1);
		parent.add(relationshipList);

		for (int i = 0; i < len; i++) {
			EntityRelation r = relations[i];
			PlistDict dict = new PlistDict();
			relationshipList.add(dict);

			String name;
			boolean ownsDestination;
			String destination;
			boolean toMany;
			boolean propPrimKey;
			int deleteRule;
			int joinSemantic;

			// When model is the source the forward fields are used; otherwise the inverse fields
			// are used, the destination becomes the source entity's name, and propagatesPrimaryKey
			// is always false.
			boolean isInitiatedFromModel = r.getSource().equals(model);

			if (isInitiatedFromModel) {
				name = r.getName();
				ownsDestination = r.ownsDestination();
				destination = r.getDestination().getName();
				toMany = r.isToMany();
				deleteRule = r.getDeleteRule();
				joinSemantic = r.getJoinSemantic();
				propPrimKey = r.propagatesPrimaryKey();
			} else {
				name = r.getInverseName();
				ownsDestination = r.inverseOwnsDestination();
				destination = r.getSource().getName();
				toMany = r.isInverseToMany();
				deleteRule = r.getInverseDeleteRule();
				joinSemantic = r.getInverseJoinSemantic();
				propPrimKey = false;
			}

			// Definition relations are written on one line holding only definition, name and, for
			// join semantic 1, joinSemantic: no destination, to-many flag, delete rule or joins.
			if (r.getDefinitionEntity() != null) {
				// relationship given by a definition path
				dict.setSingleLine(true);
				dict.put(definitionKey, r.getDefinitionEntity() + "." + r.getDefinitionKey());
				dict.put(nameKey, name);

				// only name and join semantic are written for defined relationships
				switch (joinSemantic) {
					case 1:
						dict.put(joinSemanticKey, eoInnerJoin);
						break;
				}

				if (r.isClassProperty()) {
					classProperties.add(r.getNameFor(model));
				}

			} else if (name != null) {

				// A relation with neither a definition nor a name for this side leaves an empty
				// dictionary in the array, since dict was added at the top of the loop.
				dict.put(nameKey, name);

				if (ownsDestination) {
					dict.put(ownsDestinationKey, ownsDestination);
				}
				dict.put(destinationKey, destination);
				// isToMany is always written, true or false, while ownsDestination and
				// propagatesPrimaryKey appear only when true.
				dict.put(isToManyKey, toMany);

				if (propPrimKey) {
					dict.put(propagatesPrimaryKeyKey, propPrimKey);
				}

				// Codes 0, 1 and 2 become Nullify, NoAction and Cascade; any other code writes no
				// deleteRule key, which readRelationships reads back as -1 and leaves the
				// relation's rule unchanged.
				switch (deleteRule) {
					case 0:
						dict.put(deleteRuleKey, eoDeleteRuleNullify);
						break;
					case 1:
						dict.put(deleteRuleKey, eoDeleteRuleNoAction);
						break;
					case 2:
						dict.put(deleteRuleKey, eoDeleteRuleCascade);
						break;
				}

				switch (joinSemantic) {
					case 1:
						dict.put(joinSemanticKey, eoInnerJoin);
						break;
				}

				// The joins array sits one level below the relation dictionary, matching how the
				// attributes and relationships arrays use the parent level plus one.
				PlistArray joinList = new PlistArray(joinsKey, dict.getLevel() + 1);
				dict.add(joinList);

				JoinModel[] joins = r.getJoins();
				int joinLen = joins == null ? 0 : joins.length;


				for (int j = 0; j < joinLen; j++) {
					JoinModel jm = joins[j];
					PlistDict joinDict = new PlistDict();
					joinDict.setSingleLine(true);

					// From the inverse side the pair is swapped, so the written source attribute
					// belongs to the entity being written; a join person.id to order.personId
					// written for Order becomes source personId, destination id.
					if (isInitiatedFromModel) {
						joinDict.put(sourceAttributeKey, jm.getSourceAttribute().getName());
						joinDict.put(destinationAttributeKey, jm.getDestinationAttribute().getName());
					} else {
						joinDict.put(sourceAttributeKey, jm.getDestinationAttribute().getName());
						joinDict.put(destinationAttributeKey, jm.getSourceAttribute().getName());
					}
					joinList.add(joinDict);
				}

				if (r.isClassProperty()) {
					classProperties.add(r.getNameFor(model));
				}
			}
		}
	}

	/**
	 * The entity is added to entityRegistry before its attributes and relationships are read; its
	 * parent and its relation ends stay as names until linkModels resolves them.
	 */
	public void readModel(PlistDict dict, EntityRegistry entityRegistry,
			RelationshipSet relationshipSet, ParseLog log) {

		ensureInitialized();

		EntityModel entity = new EntityModel(dict.getString(nameKey));
		entity.setClassName(dict.getString(classNameKey));
		entity.setExternalName(dict.getString(externalNameKey));
		entity.setAbstract(dict.getBoolean(abstractEntityKey, entity.isAbstract()));
		entity.setParentName(dict.getString(parentKey));


		// readStringList returns null for an absent key; each list is replaced by an empty one so
		// the contains checks in readAttributes never see null.
		Collection classProperties = readStringList(dict, classPropertiesKey);

		if (classProperties == null) {
			classProperties = new ArrayList();
		}

		Collection primaryKeys = readStringList(dict, primaryKeysKey);

		if (primaryKeys == null) {
			primaryKeys = new ArrayList();
		}

		Collection lockingAttributes = readStringList(dict, lockingAttributesKey);

		if (lockingAttributes == null) {
			lockingAttributes = new ArrayList();
		}


		entityRegistry.add(entity);

		readAttributes(entity, dict, classProperties, primaryKeys,
				lockingAttributes, log);
		// readRelationships calls model.getPrimaryKeyAttributes, so attributes must already be
		// read when it runs.
		readRelationships(entity, dict, entityRegistry, relationshipSet);

		String rQualifier = dict.getString(restrictingQualifierKey);
		if (rQualifier != null) {
			// Reverses the writeModel format: (status='A') loses its parentheses, splits at the
			// first = into key status and value 'A', and the quote loop strips that to A; text
			// without = sets no qualifier.
			if (rQualifier.startsWith("(") && rQualifier.endsWith(")")) {
				rQualifier = rQualifier.substring(1, rQualifier.length() - 1);
			}
			int index = rQualifier.indexOf("=");
			if (index > -1) {
				String key = rQualifier.substring(0, index).trim();
				String value = rQualifier.substring(index + 1).trim();
				while ((value.startsWith("'") && value.endsWith("'")) ||
				    (value.startsWith("\"") && value.endsWith("\""))) {
					value = value.substring(1, value.length() - 1);
				}
				entity.setRestrictingQualifier(key, value);
			}
		}

	}

	/**
	 * Creates one EntityAttribute per attribute dictionary without a definition key; its
	 * class-property, primary-key and locking flags come from whether its name is in the three
	 * lists.
	 */
	private void readAttributes(EntityModel model, PlistDict dict,
			Collection classProperties, Collection primaryKeys,
			Collection lockingAttributes, ParseLog parseLog) {

		PlistValue attributesVal = dict.getValue(attributesKey);
		Object obj = attributesVal.toArray();

		// If the attributes value does not convert to a dictionary array, no attributes are added.
		if (obj instanceof PlistDict[]) {
			PlistDict[] attributeDicts = (PlistDict[]) obj;
			final int len = attributeDicts == null ? 0 : attributeDicts.length;

			for (int i = 0; i < len; i++) {
				PlistDict attrDict = attributeDicts[i];
				if (attrDict.getString(definitionKey) == null) {
					String name = attrDict.getString(nameKey);
					boolean inClassProperties = classProperties.contains(name);
					EntityAttribute attr = new EntityAttribute(model, inClassProperties);

					boolean prKey = primaryKeys.contains(name);
					attr.setPrimaryKey(prKey);

					boolean lockingKey = lockingAttributes.contains(name);
					attr.setUsedForLocking(lockingKey);

					attr.setName(name);
					attr.setColumnName(attrDict.getString(columnNameKey));

					String valueClassName = attrDict.getString(valueClassNameKey);

					String externalType = attrDict.getString(externalTypeKey);

					// An attribute with neither a value class nor an external type is logged and
					// still added, with no type or size set.
					if (valueClassName == null && externalType == null) {
						parseLog.error("Missing type for attribute: " + model.getClassName() +
								"." + name);
					} else {
						String vType = attrDict.getString(valueTypeKey);

						// The resolved type may be null; that case is logged below but still
						// stored on the attribute.
						Class type = TypeMapper.resolveType(valueClassName, vType, externalType);

						String qualityKey;
						int qualityValue;

						// String and char types read width, others precision; the attribute's
						// current size is the default when the key is absent.
						if (isStringOrCharType(type)) {
							qualityKey = widthKey;
							qualityValue = attr.getSize();
						} else {
							qualityKey = precisionKey;
							qualityValue = attr.getSize();
						}

						int q = attrDict.getInt(qualityKey, qualityValue);

						// An NSString whose width or precision value is 1 is given the primitive
						// char type instead of the resolved one.
						if ("NSString".equals(valueClassName) && q == 1) {
							type = Character.TYPE;
						}

						if (type == null) {
							parseLog.error("Type for attribute not found, type: \"" +
									valueClassName + "\", dbtype: \"" + externalType + "\"");
						}

						attr.setType(valueClassName, externalType, type);
						attr.setSize(q);
					}

					// A missing allowsNull key keeps the attribute's current setting.
					boolean nullAllowedValue = attrDict.getBoolean(allowsNullKey, attr.allowsNull());
					attr.setAllowsNull(nullAllowedValue);

					model.addAttribute(attr);
				}

			}
		}
	}

	/**
	 * For each relation without a definition and with a destination, decides whether model is the
	 * source, finds or creates the shared EntityRelation, and fills in the side that belongs to
	 * model.
	 */
	private void readRelationships(EntityModel model, PlistDict dict,
			EntityRegistry entityRegistry, RelationshipSet relationshipSet) {
		PlistValue relationshipVal = dict.getValue(relationshipsKey);

		if (relationshipVal != null) {
			Object obj = relationshipVal.toArray();

			if (obj instanceof PlistDict[]) {
				PlistDict[] relDicts = (PlistDict[])obj;

				final int len = relDicts == null ? 0 : relDicts.length;

				for (int i = 0; i < len; i++) {
					PlistDict relDict = relDicts[i];
					if (relDict.getString(definitionKey) == null) {
						String destinationStr = relDict.getString(destinationKey);
						if (destinationStr != null) {
							String source = null;
							String destination = null;

							int numSrcAttr = model.getPrimaryKeyAttributes().length;

							AttributePair[] joins = readJoins(relDict, true);
							int numJoins = joins == null ? 0 : joins.length;

							// model counts as the source only when the join count equals its
							// primary-key count and every join's source attribute, read as
							// written, is one of its primary keys; two keys id and version joined
							// by two joins gives source, one join on a foreign key gives
							// destination.
							boolean isSource = numSrcAttr == numJoins;

							for (int j = 0; isSource && j < numJoins; j++){
								EntityAttribute attr = model.getAttribute(joins[j].sourceName);
								isSource = (attr == null) ? false : attr.isPrimaryKey();
							}
							if (isSource) {
								source = model.getName();
								destination = destinationStr;
							} else {
								source = destinationStr;
								destination = model.getName();
							}

							// Joins are read again so that sourceName names an attribute of the
							// source entity, whichever side model is on.
							joins = readJoins(relDict, isSource);

							// A match means the other end was already read from another entity's
							// file and this side joins that same object.
							EntityRelation entityRelation =
									relationshipSet.find(source, destination, joins);

							boolean isToMany = relDict.getBoolean(isToManyKey, false);

							// A to-one relation with no match is tried in reverse with flipped
							// pairs; on a hit the entity names and isSource are swapped so model
							// fills the other side.
							if (entityRelation == null && !isToMany) {
								entityRelation = relationshipSet.find(destination, source,
										readJoins(relDict, !isSource));
								if (entityRelation != null) {
									// swap source and destination
									String s = destination;
									destination = source;
									source = s;
									isSource = !isSource;
								}
							}

							// Only a new relation takes its entity names and join pairs from this
							// dictionary; a found one keeps the ones it already has.
							if (entityRelation == null) {
								entityRelation = new EntityRelation();
								relationshipSet.add(entityRelation);
								entityRelation.setEntityNames(source, destination, isSource);

								entityRelation.setJoinPairs(joins);
							}

							String name = relDict.getString(nameKey);
							String deleteRule = relDict.getString(deleteRuleKey);
							// -1 marks an absent or unrecognised rule, and the relation's setting
							// is then left unchanged below.
							int delRule = -1;

							if (deleteRule != null) {
								if (deleteRule.equals(eoDeleteRuleNullify)) {
									delRule = 0;
								} else if (deleteRule.equals(eoDeleteRuleNoAction)) {
									delRule = 1;
								} else if (deleteRule.equals(eoDeleteRuleCascade)) {
									delRule = 2;
								}
							}

							String joinSemantic = relDict.getString(joinSemanticKey);
							int joinSem = -1;

							if (joinSemantic != null) {
								if (joinSemantic.equals(eoInnerJoin)) {
									joinSem = 1;
								}
							}


							// Forward fields are filled when model is the source and inverse
							// fields otherwise, the same split writeRelationships uses when
							// writing.
							if (isSource) {
								entityRelation.setSource(model);
								entityRelation.setName(name);
								entityRelation.setToMany(isToMany);
								if (delRule != -1) {
									entityRelation.setDeleteRule(delRule);
								}
								if (joinSem != -1) {
									entityRelation.setJoinSemantic(joinSem);
								}
							} else {
								entityRelation.setDestination(model);
								entityRelation.setInverseName(name);
								entityRelation.setInverseToMany(isToMany);
								if (delRule != -1) {
									entityRelation.setInverseDeleteRule(delRule);
								}
								if (joinSem != -1) {
									entityRelation.setInverseJoinSemantic(joinSem);
								}
							}

							// Each entity that lists the relation adds the same EntityRelation
							// object, so both ends share it.
							model.addRelationship(entityRelation);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns null when the key is absent, and a list when it is present; a value that is not a
	 * string array gives an empty list.
	 */
	private Collection readStringList(PlistDict dict, String key) {
		Collection lst = new ArrayList();
		PlistValue relationshipVal = dict.getValue(key);
		if (relationshipVal != null) {
			Object obj = relationshipVal.toArray();
			if (obj instanceof String[]) {
				String[] attrNames = (String[])obj;
				final int len = attrNames == null ? 0 : attrNames.length;
				for(int i = 0; i < len; i++) {
					lst.add(attrNames[i]);
				}
			}
			return lst;
		} else {
			return null;
		}
	}

	/**
	 * Builds one pair per join dictionary; with source false the names are swapped so the first is
	 * the written destination attribute. Returns null when the joins value is not a dictionary
	 * array.
	 */
	private AttributePair[] readJoins(PlistDict dict, boolean source) {
		PlistValue joinsVal = dict.getValue(joinsKey);

		Object obj = joinsVal.toArray();

		if (obj instanceof PlistDict[]) {
			PlistDict[] joinDicts = (PlistDict[])obj;
			int joinsLen = joinDicts == null ? 0 : joinDicts.length;

			AttributePair[] joins = new AttributePair[joinsLen];

			for (int i = 0; i < joinsLen; i++) {
				PlistDict jDict = joinDicts[i];
				if (source) {
					joins[i] = new AttributePair(jDict.getString(sourceAttributeKey),
							jDict.getString(destinationAttributeKey));
				} else {
					joins[i] = new AttributePair(jDict.getString(destinationAttributeKey),
							jDict.getString(sourceAttributeKey));
				}
			}
			return joins;
		}
		return null;
	}


	/**
	 * Runs in three passes: parent names to entities, relation ends and joins to entities and
	 * attributes, then inheritance relations; any named entity missing from the registry is added
	 * as an implicit placeholder.
	 */
	public void linkModels(EntityRegistry entityRegistry,
			RelationshipSet relationshipSet) {
		EntityModel[] entities = entityRegistry.getEntities();
		int len = entities == null ? 0 : entities.length;

		for (int i = 0; i < len; i++) {
			EntityModel e = entities[i];
			if (e.getParentName() != null) {
				EntityModel parent = entityRegistry.get(e.getParentName());
				if (parent == null) {
					// A parent missing from the registry becomes an implicit empty entity, so
					// getParent returns an object for every entity that names a parent.
					parent = new EntityModel(e.getParentName());
					parent.markImplicit();
					entityRegistry.add(parent);
				}
				e.setParent(parent);
			}
		}

		EntityRelation[] relations = relationshipSet.getRelationships();
		len = relations == null ? 0 : relations.length;

		for (int i = 0; i < len; i++) {
			EntityRelation r = relations[i];


			EntityModel source = entityRegistry.get(r.getSourceEntityName());
			EntityModel destination = entityRegistry.get(r.getDestinationEntityName());

			boolean onlyPkJoinRelation = false;

			// onlyPkJoinRelation ends true only when the join count equals both entities'
			// primary-key counts and every join's source and destination attributes are primary
			// keys; one join id to id between two entities keyed on id gives true.
			if (source != null && destination != null) {
				// the joins must cover exactly the primary keys
				// of both the source and the destination entity

				int numA = source.getPrimaryKeyAttributes().length;
				AttributePair[] jt = r.getJoinPairs();
				int j = ((jt == null) ? 0 : jt.length);
				onlyPkJoinRelation = numA == j;

				for (int k = 0; onlyPkJoinRelation && k < j; k++) {
					EntityAttribute attr = source.getAttribute(jt[k].sourceName);
					onlyPkJoinRelation = (attr == null) ? false : attr.isPrimaryKey();
				}

				if (onlyPkJoinRelation) {
					numA = destination.getPrimaryKeyAttributes().length;
					jt = r.getJoinPairs();
					j = ((jt == null) ? 0 : jt.length);
					onlyPkJoinRelation = numA == j;

					for (int k = 0; onlyPkJoinRelation && k < j; k++) {
						EntityAttribute attr = destination.getAttribute(jt[k].destinationName);
						onlyPkJoinRelation = (attr == null) ? false : attr.isPrimaryKey();
					}
				}
			}

			// A to-one, primary-key-only relation between entities where one inherits from the
			// other is removed, and the third pass adds an inheritance relation between such
			// entities; the removal branch runs only with both entities found, since a missing one
			// leaves onlyPkJoinRelation false.
			if (!onlyPkJoinRelation || r.isInverseToMany() || r.isToMany() ||
					!( OrmMappingBuilder.inherits(destination, source) ||
							OrmMappingBuilder.inherits(source, destination))
					) {


				if (source == null) {
					source = new EntityModel(r.getSourceEntityName());
					source.markImplicit();
					entityRegistry.add(source);
				}
				if (destination == null) {
					destination = new EntityModel(r.getDestinationEntityName());
					destination.markImplicit();
					entityRegistry.add(destination);
				}

				r.setSource(source);
				r.setDestination(destination);
				AttributePair[] joins = r.getJoinPairs();
				int joinsLen = joins == null ? 0 : joins.length;

				for (int j = 0; j < joinsLen; j++) {

					String column1 = joins[j].sourceName;
					String column2 = joins[j].destinationName;

					EntityAttribute attr1 = source.getAttribute(column1);
					EntityAttribute attr2 = destination.getAttribute(column2);

					// A missing source attribute is created as a primary key typed like its
					// partner, or as int when the partner is missing too; a missing destination
					// attribute then copies the source attribute's type, so attr1 is never null at
					// that point.
					if (attr1 == null) {
						attr1 = new EntityAttribute(source, false);
						attr1.setName(column1);
						attr1.setPrimaryKey(true);
						source.addAttribute(attr1);

						if (attr2 != null) {
							attr1.setType(attr2.getValueClassName(), attr2.getExternalType(), attr2.getType());
						} else {
							attr1.setType(int.class.getName(), int.class.getName(), Integer.TYPE);
						}
					}

					if (attr2 == null) {
						attr2 = new EntityAttribute(destination, false);
						attr2.setName(column2);
						destination.addAttribute(attr2);
						attr2.setType(attr1.getValueClassName(), attr1.getExternalType(), attr1.getType());
					}

					r.addJoin(attr1, attr2);
				}
			} else {
				relationshipSet.remove(r);
				source.removeRelationship(r);
				destination.removeRelationship(r);
			}


		}

		// build potential parent-child relationships
		// for inherited entities

		entities = entityRegistry.getEntities();
		// The entity list is read again so implicit entities added by the first two passes are
		// included.
		len = entities == null ? 0 : entities.length;

		for (int i = 0; i < len; i++) {
			EntityModel sub = entities[i];
			if (sub.getParent() != null) {
				// A subclass whose external name equals its parent's, compared null-safely, gets
				// no inheritance relation.
				if(java.util.Objects.equals(sub.getParent().getExternalName(), sub.getExternalName())) {
					continue;
				}
				EntityModel parent = sub.getParent();
				while(parent.getParent() != null && parent.getExternalName().equals(sub.getExternalName())) {
					parent = parent.getParent();
				}

				EntityRelation parentRelation =
						new EntityRelation(parent, sub, parent.getName(), sub.getName());
				parentRelation.markInheritance();

				// Each parent primary key is joined to the subclass attribute with the same name,
				// and the relation is added to both entities and to relationshipSet.
				EntityAttribute[] parentPK = parent.getPrimaryKeyAttributes();
				int pkLen = parentPK == null ? 0 : parentPK.length;

				for (int k = 0; k < pkLen; k++) {
					EntityAttribute parentAttr = parentPK[k];
					String subAttrName = parentAttr.getName();
					EntityAttribute subAttr = sub.getAttribute(subAttrName);
					parentRelation.addJoin(parentAttr, subAttr);
				}

				sub.addRelationship(parentRelation);
				parent.addRelationship(parentRelation);

				relationshipSet.add(parentRelation);
			}
		}

	}
}
