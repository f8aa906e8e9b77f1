/*
 * Stand-in for the Firebase Realtime Database's DatabaseError, handed to
 * ValueEventListener.onCancelled. The in-memory database never cancels a listener.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
