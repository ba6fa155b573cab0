/*
 * Reacts to a tap on one of the four answer options of a LessonTwoFragment quiz. It locks all
 * options, checks the tapped option's text against the question, copies that text into the blank
 * of the sentence, and tints the blank's layout with the right- or wrong-answer color. Which blank
 * is filled comes from the shared static QuizData.blankPosition, so that field must be set for the
 * current question before any tap. On a wrong answer an AnswerRevealTask is posted after one
 * second, and in every case a follow-up task is posted after two seconds, so the reveal always
 * runs before the quiz moves on.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.quiz.QuizData;
import com.easy.learn.languages.translate.language.learning.R;

public final class AnswerClickListener10 implements View.OnClickListener {
    /**
     * Which option this listener serves: 0 is option A, 1 is B and 2 is C, and any other value
     * falls to the default branch and is handled as option D.
     */
    public final int choice;
    /**
     * Fragment whose option views, question-part views and layouts are read and changed on each
     * click; it must be attached, because requireContext is called to load the tint colors.
     */
    public final LessonTwoFragment quiz;
    /**
     * Question index passed both to checkAnswer and to the posted reveal task.
     */
    public final int questionIndex;

    /**
     * Only stores the values; nothing is checked here, so an out-of-range choice shows up only in
     * onClick, where it is handled as option D.
     */
    public AnswerClickListener10(LessonTwoFragment quiz, int questionIndex, int choice) {
        this.choice = choice;
        this.quiz = quiz;
        this.questionIndex = questionIndex;
    }

    /**
     * All four branches take the same steps and differ only in which option view is read and
     * cleared, the third argument given to AnswerRevealTask, and the follow-up task: options A and
     * B post NextStepRunnable with 0 and 1, while options C and D post NextQuestionTask with 1 and
     * 0.
     */
    @Override
    public final void onClick(View view) {
        switch (choice) {
            case 0:
                final LessonTwoFragment quiz = this.quiz;
                final int questionIndex = this.questionIndex;
                // All options become unclickable before the check, so a second tap cannot submit
                // another answer while the delayed tasks are pending; this listener never makes
                // them clickable again.
                quiz.optionATextView.setClickable(false);
                quiz.optionBTextView.setClickable(false);
                quiz.optionCTextView.setClickable(false);
                quiz.optionDTextView.setClickable(false);
                // The option's current text is the answer that checkAnswer compares for this
                // question.
                String str = quiz.optionATextView.getText().toString();
                final boolean answer_is_correct = quiz.checkAnswer(questionIndex, str);
                // Position 1 fills the first question part and tints firstLayout; positions 2 and
                // 3 both fill the second part and tint secondLayout. Any other value skips the
                // fill and the tint, but the option text is still cleared and the follow-up is
                // still posted.
                final int i = QuizData.blankPosition;
                if (i == 1) {
                    quiz.firstQuestionPartText.setText(quiz.optionATextView.getText().toString());
                    final ViewGroup relativeLayout = quiz.firstLayout;
                    // A wrong answer gets wrong_ans_color and a reveal task one second later; a
                    // correct answer only gets right_ans_color and schedules no reveal.
                    if (!answer_is_correct) {
                        relativeLayout.setBackgroundTintList(ColorStateList.valueOf(quiz.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        // Handler() binds to the looper of the calling thread, which here is the
                        // UI thread that delivers clicks, so the task runs on that thread.
                        new Handler().postDelayed(new AnswerRevealTask(quiz, questionIndex, 0), 1000L);
                    } else {
                        relativeLayout.setBackgroundTintList(ColorStateList.valueOf(quiz.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                } else if (i == 2) {
                    // Only position 2 changes the gravity of the second part; position 3 leaves it
                    // as it is.
                    quiz.secondQuestionPartText.setGravity(17);
                    quiz.secondQuestionPartText.setText(quiz.optionATextView.getText().toString());
                    final ViewGroup relativeLayout2 = quiz.secondLayout;
                    if (!answer_is_correct) {
                        relativeLayout2.setBackgroundTintList(ColorStateList.valueOf(quiz.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz, questionIndex, 1), 1000L);
                    } else {
                        relativeLayout2.setBackgroundTintList(ColorStateList.valueOf(quiz.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                } else if (i == 3) {
                    quiz.secondQuestionPartText.setText(quiz.optionATextView.getText().toString());
                    final ViewGroup relativeLayout3 = quiz.secondLayout;
                    if (!answer_is_correct) {
                        relativeLayout3.setBackgroundTintList(ColorStateList.valueOf(quiz.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz, questionIndex, 2), 1000L);
                    } else {
                        relativeLayout3.setBackgroundTintList(ColorStateList.valueOf(quiz.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                }
                // Cleared only after its text has been copied into the blank above; clearing it
                // first would put an empty string into the blank.
                quiz.optionATextView.setText("");
                // Two seconds is later than the one-second reveal, so on a wrong answer the
                // correct answer is shown before the quiz advances.
                new Handler().postDelayed(new NextStepRunnable(quiz, 0), 2000L);
                break;
            // Option B, with reveal arguments 9, 10 and 11 for blank positions 1, 2 and 3.
            case 1:
                final LessonTwoFragment quiz2 = this.quiz;
                final int questionIndex2 = this.questionIndex;
                quiz2.optionATextView.setClickable(false);
                quiz2.optionBTextView.setClickable(false);
                quiz2.optionCTextView.setClickable(false);
                quiz2.optionDTextView.setClickable(false);
                String str2 = quiz2.optionBTextView.getText().toString();
                final boolean answer_is_correct2 = quiz2.checkAnswer(questionIndex2, str2);
                // The blank position is read again from the static field on each click and is not
                // cached in the listener.
                final int j = QuizData.blankPosition;
                if (j == 1) {
                    quiz2.firstQuestionPartText.setText(quiz2.optionBTextView.getText().toString());
                    final ViewGroup relativeLayout4 = quiz2.firstLayout;
                    if (!answer_is_correct2) {
                        relativeLayout4.setBackgroundTintList(ColorStateList.valueOf(quiz2.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz2, questionIndex2, 9), 1000L);
                    } else {
                        relativeLayout4.setBackgroundTintList(ColorStateList.valueOf(quiz2.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                } else if (j == 2) {
                    quiz2.secondQuestionPartText.setGravity(17);
                    quiz2.secondQuestionPartText.setText(quiz2.optionBTextView.getText().toString());
                    final ViewGroup relativeLayout5 = quiz2.secondLayout;
                    if (!answer_is_correct2) {
                        relativeLayout5.setBackgroundTintList(ColorStateList.valueOf(quiz2.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz2, questionIndex2, 10), 1000L);
                    } else {
                        relativeLayout5.setBackgroundTintList(ColorStateList.valueOf(quiz2.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                } else if (j == 3) {
                    quiz2.secondQuestionPartText.setText(quiz2.optionBTextView.getText().toString());
                    final ViewGroup relativeLayout6 = quiz2.secondLayout;
                    if (!answer_is_correct2) {
                        relativeLayout6.setBackgroundTintList(ColorStateList.valueOf(quiz2.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz2, questionIndex2, 11), 1000L);
                    } else {
                        relativeLayout6.setBackgroundTintList(ColorStateList.valueOf(quiz2.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                }
                quiz2.optionBTextView.setText("");
                new Handler().postDelayed(new NextStepRunnable(quiz2, 1), 2000L);
                break;
            // Option C, with reveal arguments 6, 7 and 8; its follow-up is NextQuestionTask
            // instead of NextStepRunnable.
            case 2:
                final LessonTwoFragment quiz3 = this.quiz;
                final int questionIndex3 = this.questionIndex;
                quiz3.optionATextView.setClickable(false);
                quiz3.optionBTextView.setClickable(false);
                quiz3.optionCTextView.setClickable(false);
                quiz3.optionDTextView.setClickable(false);
                String str3 = quiz3.optionCTextView.getText().toString();
                final boolean answer_is_correct3 = quiz3.checkAnswer(questionIndex3, str3);
                final int k = QuizData.blankPosition;
                if (k == 1) {
                    quiz3.firstQuestionPartText.setText(quiz3.optionCTextView.getText().toString());
                    final ViewGroup relativeLayout7 = quiz3.firstLayout;
                    if (!answer_is_correct3) {
                        relativeLayout7.setBackgroundTintList(ColorStateList.valueOf(quiz3.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz3, questionIndex3, 6), 1000L);
                    } else {
                        relativeLayout7.setBackgroundTintList(ColorStateList.valueOf(quiz3.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                } else if (k == 2) {
                    quiz3.secondQuestionPartText.setGravity(17);
                    quiz3.secondQuestionPartText.setText(quiz3.optionCTextView.getText().toString());
                    final ViewGroup relativeLayout8 = quiz3.secondLayout;
                    if (!answer_is_correct3) {
                        relativeLayout8.setBackgroundTintList(ColorStateList.valueOf(quiz3.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz3, questionIndex3, 7), 1000L);
                    } else {
                        relativeLayout8.setBackgroundTintList(ColorStateList.valueOf(quiz3.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                } else if (k == 3) {
                    quiz3.secondQuestionPartText.setText(quiz3.optionCTextView.getText().toString());
                    final ViewGroup relativeLayout9 = quiz3.secondLayout;
                    if (!answer_is_correct3) {
                        relativeLayout9.setBackgroundTintList(ColorStateList.valueOf(quiz3.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz3, questionIndex3, 8), 1000L);
                    } else {
                        relativeLayout9.setBackgroundTintList(ColorStateList.valueOf(quiz3.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                }
                quiz3.optionCTextView.setText("");
                // Option C posts NextQuestionTask with 1, and option D below posts it with 0.
                new Handler().postDelayed(new NextQuestionTask(quiz3, 1), 2000L);
                break;
            // Reached by choice 3 and by any other value, so an unexpected choice acts as option
            // D, with reveal arguments 3, 4 and 5.
            default:
                final LessonTwoFragment quiz4 = this.quiz;
                final int questionIndex4 = this.questionIndex;
                quiz4.optionATextView.setClickable(false);
                quiz4.optionBTextView.setClickable(false);
                quiz4.optionCTextView.setClickable(false);
                quiz4.optionDTextView.setClickable(false);
                String str4 = quiz4.optionDTextView.getText().toString();
                final boolean answer_is_correct4 = quiz4.checkAnswer(questionIndex4, str4);
                final int l = QuizData.blankPosition;
                if (l == 1) {
                    quiz4.firstQuestionPartText.setText(quiz4.optionDTextView.getText().toString());
                    final ViewGroup relativeLayout10 = quiz4.firstLayout;
                    if (!answer_is_correct4) {
                        relativeLayout10.setBackgroundTintList(ColorStateList.valueOf(quiz4.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz4, questionIndex4, 3), 1000L);
                    } else {
                        relativeLayout10.setBackgroundTintList(ColorStateList.valueOf(quiz4.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                } else if (l == 2) {
                    quiz4.secondQuestionPartText.setGravity(17);
                    quiz4.secondQuestionPartText.setText(quiz4.optionDTextView.getText().toString());
                    final ViewGroup relativeLayout11 = quiz4.secondLayout;
                    if (!answer_is_correct4) {
                        relativeLayout11.setBackgroundTintList(ColorStateList.valueOf(quiz4.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz4, questionIndex4, 4), 1000L);
                    } else {
                        relativeLayout11.setBackgroundTintList(ColorStateList.valueOf(quiz4.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                } else if (l == 3) {
                    quiz4.secondQuestionPartText.setText(quiz4.optionDTextView.getText().toString());
                    final ViewGroup relativeLayout12 = quiz4.secondLayout;
                    if (!answer_is_correct4) {
                        relativeLayout12.setBackgroundTintList(ColorStateList.valueOf(quiz4.requireContext().getResources().getColor(R.color.wrong_ans_color)));
                        new Handler().postDelayed(new AnswerRevealTask(quiz4, questionIndex4, 5), 1000L);
                    } else {
                        relativeLayout12.setBackgroundTintList(ColorStateList.valueOf(quiz4.requireContext().getResources().getColor(R.color.right_ans_color)));
                    }
                }
                quiz4.optionDTextView.setText("");
                new Handler().postDelayed(new NextQuestionTask(quiz4, 0), 2000L);
                break;
        }
    }
}
