package app.menu;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Synchronizes between EJB diagrams and entity relationship diagrams.
 */
public class ModelSynchronizer {

	/**
	 * Synchronize database tables to beans.
	 *
	 * @param aProjectHolder the project holder.
	 * @param aParentComponent the parent component.
	 * @param aSelection the diagram selection.
	 * @param aCallback the diagram callback.
	 * @param aSyncOpts the synchronization options.
	 * @return the resulting classes, or null if nothing was synchronized.
	 */
	public static ModelClass[] synchronizeEjbDiagram(ProjectHolder aProjectHolder, Component aParentComponent, DiagramSelection aSelection, 
			DiagramCallback aCallback, SyncOptions aSyncOpts) {
		
		// Paired with endOperation in EjbSyncDoneTask, which is posted only near the end of a
		// completed run and only when shouldRefreshView returns true. Otherwise the finally
		// block ends the operation.
		boolean doneTaskPosted = false;
		ProgressTracker.getInstance().beginOperation();
		try {
            /**
             * Initialize context.
             */
			Project project = aProjectHolder.getProject();
			SyncContext context = createSyncContext();
			ElementMapping map = new ElementMapping(project, context);
			SyncReport syncReport = new SyncReport(1, aProjectHolder); // EJB synchronization.
			ErdSynchronizer erdSync = new ErdSynchronizer(map, aSyncOpts, syncReport);
            // Snapshot of the associations whose persistable property is 1 before synchronization.
            // Afterwards only those whose property has become 2 are removed, so associations that
            // were never 1 are left alone.
            Set/*<AssociationElement>*/ persistableAssocs = new HashSet();
            for (Iterator/*<AssociationElement>*/ k = project.getElementsOfType("Association"); k.hasNext();) {
                AssociationElement association = (AssociationElement) k.next();
                Model detail = ModelDetails.getDetail(association, "ORMAssociationDetail", project);
                int persistable = detail.getModelPropertyAsInt("persistable");
                if (persistable == 1) {
                    persistableAssocs.add(association);
                }
            }
			RelationshipSynchronizer relSync = new RelationshipSynchronizer(map);
			relSync.setOptions(aSyncOpts);
			relSync.initialize();
			
            /**
             * Collect classes.
             */
			List/*<ModelClass>*/ classList = new ArrayList();
            // The loop accepts a null iterator and then leaves the list empty. The list is taken
            // before synchronization, so classes created by it are not in it.
            for (Iterator j = project.getElementsOfType("Class"); j != null && j.hasNext();) {
                ModelClass classifier = (ModelClass) j.next();
                classList.add(classifier);
            }
			
            /**
             * Collect tables.
             */
			Iterator /*<DBTableElement>*/ dbTableIter = new FilteredIterator(project.getElementsOfType("DBTable"), new ActiveElementFilter());
            // This iterator only checks whether an active table exists. It is not used to collect
            // tables.
            boolean hasTable = dbTableIter.hasNext();

            // Do not perform synchronization if has no db table.
            if (!hasTable) {
                // Returns before any dialog or model change. Callers get the same null as for a
                // declined dialog or a failure.
                return null;
            }

            Map/*<ModelClass, ModelClass>*/ tableClassMap = new HashMap();
            
            // A fresh iterator, so collection starts at the first active table.
            dbTableIter = new FilteredIterator(project.getElementsOfType("DBTable"), new ActiveElementFilter());
            List/*<ModelClass>*/ dbTableList = new ArrayList();
            while (dbTableIter.hasNext()) {
                dbTableList.add(dbTableIter.next());
            }
            // Every active DBTable element must be a ModelClass. Otherwise toArray throws
            // ArrayStoreException, which the catch below turns into a null result.
            ModelClass[] dbTables = (ModelClass[]) dbTableList.toArray(new ModelClass[dbTableList.size()]);

            /**
             * Collect the items needed to remove or convert to entities.
             */
            SyncSupport.collectEjbTables(syncReport.getChanges(), dbTables, context);

            /**
             * Show the confirmation dialog if there are changes; stop if it is declined.
             */
            if (syncReport.getChanges().size() > 0) {
                // Declining returns before any table is synchronized. With no pending changes the
                // dialog is skipped and synchronization goes ahead.
                if (!SyncConfirmDialog.confirm(aParentComponent, syncReport, context, "Synchronize to EJB Diagram", aProjectHolder, false)) {
                    return null;
                }
            }

            /**
             * Process table synchronization.
             */
            for (int k = 0; k < dbTables.length; k++) {
                ModelClass dbTable = dbTables[k];
                // Tables that are not syncable get no entry in tableClassMap, which the foreign
                // key pass below receives.
                if (SyncSupport.isSyncable(dbTable)) {
                    ModelClass classElement = erdSync.synchronize(dbTable);
                    tableClassMap.put(dbTable, classElement);
                }
            }

            /**
             * Detach the orphan tables and remember them.
             */
            List/*<ModelClass>*/ orphanTables = new ArrayList();
            // Queried again after synchronization, so the orphan check sees the tables as they are
            // now. Detached orphans are kept for the foreign key filter below.
            Iterator /*<DBTableElement>*/ j = new FilteredIterator(project.getElementsOfType("DBTable"), new ActiveElementFilter());
            while (j.hasNext()) {
                ModelClass dbTable = (ModelClass) j.next();
                if (SyncSupport.isOrphanTable((DBTableElement) dbTable)) {
                    erdSync.detach(dbTable);
                    orphanTables.add(dbTable);
                }
            }
            
            /**
             * Delete foreign keys without ends and synchronize the relevant ones
             * that do not touch an orphan table.
             */
            for (Iterator/*<DBForeignKeyElement>*/ iterator = project.getElementsOfType("DBForeignKey"); iterator != null; ) {
                if (!iterator.hasNext()) {
                    break;
                }
                MetaSimpleRelationship fkeyRelationship = (MetaSimpleRelationship) iterator.next();
                // A key with both ends missing is deleted before the relevance check. A key with
                // only one end missing is not deleted here and goes on to the checks below.
                if (fkeyRelationship.getSource() == null && fkeyRelationship.getTarget() == null) {
                    fkeyRelationship.delete(null);
                    continue;
                }
                if (!ForeignKeyUtil.isRelevantForeignKey(fkeyRelationship)) {
                    continue;
                }
                // Keys touching a table detached above are skipped, so no relationship is built to
                // it.
                if (orphanTables.contains(fkeyRelationship.getSource())
                        || orphanTables.contains(fkeyRelationship.getTarget())) {
                    continue;
                }
                relSync.synchronizeForeignKey(tableClassMap, fkeyRelationship);
            }

            /**
             * Remove the Entity Bean stereotype from classes that were not kept.
             */
            for (Iterator iter = classList.iterator(); iter.hasNext(); ) {
                ModelClass classifier = (ModelClass) iter.next();
                // Only classes that existed before synchronization are checked. Any class that was
                // not kept loses the Entity Bean stereotype but stays in the model.
                if (!map.getKeptClasses().contains(classifier)) {
                    StereotypeSet stereotypes = (StereotypeSet) classifier.getModelPropertyByName("stereotypes");
                    if (stereotypes.contains("Entity Bean")) {
                        stereotypes.remove("Entity Bean");
                    }
                }
            }

            /**
             * Process association if it should disappear.
             */
            for (Iterator/*<AssociationElement>*/ iterator = persistableAssocs.iterator(); iterator.hasNext(); ) {
                AssociationElement associationElement = (AssociationElement) iterator.next();
                Model detail = ModelDetails.getDetail(associationElement, "ORMAssociationDetail", project);
                int persistable = detail.getModelPropertyAsInt("persistable");
                // Compared against the snapshot taken before synchronization: only associations
                // that were persistable 1 then and are 2 now are removed.
                if (persistable == 2) {
                    ModelRemover.remove(associationElement);
                }
            }

            /**
             * Publish the resulting classes.
             */
            List/*<ModelClass>*/ elements = map.getResultClasses();
            // This is an empty array, not null, when synchronization ran but produced no classes.
            ModelClass[] result = (ModelClass[]) elements.toArray(new ModelClass[elements.size()]);
            SyncResultPublisher publisher = new SyncResultPublisher(aProjectHolder.getProject(), aCallback);
            publisher.setSelection(aSelection);
            ModelClass selected = null;
            if (aSelection != null) {
                selected = aSelection.getSelectedElement();
            }
            publisher.publish(result, selected);

            if (ProgressTracker.getInstance().shouldRefreshView()) {
                // endOperation runs later on the Swing event thread, after events already queued.
                SwingUtilities.invokeLater(new EjbSyncDoneTask());
                doneTaskPosted = true;
            }

            return result;
		}
		/**
		 * Catch any exceptions.
		 */
		catch (Exception ex) {
			// Any failure is logged and reported as null, the same value as for no tables or a
			// declined dialog.
			ErrorLog.logError(ex);
			return null;
		}
		finally {
			if (!doneTaskPosted) {
				ProgressTracker.getInstance().endOperation();
			}
		}
	}

	/**
	 * Synchronizes entity beans to database tables. Every active table and every relevant foreign
	 * key starts as a removal candidate. Those still backing a bean or an association are kept and
	 * the rest are removed. The recorded changes are then wrapped into one compound change.
	 */
	public static void synchronizeErDiagram(ProjectHolder aProjectHolder, Component aParentComponent, ElementSelection aSelection, 
			DiagramCallback aCallback, SyncOptions aSyncOpts) {
		
		boolean doneTaskPosted = false;
		ProgressTracker.getInstance().beginOperation();
		try {
			if (aSelection != null) {
				// Runs before confirmation, so it happens even when the dialog is declined.
				// aCallback must be non-null whenever aSelection is.
				aCallback.apply(aSelection);
			}
			
			/**
			 * Initialize history recording and context.
			 */
			Preferences p = Preferences.getInstance();
			// -1 means recording was off or suspended when synchronization started.
			int oldPrefStackSize = -1;
			if ((p != null) && (p.isRecording()) && (!p.isSuspended())) {
				oldPrefStackSize = p.getStackSize();
			}
			Project project = aProjectHolder.getProject();
			SyncContext context = createSyncContext();
			ElementMapping map = new ElementMapping(project, context);
			
			/**
			 * Collect tables.
			 */
			ArrayList/*<DBTableElement>*/ tableList = new ArrayList();
            // Every active table starts as a removal candidate. Tables still needed are taken out
            // below, and the rest are removed.
            for (Iterator/*<DBTableElement>*/ i = new FilteredIterator(project.getElementsOfType("DBTable"), new ActiveElementFilter()); i != null; ) {
                if (!i.hasNext()) {
                    break;
                }
                tableList.add((DBTableElement) i.next());
            }
            
            /**
             * Collect foreign keys.
             */
            ArrayList/*<MetaSimpleRelationship>*/ fkelements = new ArrayList();
            for (Iterator/*<MetaSimpleRelationship>*/ iterator = project.getElementsOfType("DBForeignKey"); iterator != null; ) {
                if (!iterator.hasNext()) {
                    break;
                }
                MetaSimpleRelationship fkeyRelationship = (MetaSimpleRelationship) iterator.next();
                // Irrelevant foreign keys never enter the removal list, so they are never removed
                // here.
                if (ForeignKeyUtil.isRelevantForeignKey(fkeyRelationship)) {
                    fkelements.add(fkeyRelationship);
                }
            }
            
            /**
             * Collect beans.
             */
            SyncReport syncReport = new SyncReport(2, aProjectHolder); // ERD synchronization.
            ArrayList/*<ModelClass>*/ list = new ArrayList();
            for (Iterator/*<ModelClass>*/ i = project.getElementsOfType("Class"); i != null; ) {
                if (!i.hasNext()) {
                    break;
                }
                ModelClass classifier = (ModelClass) i.next();
                StereotypeSet stereotypes = (StereotypeSet) classifier.getModelPropertyByName("stereotypes");
                // Only classes with the Entity Bean stereotype take part.
                if (stereotypes.contains("Entity Bean")) {
                    list.add(classifier);
                }
            }
            ModelClass[] entities = (ModelClass[]) list.toArray(new ModelClass[list.size()]);
            
			/**
			 * Collect the items needed to remove or convert to entities.
			 */
            SyncSupport.collectErdEntities(syncReport.getChanges(), entities, context);

            /**
             * Show the confirmation dialog if there are changes; stop if it is declined.
             */
            if (syncReport.getChanges().size() > 0) {
                // Declining returns before any table or key is removed.
                if (!SyncConfirmDialog.confirm(aParentComponent, syncReport, context, "Synchronize to Entity Relationship Diagram", aProjectHolder, true)) {
                    return;
                }
            }

            /**
             * Take the tables of the entity beans out of the removal list.
             */
            EntityBeanRemover remover = new EntityBeanRemover(map, tableList, fkelements, syncReport, aSyncOpts);
            for (int i = 0; i < entities.length; i++) {
                ModelClass beanClass = entities[i];
                // The table returned for each bean is kept. A value that is not in the list leaves
                // the list unchanged.
                tableList.remove(remover.findRemovable(beanClass));
            }
            
            /**
             * Take the foreign keys of the associations out of the removal list.
             */
            AssociationRemover assocRemover = new AssociationRemover(map, tableList, fkelements);
            for (Iterator/*<AssociationElement>*/ iterator = project.getElementsOfType("Association"); iterator != null; ) {
                if (!iterator.hasNext()) {
                    break;
                }
                AssociationElement associationElement = (AssociationElement) iterator.next();
                if (assocRemover.isStale(associationElement)) {
                    Object fkey = assocRemover.findStale(associationElement);
                    // The key returned for a stale association is kept rather than removed.
                    fkelements.remove(fkey);
                }
            }

            /**
             * Remove the tables and foreign keys left in the removal lists.
             */
            for (Iterator i = tableList.iterator(); i.hasNext(); ) {
                ModelClass element = (ModelClass) i.next();
                ModelRemover.remove(element);
            }
            for (Iterator iterator = fkelements.iterator(); iterator.hasNext(); ) {
                MetaSimpleRelationship fkeyRelationship = (MetaSimpleRelationship) iterator.next();
                ModelRemover.remove(fkeyRelationship);
            }

            /**
             * Publish the resulting classes.
             */
            List/*<ModelClass>*/ elements = map.getResultClasses();
            SyncResultPublisher publisher = new SyncResultPublisher(project, aCallback);
            publisher.setSelection(aSelection);
            ModelClass selected = null;
            if (aSelection != null) {
                selected = aSelection.getSelectedElement();
            }
            publisher.publishChanges((ModelClass[]) elements.toArray(new ModelClass[elements.size()]), selected, null);

            /**
             * Wrap reduced changes into a single compound change.
             */
            if ((p != null) && (p.isRecording()) && (!p.isSuspended())) {
                int currentPrefStackSize = p.getStackSize();
                if (currentPrefStackSize > oldPrefStackSize) {
                    CompoundChange parent = new CompoundChange();
                    // Example: a stack size of 5 at the start and 8 now gives 3 changes to wrap.
                    RecordedChange[] changes = new RecordedChange[currentPrefStackSize - oldPrefStackSize];
                    for (int i = 0; i < changes.length; i++) {
                        // Changes come off the top, so the array holds them newest first.
                        changes[i] = p.popChange();
                        p.discard(1);
                    }
                    // Added oldest first to keep the recorded order.
                    for (int i = changes.length - 1; i >= 0; i--) {
                        parent.add(changes[i]);
                    }
                    // The stack ends one entry above its starting size, and that entry holds the
                    // whole synchronization.
                    p.pushCompound(parent);
                }
            }

            if (ProgressTracker.getInstance().shouldRefreshView()) {
                SwingUtilities.invokeLater(new ErdSyncDoneTask());
                doneTaskPosted = true;
            }
		}
		catch (Exception ex) {
			// Failures are logged and not rethrown, so callers get no signal.
			ErrorLog.logError(ex);
		}
		finally {
			if (!doneTaskPosted) {
				ProgressTracker.getInstance().endOperation();
			}
		}
	}
	
	/**
	 * Creates a synchronization context.
	 *
	 * @return the sync context.
	 */
	private static SyncContext createSyncContext() {
		// Each run gets its own context, so nothing is shared between runs.
		return new DefaultSyncContext();
	}

}
