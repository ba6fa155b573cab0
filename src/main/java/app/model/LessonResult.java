package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One row of StatisticsTable: the vocabulary and lesson totals of one day. */
@Entity(tableName = "StatisticsTable")
public class LessonResult {
    @PrimaryKey(autoGenerate = true)
    public int Id;
    public String dateString;
    public int vocabAttempts;
    public int lessonAttempts;

    public LessonResult(String dateString, int vocabAttempts, int lessonAttempts) {
        this.dateString = dateString;
        this.vocabAttempts = vocabAttempts;
        this.lessonAttempts = lessonAttempts;
    }
}
