/*
 * Stand-in for Firebase Realtime Database's DataSnapshot: the JSON a path held when it was read.
 * See README.md.
 */
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /** The stored value as the given class, or null when the path held nothing. */
    public <T> T getValue(Class<T> valueType) {
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}
