package app.menu;

/** One change in the history of model changes. */
public class RecordedChange {
}
