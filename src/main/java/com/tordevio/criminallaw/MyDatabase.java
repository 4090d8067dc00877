/*
 * Room database exposing a single ContentDao, with name constants for a default database and a
 * Hindi one.
 */
package com.tordevio.criminallaw;

import androidx.room.RoomDatabase;

import app.content.ContentDao;

public abstract class MyDatabase extends RoomDatabase {

    public static final String DB_NAME = "crpc";
    public static final String DB_HINDI_NAME = "crpc_hindi";

    public abstract ContentDao  ipcDao();
}
