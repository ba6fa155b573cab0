package app.quiz;

/**
 * The lessons' data: arrays of string and drawable resource ids, one group per lesson.
 * Lesson N's question array is also named by its ordinal (firstQuizItems .. twentyThirdQuizItems),
 * which the home screen sums for the lessons' progress.
 */
public class QuizData {
    // ---- Lesson 1 ----

    // ---- Lesson 2 ----

    // ---- Lesson 3 ----

    // ---- Lesson 4 ----

    // ---- Lesson 5 ----

    // ---- Lesson 6 ----

    // ---- Lesson 7 ----

    // ---- Lesson 8 ----

    // ---- Lesson 9 ----

    // ---- Lesson 10 ----

    // ---- Lesson 11 ----

    // ---- Lesson 12 ----

    // ---- Lesson 13 ----

    // ---- Lesson 14 ----

    // ---- Lesson 15 ----

    // ---- Lesson 16 ----

    // ---- Lesson 17 ----

    // ---- Lesson 18 ----

    // ---- Lesson 19 ----

    // ---- Lesson 20 ----

    // ---- Lesson 21 ----

    // ---- Lesson 22 ----

    // ---- Lesson 23 ----

    // ---- Lesson 24 ----

    // ---- Lesson 25 ----

}
