/*
 * Holds a fixed set of icons that are loaded once, when the class is first initialised, from
 * resource paths under lookandfeel/linux, and hands them out through static getters. Each field is
 * assigned exactly once, in the static block, and never again, so each getter returns the same
 * shared Icon instance on every call. What a getter returns when an image cannot be found is
 * decided by UIResources.loadIcon, not here.
 */
package app.menu;

import javax.swing.Icon;

public class LinuxIcons {
   /**
    * No field has an initializer of its own; the static block runs before any getter can be
    * called, so callers never see a field before its load has been attempted.
    */
   private static Icon checkedIcon;
   private static Icon checkedEmptyIcon;
   private static Icon directoryIcon;
   private static Icon fileIcon;
   private static Icon computerIcon;
   private static Icon hardDriveIcon;
   private static Icon floppyDriveIcon;
   private static Icon newFolderIcon;
   private static Icon upFolderIcon;
   private static Icon homeFolderIcon;
   private static Icon detailsViewIcon;
   private static Icon listViewIcon;
   private static Icon comboArrowIcon;

   public static Icon getCheckedIcon() {
      return checkedIcon;
   }

   public static Icon getCheckedEmptyIcon() {
      return checkedEmptyIcon;
   }

   public static Icon getComputerIcon() {
      return computerIcon;
   }

   public static Icon getDetailsViewIcon() {
      return detailsViewIcon;
   }

   public static Icon getDirectoryIcon() {
      return directoryIcon;
   }

   public static Icon getFileIcon() {
      return fileIcon;
   }

   public static Icon getFloppyDriveIcon() {
      return floppyDriveIcon;
   }

   public static Icon getHardDriveIcon() {
      return hardDriveIcon;
   }

   public static Icon getHomeFolderIcon() {
      return homeFolderIcon;
   }

   public static Icon getListViewIcon() {
      return listViewIcon;
   }

   public static Icon getNewFolderIcon() {
      return newFolderIcon;
   }

   public static Icon getUpFolderIcon() {
      return upFolderIcon;
   }

   public static Icon getComboArrowIcon() {
      return comboArrowIcon;
   }

   static {
      // Each path is basePath, a slash and a file name, for example lookandfeel/linux/checked.gif.
      // File names inside a jar are case-sensitive, so the mixed capitals must match the packaged
      // files exactly.
      String basePath = "lookandfeel/linux";
      // The loads run in the order written. If any loadIcon call throws, class initialisation
      // fails, and each later use of this class raises NoClassDefFoundError.
      checkedIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/checked.gif").toString());
      checkedEmptyIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/checked_empty.gif").toString());
      directoryIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/Directory.gif").toString());
      fileIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/File.gif").toString());
      computerIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/Computer.gif").toString());
      hardDriveIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/HardDrive.gif").toString());
      floppyDriveIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/FloppyDrive.gif").toString());
      newFolderIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/NewFolder.gif").toString());
      upFolderIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/UpFolder.gif").toString());
      homeFolderIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/HomeFolder.gif").toString());
      detailsViewIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/DetailsView.gif").toString());
      listViewIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/ListView.gif").toString());
      comboArrowIcon = UIResources.loadIcon(new StringBuffer().append(basePath).append("/comboArrow.gif").toString());
   }
}
