/*
 * Handles a tap on one of four answer options in LessonFragment2: option 0, 1 and 2 use the A, B
 * and C texts, and any other value uses D. Each branch locks all four options and asks the
 * fragment's checkAnswer whether the tapped text is right for questionIndex. It then tints the
 * matching image with the right or wrong colour. A wrong pick also posts a HighlightAnswerTask
 * after 500 ms, and every pick posts a QuestionAdvancer after 2000 ms, so the advance always
 * follows the highlight.
 */
package app.lesson;

import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;

public final class AnswerClickListener3 implements View.OnClickListener {

    /**
     * Which option view this listener belongs to; it selects the switch branch taken in onClick.
     */
    public final int option;

    public final LessonFragment2 fragment;

    /**
     * Question position passed unchanged to checkAnswer; it is fixed when the listener is built,
     * so each listener serves a single question.
     */
    public final int questionIndex;

    public AnswerClickListener3(LessonFragment2 fragment, int questionIndex, int option) {
        this.option = option;
        this.fragment = fragment;
        this.questionIndex = questionIndex;
    }

    @Override
    public final void onClick(View v) {
        switch (option) {
            case 0:
                LessonFragment2 fragment = this.fragment;
                int questionIndex = this.questionIndex;

                // Turning off clicks on all four options first means further taps are ignored
                // while the delayed tasks are still pending.
                fragment.optionAText.setClickable(false);
                fragment.optionBText.setClickable(false);
                fragment.optionCText.setClickable(false);
                fragment.optionDText.setClickable(false);

                // The verdict comes from the fragment, given the text currently shown on option A.
                boolean checkFinder = fragment.checkAnswer(questionIndex, fragment.optionAText.getText().toString());
                if (checkFinder) {
                    fragment.optionAImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    fragment.optionAImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    // Handler() with no looper binds to the calling thread's looper, here the UI
                    // thread running onClick, so the task runs on that thread 500 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new HighlightAnswerTask(fragment, 0), 500);
                }

                Handler handler = new Handler();
                // Posted on both paths, right or wrong, so the question always moves on 2000 ms
                // after the tap.
                handler.postDelayed(new QuestionAdvancer(fragment, 0), 2000);
                break;
            case 1:
                fragment = this.fragment;
                questionIndex = this.questionIndex;

                fragment.optionAText.setClickable(false);
                fragment.optionBText.setClickable(false);
                fragment.optionCText.setClickable(false);
                fragment.optionDText.setClickable(false);

                checkFinder = fragment.checkAnswer(questionIndex, fragment.optionBText.getText().toString());

                if (checkFinder) {
                    fragment.optionBImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    fragment.optionBImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    handler = new Handler();
                    // This branch passes code 3 to both HighlightAnswerTask and QuestionAdvancer,
                    // not its own option number 1; keep the pair in step if it changes.
                    handler.postDelayed(new HighlightAnswerTask(fragment, 3), 500);
                }

                handler = new Handler();
                handler.postDelayed(new QuestionAdvancer(fragment, 3), 2000);
                break;
            case 2:
                fragment = this.fragment;
                questionIndex = this.questionIndex;

                fragment.optionAText.setClickable(false);
                fragment.optionBText.setClickable(false);
                fragment.optionCText.setClickable(false);
                fragment.optionDText.setClickable(false);

                checkFinder = fragment.checkAnswer(questionIndex, fragment.optionCText.getText().toString());

                if (checkFinder) {
                    fragment.optionCImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    fragment.optionCImage.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    handler = new Handler();
                    // Option C passes code 1 to both delayed tasks.
                    handler.postDelayed(new HighlightAnswerTask(fragment, 1), 500);
                }

                handler = new Handler();
                handler.postDelayed(new QuestionAdvancer(fragment, 1), 2000);
                break;
            // Any option value other than 0, 1 or 2 lands here and is treated as option D.
            default:
                fragment = this.fragment;
                questionIndex = this.questionIndex;

                fragment.optionAText.setClickable(false);
                fragment.optionBText.setClickable(false);
                fragment.optionCText.setClickable(false);
                fragment.optionDText.setClickable(false);

                checkFinder = fragment.checkAnswer(questionIndex, fragment.optionDText.getText().toString());

                if (checkFinder) {
                    // This branch resolves colours through fragment.hostActivity rather than
                    // requireContext(), so hostActivity must be set when the tap happens.
                    fragment.optionDImage.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                } else {
                    fragment.optionDImage.setColorFilter(ContextCompat.getColor(fragment.hostActivity, R.color.wrong_ans_color), PorterDuff.Mode.SRC_IN);
                    handler = new Handler();
                    // Option D passes code 2 to both delayed tasks.
                    handler.postDelayed(new HighlightAnswerTask(fragment, 2), 500);
                }

                handler = new Handler();
                handler.postDelayed(new QuestionAdvancer(fragment, 2), 2000);
                break;
        }
    }
}
