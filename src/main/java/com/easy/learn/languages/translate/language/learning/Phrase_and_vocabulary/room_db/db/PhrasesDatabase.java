/*
 * Keeps one process-wide Room database stored as phrasesDb and declares the four DAO accessors
 * that a concrete subclass implements; callers go through getInstance, which builds the database
 * on the first call and returns that same object afterward.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.CategoryDao;
import dao.LessonDao;
import dao.PhraseDao;
import dao.ProgressDao;

public abstract class PhrasesDatabase extends RoomDatabase {

    public static PhrasesDatabase instance;

    public static PhrasesDatabase getInstance(Context context) {

        if (null == instance) {

            // The application context keeps the cached database from holding on to a short-lived
            // caller's context, and allowMainThreadQueries lets DAO calls run on the UI thread
            // without Room rejecting them.
            instance = Room.databaseBuilder(
                    context.getApplicationContext(),
                    PhrasesDatabase.class,
                    "phrasesDb"
            ).allowMainThreadQueries().build();

        }

        return instance;
    }
    public abstract CategoryDao getCategoryDao();

    public abstract PhraseDao getVocabPhrasesDao();

    public abstract LessonDao getLessonDao();

    public abstract ProgressDao getStatisticsDao();

}
