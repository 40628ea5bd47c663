package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firestore's DocumentReference (see {@link FirebaseFirestore}): get() reads the in-memory document. */
public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String key;

    DocumentReference(FirebaseFirestore firestore, String key) {
        this.firestore = firestore;
        this.key = key;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(firestore.read(key)));
    }
}
