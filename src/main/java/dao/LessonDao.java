/*
 * Declares Room access to StatisticsTable: insert a LessonResult row, read all rows ordered by Id,
 * or overwrite both attempt counts for a date.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.model.LessonResult;

@Dao
public interface LessonDao {
    @Insert
    void insert(LessonResult result);

    @Query("SELECT * FROM StatisticsTable ORDER BY Id")
    List<LessonResult> getAll();

    /**
     * Rows are matched by dateString, so a null date matches nothing.
     */
    @Query("UPDATE StatisticsTable SET lessonAttempts = :lessonAttempts, vocabAttempts = :vocabAttempts WHERE dateString = :date")
    void update(int lessonAttempts, int vocabAttempts, String date);
}
