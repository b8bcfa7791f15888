// Stand-in for the Firebase SDK: no server is contacted.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /**
     * Ignores the url; Firebase refers to its path.
     */
    public DatabaseReference getReferenceFromUrl(String url) {
        return getReference();
    }
}
