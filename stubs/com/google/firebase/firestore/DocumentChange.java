// Stand-in for the Firestore client and its cloud database: a document added to a listened query.
package com.google.firebase.firestore;

public class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final QueryDocumentSnapshot document;
    private final int newIndex;

    DocumentChange(QueryDocumentSnapshot document, int newIndex) {
        this.document = document;
        this.newIndex = newIndex;
    }

    public Type getType() {
        return Type.ADDED;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public int getOldIndex() {
        return -1;
    }
}
