/*
 * Runs a reorder-the-rows lesson screen. It shows shuffled target-language options, builds
 * source-language rows from six picked challenge indices for reordering through an
 * ItemTouchHelper, plays a tutorial video on the first visit, and shows a result dialog after
 * checking. onViewCreated wires three lists: the option list, the sortable list fed by
 * ChoiceAdapter, and an answer list whose rows are coloured once answersRevealed is set. Scores
 * pass through the static SpeechHelper.counts array: onResume loads the 25 stored lesson scores,
 * showRewardDialog writes slot 13, and onPause saves slot 13 and records the day's total.
 */
package app.lesson;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import app.adapters.ChoiceAdapter;
import app.callbacks.PreferenceWriter;
import app.quiz.QuizData;
import app.model.LessonResult;
import app.prefs.AppPreferences;
import app.speech.SpeechHelper;
import app.touch.SwipeCallback;

public class LanguageDialogScreen extends BaseLessonFragment {
    public static final int INITIAL_INDEX;
    public View lineSeparator;
    public RecyclerView sortRecycler;
    public RecyclerView optionRecycler;
    public RecyclerView answerRecycler;
    public AnswerAdapter answerAdapter;
    public Button checkButton;
    public ChoiceAdapter choiceAdapter;
    public OptionAdapter optionAdapter;
    public int firstVisibleItem;
    public int lastVisibleItem;
    public AlertDialog resultDialog;
    public View resultView;
    public View tutorialView;
    public AlertDialog tutorialDialog;
    /**
     * While true, AnswerAdapter binds rows with white text on a right or wrong background chosen
     * from answerCorrect.
     */
    public boolean answersRevealed = false;
    /** Right and wrong rows of the current order (ChoiceAdapter grades them after every move). */
    public int lastPosition, currentPosition;
    /**
     * Per-row verdict read by AnswerAdapter once answers are revealed; with six slots, a revealed
     * answers list longer than six would throw when the seventh row binds.
     */
    public boolean[] answerCorrect = new boolean[6];
    public int selectedAnswer = -1;
    /**
     * Source-language texts of the picked indices in shuffled order; this list is handed to
     * ChoiceAdapter.
     */
    public ArrayList<String> words = new ArrayList<>();
    /**
     * Target-language text of every challenge entry, shuffled once in onViewCreated and shown by
     * OptionAdapter.
     */
    public ArrayList<String> options = new ArrayList<>();
    public Random random = new Random();
    /**
     * Rows for AnswerAdapter, each holding question and answer text joined by "@@"; the list
     * starts empty.
     */
    public ArrayList<String> answers = new ArrayList<>();
    /**
     * Parallel to words: index i holds the target-language text of the same challenge as words at
     * index i.
     */
    public ArrayList<String> wordTranslations = new ArrayList<>();

    static {
        INITIAL_INDEX = 0;
    }

    // Sums the lesson scores, stores this lesson's score and records the result
    @Override
    public void onPause() {
        super.onPause();
        int total = 0;
        int i = 0;
        while (i < SpeechHelper.counts.length) {
            total += SpeechHelper.counts[i];
            i++;
        }
        // Slot 13 is this lesson's score, saved under key number 14 to match the 1-based keys that
        // onResume reads back.
        this.lessonPrefs.edit().putInt("lesson1Pref14", SpeechHelper.counts[13]).apply();
        SpeechHelper.counter = total;
        // Keeps one result row per day: if the last recorded date is today, that row is updated
        // with the new total; otherwise a new row is inserted. For example, a second pause on the
        // same day updates rather than adds.
        if (SpeechHelper.getCurrentDate().equals(SpeechHelper.lastLabel)) {
            this.lessonDao.update(SpeechHelper.counter, this.totalVocabularyCount, SpeechHelper.lastLabel);
            return;
        }
        this.lessonDao.insert(new LessonResult(SpeechHelper.getCurrentDate(), this.totalVocabularyCount, SpeechHelper.counter));
        // onResume copies this date into lastLabel, so later pauses on the same day take the
        // update path.
        this.appSettings.setLastDate(SpeechHelper.getCurrentDate());
    }

    // Loads the stored scores of all lessons
    @Override
    public void onResume() {
        super.onResume();
        int next;
        // Fills slots 0 to 24 from the keys numbered 1 to 25; for example, slot 13 comes from
        // number 14.
        for (int i = 0; i < 25; i = next) {
            int[] counts = SpeechHelper.counts;
            SharedPreferences prefs = this.lessonPrefs;
            StringBuilder builder = new StringBuilder("lesson1Pref");
            next = i + 1;
            // counts must have at least 25 slots, because slot 24 is written here.
            counts[i] = PreferenceKeyReader.readIntPref(builder, next, prefs, 0);
        }
        // lastLabel decides whether onPause updates today's row or inserts a new one.
        SpeechHelper.lastLabel = this.appSettings.getLastDate();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Throws NullPointerException immediately if appSettings is missing, before any view is
        // wired.
        Objects.requireNonNull(this.appSettings);
        // The flag defaults to true when unset, and showTutorialDialog clears it, so the tutorial
        // opens on its own only on the first visit.
        if (AppPreferences.preferences.getBoolean("setFirstLesson14", true)) {
            showTutorialDialog();
        }
        view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.icon_help)
                .setOnClickListener(new ButtonClickListener(this, 0));
        this.lineSeparator = view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.line_separator);
        this.checkButton = (Button) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.btn_l14);
        this.sortRecycler = (RecyclerView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.recycler2);
        this.optionRecycler = (RecyclerView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.recycler1);
        this.sortRecycler.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        this.optionRecycler.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        this.answerRecycler = (RecyclerView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.ans_recycler_view);
        this.answerRecycler.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        this.answerAdapter = new AnswerAdapter();
        this.answerRecycler.setAdapter(this.answerAdapter);
        // Every challenge contributes its target-language text, so OptionAdapter lists them all.
        for (int i = 0; i < QuizData.challengeIds.length; i++) {
            this.options.add(this.targetContext.getString(QuizData.challengeIds[i]));
        }
        Collections.shuffle(this.options);
        this.optionAdapter = new OptionAdapter();
        this.optionRecycler.setAdapter(this.optionAdapter);
        Collection hashSet = new HashSet();
        List arrayList = new ArrayList();
        // Index 0 is always one of the rows. The five calls below exclude 0 and any index already
        // in the set, so all six indices are distinct. With exactly six challenges, the picks are
        // 1 to 5 in some order.
        arrayList.add(Integer.valueOf(0));
        arrayList.add(Integer.valueOf(pickUniqueIndex(hashSet, 0)));
        arrayList.add(Integer.valueOf(pickUniqueIndex(hashSet, 0)));
        arrayList.add(Integer.valueOf(pickUniqueIndex(hashSet, 0)));
        arrayList.add(Integer.valueOf(pickUniqueIndex(hashSet, 0)));
        arrayList.add(Integer.valueOf(pickUniqueIndex(hashSet, 0)));
        // Shuffling sets the starting row order, for example [3, 0, 5, 1, 4, 2], so index 0 is not
        // always the first row.
        Collections.shuffle(arrayList);
        // The loop reads one picked index per challenge, so it needs exactly six challenge entries
        // to match the six picked indices.
        for (int i = 0; i < QuizData.challengeIds.length; i++) {
            // Both lists use the same picked index, so words and wordTranslations stay aligned row
            // by row.
            this.words.add(this.sourceContext.getString(QuizData.challengeIds[((Integer) arrayList.get(i)).intValue()]));
            this.wordTranslations.add(this.targetContext.getString(QuizData.challengeIds[((Integer) arrayList.get(i)).intValue()]));
        }
        this.choiceAdapter = new ChoiceAdapter(this.words, this.hostActivity, this);
        SwipeCallback swipeCallback = new SwipeCallback(this.choiceAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
        // Attaches the touch helper to the sortable list
        RecyclerView recyclerView = this.sortRecycler;
        // Attaching to the list the helper already uses does nothing. Otherwise the helper is
        // first detached from its previous list.
        // Removes the decoration, touch listener and child-attach listener from the old list.
        // It then ends pending recover animations and drops the velocity tracker and gesture
        // objects.
        // Attaching reads the swipe escape velocities and the touch slop from the new list's
        // resources. It then registers the decoration, the touch listener and the child-attach
        // listener.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        this.sortRecycler.setAdapter(this.choiceAdapter);
        this.checkButton.setOnClickListener(new MultiClickListener(this));
    }

    /**
     * Builds and shows a full-window dialog that plays the lesson's tutorial video, reusing the
     * inflated view on later calls. The first-visit flag is cleared here, and the skip button or
     * an outside tap closes the dialog.
     */
    public final void showTutorialDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
        if (this.tutorialView == null) {
            this.tutorialView = LayoutInflater.from(this.hostActivity)
                    .inflate(com.easy.learn.languages.translate.language.learning.R.layout.video_tutorial, null);
        }
        Objects.requireNonNull(this.appSettings);
        // Cleared before the dialog is shown, so the tutorial does not open on its own again even
        // if showing fails.
        PreferenceWriter.setBooleanPreference(AppPreferences.preferences, "setFirstLesson14", false);
        // A reused view may still sit in an earlier dialog's container; adding a view that has a
        // parent throws, so that parent is emptied first.
        if (this.tutorialView.getParent() != null) {
            ((ViewGroup) this.tutorialView.getParent()).removeAllViews();
        }
        Rect rect = new Rect();
        this.hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        Button button = (Button) this.tutorialView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.skip);
        button.startAnimation(AnimationUtils.loadAnimation(this.hostActivity,
                com.easy.learn.languages.translate.language.learning.R.anim.bounce_animation));
        VideoView videoView = (VideoView) this.tutorialView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.videoViewTutorial);
        // The video is addressed as an android.resource URI built from the package name and the
        // raw resource id.
        videoView.setVideoURI(Uri.parse(new StringBuilder("android.resource://").append(this.hostActivity.getPackageName())
                .append("/").append(com.easy.learn.languages.translate.language.learning.R.raw.lesson14_tutorial).toString()));
        videoView.setOnCompletionListener(new MediaCompletionListener(videoView, 0));
        button.setOnClickListener(new SkipClickListener());
        videoView.start();
        builder.setView(this.tutorialView);
        this.tutorialDialog = builder.create();
        if (this.tutorialDialog.getWindow() != null) {
            // A transparent background removes the default dialog frame, so only the layout's own
            // shape shows.
            this.tutorialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        this.tutorialDialog.setCanceledOnTouchOutside(true);
        this.tutorialDialog.setCancelable(true);
        try {
            // Nothing is shown while the activity is finishing or if the dialog is already up; an
            // exception from show() is caught and logged instead of crashing.
            if (!(this.hostActivity.isFinishing() || this.tutorialDialog.isShowing())) {
                this.tutorialDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 is MATCH_PARENT, so the dialog window fills the screen width and height.
        this.tutorialDialog.getWindow().setLayout(-1, -1);
    }

    /**
     * The result after the check: the message for the right rows, the six rows, the wrong rows and
     * the stars. Continue leaves the lesson (ButtonClickListener, not 0).
     */
    public final void showRewardDialog() {
        // Stores right plus wrong rows as this lesson's score, which onPause then saves; for
        // example, 4 right and 2 wrong store 6.
        SpeechHelper.counts[13] = this.lastPosition + this.currentPosition;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.hostActivity);
        if (this.resultView == null) {
            this.resultView = LayoutInflater.from(this.hostActivity)
                    .inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        }
        if (this.resultView.getParent() != null) {
            ((ViewGroup) this.resultView.getParent()).removeAllViews();
        }
        Button continueButton = this.resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.continue_reward_button_id);
        TextView rewardText = this.resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_teller_text_id);
        TextView totalText = this.resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.total_attempts_reward_text_id);
        TextView wrongText = this.resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.wrong_attempts_reward_text_id);
        com.idlestar.ratingstar.RatingStarView rating = this.resultView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.reward_rating_bar);
        // The message depends on right rows: 5 or more gives congratulations, exactly 4 gives
        // you_are_good, and fewer gives normal.
        rewardText.setText(getString(this.lastPosition >= 5 ? com.easy.learn.languages.translate.language.learning.R.string.congratulations
                : this.lastPosition >= 4 ? com.easy.learn.languages.translate.language.learning.R.string.you_are_good
                : com.easy.learn.languages.translate.language.learning.R.string.normal));
        totalText.setText((this.lastPosition + this.currentPosition) + " ");
        wrongText.setText(this.currentPosition + "");
        // Integer division turns right rows into whole stars: 6 gives 3, 5 gives 2, and 1 gives 0.
        rating.setRating(this.lastPosition / 2);
        continueButton.setOnClickListener(new ButtonClickListener(this, 1));
        builder.setView(this.resultView);
        this.resultDialog = builder.create();
        // Back presses and outside taps do not close this dialog; leaving goes through the
        // continue button.
        this.resultDialog.setCancelable(false);
        if (this.resultDialog.getWindow() != null) {
            this.resultDialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }
        this.resultDialog.setCanceledOnTouchOutside(false);
        try {
            if (!(this.hostActivity.isFinishing() || this.resultDialog.isShowing())) {
                this.resultDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the tutorial dialog, which showTutorialDialog creates before the skip button can
     * be pressed.
     */
    class SkipClickListener implements View.OnClickListener {
        SkipClickListener() {
        }

        @Override
        public void onClick(View view) {
            tutorialDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_fourteen, viewGroup, false);
    }

    // Picks a random challenge index that is not yet in the collection and differs from the excluded one
    public int pickUniqueIndex(Collection<Integer> collection, int excluded) {
        // Throws only once the set holds 90000 entries; onViewCreated fills it with at most five.
        if (collection.size() == 90000) {
            throw new RuntimeException("All 5 figure IDs used");
        }
        boolean unused = false;
        int nextInt = 0;
        // Draws until a value is both new to the set and different from excluded. For example,
        // with excluded 0 and set {2}, draws of 0 and 2 are rejected, and a draw of 4 is accepted
        // and added.
        while (!unused || nextInt == excluded) {
            nextInt = this.random.nextInt(QuizData.challengeIds.length);
            unused = !collection.contains(nextInt);
        }
        collection.add(nextInt);
        return nextInt;
    }

    /**
     * Lists the answers rows, each split into a question and an answer view.
     */
    public class AnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class AnswerViewHolder extends RecyclerView.ViewHolder {
            public TextView questionText;
            public TextView answerText;
            public LinearLayoutCompat container;

            public AnswerViewHolder(View view) {
                super(view);
                this.questionText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.txt1_item);
                this.answerText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.txt2_item);
                this.container = (LinearLayoutCompat) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.main_layout_iteml14);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Inflated without attaching, because RecyclerView attaches each row itself and
            // rejects a view that already has a parent.
            return new AnswerViewHolder(ViewInflater.inflate2(viewGroup,
                    com.easy.learn.languages.translate.language.learning.R.layout.lesson14_ans_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AnswerViewHolder answerViewHolder = (AnswerViewHolder) holder;
            // Until answers are revealed, rows keep the layout's default colours and background.
            if (answersRevealed) {
                answerViewHolder.questionText.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                answerViewHolder.answerText.setTextColor(ContextCompat.getColor(hostActivity, com.easy.learn.languages.translate.language.learning.R.color.white));
                if (answerCorrect[position]) {
                    answerViewHolder.container.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.drawable.convo_convax_right));
                } else {
                    answerViewHolder.container.setBackground(ContextCompat.getDrawable(hostActivity, com.easy.learn.languages.translate.language.learning.R.drawable.convo_convax_wrong));
                }
            }
            // Text before "@@" goes to the question view and text after it to the answer view; for
            // example, "cat@@gato" gives "cat" and "gato". A row without the separator throws on
            // the second index.
            answerViewHolder.questionText.setText(answers.get(position).split("@@")[0]);
            answerViewHolder.answerText.setText(answers.get(position).split("@@")[1]);
        }

        @Override
        public int getItemCount() {
            // A null list is replaced with an empty one, so the count is 0 instead of throwing.
            if (answers == null) {
                answers = new ArrayList<>();
            }
            return answers.size();
        }
    }

    /**
     * Shows one text row per entry of options, in their shuffled order.
     */
    public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class OptionViewHolder extends RecyclerView.ViewHolder {
            public TextView optionText;

            public OptionViewHolder(View view) {
                super(view);
                this.optionText = (TextView) view.findViewById(com.easy.learn.languages.translate.language.learning.R.id.lesson14_txt_id);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new OptionViewHolder(ViewInflater.inflate2(viewGroup,
                    com.easy.learn.languages.translate.language.learning.R.layout.lesson14_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((OptionViewHolder) holder).optionText.setText(options.get(position));
        }

        @Override
        public int getItemCount() {
            if (options == null) {
                options = new ArrayList<>();
            }
            return options.size();
        }
    }
}
