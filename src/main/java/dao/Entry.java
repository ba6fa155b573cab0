/*
 * Implements LessonDao over StatisticsTable, where each row holds a dateString with counts of
 * vocabulary and lesson attempts. insert and update each run in their own transaction, and getAll
 * reads every row in Id order into LessonResult objects. Each method asserts that it is not inside
 * a suspending transaction, and each releases its statement or cursor in finally.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.model.LessonResult;

/** LessonDao over StatisticsTable, in the form Room generates. */
public final class Entry implements LessonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LessonResult> __insertionAdapterOfLessonResult;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public Entry(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLessonResult = new EntityInsertionAdapter<LessonResult>(__db) {
      @Override
      protected String createQuery() {
        // As with other keys, nullif(?, 0) lets an Id of 0 become NULL so the database assigns the
        // key.
        return "INSERT OR ABORT INTO `StatisticsTable` (`Id`,`dateString`,`vocabAttempts`,`lessonAttempts`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LessonResult value) {
        stmt.bindLong(1, value.Id);
        // A null dateString is bound as SQL NULL through bindNull, because bindString is not given
        // a null.
        if (value.dateString == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.dateString);
        }
        // The insert order is vocabAttempts then lessonAttempts, which is the reverse of the
        // UPDATE statement's SET order.
        stmt.bindLong(3, value.vocabAttempts);
        stmt.bindLong(4, value.lessonAttempts);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE StatisticsTable SET lessonAttempts = ?, vocabAttempts = ? WHERE dateString = ?";
      }
    };
  }

  @Override
  public void insert(final LessonResult result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLessonResult.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final int lessonAttempts, final int vocabAttempts, final String date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    // The UPDATE sets lessonAttempts first: lessonAttempts binds to 1, vocabAttempts to 2, and the
    // date to 3 in the WHERE clause.
    _stmt.bindLong(1, lessonAttempts);
    _stmt.bindLong(2, vocabAttempts);
    // In SQL, dateString = NULL is never true, so update with a null date changes no rows.
    if (date == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, date);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public List<LessonResult> getAll() {
    // Rows come back ordered by their Id key rather than by date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StatisticsTable ORDER BY Id", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfDateString = CursorUtil.getColumnIndexOrThrow(_cursor, "dateString");
      final int _cursorIndexOfVocabAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "vocabAttempts");
      final int _cursorIndexOfLessonAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonAttempts");
      final List<LessonResult> _result = new ArrayList<LessonResult>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes the date first, then vocabAttempts, then lessonAttempts, and a
        // NULL column becomes a null string.
        final LessonResult _item = new LessonResult(_cursor.isNull(_cursorIndexOfDateString) ? null : _cursor.getString(_cursorIndexOfDateString),
            _cursor.getInt(_cursorIndexOfVocabAttempts), _cursor.getInt(_cursorIndexOfLessonAttempts));
        // Id is set after construction, because the constructor does not take it.
        _item.Id = _cursor.getInt(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
