/*
 * Handles two kinds of clicks on a quiz lesson screen, chosen by the kind given at construction.
 * Kind 0 grades the typed answer against the expected answer for the current attempt, records
 * progress through the fragment's phraseDao, plays a sound and tints the answer slot. Any other
 * kind shows an interstitial ad and hands an ActionDispatcher built from the fragment to the ad
 * call. All state it reads and writes lives on the QuizLessonFragment passed in, plus the shared
 * SpeechHelper.counts array.
 */
package app.lesson;

import android.os.Handler;
import android.view.View;

import app.config.AdUnits;
import app.ads.InterstitialManager;
import app.callbacks.ActionDispatcher;
import app.quiz.QuizData;
import androidx.core.content.ContextCompat;
import app.speech.SpeechHelper;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.Objects;

public final class AnswerClickListener implements android.view.View.OnClickListener {

    public final QuizLessonFragment fragment;
    /**
     * Selects the branch in onClick: 0 is the answer check, and every other value is the ad path.
     */
    public final int kind;

    public AnswerClickListener(QuizLessonFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                QuizLessonFragment fragment = this.fragment;
                // Hiding and disabling the check button first keeps a second tap from grading the
                // same question again while the delayed step is pending.
                fragment.checkButton.setVisibility(View.GONE);

                fragment.checkButton.setEnabled(false);
                // The expected string comes from the resource id at
                // QuizData.correctAnswers[attempts], so attempts must stay below that array's
                // length. The comparison is exact and case-sensitive.
                boolean bobj = fragment.typedAnswer.equals(fragment.sourceContext.getString(QuizData.correctAnswers[fragment.attempts]));
                // Every answer of lesson 7 counts in its own slot, restarted on the first question.
                if (fragment.attempts == 0) {
                    SpeechHelper.counts[6] = 0;
                }
                SpeechHelper.counts[6]++;
                if (bobj == true) {
                    fragment.phase = 0;

                    // On a right answer the first and second counters rise and the third is passed
                    // unchanged. For example, 3, 2, 1 becomes 4, 3, 1. The phase is reset to 0.
                    fragment.phraseDao.updateProgress(++fragment.wrongAttempts, ++fragment.pendingIndex, fragment.lastIndex, 7);

                    bobj = true;
                } else {
                    // On a wrong answer the first and third counters rise instead, so 3, 2, 1
                    // becomes 4, 2, 2. The phase grows by one, so it counts misses since the last
                    // right answer.
                    fragment.phraseDao.updateProgress(++fragment.wrongAttempts, fragment.pendingIndex, ++fragment.lastIndex, 7);

                    fragment.phase = fragment.phase + 1;

                    bobj = false;
                }


                // Both outcomes play a sound and tint the selected slot. The case then ends by
                // posting a runnable built from the fragment to run 2000 ms later on the current
                // thread's looper.
                if (bobj == true) {

                    fragment.correctSound.start();

                    String str = fragment.answerSlot;
                    // answerSlot must be set before a click, because a null value throws
                    // NullPointerException here.
                    Objects.requireNonNull(str);

                    // 65535 is a no-match sentinel. The hashCode switch maps "a" (97), "b" (98)
                    // and "c" (99) to 0, 1 and 2, and equals rejects any other string that shares
                    // those hashes.
                    char c = 65535;
                    switch (str.hashCode()) {
                        default:
                            break;
                        case 99:
                            if (str.equals("c")) {
                                c = 2;
                            }
                            break;
                        case 98:
                            if (str.equals("b")) {
                                c = 1;
                            }
                            break;
                        case 97:
                            if (str.equals("a")) {
                                c = 0;
                            }
                            break;
                    }


                    // Slot "a" tints the first part, and both "b" and "c" tint the second part.
                    // Any other slot leaves the colors unchanged.
                    if (c == 0) {

                        fragment.part1Layout.setBackgroundColor(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color));

                    } else if (c == 1 || c == 2) {

                        fragment.part2Layout.setBackgroundColor(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color));

                    }

                } else {
                    // A wrong answer also reveals the expected answer in the indicator layout
                    // before the delayed step runs.
                    fragment.resultIndicatorLayout.setVisibility(View.VISIBLE);
                    fragment.resultIndicatorText.setText(fragment.sourceContext.getString(QuizData.correctAnswers[fragment.attempts]));
                    fragment.wrongSound.start();
                    String str = fragment.answerSlot;
                    Objects.requireNonNull(str);

                    char c = 65535;
                    switch (str.hashCode()) {
                        default:
                            break;
                        case 99:
                            if (str.equals("c")) {
                                c = 2;
                            }
                            break;
                        case 98:
                            if (str.equals("b")) {
                                c = 1;
                            }
                            break;
                        case 97:
                            if (str.equals("a")) {
                                c = 0;
                            }
                            break;
                    }

                    if (c == 0) {
                        fragment.part1Layout.setBackgroundColor(ContextCompat.getColor(fragment.hostActivity, R.color.wrong_ans_color));

                    } else if (c == 1 || c == 2) {

                        fragment.part2Layout.setBackgroundColor(ContextCompat.getColor(fragment.hostActivity, R.color.wrong_ans_color));

                    }
                }
                (new Handler()).postDelayed((Runnable) (new androidx.emoji2.text.k_2(fragment)), 2000L);
                break;
            default:
                fragment = this.fragment;
                int defaultFlag = QuizLessonFragment.INITIAL_VALUE;
                Objects.requireNonNull(fragment);
                // The ad is shown in the fragment's activity, with the ActionDispatcher passed as
                // the callback for the ad flow.
                InterstitialManager.getInstance().showInterstitial(AdUnits.quizLessonAd, fragment.activity, new ActionDispatcher(fragment));
                break;
        }
    }
}
