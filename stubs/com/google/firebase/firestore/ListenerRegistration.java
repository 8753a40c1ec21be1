// Stand-in for the Firestore client and its cloud database.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
