/*
 * Moves lesson 10 to its next question after each answer. Once the index reaches the question
 * count, it builds and shows the reward dialog instead. It works only on the fragment's state:
 * questionIndex and numberOfQuestions pick the branch, spareIndexC and spareIndexB give the score,
 * and the inflated rewardView and the built rewardDialog are stored back on the fragment, so a
 * later run reuses the same view.
 */
package app.lesson;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.easy.learn.languages.translate.language.learning.R;
import com.idlestar.ratingstar.RatingStarView;

/**
 * Lesson 10's step after an answer: the next question, or after the last one the reward dialog,
 * whose continue button leaves the lesson.
 */
public final class LessonTenTask implements Runnable {
    public final LessonTenFragment fragment;

    public LessonTenTask(LessonTenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The index is raised before the check. With 5 questions, the run after index 3 shows
        // index 4, and the run after that reaches 5 and falls through to the dialog.
        fragment.questionIndex++;
        if (fragment.questionIndex < fragment.numberOfQuestions) {
            fragment.showQuestion(fragment.questionIndex);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostActivity);
        if (fragment.rewardView == null) {
            // Inflated only once and kept on the fragment, so its score views are overwritten on
            // each show.
            fragment.rewardView = LayoutInflater.from(fragment.hostActivity).inflate(R.layout.reward_layout_at_complete, null);
        }
        // A view that still has a parent cannot be placed in another dialog, so it is detached
        // from any earlier dialog first.
        if (fragment.rewardView.getParent() != null) {
            ((ViewGroup) fragment.rewardView.getParent()).removeAllViews();
        }
        Button continueButton = fragment.rewardView.findViewById(R.id.continue_reward_button_id);
        TextView rewardText = fragment.rewardView.findViewById(R.id.reward_teller_text_id);
        TextView totalText = fragment.rewardView.findViewById(R.id.total_attempts_reward_text_id);
        TextView wrongText = fragment.rewardView.findViewById(R.id.wrong_attempts_reward_text_id);
        RatingStarView rating = fragment.rewardView.findViewById(R.id.reward_rating_bar);

        // spareIndexC counts the right answers and spareIndexB the wrong ones (AnswerClickListener9).
        int right = fragment.spareIndexC;
        // Right answers pick the heading: 5 or more gives congratulations, exactly 4 gives
        // you_are_good, and 3 or fewer gives normal.
        rewardText.setText(fragment.getString(right >= 5 ? R.string.congratulations
                : right >= 4 ? R.string.you_are_good : R.string.normal));
        totalText.setText(fragment.numberOfQuestions + " ");
        wrongText.setText(fragment.spareIndexB + "");
        // Integer division halves the score, rounding down: 5 right gives 2 stars, 4 gives 2 and 1
        // gives 0.
        rating.setRating(right / 2);
        continueButton.setOnClickListener(new ActionClickListener2(fragment));

        builder.setView(fragment.rewardView);
        fragment.rewardDialog = builder.create();
        // Neither back nor an outside touch closes the dialog, so the continue button's listener
        // is the only way out.
        fragment.rewardDialog.setCancelable(false);
        if (fragment.rewardDialog.getWindow() != null) {
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            fragment.rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        fragment.rewardDialog.setCanceledOnTouchOutside(false);
        try {
            // Showing is skipped while the activity is finishing or the dialog is already up. Any
            // exception from show is printed and swallowed.
            if (!fragment.hostActivity.isFinishing() && !fragment.rewardDialog.isShowing()) {
                fragment.rewardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
