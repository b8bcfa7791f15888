// Stand-in for the Firebase SDK: a node of the JSON export; Gson maps it onto a class.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public boolean hasChildren() {
        return getChildren().iterator().hasNext();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node != null && (node.isJsonObject() || node.isJsonArray())) {
            // Export order kept; Firebase sorts by key.
            for (JsonElement child : node.isJsonArray() ? node.getAsJsonArray() : node.getAsJsonObject().asMap().values()) {
                if (!child.isJsonNull()) {
                    children.add(new DataSnapshot(child));
                }
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson sets private fields; Firebase uses setters or public fields.
        return new Gson().fromJson(node, valueType);
    }
}
