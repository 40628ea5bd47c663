package com.google.firebase.firestore.core;

/**
 * Stand-in for Firestore's query Target (the library is not in the build; see {@link com.google.firebase.firestore.FirebaseFirestore}).
 * Only the member the app calls: the canonical id, under the module-internal name the app was compiled against.
 */
public class Target {
    private final String canonicalId;

    public Target(String canonicalId) {
        this.canonicalId = canonicalId;
    }

    public String canonicalId$com_google_firebase_firebase_firestore() {
        return canonicalId;
    }
}
