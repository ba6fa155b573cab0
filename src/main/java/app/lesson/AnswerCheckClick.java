/*
 * Grades the check tap for two fill-in quiz fragments. The constructor sets kind: 0 selects the
 * LessonFragment4 branch, and 1 selects the LessonTwentyFiveFragment branch, which runs as the
 * default case. Each branch disables its check button and refuses to grade while any choice still
 * has empty text. Otherwise it marks the shared QuizAnswerAdapter as answered and redraws it, then
 * compares each choice with the answer at the same position. Last, it bumps a shared attempt slot
 * in SpeechHelper.counts, plays a sound, records progress through phraseDao and posts a delayed
 * continuation to a Handler.
 */
package app.lesson;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.adapter.QuizAnswerAdapter;
import app.model.AnswerItem;
import app.speech.SpeechHelper;

import java.util.ArrayList;

public final class AnswerCheckClick implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                LessonFragment4 o = (LessonFragment4) owner;
                o.checkButton.setEnabled(false); // prevent double click

                // Check for empty selections
                for (Object item : choices) {
                    // A single blank choice stops grading; the button is re-enabled so the user
                    // can fill the gap and tap again.
                    if (((AnswerItem) item).text.equals("")) {
                        o.checkButton.setEnabled(true);
                        Toast.makeText(o.hostActivity, "fill all first", Toast.LENGTH_SHORT).show();

                        return;
                    }
                }

                // The answered flag is set before notifyDataSetChanged so the redraw already sees
                // it.
                session.answered = true;
                session.notifyDataSetChanged();
                boolean allCorrect = true;

                // Compare user answer to correct answer
                for (int i = 0; i < choices.size(); i++) {
                    AnswerItem userSelectedItem = (AnswerItem) choices.get(i);
                    // answers is read by the same position as choices, so it must hold at least
                    // choices.size() entries or this throws ArrayIndexOutOfBoundsException.
                    String correctAnswerText = answers[i];

                    // If mismatch and not forced correct
                    if (!userSelectedItem.text.equals(correctAnswerText)
                            && userSelectedItem.index != -1) {
                        // A choice with index -1 never counts as a mismatch, whatever its text;
                        // the first real mismatch ends the loop.
                        allCorrect = false;
                        break;
                    }
                }

                // Attempt counter
                if (o.questionIndex == 0)
                    SpeechHelper.counts[21] = 0;
                // Slot 21 is zeroed on the first question, so it counts checks in the current run:
                // the first check on question 0 leaves it at 1.
                SpeechHelper.counts[21]++;

                if (allCorrect) {
                    o.correctSound.start();
                    o.wrongAttempts = 0;
                    // Pre-increment stores the new lessonNumber value, e.g. 2 becomes 3 and 3 is
                    // saved; 22 is the table id passed for this lesson.
                    o.phraseDao.updateProgress(o.questionIndex + 1, ++o.lessonNumber, o.answerText, 22);
                } else {
                    o.wrongSound.start();
                    o.wrongAttempts++;
                    // On a wrong answer only answerText grows, and the updated value is what gets
                    // saved.
                    o.phraseDao.updateProgress(o.questionIndex + 1, o.lessonNumber, ++o.answerText, 22);
                }

                // Continue after a delay
                new Handler().postDelayed(new androidx.appcompat.widget.d1_2(o), 1000);
                return;

            default:
            // Same steps as case 0, but with slot 24, table id 25, lessonMode as the streak value
            // and a 2000 ms delay instead of 1000 ms.
            LessonTwentyFiveFragment fragment25 = (LessonTwentyFiveFragment) owner;
                fragment25.checkAnswer.setEnabled(false); // prevent double click
                // Check for empty selections
                for (Object item : choices) {
                    if (((AnswerItem) item).text.equals("")) {
                        fragment25.checkAnswer.setEnabled(true);
                        Toast.makeText(fragment25.hostActivity, "fill all first", Toast.LENGTH_SHORT).show();

                        return;
                    }
                }
                session.answered = true;
                session.notifyDataSetChanged();
                boolean ans = true;
                // Compare user answer to correct answer
                for (int i = 0; i < choices.size(); i++) {
                    AnswerItem userSelectedItem = (AnswerItem) choices.get(i);
                    String correctAnswerText = answers[i];
                    // If mismatch and not forced correct
                    if (!userSelectedItem.text.equals(correctAnswerText)
                           && userSelectedItem.index != -1) {
                        ans = false;
                        break;
                    }
                }
                // Attempt counter
                if (fragment25.lessonIndex == 0)
                    SpeechHelper.counts[24] = 0;
                SpeechHelper.counts[24]++;

                if (ans) {
                    fragment25.correctSound.start();
                    // lessonMode drops to 0 on a correct answer and grows by one on each wrong
                    // one.
                    fragment25.lessonMode = 0;
                    fragment25.phraseDao.updateProgress(fragment25.lessonIndex + 1, ++fragment25.correctAnswers, fragment25.wrongAttempts, 25);
                } else {
                    fragment25.wrongSound.start();
                    fragment25.lessonMode++;
                    fragment25.phraseDao.updateProgress(fragment25.lessonIndex + 1, fragment25.correctAnswers, ++fragment25.wrongAttempts,25);
                }
                // Continue after a delay
                new Handler().postDelayed(new androidx.appcompat.widget.d1_2(fragment25), 2000);
                return;
        }
    }
    public final QuizAnswerAdapter session;
    /**
     * Raw list whose items are cast to AnswerItem while grading.
     */
    public final ArrayList choices;
    public final String[] answers;
    /**
     * Sets kind 1, which the switch handles in its default branch.
     */
    public AnswerCheckClick(LessonTwentyFiveFragment owner, ArrayList choices, QuizAnswerAdapter session, String[] answers)
    {
        this.kind = 1;
        this.owner=owner;
        this.choices=choices;
        this.session=session;
        this.answers=answers;

    }
    /**
     * Sets kind 0, which selects the LessonFragment4 branch.
     */
    public AnswerCheckClick(LessonFragment4 owner, ArrayList choices, QuizAnswerAdapter session, String[] answers)
    {
        this.kind = 0;
        this.owner=owner;
        this.choices=choices;
        this.session=session;
        this.answers=answers;

    }

}
