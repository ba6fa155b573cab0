/*
 * Runnable that steps the lesson-six attempt count and builds the next picture-and-sentence
 * question. It updates the progress bar, counter and title, and swaps the visible section. It
 * rebinds the activity's spare image and button fields to this question's views, fills them with
 * the correct sentence plus three picked distractors in shuffled order, and attaches one click
 * listener per button. Later listeners and highlighters read those same fields, so they act on the
 * views bound here.
 */
package app.lesson2;

import android.view.View;
import android.widget.TextView;

import app.lesson.ResourceTextBuilder;
import app.lesson.StringBuilderUtil;
import app.lesson.TextFormatHelper;
import app.quiz.QuizData;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;


public class QuestionRenderer implements Runnable {

    public final FragmentLessonSixActivity activity;

    public QuestionRenderer(FragmentLessonSixActivity fragmentLessonSixActivity) {
        this.activity = fragmentLessonSixActivity;
    }

    @Override
    public void run() {

        FragmentLessonSixActivity.incrementAttemptCount(activity);
        final int attemptNumber = activity.attemptCount;

        if (attemptNumber < 6) {

            // The wrong-attempts dialog appears only when wrongStreak is exactly 2 and no more
            // than four attempts have been counted; the question is still built after it.
            if (activity.wrongStreak == 2 && attemptNumber <= 4) {
                activity.showWrongAttemptsDialog();
            }

            // The progress range is fixed at 6, matching the "/6" suffix and the six-question cap.
            // The number returned by appendSum drives the percentage text, the bar and the title.
            activity.progressBar.setMax(6);
            StringBuilder attemptBuilder = new StringBuilder();
            int questionNumber = StringBuilderUtil.appendSum(attemptNumber, 1, attemptBuilder, "/6");
            activity.attemptText.setText(attemptBuilder.toString());
            TextFormatHelper.setFormattedText("", questionNumber, activity.percentageText);
            activity.progressBar.setProgress(questionNumber);
            activity.toolbarTitleText.setText(ResourceTextBuilder.appendResourceText(activity.targetContext, R.string.quiz_name, new StringBuilder(), "# ", questionNumber));
            // Hides the previous section at index 3 and shows this question's section at index 4.
            activity.sectionLayouts[3].setVisibility(View.GONE);
            activity.sectionLayouts[4].setVisibility(View.VISIBLE);

            // The spare image and button fields are reassigned here, not once, so every listener
            // that reads them afterward targets this question's views.
            activity.spareImageA = activity.hostActivity.findViewById(R.id.image_view_one_lesson6_question5);
            activity.spareImageB = activity.hostActivity.findViewById(R.id.image_view_two_lesson6_question5);
            activity.spareImageC = activity.hostActivity.findViewById(R.id.image_view_three_lesson6_question5);
            activity.spareImageD = activity.hostActivity.findViewById(R.id.image_view_four_lesson6_question5);

            TextView questionView = activity.hostActivity.findViewById(R.id.lesson6_question_textId);
            activity.spareButtonA = activity.hostActivity.findViewById(R.id.text_view_one_lesson6_question5);
            activity.spareButtonB = activity.hostActivity.findViewById(R.id.text_view_two_lesson6_question5);
            activity.spareButtonC = activity.hostActivity.findViewById(R.id.text_view_three_lesson6_question5);
            activity.spareButtonD = activity.hostActivity.findViewById(R.id.text_view_four_lesson6_question5);

            // The prompt is read from targetContext, while the options below use sourceContext
            // with the same id array, so prompt and choices come from two different contexts.
            questionView.setText(activity.targetContext.getString(QuizData.sentenceAnswerIds[attemptNumber]));

            HashSet<Integer> usedIndices = new HashSet<>();
            List<Integer> optionIndices = new ArrayList<>();

            // The correct index equals attemptNumber; the same usedIndices set is passed to all
            // three pickDistinctIndex calls, each also given attemptNumber, to produce the other
            // three options.
            optionIndices.add(attemptNumber);
            optionIndices.add(activity.pickDistinctIndex(usedIndices, attemptNumber));
            optionIndices.add(activity.pickDistinctIndex(usedIndices, attemptNumber));
            optionIndices.add(activity.pickDistinctIndex(usedIndices, attemptNumber));

            // Shuffling moves the correct answer to a random button, so the listeners check the
            // tapped button's text rather than its position.
            Collections.shuffle(optionIndices);

            activity.spareButtonA.setText(activity.sourceContext.getString(QuizData.sentenceAnswerIds[optionIndices.get(0)]));
            activity.spareButtonB.setText(activity.sourceContext.getString(QuizData.sentenceAnswerIds[optionIndices.get(1)]));
            activity.spareButtonC.setText(activity.sourceContext.getString(QuizData.sentenceAnswerIds[optionIndices.get(2)]));
            activity.spareButtonD.setText(activity.sourceContext.getString(QuizData.sentenceAnswerIds[optionIndices.get(3)]));

            // Each option index selects both the text and the image, so every button keeps its
            // matching picture after the shuffle.
            activity.spareImageA.setImageResource(QuizData.imageIdsFive[optionIndices.get(0)]);
            activity.spareImageB.setImageResource(QuizData.imageIdsFive[optionIndices.get(1)]);
            activity.spareImageC.setImageResource(QuizData.imageIdsFive[optionIndices.get(2)]);
            activity.spareImageD.setImageResource(QuizData.imageIdsFive[optionIndices.get(3)]);

            // Button A uses LessonSixClickListener with argument 5, while B, C and D each get
            // their own option listener.
            activity.spareButtonA.setOnClickListener(new LessonSixClickListener(activity, 5));
            activity.spareButtonB.setOnClickListener(new OptionTwoClickListener(activity));
            activity.spareButtonC.setOnClickListener(new OptionThreeClickListener(activity));
            activity.spareButtonD.setOnClickListener(new OptionFourClickListener(activity));

        } else {
            // When no question is built, decrementAttemptCount is called to balance the increment
            // made at the top of run.
            FragmentLessonSixActivity.decrementAttemptCount(activity);
        }
    }
}
