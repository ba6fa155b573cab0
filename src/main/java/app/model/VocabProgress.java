/*
 * A Room entity: each instance is one row of LessonsTable, holding one lesson's question count and
 * its right and wrong answer counts.
 */
package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One row of LessonsTable: a lesson and the answers given in it. */
@Entity(tableName = "LessonsTable")
public class VocabProgress {
    /**
     * Not set by the constructor, so it stays 0 until Room assigns an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int Id;
    public int lessonId;
    public int lessonResId;
    public int attemptsQuestions;
    public int rightAttempts;
    public int wrongAttempts;

    public VocabProgress(int lessonId, int lessonResId, int attemptsQuestions, int rightAttempts, int wrongAttempts) {
        this.lessonId = lessonId;
        this.lessonResId = lessonResId;
        this.attemptsQuestions = attemptsQuestions;
        this.rightAttempts = rightAttempts;
        this.wrongAttempts = wrongAttempts;
    }
}
