package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore (not served by the registry): only the members the app calls (the
 * app-update policy read). There is no server: documents live in memory, keyed "collection/document";
 * a document nobody put there reads as missing.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Puts (or with null removes) a document, as the server would hold it. */
    public synchronized void putDocument(String collectionPath, String documentPath, Map<String, Object> data) {
        String key = collectionPath + "/" + documentPath;
        if (data == null) documents.remove(key); else documents.put(key, data);
    }

    synchronized Map<String, Object> read(String key) {
        return documents.get(key);
    }
}
