/*
 * Supplies the concrete Room database behind four progress tables and the four DAOs that read
 * them. Room calls createOpenHelper, whose delegate creates the tables and the identity-hash row
 * for a new file, drops them on destructive migration, and checks each table's columns against the
 * expected layout. onOpen stores the live database and starts invalidation tracking over the same
 * four table names given to createInvalidationTracker. Each DAO getter creates its DAO once per
 * database object and returns that one afterward, and clearAllTables empties all four tables
 * together.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.CategoryDao;
import dao.CategoryDaoImpl;
import dao.Entry;
import dao.LessonDao;
import dao.PhraseDao;
import dao.PhraseDaoImpl;
import dao.ProgressDao;
import dao.QuizTextFormatter;

@SuppressWarnings("unchecked")
public final class PhrasesDatabase_Impl extends PhrasesDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block in its getter is seen fully
   * built by threads that read the field without taking the lock; each field stays null until its
   * getter first runs.
   */
  public volatile CategoryDao categoryDao;

  public volatile ProgressDao statisticsDao;

  public volatile PhraseDao vocabPhrasesDao;

  public volatile LessonDao lessonDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version Room compares with the file's stored
    // version; the two strings after the delegate are the identity hash that must match the row
    // written into room_master_table, and a legacy hash that Room also accepts when checking an
    // existing file.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run on a file that already has the table; Id is the only
        // autoincrement key and every other CategoryTable column is NOT NULL, matching the notNull
        // flags checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `categoryResId` INTEGER NOT NULL, `attemptsQuestions` INTEGER NOT NULL, `rightAttempts` INTEGER NOT NULL, `wrongAttempts` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `VocabPhrasesTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` INTEGER NOT NULL, `questionId` INTEGER NOT NULL, `attemptsAnswer` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LessonsTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lessonId` INTEGER NOT NULL, `lessonResId` INTEGER NOT NULL, `attemptsQuestions` INTEGER NOT NULL, `rightAttempts` INTEGER NOT NULL, `wrongAttempts` INTEGER NOT NULL)");
        // dateString is the one column created without NOT NULL, which is why its validation entry
        // below passes false for notNull.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StatisticsTable` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateString` TEXT, `vocabAttempts` INTEGER NOT NULL, `lessonAttempts` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps a single hash row, so recreating the tables
        // overwrites it instead of adding a second one; the stored hash must equal the identity
        // hash given to RoomOpenHelper, or the identity check on open fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4717547650617feceb101e70ee3478c4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used when Room falls back to destructive migration: the four data tables are removed
        // while room_master_table is left for createAllTables to overwrite, and then every
        // registered callback gets onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `CategoryTable`");
        db.execSQL("DROP TABLE IF EXISTS `VocabPhrasesTable`");
        db.execSQL("DROP TABLE IF EXISTS `LessonsTable`");
        db.execSQL("DROP TABLE IF EXISTS `StatisticsTable`");
        // mCallbacks is null when no callbacks were added through the builder, so each loop is
        // guarded; indexing up to a cached size walks the callbacks in list order.
        final List<? extends RoomDatabase.Callback> _callbacks = PhrasesDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs only for a newly created file, after createAllTables, so callbacks can seed data
        // into the fresh tables.
        final List<? extends RoomDatabase.Callback> _callbacks = PhrasesDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set and the invalidation tracker initialized before the app callbacks
        // run, so that a callback querying through this database or its DAOs finds a ready
        // connection and its writes are tracked.
        PhrasesDatabase_Impl.this.mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = PhrasesDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            _callbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears any Room full-text-search sync triggers before a migration; none of the four
        // tables is full-text, and onPostMigrate has nothing to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column gives the name, SQL type, notNull flag, primary-key position and default; Id
        // has position 1 as the sole key column, the others use 0, and no column expects a
        // default.
        final HashMap<String, TableInfo.Column> _columnsCategoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("categoryResId", new TableInfo.Column("categoryResId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("attemptsQuestions", new TableInfo.Column("attemptsQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("rightAttempts", new TableInfo.Column("rightAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryTable.put("wrongAttempts", new TableInfo.Column("wrongAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the table must have none; any index present on it
        // in the file would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryTable = new TableInfo("CategoryTable", _columnsCategoryTable, _foreignKeysCategoryTable, _indicesCategoryTable);
        // TableInfo.read loads the real layout from the file; the first table that differs stops
        // validation and returns a message listing the expected and found layouts, which Room
        // raises as an error instead of using the database.
        final TableInfo _existingCategoryTable = TableInfo.read(db, "CategoryTable");
        if (!_infoCategoryTable.equals(_existingCategoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "CategoryTable(com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.CategoryTable).\n"
                  + " Expected:\n" + _infoCategoryTable + "\n"
                  + " Found:\n" + _existingCategoryTable);
        }
        // The same comparison repeats for each remaining table in creation order, with each map
        // sized to that table's column count, for example 4 for VocabPhrasesTable.
        final HashMap<String, TableInfo.Column> _columnsVocabPhrasesTable = new HashMap<String, TableInfo.Column>(4);
        _columnsVocabPhrasesTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVocabPhrasesTable.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVocabPhrasesTable.put("questionId", new TableInfo.Column("questionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVocabPhrasesTable.put("attemptsAnswer", new TableInfo.Column("attemptsAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVocabPhrasesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVocabPhrasesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVocabPhrasesTable = new TableInfo("VocabPhrasesTable", _columnsVocabPhrasesTable, _foreignKeysVocabPhrasesTable, _indicesVocabPhrasesTable);
        final TableInfo _existingVocabPhrasesTable = TableInfo.read(db, "VocabPhrasesTable");
        if (!_infoVocabPhrasesTable.equals(_existingVocabPhrasesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "VocabPhrasesTable(com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.VocabPhrasesTable).\n"
                  + " Expected:\n" + _infoVocabPhrasesTable + "\n"
                  + " Found:\n" + _existingVocabPhrasesTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLessonsTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLessonsTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsTable.put("lessonId", new TableInfo.Column("lessonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsTable.put("lessonResId", new TableInfo.Column("lessonResId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsTable.put("attemptsQuestions", new TableInfo.Column("attemptsQuestions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsTable.put("rightAttempts", new TableInfo.Column("rightAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLessonsTable.put("wrongAttempts", new TableInfo.Column("wrongAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLessonsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLessonsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLessonsTable = new TableInfo("LessonsTable", _columnsLessonsTable, _foreignKeysLessonsTable, _indicesLessonsTable);
        final TableInfo _existingLessonsTable = TableInfo.read(db, "LessonsTable");
        if (!_infoLessonsTable.equals(_existingLessonsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "LessonsTable(com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.LessonsTable).\n"
                  + " Expected:\n" + _infoLessonsTable + "\n"
                  + " Found:\n" + _existingLessonsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsStatisticsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsStatisticsTable.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticsTable.put("dateString", new TableInfo.Column("dateString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticsTable.put("vocabAttempts", new TableInfo.Column("vocabAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatisticsTable.put("lessonAttempts", new TableInfo.Column("lessonAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatisticsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatisticsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatisticsTable = new TableInfo("StatisticsTable", _columnsStatisticsTable, _foreignKeysStatisticsTable, _indicesStatisticsTable);
        final TableInfo _existingStatisticsTable = TableInfo.read(db, "StatisticsTable");
        if (!_infoStatisticsTable.equals(_existingStatisticsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "StatisticsTable(com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.StatisticsTable).\n"
                  + " Expected:\n" + _infoStatisticsTable + "\n"
                  + " Found:\n" + _existingStatisticsTable);
        }
        // Reached only when all four tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    },
    "4717547650617feceb101e70ee3478c4", "b8ac3f5346cd2ccbf86a31e1cad76e50");
    // The open helper is passed as the callback under the database name from the builder, so the
    // factory's SQLite helper calls back into the delegate above when it creates, upgrades or
    // opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openHelper)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables or views exist, so both maps are empty and the tracker watches
    // only the four table names; observers of any of them are notified after writes to that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CategoryTable","VocabPhrasesTable","LessonsTable","StatisticsTable");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread guard, which returns early when the builder allowed main-thread queries,
    // as getInstance does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so an exception leaves every table as it was:
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CategoryTable`");
      _db.execSQL("DELETE FROM `VocabPhrasesTable`");
      _db.execSQL("DELETE FROM `LessonsTable`");
      _db.execSQL("DELETE FROM `StatisticsTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file,
      // and VACUUM runs only outside an enclosing transaction because SQLite refuses VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist for this single-version schema, so the spec map is ignored and
    // the required spec set below is empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO maps to an empty list, meaning none of them needs a type converter supplied to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _dependencies = new HashMap<Class<?>, List<Class<?>>>();
    _dependencies.put(CategoryDao.class, Collections.<Class<?>>emptyList());
    _dependencies.put(ProgressDao.class, Collections.<Class<?>>emptyList());
    _dependencies.put(PhraseDao.class, Collections.<Class<?>>emptyList());
    _dependencies.put(LessonDao.class, Collections.<Class<?>>emptyList());
    return _dependencies;
  }

  @Override
  public CategoryDao getCategoryDao() {
    // The fast path reads the volatile field without locking; on null, the lock plus a second
    // check ensures that two racing threads still share one CategoryDaoImpl for this database.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public PhraseDao getVocabPhrasesDao() {
    // Same double-checked pattern; the PhraseDao returned is a PhraseDaoImpl bound to this
    // database.
    if (vocabPhrasesDao != null) {
      return vocabPhrasesDao;
    } else {
      synchronized(this) {
        if(vocabPhrasesDao == null) {
          vocabPhrasesDao = new PhraseDaoImpl(this);
        }
        return vocabPhrasesDao;
      }
    }
  }

  @Override
  public LessonDao getLessonDao() {
    if (lessonDao != null) {
      return lessonDao;
    } else {
      synchronized(this) {
        if(lessonDao == null) {
          // The LessonDao instance is an Entry built on this database and cached like the others.
          lessonDao = new Entry(this);
        }
        return lessonDao;
      }
    }
  }

  @Override
  public ProgressDao getStatisticsDao() {
    if (statisticsDao != null) {
      return statisticsDao;
    } else {
      synchronized(this) {
        if(statisticsDao == null) {
          // The statistics accessor returns a ProgressDao, built here as a QuizTextFormatter over
          // this database and cached once.
          statisticsDao = new QuizTextFormatter(this);
        }
        return statisticsDao;
      }
    }
  }
}
