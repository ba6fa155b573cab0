package app.lesson;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;

import app.adapter.QuizAnswerAdapter;
import app.adapter.TextListAdapter;
import app.database.LessonResult;
import app.model.AnswerItem;
import app.model.TextItem;
import app.progress.ProgressStore;
import app.quiz.QuizData;

/**
 * Lesson screen that turns each question's text into shuffled letter tiles, which the user places
 * into empty answer slots before pressing check.
 */
public class LessonFragment4 extends BaseLessonFragment {
    public Activity activity5;
    public ImageView questionImage;
    public RecyclerView questionRecycler, answerRecycler;
    public MaterialButton checkButton;

    public int questionIndex;
    public TextView nativeQuestionText, toolbarText, attemptText, percentageText;

    public ProgressBar progressBar;
    public int questionCount;
    public View wrongAttemptView, rewardView, tutorialView;

    public androidx.appcompat.app.b_2 wrongAttemptDialog;
    /**
     * Counts wrong answers. showQuestion opens the retry dialog when this equals exactly 2 and the
     * question id is at most 5.
     */
    public int wrongAttempts = START_STATE;
    public androidx.appcompat.app.b_2 completeDialog;
    public static final int START_STATE = 0;
    public int lessonNumber, answerText;

    public LessonFragment4() {
        // Required empty public constructor
    }

    @Override
    public void R(Bundle savedInstanceState) {
        super.R(savedInstanceState);
        if (u != null) {
            u.getInt("number", 1);
            // Defaults to 6 when the key is absent and stays 0 when there are no arguments. It
            // sets the progress bar maximum and the total in the "n/total" counter.
            questionCount = u.getInt("numberList", 6);
        }
    }

    // The R class is written out in full here because the inherited field R hides it.
    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View lessonView22 = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_lesson_22, container, false);
        // Dialog views are inflated with no parent because they are attached to a dialog window
        // later.
        wrongAttemptView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
        rewardView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.reward_layout_at_complete, null);
        tutorialView = inflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.tutorial_lesson4_1, null);
        attemptText = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_attept_question_id);
        percentageText = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.text_percentage_all_lessons_id);
        progressBar = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.over_all_lessons_progress_bar_id);
        answerRecycler = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.answer_rv);
        answerRecycler = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.answer_rv);
        questionRecycler = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.question_rv);
        nativeQuestionText = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.native_question_textId);
        toolbarText = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id_lesson);
        checkButton = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.check_button_lesson4_id);
        questionImage = lessonView22.findViewById(com.easy.learn.languages.translate.language.learning.R.id.imageview_lesson_one_id);
        return lessonView22;
    }

    // Stores the lesson counters and records today's total.
    @Override
    public void Z() {
        R = true;
        int sum = 0;
        // Sums every stored count into the day's total.
        for (int i = 0; i < ProgressStore.counts.length; i++) {
            sum = sum + ProgressStore.counts[i];
        }
        lessonPrefs.edit().putInt("lesson1Pref22", ProgressStore.counts[3]).apply();
        ProgressStore.counter = sum;

        // If a row already exists for today, it is updated. Otherwise a new row is inserted and
        // today becomes the last date, so later saves on the same day update that row.
        if (ProgressStore.getCurrentDate().equals(ProgressStore.lastLabel)) {
            resultDao.updateResult(ProgressStore.counter, totalVocabularyCount, ProgressStore.lastLabel);
        } else {
            resultDao.insertResult(new LessonResult(ProgressStore.getCurrentDate(), totalVocabularyCount, ProgressStore.counter));
            dateStore.setLastDate(ProgressStore.getCurrentDate());
        }
    }

    // Reloads the lesson counters and the last saved date.
    @Override
    public void a0() {
        R = true;
        // Assumes counts holds at least 15 entries. Keys that were never saved read as 0.
        for (int i = 0; i < 15; i++) {
            ProgressStore.counts[i] = lessonPrefs.getInt("lesson1Pref" + (i + 1), 0);
        }
        ProgressStore.lastLabel = dateStore.getLastDate();
    }

    public final void showQuestion(int id) {

        checkButton.setEnabled(true);
        if (wrongAttempts == 2 && id <= 5) {
            androidx.appcompat.app.b_2.a_2 alertDialogBuilder = new androidx.appcompat.app.b_2.a_2(hostActivity);
            if (wrongAttemptView == null) {
                wrongAttemptView = LayoutInflater.from(hostActivity).inflate(com.easy.learn.languages.translate.language.learning.R.layout.dialog_for_wrong_attempts, null);
            }
            // The same view is reused for every dialog. It must be detached from its old parent
            // first, because adding a view that still has a parent throws IllegalStateException.
            if (wrongAttemptView.getParent() != null) {
                ((ViewGroup) wrongAttemptView.getParent()).removeAllViews();
            }
            Button retryLessonButton = wrongAttemptView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.retry_lesson_button_id);
            retryLessonButton.setOnClickListener(new MultiClickListener(this));
            alertDialogBuilder.a.i = wrongAttemptView;
            wrongAttemptDialog = alertDialogBuilder.a();
            // Back and outside touches cannot dismiss the dialog, so it only closes through the
            // retry button.
            wrongAttemptDialog.setCancelable(false);
            if(wrongAttemptDialog.getWindow() != null) {
                androidx.appcompat.widget.g1_2.a(Color.TRANSPARENT, wrongAttemptDialog.getWindow());
            }
            wrongAttemptDialog.setCanceledOnTouchOutside(false);
            try {
                // Nothing is shown once the activity is finishing. Any failure is only printed,
                // and the question still loads.
                if (!hostActivity.isFinishing() && !wrongAttemptDialog.isShowing()) {
                    wrongAttemptDialog.show();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        ArrayList<TextItem> questionList = new ArrayList<>();
        ArrayList<AnswerItem> answerList = new ArrayList<>();

        // Progress is shown 1-based: with id 0 and 6 questions the counter reads "1/6".
        progressBar.setMax(questionCount);
        attemptText.setText((id + 1) + "/" + questionCount);
        TextFormatHelper.setFormattedText("", id + 1, percentageText);
        progressBar.setProgress(id + 1);

        // The same string id is read in two contexts. This one is shown as the prompt, while the
        // tiles come from sourceContext.
        nativeQuestionText.setText(targetContext.getString(QuizData.questionTextIds[id]));
        toolbarText.setText(ResourceTextBuilder.appendResourceText(targetContext, com.easy.learn.languages.translate.language.learning.R.string.quiz_name, new StringBuilder(), "# ", id + 1));

        String questionText = sourceContext.getString(QuizData.questionTextIds[id]);
        questionImage.setImageResource(QuizData.questionImageIds[id]);

        // Every non-blank letter becomes a shuffled tile with an empty answer slot.
        char[] arr = questionText.toCharArray();
        String[] questionString = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            questionString[i] = String.valueOf(arr[i]);
        }
        // Blank characters get no tile or slot but stay in questionString. For "a b",
        // questionString has 3 entries while there are 2 tiles and 2 slots.
        for (String s : questionString) {
            if (s.trim().equals("")) {
                continue;
            }
            TextItem item = new TextItem();
            item.text = s;
            questionList.add(item);
            AnswerItem answerItem = new AnswerItem();
            answerItem.answer = "";
            answerList.add(answerItem);
        }
        // Only the tiles are shuffled; the answer slots keep their order.
        Collections.shuffle(questionList);
        answerRecycler.setHasFixedSize(true);
        answerRecycler.setLayoutManager(new GridLayoutManager(activity5, 6));
        QuizAnswerAdapter answerAdapter = new QuizAnswerAdapter(activity5, answerList, questionString);
        answerRecycler.setAdapter(answerAdapter);
        questionRecycler.setHasFixedSize(true);
        questionRecycler.setLayoutManager(new GridLayoutManager(activity5, 6));
        // The holder shares the tile list, slot list and slot adapter, so placing a tile can
        // update the slots.
        AnswerSetHolder holder = new AnswerSetHolder(questionList, answerList, answerAdapter, 0);
        TextListAdapter questionAdapter = new TextListAdapter(questionList, holder);
        questionRecycler.setAdapter(questionAdapter);

        // The check receives the full character array, blanks included.
        checkButton.setOnClickListener(new AnswerCheckClick(this, answerList, answerAdapter, questionString));

    }

    @Override
    public void e0(View view, Bundle savedInstanceState) {
        // Must be set before showQuestion, which passes it to the layout managers and the slot
        // adapter.
        activity5 = h();
        showQuestion(questionIndex);
    }
}
