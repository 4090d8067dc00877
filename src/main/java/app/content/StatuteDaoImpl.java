/*
 * Stores and reads three related tables, Chapter, Section and Schedule, through a Room database,
 * implementing ContentDao. Writes go through adapters and one shared UPDATE statement built once
 * in the constructor, and each write runs in its own transaction. Most reads bind their arguments
 * into a pooled RoomSQLiteQuery and hand a Callable to the invalidation tracker. The tracker
 * returns LiveData that reruns the query whenever a listed table changes while it is observed.
 * Every read maps cursor rows by column name into entities or SectionSummary objects and closes
 * the cursor. It releases the query either in the Callable's finalize or, for the one blocking
 * read, right after use.
 */
package app.content;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state of its own apart from the final adapters, so one instance can serve many
 * calls. Concurrency control is left to the RoomDatabase and its transactions.
 */
public final class StatuteDaoImpl implements ContentDao {
  /**
   * Shared database that every adapter, statement and query below is bound to; it also supplies
   * the transaction methods and the invalidation tracker used by the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole Chapter rows with INSERT OR REPLACE, so a conflict on a unique key overwrites the
   * existing row instead of throwing.
   */
  private final EntityInsertionAdapter<Chapter> __insertionAdapterOfChapter;

  /**
   * Same upsert behaviour for Section rows; used both for single inserts and for list inserts.
   */
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  /**
   * Upserts ScheduleRow objects into the table named Schedule; the entity class name and the table
   * name differ.
   */
  private final EntityInsertionAdapter<ScheduleRow> __insertionAdapterOfScheduleRow;

  /**
   * Rewrites a whole Section row located by its rowid; a value whose rowid matches no row changes
   * nothing.
   */
  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  /**
   * Rewrites a whole Schedule row located by its rowid, binding all eight columns from the object.
   */
  private final EntityDeletionOrUpdateAdapter<ScheduleRow> __updateAdapterOfScheduleRow;

  /**
   * Reusable compiled UPDATE for the partial section edit; each use must pair acquire with release
   * so the next caller can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSection;

  /**
   * Only stores the database and builds the adapter objects; no SQL runs here, since the adapters
   * compile their statements on first use.
   */
  public StatuteDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapter = new EntityInsertionAdapter<Chapter>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound rowId of 0 into NULL, so SQLite assigns a fresh rowid. For example,
        // rowId 0 adds a new row, while rowId 7 replaces row 7 if it exists or creates it with
        // that id otherwise.
        return "INSERT OR REPLACE INTO `Chapter` (`rowid`,`chapNo`,`chapTitle`,`secRange`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Chapter value) {
        // Index 1 feeds the nullif above, so an unsaved object whose rowId is still 0 is inserted
        // as a new row.
        stmt.bindLong(1, value.getRowId());
        // Each nullable string is bound as SQL NULL when absent, because the statement's
        // bindString is only called with a real value.
        if (value.getChapNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChapNo());
        }
        if (value.getChapTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChapTitle());
        }
        if (value.getSecRange() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecRange());
        }
      }
    };
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // Same rowid rule as chapters: a rowId of 0 means insert as new, and a non-zero rowId
        // replaces the existing row with that id.
        return "INSERT OR REPLACE INTO `Section` (`rowid`,`secNo`,`secTitle`,`secText`,`chapNo`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Section value) {
        // Parameter order here must match the column list in the query text above: rowid, secNo,
        // secTitle, secText, chapNo.
        stmt.bindLong(1, value.getRowId());
        if (value.getSecNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecNo());
        }
        if (value.getSecTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecTitle());
        }
        if (value.getSecText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecText());
        }
        if (value.getChapNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapNo());
        }
      }
    };
    this.__insertionAdapterOfScheduleRow = new EntityInsertionAdapter<ScheduleRow>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders map in order to rowid, secNo, offence, punishment, cognizableTest,
        // bailableTest, courtType and chapNo; the rowid again goes through nullif so 0 creates a
        // new row.
        return "INSERT OR REPLACE INTO `Schedule` (`rowid`,`secNo`,`offence`,`punishment`,`cognizableTest`,`bailableTest`,`courtType`,`chapNo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ScheduleRow value) {
        // A row read back from the table keeps its rowid, so inserting it again replaces that row
        // instead of duplicating it.
        stmt.bindLong(1, value.getRowId());
        if (value.getSecNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecNo());
        }
        if (value.getOffence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOffence());
        }
        if (value.getPunishment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPunishment());
        }
        if (value.getCognizableTest() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCognizableTest());
        }
        if (value.getBailableTest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBailableTest());
        }
        if (value.getCourtType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourtType());
        }
        if (value.getChapNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapNo());
        }
      }
    };
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      public String createQuery() {
        // All five columns are overwritten from the object, so a field left null on the object
        // becomes NULL in the table. OR REPLACE removes any other row that would clash on a unique
        // constraint instead of aborting.
        return "UPDATE OR REPLACE `Section` SET `rowid` = ?,`secNo` = ?,`secTitle` = ?,`secText` = ?,`chapNo` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Section value) {
        // The rowid is set to the same value it is matched by, so the row keeps its identity while
        // every other column changes.
        stmt.bindLong(1, value.getRowId());
        if (value.getSecNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecNo());
        }
        if (value.getSecTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecTitle());
        }
        if (value.getSecText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecText());
        }
        if (value.getChapNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapNo());
        }
        // Index 6 is the WHERE key; if no row has this rowid the statement succeeds and changes
        // nothing.
        stmt.bindLong(6, value.getRowId());
      }
    };
    this.__updateAdapterOfScheduleRow = new EntityDeletionOrUpdateAdapter<ScheduleRow>(__db) {
      @Override
      public String createQuery() {
        // Full-row update for Schedule, keyed on rowid in the WHERE clause, with the same
        // nine-parameter layout as the Section update plus three extra columns.
        return "UPDATE OR REPLACE `Schedule` SET `rowid` = ?,`secNo` = ?,`offence` = ?,`punishment` = ?,`cognizableTest` = ?,`bailableTest` = ?,`courtType` = ?,`chapNo` = ? WHERE `rowid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ScheduleRow value) {
        stmt.bindLong(1, value.getRowId());
        if (value.getSecNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSecNo());
        }
        if (value.getOffence() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOffence());
        }
        if (value.getPunishment() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPunishment());
        }
        if (value.getCognizableTest() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCognizableTest());
        }
        if (value.getBailableTest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBailableTest());
        }
        if (value.getCourtType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourtType());
        }
        if (value.getChapNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChapNo());
        }
        // The ninth placeholder selects the row to change, using the same rowid bound to the SET
        // clause at index 1.
        stmt.bindLong(9, value.getRowId());
      }
    };
    this.__preparedStmtOfUpdateSection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is secTitle, secText, secNo, then rowid. This differs from the
        // parameter order of updateSection, so the binding code must keep it in this order.
        final String _query = "Update Section Set secTitle=?, secText=?, secNo=? where rowid=?";
        return _query;
      }
    };
  }

  @Override
  public void insertChapter(final Chapter chapter) {
    // Room guard that throws if this blocking call is made from inside a suspending transaction,
    // before any work starts.
    this.__db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful is reached only if insert
    // did not throw, and endTransaction in finally then commits, or rolls back on failure.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfChapter.insert(chapter);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertSchedule(final ScheduleRow row) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // INSERT OR REPLACE through the adapter; a row whose rowid already exists is replaced as a
      // whole, not merged.
      this.__insertionAdapterOfScheduleRow.insert(row);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertSection(final Section section) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // Single-row variant of insertSections, using the same adapter and transaction pattern.
      this.__insertionAdapterOfSection.insert(section);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * The whole list is written in one transaction, so either every section is stored or, if one
   * insert throws, none are. An empty list runs no statement and commits an empty transaction.
   */
  @Override
  public void insertSections(final List<Section> sectionList) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfSection.insert(sectionList);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void updateSchedule(final ScheduleRow row) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so callers cannot tell
      // whether the rowid matched anything.
      this.__updateAdapterOfScheduleRow.handle(row);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Changes title, text and number of the section whose rowid is i, leaving chapNo untouched. Null
   * strings are written as NULL.
   */
  @Override
  public void updateSection(final int i, final String secText, final String secTitle,
      final String secNo) {
    this.__db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It stays bound to this call until the release in the
    // finally block below.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateSection.acquire();
    int _argIndex = 1;
    // secTitle goes to the first placeholder, matching the query text rather than the parameter
    // list.
    if (secTitle == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, secTitle);
    }
    _argIndex = 2;
    if (secText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, secText);
    }
    _argIndex = 3;
    if (secNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, secNo);
    }
    _argIndex = 4;
    // The int row id widens to long for binding; a rowid that matches no row makes the update a
    // no-op.
    _stmt.bindLong(_argIndex, i);
    // Binding happens before the transaction begins, so only the execution itself is inside it.
    this.__db.beginTransaction();
    try {
      // Returns the count of affected rows, ignored here; for a rowid primary key it is 0 or 1.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // Release comes after endTransaction. It runs even if the update threw, so the shared
      // statement is never left held.
      this.__preparedStmtOfUpdateSection.release(_stmt);
    }
  }

  @Override
  public void updateSections(final Section section) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfSection.handle(section);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Observable list of every chapter in rowid order. The first value arrives once the LiveData
   * becomes active, and a new list is produced each time the chapter table is invalidated.
   */
  @Override
  public LiveData<List<Chapter>> getAllChapters() {
    final String _sql = "SELECT * FROM chapter Order By rowid";
    // Zero bind arguments; the pooled query object lives as long as the Callable that captures it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker what to watch. false means the Callable is not wrapped in a
    // transaction, and the Callable runs on Room's background executor when observers are active.
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"chapter"}, false, new Callable<List<Chapter>>() {
      @Override
      public List<Chapter> call() throws Exception {
        // Plain query with no cursor copy and no cancellation signal; it may throw if the schema
        // does not match.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, because SELECT * gives no fixed order;
          // a missing column throws here.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final int _cursorIndexOfChapTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapTitle");
          final int _cursorIndexOfSecRange = CursorUtil.getColumnIndexOrThrow(_cursor, "secRange");
          // getCount sizes the list up front; the cursor has already run the query, so the count
          // is exact.
          final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chapter _item;
            _item = new Chapter();
            // rowid is read as int, so ids above the int range would not round-trip; the entity
            // setter takes the same width.
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            // Each text column is checked for NULL first, so the entity gets a Java null rather
            // than whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.setChapNo(null);
            } else {
              _item.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
            if (_cursor.isNull(_cursorIndexOfChapTitle)) {
              _item.setChapTitle(null);
            } else {
              _item.setChapTitle(_cursor.getString(_cursorIndexOfChapTitle));
            }
            if (_cursor.isNull(_cursorIndexOfSecRange)) {
              _item.setSecRange(null);
            } else {
              _item.setSecRange(_cursor.getString(_cursorIndexOfSecRange));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping succeeds or throws, while the query object stays
          // alive for later reruns.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage collected, which happens once the LiveData is no longer
      // referenced; only then does the query return to Room's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Whole schedule table in rowid order, re-emitted whenever that table is invalidated.
   */
  @Override
  public LiveData<List<ScheduleRow>> getAllSchedule() {
    final String _sql = "SELECT * FROM schedule Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"schedule"}, false, new Callable<List<ScheduleRow>>() {
      @Override
      public List<ScheduleRow> call() throws Exception {
        // Same mapping pattern as chapters, across the eight schedule columns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfOffence = CursorUtil.getColumnIndexOrThrow(_cursor, "offence");
          final int _cursorIndexOfPunishment = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment");
          final int _cursorIndexOfCognizableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "cognizableTest");
          final int _cursorIndexOfBailableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "bailableTest");
          final int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final List<ScheduleRow> _result = new ArrayList<ScheduleRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScheduleRow _item;
            _item = new ScheduleRow();
            // The row id copied here is what updateSchedule later uses to find this row again.
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item.setSecNo(null);
            } else {
              _item.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfOffence)) {
              _item.setOffence(null);
            } else {
              _item.setOffence(_cursor.getString(_cursorIndexOfOffence));
            }
            if (_cursor.isNull(_cursorIndexOfPunishment)) {
              _item.setPunishment(null);
            } else {
              _item.setPunishment(_cursor.getString(_cursorIndexOfPunishment));
            }
            if (_cursor.isNull(_cursorIndexOfCognizableTest)) {
              _item.setCognizableTest(null);
            } else {
              _item.setCognizableTest(_cursor.getString(_cursorIndexOfCognizableTest));
            }
            if (_cursor.isNull(_cursorIndexOfBailableTest)) {
              _item.setBailableTest(null);
            } else {
              _item.setBailableTest(_cursor.getString(_cursorIndexOfBailableTest));
            }
            if (_cursor.isNull(_cursorIndexOfCourtType)) {
              _item.setCourtType(null);
            } else {
              _item.setCourtType(_cursor.getString(_cursorIndexOfCourtType));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.setChapNo(null);
            } else {
              _item.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Keyset paging. It returns up to limit rows whose rowid is strictly greater than i, in rowid
   * order. For example, i = 20 and limit = 10 on contiguous ids gives rowids 21 to 30, and the
   * next page passes 30.
   */
  @Override
  public LiveData<List<ScheduleRow>> getAllScheduleByOffset(final int i, final int limit) {
    // A negative LIMIT in SQLite means no upper bound, and a limit of 0 yields an empty list.
    final String _sql = "SELECT * FROM schedule WHERE rowid>? Order By rowid LIMIT?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound once, when the LiveData is built, so every rerun after an invalidation
    // uses the same offset and limit.
    _statement.bindLong(_argIndex, i);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"schedule"}, false, new Callable<List<ScheduleRow>>() {
      @Override
      public List<ScheduleRow> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfOffence = CursorUtil.getColumnIndexOrThrow(_cursor, "offence");
          final int _cursorIndexOfPunishment = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment");
          final int _cursorIndexOfCognizableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "cognizableTest");
          final int _cursorIndexOfBailableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "bailableTest");
          final int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          // The list may be shorter than limit on the last page, and empty once i is at or past
          // the highest rowid.
          final List<ScheduleRow> _result = new ArrayList<ScheduleRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ScheduleRow _item;
            _item = new ScheduleRow();
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item.setSecNo(null);
            } else {
              _item.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfOffence)) {
              _item.setOffence(null);
            } else {
              _item.setOffence(_cursor.getString(_cursorIndexOfOffence));
            }
            if (_cursor.isNull(_cursorIndexOfPunishment)) {
              _item.setPunishment(null);
            } else {
              _item.setPunishment(_cursor.getString(_cursorIndexOfPunishment));
            }
            if (_cursor.isNull(_cursorIndexOfCognizableTest)) {
              _item.setCognizableTest(null);
            } else {
              _item.setCognizableTest(_cursor.getString(_cursorIndexOfCognizableTest));
            }
            if (_cursor.isNull(_cursorIndexOfBailableTest)) {
              _item.setBailableTest(null);
            } else {
              _item.setBailableTest(_cursor.getString(_cursorIndexOfBailableTest));
            }
            if (_cursor.isNull(_cursorIndexOfCourtType)) {
              _item.setCourtType(null);
            } else {
              _item.setCourtType(_cursor.getString(_cursorIndexOfCourtType));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.setChapNo(null);
            } else {
              _item.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every section including its full text in rowid order; for listings without the text,
   * getSectionTitleNum reads fewer columns.
   */
  @Override
  public LiveData<List<Section>> getAllSections() {
    final String _sql = "SELECT * FROM section Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section"}, false, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          // One Section object per row. The list is a fresh ArrayList on every rerun, so observers
          // receive a new instance each time.
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item;
            _item = new Section();
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item.setSecNo(null);
            } else {
              _item.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _item.setSecTitle(null);
            } else {
              _item.setSecTitle(_cursor.getString(_cursorIndexOfSecTitle));
            }
            if (_cursor.isNull(_cursorIndexOfSecText)) {
              _item.setSecText(null);
            } else {
              _item.setSecText(_cursor.getString(_cursorIndexOfSecText));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.setChapNo(null);
            } else {
              _item.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one chapter by number using LIKE. Without wildcards this is a whole-value match,
   * case-insensitive for ASCII letters under SQLite's default LIKE. A value containing % or _ acts
   * as a pattern.
   */
  @Override
  public LiveData<Chapter> getChapter(final String chapNo) {
    // LIMIT 1 with no ORDER BY: when several chapters match, which one comes back is not fixed by
    // the query.
    final String _sql = "SELECT * FROM chapter WHERE chapNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chapNo binds SQL NULL, and LIKE against NULL matches nothing, so the LiveData emits
    // null.
    if (chapNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chapNo);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"chapter"}, false, new Callable<Chapter>() {
      @Override
      public Chapter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final int _cursorIndexOfChapTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapTitle");
          final int _cursorIndexOfSecRange = CursorUtil.getColumnIndexOrThrow(_cursor, "secRange");
          final Chapter _result;
          // moveToFirst is false on an empty result, so the method yields null rather than an
          // empty Chapter.
          if (_cursor.moveToFirst()) {
            _result = new Chapter();
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _result.setChapNo(null);
            } else {
              _result.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
            if (_cursor.isNull(_cursorIndexOfChapTitle)) {
              _result.setChapTitle(null);
            } else {
              _result.setChapTitle(_cursor.getString(_cursorIndexOfChapTitle));
            }
            if (_cursor.isNull(_cursorIndexOfSecRange)) {
              _result.setSecRange(null);
            } else {
              _result.setSecRange(_cursor.getString(_cursorIndexOfSecRange));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single schedule row by exact rowid, observed for changes. The value becomes null if the row is
   * absent or later deleted.
   */
  @Override
  public LiveData<ScheduleRow> getScheduleByRow(final int rowId) {
    final String _sql = "SELECT * FROM schedule WHERE rowid=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The row id is fixed at build time; to follow a different row the caller needs a new
    // LiveData.
    _statement.bindLong(_argIndex, rowId);
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"schedule"}, false, new Callable<ScheduleRow>() {
      @Override
      public ScheduleRow call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfOffence = CursorUtil.getColumnIndexOrThrow(_cursor, "offence");
          final int _cursorIndexOfPunishment = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment");
          final int _cursorIndexOfCognizableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "cognizableTest");
          final int _cursorIndexOfBailableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "bailableTest");
          final int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final ScheduleRow _result;
          // At most one row can match a rowid, so LIMIT 1 and moveToFirst only decide between a
          // row and null.
          if (_cursor.moveToFirst()) {
            _result = new ScheduleRow();
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _result.setSecNo(null);
            } else {
              _result.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfOffence)) {
              _result.setOffence(null);
            } else {
              _result.setOffence(_cursor.getString(_cursorIndexOfOffence));
            }
            if (_cursor.isNull(_cursorIndexOfPunishment)) {
              _result.setPunishment(null);
            } else {
              _result.setPunishment(_cursor.getString(_cursorIndexOfPunishment));
            }
            if (_cursor.isNull(_cursorIndexOfCognizableTest)) {
              _result.setCognizableTest(null);
            } else {
              _result.setCognizableTest(_cursor.getString(_cursorIndexOfCognizableTest));
            }
            if (_cursor.isNull(_cursorIndexOfBailableTest)) {
              _result.setBailableTest(null);
            } else {
              _result.setBailableTest(_cursor.getString(_cursorIndexOfBailableTest));
            }
            if (_cursor.isNull(_cursorIndexOfCourtType)) {
              _result.setCourtType(null);
            } else {
              _result.setCourtType(_cursor.getString(_cursorIndexOfCourtType));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _result.setChapNo(null);
            } else {
              _result.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Schedule entry whose secNo matches by LIKE. The same wildcard and case rules as getChapter
   * apply, and with several matches the row returned is not fixed.
   */
  @Override
  public LiveData<ScheduleRow> getScheduleBySection(final String secNo) {
    final String _sql = "SELECT * FROM schedule WHERE secNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null section number binds NULL, which matches no row, so the observer receives null.
    if (secNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secNo);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"schedule"}, false, new Callable<ScheduleRow>() {
      @Override
      public ScheduleRow call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfOffence = CursorUtil.getColumnIndexOrThrow(_cursor, "offence");
          final int _cursorIndexOfPunishment = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment");
          final int _cursorIndexOfCognizableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "cognizableTest");
          final int _cursorIndexOfBailableTest = CursorUtil.getColumnIndexOrThrow(_cursor, "bailableTest");
          final int _cursorIndexOfCourtType = CursorUtil.getColumnIndexOrThrow(_cursor, "courtType");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final ScheduleRow _result;
          if (_cursor.moveToFirst()) {
            _result = new ScheduleRow();
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _result.setSecNo(null);
            } else {
              _result.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfOffence)) {
              _result.setOffence(null);
            } else {
              _result.setOffence(_cursor.getString(_cursorIndexOfOffence));
            }
            if (_cursor.isNull(_cursorIndexOfPunishment)) {
              _result.setPunishment(null);
            } else {
              _result.setPunishment(_cursor.getString(_cursorIndexOfPunishment));
            }
            if (_cursor.isNull(_cursorIndexOfCognizableTest)) {
              _result.setCognizableTest(null);
            } else {
              _result.setCognizableTest(_cursor.getString(_cursorIndexOfCognizableTest));
            }
            if (_cursor.isNull(_cursorIndexOfBailableTest)) {
              _result.setBailableTest(null);
            } else {
              _result.setBailableTest(_cursor.getString(_cursorIndexOfBailableTest));
            }
            if (_cursor.isNull(_cursorIndexOfCourtType)) {
              _result.setCourtType(null);
            } else {
              _result.setCourtType(_cursor.getString(_cursorIndexOfCourtType));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _result.setChapNo(null);
            } else {
              _result.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Search suggestions: sections whose number or title matches the pattern, capped at eight. Only
   * four columns are read, so the large section text is never loaded.
   */
  @Override
  public LiveData<List<SectionSummary>> getSecNoTitleByQuery(final String query) {
    // The caller supplies any wildcards. A query of "%theft%" matches titles containing that word.
    // A plain "theft" matches only a title or number equal to it, ignoring ASCII case.
    final String _sql = "Select secNo, secTitle, chapNo, rowid FROM section WHERE secNo LIKE? OR secTitle LIKE? LIMIT 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The same string is bound to both placeholders, one for secNo and one for secTitle.
      _statement.bindString(_argIndex, query);
    }
    // Without this second binding the secTitle condition would compare against an unbound
    // parameter, which SQLite treats as NULL.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section"}, false, new Callable<List<SectionSummary>>() {
      @Override
      public List<SectionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          // rowid is named explicitly in the select list, so this column lookup succeeds even
          // though the projection is not SELECT *.
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SectionSummary _item;
            _item = new SectionSummary();
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item.secNo = null;
            } else {
              _item.secNo = _cursor.getString(_cursorIndexOfSecNo);
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _item.secTitle = null;
            } else {
              _item.secTitle = _cursor.getString(_cursorIndexOfSecTitle);
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.chapNo = null;
            } else {
              _item.chapNo = _cursor.getString(_cursorIndexOfChapNo);
            }
            // SectionSummary takes public fields, not setters, and rowid has no null check because
            // it is never NULL.
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One full section matched by number through LIKE; null when nothing matches or when secNo is
   * null.
   */
  @Override
  public LiveData<Section> getSection(final String secNo) {
    final String _sql = "SELECT * FROM section WHERE secNo LIKE? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (secNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, secNo);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section"}, false, new Callable<Section>() {
      @Override
      public Section call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final Section _result;
          // Only the first matching row is mapped; any other match is dropped by LIMIT 1.
          if (_cursor.moveToFirst()) {
            _result = new Section();
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _result.setSecNo(null);
            } else {
              _result.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _result.setSecTitle(null);
            } else {
              _result.setSecTitle(_cursor.getString(_cursorIndexOfSecTitle));
            }
            if (_cursor.isNull(_cursorIndexOfSecText)) {
              _result.setSecText(null);
            } else {
              _result.setSecText(_cursor.getString(_cursorIndexOfSecText));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _result.setChapNo(null);
            } else {
              _result.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The int argument is compared with chapter.rowid. The subquery turns it into that chapter's
   * chapNo text, and sections are matched on that text. For example, if chapter row 3 has chapNo
   * "IV", every section with chapNo "IV" is returned in rowid order.
   */
  @Override
  public LiveData<List<SectionSummary>> getSectionByChapter(final int chapNo) {
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM section WHERE chapNo IN(SELECT chapNo FROM chapter WHERE rowid=?) Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // An unknown chapter rowid makes the subquery empty, so the result is an empty list rather
    // than null.
    _statement.bindLong(_argIndex, chapNo);
    // Both tables are watched because the result depends on both: renumbering a chapter changes
    // which sections match even when the section table is untouched.
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section","chapter"}, false, new Callable<List<SectionSummary>>() {
      @Override
      public List<SectionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SectionSummary _item;
            _item = new SectionSummary();
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item.secNo = null;
            } else {
              _item.secNo = _cursor.getString(_cursorIndexOfSecNo);
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _item.secTitle = null;
            } else {
              _item.secTitle = _cursor.getString(_cursorIndexOfSecTitle);
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.chapNo = null;
            } else {
              _item.chapNo = _cursor.getString(_cursorIndexOfChapNo);
            }
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same search as getSecNoTitleByQuery but returns whole Section entities with their text, still
   * capped at eight rows and in no fixed order.
   */
  @Override
  public LiveData<List<Section>> getSectionByQuery(final String query) {
    final String _sql = "SELECT * FROM section WHERE secNo LIKE? OR secTitle LIKE? LIMIT 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section"}, false, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Full entity mapping, including secText, which can make each row much larger than the
          // summary form.
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item;
            _item = new Section();
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item.setSecNo(null);
            } else {
              _item.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _item.setSecTitle(null);
            } else {
              _item.setSecTitle(_cursor.getString(_cursorIndexOfSecTitle));
            }
            if (_cursor.isNull(_cursorIndexOfSecText)) {
              _item.setSecText(null);
            } else {
              _item.setSecText(_cursor.getString(_cursorIndexOfSecText));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.setChapNo(null);
            } else {
              _item.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Single section by exact rowid, observed for changes; emits null while no row has that id.
   */
  @Override
  public LiveData<Section> getSectionByRow(final int rowId) {
    final String _sql = "SELECT * FROM section WHERE rowid =? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int row id is widened and bound once; later emissions always refer to this same rowid.
    _statement.bindLong(_argIndex, rowId);
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section"}, false, new Callable<Section>() {
      @Override
      public Section call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final Section _result;
          // If the row is deleted after observation starts, the next rerun finds nothing and the
          // observer receives null.
          if (_cursor.moveToFirst()) {
            _result = new Section();
            _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _result.setSecNo(null);
            } else {
              _result.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _result.setSecTitle(null);
            } else {
              _result.setSecTitle(_cursor.getString(_cursorIndexOfSecTitle));
            }
            if (_cursor.isNull(_cursorIndexOfSecText)) {
              _result.setSecText(null);
            } else {
              _result.setSecText(_cursor.getString(_cursorIndexOfSecText));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _result.setChapNo(null);
            } else {
              _result.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Lightweight listing of every section's number, title, chapter and rowid in rowid order,
   * without the section text.
   */
  @Override
  public LiveData<List<SectionSummary>> getSectionTitleNum() {
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM section Order By rowid";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section"}, false, new Callable<List<SectionSummary>>() {
      @Override
      public List<SectionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          // One SectionSummary per section row; the list is rebuilt in full on each invalidation
          // of the section table.
          final List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SectionSummary _item;
            _item = new SectionSummary();
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item.secNo = null;
            } else {
              _item.secNo = _cursor.getString(_cursorIndexOfSecNo);
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _item.secTitle = null;
            } else {
              _item.secTitle = _cursor.getString(_cursorIndexOfSecTitle);
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.chapNo = null;
            } else {
              _item.chapNo = _cursor.getString(_cursorIndexOfChapNo);
            }
            _item.rowid = _cursor.getInt(_cursorIndexOfRowid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking, one-shot variant. It queries on the calling thread and returns the summary directly,
   * or null if no section has this rowid. It does not follow later changes.
   */
  @Override
  public SectionSummary getSectionTitleNumByRow(final int rowId) {
    final String _sql = "SELECT secNo,secTitle,chapNo,rowid FROM section WHERE rowid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    // Checked after binding but before the query runs, so a call from a suspending transaction
    // fails without touching the database.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
      final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
      final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
      final SectionSummary _result;
      // rowid is unique, so there is no LIMIT here; at most one row can come back.
      if (_cursor.moveToFirst()) {
        _result = new SectionSummary();
        if (_cursor.isNull(_cursorIndexOfSecNo)) {
          _result.secNo = null;
        } else {
          _result.secNo = _cursor.getString(_cursorIndexOfSecNo);
        }
        if (_cursor.isNull(_cursorIndexOfSecTitle)) {
          _result.secTitle = null;
        } else {
          _result.secTitle = _cursor.getString(_cursorIndexOfSecTitle);
        }
        if (_cursor.isNull(_cursorIndexOfChapNo)) {
          _result.chapNo = null;
        } else {
          _result.chapNo = _cursor.getString(_cursorIndexOfChapNo);
        }
        _result.rowid = _cursor.getInt(_cursorIndexOfRowid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away because, unlike the LiveData reads, nothing keeps the query for
      // reruns.
      _statement.release();
    }
  }

  /**
   * Builds the IN list with one placeholder per element. For example, [4, 9, 2] gives "IN(?,?,?)",
   * binds 4, 9 and 2, and returns sections 2, 4 and 9 in rowid order. Duplicate ids still produce
   * each row once.
   */
  @Override
  public LiveData<List<SectionSummary>> getSectionTitleNumByRows(final List<Integer> alist) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT secNo,secTitle,chapNo,rowid FROM section WHERE rowid IN(");
    // The list is read now, at build time; changing it afterwards does not affect the query. A
    // null list throws here.
    final int _inputSize = alist.size();
    // Appends the placeholders with commas between them; an empty list leaves "IN()", which SQLite
    // accepts and which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By rowid");
    final String _sql = _stringBuilder.toString();
    // The list elements are the only arguments, so the count equals the list size; very large
    // lists run into SQLite's host-parameter limit.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : alist) {
      // Null elements bind SQL NULL, which never equals a rowid, so they simply match nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Advanced once per element, so the bind indexes run 1 through the list size in list order.
      _argIndex++;
    }
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section"}, false, new Callable<List<SectionSummary>>() {
      @Override
      public List<SectionSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final List<SectionSummary> _result = new ArrayList<SectionSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Named _item_1 so it does not clash with the loop variable _item used while binding
            // the arguments above.
            final SectionSummary _item_1;
            _item_1 = new SectionSummary();
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item_1.secNo = null;
            } else {
              _item_1.secNo = _cursor.getString(_cursorIndexOfSecNo);
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _item_1.secTitle = null;
            } else {
              _item_1.secTitle = _cursor.getString(_cursorIndexOfSecTitle);
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item_1.chapNo = null;
            } else {
              _item_1.chapNo = _cursor.getString(_cursorIndexOfChapNo);
            }
            _item_1.rowid = _cursor.getInt(_cursorIndexOfRowid);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * First limit sections in rowid order with full text, re-emitted on changes. 0 yields an empty
   * list and a negative value returns every section, per SQLite's LIMIT rules.
   */
  @Override
  public LiveData<List<Section>> getSectionsListbyLimit(final int limit) {
    final String _sql = "SELECT * FROM section Order By rowid LIMIT?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is fixed at build time; a larger page needs a new LiveData.
    _statement.bindLong(_argIndex, limit);
    return this.__db.getInvalidationTracker().createLiveData(new String[] {"section"}, false, new Callable<List<Section>>() {
      @Override
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
          final int _cursorIndexOfSecNo = CursorUtil.getColumnIndexOrThrow(_cursor, "secNo");
          final int _cursorIndexOfSecTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secTitle");
          final int _cursorIndexOfSecText = CursorUtil.getColumnIndexOrThrow(_cursor, "secText");
          final int _cursorIndexOfChapNo = CursorUtil.getColumnIndexOrThrow(_cursor, "chapNo");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item;
            _item = new Section();
            _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            if (_cursor.isNull(_cursorIndexOfSecNo)) {
              _item.setSecNo(null);
            } else {
              _item.setSecNo(_cursor.getString(_cursorIndexOfSecNo));
            }
            if (_cursor.isNull(_cursorIndexOfSecTitle)) {
              _item.setSecTitle(null);
            } else {
              _item.setSecTitle(_cursor.getString(_cursorIndexOfSecTitle));
            }
            if (_cursor.isNull(_cursorIndexOfSecText)) {
              _item.setSecText(null);
            } else {
              _item.setSecText(_cursor.getString(_cursorIndexOfSecText));
            }
            if (_cursor.isNull(_cursorIndexOfChapNo)) {
              _item.setChapNo(null);
            } else {
              _item.setChapNo(_cursor.getString(_cursorIndexOfChapNo));
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column here is stored as a plain string or integer, so no
   * type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
