/*
 * Grades a yes-or-no answer in LessonEightFragment: whether languageText shows the source-language
 * word for answerIndex. index 0 treats a match as the right answer, and any other value treats a
 * mismatch as right. A right answer plays the right sound, tints that branch's icon green, clears
 * wrongAttempts and records progress for lesson 8. A wrong answer tints the branch's icon red and
 * the other icon green. A follow-up runnable is posted for 2000 ms later.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;
import app.quiz.QuizData;
import app.speech.SpeechHelper;

public final class TypedAnswerClickListener implements View.OnClickListener {

    public final int index;

    public final LessonEightFragment fragment;

    /**
     * Index into QuizData.wordIds for the word being asked. 0 also restarts the counter below.
     */
    public final int answerIndex;

    public TypedAnswerClickListener(LessonEightFragment fragment, int answerIndex, int index) {
        this.index = index;
        this.fragment = fragment;
        this.answerIndex = answerIndex;
    }
    @Override
    public final void onClick(View view) {
        // Every answer of lesson 8 counts in its own slot, restarted on the first question.
        if (this.answerIndex == 0) {
            SpeechHelper.counts[7] = 0;
        }
        SpeechHelper.counts[7]++;
        switch (index) {
            case 0:
                LessonEightFragment fragment = this.fragment;
                int answerIndex = this.answerIndex;
                // Both icons are disabled so only one answer per question is graded.
                fragment.correctIcon.setEnabled(false);
                fragment.wrongIcon.setEnabled(false);
                if (fragment.languageText.getText().toString().equals(fragment.sourceContext.getString(QuizData.wordIds[answerIndex]))) {
                    fragment.correctSound.start();
                    fragment.correctIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.hostActivity.getApplicationContext(), R.color.right_ans_color)));
                    fragment.wrongAttempts = 0;
                    // Totals are raised before the call, so phraseDao receives the updated
                    // attempt, right and wrong counts.
                    fragment.phraseDao.updateProgress(++fragment.totalAttempts, ++fragment.correctCount, fragment.wrongCount, 8);
                } else {
                    fragment.wrongSound.start();
                    // On a wrong answer both icons are tinted, so the other icon shows green as
                    // the right choice.
                    fragment.correctIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.hostActivity.getApplicationContext(), R.color.wrong_ans_color)));
                    fragment.wrongIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.hostActivity.getApplicationContext(), R.color.right_ans_color)));
                    fragment.phraseDao.updateProgress(++fragment.totalAttempts, fragment.correctCount, ++fragment.wrongCount, 8);
                    fragment.wrongAttempts++;
                }
                new Handler().postDelayed(new androidx.emoji2.text.k_2(fragment), 2000);
            break;
        default:
                LessonEightFragment f = this.fragment;
                int answerIdx = this.answerIndex;
                f.correctIcon.setEnabled(false);
                f.wrongIcon.setEnabled(false);
                // The comparison is negated here, so a mismatch between the text and the word is
                // the right answer.
                if (!f.languageText.getText().toString().equals(f.sourceContext.getString(QuizData.wordIds[answerIdx]))) {
                    f.correctSound.start();
                    f.wrongIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(f.hostActivity.getApplicationContext(), R.color.right_ans_color)));
                    f.wrongAttempts = 0;
                    f.phraseDao.updateProgress(++f.totalAttempts, ++f.correctCount, f.wrongCount, 8);
                } else {
                    f.wrongSound.start();
                    f.wrongIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(f.hostActivity.getApplicationContext(), R.color.wrong_ans_color)));
                    f.correctIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(f.hostActivity.getApplicationContext(), R.color.right_ans_color)));
                    f.phraseDao.updateProgress(++f.totalAttempts, f.correctCount, ++f.wrongCount, 8);
                    f.wrongAttempts++;
                }
                new Handler().postDelayed(new androidx.appcompat.widget.d1_2(f), 2000);
            break;
        }
    }
}
