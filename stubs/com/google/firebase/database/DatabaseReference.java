// Stand-in for the Firebase SDK: a path in the JSON export that firebase.database names.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }

    /**
     * Ignored here; Firebase keeps this path cached and synced.
     */
    public void keepSynced(boolean keepSynced) {
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonElement node;
            String file = System.getProperty("firebase.database");
            try (FileReader in = new FileReader(file, StandardCharsets.UTF_8)) {
                node = JsonParser.parseReader(in);
            } catch (Exception e) {
                // Cancels on an unreadable export; Firebase cancels on denied access.
                listener.onCancelled(new DatabaseError(file == null ? "firebase.database is not set" : e.toString()));
                return;
            }
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
                }
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }
}
