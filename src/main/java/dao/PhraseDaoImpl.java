/*
 * Implements PhraseDao over LessonsTable. The constructor prepares the insertion adapter and the
 * shared UPDATE statement once. insert and updateProgress each wrap their write in a transaction,
 * and getAll turns each cursor row into a VocabProgress. Each method first asserts that it is not
 * inside a suspending transaction, and cursors and statements are released in finally blocks even
 * when a step throws.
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

import app.model.VocabProgress;

/** PhraseDao over LessonsTable, in the form Room generates. */
public final class PhraseDaoImpl implements PhraseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VocabProgress> __insertionAdapterOfVocabProgress;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  public PhraseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVocabProgress = new EntityInsertionAdapter<VocabProgress>(__db) {
      @Override
      protected String createQuery() {
        // An Id of 0 becomes NULL through nullif so the database assigns the key, while a nonzero
        // Id that already exists makes INSERT OR ABORT fail.
        return "INSERT OR ABORT INTO `LessonsTable` (`Id`,`lessonId`,`lessonResId`,`attemptsQuestions`,`rightAttempts`,`wrongAttempts`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, VocabProgress value) {
        // The bind positions match the INSERT column list: Id, lessonId, lessonResId, then the
        // three counters.
        stmt.bindLong(1, value.Id);
        stmt.bindLong(2, value.lessonId);
        stmt.bindLong(3, value.lessonResId);
        stmt.bindLong(4, value.attemptsQuestions);
        stmt.bindLong(5, value.rightAttempts);
        stmt.bindLong(6, value.wrongAttempts);
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LessonsTable SET attemptsQuestions = ?, rightAttempts = ?, wrongAttempts = ? WHERE lessonId = ?";
      }
    };
  }

  @Override
  public void insert(final VocabProgress lesson) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVocabProgress.insert(lesson);
      // If this call is skipped or insert throws, endTransaction discards the row.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProgress(final int attempts, final int right, final int wrong, final int lessonId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused when free, and release must return it, which the outer
    // finally ensures.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    _stmt.bindLong(1, attempts);
    _stmt.bindLong(2, right);
    _stmt.bindLong(3, wrong);
    // lessonId fills the WHERE placeholder, the fourth ?.
    _stmt.bindLong(4, lessonId);
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is not checked, so an unknown lessonId passes without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  @Override
  public List<VocabProgress> getAll() {
    // The SELECT has no placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LessonsTable ORDER BY lessonId", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name makes a schema mismatch throw here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfLessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
      final int _cursorIndexOfLessonResId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonResId");
      final int _cursorIndexOfAttemptsQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsQuestions");
      final int _cursorIndexOfRightAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAttempts");
      final int _cursorIndexOfWrongAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongAttempts");
      // No rows gives an empty list.
      final List<VocabProgress> _result = new ArrayList<VocabProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VocabProgress _item = new VocabProgress(_cursor.getInt(_cursorIndexOfLessonId),
            _cursor.getInt(_cursorIndexOfLessonResId), _cursor.getInt(_cursorIndexOfAttemptsQuestions),
            _cursor.getInt(_cursorIndexOfRightAttempts), _cursor.getInt(_cursorIndexOfWrongAttempts));
        // Id is outside the constructor and is copied in afterwards.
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
