package app.menu;

/**
 * Marks the importer of sequence diagrams.
 */
public interface SequenceDiagramMarker extends ImporterMarker {
}
