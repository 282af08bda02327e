/*
 * Compares one model item in the open project with the same item in a chosen revision. The
 * constructor builds a breadcrumb header, two linked difference lists (project side and revision
 * side) and a close button. loadDifferences opens both project stores and compares the item's
 * attribute ids and its child records. It fills both lists with entries coded A, M, U or D, and
 * records the revision only on success. It is driven by the selector tasks (ApplySelectionTask,
 * ScrollToTask) and by refresh and reload.
 */
package app.menu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Compares an item of the project with the same item in a revision.
 */
public class RevisionComparePanel extends BasePanel implements Reloadable {
  /**
   * Used by RemoteRevisionList to query revisions and look up the project's own revision.
   */
  RevisionServer server;
  
  /**
   * The main project.
   */
  Project project;
  
  /**
   * Supplies the revision projects and handles navigation.
   */
  RevisionFilter controller;
  
  /**
   * The item being compared.
   */
  Model item;
  
  /**
   * The list of differences on the project side.
   */
  private RevisionList localList;

  /**
   * The list of differences on the revision side.
   */
  private RevisionList remoteList;

  /**
   * The main revision project we're currently comparing against.
   */
  private Project revisionProject;

  /**
   * The revision we are currently comparing against.
   */
  int revision;
  
  /**
   * Creates the panel.
   */
  public RevisionComparePanel(
    RevisionServer server,
    Project project,
    Model item,
    RevisionFilter controller)
  {
    // The fields must be set before createHeader and createContent run, because both read them.
    this.server = server;
    this.project = project;
    this.item = item;
    this.controller = controller;
    setLayout(new BorderLayout());
    add(createHeader(), BorderLayout.NORTH);
    add(createContent(), BorderLayout.CENTER);
  }
  
  /**
   * Creates the content panel.
   */
  private Component createContent() {
    JPanel panel = new JPanel(new BorderLayout(0, 0));
    panel.setOpaque(false);
    
    JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    topPanel.setOpaque(false);
    topPanel.setBorder(Styles.TITLE_BORDER);
    JLabel label = new JLabel();
    label.setIcon(ElementIcons.getInstance().getIcon(item.getModelType()));
    label.setText(item.getNickname());
    Font labelFont = label.getFont();
    // The font grows to the larger of 18 points or one and a half times its size: 12 becomes 18
    // and 14 becomes 21.
    label.setFont(labelFont.deriveFont(Math.max(18f, labelFont.getSize() * 1.5f)));
    label.setForeground(Styles.TEXT_COLOR);
    topPanel.add(label);
    
    panel.add(topPanel, BorderLayout.NORTH);
    JPanel midPanel = new JPanel(new GridLayout(1, 2, 10, 0));
    midPanel.setOpaque(false);
    
    // The panel passes itself as owner, reloadable and dragger to both lists; the revision side
    // starts cleared until a revision loads.
    localList = new LocalRevisionList(this, this, this, controller, true);
    midPanel.add(localList);
    remoteList = new RemoteRevisionList(this, this, this, controller, false);
    midPanel.add(remoteList);
    remoteList.clearItems();
    // Each list is linked to the other as its counterpart.
    localList.setCounterpart(remoteList);
    remoteList.setCounterpart(localList);
    
    panel.add(midPanel, BorderLayout.CENTER);
    
    JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    bottomPanel.setBorder(Styles.BUTTON_BAR_BORDER);
    bottomPanel.setOpaque(false);
    
    // The button reads "Back" when the controller can go back, otherwise "Done".
    JButton closeButton = new JButton(Messages.getInstance().translate(controller.canGoBack() ? "Back" : "Done"));
    Font closeButtonFont = closeButton.getFont();
    closeButton.setFont(closeButtonFont.deriveFont(Math.max(18f, closeButtonFont.getSize() * 1.5f)));
    closeButton.addActionListener(new CloseButtonListener(this));
    
    closeButton.setPreferredSize(Styles.BUTTON_SIZE);
    bottomPanel.add(closeButton);
    
    panel.add(bottomPanel, BorderLayout.SOUTH);
    return panel;
  }
  
  /**
   * Loads the list of differences
   * @param revision the revision to compare against
   * @return false if the revision could not be loaded, true otherwise.
   */
  boolean loadDifferences(int revision) {
    try {
      // A failure here throws ServerException to the outer handler before anything is opened.
      revisionProject = controller.getRevisionProject(revision);
      
      ProjectAccess localAccess = project.getAccess();
      ProjectAccess remoteAccess = revisionProject.getAccess();
      Transactions.flush();
      // The stores are opened in order and closed in reverse by the nested finally blocks; a store
      // that failed to open is not closed.
      try {
        localAccess.open();
        try {
          remoteAccess.open();
          try {
            DifferenceCalculator comparator = new DifferenceCalculator();
            ChangeMatcher matcher = new ChangeMatcher();

            String id = item.getId();
            ArrayList<RevisionItem> localItems = new ArrayList<RevisionItem>();
            ArrayList<RevisionItem> remoteItems = new ArrayList<RevisionItem>();

            ElementRecord localItem = localAccess.getRecords().findRecord(id);
            ElementRecord remoteItem = remoteAccess.getRecords().findRecord(id);
            // The item's content is split into attribute id lists, and either list may be null.
            String[] localAttrIds = StringLists.split(localItem.getContent());
            String[] remoteAttrIds = StringLists.split(remoteItem.getContent());
            
            // Only ids listed on both sides are shared. If either list is null, the set stays
            // empty and every id is treated as one-sided. For local [a, b, c] and remote [b, c,
            // d], the shared set is {b, c}, a goes to the local list and d to the remote list.
            HashSet<String> sharedIds = new HashSet<String>();

            if ((localAttrIds != null) && (remoteAttrIds != null)) {
              sharedIds.addAll(Arrays.asList(localAttrIds));
              sharedIds.retainAll(Arrays.asList(remoteAttrIds));
            }
            
            if (localAttrIds != null) {
              for (String attrId : localAttrIds) {
                if (!sharedIds.contains(attrId)) {
                  // not listed on the remote side
                  ElementRepository attribute = project.getAttributeIndex().findAttribute(attrId);
                  // 'A' when the revision project's index has no such attribute; 'M' when it
                  // exists there but isn't listed under this item.
                  int code = (revisionProject.getAttributeIndex().findAttribute(attrId) == null) ? 'A' : 'M';
                  localItems.add(new RevisionItem(localList, attrId, attribute.getName(), attribute.getType(), attribute.getDocumentation(), (char) code, attribute));
                }
                else {
                  // see if properties are different
                  AttributeValue localAttribute = localAccess.getAttributeValues().findValue(attrId);
                  if (localAttribute != null) {
                    if (ElementTypes.isAttributeType(localAttribute.getType())) {
                      AttributeValue remoteAttribute = remoteAccess.getAttributeValues().findValue(attrId);
                      
                      if (new ChangeMatcher().differs(
                        localAccess, localAttribute, remoteAccess, remoteAttribute))
                      {
                      	ElementRepository localAttr = project.getAttributeIndex().findAttribute(attrId);
                      	ElementRepository remoteAttr = revisionProject.getAttributeIndex().findAttribute(attrId);
                        // mark as updated
                        localItems.add(new RevisionItem(localList, attrId, localAttr.getName(), localAttr.getType(), localAttr.getDocumentation(), 'U', localAttr));
                        remoteItems.add(new RevisionItem(remoteList, attrId, remoteAttr.getName(), remoteAttr.getType(), remoteAttr.getDocumentation(), 'U', remoteAttr));
                      }
                    }
                  }
                }
              }
            }
            
            // see if anything was added or deleted on the remote side
            if (remoteAttrIds != null) {
              for (String attrId : remoteAttrIds) {
                if (!sharedIds.contains(attrId)) {
                  // not listed on the local side
                  ElementRepository attribute = revisionProject.getAttributeIndex().findAttribute(attrId);
                  int code = (project.getAttributeIndex().findAttribute(attrId) == null) ? 'D' : 'M';
                  remoteItems.add(new RevisionItem(remoteList, attrId, attribute.getName(), attribute.getType(), attribute.getDocumentation(), (char) code, attribute));
                }
              }
            }
            
            ElementRecord[] localRecords = localAccess.getRecords().findChildRecords(id);
            ElementRecord[] remoteRecords = remoteAccess.getRecords().findChildRecords(id);
            
            // Each matched remote child is removed from this table, so afterwards it holds only
            // local children that are not remote children.
            Map<String, ElementRecord> localTable = new HashMap<String, ElementRecord>();
            for (ElementRecord record : localRecords) {
              localTable.put(record.getId(), record);
            }
            for (ElementRecord remoteRecord : remoteRecords) {
              ElementRecord localRecord = localTable.remove(remoteRecord.getId());
              Model remote = revisionProject.getModelIndex().findModel(remoteRecord.getId());

              // A remote child missing from the local children is 'D' if the project has no such
              // record at all, or 'M' if the record exists elsewhere.
              if (localRecord == null) {
                if (localAccess.getRecords().findRecord(remoteRecord.getId()) == null) {
	                DeletedElement baseItem = AttributeFactory.createDeleted(remoteRecord);
                  remoteItems.add(new RevisionItem(remoteList, remoteRecord.getId(), remoteRecord.getName(), remoteRecord.getType(), remote.getModelPropertyAsString("documentation"), 'D', remote, baseItem, false));
                }
                else {
                  remoteItems.add(new RevisionItem(remoteList, remoteRecord.getId(), remoteRecord.getName(), remoteRecord.getType(), remote.getModelPropertyAsString("documentation"), 'M', remote, null, true));
                }
              }
              else {
                // Only comparable types are diffed. The remote content is compared against the
                // local content into a fresh element, and ignored changes are stripped. If any
                // changes remain, both lists get a 'U' entry sharing that element.
                if (ElementKinds.isComparable(localRecord.getType())) {
                  ModelElement2 baseElement = new ModelElement2(localRecord.getId());
                  baseElement.setType(localRecord.getType());
                  comparator.compare(baseElement, remoteRecord.getContent(), localRecord.getContent());
                  matcher.removeIgnored(baseElement);
                  
                  if (baseElement.hasChanges()) {
                  	Model local = project.getModelIndex().findModel(localRecord.getId());
                    localItems.add(new RevisionItem(localList, localRecord.getId(), localRecord.getName(), localRecord.getType(), local.getModelPropertyAsString("documentation"), 'U', local, baseElement, false));
                    remoteItems.add(new RevisionItem(remoteList, remoteRecord.getId(), remoteRecord.getName(), remoteRecord.getType(), remote.getModelPropertyAsString("documentation"), 'U', remote, baseElement, false));
                  }
                }
              }
            }
            
            // A leftover local child is 'A' if the revision lacks the record. If the record exists
            // elsewhere and the type is comparable, it is 'U' when changed and 'M' when not;
            // non-comparable leftovers found remotely get no entry.
            for (ElementRecord remainingLocalRecord : localTable.values()) {
              Model local = project.getModelIndex().findModel(remainingLocalRecord.getId());
              ElementRecord remoteRecord = remoteAccess.getRecords().findRecord(remainingLocalRecord.getId());
              
              if (remoteRecord == null) {
                localItems.add(new RevisionItem(localList, remainingLocalRecord.getId(), remainingLocalRecord.getName(), remainingLocalRecord.getType(), local.getModelPropertyAsString("documentation"), 'A', local, null, false));
              }
              else {
                if (ElementKinds.isComparable(remainingLocalRecord.getType())) {
                  ModelElement2 baseElement = new ModelElement2(remainingLocalRecord.getId());
                  baseElement.setType(remainingLocalRecord.getType());
                  comparator.compare(baseElement, remoteRecord.getContent(), remainingLocalRecord.getContent());
                  matcher.removeIgnored(baseElement);
                  
                  if (baseElement.hasChanges()) {
                    localItems.add(new RevisionItem(localList, remainingLocalRecord.getId(), remainingLocalRecord.getName(), remainingLocalRecord.getType(), local.getModelPropertyAsString("documentation"), 'U', local, baseElement, true));
                  }
                  else {
                    localItems.add(new RevisionItem(localList, remainingLocalRecord.getId(), remainingLocalRecord.getName(), remainingLocalRecord.getType(), local.getModelPropertyAsString("documentation"), 'M', local, null, true));
                  }
                }
              }
            }
            // Both lists are filled only after both sides have been computed.
            localList.setItems(localItems, revision);
            remoteList.setItems(remoteItems, revision);
          }
          finally {
            remoteAccess.close();
          }
        }
        finally {
          localAccess.close();
        }
      }
      catch (SQLException e) {
        // A store error is logged and returns false, leaving revision unchanged.
        ErrorLog.log(e);
        return false;
      }
      // Reached only when the differences were read, so the recorded revision matches the lists.
      this.revision = revision;
      return true;
    }
    catch (ServerException ex) {
      // A failure to obtain the revision project also returns false. The stored revision is left
      // unchanged, and ApplySelectionTask relies on that to restore the selector.
      Dialogs.showMessage(this, ex.getMessage(), Messages.getInstance().translate("Teamwork History"), 0);
      return false;
    }
  }

  /**
   * The breadcrumb shows the project name, then walks from the item's parent up to the root, so
   * the nearest ancestor is listed first.
   */
  private Component createHeader() {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 0));
    panel.setOpaque(false);
    panel.setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createMatteBorder(0, 0, 1, 0, Styles.SEPARATOR_COLOR),
      BorderFactory.createEmptyBorder(8, 0, 7, 0)));
    
    JLabel label = new JLabel(project.getName());
    label.setIcon(Icons.load("icons/toolbar/Project.png"));
    label.setForeground(Styles.TEXT_COLOR);
    panel.add(label);
    
    Model parent = item.getParent();
    while (parent != null) {
    	panel.add(new JLabel(Icons.load("icons/teamworkserver/TWRevision/PathIcon.png")));
      label = new JLabel();
      label.setIcon(ElementIcons.getInstance().getIcon(parent.getModelType()));
      label.setText(parent.getNickname());
      label.setForeground(Styles.TEXT_COLOR);
      panel.add(label);
      parent = parent.getParent();
    }
    return panel;
  }

  /**
   * The local selection is read before reloading, because loading replaces the items. It is
   * restored only when asked and when something was selected.
   */
  public void refresh(boolean refreshSelections) {
    // reloads the differences, restoring the local selection if asked
    String[] selection = localList.getSelection();
    loadDifferences(revision);
    if (refreshSelections && (selection != null)) {
      localList.setSelection(selection);
    }
  }
  
  @Override
  public void reload() {
    refresh(true);
  }
  
  /**
   * Set as soon as the revision project is obtained, even if the comparison then fails.
   */
  public Project getRevision() {
    return revisionProject;
  }

  public Project getProject() {
    return project;
  }
  
  /**
   * Returns the same project as getProject.
   */
  public Project getBaseProject() {
    return project;
  }

}
