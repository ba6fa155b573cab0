/*
 * Builds and starts a two-step highlight tutorial on the quiz lesson screen. Each step inflates
 * its own overlay layout and targets the spinner2 view found in the host activity. Both targets go
 * to a TutorialOverlay with an 800 ms decelerating animation that closes on an outside touch. When
 * the tutorial ends, it sets to false the setFirstLesson15 flag that
 * LessonQuizFragment.onViewCreated checks before posting this runnable.
 */
package app.lesson;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.callbacks.PreferenceWriter;
import app.prefs.AppPreferences;
import targets.HighlightTarget;
import tutorial.LessonCallback;
import tutorial.TutorialOverlay;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TutorialSetupRunnable implements Runnable {
    public final LessonQuizFragment fragment;

    public TutorialSetupRunnable(LessonQuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        View view;
        HighlightTarget build;
        LayoutInflater inflater = LayoutInflater.from(fragment.hostActivity);
        List<HighlightTarget> sequences = new ArrayList<>();
        LessonQuizFragment activitiesTabHost1 = fragment;
        LessonQuizFragment activitiesTabHost = fragment;
        view = inflater.inflate(R.layout.tutorial_15_1, null);
        // findViewById here searches the activity's hierarchy, so the fragment's spinner is found
        // only once the fragment view is attached to it.
        HighlightTarget.Builder sequence = (HighlightTarget.Builder) androidx.appcompat.widget.e1_2.a(1.0F,
                new HighlightTarget.Builder(activitiesTabHost.hostActivity)
                        .setTargetView(activitiesTabHost1.hostActivity.findViewById(R.id.spinner2)));
        sequence.overlayView = view;
        build = sequence.build();
        sequences.add(build);

        LessonQuizFragment activitiesTabHost2 = fragment;
        LessonQuizFragment activitiesTabHost3 = fragment;
        view = inflater.inflate(R.layout.tutorial_15_2, null);
        // The second step targets the same spinner as the first and differs only in its overlay
        // layout.
        sequence = (HighlightTarget.Builder) androidx.appcompat.widget.e1_2.a(1.0F,
                new HighlightTarget.Builder(activitiesTabHost3.hostActivity)
                        .setTargetView(activitiesTabHost2.hostActivity.findViewById(R.id.spinner2)));
        sequence.overlayView = view;
        HighlightTarget sequence2 = sequence.build();

        TutorialOverlay builder = new TutorialOverlay(fragment.hostActivity);
        // The overlay color is given as a color resource id, and the duration is in milliseconds.
        builder.overlayColor = R.color.bg_tut;
        builder.duration = 800L;
        builder.interpolator = new DecelerateInterpolator();
        builder.setTargets(new HighlightTarget[]{build, sequence2});
        builder.closeOnTouchOutside = true;
        builder.listener = new LessonCallback() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onEnded() {
                Objects.requireNonNull(fragment.appSettings);
                // Writing false makes the check in onViewCreated, which defaults to true, skip
                // posting the tutorial on later views.
                PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "setFirstLesson15", false);
            }
        };
        builder.start();
    }
}
