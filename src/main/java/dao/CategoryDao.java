/*
 * Declares Room access to CategoryTable: insert one category progress row, read all rows ordered
 * by categoryId, or overwrite the attempt counters of the rows with a given categoryId.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.model.CategoryProgress;

@Dao
public interface CategoryDao {
    @Insert
    void insert(CategoryProgress category);

    @Query("SELECT * FROM CategoryTable ORDER BY categoryId")
    List<CategoryProgress> getAll();

    /**
     * The counters are overwritten, not added to, and a categoryId with no row changes nothing.
     */
    @Query("UPDATE CategoryTable SET attemptsQuestions = :attempts, rightAttempts = :right, wrongAttempts = :wrong WHERE categoryId = :categoryId")
    void saveProgress(int attempts, int right, int wrong, int categoryId);
}
