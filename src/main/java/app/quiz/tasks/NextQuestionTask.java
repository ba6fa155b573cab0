/*
 * Moves the quiz from a question to its result screen when run. It disables the next button, stops
 * any audio that is playing, slides the question layout out from the bottom and shows the result
 * layout. It then computes progress out of a fixed total of 20 questions and writes it to the
 * progress bar, the percent text and an "n/20" count. Finally it registers a kind-0 MultiTask on
 * the activity's live categories so the feedback icon and text are filled from the current
 * lesson's category.
 */
package app.quiz.tasks;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.easy.learn.languages.translate.language.learning.R;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

/**
 * All views and the question index are captured at construction, so each instance reports one
 * fixed position in the quiz.
 */
public final class NextQuestionTask implements Runnable {

    // Fields
    public final PhrasesAndQuestionsActivity.PhraseAdapter activityHolder;
    public final MaterialButton nextButton;
    public final ConstraintLayout quizLayout;
    public final RelativeLayout resultLayout;
    public final ProgressBar progressBar;
    /**
     * Position before this question is counted; run adds one locally, so the stored value never
     * changes.
     */
    public final int questionIndex;
    public final TextView percentText;
    public final TextView countText;
    public final AppCompatImageView feedbackIcon;
    public final AppCompatTextView feedbackText;

    public NextQuestionTask(PhrasesAndQuestionsActivity.PhraseAdapter holder,
                            MaterialButton nextButton,
                            ConstraintLayout quizLayout,
                            RelativeLayout resultLayout,
                            ProgressBar progressBar,
                            int questionIndex,
                            TextView percentText,
                            TextView countText,
                            AppCompatImageView feedbackIcon,
                            AppCompatTextView feedbackText) {
        activityHolder = holder;
        this.nextButton = nextButton;
        this.quizLayout = quizLayout;
        this.resultLayout = resultLayout;
        this.progressBar = progressBar;
        this.questionIndex = questionIndex;
        this.percentText = percentText;
        this.countText = countText;
        this.feedbackIcon = feedbackIcon;
        this.feedbackText = feedbackText;
    }

    @Override
    public final void run() {

        PhrasesAndQuestionsActivity.PhraseAdapter holder = activityHolder;
        Button nextButton = this.nextButton;
        ViewGroup quizLayout = this.quizLayout;
        RelativeLayout resultLayout = this.resultLayout;
        ProgressBar progressBar = this.progressBar;
        int questionIndex = this.questionIndex;
        TextView percentText = this.percentText;
        TextView countText = this.countText;
        AppCompatImageView feedbackIcon = this.feedbackIcon;
        AppCompatTextView feedbackText = this.feedbackText;


        Objects.requireNonNull(holder);
        // Disabled first, and nothing in run enables it again.
        nextButton.setEnabled(false);
        // if audio is playing stop audio
        if (holder.activity.mediaPlayer != null) {
            if (holder.activity.mediaPlayer.isPlaying()) {
                holder.activity.mediaPlayer.stop();
            }
        }

        // The Slide from the bottom lasts 600 ms and targets only mcqs_layout_id inside
        // main_theme_layout_id.
        ViewGroup sceneRoot = holder.activity.findViewById(R.id.main_theme_layout_id);Transition transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(600);
        transition.addTarget(R.id.mcqs_layout_id);
        // Must run before the visibility changes below so that those changes are the ones
        // animated.
        TransitionManager.beginDelayedTransition(sceneRoot,transition);
        quizLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        int progress = 0;
        // The bar is set to 0 before the new value is set.
        progressBar.setProgress(progress);

        // Only the local copy grows: a stored index of 4 is shown as question 5.
        questionIndex++;
        int totalQuestions = 20;
        // progress as a percentage of the questions answered
        progress = (questionIndex * 100) / totalQuestions;
        // Compared with the bar's maximum before setMax(100) below; at a maximum of 100, 105 wraps
        // to 5 on the bar.
        if (progress > progressBar.getMax()) {
            int reminder = progress % progressBar.getMax();
            progressBar.setProgress(reminder);
        } else {
            progressBar.setProgress(progress);
        }
        // The text shows the value before wrapping, so 105 appears as "105%" while the bar sits at
        // 5.
        percentText.setText(progress + "%");

        StringBuilder sb = new StringBuilder().append(questionIndex);
        String question = "/" + totalQuestions;
        String combine = sb + question;
        // For index 5 the text reads "5/20".
        countText.setText(combine);
        progressBar.setMax(100);
        // The observer is registered with the activity as lifecycle owner, so it receives category
        // lists only while that lifecycle is active.
        PhrasesAndQuestionsActivity activity = holder.activity;
        // A new kind-0 MultiTask is passed each run. Its onChanged fills feedbackIcon and
        // feedbackText from the category item at lessonType.
        activity.viewModel.liveCategories.observe(activity,
                new MultiTask(holder,feedbackIcon,feedbackText));
    }

}
