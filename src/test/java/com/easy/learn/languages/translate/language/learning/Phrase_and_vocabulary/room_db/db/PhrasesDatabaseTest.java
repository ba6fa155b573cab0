/*
 * Checks that the Room database's DAOs insert rows and then update only the row chosen by a key,
 * leaving the other row as inserted. Each test gets its database from the PhrasesDatabase
 * singleton, so the shared instance field is cleared before the test opens it and again after the
 * test closes it.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.model.CategoryProgress;
import app.model.LessonResult;
import app.model.VocabProgress;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhrasesDatabaseTest {
    private PhrasesDatabase db;

    @Before
    public void open() {
        // Clearing the cached instance first makes getInstance build a database for this test's
        // application instead of handing back one from an earlier test.
        PhrasesDatabase.instance = null;
        db = PhrasesDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        db.close();
        // The closed database stays in the static field unless it is cleared here, and a later
        // getInstance would return it.
        PhrasesDatabase.instance = null;
    }

    @Test
    public void categoriesAreStoredAndUpdatedByCategoryId() {
        // Rows are inserted with categoryId 2 before 1, yet the assertions expect categoryId 1
        // first, so they rely on the order getAll returns.
        db.getCategoryDao().insert(new CategoryProgress(2, 20, 0, 0, 0));
        db.getCategoryDao().insert(new CategoryProgress(1, 10, 0, 0, 0));
        // The values 5, 3 and 2 are expected only on the second row from getAll, the one whose
        // category is 2; the first row keeps 0 attempts.
        db.getCategoryDao().saveProgress(5, 3, 2, 2);

        List<CategoryProgress> rows = db.getCategoryDao().getAll();
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(0).categoryId);
        assertEquals(0, rows.get(0).attemptsQuestions);
        assertEquals(5, rows.get(1).attemptsQuestions);
        assertEquals(3, rows.get(1).rightAttempts);
        assertEquals(2, rows.get(1).wrongAttempts);
    }

    @Test
    public void lessonProgressIsUpdatedByLessonId() {
        db.getVocabPhrasesDao().insert(new VocabProgress(1, 11, 0, 0, 0));
        db.getVocabPhrasesDao().insert(new VocabProgress(2, 12, 0, 0, 0));
        // Only the row whose lessonResId is 12 takes the 6 attempts; the row for 11 stays at 0.
        db.getVocabPhrasesDao().updateProgress(6, 4, 2, 2);

        List<VocabProgress> rows = db.getVocabPhrasesDao().getAll();
        assertEquals(0, rows.get(0).attemptsQuestions);
        assertEquals(6, rows.get(1).attemptsQuestions);
        assertEquals(12, rows.get(1).lessonResId);
    }

    @Test
    public void dailyStatisticsAreUpdatedByDate() {
        // The constructor's last number, 4, is what lessonAttempts reads back, while update takes
        // lessonAttempts as its first argument.
        db.getLessonDao().insert(new LessonResult("26/12/15", 3, 4));
        db.getLessonDao().insert(new LessonResult("26/12/16", 1, 1));
        // The date string picks the row, so only the second row changes, to 9 lesson and 7 vocab
        // attempts.
        db.getLessonDao().update(9, 7, "26/12/16");

        List<LessonResult> rows = db.getLessonDao().getAll();
        assertEquals(2, rows.size());
        assertEquals(4, rows.get(0).lessonAttempts);
        assertEquals("26/12/16", rows.get(1).dateString);
        assertEquals(9, rows.get(1).lessonAttempts);
        assertEquals(7, rows.get(1).vocabAttempts);
    }
}
