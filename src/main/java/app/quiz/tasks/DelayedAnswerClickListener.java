/*
 * Defers moving to the next quiz question. A click only schedules a NextQuestionTask 500 ms later
 * on a new Handler and passes along the adapter, the button, both layouts, the progress bar, the
 * index and the four views captured at construction. Nothing on screen changes at the moment of
 * the click.
 */
package app.quiz.tasks;

import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.google.android.material.button.MaterialButton;

public final class DelayedAnswerClickListener implements View.OnClickListener {
    /**
     * All fields are fixed at construction and forwarded unchanged; this listener reads none of
     * them itself.
     */
    public final PhrasesAndQuestionsActivity.PhraseAdapter owner;
    public final MaterialButton button;
    public final ConstraintLayout layout;
    public final RelativeLayout overlay;
    public final ProgressBar progressBar;
    public final int correctIndex;
    public final TextView textView1;
    public final TextView textView2;
    public final AppCompatImageView imageView;
    public final AppCompatTextView label;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each click posts its own task, so two taps within half a second schedule two
        // NextQuestionTasks.
        new Handler().postDelayed(new NextQuestionTask(owner, button, layout, overlay, progressBar, correctIndex,
                textView1, textView2, imageView, label), 500L);
    }

    public DelayedAnswerClickListener(PhrasesAndQuestionsActivity.PhraseAdapter phraseAdapter, MaterialButton materialButton, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, ProgressBar progressBar, int i, TextView textView1, TextView textView2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        this.owner = phraseAdapter;
        this.button = materialButton;
        this.layout = constraintLayout;
        this.overlay = relativeLayout;
        this.progressBar = progressBar;
        this.correctIndex = i;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView = appCompatImageView;
        this.label = appCompatTextView;
    }

}
