// Stand-in for the Firestore client and its cloud database: a read local document.
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    /** data is null when no document has this id. */
    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String getString(String field) {
        return (String) data.get(field);
    }

    /** A new instance whose declared fields named as the document's fields hold their values. */
    public <T> T toObject(Class<T> valueType) {
        try {
            T object = valueType.getDeclaredConstructor().newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                Object value = data.get(field.getName());
                if (value instanceof Number && field.getType() == int.class) {
                    value = ((Number) value).intValue();
                }
                if (value != null) {
                    field.setAccessible(true);
                    field.set(object, value);
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot map document " + id + " to " + valueType.getName(), e);
        }
    }
}
