/*
 * Runs the lesson 4 tutorial. It builds three highlight targets: the host activity's `R.id.one`
 * view paired with the fragment's `tutorialView`, then the lesson's language list twice with two
 * inflated hint layouts. It shows them in sequence in a TutorialOverlay. When the overlay starts,
 * it writes false to the "setFirstLesson4" preference. It relies on `fragment.getActivity()`
 * throughout, so it must run while the fragment is attached.
 */
package app.lesson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.Objects;

import app.callbacks.PreferenceWriter;
import app.prefs.AppPreferences;
import targets.HighlightTarget;
import tutorial.LessonCallback;
import tutorial.TutorialOverlay;

public class LessonFourTutorialTask implements Runnable {
    /**
     * The lesson's own layout; targets two and three are looked up here, while target one is
     * looked up in the host activity.
     */
    public final View rootView;
    public final LessonFourFragment fragment;

    @Override
    public void run() {
        LayoutInflater inflater = LayoutInflater.from(this.fragment.getActivity());

        // Highlight R.id.one with the fragment's tutorial view
        HighlightTarget.Builder overlay1Builder = (HighlightTarget.Builder) androidx.appcompat.widget.e1_2.a(1.0F,
                new HighlightTarget.Builder(this.fragment.getActivity())
                        .setTargetView(this.fragment.hostActivity.findViewById(R.id.one)));
        // The hint view is assigned directly to the builder field before `build()`; the result of
        // `e1_2.a` is cast back to `HighlightTarget.Builder` to allow this.
        overlay1Builder.overlayView = this.fragment.tutorialView;
        HighlightTarget overlay1 = overlay1Builder.build();

        // Highlight the language list with the tutorial_lesson4_2 hint
        View chooseRightView = inflater.inflate(R.layout.tutorial_lesson4_2, null);
        HighlightTarget.Builder overlay2Builder = (HighlightTarget.Builder) androidx.appcompat.widget.e1_2.a(1.0F,
                new HighlightTarget.Builder(this.fragment.getActivity())
                        .setTargetView(this.rootView.findViewById(R.id.all_lan_lesson4_id)));
        overlay2Builder.overlayView = chooseRightView;
        HighlightTarget overlay2 = overlay2Builder.build();

        // Highlight the language list again with the tutorial_lesson4_4 hint
        View hearVocabView = inflater.inflate(R.layout.tutorial_lesson4_4, null);
        HighlightTarget.Builder overlay3Builder = (HighlightTarget.Builder) androidx.appcompat.widget.e1_2.a(1.0F,
                new HighlightTarget.Builder(this.fragment.getActivity())
                        .setTargetView(this.rootView.findViewById(R.id.all_lan_lesson4_id)));
        overlay3Builder.overlayView = hearVocabView;
        HighlightTarget overlay3 = overlay3Builder.build();

        // Build and show the tutorial sequence
        androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
        TutorialOverlay tutorial = new TutorialOverlay(activity);
        // `overlayColor` receives a color resource id; each transition lasts 800 ms with a
        // decelerating curve.
        tutorial.overlayColor = R.color.bg_tut;
        tutorial.duration = 800L;
        tutorial.interpolator = new DecelerateInterpolator();
        // The targets are shown in array order.
        tutorial.setTargets(new HighlightTarget[]{overlay1, overlay2, overlay3});
        // Touching outside the highlight closes the overlay.
        tutorial.closeOnTouchOutside = true;
        tutorial.listener = new LessonCallback() {
            @Override
            public void onStarted() {
                // Throws NullPointerException if the fragment's `appSettings` is null; the flag
                // itself is written through `AppPreferences.preferences`.
                Objects.requireNonNull(LessonFourTutorialTask.this.fragment.appSettings);
                // The flag is cleared as soon as the tutorial starts, not when it ends; `onEnded`
                // does nothing.
                PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "setFirstLesson4", false);
            }

            @Override
            public void onEnded() {
            }
        };
        tutorial.start();
    }

    public LessonFourTutorialTask(
            LessonFourFragment fragment,
            View rootView
    ) {
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
