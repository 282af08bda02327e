/*
 * Builds the Modeling menu from preference-controlled entries and removes it again. install
 * collects MenuEntry items into the shared menuItems list: action or menu classes, or separators
 * made with MenuEntry(true). It hands them to the builder in one addEntries call. uninstall
 * deletes the menu and each entry's file, then clears the list. Because install only appends, a
 * second install needs an uninstall in between to avoid repeated entries.
 */
package app.menu;

import org.openide.loaders.DataFolder;

public class ModelingMenuInstaller extends MenuInstaller {
  /**
   * Entries of the current install; uninstall reads them to delete their files.
   */
  private MenuEntryList menuItems;

  public ModelingMenuInstaller() {
    menuItems = new MenuEntryList();
  }

  public void install(MenuBuilder menu) {
    PreferenceStore ps = PreferenceStore.getInstance(true);
    // When the Menu/Tools key is hidden, no menu is created and menuItems is left untouched.
    if (ps.isVisible("Menu/Tools")) {
      DataFolder folder = menu.createMenu("&Modeling", 6);

      menuItems.add(new MenuEntry(ModelingMenuAction.class));
      menuItems.add(new MenuEntry(true));

      // Each of these three optional entries carries its own trailing separator, so a hidden entry
      // leaves no gap.
      if (ps.isVisible("Menu/Tools/Report")) {
        menuItems.add(new MenuEntry(ReportMenu.class));
        menuItems.add(new MenuEntry(true));
      }

      if (ps.isVisible("Menu/Tools/Project Publisher")) {
        menuItems.add(new MenuEntry(ProjectPublisherAction.class));
        menuItems.add(new MenuEntry(true));
      }

      if (ps.isVisible("Menu/Modeling/Project Management Look-ups")) {
        menuItems.add(new MenuEntry(ProjectManagementLookupsAction.class));
        menuItems.add(new MenuEntry(true));
      }

      // a separator follows a group only if the group added anything
      int savepoint = menuItems.size();

      if (ps.isVisible("Menu/Modeling/Configure Stereotypes")) {
        menuItems.add(new MenuEntry(ConfigureStereotypesAction.class));
      }

      if (ps.isVisible("Menu/Modeling/Configure Default Tagged Values")) {
        menuItems.add(new MenuEntry(ConfigureTaggedValuesAction.class));
      }

      if (ps.isVisible("Menu/Modeling/Configure Requirements")) {
        menuItems.add(new MenuEntry(ConfigureRequirementsAction.class));
      }

      if (ps.isVisible("Menu/Modeling/Use Case Scheduling")) {
        menuItems.add(new MenuEntry(UseCaseSchedulingAction.class));
      }

      if (ps.isVisible("Menu/Modeling/Customize Use Case Rank")) {
        menuItems.add(new MenuEntry(CustomizeUseCaseRankAction.class));
      }

      // Feature-gated entries need both the FeatureOptions flag and the preference key; if either
      // is off, the entry is dropped.
      if (FeatureOptions.instantReverse && ps.isVisible("Menu/Tools/Code Engineering/Instant Reverse")) {
        menuItems.add(new MenuEntry(InstantReverseAction.class));
      }
      if (FeatureOptions.javaToSequenceReverse && ps.isVisible("Menu/Tools/Code Engineering/Instant Reverse/Java to Sequence Diagram")) {
        menuItems.add(new MenuEntry(InstantReverseJavaToSequenceAction.class));
      }
      if (FeatureOptions.instantGenerator && ps.isVisible("Menu/Tools/Code Engineering/Instant Generator")) {
        menuItems.add(new MenuEntry(InstantGeneratorMenu.class));
      }
      if (FeatureOptions.reverseDdl && ps.isVisible("Menu/Tools/Database/Reverse DDL")) {
        menuItems.add(new MenuEntry(ReverseDdlAction.class));
      }
      // Round-trip configuration and auto sync share one preference key, so they appear or vanish
      // together.
      if (ps.isVisible("Menu/Tools/Configure Round-trip")) {
        menuItems.add(new MenuEntry(ConfigureRoundTripAction.class));
        menuItems.add(new MenuEntry(AutoSyncAction.class));
      }
      if (ps.isVisible("Menu/Tools/Hibernate")) {
        menuItems.add(new MenuEntry(HibernateAction.class));
      }
      if (ps.isVisible("Menu/Tools/EJB")) {
        menuItems.add(new MenuEntry(EjbAction.class));
      }
      if (FeatureOptions.stateMachineCode && ps.isVisible("Menu/Tools/Code Engineering/State Machine Code")) {
        menuItems.add(new MenuEntry(StateMachineCodeMenu.class));
      }

      // Example: if savepoint was 6 and three entries were added, size is 9, so a separator goes
      // in and savepoint moves to 10, the new baseline for the next group.
      if (savepoint < menuItems.size()) {
        menuItems.add(new MenuEntry(true));
        savepoint = menuItems.size();
      }

      // The Animacian and Simulacian entries need a DiagramOptions flag as well as their
      // preference key.
      if (DiagramOptions.animacian && ps.isVisible("Menu/Modeling/Animacian")) {
        menuItems.add(new MenuEntry(AnimacianAction.class));
      }
      if (DiagramOptions.simulacian && ps.isVisible("Menu/Modeling/Simulacian")) {
        menuItems.add(new MenuEntry(SimulacianAction.class));
      }

      if (savepoint < menuItems.size()) {
        menuItems.add(new MenuEntry(true));
        savepoint = menuItems.size();
      }
      // Style needs both the Menu/View and Menu/View/Style keys visible, and brings its own
      // separator.
      if (ps.isVisible("Menu/View") && ps.isVisible("Menu/View/Style")) {
        menuItems.add(new MenuEntry(StyleAction.class));
        menuItems.add(new MenuEntry(true));
      }
      if (ps.isVisible("Menu/Tools/Shape Editor")) {
        menuItems.add(new MenuEntry(ShapeEditorAction.class));
      }
      if (ps.isVisible("Menu/Tools/Database/DB-VA SQL")) {
        menuItems.add(new MenuEntry(DbVaSqlAction.class));
      }

      // The separators from here on are added whether or not the entries around them are visible.
      menuItems.add(new MenuEntry(true));

      if (ps.isVisible("Menu/Modeling/Visual Diff")) {
        menuItems.add(new MenuEntry(VisualDiffAction.class));
      }

      menuItems.add(new MenuEntry(true));

      if (ps.isVisible("Menu/Tools/Key Manager")) {
        menuItems.add(new MenuEntry(KeyManagerAction.class));
      }

      menuItems.add(new MenuEntry(true));

      if (ps.isVisible("Menu/Tools/Saved Passwords")) {
        menuItems.add(new MenuEntry(SavedPasswordsAction.class));
      }

      if (ps.isVisible("Menu/Tools/Application Options")) {
        menuItems.add(new MenuEntry(ApplicationOptionsAction.class));
      }

      if (ps.isVisible("Menu/Tools/Project Options")) {
        menuItems.add(new MenuEntry(ProjectOptionsAction.class));
      }

      // All collected entries are created under the new folder in their list order.
      menu.addEntries(folder, menuItems);
    }
  }

  public void uninstall(MenuBuilder menu) {
    try {
      // The menu folder is removed first, then each entry's file; an exception at any step is
      // logged and stops the rest of the removal.
      menu.findMenu("&Modeling").delete();

      MenuEntry[] m = menuItems.getEntries();

      if (m != null && m.length > 0) {
        for (MenuEntry menuEntry : m) {
          menuEntry.getFile().delete();
        }
      }

      // Emptying the list lets a later install start from an empty entry list.
      menuItems.clear();

    } catch (Exception exc) {
      ErrorLog.log(exc);
    }
  }
}
