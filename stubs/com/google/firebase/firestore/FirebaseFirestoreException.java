// Stand-in for the Firestore client and its cloud database: the local store raises none.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
}
