/*
 * Declares Room access to LessonsTable, which holds VocabProgress rows keyed by lessonId: insert,
 * read all rows in lessonId order, or overwrite the attempt counters.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.model.VocabProgress;

@Dao
public interface PhraseDao {
    @Insert
    void insert(VocabProgress lesson);

    @Query("SELECT * FROM LessonsTable ORDER BY lessonId")
    List<VocabProgress> getAll();

    /**
     * The counters are replaced outright, and a lessonId with no row changes nothing.
     */
    @Query("UPDATE LessonsTable SET attemptsQuestions = :attempts, rightAttempts = :right, wrongAttempts = :wrong WHERE lessonId = :lessonId")
    void updateProgress(int attempts, int right, int wrong, int lessonId);
}
