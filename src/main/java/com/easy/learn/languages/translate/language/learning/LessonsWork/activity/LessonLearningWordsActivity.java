/*
 * Shows the word list for one lesson, chosen by the "lesson" int extra, with the "number" extra as
 * the toolbar title. onCreate applies the saved dark or light theme. It then fills a fresh list in
 * LessonViewModel with one WordItem per id in the matching QuizData array and publishes it through
 * wordsLiveData, which a QuizTextFormatter observes for this activity. It also wires the next and
 * back buttons, posts a d1_2 task while the "getIsFirstTimeLearningWords" preference is still
 * true, and loads a banner ad. onDestroy releases the player held by SpeechHelper.
 */
package com.easy.learn.languages.translate.language.learning.LessonsWork.activity;

import adapter.LearningWordsAdapter;

import app.config.AdUnits;

import app.ads.AdBannerActivity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.d1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.QuizTextFormatter;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.lesson.MultiClickListener;

import app.lesson2.LessonTypeClickListener;

import model.WordItem;

import app.prefs.AppPreferences;

import app.quiz.QuizData;

import app.speech.SpeechHelper;

import viewmodel.LessonViewModel;

/**
 * Uses preferences, the theme helpers, loadBanner and the backButton field from AdBannerActivity
 * or its ancestors, since none of them are declared here.
 */
public class LessonLearningWordsActivity extends AdBannerActivity {

  public static final int DEFAULT_LESSON = 0;
  public RecyclerView wordsRecyclerView;
  public String lessonNumber;
  /**
   * Stays 0 when the intent has no extras, and getInt also yields 0 for a missing key; 0 matches
   * no branch below, so the word list ends up empty.
   */
  public int lessonId = DEFAULT_LESSON;
  public LearningWordsAdapter learningWordsAdapter;
  public String lessonSubtitle;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme is applied before setContentView so the inflated layout picks it up.
    if (preferences.isDarkMode()) {
      applyDarkTheme();
    } else {
      applyLightTheme();
    }
    setContentView(R.layout.lesson_one_learning_words);

    TextView tool_text_id = findViewById(R.id.tool_text_id);
    LinearLayoutCompat nextButton = findViewById(R.id.learned_button_lesson1);
    wordsRecyclerView = findViewById(R.id.lesson_one_words_recyclerview);

    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      lessonId = extras.getInt("lesson");
      lessonNumber = extras.getString("number");
    }
    // lessonNumber is still null when no extras arrived, which leaves the toolbar title empty.
    tool_text_id.setText(lessonNumber);
    // Every lesson asks six questions; the lesson screen gets this count as "numberList".
    lessonSubtitle = "6";

    // ViewModelProvider returns the same LessonViewModel across configuration changes, but the
    // list is replaced with a new one on every onCreate, so a rotation rebuilds it rather than
    // appending duplicates.
    LessonViewModel lessonOneViewModel =
            new ViewModelProvider(this)
                    .get(LessonViewModel.class);
    lessonOneViewModel.lessonId = lessonId;
    lessonOneViewModel.words = new ArrayList<>();
    List<WordItem> list = lessonOneViewModel.words;

    // Each id from 1 to 25 except 6 picks its own QuizData array; 6 and any other value leave the
    // list empty. Example: lessonId 3 adds one WordItem per entry of lesson3WordIds, in array
    // order.
    if (lessonOneViewModel.lessonId == 1) {
      for (int i = 0; i < QuizData.lesson1WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson1WordIds[i]));
      }
    }else if (lessonOneViewModel.lessonId == 2) {
      for (int i = 0; i < QuizData.lesson2WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson2WordIds[i]));
      }
    }else if (lessonOneViewModel.lessonId == 3) {
      for (int i = 0; i < QuizData.lesson3WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson3WordIds[i]));
      }
    }else if (lessonOneViewModel.lessonId == 4) {
      for (int i = 0; i < QuizData.lesson4WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson4WordIds[i]));
      }
    }else if (lessonOneViewModel.lessonId == 5) {
      for (int i = 0; i < QuizData.lesson5WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson5WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 7) {
      for (int i = 0; i < QuizData.lesson7WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson7WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 8) {
      for (int i = 0; i < QuizData.lesson8WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson8WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 9) {
      for (int i = 0; i < QuizData.lesson9WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson9WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 10) {
      for (int i = 0; i < QuizData.lesson10WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson10WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 11) {
      for (int i = 0; i < QuizData.lesson11WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson11WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 12) {
      for (int i = 0; i < QuizData.lesson12WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson12WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 13) {
      for (int i = 0; i < QuizData.lesson13WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson13WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 14) {
      for (int i = 0; i < QuizData.lesson14WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson14WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 15) {
      for (int i = 0; i < QuizData.lesson15WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson15WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 16) {
      for (int i = 0; i < QuizData.lesson16WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson16WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 17) {
      for (int i = 0; i < QuizData.lesson17WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson17WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 18) {
      for (int i = 0; i < QuizData.lesson18WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson18WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 19) {
      for (int i = 0; i < QuizData.lesson19WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson19WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 20) {
      for (int i = 0; i < QuizData.lesson20WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson20WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 21) {
      for (int i = 0; i < QuizData.lesson21WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson21WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 22) {
      for (int i = 0; i < QuizData.lesson22WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson22WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 23) {
      for (int i = 0; i < QuizData.lesson23WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson23WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 24) {
      for (int i = 0; i < QuizData.lesson24WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson24WordIds[i]));
      }
    } else if (lessonOneViewModel.lessonId == 25) {
      for (int i = 0; i < QuizData.lesson25WordIds.length; i++) {
        list.add(new WordItem(QuizData.lesson25WordIds[i]));
      }
    }
    // setValue runs on the main thread here; the observer is attached afterwards but still
    // receives this list once the activity is started, because LiveData delivers its latest value
    // to a newly active observer.
    lessonOneViewModel.wordsLiveData.setValue(list);

    lessonOneViewModel.wordsLiveData.observe(
            this,
            new QuizTextFormatter(this));


    nextButton.setOnClickListener(new LessonTypeClickListener(this, nextButton));

    // The preference defaults to true, so the d1_2 task is posted whenever the flag has never been
    // written or is still true.
    if (AppPreferences.preferences.getBoolean("getIsFirstTimeLearningWords", true)) {
      // Handler() binds to the looper of onCreate's thread, so the posted task runs only after
      // onCreate and the current main-thread message have finished.
      new Handler().post(new d1_2(this));
    }

    loadBanner(AdUnits.bannerAd,findViewById(R.id.banner_container),getString(R.string.admob_banner_for_main));
    backButton = findViewById(R.id.backIv);
    backButton.setOnClickListener(new MultiClickListener(this));

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // releasePlayer is a static call, so it frees the player kept through SpeechHelper once this
    // screen is destroyed.
    SpeechHelper.releasePlayer();
  }



  @Override
  public void onResume() {
    // Adds nothing beyond the base onResume.
    super.onResume();
  }


}
