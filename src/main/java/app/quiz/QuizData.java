package app.quiz;

import com.easy.learn.languages.translate.language.learning.R;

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
    public static final int[] TEXT_IDS = {
            R.string.tulip, R.string.poppy, R.string.rose, R.string.iris, R.string.lily, R.string.daisy
    };
    public static final int[] IMAGE_RES = {
            R.drawable.tulip, R.drawable.poppy, R.drawable.rose, R.drawable.iris, R.drawable.lily, R.drawable.daisy
    };
    public static final int[] eighteenthQuizItems = TEXT_IDS;
    public static final int[] lesson18WordIds = TEXT_IDS;

    // ---- Lesson 19 ----
    /** Sentences; each holds its answer word once, never at its start. */
    public static final int[] nineteenthQuizItems = {
            R.string.lesson19_sentence_1, R.string.lesson19_sentence_2, R.string.lesson19_sentence_3,
            R.string.lesson19_sentence_4, R.string.lesson19_sentence_5, R.string.lesson19_sentence_6
    };
    public static final int[] lesson19AnswerIds = {
            R.string.lesson19_answer_1, R.string.lesson19_answer_2, R.string.lesson19_answer_3,
            R.string.lesson19_answer_4, R.string.lesson19_answer_5, R.string.lesson19_answer_6
    };
    public static final int[] lesson19WordIds = lesson19AnswerIds;
    /** Where the current question's blank stands: 1 start, 2 end, 3 middle (lessons 2 and 19). */
    public static int blankPosition;

    // ---- Lesson 20 ----
    public static final int[] lesson20TextIds = {
            R.string.bus, R.string.car, R.string.taxi, R.string.train, R.string.ship, R.string.truck
    };
    public static final int[] lesson20ImageIds = {
            R.drawable.bus, R.drawable.car, R.drawable.taxi, R.drawable.train, R.drawable.ship, R.drawable.truck
    };
    public static final int[] twentiethQuizItems = lesson20TextIds;
    public static final int[] lesson20WordIds = lesson20TextIds;

    // ---- Lesson 21 ----
    public static final int[] lesson21TextIds = {
            R.string.books, R.string.pen, R.string.pencil, R.string.ruler, R.string.glue, R.string.scissors
    };
    public static final int[] lesson21ImageIds = {
            R.drawable.books, R.drawable.pen, R.drawable.pencil, R.drawable.ruler, R.drawable.glue, R.drawable.scissors
    };
    public static final int[] twentyFirstQuizItems = lesson21TextIds;
    public static final int[] lesson21WordIds = lesson21TextIds;

    // ---- Lesson 22 ----
    /** Words to spell, one picture each. */
    public static final int[] twentySecondQuizItems = {
            R.string.lotus, R.string.orchid, R.string.peony, R.string.crocus, R.string.eraser, R.string.notebook
    };
    public static final int[] questionImageIds = {
            R.drawable.lotus, R.drawable.orchid, R.drawable.peony, R.drawable.crocus, R.drawable.eraser, R.drawable.notebook
    };
    public static final int[] lesson22WordIds = twentySecondQuizItems;

    // ---- Lesson 23 ----
    public static final int[] wordTextIds = {
            R.string.hat, R.string.scarf, R.string.skirt, R.string.watch, R.string.shorts, R.string.sweater
    };
    public static final int[] wordImageIds = {
            R.drawable.hat, R.drawable.scarf, R.drawable.skirt, R.drawable.watch, R.drawable.shorts, R.drawable.sweater
    };
    public static final int[] twentyThirdQuizItems = wordTextIds;
    public static final int[] lesson23WordIds = wordTextIds;

    // ---- Lesson 24 ----
    public static final int[] wordResIds = {
            R.string.bicycle, R.string.helicopter, R.string.tractor, R.string.motorcycle, R.string.crane, R.string.jet
    };
    public static final int[] lesson24ImageIds = {
            R.drawable.bicycle, R.drawable.helicopter, R.drawable.tractor, R.drawable.motorcycle, R.drawable.crane, R.drawable.jet
    };
    public static final int[] lesson24WordIds = wordResIds;

    // ---- Lesson 25 ----
    /** Words to spell. */
    public static final int[] lesson25SpellingWords = {
            R.string.gloves, R.string.bag, R.string.frock, R.string.perfume, R.string.lipstick, R.string.toque
    };
    public static final int[] lesson25WordIds = lesson25SpellingWords;

}
