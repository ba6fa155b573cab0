/*
 * Handles taps on letter tiles in two fill-in-the-word exercises; the constructor used fixes the
 * mode (LessonTenFragment gives 0, LessonSixteenFragment gives 1). Each tap copies the tile's
 * letter into the next blank, appends it to the fragment's typed string and clears the tile. When
 * the number of filled blanks reaches the word length, the typed string is compared with the
 * stored answer. The fragment's counters and phraseDao progress are then updated, a right or wrong
 * sound plays and the layout is tinted. Finally a delayed task is posted to move on.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.List;

import androidx.core.content.ContextCompat;

import app.base.BaseActivity;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

/**  Click Listener to letters in incomplete word
 */
public final class AnswerClickListener9 implements View.OnClickListener {

    private final int mode;
    /**
     * Kept as Object and cast inside onClick, so the mode and the runtime type must match; each
     * constructor sets both together.
     */
    private final Object target;
    private final int index;
    /**
     * Only its size is read: the word length that ends input and anchors the mirrored blank
     * positions.
     */
    private final List answers;
    /**
     * Indexes the answer table and also marks the first question, on which the shared counter
     * restarts.
     */
    private final int answerIndex;

    /**
     * Constructor for mode 0.
     */
    public AnswerClickListener9(LessonTenFragment target, int index, List answers, int answerIndex) {
        this.mode = 0;
        this.target = target;
        this.index = index;
        this.answers = answers;
        this.answerIndex = answerIndex;
    }

    /**
     * Constructor for mode 1.
     */
    public AnswerClickListener9(LessonSixteenFragment target, int index, List answers, int answerIndex) {
        this.mode = 1;
        this.target = target;
        this.index = index;
        this.answers = answers;
        this.answerIndex = answerIndex;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                LessonTenFragment target0 = (LessonTenFragment) target;
                // Disabling the tapped tile stops the same letter from being placed twice.
                target0.letterViews[this.index].setClickable(false);
                if (target0.sourceLanguage.code.equals("ar")) {
                    // Right-to-left fill: with 5 answers, the first letter goes to blank 4, the
                    // second to blank 3, and so on.
                    target0.letterBlanks[answers.size() - 1 - target0.typedCount].setText(target0.letterViews[this.index].getText().toString());
                } else {
                    target0.letterBlanks[target0.typedCount].setText(target0.letterViews[this.index].getText().toString());
                }
                target0.typedAnswer = target0.typedAnswer + target0.letterViews[this.index].getText().toString();
                target0.letterViews[this.index].setText(" ");
                // The count rises only while the word is incomplete, and the check below runs
                // exactly once, on the tap that fills the last blank.
                if (target0.typedCount < this.answers.size()) {
                    target0.typedCount++;
                    if (target0.typedCount == this.answers.size()) {
                        // Slot 9 of the shared counts array is restarted on question 0, so a new
                        // run counts from 1.
                        if (this.answerIndex == 0) SpeechHelper.counts[9] = 0;
                        SpeechHelper.counts[9]++;
                        boolean isRight = false;
                        // Exact, case-sensitive comparison of the assembled letters with the
                        // answer resource string.
                        if (target0.typedAnswer.equals(target0.sourceContext.getString(QuizData.lessonTenAnswers[this.answerIndex])) ) {
                            target0.consecutiveWrong = 0;
                            // Pre-increments store the updated attempt and correct counts, so the
                            // saved totals include this answer; the wrong branch bumps the third
                            // counter instead.
                            target0.phraseDao.updateProgress(++target0.spareIndexA, ++target0.spareIndexC, target0.spareIndexB, 10);
                            isRight = true;
                        } else {
                            target0.phraseDao.updateProgress(++target0.spareIndexA, target0.spareIndexC, ++target0.spareIndexB, 10);
                            target0.consecutiveWrong++;
                            isRight = false;
                        }
                        ViewGroup viewGroup = target0.mainLayout;
                        Resources resources;
                        int colorId;
                        if (isRight) {
                            target0.correctSound.start();
                            resources = target0.getResources();
                            colorId = R.color.right_ans_color;
                        } else {
                            target0.wrongSound.start();
                            resources = target0.getResources();
                            colorId = R.color.wrong_ans_color;
                        }
                        viewGroup.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(colorId)));
                        // The 2-second delay keeps the colour visible before LessonTenTask runs.
                        new Handler().postDelayed(new LessonTenTask(target0), 2000);
                    }
                }
                break;
            default:
                LessonSixteenFragment target1 = (LessonSixteenFragment) target;
                // Both answer rows are made visible on every tap, so they appear as soon as the
                // first letter is placed.
                target1.answerLayout.setVisibility(View.VISIBLE);
                target1.secondAnswerLayout.setVisibility(View.VISIBLE);
                target1.optionViews[this.index].setClickable(false);
                if (target1.sourceLanguage.code.equals("ar")) {
                    target1.optionTextViews[answers.size() - 1 - target1.answerLength].setText(target1.optionViews[this.index].getText().toString());
                } else {
                    target1.optionTextViews[target1.answerLength].setText(target1.optionViews[this.index].getText().toString());
                }
                target1.answerSoFar = target1.answerSoFar + target1.optionViews[this.index].getText().toString();
                // Used tiles show "_" here, whereas mode 0 leaves a space.
                target1.optionViews[this.index].setText("_");
                if (target1.answerLength < this.answers.size()) {
                    target1.answerLength++;
                    if (target1.answerLength == this.answers.size()) {
                        // Slot 15 is this exercise's shared counter, restarted on question 0 just
                        // as slot 9 is for mode 0.
                        if (this.answerIndex == 0) SpeechHelper.counts[15] = 0;
                        SpeechHelper.counts[15]++;
                        boolean z = false;
                        if (target1.answerSoFar.equals(target1.sourceContext.getString(QuizData.lessonSixteenAnswers[this.answerIndex])) ) {
                            target1.wrongAttempts = 0;
                            // The same pre-increment pattern as mode 0, saved under lesson number
                            // 16.
                            target1.phraseDao.updateProgress(++target1.pendingCount, ++target1.bonusCount, target1.streakCount, 16);
                            z = true;
                        } else {
                            target1.phraseDao.updateProgress(++target1.pendingCount, target1.bonusCount, ++target1.streakCount, 16);
                            target1.wrongAttempts++;
                        }
                        if (z) {
                            target1.correctSound.start();
                        } else {
                            target1.wrongSound.start();
                        }
                        RelativeLayout mainLayout = target1.fontMainLayout;
                        BaseActivity activity = target1.hostActivity;
                        int colorId = z ? R.color.right_ans_color : R.color.wrong_ans_color;
                        mainLayout.setBackgroundColor(ContextCompat.getColor(activity, colorId));
                        // A shorter 1-second pause than mode 0, followed by LessonStartTask in
                        // mode 1.
                        new Handler().postDelayed(new LessonStartTask(target1, 1), 1000);
                    }
                }
                break;
        }
    }

}
