/*
 * Turns a class-and-table meta model into EntityModel objects and turns EntityModel objects back
 * into meta model elements. buildEntities sorts the class models so ancestors come first. For each
 * class it then builds one entity with its columns (addEntity, addColumn) and any many-to-many
 * join tables, and afterwards adds relationships table by table (addRelationships,
 * addRelationship). Finally it copies ancestor relations onto descendants and drops reference-only
 * entities. populateModel sorts entities the same way, and createModelElements finds or creates
 * classes, tables, columns, attributes and, in a second pass, foreign keys and associations. The
 * only state shared across calls is the pair of lists filled during populateModel and read by
 * getClassModels and getTableModels.
 */
package app.menu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps no state of its own beyond the two lists below, and buildEntities does not touch them.
 */
public class OrmMappingBuilder {

	/**
	 * Class, Generalization and Association elements created during the last populateModel call;
	 * it is null until populateModel has run, so getClassModels needs that call first.
	 */
	private List classModels;

	/**
	 * DBTable and DBForeignKey elements created during the last populateModel call; it is reset at
	 * the start of each call and is null before the first.
	 */
	private List tableModels;

	/**
	 * Returns null for a null or empty input; otherwise returns the registry's entities minus the
	 * reference-only ones, in the order the registry gives them.
	 */
	public EntityModel[] buildEntities(MetaModelElement[] classModels) {

		// A null array counts as zero classes, so it takes the same null-returning path as an
		// empty one.
		int classCount = classModels == null ? 0 : classModels.length;

		if (classCount > 0) {

			if (classCount > 1) {
				// Insertion step of a sort that puts every ancestor before its subclasses. For
				// each candidate the inner loop scans the already placed entries from right to
				// left and ends on the lowest index holding a subclass of the candidate. Entries
				// from there onward shift right by one and the candidate takes that slot. Example
				// with [B, A] where B extends A: at i=1, isSubclassOf(B, A) gives proof=0, B moves
				// to t[1] and A goes to t[0], giving [A, B].
				MetaModelElement[] t = new MetaModelElement[classCount];

				// Arrange classes, super classes come before their sub-classes
				t[0] = classModels[0];

				for (int i = 1; i < classCount; i++) {
					MetaModelElement candidate = classModels[i];
					t[i] = candidate;

					int proof = i;
					for (int k = i - 1; k >= 0; k--) {
						// The argument order matters: this asks whether the placed entry descends
						// from the candidate, not the other way round.
						if (this.isSubclassOf(t[k], candidate)) {
							proof = k;
						}
					}

					if (proof < i) {
						for (int j = i - 1; j >= proof; j--) {
							t[j + 1] = t[j];
						}
						t[proof] = candidate;
					}
				}

				// Only the local reference is replaced; every write went into the new array t, so
				// the caller's array keeps its original order.
				classModels = t;
			}

			// The registry is filled in the sorted order so that addEntity can look up a parent
			// entity by its qualified class name when the child is built.
			EntityRegistry entityRegistry = new EntityRegistry();

			// Create table and columns
			Collection tablesAddedNow = new ArrayList();
			for (int i = 0; i < classCount; i++) {
				MetaModelElement classModel = classModels[i];

				// Classes without an ormDetail are skipped without any log entry, and they yield
				// no entity.
				MetaModelElement ormDetail = classModel
						.getModelPropertyAsCompositeMetaModelElement("ormDetail");
				if (ormDetail != null) {

					// This flag is stored on the entity; such entities take part in relationship
					// building but are dropped from the returned array.
					boolean referenceOnly = ormDetail
							.getModelPropertyAsBoolean("reference");

					MetaModelElement table = ormDetail
							.getModelPropertyAsMetaModelElement("tableModel");
					// A class with no table of its own inherits the first table found up its
					// generalization chain. Example: if C extends B extends A and only A names a
					// table, C is mapped to A's table.
					if (table == null) {

						// Find table model of an ancestor class
						MetaModelElement superClass = this
								.getSuperClass(classModel);

						while (table == null && superClass != null) {

							// Each ancestor on the chain must carry an ormDetail, because the
							// chained calls here do no null check.
							table = superClass
									.getModelPropertyAsCompositeMetaModelElement(
											"ormDetail")
									.getModelPropertyAsMetaModelElement(
											"tableModel");
							if (table == null) {
								superClass = this.getSuperClass(superClass);
							}
						}

						// When no ancestor has a table either, the class is logged and skipped,
						// which also skips its many-to-many join tables below.
						if (table == null) {
							// Only logged, not thrown; the class is skipped.
							ErrorLog.e("TABLE MODEL not found, class: "
									+ qualifiedName(classModel));
							continue;
						}
					}

					// Build table and columns
					this.addEntity(table, classModel,
							classModel.getName(),
							qualifiedName(classModel),
							classModel.getModelPropertyAsBoolean("abstract"),
							this.getSuperClass(classModel),
							entityRegistry, referenceOnly, false);
					// A table shared by several classes is added once per class, so the
					// relationship pass can visit it more than once; addRelationship skips a
					// foreign key whose id it has already seen.
					tablesAddedNow.add(table);

					// Include the join tables of many-to-many associations
					MetaRelationshipEnd[] relationsEnds = ((MetaClassifier) classModel).toFromRelationshipEndArray();
					int relationsEndsCount = relationsEnds == null ? 0 : relationsEnds.length;
					for (int x = 0; x < relationsEndsCount; x++) {

						MetaRelationshipEnd relationEnd = relationsEnds[x];
						MetaAssociation relation = relationEnd.getAssociation();

						// Only ends whose association has model type "Association" are examined;
						// other relationship kinds are ignored here.
						if (relation.getModelType().equals("Association")) {

							// Find only *-* association relationships
							String fromMultiplicity = relation.getFrom()
									.getModelPropertyAsStringSelection(
											"multiplicity");
							String toMultiplicity = relation.getTo()
									.getModelPropertyAsStringSelection(
											"multiplicity");

							// Both ends must be one of "*", "1..*" or "0..*" to count as
							// many-to-many. For example, "0..*" with "*" qualifies, while "1" with
							// "*" does not.
							if ((fromMultiplicity.equals("*")
									|| fromMultiplicity.equals("1..*") || fromMultiplicity
									.equals("0..*"))
									&& (toMultiplicity.equals("*")
											|| toMultiplicity.equals("1..*") || toMultiplicity
											.equals("0..*"))) {

								// The ormDetail of the association end holds a foreignKeyModel
								// relation whose target element is the join table.
								MetaModelElement ormDetailV = relationEnd
										.getModelPropertyAsCompositeMetaModelElement("ormDetail");
								if (ormDetailV != null) {

									// The join table becomes an entity with no class, no qualified
									// class name, no parent, not abstract and not reference-only;
									// the final true marks it as a join table.
									MetaModelElement virtualTable = ((MetaRelation) ormDetailV
											.getModelPropertyAsMetaModelElement("foreignKeyModel"))
											.getToModelElement();

									// Build virtual table
									this.addEntity(virtualTable, null,
											virtualTable.getName(), null,
											false, null,
											entityRegistry, false, true);
								}
							}
						}
					}

				}
			}

			// Create Relationships
			ArrayList completedRelationships = new ArrayList();

			// Relationships are built only after every entity exists, because addRelationship
			// looks up both ends in the registry by name.
			MetaModelElement[] tablemodels = new MetaModelElement[tablesAddedNow
					.size()];
			tablesAddedNow.toArray(tablemodels);

			for (MetaModelElement table : tablemodels) {
				// The same completedRelationships list is passed to every call, so a foreign key
				// reached from two tables is processed once.
				this.addRelationships(table, entityRegistry,
						completedRelationships);
			}

			// Add relationship for the relativity of ancestors
			EntityModel[] entities = entityRegistry.getEntities();
			// Each entity receives copies of the non-derived relations of every ancestor, walking
			// the whole parent chain, not just the direct parent.
			int entityCount = entities == null ? 0 : entities.length;
			for (int i = 0; i < entityCount; i++) {
				EntityModel entity = entities[i];

				EntityModel parentEntity = entity.getParent();
				while (parentEntity != null) {

					EntityRelation[] relationships = parentEntity.getRelations();
					int relationshipCount = relationships == null ? 0
							: relationships.length;
					for (int j = 0; j < relationshipCount; j++) {
						EntityRelation relationship = relationships[j];

						// Derived relations are skipped because the walk already visits each
						// ancestor directly; copying a parent's derived copies would repeat a
						// grandparent's relations.
						if (!relationship.isDerived()) {
							EntityRelation derivedRelationship = null;

							// When the ancestor is the from side, the copy starts from this
							// entity. It is made only when the relation has a to role, and each
							// join's from column is replaced by this entity's column with the same
							// property name.
							if (relationship.getFromEntity() == parentEntity) {

								if (relationship.getToRole() != null) {

									derivedRelationship = new EntityRelation(
											entity,
											relationship.getToEntity(),
											relationship.getFromRole(),
											relationship.getToRole());
									derivedRelationship.setMany(
											relationship.isFromCollection(),
											relationship.isToCollection());

									JoinModel[] joins = relationship.getJoins();
									int joinCount = joins == null ? 0 : joins.length;
									for (int k = 0; k < joinCount; k++) {
										JoinModel join = joins[k];

										// getColumnByProperty finds the entity's own or inherited
										// column by property name; the to column stays the
										// original target column.
										derivedRelationship.addJoin(
												entity.getColumnByProperty(join.getFromColumn().getPropertyName()),
												join.getToColumn());
									}
								}

							} else {
								// Otherwise the ancestor is the to side, so the copy ends at this
								// entity and is made only when a from role exists; each join's to
								// column is remapped by property name.
								if (relationship.getFromRole() != null) {

									derivedRelationship = new EntityRelation(
											relationship.getFromEntity(),
											entity,
											relationship.getFromRole(),
											relationship.getToRole());
									derivedRelationship.setMany(
											relationship.isFromCollection(),
											relationship.isToCollection());

									JoinModel[] joins = relationship.getJoins();
									int joinCount = joins == null ? 0 : joins.length;
									for (int k = 0; k < joinCount; k++) {
										JoinModel join = joins[k];

										derivedRelationship.addJoin(
												join.getFromColumn(),
												entity.getColumnByProperty(join.getToColumn().getPropertyName()));
									}
								}
							}

							// The copy takes over the aggregation, composite, one-to-many, many
							// and inverse settings of its source relation, and markDerived keeps
							// it from being copied again in later iterations.
							if (derivedRelationship != null) {
								derivedRelationship.markDerived();
								derivedRelationship.setAggregation(
										relationship.getAggregation());
								derivedRelationship.setOppositeAggregation(
										relationship.getOppositeAggregation());
								derivedRelationship.setComposite(
										relationship.isCascade());
								derivedRelationship.setOppositeComposite(
										relationship.isOppositeCascade());
								derivedRelationship.setComposite(
										relationship.isComposite());
								derivedRelationship.setOppositeComposite(
										relationship.isOppositeComposite());
								derivedRelationship.setOneToMany(
										relationship.isOneToMany());
								derivedRelationship.setMany(
										relationship.isFromMany(),
										relationship.isToMany());
								derivedRelationship.setInverse(
										relationship.isInverse());
								// The derived relation is attached only to the descendant entity,
								// not to the entity at its other end.
								entity.addRelation(derivedRelationship);
							}
						}
					}

					parentEntity = parentEntity.getParent();
				}
			}

			// Leave reference-only entities out of the result
			entities = entityRegistry.getEntities();
			// Reference-only entities were needed as relationship targets above but are left out
			// of the result.
			Collection filteredEntities = new ArrayList();
			entityCount = entities == null ? 0 : entities.length;
			for (int i = 0; i < entityCount; i++) {
				EntityModel entity = entities[i];
				if (!entity.isReferenceOnly()) {
					filteredEntities.add(entity);
				}
			}
			// A new array is built only when something was removed; otherwise the registry's array
			// is returned as is.
			if (entityCount != filteredEntities.size()) {
				entities = new EntityModel[filteredEntities.size()];
				filteredEntities.toArray(entities);
			}

			return entities;
		}

		return null;
	}

	/**
	 * Builds one entity for a table, registers it, adds the table's columns and then copies in the
	 * direct parent's columns that it lacks. classModel and className are null for a join table,
	 * and removable marks the entity as a join table.
	 */
	private void addEntity(MetaModelElement table, MetaModelElement classModel,
			String entityClassName, String className, boolean abstractEntity,
			MetaModelElement superClass, EntityRegistry entityRegistry,
			boolean referenceOnly, boolean removable) {

		// Build table (Entity)
		EntityModel entity = new EntityModel(entityClassName);
		entity.setClassName(className);
		// The table element's name becomes the entity's table name, so classes that share an
		// ancestor's table get the same table name.
		entity.setTableName(table.getName());
		entity.setAbstract(abstractEntity);
		if (referenceOnly) {
			entity.markReferenceOnly();
		}
		if (removable) {
			entity.markJoinTable();
		}

		// Set ancestor class's entity
		if (superClass != null) {

			// The parent lookup by qualified name works only if the parent class was registered
			// first, which is why buildEntities sorts its input.
			String superClassName = qualifiedName(superClass);
			EntityModel superEntity = entityRegistry.findByClassName(superClassName);
			entity.setParent(superEntity);

			// A missing parent is only logged; the entity is still registered and keeps a null
			// parent.
			if (superEntity == null) {

				ErrorLog.e("PARENT(super-class) not found, entity: "
						+ entity.getName() + ", parent-className: "
						+ qualifiedName(superClass));

			} else if (!abstractEntity) {
				// Only a concrete subclass whose parent was found gets a discriminator. Its key is
				// the discriminator column element's name, and its value is this entity's own
				// name.
				MetaModelElement discriminator = table
						.getModelPropertyAsMetaModelElement("discriminator");
				if (discriminator != null) {
					entity.setDiscriminator(discriminator.getName(), entity.getName());
				}
			}
		}

		// Register the entity
		entityRegistry.register(entity);

		// Build columns and relationships
		MetaModelElement[] columnModels = table
				.toChildrenArray("DBColumn");
		// Every DBColumn child of the table is turned into an entity column, whether it belongs to
		// this class, an ancestor or no attribute at all.
		int columnCount = columnModels == null ? 0 : columnModels.length;
		for (int i = 0; i < columnCount; i++) {
			MetaModelElement columnModel = columnModels[i];

			MetaModelElement attributeModel = columnModel
					.getModelPropertyAsMetaModelElement("attributeModel");

			String propName;
			String propTypeName;
			boolean fromModel;
			boolean ignoreInherited = false;
			EntityColumn overrides = null;

			// A column with no attribute gets its property name from the column name and its Java
			// type from the column type table.
			if (attributeModel == null) {

				// Non-attribute column
				propName = columnModel.getName();
				fromModel = false;
				propTypeName = ColumnTypes.get(
						columnModel.getModelPropertyAsInt("type"))
						.getJavaTypeName();
				// Such a column goes to the ignored list unless it is a primary key.
				ignoreInherited = !columnModel.getModelPropertyAsBoolean("primaryKey");

			} else {
				propName = attributeModel.getName();
				fromModel = true;
				propTypeName = attributeModel.getModelPropertyAsString("type");

				if (classModel != null) {

					// The attribute belongs to another class, so the loop looks for a column of
					// that class's entity that this one overrides.
					if (attributeModel.getParent() != classModel) {

						// Find overridden property, the search goes on from the
						// ancestor reached by the previous column
						while (overrides == null && superClass != null) {

							if (attributeModel.getParent() == superClass) {

								EntityModel superEntity = entityRegistry
										.findByClassName(qualifiedName(superClass));
								if (superEntity != null) {

									EntityColumn superProp = superEntity
											.findOverriddenColumn(columnModel.getName());
									if (superProp != null) {
										overrides = superProp;
										// continue re-tests the loop condition, which now fails
										// because overrides is set, so the loop ends without
										// advancing superClass and the next column starts from the
										// same ancestor.
										continue;
									}
								}
							}

							superClass = this.getSuperClass(superClass);
						}

						// An attribute from another class with no overridden column found goes to
						// the ignored list.
						if (overrides == null) {
							ignoreInherited = true;
						}
					}
				}
			}

			// Create an column (EntityColumn)
			this.addColumn(columnModel, 
					/* column name */propName, 
					/* overrides */overrides, 
					/* column type=java class */ propTypeName, 
					/* from class model */fromModel,
					/* entity */entity, 
					/* derived */ignoreInherited);
		}

		// Inherit columns
		EntityModel superEntity = entity.getParent();
		// A parent column is copied only when the entity has no column with the same property
		// name, so a column the entity defines itself, or overrides, keeps the entity's version.
		// Each copy points back to the parent column through setOverrides.
		while (superEntity != null) {

			EntityColumn[] columns = superEntity.getColumns();
			int columnsCount = columns == null ? 0 : columns.length;
			for (int i = 0; i < columnsCount; i++) {
				EntityColumn column = columns[i];

				if (entity.getColumn(column.getPropertyName()) == null) {

					EntityColumn derivedColumn = new EntityColumn(entity, column.isFromModel());
					derivedColumn.setOverrides(column);
					derivedColumn.setPropertyName(column.getPropertyName());
					derivedColumn.setColumnName(column.getColumnName());
					derivedColumn.setPrimaryKey(column.isPrimaryKey());
					derivedColumn.setType(column.getJavaTypeName(),
							column.getColumnTypeName(), column.getJavaClass());
					derivedColumn.setLength(
							column.getLength());
					derivedColumn.setNullable(
							column.isNullable());
					derivedColumn.setPersistent(
							column.isPersistent());
					entity.addColumn(derivedColumn);
				}
			}

			superEntity = null; // ONLY the direct parent is used
		}
	}

	/**
	 * Creates one column, puts it in the regular or ignored list of the entity, then fills in its
	 * names, SQL and Java types, length, key and nullability.
	 */
	private void addColumn(MetaModelElement columnModel, String propName,
			EntityColumn overrides, String propTypeName,
			boolean fromModel, EntityModel entity, boolean ignoreInherited) {

		// Build columns
		EntityColumn column = new EntityColumn(
				entity, fromModel);

		// The column is added to the entity before its properties are set, so the entity holds the
		// same object that is filled in below.
		if (ignoreInherited) {
			entity.addIgnoredColumn(column);
		} else {
			entity.addColumn(column);
		}

		column.setPropertyName(propName);
		column.setColumnName(columnModel.getName());

		column.setOverrides(overrides);

		// Column type name of the current database
		String columnTypeName = ColumnTypes.get(
				columnModel.getModelPropertyAsInt("type"))
				.getTypeName(columnModel
						.getModelRepository()
						.getProject().getDatabaseConfiguration(false)
						.getDatabaseType());

		// Set type information
		Class propClass = TypeMapper.toClass(propTypeName);
		column.setType(TypeMapper.toTypeName(propClass),
				columnTypeName, propClass);
		if (int.class.equals(propClass)) {

		}

		column.setLength(columnModel.getModelPropertyAsInt("length"));
		column.setPrimaryKey(columnModel.getModelPropertyAsBoolean("primaryKey"));
		column.setNullable(columnModel.getModelPropertyAsBoolean("nullable"));
		// Every column built here is marked persistent, including those in the ignored list.
		column.setPersistent(true);
	}

	/**
	 * Only relationships of type "DBForeignKey" that start from this table are turned into entity
	 * relations.
	 */
	private void addRelationships(MetaModelElement table, EntityRegistry entityRegistry,
			Collection completedFKs) {

		MetaSimpleRelationship[] foreignKeys = ((MetaClassifier) table).toFromRelationshipArray();
		int foreignKeyCount = foreignKeys == null ? 0 : foreignKeys.length;
		for (int i = 0; i < foreignKeyCount; i++) {

			MetaSimpleRelationship fk = foreignKeys[i];
			if (fk.getModelType().equals("DBForeignKey")) {

				this.addRelationship(fk, entityRegistry,
						completedFKs);
			}
		}
	}

	private void addRelationship(MetaRelation fk, EntityRegistry entityRegistry,
			Collection completedFK) { 

		// Foreign keys are tracked by id, so a table visited twice, or a key reached from both of
		// its tables, produces one relation. The list is searched linearly.
		if (!completedFK.contains(fk.getId())) {
			completedFK.add(fk.getId());

			MetaModelElement fromTable = fk.getFromModelElement();
			MetaModelElement toTable = fk.getToModelElement();

			MetaRelationshipEnd epRelation = (MetaRelationshipEnd) fk
					.getModelPropertyAsMetaModelElement("relationshipEndModel");
			// A foreign key that is not linked to an association end produces no relation.
			if (epRelation != null) {

				MetaAssociation relation = epRelation.getAssociation();

				String fromMultiplicity = relation.getFrom()
						.getModelPropertyAsStringSelection("multiplicity");
				String toMultiplicity = relation.getTo()
						.getModelPropertyAsStringSelection("multiplicity");

				// && binds tighter than ||, so this reads as "from end not many OR to end not
				// many", which is true unless both ends are many. For example, "1" with "*" takes
				// this branch, while "*" with "0..*" takes the many-to-many branch.
				if (!fromMultiplicity.equals("*")
						&& !fromMultiplicity.equals("1..*")
						&& !fromMultiplicity.equals("0..*")
						|| !toMultiplicity.equals("*")
						&& !toMultiplicity.equals("1..*")
						&& !toMultiplicity.equals("0..*")) {

					// One to many or one to one relations
					EntityRelation relationship;
					MetaRelationshipEnd sourceEnd;
					MetaRelationshipEnd targetEnd;

					// When only the from end is many, the relation is built in reverse, so it
					// starts at the association's to element. For example, from "*" and to "1"
					// gives a relation from the to class to the from class, with the role names
					// swapped as well.
					if (!toMultiplicity.equals("*")
							&& !toMultiplicity.equals("1..*")
							&& !toMultiplicity.equals("0..*")
							&& (fromMultiplicity.equals("*")
									|| fromMultiplicity.equals("1..*") || fromMultiplicity
									.equals("0..*"))) {

						// MUST be reversed direction of the relation
						relationship = new EntityRelation(
								entityRegistry.findByClassName(qualifiedName(relation.getToModelElement())),
								entityRegistry.findByClassName(qualifiedName(relation.getFromModelElement())),
								relation.getTo().getName(),
								relation.getFrom().getName());
						sourceEnd = relation.getTo();
						targetEnd = relation.getFrom();
					} else {
						relationship = new EntityRelation(
								entityRegistry.findByClassName(qualifiedName(relation.getFromModelElement())),
								entityRegistry.findByClassName(qualifiedName(relation.getToModelElement())),
								relation.getFrom().getName(),
								relation.getTo().getName());
						sourceEnd = relation.getFrom();
						targetEnd = relation.getTo();
					}

					// The relation is attached to its from entity when it has a to role and to its
					// to entity when it has a from role, so a relation with both roles sits on
					// both entities.
					if (relationship.getToRole() != null) {
						relationship.getFromEntity().addRelation(relationship);
					}
					if (relationship.getFromRole() != null) {
						relationship.getToEntity().addRelation(relationship);
					}

					String fkFromMultiplicity = fk
							.getModelPropertyAsStringSelection("fromMultiplicity");
					String fkToMultiplicity = fk
							.getModelPropertyAsStringSelection("toMultiplicity");
					// The many flags come from the foreign key's own multiplicities, not from the
					// association ends used above to choose the direction.
					relationship.setMany(fkFromMultiplicity.equals("*")
							|| fkFromMultiplicity.equals("1..*")
							|| fkFromMultiplicity.equals("0..*"),
							fkToMultiplicity.equals("*")
							|| fkToMultiplicity.equals("1..*")
							|| fkToMultiplicity.equals("0..*"));

					// The source end's aggregation kind sets aggregation to 2 with composite true
					// when it is "Composited", and to 1 otherwise. addForeignKey reads these same
					// codes back.
					if ("Composited".equals(sourceEnd
							.getModelPropertyAsStringSelection("aggregationKind"))) {
						relationship.setAggregation(2);
						relationship.setComposite(true);
					} else {
						relationship.setAggregation(1);
					}

					if ("Composited".equals(targetEnd
							.getModelPropertyAsStringSelection("aggregationKind"))) {
						relationship.setOppositeAggregation(2);
						relationship.setOppositeComposite(true);
					} else {
						relationship.setOppositeAggregation(1);
					}

					// With a to role, the joins come from fromTable's columns. Each constraint
					// that names this foreign key joins the column itself on the non-referencing
					// entity to the column named by refColumn on the referenced entity.
					if (relationship.getToRole() != null) {
						EntityModel nonRefEntity = relationship.getFromEntity();
						EntityModel refEntity = relationship.getToEntity();

						// Resolve columns from nonRef table to Ref (Parent) Table

						// fromTable columns
						MetaModelElement[] foreignKeyColumns = fromTable
								.toChildrenArray("DBColumn");
						int foreignKeyColumnCount = foreignKeyColumns == null ? 0
								: foreignKeyColumns.length;
						for (int l = 0; l < foreignKeyColumnCount; l++) {

							MetaModelElement fkColumn = foreignKeyColumns[l];

							MetaModelElementCollection mmConstraint = fkColumn
									.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints");
							if (mmConstraint != null) {
								MetaModelElement[] mmcArset = mmConstraint
										.toMetaModelElementArray();
								int mmcArsetCount = (mmcArset == null) ? 0
										: mmcArset.length;
								for (int m = 0; m < mmcArsetCount; m++) {
									MetaModelElement mmc = mmcArset[m];

									// Only constraints that belong to this foreign key are used,
									// because one column can take part in several foreign keys.
									if (fk
											.equals(mmc
													.getModelPropertyAsMetaModelElement("foreignKey"))) {
										MetaModelElement referencedKeyColumn = mmc
												.getModelPropertyAsMetaModelElement("refColumn");

										relationship.addJoin(
												nonRefEntity.getColumnByName(fkColumn.getName()),
												refEntity.getColumnByName(referencedKeyColumn.getName()));
									}
								}
							}
						}
					}

					// With a from role, toTable's columns are scanned instead. Here the join goes
					// from the column named by refColumn on the from entity to the scanned column
					// on the to entity.
					if (relationship.getFromRole() != null) {
						EntityModel refEntity = relationship.getToEntity();
						EntityModel nonRefEntity = relationship.getFromEntity();

						// Ref (Parent) columns
						MetaModelElement[] foreignKeyColumns = toTable
								.toChildrenArray("DBColumn");
						int foreignKeyColumnCount = foreignKeyColumns == null ? 0
								: foreignKeyColumns.length;
						for (int l = 0; l < foreignKeyColumnCount; l++) {
							MetaModelElement fkColumn = foreignKeyColumns[l];

							MetaModelElementCollection mmConstraint = fkColumn
									.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints");
							if (mmConstraint != null) {

								MetaModelElement[] mmcArset = mmConstraint
										.toMetaModelElementArray();
								int mmcArsetCount = (mmcArset == null) ? 0
										: mmcArset.length;
								for (int m = 0; m < mmcArsetCount; m++) {
									MetaModelElement mmc = mmcArset[m];

									if (fk
											.equals(mmc
													.getModelPropertyAsMetaModelElement("foreignKey"))) {
										relationship.addJoin(
												nonRefEntity.getColumnByName(mmc
														.getModelPropertyAsMetaModelElement("refColumn")
														.getName()),
												refEntity.getColumnByName(fkColumn.getName()));
									}
								}
							}
						}
					}

				} else {

					// Many to many relations through a cross reference table

					// Finds the class model which conducted from the relation
					MetaModelElement fromClassModel = fromTable
							.getModelPropertyAsMetaModelElement("classModel");

					// The class that owns fromTable decides the direction: its end becomes
					// fromRelationEnd, and the class at the other end is crossKeyClass.
					MetaClassifier crossKeyClass;
					MetaModelElement fromRelationEnd;
					MetaModelElement toRelationEnd;
					if (relation.getFromModelElement() == fromClassModel) {
						crossKeyClass = relation.getToModelElement();
						fromRelationEnd = relation.getFrom();
						toRelationEnd = relation.getTo();
					} else {
						crossKeyClass = relation.getFromModelElement();
						fromRelationEnd = relation.getTo();
						toRelationEnd = relation.getFrom();
					}

					// The join table has no class, so its entity is found by the foreign key
					// target's table name.
					EntityModel entity = entityRegistry.findByClassName(qualifiedName(fromClassModel));
					EntityModel crossRefEntity = entityRegistry
							.findByTableName(fk.getToModelElement().getName());

					// The relation runs from the owning class's entity to the join table entity,
					// with only the to side many.
					EntityRelation relationship = new EntityRelation(entity,
							crossRefEntity, fromRelationEnd.getName(),
							toRelationEnd.getName());
					relationship.setMany(false, true);
					relationship.setInverse(false);
					EntityModel nonRefEntity1 = relationship.getFromEntity();
					EntityModel refEntity1 = relationship.getToEntity();

					// Reference columns are at fromTable
					MetaModelElement[] foreignKeyColumns = fromTable
							.toChildrenArray("DBColumn");
					int foreignKeyColumnCount = foreignKeyColumns == null ? 0
							: foreignKeyColumns.length;
					// First pass over fromTable's columns joins the owning entity's column to the
					// join table column named by refColumn.
					for (int l = 0; l < foreignKeyColumnCount; l++) {

						MetaModelElement fkColumn = foreignKeyColumns[l];

						MetaModelElementCollection mmConstraint = fkColumn
								.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints");
						if (mmConstraint != null) {
							MetaModelElement[] mmcArset = mmConstraint
									.toMetaModelElementArray();
							int mmcArsetCount = (mmcArset == null) ? 0
									: mmcArset.length;
							for (int m = 0; m < mmcArsetCount; m++) {
								MetaModelElement mmc = mmcArset[m];

								if (fk
										.equals(mmc
												.getModelPropertyAsMetaModelElement("foreignKey"))) {

									MetaModelElement referencedKeyColumn = mmc
											.getModelPropertyAsMetaModelElement("refColumn");

									EntityColumn mColumn = nonRefEntity1
											.getColumnByName(fkColumn.getName());
									EntityColumn pColumn = refEntity1
											.getColumnByName(referencedKeyColumn
													.getName());

									relationship.addJoin(mColumn, pColumn);
								}
							}
						}

					}

					// Second pass over toTable's columns swaps the roles, so that the join
					// direction stays from the owning entity to the join table.
					nonRefEntity1 = relationship.getToEntity();
					refEntity1 = relationship.getFromEntity();

					foreignKeyColumns = toTable
							.toChildrenArray("DBColumn");
					foreignKeyColumnCount = foreignKeyColumns == null ? 0
							: foreignKeyColumns.length;
					for (int l = 0; l < foreignKeyColumnCount; l++) {

						MetaModelElement fkColumn = foreignKeyColumns[l];

						MetaModelElementCollection mmConstraint = fkColumn
								.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints");
						if (mmConstraint != null) {
							MetaModelElement[] mmcArset = mmConstraint
									.toMetaModelElementArray();
							int mmcArsetCount = (mmcArset == null) ? 0
									: mmcArset.length;
							for (int m = 0; m < mmcArsetCount; m++) {
								MetaModelElement mmc = mmcArset[m];

								if (fk
										.equals(mmc
												.getModelPropertyAsMetaModelElement("foreignKey"))) {

									EntityColumn pColumn = refEntity1
											.getColumnByName(mmc
													.getModelPropertyAsMetaModelElement("refColumn")
													.getName());
									EntityColumn nonRefColumn = nonRefEntity1
											.getColumnByName(fkColumn.getName());

									relationship.addJoin(pColumn,
											nonRefColumn);
								}
							}
						}
					}

					// The relation is marked one-to-many with a composite opposite side of
					// aggregation 2 and attached to both the owning entity and the join table
					// entity.
					relationship.setOneToMany(true);
					relationship.setOppositeComposite(true);
					relationship.setOppositeAggregation(2);
					relationship.setInverse(false);

					entity.addRelation(relationship);
					crossRefEntity.addRelation(relationship);

					// Inverse relationship of the cross entity
					EntityModel crossRefTable = entityRegistry
							.findByClassName(qualifiedName(crossKeyClass));
					// A second, inverse relation runs from the other class's entity to the join
					// table. Its role name gets a "_ref" suffix, while both of its property names
					// are set to the other end's plain role name. It is attached only to entity,
					// the owning class's entity.
					EntityRelation inserseRelationship = new EntityRelation(
							crossRefTable, crossRefEntity,
							// modify name not to hit of the previous
							// relationship
							toRelationEnd.getName() + "_ref",
							fromRelationEnd.getName());
					inserseRelationship.setPropertyNames(toRelationEnd.getName(),
							toRelationEnd.getName()); 
					inserseRelationship
							.setInverse(true);

					entity.addRelation(inserseRelationship);
				}
			}
		}
	}

	/**
	 * Throws MappingException when addForeignKey cannot find the class at the other end of a
	 * relation; the validation setting is restored either way.
	 */
	public void populateModel(EntityModel[] entities,
			TypeResolver typeResolver, ModelProject p,
			ParseLog parseLog) throws MappingException {

		// The value returned here is what the finally block puts back, so validation is on only
		// for the length of this call.
		boolean validationMode = ValidationSettings.setEnabled(true);

		// Both lists are replaced on every call, so the getters report only what this call
		// created.
		this.classModels = new ArrayList();
		this.tableModels = new ArrayList();

		try {

			EntityModel[] candidates = entities;
			// entities must not be null, since its length is read without a check.
			int candidateCount = candidates.length;

			// The same insertion sort as in buildEntities, over parent links. isAncestor(t0,
			// candidate) is true when t0 descends from candidate, and then the candidate moves in
			// front of it.
			if (candidateCount > 1) {
				EntityModel[] t = new EntityModel[candidateCount];

				// Arrange classes, classes of top most ancestor comes first.

				t[0] = candidates[0];

				for (int i = 1; i < candidateCount; i++) {
					EntityModel candidate = candidates[i];

					int proof = i;
					t[i] = candidate;

					for (int k = i - 1; k >= 0; k--) {
						EntityModel t0 = t[k];
						if (isAncestor(t0, candidate)) {
							proof = k;
						}
					}

					if (proof < i) {

						for (int j = i - 1; j >= proof; j--) {
							t[j + 1] = t[j];
						}
						t[proof] = candidate;
					}
				}

				// Only the local reference changes; the caller's array keeps its order.
				entities = t;
			}
			this.createModelElements(entities, typeResolver, p,
					parseLog);

		} finally {
			ValidationSettings.setEnabled(validationMode);
		}
	}

	/**
	 * The first pass finds or creates the table, class, columns and attributes for every entity.
	 * The second pass adds foreign keys once every table and column exists, because addForeignKey
	 * finds its referenced tables and columns by name.
	 */
	private void createModelElements(EntityModel[] entities,
			TypeResolver typeResolver, ModelProject p,
			ParseLog parseLog) throws MappingException {

		Collection createdTables = new ArrayList();

		int entityCount = entities == null ? 0 : entities.length;
		for (int i = 0; i < entityCount; i++) {
			EntityModel entity = entities[i];
			
			MetaModelElement tableModel;
			MetaModelElement classModel = null;

			// Detect a join table: all columns are keys and both relations
			// point to this entity
			boolean inheritance = (entity.getColumns().length == entity.getKeyColumns().length);
			if (inheritance) {
				EntityRelation[] joins = entity.getRelations();
				// The count test comes first, so the index reads below never run when there are
				// fewer than two relations.
				if ((joins == null ? 0 : joins.length) != 2
						|| !joins[0].getToEntity().equals(entity)
						|| !joins[1].getToEntity().equals(entity)
						|| !joins[0].isToMany() || !joins[1].isToMany()) {
					inheritance = false;
				} else {

					// Mark as join table
					entity.markJoinTable();
				}
			}
			// A join table gets no class model, so everything below that needs a class is skipped
			// for it.
			boolean excludeParent = inheritance;

			String className = entity.getClassName();

			// Find Class Model
			if (!excludeParent) { // No class for the entity, e.g., default
									// Join Table
				classModel = this.findClassModel(className, p);
			}

			if (classModel != null) {
				MetaModelElement ormDetail = classModel
						.getModelPropertyAsCompositeMetaModelElement("ormDetail");
				// A class without an ormDetail gets a new ORMClassDetail and has no table yet.
				if (ormDetail == null) {
					// Create Instance
					ormDetail = classModel.getModelRepository().createModelElement(
					"ORMClassDetail");
					classModel.setModelPropertyAsCompositeMetaModelElement(
							"ormDetail", ormDetail);
					tableModel = null;
				} else {
					tableModel = ormDetail
							.getModelPropertyAsMetaModelElement("tableModel");
				}

				// A root entity with no table gets a new DBTable. A child entity reuses its parent
				// class's table, which needs the parent class and its ormDetail to exist; the
				// ancestor-first order provides them when the parent is among the entities.
				if (tableModel == null) {
					EntityModel parentEntity = entity.getParent();
					if (parentEntity == null) {
						tableModel = classModel.getModelRepository().createModelElement("DBTable");
					} else {
						tableModel = this.findClassModel(parentEntity.getClassName(), p)
								.getModelPropertyAsCompositeMetaModelElement("ormDetail")
								.getModelPropertyAsMetaModelElement("tableModel");
					}
					ormDetail.setModelPropertyAsMetaModelElement( "tableModel", tableModel);
				}
			} else {
				// Find table by its name
				tableModel = this.findChildByType(entity.getTableName(),
						new FilteredIterator(p.getRepository().modelElementIterator(
								"DBTable"), new ElementFilter()), "DBTable");

				// Create Table Model
				if (tableModel == null) {

					// Create Instance
					tableModel = p.getRepository().createModelElement("DBTable");

					this.tableModels.add(tableModel);
				}

				if (!excludeParent) {

					// For a root entity, a class already linked to the table is reused instead of
					// creating a new one.
					if (entity.getParent() == null) {
						classModel = tableModel
								.getModelPropertyAsMetaModelElement("classModel");
					}

					// Resolve Class Path
					String[][] pathCluster = new String[2][];
					// For example, "shop.model.Order$Line" gives the path [shop, model, Order]
					// with types [Package, Package, Class], and "Line" is left as the simple name.
					splitPathParts(className, pathCluster);
					String[] pathSet = pathCluster[0];
					String[] elementTypeSet = pathCluster[1];

					MetaModelElement anElement = null;
					int pathSetLength = (pathSet == null) ? 0
							: pathSet.length;

					// A name without separators puts the class at the top level under the full
					// name.
					if (pathSetLength == 0) {

						if (classModel != null) {
							classModel.setName(className);
						} else {
							classModel = anElement = p.getRepository().createModelElement(
							"Class");
							anElement.setName(className);
							this.classModels.add(anElement);
						}
					} else {
						// Package path
						anElement = this.findChildByType(pathSet[0], p.getRepository()
								.modelElementIterator(elementTypeSet[0]), elementTypeSet[0]);

						if (anElement == null) {
							// Create Instance
							anElement = p.getRepository().createModelElement(
									elementTypeSet[0]);
							anElement.setName(pathSet[0]);
						}

						for (int j = 1; j < pathSetLength; j++) {
							MetaModelElement t = this.findChildByType(
									pathSet[j], anElement
											.childIterator(elementTypeSet[j]),
									elementTypeSet[j]);

							if (t == null) {
								t = anElement.createChild(elementTypeSet[j]);
								t.setName(pathSet[j]);
							}

							anElement = t;
						}

						// A new class is created under the last path element; an existing class is
						// moved there if it sits under another parent.
						if (classModel == null) {
							anElement = classModel = anElement.createChild("Class");
							anElement.setName(simpleName(className));

							this.classModels.add(anElement);
						} else {
							// Set parent specified in the package
							if (classModel.getParent() != anElement) {

								if (classModel.getParent() != null) {
									classModel.getParent()
											.removeChild(classModel);
								}
								anElement.addChild(classModel);
							}
							classModel.setName(simpleName(className));
						}
					}

					// Create ORMClassDetail of this class (ORM mapping
					// information of the class)
					MetaModelElement orm = p.getRepository().createModelElement(
					"ORMClassDetail");

					// Set table model
					orm.setModelPropertyAsMetaModelElement("tableModel",
							tableModel);

					// Set ORM detail at this class
					classModel.setModelPropertyAsCompositeMetaModelElement(
							"ormDetail", orm);
				}
			}

			// This also runs for classes that already existed, so their flags, ORM details and
			// generalization are brought in line with the entity.
			if (classModel != null) {

				// Update table-class model relations unless the table is
				// shared with the parent entity
				if (entity.getParent() == null
						|| !entity.getTableName().equals(
								entity.getParent().getTableName())) {

					// A class that shares its parent's table does not take over the table's
					// classModel link, so the table stays tied to the parent class.
					tableModel.setModelPropertyAsMetaModelElement("classModel",
							classModel);
				}

				classModel
						.setModelPropertyAsBoolean("abstract", entity.isAbstract());

				MetaModelElement orm = classModel
						.getModelPropertyAsCompositeMetaModelElement("ormDetail");
				if (orm != null) {

					// The ormDetail is read back from the class, so the flag lands on whichever
					// detail this call left in place.
					orm.setModelPropertyAsBoolean("reference",
							entity.isReferenceOnly());

					EntityModel parentEntity = entity.getParent();
					if (parentEntity != null) {

						// inheritanceStrategy is 0 when the entity uses its parent's table and 1
						// when it has a table of its own.
						if (entity.getTableName().equals(
								parentEntity.getTableName())) {

							// Same table as the parent
							orm.setModelPropertyAsInt(
									"inheritanceStrategy", 0);
						} else {

							// Own table
							orm.setModelPropertyAsInt(
									"inheritanceStrategy", 1);
						}
					}
				}

				// Add generalization
				EntityModel parentEntity = entity.getParent();
				if (parentEntity != null) {

					// The parent's class must be findable by its qualified name, since it is
					// dereferenced without a check.
					MetaModelElement parentClass = this.findClassModel(parentEntity.getClassName(), p);

					MetaSimpleRelationship generalization = (MetaSimpleRelationship) parentClass
							.getModelRepository().createModelElement(
									"Generalization");

					// The generalization runs from the parent to the child, which is the direction
					// getSuperClass follows when it reads an incoming generalization's from
					// element.
					generalization.setFromElement((MetaClassifier) parentClass);
					generalization.setToElement((MetaClassifier) classModel);

					this.classModels.add(generalization);
				}

				// Set persistable
				StereotypeSet stereotypes = (StereotypeSet) classModel
						.getModelPropertyByName("stereotypes");
				stereotypes.addStereotype("ORM Persistable", p.getRepository());

			}

			// Set name of table model
			tableModel.setName(entity.getTableName());

			// Add columns to a table
			this.addColumns(tableModel, classModel, entity,
					typeResolver, parseLog);

			// Resolve discriminator
			if (entity.getDiscriminator() != null) {
				// The discriminator key stored on the entity is used as a property name to find
				// the column, and the column's name then picks the DBColumn element.
				EntityColumn discriminatorColumn = entity.getColumn(entity.getDiscriminator());
				if (discriminatorColumn != null) {
					MetaModelElement discriminator = this.findChildByType(discriminatorColumn.getColumnName(),
							tableModel.childIterator("DBColumn"), "DBColumn");
					if (discriminator != null) {
						tableModel.setModelPropertyAsMetaModelElement(
								"discriminator", discriminator);
					}
				}
			}

			// Each entry is a fixed three-slot array of table, class model and entity, read back
			// by index in the second pass.
			createdTables.add(new Object[] { tableModel, classModel, entity });
		}

		// One list of handled relations is shared by all entities, so a relation attached to both
		// of its entities becomes one foreign key.
		Collection createdForeignKeyKeys = new ArrayList();

		// Add relationships
		Iterator iEntities = createdTables.iterator();
		while (iEntities.hasNext()) {

			Object[] entitySet = (Object[]) iEntities.next();
			MetaModelElement tableModel = (MetaModelElement) entitySet[0];
			MetaModelElement classModel = (MetaModelElement) entitySet[1];
			EntityModel entity = (EntityModel) entitySet[2];

			this.addForeignKeys(tableModel, classModel, entity,
					createdForeignKeyKeys, parseLog);
		}

	}

	/**
	 * Writes the entity's columns into the table and, for key or model columns, links them to
	 * attributes of the class. Columns an ancestor already has are left to the ancestor's table
	 * unless they are primary keys.
	 */
	private void addColumns(MetaModelElement table, MetaModelElement classModel,
			EntityModel entity, TypeResolver typeResolver, ParseLog parseLog) {

		EntityColumn[] columns = entity.getColumns();
		int columnCount = columns == null ? 0 : columns.length;
		for (int i = 0; i < columnCount; i++) {
			EntityColumn column = columns[i];
			boolean inherited = false;
			EntityModel parentEntity = entity.getParent();

			// Every ancestor is checked by column name. break leaves only the inner loop, and the
			// outer loop then stops because inherited is true.
			while (!inherited && parentEntity != null) {

				EntityColumn[] parentColumns = parentEntity.getColumns();
				int parentColumnCount = parentColumns == null ? 0 : parentColumns.length;
				for (int j = 0; j < parentColumnCount; j++) {
					EntityColumn parentColumn = parentColumns[j];
					if (column.getColumnName().equals(
							parentColumn.getColumnName())) {
						inherited = true;
						break;
					}
				}

				parentEntity = parentEntity.getParent();
			}

			// Example: parent columns id and name, child columns id, name and extra; the child's
			// table gets id, as a key, and extra.
			if (!inherited || column.isPrimaryKey()) { // Inherited columns are
														// skipped, except
														// primary keys

				MetaModelElement columnModel = this.findChildByType(column
						.getColumnName(), table.childIterator("DBColumn"),
						"DBColumn");

				// Create Column Model
				if (columnModel == null) {

					columnModel = ColumnFactory.create(table);

					// Set name of column model
					columnModel.setName(column.getColumnName());
				}

				// Nullable
				columnModel
						.setModelPropertyAsBoolean("nullable", column.isNullable());

				// Type
				if (column.getColumnTypeName() != null) {

					// The lookup uses the project's database type along with the type name and
					// length, so the same name can map to different type ids for different
					// databases.
					ColumnType columnType = ColumnTypes.find(
							columnModel.getModelRepository()
									.getProject().getDatabaseConfiguration(true).getDatabaseType(),
									column.getColumnTypeName(), column.getLength(), 0);

					// As a fallback, the type name is resolved as a Java type and mapped back to a
					// column type.
					if (columnType == null && typeResolver != null) {

						// Mapping from Java class
						columnType = ColumnTypes.findByJavaType(TypeMapper.toTypeName(
								typeResolver.resolve(column.getColumnTypeName())));
					}

					// An unknown type only produces a warning, and the column keeps its previous
					// type.
					if (columnType == null) {
						parseLog.warn("Column type not found, type: \""
								+ column.getColumnTypeName() + "\"");
					} else {
						columnModel.setModelPropertyAsInt("type",
								columnType.getId());
					}

					// Length
					if (columnType != null) {
						int columnSize = column.getLength();

						// A length of -9 is replaced by the found type's default length; without a
						// type, -9 leaves the stored length unchanged and any other value is
						// stored.
						if (columnSize == -9) {
							columnSize = columnType.getDefaultLength();
						}

						columnModel.setModelPropertyAsInt("length",
								columnSize);
					} else {
						int columnSize = column.getLength();

						if (columnSize != -9) {
							columnModel.setModelPropertyAsInt("length",
									columnSize);
						}
					}
				}

				// Primary Key
				columnModel
						.setModelPropertyAsBoolean("primaryKey", column.isPrimaryKey());

				// Ordinal
				if (columnModel instanceof ColumnModel) {
					((ColumnModel) columnModel).setOrdinal(0);
				}

				// Attribute Model
				if ((column.isPrimaryKey() || column.isFromModel())
						&& classModel != null) {

					MetaModelElement attributeModel = this
							.findChildByType(column.getPropertyName(), classModel
									.childIterator("Attribute"), "Attribute");

					// Create Attribute Model
					if (attributeModel == null) {

						attributeModel = classModel.createChild("Attribute");

						// Set name of attribute
						attributeModel.setName(column.getPropertyName());
					}

					// Only the simple Java name is stored, e.g. "java.lang.String" becomes
					// "String", while a primitive like "int" has no dot and stays as is.
					if (column.getJavaClass() != null) {
						String javaTypeName = column.getJavaClass().getName();
						int dotIndex = javaTypeName.lastIndexOf(".");
						if (dotIndex != -1) {
							javaTypeName = javaTypeName
									.substring(dotIndex + 1);
						}

						attributeModel
								.setModelPropertyAsTextMetaModelElement("type",
										javaTypeName);
					}

					// Set attribute model of the column
					columnModel.setModelPropertyAsMetaModelElement(
							"attributeModel", attributeModel);

					// Set ORM Detail
					MetaModelElement aDetail = attributeModel
							.getModelPropertyAsCompositeMetaModelElement("ormDetail");
					// The attribute's ORM detail is created when absent and then pointed at this
					// column, so attribute and column refer to each other.
					if (aDetail == null) {
						aDetail = attributeModel.getModelRepository()
								.createModelElement("ORMAttributeDetail");
						attributeModel.setModelPropertyAsCompositeMetaModelElement(
								"ormDetail", aDetail);
					}

					// Set column model of the ORM detail
					aDetail.setModelPropertyAsMetaModelElement("columnModel",
							columnModel);
				}
			}
		}
	}

	/**
	 * Turns each relation of the entity into a foreign key unless the parent has an equivalent
	 * relation or the relation was already handled.
	 */
	private void addForeignKeys(MetaModelElement table, MetaModelElement classModel,
			EntityModel entity, Collection checkedEntities, ParseLog parseLog)
			throws MappingException {

		EntityRelation[] relations = entity.getRelations();
		int relationsCount = (relations == null) ? 0 : relations.length;

		EntityModel parentEntity = entity.getParent();

		for (int i = 0; i < relationsCount; i++) {
			EntityRelation relation = relations[i];

			// fromSide compares class names, so for a join table entity with no class name it
			// depends on how equals treats those names.
			boolean fromSide = relation.getFromEntity().getClassName().equals(
					entity.getClassName());

			boolean relationInherited = false;
			if (parentEntity != null) {
				EntityRelation[] parentRelations = parentEntity
						.getRelations();
				int parentRelationsCount = (parentRelations == null) ? 0
						: parentRelations.length;

				for (int j = 0; !relationInherited
						&& j < parentRelationsCount; j++) {
					EntityRelation parentRelation = parentRelations[j];

					// A parent relation is a candidate when it joins the same from and to tables.
					// It also counts when, on this entity's side, its far table matches and is not
					// the parent's own table. Its joins must then match one by one.
					if (((parentRelation.getFromEntity().getTableName().equals(relation
							.getFromEntity().getTableName())) && (parentRelation.getToEntity()
							.getTableName().equals(relation.getToEntity().getTableName())))
							||

							(fromSide
									&& parentRelation.getToEntity().getTableName()
											.equals(relation.getToEntity().getTableName()) && !parentRelation
									.getToEntity().getTableName()
									.equals(parentEntity.getTableName()))
							||

							(!fromSide
									&& parentRelation.getFromEntity().getTableName()
											.equals(relation.getFromEntity().getTableName()) && !parentRelation
									.getFromEntity().getTableName()
									.equals(parentEntity.getTableName()))) {

						JoinModel[] pJoins = parentRelation.getJoins();
						JoinModel[] joins = relation.getJoins();

						// Both join arrays are read without null checks, so a candidate relation
						// must carry a joins array.
						int pJoinCount = pJoins.length;

						if (pJoinCount == joins.length) {

							boolean pJoinEquivalent = true;
							for (int k = 0; pJoinEquivalent && k < pJoinCount; k++) {

								JoinModel pJoin = pJoins[k];
								JoinModel join = joins[k];

								// Joins are compared by position and property name, so the same
								// pairs in a different order do not count as equivalent.
								if (!pJoin.getFromColumn().getPropertyName()
										.equals(join.getFromColumn().getPropertyName())
										||
										!pJoin.getToColumn().getPropertyName()
												.equals(join.getToColumn().getPropertyName())) {
									pJoinEquivalent = false;
								}
							}

							if (pJoinEquivalent) {
								relationInherited = true;
							}
						}
					}
				}
			}

			if (!relationInherited) {
				// The shared list compares relations with equals, so a relation reached from its
				// other entity is skipped.
				if (!checkedEntities.contains(relation)) { // Prevent the same
															// relation
															// inserted multi
															// times

					checkedEntities.add(relation);

					this.addForeignKey(table, classModel, relation,
							parseLog);
				}
			}

		}
	}

	/**
	 * Builds one DBForeignKey with its column constraints and, unless the relation is a cross
	 * reference, the association that goes with it. It throws MappingException when the class at
	 * the other end is missing.
	 */
	private void addForeignKey(MetaModelElement table, MetaModelElement classModel,
			EntityRelation relation, ParseLog parseLog) throws MappingException {

		boolean inverted = false;
		if (classModel != null) {
			// The relation counts as inverted when this table or class is not its from side. The
			// test uses the qualified class name, or the table name when there is no class.
			inverted = !this.qualifiedName(classModel).equals(
					relation.getFromEntity().getClassName());
		} else {
			inverted = !table.getName().equals(
					relation.getFromEntity().getTableName());
		}

		JoinModel[] joins = relation.getJoins();

		int joinsCount = (joins == null) ? 0 : joins.length;

		String[] columnSet = new String[joinsCount];
		String[] referencedColumnSet = new String[joinsCount];

		EntityModel refEntity;

		// Resolve column relationships from joins
		if (!inverted) {
			refEntity = relation.getToEntity();

			for (int i = 0; i < joinsCount; i++) {

				columnSet[i] = joins[i].getFromColumn().getColumnName();
				referencedColumnSet[i] = joins[i].getToColumn().getColumnName();
			}
		} else {
			refEntity = relation.getFromEntity();

			for (int i = 0; i < joinsCount; i++) {

				columnSet[i] = joins[i].getToColumn().getColumnName();
				referencedColumnSet[i] = joins[i].getFromColumn().getColumnName();
			}
		}

		// The referenced table is found by name among all DBTable elements, filtered through
		// ElementFilter.
		MetaModelElement referencedTable = this.findChildByType(refEntity
				.getTableName(), new FilteredIterator(table.getModelRepository()
				.modelElementIterator("DBTable"), new ElementFilter()), "DBTable");

		MetaModelElement referencedClassModel = null; // Class model of other
														// part of reference
														// relationship

		if (classModel != null) {

			// The other side's class is needed unless the relation ends at a join table; a missing
			// class aborts populateModel with an exception.
			if (!relation.getToEntity().isJoinTable()) {

				// Lookup the reference class
				referencedClassModel = this.findClassModel(
						refEntity.getClassName(), table
								.getModelRepository().getProject());
				if (referencedClassModel == null) {

					throw new MappingException("Opposite Class Model not found, source: \""
									+ classModel.getName()
									+ "\", opposite: \""
									+ refEntity.getClassName() + "\"");
				}
			}
		}

		// Prepare entity relationship relevant values
		String[] referencingColumnSet = null;
		String[] referencedColumnSet2 = null;

		MetaModelElement referencingTable = null;
		MetaModelElement referencedTable2 = null;

		MetaModelElement referencingClassModel = null;
		MetaModelElement referencedClassModel2 = null;

		// After this swap the referencing side is always the relation's from side. Example: a
		// relation from Order to Customer joined on customer_id to id, handled from Customer's
		// table, is inverted, so referencingColumnSet becomes [customer_id] and referencingTable
		// becomes Order's table.
		if (!inverted) { // Default sequence of binary reference

			referencingColumnSet = columnSet;
			referencedColumnSet2 = referencedColumnSet;

			referencingTable = table;
			referencedTable2 = referencedTable;

			referencingClassModel = classModel;
			referencedClassModel2 = referencedClassModel;

		} else { // Inverted sequence

			referencingColumnSet = referencedColumnSet;
			referencedColumnSet2 = columnSet;

			referencingTable = referencedTable;
			referencedTable2 = table;

			referencingClassModel = referencedClassModel;
			referencedClassModel2 = classModel;
		}

		DbForeignKey foreignKey = null;

		if (foreignKey == null) {

			// The new foreign key is recorded in tableModels so callers can see it through
			// getTableModels.
			foreignKey = (DbForeignKey) table.getModelRepository().createModelElement(
			"DBForeignKey");

			this.tableModels.add(foreignKey);

			// For each join pair, the constraint is stored on the referenced column, and its
			// refColumn points at the referencing column. Pairs whose referencing column cannot be
			// found by name are left out.
			for (int i = 0; i < joinsCount; i++) {

				// Add foreign key to the reference column
				MetaModelElement referencedColumn1 = this
						.findChildByType(referencedColumnSet2[i],
								referencedTable2.childIterator(),
								"DBColumn"); 

				// Add reference to the referencing column
				MetaModelElement referencingColumn1 = this
						.findChildByType(referencingColumnSet[i],
								referencingTable
										.childIterator("DBColumn"),
								"DBColumn");

				if (referencingColumn1 != null) {

					MetaModelElementCollection ffkConstraints = referencedColumn1
							.getModelPropertyAsCompositeMetaModelElementCollection("foreignKeyConstraints");
					MetaModelElement constraint = referencedColumn1
							.getModelRepository().createModelElement(
									"DBForeignKeyConstraint");
					constraint.setModelPropertyAsMetaModelElement(
							"foreignKey", foreignKey);
					constraint.setModelPropertyAsMetaModelElement("refColumn",
							referencingColumn1);
					ffkConstraints.addMetaModelElement(constraint); 
				}

			}
		}

		// Set FK end references
		foreignKey
				.setReferencingTable((MetaClassifier) referencingTable);
		foreignKey.setReferencedTable((MetaClassifier) referencedTable2);

		// Multiplicities are written as "0..*" for a many side and "0..1" for a single side.
		foreignKey.setModelPropertyAsStringSelection("fromMultiplicity",
				relation.isFromMany() ? "0..*" : "0..1");
		foreignKey.setModelPropertyAsStringSelection("toMultiplicity",
				relation.isToMany() ? "0..*" : "0..1"); 

		// A cross-reference relation gets only the foreign key, with no association.
		if (!relation.isCrossReference()) {

			// For a join table, the first foreign key handled creates an association between the
			// classes of the join table's two relations, with both ends "*", and links to its from
			// end. The second foreign key finds that association stored on the entity and links to
			// its to end.
			if (relation.getToEntity().isJoinTable()) { // Join table of a
														// many-to-many
														// relationship

				EntityModel entity = relation.getToEntity();

				// Create new Java association
				if (entity.getAssociation() == null) { 

					EntityRelation[] rels = entity.getRelations();
					// The join table entity must hold at least two relations; the first one's from
					// entity and role make up the from end and the second one's make up the to
					// end.
					EntityModel fromEntityModel = rels[0].getFromEntity();
					EntityModel toEntityModel = rels[1].getFromEntity();
					String fromRoleName = rels[0].getFromRole();
					String toRoleName = rels[1].getFromRole();

					MetaAssociation relationship = (MetaAssociation) foreignKey
							.getModelRepository().createModelElement(
									"Association");
					this.classModels.add(relationship);

					// The class lookup walks the repository's Class elements by the segments of
					// the qualified class name.
					MetaModelElement fromClass = this.findModelElement(
							fromEntityModel.getClassName(),
							relationship.getModelRepository().modelElementIterator(
									"Class"));
					MetaModelElement toClass = this.findModelElement(
							toEntityModel.getClassName(), relationship
									.getModelRepository().modelElementIterator("Class"));

					relationship.getFrom().setClassifier((MetaClassifier) fromClass);
					relationship.getTo().setClassifier((MetaClassifier) toClass);

					relationship.getFrom().setModelPropertyAsStringSelection(
							"multiplicity", "*");
					relationship.getTo().setModelPropertyAsStringSelection(
							"multiplicity", "*");

					relationship.getFrom().setName(fromRoleName);
					relationship.getTo().setName(toRoleName);

					entity.setAssociation(relationship);

					foreignKey.setModelPropertyAsMetaModelElement(
							"relationshipEndModel", relationship.getFrom());

					// ORM settings of the relationship
					MetaModelElement orm = relationship
							.getFrom()
							.getModelPropertyAsCompositeMetaModelElement(
									"ormDetail");
					if (orm == null) {

						orm = relationship
								.getModelRepository()
								.createModelElement("ORMAssociationEndDetail");

						relationship
								.getFrom()
								.setModelPropertyAsCompositeMetaModelElement(
										"ormDetail",
										orm);

					}

					orm
							.setModelPropertyAsMetaModelElement(
									"foreignKeyModel", foreignKey);

				} else {

					MetaAssociation relationship = entity.getAssociation();

					// Add ORM mapping information
					foreignKey.setModelPropertyAsMetaModelElement(
							"relationshipEndModel", relationship.getTo());

					// ORM settings of the relationship
					MetaModelElement orm = relationship
							.getTo()
							.getModelPropertyAsCompositeMetaModelElement(
									"ormDetail");
					if (orm == null) {

						orm = relationship
								.getModelRepository()
								.createModelElement("ORMAssociationEndDetail");

						relationship
								.getTo()
								.setModelPropertyAsCompositeMetaModelElement(
										"ormDetail",
										orm);
					}

					orm
							.setModelPropertyAsMetaModelElement(
									"foreignKeyModel", foreignKey);

				}
			} else if (classModel != null) {

				// Java Association
				MetaRelationshipEnd relationEnd = (MetaRelationshipEnd) foreignKey
						.getModelPropertyAsMetaModelElement("relationshipEndModel");
				MetaAssociation relationship;
				if (relationEnd == null) {

					// Create new Java association
					relationship = (MetaAssociation) classModel
							.getModelRepository().createModelElement(
									"Association");
					this.classModels.add(relationship);

					// Add ORM mapping information
					foreignKey.setModelPropertyAsMetaModelElement(
							"relationshipEndModel", relationship.getFrom());

				} else {
					relationship = relationEnd.getAssociation();
				}

				// Sets class of each AssociationEnd of foreign key
				relationship.getFrom().setClassifier((MetaClassifier) referencingClassModel);
				relationship.getTo().setClassifier((MetaClassifier) referencedClassModel2);

				relationship.getFrom().setName(relation.getFromRole());
				relationship.getTo().setName(relation.getToRole());

				// Bidirection support
				if (relation.getFromRole() != null) {
					relationship.getFrom().setModelPropertyAsInt(
							"navigable", 0);
				} else {
					relationship.getFrom().setModelPropertyAsInt(
							"navigable", 2);
				}
				if (relation.getToRole() != null) {
					relationship.getTo().setModelPropertyAsInt("navigable",
							0);
				} else {
					relationship.getTo().setModelPropertyAsInt("navigable",
							2);
				}

				// Association ends use "*" or "1", unlike the "0..*" and "0..1" written on the
				// foreign key itself.
				relationship.getFrom().setModelPropertyAsStringSelection(
						"multiplicity", relation.isFromMany() ? "*" : "1");
				relationship.getTo().setModelPropertyAsStringSelection(
						"multiplicity", relation.isToMany() ? "*" : "1");

				// ORM settings of the relationship
				MetaModelElement orm = relationship
						.getFrom()
						.getModelPropertyAsCompositeMetaModelElement(
								"ormDetail");
				if (orm == null) {

					orm = relationship
							.getModelRepository()
							.createModelElement("ORMAssociationEndDetail");

					// Add ORM Detail to Association end detail
					relationship
							.getFrom()
							.setModelPropertyAsCompositeMetaModelElement(
									"ormDetail",
									orm);
				}

				// Set foreign key
				orm
						.setModelPropertyAsMetaModelElement(
								"foreignKeyModel", foreignKey);

				// The aggregation codes are those set in addRelationship: 1 gives "None" and 2
				// gives "Composited", and any other value leaves the end unchanged. The opposite
				// aggregation is written to the from end and the aggregation to the to end.
				switch (relation.getOppositeAggregation()) {
					case 1:
						relationship
								.getFrom()
								.setModelPropertyAsStringSelection(
										"aggregationKind",
										"None");
						break;

					case 2:
						relationship
								.getFrom()
								.setModelPropertyAsStringSelection(
										"aggregationKind",
										"Composited");
						break;
				}

				switch (relation.getAggregation()) {
					case 1:
						relationship
								.getTo()
								.setModelPropertyAsStringSelection(
										"aggregationKind",
										"None");
						break;

					case 2:
						relationship
								.getTo()
								.setModelPropertyAsStringSelection(
										"aggregationKind",
										"Composited");
						break;
				}

				// The composite flags are applied last, so a composite relation ends up
				// "Composited" on that end whatever the switches above wrote.
				if (relation.isComposite()) {
					relationship
							.getFrom()
							.setModelPropertyAsStringSelection(
									"aggregationKind",
									"Composited");
				}

				if (relation.isOppositeComposite()) {
					relationship
							.getTo()
							.setModelPropertyAsStringSelection(
									"aggregationKind",
									"Composited");
				}
			}
		}
	}

	/**
	 * Builds a dotted name by walking up the parents. A Class parent is joined with "$" and any
	 * other parent with ".". Example: class Line inside class Order inside package shop gives
	 * "shop.Order$Line".
	 */
	private String qualifiedName(MetaModelElement classModel) {
		StringBuffer qualifiedName = new StringBuffer(64);
		qualifiedName.append(classModel.getName());

		MetaModelElement package_ = classModel.getParent();
		while (package_ != null) {
			if (package_.getModelType().equals("Class")) {
				qualifiedName.insert(0, "$");
			} else {
				qualifiedName.insert(0, ".");
			}
			qualifiedName.insert(0, package_.getName());
			package_ = package_.getParent();
		}

		return qualifiedName.toString();
	}

	/**
	 * Keeps whatever follows the last separator. For "shop.Order$Line" the dot is at 4 and the
	 * dollar at 10, so the result is "Line"; a name with neither separator is returned unchanged.
	 */
	private String simpleName(String qualifiedClassName) {
		int dotIndex = qualifiedClassName.lastIndexOf(".");
		int dollarIndex = qualifiedClassName.lastIndexOf("$");

		if (dotIndex != -1 && dotIndex > dollarIndex) {
			qualifiedClassName = qualifiedClassName.substring(dotIndex + 1);
		} else if (dollarIndex != -1) {
			qualifiedClassName = qualifiedClassName.substring(dollarIndex + 1);
		}

		return qualifiedClassName;
	}

	/**
	 * Fills pathClusterIO[0] with the path segments and pathClusterIO[1] with their element types,
	 * leaving out the final simple name. Every dot is split off first as a Package, then every "$"
	 * as a Class, e.g. "a.b.C" gives [a, b] with [Package, Package].
	 */
	private void splitPathParts(String path, String[][] pathClusterIO) {

		Collection pathSet = new ArrayList();
		Collection elementTypeSet = new ArrayList();

		int i = path.indexOf(".");
		while (i != -1) {

			pathSet.add(path.substring(0, i));
			elementTypeSet.add("Package");

			path = path.substring(i + 1);
			i = path.indexOf(".");
		}

		i = path.indexOf("$");
		while (i != -1) {

			pathSet.add(path.substring(0, i));
			elementTypeSet.add("Class");

			path = path.substring(i + 1);
			i = path.indexOf("$");
		}

		pathClusterIO[0] = new String[pathSet.size()];
		pathClusterIO[1] = new String[elementTypeSet.size()];

		pathSet.toArray(pathClusterIO[0]);
		elementTypeSet.toArray(pathClusterIO[1]);
	}

	/**
	 * The search starts from the repository's root elements and descends one name segment per
	 * level.
	 */
	private MetaModelElement findClassModel(String className, ModelProject p) {
		return this.findModelElement(className, p.getRepository().rootModelElementIterator());
	}

	/**
	 * Splits off the first segment at the first dot, or at the first "$" if there is no dot. A
	 * Class is returned only at the last segment, where the remaining name equals the segment.
	 * Otherwise the search recurses into each same-named element's children and moves on to the
	 * next sibling if nothing is found. Example: "shop.Order" looks for "shop", then for a Class
	 * "Order" among its children.
	 */
	private MetaModelElement findModelElement(String modelName,
			Iterator iPackageChilds) {
		String n;

		int i0 = modelName.indexOf(".");
		if (i0 == -1) {
			i0 = modelName.indexOf("$");
		}

		if (i0 == -1) {
			n = modelName;
		} else {
			n = modelName.substring(0, i0);
			modelName = modelName.substring(i0 + 1);
		}

		while (iPackageChilds.hasNext()) {

			MetaModelElement t = (MetaModelElement) iPackageChilds.next();
			if (n.equals(t.getName())) {
				if (n.equals(modelName)
						&& t.getModelType().equals("Class")) {

					return t;

				} else {
					t = this.findModelElement(modelName,
							t.childIterator());
					if (t != null) {
						return t;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Returns the first element of the given type with that exact name, or null. It consumes the
	 * iterator as it goes, and modelName must not be null.
	 */
	private MetaModelElement findChildByType(String modelName, Iterator iChilds,
			String childType) {
		while (iChilds.hasNext()) {
			MetaModelElement child = (MetaModelElement) iChilds.next();
			if (child.getModelType().equals(childType)) {
				if (modelName.equals(child.getName())) {
					return child;
				}
			}
		}
		return null;
	}

	/**
	 * Returns the from element of the first incoming Generalization, so a class with several
	 * generalizations reports only the first one found.
	 */
	private MetaModelElement getSuperClass(MetaModelElement classModel) {
		MetaSimpleRelationship[] toLinks = ((MetaElementBase) classModel)
				.toToRelationshipArray();

		int toLinkCount = toLinks == null ? 0 : toLinks.length;
		for (int i = 0; i < toLinkCount; i++) {
			MetaSimpleRelationship toLink = toLinks[i];
			if (toLink.getModelType().equals("Generalization")) {
				return toLink.getFromElement();
			}
		}

		return null;
	}

	/**
	 * Walks the generalization chain upward from descendant and compares elements by identity, so
	 * a class does not count as a subclass of itself.
	 */
	public boolean isSubclassOf(MetaModelElement descendant,
			MetaModelElement ancestor) {

		MetaModelElement superClass = this.getSuperClass(descendant);
		while (superClass != null) {
			if (superClass == ancestor) {
				return true;
			}
			superClass = this.getSuperClass(superClass);
		}

		return false;
	}

	/**
	 * Despite the name, this returns true when the first argument descends from the second, by
	 * identity along the parent chain; an entity is not its own ancestor.
	 */
	public static boolean isAncestor(EntityModel descendant, EntityModel ancestor) {

		EntityModel parentEntity = descendant.getParent();
		while (parentEntity != null) {
			if (parentEntity == ancestor) {
				return true;
			}
			parentEntity = parentEntity.getParent();
		}

		return false;
	}

	/**
	 * Copies the list into a new array on each call, so changes to the array do not affect the
	 * list.
	 */
	public MetaModelElement[] getClassModels() {
		return (MetaModelElement[]) this.classModels
				.toArray(new MetaModelElement[this.classModels.size()]);
	}

	/**
	 * The list holds both DBTable and DBForeignKey elements created by the last populateModel
	 * call.
	 */
	public MetaModelElement[] getTableModels() {
		return (MetaModelElement[]) this.tableModels
				.toArray(new MetaModelElement[this.tableModels.size()]);
	}

	/** Whether one entity descends from the other: isAncestor under the name the entity files use. */
	public static boolean inherits(EntityModel descendant, EntityModel ancestor) {
		return isAncestor(descendant, ancestor);
	}
}
