/*
 * Marks the correct answer among three quiz options when run. It reads the activity's current
 * phrase through the adapter and compares it, ignoring case, with the text of option 1, then
 * option 2, then option 3. On the first match it tints that option's icon with the right-answer
 * color and turns the option's text white. Every value of mode, the default branch included, takes
 * the same steps, so mode does not change the outcome. If no option matches, no view is changed,
 * and because run touches views it must execute on the thread that owns them.
 */
package app.quiz.tasks;

import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.easy.learn.languages.translate.language.learning.R;

/**
 * Holds the adapter and the three option views given at construction; every field is final, so one
 * instance always checks and recolors the same set of views against whatever currentPhrase holds
 * when run executes.
 */
public final class AnswerHighlighter implements Runnable {

    // Fields
    public final PhrasesAndQuestionsActivity.PhraseAdapter holder;
    public final TextView option1Text;
    public final AppCompatImageView option1Icon;
    public final TextView option2Text;
    public final AppCompatImageView option2Icon;
    public final TextView option3Text;
    public final AppCompatImageView option3Icon;
    /**
     * Selects the switch branch in run; cases 0, 1, 2 and default contain identical code, so any
     * int gives the same highlighting.
     */
    public final int mode;

    public AnswerHighlighter(PhrasesAndQuestionsActivity.PhraseAdapter holder,
                             TextView option1Text,
                             AppCompatImageView option1Icon,
                             TextView option2Text,
                             AppCompatImageView option2Icon,
                             TextView option3Text,
                             AppCompatImageView option3Icon,
                             int mode) {
        this.mode = mode;
        this.holder = holder;
        this.option1Text = option1Text;
        this.option1Icon = option1Icon;
        this.option2Text = option2Text;
        this.option2Icon = option2Icon;
        this.option3Text = option3Text;
        this.option3Icon = option3Icon;
    }

    @Override
    public final void run() {
        // Fields are copied into locals before the switch; the views are only read and recolored
        // here, never replaced.
        int mode = this.mode;
        PhrasesAndQuestionsActivity.PhraseAdapter holder = this.holder;
        TextView option1Text = this.option1Text;
        ImageView option1Icon = this.option1Icon;
        TextView option2Text = this.option2Text;
        ImageView option2Icon = this.option2Icon;
        TextView option3Text = this.option3Text;
        ImageView option3Icon = this.option3Icon;


        // All four branches repeat the same three-way check, so any change to how an answer is
        // highlighted has to be made in each branch to keep every mode consistent.
        switch (mode)
        {
            case 0 :
            {
                // equalsIgnoreCase against the option's current text means a phrase "Good morning"
                // matches an option showing "good MORNING"; currentPhrase must be non-null, or
                // this call throws NullPointerException before any view changes.
                if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option1Text.getText().toString())) {
                    // SRC_IN keeps the icon's shape and alpha but replaces its colors with
                    // right_ans_color, looked up through the activity as a Context.
                    option1Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option1Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
                else if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option2Text.getText().toString())) {
                    // Reached only when option 1 did not match, so at most one option is
                    // highlighted even if two options show the same text.
                    option2Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option2Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
                else if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option3Text.getText().toString())) {
                    // Option 3 is the last check; if it also fails, the branch ends without
                    // touching any view.
                    option3Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option3Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }

                // Non-matching options are not reset, so a tint or text color they already had
                // stays as it was.
                break;
            }

            case 1 :
            {
                if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option1Text.getText().toString())) {
                    option1Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option1Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
                else if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option2Text.getText().toString())) {
                    option2Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option2Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
                else if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option3Text.getText().toString())) {
                    option3Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option3Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }

                break;
            }

            case 2 :
            {
                if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option1Text.getText().toString())) {
                    option1Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option1Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
                else if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option2Text.getText().toString())) {
                    option2Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option2Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
                else if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option3Text.getText().toString())) {
                    option3Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option3Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }

                break;
            }

            // Taken for every mode other than 0, 1 and 2, and highlights exactly as those cases
            // do.
            default :
            {
                if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option1Text.getText().toString())) {
                    option1Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option1Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
                else if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option2Text.getText().toString())) {
                    option2Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option2Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
                else if (holder.activity.currentPhrase.
                        equalsIgnoreCase(option3Text.getText().toString())) {
                    option3Icon.setColorFilter(ContextCompat.getColor(holder.activity,
                            R.color.right_ans_color), PorterDuff.Mode.SRC_IN);
                    option3Text.setTextColor(ContextCompat.getColor(holder.activity,
                            R.color.white));
                }
            }
        }
    }
}
