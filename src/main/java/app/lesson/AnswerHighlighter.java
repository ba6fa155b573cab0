/*
 * Runs one step of a lesson as a posted callback, reading and writing the fields of LessonFragment
 * directly. Mode 0 advances questionIndex and then renders the next question or opens the reward
 * dialog. Every other mode finds the option whose label equals currentAnswer, ignoring case, and
 * tints that option's image with the right-answer colour.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

/**
 * Posted task for {@link LessonFragment}: mode 0 moves on to the next question
 * or the reward dialog, the other modes tint the image of the option whose
 * text matches the current answer.
 */
public final class AnswerHighlighter implements Runnable {

    /**
     * Both fields are fixed at construction, so one instance repeats the same step each time run()
     * is called.
     */
    public final LessonFragment quiz;
   public final int mode;
   public AnswerHighlighter(LessonFragment quiz, int mode) {
      this.mode = mode;
      this.quiz = quiz;
   }

   @Override
   public final void run() {
      ImageView imgRef;
      switch (this.mode) {
         case 0:
            // The index is advanced before the bounds check: with totalQuestions 6 and
            // questionIndex 5, it becomes 6 and the reward dialog is shown.
            quiz.questionIndex = quiz.questionIndex + 1;
            if (quiz.questionIndex < quiz.totalQuestions) {
               quiz.showQuestion(quiz.questionIndex);
            } else {
               quiz.showRewardDialog();
            }
            return;
         case 1:
            // Mode 1 compares only options B, C and D; if none matches, nothing is tinted.
            if (quiz.currentAnswer.equalsIgnoreCase(quiz.optionBTextView.getText().toString())) {
               imgRef = quiz.optionBImage;
            } else if (quiz.currentAnswer.equalsIgnoreCase(quiz.optionCTextView.getText().toString())) {
               imgRef = quiz.optionCImage;
            } else if (quiz.currentAnswer.equalsIgnoreCase(quiz.optionDTextView.getText().toString())) {
               imgRef = quiz.optionDImage;
            } else {
               return;
            }
            // SRC_IN paints the solid colour over the image while keeping the image's alpha, so
            // the icon's shape stays visible.
            imgRef.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
            return;
         default:
            // Every mode other than 0 and 1 compares options A, B and D; if none matches, nothing
            // is tinted.
            if (quiz.currentAnswer.equalsIgnoreCase(quiz.optionATextView.getText().toString())) {
               imgRef = quiz.optionAImage;
            } else if (quiz.currentAnswer.equalsIgnoreCase(quiz.optionBTextView.getText().toString())) {
               imgRef = quiz.optionBImage;
            } else if (quiz.currentAnswer.equalsIgnoreCase(quiz.optionDTextView.getText().toString())) {
               imgRef = quiz.optionDImage;
            } else {
               return;
            }
            imgRef.setColorFilter(ContextCompat.getColor(quiz.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
            return;


      }
   }



}
