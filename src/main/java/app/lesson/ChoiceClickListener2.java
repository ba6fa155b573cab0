/*
 * Grades a tap on one of four option pictures in LessonTwelveFragment. Only the tapped picture is
 * hidden, and the figure behind it moves into selectedImage. The figure is graded by the
 * fragment's checkAnswer, and the fragment plays the right or wrong sound and tints answerLayout
 * to match. A follow-up runnable is then posted for 2000 ms later. Each branch differs only in
 * which option view and which position of answers it uses, and in which runnable it posts.
 */
package app.lesson;

import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

import androidx.core.content.ContextCompat;

import java.util.List;
import app.quiz.QuizData;

public final class ChoiceClickListener2 implements View.OnClickListener {

    /**
     * Which option this listener serves. 0, 1 and 2 pick the first three, and any other value
     * falls to the default branch, which serves the fourth.
     */
    public final int index;
    public final LessonTwelveFragment fragment;

    /**
     * Figure numbers for the four options, in option order. The entry at this listener's position
     * is both the picture shown, as an index into QuizData.u, and the value checkAnswer grades.
     * The list must hold at least four Integer items, or get and the cast throw.
     */
    public final List answers;

    /**
     * Passed unchanged as the second argument of checkAnswer, so all four options of one question
     * are graded against the same figure.
     */
    public final int figureIndex;

    public ChoiceClickListener2(LessonTwelveFragment fragment, List answers, int figureIndex, int index) {
        this.index = index;
        this.fragment = fragment;
        this.answers = answers;
        this.figureIndex = figureIndex;
    }
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:{
                final LessonTwelveFragment fragmentNext = this.fragment;
                List answerszer = this.answers;
                int indexzer = this.figureIndex;
                // The tapped option disappears while its picture reappears in selectedImage. All
                // four options stop taking clicks, so a second tap cannot be graded before the
                // delayed step runs.
                fragmentNext.option1Image.setVisibility(View.INVISIBLE);
                fragmentNext.option1Image.setClickable(false);
                fragmentNext.option2Image.setClickable(false);
                fragmentNext.option3Image.setClickable(false);
                fragmentNext.option4Image.setClickable(false);
                fragmentNext.selectedImage.setVisibility(View.VISIBLE);
                fragmentNext.selectedImage.setImageResource(QuizData.u[((Integer) answerszer.get(0)).intValue()]);

                // One verdict picks both the sound and the tint, either right_ans_color or
                // wrong_ans_color.
                if (fragmentNext.checkAnswer((Integer) answerszer.get(0), indexzer)) {
                    fragmentNext.correctSound.start();
                    fragmentNext.answerLayout.setBackgroundTintList(ContextCompat.getColorStateList(fragmentNext.hostActivity, R.color.right_ans_color));
                } else {
                    fragmentNext.wrongSound.start();
                    fragmentNext.answerLayout.setBackgroundTintList(ContextCompat.getColorStateList(fragmentNext.hostActivity, R.color.wrong_ans_color));
                }
                // The Handler is bound to the thread handling the click. After 2000 ms
                // NextQuestionRunnable2 runs there, and it takes the same steps for 1 as for 0.
                new Handler().postDelayed(new NextQuestionRunnable2(fragmentNext, 1), 2000);

            }break;
            case 1:
                LessonTwelveFragment fragmentONE = this.fragment;
                List answerszer = this.answers;
                int indexzer = this.figureIndex;
                fragmentONE.option2Image.setVisibility(View.INVISIBLE);
                fragmentONE.option1Image.setClickable(false);
                fragmentONE.option2Image.setClickable(false);
                fragmentONE.option3Image.setClickable(false);
                fragmentONE.option4Image.setClickable(false);
                fragmentONE.selectedImage.setVisibility(View.VISIBLE);
                fragmentONE.selectedImage.setImageResource(QuizData.u[((Integer) answerszer.get(1)).intValue()]);
                if (fragmentONE.checkAnswer((Integer) answerszer.get(1), indexzer)) {
                    fragmentONE.correctSound.start();
                    fragmentONE.answerLayout.setBackgroundTintList(ContextCompat.getColorStateList(fragmentONE.hostActivity, R.color.right_ans_color));
                } else {
                    fragmentONE.wrongSound.start();
                    fragmentONE.answerLayout.setBackgroundTintList(ContextCompat.getColorStateList(fragmentONE.hostActivity, R.color.wrong_ans_color));
                }
                // Options two and three hand off to TutorialStepTask instead, with 2 here and 1
                // for option three, after the same 2000 ms.
                new Handler().postDelayed(new TutorialStepTask(fragmentONE, 2), 2000);
                break;
            case 2:
                LessonTwelveFragment fragmentSEC = this.fragment;
                List answerszerSEC = this.answers;
                int indexzerSEC = this.figureIndex;
                fragmentSEC.option3Image.setVisibility(View.INVISIBLE);
                fragmentSEC.option1Image.setClickable(false);
                fragmentSEC.option2Image.setClickable(false);
                fragmentSEC.option3Image.setClickable(false);
                fragmentSEC.option4Image.setClickable(false);
                fragmentSEC.selectedImage.setVisibility(View.VISIBLE);
                fragmentSEC.selectedImage.setImageResource(QuizData.u[((Integer) answerszerSEC.get(2)).intValue()]);
                if (fragmentSEC.checkAnswer((Integer) answerszerSEC.get(2), indexzerSEC)) {
                    fragmentSEC.correctSound.start();
                    fragmentSEC.answerLayout.setBackgroundTintList(ContextCompat.getColorStateList(fragmentSEC.hostActivity, R.color.right_ans_color));
                } else {
                    fragmentSEC.wrongSound.start();
                    fragmentSEC.answerLayout.setBackgroundTintList(ContextCompat.getColorStateList(fragmentSEC.hostActivity, R.color.wrong_ans_color));
                }
                new Handler().postDelayed(new TutorialStepTask(fragmentSEC, 1), 2000);
                break;
            default:
                LessonTwelveFragment fragmentTHREE = this.fragment;
                List answerszerTHIRD = this.answers;
                int indexzerTHIRD = this.figureIndex;
                fragmentTHREE.option4Image.setVisibility(View.INVISIBLE);
                fragmentTHREE.option1Image.setClickable(false);
                fragmentTHREE.option2Image.setClickable(false);
                fragmentTHREE.option3Image.setClickable(false);
                fragmentTHREE.option4Image.setClickable(false);
                fragmentTHREE.selectedImage.setVisibility(View.VISIBLE);
                fragmentTHREE.selectedImage.setImageResource(QuizData.u[((Integer) answerszerTHIRD.get(3)).intValue()]);
                if (fragmentTHREE.checkAnswer((Integer) answerszerTHIRD.get(3), indexzerTHIRD)) {
                    fragmentTHREE.correctSound.start();
                    fragmentTHREE.answerLayout.setBackgroundTintList(ContextCompat.getColorStateList(fragmentTHREE.hostActivity, R.color.right_ans_color));
                } else {
                    fragmentTHREE.wrongSound.start();
                    fragmentTHREE.answerLayout.setBackgroundTintList(ContextCompat.getColorStateList(fragmentTHREE.hostActivity, R.color.wrong_ans_color));
                }
                // The fourth option reads position 3 of answers and goes on through
                // NextQuestionRunnable2, like the first option.
                new Handler().postDelayed(new NextQuestionRunnable2(fragmentTHREE, 0), 2000);
                break;
        }
    }
}
