/*
 * One click handler serves five screens. Each constructor stores a target, an index and a type
 * code, and onClick casts target back according to type. Type 0 grades a chosen answer against a
 * string resource, updates progress through a DAO, plays a sound, tints a layout and posts a
 * follow-up after 2000 ms. Type 1 moves a chosen word into the next answer slot. Type 2 grades a
 * word choice and posts a reset and an advance. Type 3 speaks a chat item's text. Type 4 opens the
 * conversation detail screen for one of eleven categories.
 */
package app.lesson;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.learning.ConversationAdapter;
import app.lesson2.NextLessonRunnable;
import app.lesson2.ResetButtonRunnable;


import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.R;

import app.quiz.QuizData;

import adapters.ChatAdapter;

import app.speech.SpeechHelper;

import app.config.AdUnits;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Declared as Object so it can hold any of the five constructor argument types. onClick casts
     * it by type, so target and type must stay paired as the constructors set them.
     */
    public final Object target;
    /**
     * Its meaning depends on type: an index into QuizData.blankAnswers for 0, an option view slot
     * for 1, the value passed to checkWordAnswer for 2, a chat list row for 3, and a category row
     * from 0 to 10 for 4.
     */
    public final int index;
    /**
     * Only the constructors set it, and only to values 0 to 4.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        int type = this.type;

        switch (type) {
            // The view parameter is reused below as a local for the layout to tint. After grading,
            // a runnable posted on a new Handler, which uses the current thread's Looper, runs
            // 2000 ms later.
            case 0: {
                LessonQuizFragment quiz = (LessonQuizFragment) this.target;
                int index = this.index;

                // Disables the check button before grading. Nothing in this handler enables it
                // again.
                quiz.checkButton.setEnabled(false );
                // The counter is reset when index is 0 and then incremented, so clicks with
                // indexes 0, 1 and 2 in that order leave it at 3.
                if (index == 0) SpeechHelper.counts[14] = 0;
                SpeechHelper.counts[14]++;
                // An exact, case-sensitive match between the selected answer and the string
                // resource at blankAnswers[index].
                boolean correct = quiz.selectedAnswer.equals(
                        quiz.sourceContext .getString(QuizData.blankAnswers[index])
                );

                // A correct answer clears the wrong-attempt streak. The pre-increments write the
                // new totals into the fields before updateProgress sees them; for example,
                // correctCount 2 and attemptTotal 5 are passed as 3 and 6.
                if (correct) {
                    quiz.wrongAttemptCount = 0;

                    quiz.phraseDao.updateProgress(
                            ++quiz.correctCount,
                            ++quiz.attemptTotal,
                            quiz.pendingCount,
                            15);
                } else {
                    // This branch pre-increments correctCount and pendingCount and passes
                    // attemptTotal unchanged. For example, 3, 6, 1 becomes 4, 6, 2.
                    quiz.phraseDao.updateProgress(
                            ++quiz.correctCount,
                            quiz.attemptTotal,
                            ++quiz.pendingCount,
                            15);

                    // Grows by one for each wrong answer and returns to 0 on the next correct one.
                    ++quiz.wrongAttemptCount;
                }

                int colorId;
                if (correct) {
                    quiz.correctSound.start();
                    colorId = R.color.right_ans_color;
                    // questionType picks the layout: "a" uses firstLayout, "b" or "c" use
                    // secondLayout, and any other value tints nothing. SRC_ATOP draws the colour
                    // over the background drawable within its own shape.
                    switch (quiz.questionType) {
                        case "a":
                            view = quiz.firstLayout;
                            view.getBackground().setColorFilter(ContextCompat.getColor(quiz.hostActivity, colorId), PorterDuff.Mode.SRC_ATOP);
                            break;
                        case "b":
                        case "c":
                            view = quiz.secondLayout;
                            view.getBackground().setColorFilter(ContextCompat.getColor(quiz.hostActivity, colorId), PorterDuff.Mode.SRC_ATOP);
                            break;
                        default:
                            break;
                    }
                } else {
                    quiz.wrongSound.start();
                    // On a wrong answer the indicator shows the expected string from the same
                    // resource.
                    quiz.indicatorLayout.setVisibility(View.VISIBLE);
                    quiz.indicatorText.setText(
                            quiz.sourceContext.getString(QuizData.blankAnswers[index])
                    );

                    colorId = R.color.wrong_ans_color;
                    switch (quiz.questionType) {
                        case "a":
                            view = quiz.firstLayout;
                            view.getBackground().setColorFilter(ContextCompat.getColor(quiz.hostActivity, colorId), PorterDuff.Mode.SRC_ATOP);
                            break;
                        case "b":
                        case "c":
                            view = quiz.secondLayout;
                            view.getBackground().setColorFilter(ContextCompat.getColor(quiz.hostActivity, colorId), PorterDuff.Mode.SRC_ATOP);
                            break;
                        default:
                            break;
                    }
                }

                (new Handler()).postDelayed(new androidx.appcompat.widget.d1_2(quiz), 2000L);
            }
            break;
            case 1: {
                // Fills answer slots in order. filledCount is the next empty slot and the number
                // of words placed so far.
                LessonFourFragment quiz = (LessonFourFragment) this.target;
                int index = this.index;

                String selectedWord = quiz.optionViews[index].getText().toString();
                quiz.userAnswers[quiz.filledCount] = selectedWord;

                // INVISIBLE rather than GONE keeps the button's space, so the other options do not
                // shift.
                quiz.optionViews[index].setVisibility(View.INVISIBLE);

                quiz.answerArViews[quiz.filledCount].setVisibility(View.VISIBLE);
                quiz.answerArViews[quiz.filledCount].setText(selectedWord);

                // This runs before the increment, so it fires on the click that fills the last
                // slot. With four sentence words, the click with filledCount 3 shows the check
                // button, and filledCount then becomes 4.
                if (quiz.filledCount == quiz.sentenceWords.length - 1) {
                    quiz.checkButton.setVisibility(View.VISIBLE);
                    quiz.sentenceLayout.setVisibility(View.GONE);
                }
                quiz.filledCount++;

            }
            break;
            case 2: {
                FragmentLessonSixActivity quiz = (FragmentLessonSixActivity) this.target;
                int index = this.index;

                // All four buttons are disabled, so one click grades the question once.
                quiz.optionAButton.setEnabled(false);
                quiz.optionBButton.setEnabled(false);
                quiz.optionCButton.setEnabled(false);
                quiz.optionDButton.setEnabled(false);

                // This branch grades and tints only optionAButton's text.
                boolean correct = quiz.checkWordAnswer(
                        index,
                        quiz.optionAButton.getText().toString()
                );

                if (correct) {
                    quiz.optionAButton.setBackgroundTintList(
                            ContextCompat.getColorStateList(quiz.hostActivity, R.color.right_ans_color)
                    );
                } else {
                    // After a wrong answer the reset runs at 500 ms. The advance to the next item
                    // runs at 2000 ms for both outcomes, so the reset always comes first.
                    quiz.optionAButton.setBackgroundTintList(ContextCompat.getColorStateList(quiz.hostActivity, R.color.wrong_ans_color));
                    (new Handler()).postDelayed(new ResetButtonRunnable(quiz), 500L);
                }

                (new Handler()).postDelayed(new NextLessonRunnable(quiz, 0), 2000L);
            }
            break;
            default:
                // Types 3 and 4 are reached through this default. Any other type value does
                // nothing.
                Intent i;
                switch (type) {
                    case 3: {
                        ChatAdapter adapter = (ChatAdapter) this.target;
                        int index = this.index;

                        // Items with null text are skipped. Otherwise the text is spoken in the
                        // language code held by AIChatActivity.robotLangCode.
                        if (adapter.items.get(index).text != null) {
                            SpeechHelper.speakText(adapter.context, adapter.items.get(index).text, AIChatActivity.robotLangCode);
                        }

                    }
                    break;
                    case 4: {
                        ConversationAdapter adapter = (ConversationAdapter) this.target;
                        int index = this.index;

                        // Rows 0 to 10 set the static selectedCategory to index + 1 and add an
                        // extra whose value is that same number; for example, row 3 sets 4 and
                        // adds "doctor_appointment" = 4. Any other index does nothing. SINGLE_TOP
                        // reuses the activity when it is already at the top of the task instead of
                        // starting a second copy.
                        switch (index) {
                            case 0: {
                                AdUnits.selectedCategory = 1;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("weather", 1));
                            }
                            break;
                            case 1: {
                                AdUnits.selectedCategory = 2;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("cooking", 2));
                            }
                            break;
                            case 2: {
                                AdUnits.selectedCategory = 3;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("hotel_booking", 3));
                            }
                            break;
                            case 3: {
                                AdUnits.selectedCategory = 4;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("doctor_appointment", 4));
                            }
                            break;
                            case 4: {
                                AdUnits.selectedCategory = 5;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("traffic_jam", 5));
                            }
                            break;
                            case 5: {
                                AdUnits.selectedCategory = 6;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("fashion_talks", 6));
                            }
                            break;
                            case 6: {
                                AdUnits.selectedCategory = 7;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("exercise", 7));
                            }
                            break;
                            case 7: {
                                AdUnits.selectedCategory = 8;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("music", 8));
                            }
                            break;
                            case 8: {
                                AdUnits.selectedCategory = 9;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("party", 9));
                            }
                            break;
                            case 9: {
                                AdUnits.selectedCategory = 10;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("success", 10));
                            }
                            break;
                            case 10: {
                                AdUnits.selectedCategory = 11;
                                i = new Intent(adapter.context, DailyConversationInDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                adapter.context.startActivity(i.putExtra("phone_conversation", 11));
                            }
                        }

                    }
                }
        }
    }

    /**
     * Each constructor fixes the type for its target class: LessonQuizFragment 0,
     * LessonFourFragment 1, FragmentLessonSixActivity 2, ChatAdapter 3, ConversationAdapter 4.
     */
    public OptionClickListener(ConversationAdapter adapter, int index) {
        this.type = 4;
        this.target = adapter;
        this.index = index;
    }

    public OptionClickListener(LessonQuizFragment quiz, int index) {
        this.type = 0;
        this.target = quiz;
        this.index = index;
    }

    public OptionClickListener(FragmentLessonSixActivity activity, int index) {
        this.type = 2;
        this.target = activity;
        this.index = index;
    }

    public OptionClickListener(LessonFourFragment quiz, int index) {
        this.type = 1;
        this.target = quiz;
        this.index = index;
    }

    public OptionClickListener(ChatAdapter adapter, int index) {
        this.type = 3;
        this.target = adapter;
        this.index = index;
    }

}
