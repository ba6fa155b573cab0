/*
 * Runs a drag-and-drop vocabulary quiz. Each round shows a target-language phrase and four
 * source-language options with pictures: one is the answer and three are drawn at random by
 * pickDistractorIndex. The user drags the phrase onto an option, and DropListener checks that
 * option against the answer. It then updates the scores, the shared SpeechHelper.counts and
 * phraseDao, highlights the right option and posts a delayed task to move on. showQuestion
 * rebuilds every widget each round and may raise a retry dialog after two straight misses, while
 * onStart loads SpeechHelper.counts from lessonPrefs and onStop writes this lesson's slot back and
 * records the day's total through lessonDao.
 */
package app.lesson;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import app.callbacks.PreferenceWriter;
import app.model.LessonResult;
import app.prefs.AppPreferences;
import app.quiz.QuizData;
import app.speech.SpeechHelper;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.R;
import com.google.android.material.textview.MaterialTextView;
import com.idlestar.ratingstar.RatingStarView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Random;

public class LessonThreeFragment extends BaseLessonFragment {
    /**
     * Zero, used both as the flags passed to startDrag and as the value of correctAnswers before
     * any drop in this lesson.
     */
    public static final int DEFAULT_FLAG = 0;
    public RelativeLayout layout1, layout2, layout3, layout4;
    public AppCompatTextView questionText;
    public MaterialTextView textOne, textTwo, textThree, textFour;
    public ImageView speakIcon, imageOne, imageTwo, imageThree, imageFour;
    public TextView percentageText, attemptQuestionText, toolText;
    public ProgressBar progressBar;
    /**
     * correctAnswers counts every drop, right or wrong, while score counts only right ones;
     * consecutiveWrongAttempts is cleared by a right drop and checked by showQuestion for exactly
     * 2.
     */
    public int correctAnswers, wrongAttempts, totalQuestions, score, consecutiveWrongAttempts;
    /**
     * DropListener reads the answer from this index, while showQuestion takes its question number
     * as a parameter, so the two must agree for a drop to be judged against the question on
     * screen.
     */
    public int currentQuestionIndex = 0;
    public final Random random = new Random();
    /**
     * Dialog content views are inflated once and reused, and each show method first detaches its
     * view from any earlier parent.
     */
    public View tutorialView, rewardView, wrongAttemptsView;
    public TextToSpeech textToSpeech;
    public AlertDialog tutorialDialog, wrongAttemptsDialog, rewardDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments totalQuestions keeps its default 0, which then becomes the progress
        // bar max and the denominator of the x/y label.
        if (args != null) {
            args.getInt("number", 1);
            // Falls back to 6 questions when the key is absent.
            totalQuestions = args.getInt("numberList", 6);
        }
    }

    /**
     * Starts a drag from the touched view on finger down; it is attached only to questionText, so
     * the drag's local state is always the question view.
     */
    public final class DragStartListener implements View.OnTouchListener {

        @Override
        @SuppressLint({"NewApi", "ClickableViewAccessibility"})
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // The clip carries the phrase text, but DropListener ignores it and reads the
                // local state view passed as the third argument instead.
                view.startDrag(ClipData.newPlainText("", questionText.getText().toString()),
                        new View.DragShadowBuilder(view), view, DEFAULT_FLAG);
                // Consumes ACTION_DOWN; every other action returns false and falls through to
                // default handling.
                return true;
            }
            return false;
        }
    }

    /**
     * Judges a drop on one of the four option views: the option's own text is the user's answer,
     * and it is compared with the source-language string at currentQuestionIndex.
     */
    public class DropListener implements View.OnDragListener {

        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Only drops are acted on, but the method returns true for every event, which Android
            // requires on ACTION_DRAG_STARTED for the view to receive the later drop.
            if (event.getAction() == DragEvent.ACTION_DROP) {
                View view = (View) event.getLocalState();
                // Hides the dragged phrase until showQuestion makes it visible again for the next
                // round.
                view.setVisibility(View.INVISIBLE);
                TextView dropTextView = (TextView) v;
                TextView text = (TextView) view;
                String actualValue = sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]);
                // Read before the end of this method overwrites the option's text with the dragged
                // phrase; reading it afterwards would compare the phrase instead of the chosen
                // option.
                String userValue = dropTextView.getText().toString();
                if (actualValue.equals(userValue)) {
                    correctSound.start();
                    // the first attempt of the lesson restarts its stored count
                    if (correctAnswers == DEFAULT_FLAG) {
                        SpeechHelper.counts[2] = 0;
                    }
                    ++SpeechHelper.counts[2];
                    correctAnswers++;
                    score++;
                    phraseDao.updateProgress(correctAnswers, score, wrongAttempts, 3);
                    // A right drop breaks any streak of misses.
                    consecutiveWrongAttempts = 0;
                    // Finds which option holds the answer (here the dropped one), tints its layout
                    // and text green, turns its text white, dims its picture and schedules the
                    // next step after 2000 ms. The task class and its argument differ by slot:
                    // slots one and three use NextQuestionTask2, slots two and four use
                    // NextQuestionRunnable.
                    if (TextMatcher.matches(textOne, sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]))) {
                        LayoutTintUtil.tintLayout(LessonThreeFragment.this, R.color.right_ans_color, layout1);
                        imageOne.setAlpha(0.3f);
                        TextTintHelper.setTintColor(LessonThreeFragment.this, R.color.right_ans_color, textOne);
                        textOne.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                        new Handler().postDelayed(new NextQuestionTask2(LessonThreeFragment.this, 0), 2000);

                    } else if (TextMatcher.matches(textTwo, sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]))) {
                        LayoutTintUtil.tintLayout(LessonThreeFragment.this, R.color.right_ans_color, layout2);
                        imageTwo.setAlpha(0.3f);
                        TextTintHelper.setTintColor(LessonThreeFragment.this, R.color.right_ans_color, textTwo);
                        textTwo.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                        new Handler().postDelayed(new NextQuestionRunnable(LessonThreeFragment.this, 0), 2000);

                    } else if (TextMatcher.matches(textThree, sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]))) {
                        LayoutTintUtil.tintLayout(LessonThreeFragment.this, R.color.right_ans_color, layout3);
                        imageThree.setAlpha(0.3f);
                        TextTintHelper.setTintColor(LessonThreeFragment.this, R.color.right_ans_color, textThree);
                        textThree.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                        new Handler().postDelayed(new NextQuestionTask2(LessonThreeFragment.this, 1), 2000);

                    } else if (TextMatcher.matches(textFour, sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]))) {
                        LayoutTintUtil.tintLayout(LessonThreeFragment.this, R.color.right_ans_color, layout4);
                        imageFour.setAlpha(0.3f);
                        TextTintHelper.setTintColor(LessonThreeFragment.this, R.color.right_ans_color, textFour);
                        textFour.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                        new Handler().postDelayed(new NextQuestionRunnable(LessonThreeFragment.this, 1), 2000);
                    }


                } else {
                    // On a miss the dropped option is tinted with the wrong colour while the true
                    // answer is still highlighted green below, so the user sees both.
                    wrongSound.start();
                    if (correctAnswers == DEFAULT_FLAG) {
                        SpeechHelper.counts[2] = 0;
                    }
                    ++SpeechHelper.counts[2];
                    // Two misses in a row make the next showQuestion call with number at most 5
                    // open the retry dialog.
                    consecutiveWrongAttempts++;
                    // correctAnswers goes up on wrong drops too, so it counts answered questions.
                    correctAnswers++;
                    wrongAttempts++;
                    phraseDao.updateProgress(correctAnswers, score, wrongAttempts, 3);
                    dropTextView.setBackgroundTintList(ColorStateList.valueOf(getResources()
                            .getColor(R.color.wrong_ans_color)));
                    if (TextMatcher.matches(textOne, sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]))) {
                        LayoutTintUtil.tintLayout(LessonThreeFragment.this, R.color.right_ans_color, layout1);
                        imageOne.setAlpha(0.3f);
                        TextTintHelper.setTintColor(LessonThreeFragment.this, R.color.right_ans_color, textOne);
                        textOne.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));

                    } else if (TextMatcher.matches(textTwo, sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]))) {
                        LayoutTintUtil.tintLayout(LessonThreeFragment.this, R.color.right_ans_color, layout2);
                        imageTwo.setAlpha(0.3f);
                        TextTintHelper.setTintColor(LessonThreeFragment.this, R.color.right_ans_color, textTwo);
                        textTwo.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));

                    } else if (TextMatcher.matches(textThree, sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]))) {
                        LayoutTintUtil.tintLayout(LessonThreeFragment.this, R.color.right_ans_color, layout3);
                        imageThree.setAlpha(0.3f);
                        TextTintHelper.setTintColor(LessonThreeFragment.this, R.color.right_ans_color, textThree);
                        textThree.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));

                    } else if (TextMatcher.matches(textFour, sourceContext.getString(QuizData.stringResIds[currentQuestionIndex]))) {
                        LayoutTintUtil.tintLayout(LessonThreeFragment.this, R.color.right_ans_color, layout4);
                        imageFour.setAlpha(0.3f);
                        TextTintHelper.setTintColor(LessonThreeFragment.this, R.color.right_ans_color, textFour);
                        textFour.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
                    }
                    // Unlike the right-answer path, the next step is posted once here, whichever
                    // slot holds the answer.
                    new Handler().postDelayed(new NextQuestionRunnable(LessonThreeFragment.this, 0), 2000);
                }
                // Shows the dragged phrase in bold inside the chosen option and tags the option
                // with the phrase view's id; showQuestion resets the text and typeface but not the
                // tag.
                dropTextView.setText(text.getText());
                dropTextView.setTypeface(Typeface.DEFAULT_BOLD);
                dropTextView.setTag(text.getId());
            }
            return true;
        }
    }

    /**
     * Fills the screen for the 0-based question number. It resets the option styling left by the
     * previous drop, updates the progress display, and loads the answer plus three distractors in
     * random order.
     */
    public final void showQuestion(int number) {

        textOne.setTypeface(Typeface.DEFAULT);
        textTwo.setTypeface(Typeface.DEFAULT);
        textThree.setTypeface(Typeface.DEFAULT);
        textFour.setTypeface(Typeface.DEFAULT);

        // Fires only when the miss streak is exactly 2 and number is at most 5; the round below is
        // still built behind the non-cancelable dialog.
        if ((consecutiveWrongAttempts == 2) && (number <= 5)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
            if (wrongAttemptsView == null) {
                wrongAttemptsView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_for_wrong_attempts, null);
            }
            // A view can have only one parent, so the reused dialog view is detached from its
            // previous container before it is set again.
            if (wrongAttemptsView.getParent() != null) {
                ((ViewGroup) wrongAttemptsView.getParent()).removeAllViews();
            }
            Button retry = wrongAttemptsView.findViewById(R.id.retry_lesson_button_id);
            retry.setOnClickListener(new ActionClickListener2(this));
            builder.setView(wrongAttemptsView);
            wrongAttemptsDialog = builder.create();
            wrongAttemptsDialog.setCancelable(false);
            if (wrongAttemptsDialog.getWindow() != null) {
                wrongAttemptsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            wrongAttemptsDialog.setCanceledOnTouchOutside(false);
            try {
                // Skips showing while the activity is finishing; any exception from show() is
                // printed rather than thrown.
                if (!hostActivity.isFinishing() && !wrongAttemptsDialog.isShowing()) {
                    wrongAttemptsDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Created fresh for each question, so distractors are unique within a round but may repeat
        // across rounds.
        final HashSet<Integer> uniqueNumbers = new HashSet<>();


        questionText.setVisibility(View.VISIBLE);
        imageOne.setAlpha(1.0f);
        imageTwo.setAlpha(1.0f);
        imageThree.setAlpha(1.0f);
        imageFour.setAlpha(1.0f);
        progressBar.setMax(totalQuestions);
        // Worked example: number 0 with totalQuestions 6 shows "1/6", sets progress to 1 of 6, and
        // gives the title suffix "# 1".
        attemptQuestionText.setText(new StringBuilder().append(number + 1).append("/").append(totalQuestions).toString());
        int finalProgress = number + 1;
        TextFormatHelper.setFormattedText("", finalProgress, percentageText);
        progressBar.setProgress(finalProgress);
        toolText.setText(new StringBuilder().append(targetContext.getString(R.string.quiz_name)).append("# ").append(finalProgress).toString());
        // Clears the wrong-answer tint a miss may have left on an option.
        textOne.setBackgroundTintList(null);
        textTwo.setBackgroundTintList(null);
        textThree.setBackgroundTintList(null);
        textFour.setBackgroundTintList(null);

        // Restores the base text colour, since the highlighted option was switched to white.
        if (appSettings.isDarkMode()) {
            textOne.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
            textTwo.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
            textThree.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
            textFour.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
        } else {
            textOne.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            textTwo.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            textThree.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
            textFour.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
        }

        // The prompt comes from targetContext while the options come from sourceContext, both
        // using the same resource id array.
        String phrase = targetContext.getString(QuizData.stringResIds[number]);
        questionText.setText(phrase);
        speakIcon.setOnClickListener(new DialogClickListener(this, 1));

        // Before shuffling, the answer comes first, followed by three distractors that differ from
        // it and from each other. For example, number 3 might give [3, 7, 1, 9], shuffled to [9,
        // 3, 7, 1].
        ArrayList<Integer> list = new ArrayList<>();
        list.add(number);
        list.add(pickDistractorIndex(uniqueNumbers, number));
        list.add(pickDistractorIndex(uniqueNumbers, number));
        list.add(pickDistractorIndex(uniqueNumbers, number));
        Collections.shuffle(list);

        textOne.setText(sourceContext.getString(QuizData.stringResIds[list.get(0)]));
        textTwo.setText(sourceContext.getString(QuizData.stringResIds[list.get(1)]));
        textThree.setText(sourceContext.getString(QuizData.stringResIds[list.get(2)]));
        textFour.setText(sourceContext.getString(QuizData.stringResIds[list.get(3)]));

        // Pictures are indexed by the same shuffled list, so each image stays paired with its
        // text.
        imageOne.setImageResource(QuizData.lesson3ImageIds[list.get(0)]);
        imageTwo.setImageResource(QuizData.lesson3ImageIds[list.get(1)]);
        imageThree.setImageResource(QuizData.lesson3ImageIds[list.get(2)]);
        imageFour.setImageResource(QuizData.lesson3ImageIds[list.get(3)]);

        // Clears the green highlight left on the previous answer's layout.
        layout1.setBackgroundTintList(null);
        layout2.setBackgroundTintList(null);
        layout3.setBackgroundTintList(null);
        layout4.setBackgroundTintList(null);
    }

    /**
     * Plays the bundled lesson3_tutorial video in a full-screen dialog and clears the first-run
     * flag, so onViewCreated does not open it on later visits.
     */
    public final void showTutorialDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (tutorialView == null) {
            tutorialView = LayoutInflater.from(hostActivity).inflate(R.layout.video_tutorial, null);
        }
        Objects.requireNonNull(appSettings);
        // Cleared as soon as the tutorial opens, whether or not the video is watched.
        PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "setFirstLesson3", false);
        if (tutorialView.getParent() != null) {
            ((ViewGroup) tutorialView.getParent()).removeAllViews();
        }
        Rect window = new Rect();
        hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(window);
        Button btnSkip = tutorialView.findViewById(R.id.skip);
        btnSkip.startAnimation(AnimationUtils.loadAnimation(hostActivity, R.anim.bounce_animation));
        VideoView videoView = tutorialView.findViewById(R.id.videoViewTutorial);
        // An android.resource URI pointing at the raw video inside this app's own package.
        Uri videoURI = Uri.parse("android.resource://" + hostActivity.getPackageName() + "/" + R.raw.lesson3_tutorial);
        videoView.setVideoURI(videoURI);
        videoView.setOnCompletionListener(new MediaCompletionListener(videoView, 2));
        btnSkip.setOnClickListener(new DialogClickListener(this, 2));
        videoView.start();
        builder.setView(tutorialView);
        tutorialDialog = builder.create();
        if (tutorialDialog.getWindow() != null) {
            tutorialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
        // Unlike the other dialogs, this one can be dismissed with back or an outside tap.
        tutorialDialog.setCanceledOnTouchOutside(true);
        tutorialDialog.setCancelable(true);
        try {
            if (!hostActivity.isFinishing() && !tutorialDialog.isShowing()) {
                tutorialDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stretches the dialog window to fill the screen once it has been shown.
        tutorialDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Persists this lesson's counter and records today's total across all lesson slots.
     */
    @Override
    public void onStop() {
        super.onStop();
        SpeechHelper.releasePlayer();
        // Sums every slot: for example, counts {4, 0, 3, 0, ...} with the rest zero gives a
        // counter of 7.
        int totalCount = 0;
        for (int j = 0; j < SpeechHelper.counts.length; j++) {
            totalCount += SpeechHelper.counts[j];
        }
        lessonPrefs.edit().putInt("lesson1Pref3", SpeechHelper.counts[2]).apply();
        SpeechHelper.counter = totalCount;
        // lastLabel holds the last saved date loaded in onStart. The same date updates that day's
        // row; a new date inserts a row and advances the stored date.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            lessonDao.update(SpeechHelper.counter, totalVocabularyCount, SpeechHelper.lastLabel);
        } else {
            lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), totalVocabularyCount, SpeechHelper.counter));
            appSettings.setLastDate(SpeechHelper.getCurrentDate());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (int i = 0; i < 25; i++) {
            // Reads counts[0..24] from keys "lesson1Pref1" to "lesson1Pref25", each defaulting to
            // 0. So counts[2] comes back from "lesson1Pref3", the key onStop writes.
            SpeechHelper.counts[i] = PreferenceKeyReader.readIntPref(new StringBuilder().append("lesson1Pref"), i + 1, lessonPrefs, 0);
        }
        // Compared with today's date in onStop to choose between update and insert.
        SpeechHelper.lastLabel = appSettings.getLastDate();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates here; widgets are looked up and wired in onViewCreated.
        View globalView = inflater.inflate(R.layout.fragment_lesson_three, container, false);
        return globalView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Objects.requireNonNull(appSettings);
        // Defaults to true, so the tutorial appears until showTutorialDialog clears the flag.
        if (AppPreferences.preferences.getBoolean("setFirstLesson3", true)) {
            showTutorialDialog();
        }
        view.findViewById(R.id.icon_help).setOnClickListener(new DialogClickListener(this, 0));
        // TtsInitListener is notified when the engine is ready; onDestroy shuts the engine down.
        textToSpeech = new TextToSpeech(hostActivity, new TtsInitListener(this));
        attemptQuestionText = view.findViewById(R.id.text_attept_question_id);
        percentageText = view.findViewById(R.id.text_percentage_all_lessons_id);
        progressBar = view.findViewById(R.id.over_all_lessons_progress_bar_id);
        LayoutInflater factory = LayoutInflater.from(hostActivity);
        // Pre-inflated here; the show methods inflate again only if these are still null.
        wrongAttemptsView = factory.inflate(R.layout.dialog_for_wrong_attempts, null);
        rewardView = factory.inflate(R.layout.reward_layout_at_complete, null);
        layout1 = view.findViewById(R.id.layout1_lesson3);
        layout2 = view.findViewById(R.id.layout2_lesson3);
        layout3 = view.findViewById(R.id.layout3_lesson3);
        layout4 = view.findViewById(R.id.layout4_lesson3);
        speakIcon = view.findViewById(R.id.speak_icon_for_lesson3);
        imageOne = view.findViewById(R.id.image_view_one_lesson3);
        imageTwo = view.findViewById(R.id.image_view_two_lesson3);
        imageThree = view.findViewById(R.id.image_view_three_lesson3);
        imageFour = view.findViewById(R.id.image_view_four_lesson3);
        questionText = view.findViewById(R.id.question_text_lesson3);
        textOne = view.findViewById(R.id.textview_one_lesson3);
        textTwo = view.findViewById(R.id.textview_two_lesson3);
        textThree = view.findViewById(R.id.textview_three_lesson3);
        textFour = view.findViewById(R.id.textview_four_lesson3);
        toolText = view.findViewById(R.id.tool_text_id_lesson);
        // Only the phrase is draggable, and only the four options accept drops.
        questionText.setOnTouchListener(new DragStartListener());
        textOne.setOnDragListener(new DropListener());
        textTwo.setOnDragListener(new DropListener());
        textThree.setOnDragListener(new DropListener());
        textFour.setOnDragListener(new DropListener());
        // Must run last, since showQuestion touches every view looked up above.
        showQuestion(currentQuestionIndex);
    }

    /**
     * Returns a random index into QuizData.stringResIds that is neither excludeIndex nor already
     * in pickedIndices, and adds it to the caller's collection.
     */
    public int pickDistractorIndex(Collection<Integer> pickedIndices, int excludeIndex) {
        final int max = QuizData.stringResIds.length;
        if (pickedIndices.size() == 90000) throw new RuntimeException("All 5 figure IDs used");

        // draw until an index is found that is unused and not the answer itself
        boolean isNew = false;
        int candidate = 0;
        // Starting isNew at false forces at least one draw. Example with max 10, excludeIndex 3
        // and picked {7}: a draw of 7 repeats because it is not new, 3 repeats because it is the
        // answer, and 5 ends the loop, leaving the set as {7, 5}.
        while (!isNew || candidate == excludeIndex) {
            candidate = random.nextInt(max);
            isNew = !pickedIndices.contains(candidate);
        }
        pickedIndices.add(candidate);

        return candidate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player and shuts down the TTS engine, nulling it so a repeated call
        // skips the shutdown.
        SpeechHelper.releasePlayer();
        if (textToSpeech != null) {
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }

    /**
     * Shows the end-of-lesson summary: a message chosen by score, the question and miss counts,
     * and a star rating. Back and outside taps do not close it.
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        if (rewardView == null) {
            rewardView = LayoutInflater.from(hostActivity).inflate(R.layout.reward_layout_at_complete, null);
        }
        if (rewardView.getParent() != null) {
            ((ViewGroup) rewardView.getParent()).removeAllViews();
        }
        Button actionButton = rewardView.findViewById(R.id.continue_reward_button_id);
        TextView rewardMessage = rewardView.findViewById(R.id.reward_teller_text_id);
        TextView allAttemptsText = rewardView.findViewById(R.id.total_attempts_reward_text_id);
        TextView wrongAttemptsText = rewardView.findViewById(R.id.wrong_attempts_reward_text_id);
        RatingStarView ratingBar = rewardView.findViewById(R.id.reward_rating_bar);
        // Thresholds: 5 or more gives the top message, exactly 4 the middle one, and anything
        // lower the default.
        if (score >= 5) {
            rewardMessage.setText(getString(R.string.congratulations));
        } else if (score >= 4) {
            rewardMessage.setText(getString(R.string.you_are_good));
        } else {
            rewardMessage.setText(getString(R.string.normal));
        }
        // Shows totalQuestions, the planned count, rather than the number of drops made.
        allAttemptsText.setText(new StringBuilder().append(totalQuestions).append("").toString());
        wrongAttemptsText.setText(new StringBuilder().append(wrongAttempts).append("").toString());
        // Integer division halves the score and rounds down, so 5 gives 2 stars and 3 gives 1.
        ratingBar.setRating(score / 2);
        actionButton.setOnClickListener(new DialogClickListener(this, 3));
        builder.setView(rewardView);
        rewardDialog = builder.create();
        rewardDialog.setCancelable(false);
        if (rewardDialog.getWindow() != null) {
            rewardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rewardDialog.setCanceledOnTouchOutside(false);
        try {
            if (!hostActivity.isFinishing() && !rewardDialog.isShowing()) {
                rewardDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
