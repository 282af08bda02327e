/*
 * Lets a ModelHolder reach each service of its context through its own getter: parsing, scripting,
 * selection, documents, layout, rendering, layers, preferences, dialogs, search, undo and plugins.
 */
package app.menu;

/**
 * The container of the services that a ModelHolder's context gives.
 */
public interface ModelContainer {

    ParserService getParserService();

    ScriptService getScriptService();

    SelectionService getSelectionService();

    DocumentService getDocumentService();

    LayoutService getLayoutService();

    RenderService getRenderService();

    LayerService getLayerService();

    PreferenceService getPreferenceService();

    DialogService getDialogService();

    SearchService getSearchService();

    UndoService getUndoService();

    PluginService getPluginService();
}
