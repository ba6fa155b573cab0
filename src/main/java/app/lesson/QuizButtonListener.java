/*
 * Click handler for LessonFiveFragment whose mode selects the action: 0 answers with
 * optionButton1, 1 answers with optionButton3, and 2 or any other value shows the lesson
 * interstitial ad. The answer modes disable all four buttons, check the button's text through
 * fragment.check with fragment.score, and tint that button right or wrong. A wrong answer also
 * posts a HighlightCorrectTask after 500 ms, and both answer modes always post a NextQuestionTask3
 * after 2000 ms. The ad modes pass a DialogDismisser to InterstitialManager.showInterstitial,
 * built with 0 for mode 2 and 1 otherwise.
 */
package app.lesson;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;

import app.ads.InterstitialManager;
import app.config.AdUnits;

import com.easy.learn.languages.translate.language.learning.R;

public final class QuizButtonListener implements View.OnClickListener {

    public final int mode;

    public final LessonFiveFragment fragment;

    public QuizButtonListener(LessonFiveFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LessonFiveFragment fragment = this.fragment;

                // Disabling every button first blocks further taps on this question while the
                // delayed tasks are pending.
                fragment.optionButton1.setEnabled(false);
                fragment.optionButton2.setEnabled(false);
                fragment.optionButton3.setEnabled(false);
                fragment.optionButton4.setEnabled(false);

                // fragment.score is passed as the first argument of check.
                boolean checkIndicator = fragment.check(fragment.score, fragment.optionButton1.getText().toString());
                if (checkIndicator) {
                    // getResources().getColor(int) without a theme is deprecated on newer API
                    // levels but still returns the colour.
                    fragment.optionButton1.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.right_ans_color)));
                } else {
                    fragment.optionButton1.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.wrong_ans_color)));
                    Handler handler = new Handler();
                    // Mode 0 passes 1 to both HighlightCorrectTask and NextQuestionTask3, while
                    // mode 1 passes 0.
                    handler.postDelayed(new HighlightCorrectTask(fragment, 1), 500);
                }

                Handler handler = new Handler();
                handler.postDelayed(new NextQuestionTask3(fragment, 1), 2000);
                break;
            case 1:
                fragment = this.fragment;

                fragment.optionButton1.setEnabled(false);
                fragment.optionButton2.setEnabled(false);
                fragment.optionButton3.setEnabled(false);
                fragment.optionButton4.setEnabled(false);

                checkIndicator = fragment.check(fragment.score, fragment.optionButton3.getText().toString());
                if (checkIndicator) {
                    fragment.optionButton3.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.right_ans_color)));
                } else {
                    fragment.optionButton3.setBackgroundTintList(ColorStateList.valueOf(fragment.getResources().getColor(R.color.wrong_ans_color)));
                    handler = new Handler();
                    handler.postDelayed(new HighlightCorrectTask(fragment, 0), 500);
                }

                handler = new Handler();
                handler.postDelayed(new NextQuestionTask3(fragment, 0), 2000);
                break;
            case 2:
                fragment = this.fragment;

                // AdUnits.lessonInterstitial is a boolean flag passed straight to showInterstitial
                // along with the fragment's activity.
                boolean unit = AdUnits.lessonInterstitial;

                Activity ac = fragment.activity;
                InterstitialManager instance = InterstitialManager.getInstance();
                DialogDismisser dismisser = new DialogDismisser(fragment, 0);

                instance.showInterstitial(unit, ac, dismisser);
                break;
            default:
                fragment = this.fragment;

                unit = AdUnits.lessonInterstitial;
                ac = fragment.activity;
                instance = InterstitialManager.getInstance();
                dismisser = new DialogDismisser(fragment, 1);

                instance.showInterstitial(unit, ac, dismisser);
                break;
        }
    }
}
