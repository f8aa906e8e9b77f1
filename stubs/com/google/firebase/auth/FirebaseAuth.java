/*
 * Stand-in for Firebase Authentication: no sign-in service is reached; one local user is always
 * signed in.
 */
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();
    private final FirebaseUser user = new FirebaseUser("local-user");

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Never null here; Firebase gives null when no one is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return user;
    }
}
