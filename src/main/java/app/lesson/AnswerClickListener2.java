package app.lesson;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import com.easy.learn.languages.translate.language.learning.R;

public final class AnswerClickListener2 implements View.OnClickListener {
    public final int mode;
    public final LessonDialogHost fragment;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                LessonDialogHost fragment = this.fragment;

                fragment.firstOption.setEnabled(false);
                fragment.secondOption.setEnabled(false);
                fragment.thirdOption.setEnabled(false);
                fragment.fourthOption.setEnabled(false);

                // checkAnswer compares this option's text with the right word and updates the
                // totals.
                if (fragment.checkAnswer(fragment.currentIndex, fragment.secondOption.getText().toString())) {
                    fragment.secondOption.setBackgroundTintList(ColorStateList.valueOf(fragment.G().getColor(R.color.right_ans_color)));
                } else {
                    fragment.secondOption.setBackgroundTintList(ColorStateList.valueOf(fragment.G().getColor(R.color.wrong_ans_color)));
                    // On a wrong answer, the right option is highlighted after 500 ms.
                    new Handler().postDelayed(new HighlightCorrectTask(fragment, 2), 500);
                }

                new Handler().postDelayed(new NextQuestionTask3(fragment, 2), 2000);
                return;
            }
            default: {
                LessonDialogHost fragment = this.fragment;

                fragment.firstOption.setEnabled(false);
                fragment.secondOption.setEnabled(false);
                fragment.thirdOption.setEnabled(false);
                fragment.fourthOption.setEnabled(false);


                if (fragment.checkAnswer(fragment.currentIndex, fragment.fourthOption.getText().toString())) {
                    fragment.fourthOption.setBackgroundTintList(ColorStateList.valueOf(fragment.G().getColor(R.color.right_ans_color)));
                } else {
                    fragment.fourthOption.setBackgroundTintList(ColorStateList.valueOf(fragment.G().getColor(R.color.wrong_ans_color)));
                    new Handler().postDelayed(new HighlightCorrectTask(fragment, 3), 500);
                }

                // Here the next question follows after 1000 ms, against 2000 ms in mode 0.
                new Handler().postDelayed(new NextQuestionTask3(fragment, 3), 1000);
                return;
            }
        }
    }

    public AnswerClickListener2(LessonDialogHost fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
