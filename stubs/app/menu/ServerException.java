// Part of the teamwork server stand-in (RevisionServer.java), which keeps revisions as project files.
package app.menu;

/** A failure of the teamwork server. */
class ServerException extends Exception {

    ServerException(String message) {
        super(message);
    }
}
