/*
 * Stand-in for Firebase Realtime Database's DatabaseError; the in-process database never cancels a
 * read. See README.md.
 */
package com.google.firebase.database;

public class DatabaseError {
}
