package app.menu;

/** The options of a synchronization, which the synchronizations take and read none of. */
public class SyncOptions {
}
