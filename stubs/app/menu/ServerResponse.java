// Part of the teamwork server stand-in (RevisionServer.java), which keeps revisions as project files.
package app.menu;

/** The server's answer: a result, or the error that kept it from one. */
class ServerResponse {

    private final Object result;
    private final Object error;

    ServerResponse(Object result, Object error) {
        this.result = result;
        this.error = error;
    }

    Object getResult() {
        return result;
    }

    Object getError() {
        return error;
    }
}
