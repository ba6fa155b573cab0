/*
 * Implements CategoryDao against a RoomDatabase with explicitly bound SQLite statements. The
 * constructor prepares an insertion adapter and a shared UPDATE statement once. insert and
 * saveProgress each run inside their own transaction, and getAll maps cursor rows into
 * CategoryProgress objects. Each method first asserts that it is not called from inside a
 * suspending transaction. Statements and cursors are released in finally blocks, so an exception
 * does not leave them held.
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

import app.model.CategoryProgress;

/** CategoryDao over CategoryTable, in the form Room generates. */
public final class CategoryDaoImpl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CategoryProgress> __insertionAdapterOfCategoryProgress;

  private final SharedSQLiteStatement __preparedStmtOfSaveProgress;

  public CategoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryProgress = new EntityInsertionAdapter<CategoryProgress>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an Id of 0 into NULL, so a new object left at 0 lets the database
        // assign the key. A nonzero Id is inserted as given, and INSERT OR ABORT fails if that key
        // already exists.
        return "INSERT OR ABORT INTO `CategoryTable` (`Id`,`categoryId`,`categoryResId`,`attemptsQuestions`,`rightAttempts`,`wrongAttempts`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CategoryProgress value) {
        // The bind positions follow the column list of the INSERT: 1 is Id and 6 is wrongAttempts.
        stmt.bindLong(1, value.Id);
        stmt.bindLong(2, value.categoryId);
        stmt.bindLong(3, value.categoryResId);
        stmt.bindLong(4, value.attemptsQuestions);
        stmt.bindLong(5, value.rightAttempts);
        stmt.bindLong(6, value.wrongAttempts);
      }
    };
    this.__preparedStmtOfSaveProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE CategoryTable SET attemptsQuestions = ?, rightAttempts = ?, wrongAttempts = ? WHERE categoryId = ?";
      }
    };
  }

  @Override
  public void insert(final CategoryProgress category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryProgress.insert(category);
      // Without this call, endTransaction rolls the insert back, which is also what happens when
      // insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveProgress(final int attempts, final int right, final int wrong, final int categoryId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one if it is in use, so it must be
    // handed back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveProgress.acquire();
    // Positions 1 to 3 fill the SET values in order, and position 4 is the categoryId in the WHERE
    // clause.
    _stmt.bindLong(1, attempts);
    _stmt.bindLong(2, right);
    _stmt.bindLong(3, wrong);
    _stmt.bindLong(4, categoryId);
    try {
      __db.beginTransaction();
      try {
        // The returned count of changed rows is ignored, so updating a missing categoryId fails
        // silently.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSaveProgress.release(_stmt);
    }
  }

  @Override
  public List<CategoryProgress> getAll() {
    // The 0 is the number of bound arguments, and this SELECT takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CategoryTable ORDER BY categoryId", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a renamed or missing column throws here rather than
      // reading the wrong value.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryResId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryResId");
      final int _cursorIndexOfAttemptsQuestions = CursorUtil.getColumnIndexOrThrow(_cursor, "attemptsQuestions");
      final int _cursorIndexOfRightAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "rightAttempts");
      final int _cursorIndexOfWrongAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongAttempts");
      // An empty table yields an empty list, not null.
      final List<CategoryProgress> _result = new ArrayList<CategoryProgress>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryProgress _item = new CategoryProgress(_cursor.getInt(_cursorIndexOfCategoryId),
            _cursor.getInt(_cursorIndexOfCategoryResId), _cursor.getInt(_cursorIndexOfAttemptsQuestions),
            _cursor.getInt(_cursorIndexOfRightAttempts), _cursor.getInt(_cursorIndexOfWrongAttempts));
        // Id is not a constructor argument, so it is assigned after the object is built.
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
