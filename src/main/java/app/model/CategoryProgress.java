/*
 * A Room entity: each instance is one row of CategoryTable, holding one category's question count
 * and its right and wrong answer counts.
 */
package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One row of CategoryTable: a phrase category and the answers given in it. */
@Entity(tableName = "CategoryTable")
public class CategoryProgress {
    /**
     * With autoGenerate, a row inserted with Id 0 gets a fresh id from Room. The constructor
     * leaves Id at 0 for that reason.
     */
    @PrimaryKey(autoGenerate = true)
    public int Id;
    public int categoryId;
    public int categoryResId;
    public int attemptsQuestions;
    public int rightAttempts;
    public int wrongAttempts;

    public CategoryProgress(int categoryId, int categoryResId, int attemptsQuestions, int rightAttempts, int wrongAttempts) {
        this.categoryId = categoryId;
        this.categoryResId = categoryResId;
        this.attemptsQuestions = attemptsQuestions;
        this.rightAttempts = rightAttempts;
        this.wrongAttempts = wrongAttempts;
    }
}
