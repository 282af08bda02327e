/*
 * Immutable pair of source class and role; PendingMembers creates one for each waiting relation.
 */
package app.menu;

/**
 * A relation waiting for its target class: the class it starts from and its role (a stereotype
 * such as "friend", or null).
 */
class PendingEntry {

    final ClassElement owner;
    final String role;

    PendingEntry(ClassElement owner, String role) {
        this.owner = owner;
        this.role = role;
    }
}
