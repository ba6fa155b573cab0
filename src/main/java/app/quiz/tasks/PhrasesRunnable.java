/*
 * Holds two unrelated delayed jobs behind one Runnable, selected by which constructor ran. Kind 0
 * advances the phrase quiz after an answer: on the last page it builds and shows the reward
 * dialog, then restores the result layout, hides the overlay, may show the wrong-attempts dialog
 * and pages the view pager forward. Kind 1 runs one upload attempt for an UploadScheduler: it
 * records the connection state under the scheduler's guard lock, then either uploads or hands the
 * target to a retry callback, depending on connectivity. The untyped fields change meaning with
 * kind.
 */
package app.quiz.tasks;

import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.StateCallback;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.easy.learn.languages.translate.language.learning.R;
import com.idlestar.ratingstar.RatingStarView;

import jobs.UploadTarget;

import lock.LockException;

import sync.RetryCallback;
import sync.UploadScheduler;

import com.easy.learn.languages.translate.language.learning.const_utils.NonSwipeableViewPager;

public final class PhrasesRunnable implements Runnable {
    /**
     * 0 for the quiz constructor and 1 for the upload one; run() casts target, container and
     * overlay according to this value.
     */
    public final int kind;
    public final Object target;
    /**
     * The quiz page position for kind 0 and the attempt number for kind 1.
     */
    public final int value;
    public final Object container;
    public final Object overlay;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PhrasesAndQuestionsActivity activity = (PhrasesAndQuestionsActivity) target;
                ConstraintLayout constraintLayout = (ConstraintLayout) container;
                RelativeLayout relativeLayout = (RelativeLayout) overlay;
                // Last of the 20 questions answered: show the reward dialog
                if (value == 19) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    if (activity.rewardView == null) {
                        // The reward view is inflated once, kept on the activity and reused by
                        // later dialogs.
                        activity.rewardView = LayoutInflater.from(activity).inflate(R.layout.reward_layout_at_complete, null);
                    }
                    // A reused view still attached to an earlier dialog's layout cannot be set as
                    // content again, so it is detached from its old parent first.
                    if (activity.rewardView.getParent() != null) {
                        ((ViewGroup) activity.rewardView.getParent()).removeAllViews();
                    }
                    Button continueButton = (Button) activity.rewardView.findViewById(R.id.continue_reward_button_id);
                    TextView rewardText = (TextView) activity.rewardView.findViewById(R.id.reward_teller_text_id);
                    TextView totalAttemptsText = (TextView) activity.rewardView.findViewById(R.id.total_attempts_reward_text_id);
                    TextView wrongAttemptsText = (TextView) activity.rewardView.findViewById(R.id.wrong_attempts_reward_text_id);
                    RatingStarView ratingView = (RatingStarView) activity.rewardView.findViewById(R.id.reward_rating_bar);
                    int correct = activity.correctCount;
                    // With 20 questions, 15 or more correct gives congratulations, 10 to 14 gives
                    // you_are_good and fewer gives normal.
                    rewardText.setText(activity.getString(correct >= 15 ? R.string.congratulations
                            : correct >= 10 ? R.string.you_are_good : R.string.normal));
                    // The total is fixed at 20 rather than counted, matching the page index 19
                    // test above.
                    totalAttemptsText.setText("20");
                    wrongAttemptsText.setText("" + activity.wrongCount);
                    // Integer division happens before the rating is set: 20 correct gives 3 stars,
                    // 17 gives 2 and 5 gives 0.
                    ratingView.setRating(activity.correctCount / 6);
                    // Mode 2 shows an interstitial, after which the callback dismisses this reward
                    // dialog and finishes the activity.
                    continueButton.setOnClickListener(new PhrasesButtonClickListener(activity, 2));
                    View rewardView = activity.rewardView;
                    builder.setView(rewardView);
                    (activity.rewardDialog = builder.create()).setCancelable(false);
                    if (activity.rewardDialog.getWindow() != null) {
                        // ColorDrawable(0) is fully transparent, so the inflated layout's own
                        // background shows instead of the dialog frame.
                        activity.rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    }
                    activity.rewardDialog.setCanceledOnTouchOutside(false);
                    if (!activity.rewardDialog.isShowing()) {
                        activity.rewardDialog.show();
                    }
                }
                // Runs on every page, including the last, after any reward dialog has been shown.
                constraintLayout.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.GONE);
                // Two wrong answers in a row among the first six questions show the wrong-attempts
                // dialog, as the lesson screens do.
                if (activity.wrongStreak == 2 && value <= 5) {
                    activity.showWrongAttemptsDialog();
                }
                NonSwipeableViewPager pager = activity.viewPager;
                // Moves one page forward with a smooth scroll, since the pager is not swiped by
                // the user.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                return;
            }
            default: {
                UploadScheduler scheduler = (UploadScheduler) target;
                UploadTarget uploadTarget = (UploadTarget) container;
                int attempt = value;
                Runnable callback = (Runnable) overlay;
                try {
                    // The connection state is recorded under the guard before connectivity is
                    // checked; a LockException from either guarded call skips the rest and
                    // reschedules the same target with attempt + 1.
                    scheduler.guard.runLocked(new StateCallback(scheduler.connectionState));
                    // getActiveNetworkInfo returns null when there is no default network, and that
                    // case counts as offline here.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) scheduler.context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        scheduler.guard.runLocked(new RetryCallback(scheduler, uploadTarget, attempt));
                    } else {
                        scheduler.upload(uploadTarget, attempt);
                    }
                } catch (LockException e) {
                    scheduler.retryScheduler.schedule(uploadTarget, attempt + 1);
                } finally {
                    // The completion callback runs after every outcome, whether upload, retry
                    // hand-off or lock failure, and also when another exception escapes.
                    callback.run();
                }
                return;
            }
        }
    }

    public PhrasesRunnable(PhrasesAndQuestionsActivity phrasesAndQuestionsActivity, int position, ConstraintLayout constraintLayout, RelativeLayout relativeLayout) {
        this.kind = 0;
        this.target = phrasesAndQuestionsActivity;
        this.value = position;
        this.container = constraintLayout;
        this.overlay = relativeLayout;
    }

    public PhrasesRunnable(UploadScheduler scheduler, UploadTarget uploadTarget, int attempt, Runnable runnable) {
        kind = 1;
        target = scheduler;
        container = uploadTarget;
        value = attempt;
        overlay = runnable;
    }
}
