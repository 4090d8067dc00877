/*
 * Implements the Room database behind MyDatabase for three text tables, Chapter, Section and
 * Schedule, each keyed by an autoincrement rowid. createOpenHelper wires up a RoomOpenHelper
 * delegate that creates, drops and validates those tables, and Room calls that delegate when the
 * file is created, migrated or opened. The same three table names go to the invalidation tracker,
 * so observers are told when any of them changes. DAO access goes through one lazily built
 * StatuteDaoImpl, which every caller of ipcDao shares.
 */
package com.tordevio.criminallaw;

import android.content.Context;

import app.content.ContentDao;
import app.content.StatuteDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {
  /**
   * Volatile so that a DAO built under the lock in ipcDao is seen fully constructed by threads
   * that read this field without locking.
   */
  private volatile ContentDao _ipcDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 26. Room checks the two hash strings passed after
    // it against the hash stored in room_master_table, so a file written with a different schema
    // is reported when it is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapNo` TEXT, `chapTitle` TEXT, `secRange` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `secTitle` TEXT, `secText` TEXT, `chapNo` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Schedule` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `secNo` TEXT, `offence` TEXT, `punishment` TEXT, `cognizableTest` TEXT, `bailableTest` TEXT, `courtType` TEXT, `chapNo` TEXT)");
        // room_master_table holds a single row with id 42. Its identity hash is written here on
        // create and read back on each later open, and INSERT OR REPLACE keeps it to that one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74dca2cf2209edf2ab5c4bc8df6a7b92')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `Section`");
        _db.execSQL("DROP TABLE IF EXISTS `Schedule`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the invalidation tracker is set up and before the callbacks
        // run, so both already see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs; none of the three tables created
        // above is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file, in the order Chapter, Section, Schedule. The first table that differs
        // returns a failed result naming the entity with both descriptions, and the tables after
        // it are not checked.
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(4);
        // Only rowid is marked not null and as primary-key column 1. Every other column is
        // nullable TEXT with no default, matching the CREATE statements, and any drift between the
        // two makes validation fail.
        _columnsChapter.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        _columnsChapter.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, 1));
        _columnsChapter.put("chapTitle", new TableInfo.Column("chapTitle", "TEXT", false, 0, null, 1));
        _columnsChapter.put("secRange", new TableInfo.Column("secRange", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapter = new TableInfo("Chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        final TableInfo _existingChapter = TableInfo.read(_db, "Chapter");
        if (!_infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "Chapter(com.tordevio.criminallaw.Chapter).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(5);
        _columnsSection.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        _columnsSection.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, 1));
        _columnsSection.put("secTitle", new TableInfo.Column("secTitle", "TEXT", false, 0, null, 1));
        _columnsSection.put("secText", new TableInfo.Column("secText", "TEXT", false, 0, null, 1));
        _columnsSection.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "Section");
        if (!_infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "Section(com.tordevio.criminallaw.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(8);
        _columnsSchedule.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
        _columnsSchedule.put("secNo", new TableInfo.Column("secNo", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("offence", new TableInfo.Column("offence", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("punishment", new TableInfo.Column("punishment", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("cognizableTest", new TableInfo.Column("cognizableTest", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("bailableTest", new TableInfo.Column("bailableTest", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("courtType", new TableInfo.Column("courtType", "TEXT", false, 0, null, 1));
        _columnsSchedule.put("chapNo", new TableInfo.Column("chapNo", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchedule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchedule = new TableInfo("Schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
        final TableInfo _existingSchedule = TableInfo.read(_db, "Schedule");
        if (!_infoSchedule.equals(_existingSchedule)) {
          return new RoomOpenHelper.ValidationResult(false, "Schedule(com.tordevio.criminallaw.Schedule).\n"
                  + " Expected:\n" + _infoSchedule + "\n"
                  + " Found:\n" + _existingSchedule);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "74dca2cf2209edf2ab5c4bc8df6a7b92", "ff7667febdd684c9e163c387dcbbcaab");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // A null context is rejected with IllegalArgumentException before any SQLite helper is
    // requested.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    // The configured factory builds the actual helper with the Room callback attached, so table
    // creation and validation run on first access.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only the three
    // named tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Chapter","Section","Schedule");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread unless the database allows main-thread queries, because the
    // deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Chapter`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `Schedule`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction whether or not the deletes succeeded. It then
      // forces a full WAL checkpoint so the changes reach the main database file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this call was nested inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room reads this map to check that every type converter the DAO needs was supplied when the
    // database was built.
    _typeConvertersMap.put(ContentDao.class, StatuteDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ContentDao ipcDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads from each building a DAO.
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
