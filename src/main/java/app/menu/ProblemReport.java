/*
 * A plain holder filled through its setters; only toString reads the severity.
 */
package app.menu;

/** A problem that a rule found: the element, the message and the severity (4 = error). */
public class ProblemReport {

    private MetaObject element;
    private String message;
    private int severity;

    public MetaObject getElement() {
        return element;
    }

    public void setElement(MetaObject element) {
        this.element = element;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    @Override
    public String toString() {
        // Severity 4 or more reads as "Error" and anything lower as "Warning", so severity 3 with
        // message "x" gives "Warning: x".
        return (severity >= 4 ? "Error" : "Warning") + ": " + message;
    }
}
