// Stand-in for the Firestore client and its cloud database: a local document store, read once
// from stubs/firestore/data.json or the JSON file that the system property "firestore.data" names.
package com.google.firebase.firestore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Documents by id, in id order, of each collection. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(new File(System.getProperty("firestore.data", "stubs/firestore/data.json")));
        }
        return instance;
    }

    /**
     * The JSON file maps each collection name to its documents by id, each document to its fields.
     * A string naming a file beside the data file is handed out as that file's file: URI.
     */
    private FirebaseFirestore(File file) {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> names = data.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject documents = data.getJSONObject(name);
                TreeMap<String, Map<String, Object>> collection = new TreeMap<>();
                for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    JSONObject fields = documents.getJSONObject(id);
                    Map<String, Object> document = new HashMap<>();
                    for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        Object value = fields.get(key);
                        if (value instanceof String && new File(file.getParentFile(), (String) value).isFile()) {
                            value = new File(file.getParentFile(), (String) value).toURI().toString();
                        }
                        document.put(key, value);
                    }
                    collection.put(id, document);
                }
                collections.put(name, collection);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the Firestore data " + file.getAbsolutePath(), e);
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    TreeMap<String, Map<String, Object>> documents(String collectionPath) {
        TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
        return documents == null ? new TreeMap<String, Map<String, Object>>() : documents;
    }
}
