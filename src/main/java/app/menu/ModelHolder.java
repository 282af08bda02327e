/*
 * Gives subclasses shortcuts to everything reachable from a single ModelContext: the current
 * items, the class, module, type, diagram and link tables, and the services held by the context's
 * container. Nothing is cached, and each getter goes through getContext on every call. A context
 * replaced by setContext is therefore seen at once. A null context, table or container makes the
 * chained getters throw NullPointerException.
 */
package app.menu;

import java.awt.Component;

public abstract class ModelHolder
{
  private ModelContext context;
  
  public ModelHolder( ModelContext c )
  {
    // The constructor calls an overridable method, so a subclass override of setContext runs
    // before that subclass's own fields are initialized.
    setContext( c );
  }
  
  protected void setContext( ModelContext c )
  {
    assignContext( c );
  }


  /**
   * The constructor stores the context here through setContext, so an override cannot bypass the
   * field.
   */
  private void assignContext( ModelContext c )
  {
    context = c;
  }
  
  
  public ModelContext getContext()
  {
    return context;
  }
  
  protected Component getComponent()
  {
    return getContext().getComponent();
  }
  
  protected ModelItem getItem()
  {
    return getContext().getItem();
  }

  protected ElementRepository[] getRepositories()
  {
    return getContext().getRepositories();
  }

  protected SourceUnit[] getSourceUnits()
  {
    return getContext().getSourceUnits();
  }

  protected ModelItem[] getItems()
  {
    return getContext().getItems();
  }

  protected ModelItem getSecondaryItem()
  {
    return getContext().getSecondaryItem();
  }
  
  protected ClassTable getClassTable()
  {
    return getContext().getClassTable();
  }


  protected ClassEntry[] getClassEntries()
  {
    // Fetches the table on every call, so it reflects the current context.
    return getClassTable().getEntries();
  }

  protected ModuleTable getModuleTable()
  {
    return getContext().getModuleTable();
  }


  protected ModuleEntry[] getModuleEntries()
  {
    return getModuleTable().getEntries();
  }

  protected TypeTable getTypeTable()
  {
    return getContext().getTypeTable();
  }


  protected TypeEntry[] getTypeEntries()
  {
    return getTypeTable().getEntries();
  }

  protected TypeAlias[] getTypeAliases()
  {
    return getTypeTable().getAliases();
  }

  protected DiagramTable getDiagramTable()
  {
    return getContext().getDiagramTable();
  }


  protected DiagramEntry[] getDiagramEntries()
  {
    return getDiagramTable().getEntries();
  }

  protected DiagramEntry[] getSecondaryDiagramEntries()
  {
    return getDiagramTable().getSecondaryEntries();
  }

  protected LinkTable getLinkTable()
  {
    return getContext().getLinkTable();
  }


  protected LinkEntry[] getLinkEntries()
  {
    return getLinkTable().getEntries();
  }

  protected ModelContainer getContainer()
  {
    return getContext().getContainer();
  }


  protected ParserService getParserService()
  {
    // Service getters go through getContainer, so they depend on the context supplying a
    // container.
    return getContainer().getParserService();
  }

  protected ScriptService getScriptService()
  {
    return getContainer().getScriptService();
  }

  protected SelectionService getSelectionService()
  {
    return getContainer().getSelectionService();
  }


  protected DocumentService getDocumentService()
  {
    return getContainer().getDocumentService();
  }


  protected LayoutService getLayoutService()
  {
    return getContainer().getLayoutService();
  }


  protected RenderService getRenderService()
  {
    return getContainer().getRenderService();
  }


  protected LayerService getLayerService()
  {
    return getContainer().getLayerService();
  }


  protected PreferenceService getPreferenceService()
  {
    return getContainer().getPreferenceService();
  }


  protected DialogService getDialogService()
  {
    return getContainer().getDialogService();
  }


  protected SearchService getSearchService()
  {
    return getContainer().getSearchService();
  }


  protected UndoService getUndoService()
  {
    return getContainer().getUndoService();
  }


  /**
   * Unlike the other service getters, this one is public.
   */
  public PluginService getPluginService()
  {
    return getContainer().getPluginService();
  }

}
//EOF
