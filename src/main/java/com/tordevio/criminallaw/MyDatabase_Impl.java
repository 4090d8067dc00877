package com.tordevio.criminallaw;

import android.content.Context;

import app.content.ContentDao;
import app.content.StatuteDaoImpl;

import f1.k_2;
import f1.r_2;
import f1.s_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Database for the Chapter, Section and Schedule tables; the three-table list recurs in create,
 * drop, validate, tracker and clearAllTables, so all five must change together.
 */
public final class MyDatabase_Impl extends MyDatabase {
  /**
   * Volatile so the unlocked read in ipcDao sees a fully built instance from another thread.
   */
  private volatile ContentDao _ipcDao;

  @Override
  public j1.b_2 createOpenHelper(f1.f_2 configuration) {
    final s_2 _openCallback = new s_2(configuration, new s_2.a_2(26) {
      @Override
      public void createAllTables(j1.a_2 _db) {
        // The column names and types here must match the expected schema in onValidateSchema, or
        // opening the database reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Schedule` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed when the open callback is built.
        // INSERT OR REPLACE keeps a single row under id 42.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74dca2cf2209edf2ab5c4bc8df6a7b92')");
      }

      @Override
      public void dropAllTables(j1.a_2 _db) {
        // Only the three content tables are dropped; room_master_table is kept.
        _db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `Section`");
        _db.execSQL("DROP TABLE IF EXISTS `Schedule`");
        // Each registered callback must be non-null; a null entry throws NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(j1.a_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(j1.a_2 _db) {
        // Recorded before the tracker and callbacks run, so later steps in this method find the
        // database already set.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((r_2.b_2) mCallbacks.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(j1.a_2 _db) {
        h1.c_2.a(_db);
      }

      @Override
      public s_2.b_2 onValidateSchema(j1.a_2 _db) {
        // Expected schema for Chapter: the capacity 4 equals its column count, and only rowid is
        // marked as primary key.
        final HashMap<String, h1.e_2.a_2> _columnsChapter = new HashMap<String, h1.e_2.a_2>(4);
        _columnsChapter.put("rowid", new h1.e_2.a_2("rowid", "INTEGER", true, 1, null, 1));
        _columnsChapter.put("chapNo", new h1.e_2.a_2("chapNo", "TEXT", false, 0, null, 1));
        _columnsChapter.put("chapTitle", new h1.e_2.a_2("chapTitle", "TEXT", false, 0, null, 1));
        _columnsChapter.put("secRange", new h1.e_2.a_2("secRange", "TEXT", false, 0, null, 1));
        final HashSet<h1.e_2.b_2> _foreignKeysChapter = new HashSet<h1.e_2.b_2>(0);
        final HashSet<h1.e_2.d_2> _indicesChapter = new HashSet<h1.e_2.d_2>(0);
        final h1.e_2 _infoChapter = new h1.e_2("Chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final h1.e_2 _existingChapter = h1.e_2.a(_db, "Chapter");
        // Checking stops at the first table that differs; the result holds both schemas for that
        // table, and nothing is thrown.
        if (!_infoChapter.equals(_existingChapter)) {
          return new s_2.b_2(false, "Chapter(com.tordevio.criminallaw.Chapter).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        final HashMap<String, h1.e_2.a_2> _columnsSection = new HashMap<String, h1.e_2.a_2>(5);
        _columnsSection.put("rowid", new h1.e_2.a_2("rowid", "INTEGER", true, 1, null, 1));
        _columnsSection.put("secNo", new h1.e_2.a_2("secNo", "TEXT", false, 0, null, 1));
        _columnsSection.put("secTitle", new h1.e_2.a_2("secTitle", "TEXT", false, 0, null, 1));
        _columnsSection.put("secText", new h1.e_2.a_2("secText", "TEXT", false, 0, null, 1));
        _columnsSection.put("chapNo", new h1.e_2.a_2("chapNo", "TEXT", false, 0, null, 1));
        final HashSet<h1.e_2.b_2> _foreignKeysSection = new HashSet<h1.e_2.b_2>(0);
        final HashSet<h1.e_2.d_2> _indicesSection = new HashSet<h1.e_2.d_2>(0);
        final h1.e_2 _infoSection = new h1.e_2("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final h1.e_2 _existingSection = h1.e_2.a(_db, "Section");
        if (!_infoSection.equals(_existingSection)) {
          return new s_2.b_2(false, "Section(com.tordevio.criminallaw.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final HashMap<String, h1.e_2.a_2> _columnsSchedule = new HashMap<String, h1.e_2.a_2>(8);
        _columnsSchedule.put("rowid", new h1.e_2.a_2("rowid", "INTEGER", true, 1, null, 1));
        _columnsSchedule.put("secNo", new h1.e_2.a_2("secNo", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("offence", new h1.e_2.a_2("offence", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("punishment", new h1.e_2.a_2("punishment", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("cognizableTest", new h1.e_2.a_2("cognizableTest", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("bailableTest", new h1.e_2.a_2("bailableTest", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("courtType", new h1.e_2.a_2("courtType", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("chapNo", new h1.e_2.a_2("chapNo", "TEXT", false, 0, null, 1));
        final HashSet<h1.e_2.b_2> _foreignKeysSchedule = new HashSet<h1.e_2.b_2>(0);
        final HashSet<h1.e_2.d_2> _indicesSchedule = new HashSet<h1.e_2.d_2>(0);
        final h1.e_2 _infoSchedule = new h1.e_2("Schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final h1.e_2 _existingSchedule = h1.e_2.a(_db, "Schedule");
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new s_2.b_2(false, "Schedule(com.tordevio.criminallaw.Schedule).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // Reached only when all three tables match.
        return new s_2.b_2(true, null);
      }

      @Override
      public void onPostMigrate(j1.a_2 _db) {
      }
    }, "74dca2cf2209edf2ab5c4bc8df6a7b92", "ff7667febdd684c9e163c387dcbbcaab");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws here, before any open helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final j1.b_2.b_3 _sqliteConfig = new j1.b_2.b_3(_context, _name, _openCallback, false);
    final j1.b_2 _helper = configuration.a.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public k_2 createInvalidationTracker() {
    // No shadow tables or views, so the tracker watches exactly these three tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new k_2(this, _shadowTablesMap, _viewTables, "Chapter","Section","Schedule");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so calling this on the main thread fails here.
    super.assertNotMainThread();
    final j1.a_2 _db = super.getOpenHelper().getWritableDatabase();
    // All three deletes share one transaction; if one throws, the transaction ends without being
    // marked successful.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Chapter`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `Schedule`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the checkpoint happens even after a failed delete. VACUUM is skipped
      // while a transaction is still open, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters for ContentDao come from StatuteDaoImpl.
    _typeConvertersMap.put(ContentDao.class, StatuteDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ContentDao ipcDao() {
    // Double-checked locking: at most one StatuteDaoImpl per database, and the lock is taken only
    // while it is unset.
    if (_ipcDao != null) {
      return _ipcDao;
    } else {
      synchronized(this) {
        if(_ipcDao == null) {
          _ipcDao = new StatuteDaoImpl(this);
        }
        return _ipcDao;
      }
    }
  }
}
