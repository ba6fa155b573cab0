/*
 * Handles a tap on one of the four answer options of the quiz held by QuizLessonFragment2. action
 * picks the option, and position is the question index passed to checkAnswer. Each tap locks all
 * four options, grades the chosen text, writes it into the question part selected by the shared
 * static QuizData.blankPosition, and tints that part's layout with the right or wrong colour. A
 * wrong answer also schedules AnswerHighlighter3 with a mode specific to that option and part.
 * Every tap then clears the chosen option and schedules a next-question runnable 2000 ms later.
 */
package app.lesson;

import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import app.quiz.QuizData;
import androidx.core.content.ContextCompat;

public final class AnswerClickListener7 implements View.OnClickListener {
    /**
     * The question index, forwarded unchanged to checkAnswer and to each AnswerHighlighter3
     * created here.
     */
    public final int position;
    /**
     * Which option this listener serves: 0 is A, 1 is B and 2 is C. Any other value, not only 3,
     * is treated as D.
     */
    public final int action;
    public final QuizLessonFragment2 quiz;

    public AnswerClickListener7(QuizLessonFragment2 quiz, int position, int action) {
        this.action = action;this.quiz = quiz;this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The four branches repeat the same steps with a different option view and different
        // runnable arguments, so a change to one must be repeated in the other three.
        switch (action) {
            case 0: {
QuizLessonFragment2 quiz2 = quiz;
                int i = position;

                // All options are disabled before grading, so no further tap, on any option, is
                // graded while the delayed steps are pending. Nothing in this class enables them
                // again.
                quiz2.optionAText.setEnabled(false);
                quiz2.optionBText.setEnabled(false);
                quiz2.optionCText.setEnabled(false);
                quiz2.optionDText.setEnabled(false);

                // The option text is read here, before it is cleared further down, so both
                // checkAnswer and the question part get the chosen word.
                boolean isCorrect = quiz2.checkAnswer(i, quiz2.optionAText.getText().toString());

                // Value 1 fills the first question part and tints firstLayout; 2 and 3 both fill
                // the second part and tint secondLayout. Any other value skips both the echo and
                // the tint, but the option is still cleared and the next question still scheduled.
                switch (QuizData.blankPosition) {
                    case 1:
                        quiz2.questionFirstPartText.setText(quiz2.optionAText.getText().toString());
                        if (!isCorrect) {
                            quiz2.firstLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            // Only wrong answers post AnswerHighlighter3. For option A the delay
                            // is 800 ms and the modes are 3, 4 and 5 for positions 1, 2 and 3;
                            // options B, C and D use 700 ms.
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 3), 800);
                        } else {
                            quiz2.firstLayout.setBackgroundTintList(ContextCompat.getColorStateList( quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    case 2:
                        // Gravity is set only for position 2 and is never reset in this class, so
                        // a later position-3 question keeps whatever gravity this view last
                        // received.
                        quiz2.questionSecondPartText.setGravity(17);
                        quiz2.questionSecondPartText.setText(quiz2.optionAText.getText().toString());
                        if (!isCorrect) {
                            quiz2.secondLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 4), 800);
                        } else {
                            quiz2.secondLayout.setBackgroundTintList(
                                    ContextCompat.getColorStateList(
                                            quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    case 3:
                        quiz2.questionSecondPartText.setText(quiz2.optionAText.getText().toString());
                        if (!isCorrect) {
                            quiz2.secondLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 5), 800);
                        } else {
                            quiz2.secondLayout.setBackgroundTintList(
                                    ContextCompat.getColorStateList(
                                            quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                }

                // Clearing the option leaves its button empty, while the tinted question part now
                // shows the word.
                quiz2.optionAText.setText("");
                // new Handler() binds to the looper of the thread running onClick, which is the
                // main thread for view clicks, so both posted runnables touch views on that
                // thread. At 2000 ms, a wrong answer's 800 ms highlight stays visible for about
                // 1200 ms before this runs. Options A and D use NextQuestionTask6 with 0 and 1.
                new Handler().postDelayed(new NextQuestionTask6(quiz2, 0), 2000L);
            }
            break;
            case 1: {
QuizLessonFragment2 quiz2 = quiz;
                int i = position;
                quiz2.optionAText.setEnabled(false);
                quiz2.optionBText.setEnabled(false);
                quiz2.optionCText.setEnabled(false);
                quiz2.optionDText.setEnabled(false);

                boolean isCorrect = quiz2.checkAnswer(i, quiz2.optionBText.getText().toString());

                switch (QuizData.blankPosition) {
                    case 1:
                        quiz2.questionFirstPartText.setText(quiz2.optionBText.getText().toString());
                        if (!isCorrect) {
                            quiz2.firstLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            // Option B uses modes 0, 1 and 2 after 700 ms, which leaves about 1300
                            // ms before the next-question step.
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 0), 700);
                        } else {
                            quiz2.firstLayout.setBackgroundTintList(ContextCompat.getColorStateList( quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    case 2:
                        quiz2.questionSecondPartText.setGravity(17);
                        quiz2.questionSecondPartText.setText(quiz2.optionBText.getText().toString());
                        if (!isCorrect) {
                            quiz2.secondLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 1), 700);
                        } else {
                            quiz2.secondLayout.setBackgroundTintList(
                                    ContextCompat.getColorStateList(
                                            quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    case 3:
                        quiz2.questionSecondPartText.setText(quiz2.optionBText.getText().toString());
                        if (!isCorrect) {
                            quiz2.secondLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 2), 700);
                        } else {
                            quiz2.secondLayout.setBackgroundTintList(
                                    ContextCompat.getColorStateList(
                                            quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                }

                quiz2.optionBText.setText("");
                // Option B pairs NextQuestionRunnable4 with 0; option C uses the same class with
                // 1.
                new Handler().postDelayed(new NextQuestionRunnable4(quiz2, 0), 2000L);
            }
            break;
            case 2: {
QuizLessonFragment2 quiz2 = quiz;
                int i = position;

                quiz2.optionAText.setEnabled(false);
                quiz2.optionBText.setEnabled(false);
                quiz2.optionCText.setEnabled(false);
                quiz2.optionDText.setEnabled(false);

                boolean isCorrect = quiz2.checkAnswer(i, quiz2.optionCText.getText().toString());

                switch (QuizData.blankPosition) {
                    case 1:
                        quiz2.questionFirstPartText.setText(quiz2.optionCText.getText().toString());
                        if (!isCorrect) {
                            quiz2.firstLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            // Option C uses modes 6, 7 and 8.
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 6), 700);
                        } else {
                            quiz2.firstLayout.setBackgroundTintList(ContextCompat.getColorStateList( quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    case 2:
                        quiz2.questionSecondPartText.setGravity(17);
                        quiz2.questionSecondPartText.setText(quiz2.optionCText.getText().toString());
                        if (!isCorrect) {
                            quiz2.secondLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 7), 700);
                        } else {
                            quiz2.secondLayout.setBackgroundTintList(
                                    ContextCompat.getColorStateList(
                                            quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    case 3:
                        quiz2.questionSecondPartText.setText(quiz2.optionCText.getText().toString());
                        if (!isCorrect) {
                            quiz2.secondLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 8), 700);
                        } else {
                            quiz2.secondLayout.setBackgroundTintList(
                                    ContextCompat.getColorStateList(
                                            quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                }

                quiz2.optionCText.setText("");
                new Handler().postDelayed(new NextQuestionRunnable4(quiz2, 1), 2000L);
            }
            break;
            default: {
QuizLessonFragment2 quiz2 = quiz;
                int i = position;

                quiz2.optionAText.setEnabled(false);
                quiz2.optionBText.setEnabled(false);
                quiz2.optionCText.setEnabled(false);
                quiz2.optionDText.setEnabled(false);

                boolean isCorrect = quiz2.checkAnswer(i, quiz2.optionDText.getText().toString());

                switch (QuizData.blankPosition) {
                    case 1:
                        quiz2.questionFirstPartText.setText(quiz2.optionDText.getText().toString());
                        if (!isCorrect) {
                            quiz2.firstLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            // Option D uses modes 9, 10 and 11. Across the four options, each of
                            // the twelve option-and-position pairs therefore posts a distinct mode
                            // from 0 to 11.
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 9), 700);
                        } else {
                            quiz2.firstLayout.setBackgroundTintList(ContextCompat.getColorStateList( quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    case 2:
                        quiz2.questionSecondPartText.setGravity(17);
                        quiz2.questionSecondPartText.setText(quiz2.optionDText.getText().toString());
                        if (!isCorrect) {
                            quiz2.secondLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 10), 700);
                        } else {
                            quiz2.secondLayout.setBackgroundTintList(
                                    ContextCompat.getColorStateList(
                                            quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                    case 3:
                        quiz2.questionSecondPartText.setText(quiz2.optionDText.getText().toString());
                        if (!isCorrect) {
                            quiz2.secondLayout.setBackgroundTintList(ContextCompat.getColorStateList(
                                    quiz2.hostActivity, R.color.wrong_ans_color));
                            new Handler().postDelayed(new AnswerHighlighter3(quiz2, i, 11), 700);
                        } else {
                            quiz2.secondLayout.setBackgroundTintList(
                                    ContextCompat.getColorStateList(
                                            quiz2.hostActivity, R.color.right_ans_color));
                        }
                        break;
                }

                quiz2.optionDText.setText("");
                // Option D pairs NextQuestionTask6 with 1, while option A uses it with 0.
                new Handler().postDelayed(new NextQuestionTask6(quiz2, 1), 2000L);
            }
        }
    }
}
