package dao;

import androidx.room.RoomDatabase;

/** ProgressDao, in the form Room generates: the interface declares no queries. */
public final class QuizTextFormatter implements ProgressDao {
  private final RoomDatabase __db;

  public QuizTextFormatter(RoomDatabase __db) {
    this.__db = __db;
  }
}
