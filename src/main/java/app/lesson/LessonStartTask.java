/*
 * Runs one of two jobs for a LessonSixteenFragment, picked by the branch given at construction.
 * Branch 0 builds a two-step tutorial overlay that spotlights the same view twice with different
 * cards, and FirstLessonCallback2 records when it ends. Any other branch advances the question
 * index and either shows the next question or, after the last one, builds and shows a
 * non-cancelable reward dialog whose text and star rating come from the bonus count.
 */
package app.lesson;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.easy.learn.languages.translate.language.learning.R;
import com.idlestar.ratingstar.RatingStarView;

import androidx.appcompat.app.AlertDialog;

import shapes.CircleShape;
import targets.HighlightTarget;
import tutorial.TutorialOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Either shows the lesson tutorial overlays, or moves on to the next question
 * and shows the reward dialog once the last question is done.
 */
public final class LessonStartTask implements Runnable {

    /**
     * 0 runs the tutorial; every other value takes the advance-or-reward path.
     */
    public final int branch;
    public final LessonSixteenFragment fragment;

    @Override
    public final void run() {
        switch (this.branch) {
            case 0 -> {
                LessonSixteenFragment fragment = this.fragment;
                int unusedCounterValue = LessonSixteenFragment.INITIAL_VALUE;
                LayoutInflater inflater = LayoutInflater.from(fragment.hostActivity);
                List<HighlightTarget> steps = new ArrayList<>();

                // Inflated with a null parent because the card is handed to the overlay builder as
                // its overlay view rather than added to a layout here.
                View cardOne = inflater.inflate(R.layout.tutorial_lesson10_1, null);
                cardOne.findViewById(R.id.main_image_id_lesson10).startAnimation(
                        AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.bounce_animation));
                // Both steps target font9_id in the host activity with a CircleShape, so the same
                // view stays spotlighted while the overlay card changes between them.
                HighlightTarget.Builder stepOne = new HighlightTarget.Builder(fragment.hostActivity)
                        .setTargetView(fragment.hostActivity.findViewById(R.id.font9_id))
                        .setShape(new CircleShape(1f));
                stepOne.overlayView = cardOne;
                HighlightTarget firstStep = stepOne.build();
                steps.add(firstStep);

                View cardTwo = inflater.inflate(R.layout.tutorial_lesson10_2, null);
                cardTwo.findViewById(R.id.main_image_id_lesson10).startAnimation(
                        AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.bounce_animation));
                cardTwo.findViewById(R.id.option6).startAnimation(
                        AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.bounce_animation));
                cardTwo.findViewById(R.id.option7).startAnimation(
                        AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.bounce_animation));
                cardTwo.findViewById(R.id.option8).startAnimation(
                        AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.bounce_animation));
                cardTwo.findViewById(R.id.option9).startAnimation(
                        AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.bounce_animation));
                cardTwo.findViewById(R.id.option10).startAnimation(
                        AnimationUtils.loadAnimation(fragment.hostActivity, R.anim.bounce_animation));

                HighlightTarget.Builder stepTwo = new HighlightTarget.Builder(fragment.hostActivity)
                        .setTargetView(fragment.hostActivity.findViewById(R.id.font9_id))
                        .setShape(new CircleShape(1f));
                stepTwo.overlayView = cardTwo;
                HighlightTarget secondStep = stepTwo.build();
                steps.add(secondStep);

                TutorialOverlay tutorial = new TutorialOverlay(fragment.hostActivity);
                // All overlay fields, including the listener whose onEnded stores setFirstLesson16
                // as false, are assigned before start() is called.
                tutorial.overlayColor = R.color.bg_tut;
                tutorial.duration = 800L;
                tutorial.interpolator = new DecelerateInterpolator();
                tutorial.setTargets(new HighlightTarget[]{firstStep, secondStep});
                tutorial.closeOnTouchOutside = true;
                tutorial.listener = new FirstLessonCallback2(fragment);
                tutorial.start();
            }
            default -> {
                LessonSixteenFragment fragment = this.fragment;
                // questionIndex is incremented first, so it names the question to show next: with
                // listSize 6 and questionIndex 5 it becomes 6, the test fails and the reward
                // dialog is shown instead of a seventh question.
                fragment.questionIndex += 1;
                if (fragment.questionIndex < fragment.listSize) {
                    fragment.showQuestion(fragment.questionIndex);
                } else {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(fragment.hostActivity);
                    // rewardView is inflated once and kept on the fragment, so a later pass reuses
                    // the same view.
                    if (fragment.rewardView == null) {
                        fragment.rewardView = LayoutInflater.from(fragment.hostActivity)
                                .inflate(R.layout.reward_layout_at_complete, null);
                    }
                    // A view can have only one parent; if an earlier dialog still holds
                    // rewardView, that parent is emptied so setView below can attach it again
                    // without an IllegalStateException.
                    if (fragment.rewardView.getParent() != null) {
                        ((ViewGroup) fragment.rewardView.getParent()).removeAllViews();
                    }

                    Button continueButton = fragment.rewardView.findViewById(R.id.continue_reward_button_id);
                    TextView rewardText = fragment.rewardView.findViewById(R.id.reward_teller_text_id);
                    TextView totalAttemptsText = fragment.rewardView.findViewById(R.id.total_attempts_reward_text_id);
                    TextView wrongAttemptsText = fragment.rewardView.findViewById(R.id.wrong_attempts_reward_text_id);
                    RatingStarView ratingBar = fragment.rewardView.findViewById(R.id.reward_rating_bar);

                    int bonusResId;
                    // Thresholds: 5 or more gives congratulations, exactly 4 gives you_are_good,
                    // and anything lower gives normal.
                    if (fragment.bonusCount >= 5) {
                        bonusResId = R.string.congratulations;
                    } else if (fragment.bonusCount >= 4) {
                        bonusResId = R.string.you_are_good;
                    } else {
                        bonusResId = R.string.normal;
                    }
                    rewardText.setText(fragment.getString(bonusResId));
                    // The total attempts label is fixed text, while the wrong attempts label shows
                    // streakCount.
                    totalAttemptsText.setText("6 ");
                    wrongAttemptsText.setText("" + fragment.streakCount);
                    // Integer division happens before setRating, so halves are dropped: bonusCount
                    // 5 gives 2 stars, not 2.5.
                    ratingBar.setRating(fragment.bonusCount / 2);

                    continueButton.setOnClickListener(new ActionClickListener2(fragment));
                    alertBuilder.setView(fragment.rewardView);
                    fragment.rewardDialog = alertBuilder.create();
                    // With both cancel flags false, neither the back key nor an outside tap
                    // dismisses the dialog; leaving it depends on the continue button's listener.
                    fragment.rewardDialog.setCancelable(false);
                    if (fragment.rewardDialog.getWindow() != null) {
                        // A fully transparent window background lets the layout's own shape show
                        // instead of the default dialog frame.
                        fragment.rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    fragment.rewardDialog.setCanceledOnTouchOutside(false);
                    try {
                        // Showing a dialog on a finishing activity can throw a window token error,
                        // so it is skipped then; isShowing avoids a second show, and any other
                        // exception is only printed.
                        if (!fragment.hostActivity.isFinishing() && !fragment.rewardDialog.isShowing()) {
                            fragment.rewardDialog.show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    public LessonStartTask(LessonSixteenFragment lessonSixteenFragment, int i) {
        this.branch = i;
        this.fragment = lessonSixteenFragment;
    }
}
