/*
 * Click handler shared by two screens, with its behavior picked by the constructor used. With a
 * lesson-six activity it grades the arranged sentence and records progress through PhraseDao with
 * lesson number 6. It then tints each word slot right or wrong, shows the expected answer and
 * schedules QuestionRenderer two seconds later. With a conversation adapter and row holder it asks
 * DailyConversationInDetailActivity to play the item at that row's current position. The target
 * and extra fields are cast back to whatever types the chosen constructor stored.
 */
package app.lesson2;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.conversation.ConversationAdapter;
import dao.PhraseDao;
import app.speech.SpeechHelper;
import androidx.core.content.ContextCompat;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.Arrays;

public final class AnswerClickListener2 implements View.OnClickListener {
    /**
     * 0 selects grading in lesson six and 1 selects conversation playback; onClick sends every
     * value other than 0 to playback.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public AnswerClickListener2(FragmentLessonSixActivity activity, String response) {
        this.mode = 0;
        this.target = activity;
        this.extra = response;
    }

    public AnswerClickListener2(ConversationAdapter adapter, RecyclerView.ViewHolder holder) {
        this.mode = 1;
        this.target = adapter;
        this.extra = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FragmentLessonSixActivity l6Activity = (FragmentLessonSixActivity) this.target;
                String responseText = (String) this.extra;
                // Disabling the check button first stops a second tap from grading and counting
                // the same answer again during the two-second pause.
                l6Activity.checkLessonQuestion.setEnabled(false);
                // counts checks made in lesson six
                SpeechHelper.counts[5]++;
                // Arrays.equals needs equal lengths and equal elements in the same order, so the
                // right words placed in another order count as wrong.
                if (Arrays.equals(l6Activity.sentenceWords, l6Activity.chosenWords)) {
                    l6Activity.correctSound.start();
                    l6Activity.wrongStreak = 0;
                    PhraseDao dao = l6Activity.phrasesDao;
                    // newTotalAttempts and used are computed before the fields are incremented, so
                    // they equal the new field values; for example, 4 attempts and 3 correct are
                    // stored as 5 and 4.
                    int newTotalAttempts = l6Activity.totalAttempts + 1;
                    l6Activity.totalAttempts++;
                    int used = l6Activity.correctAnswers + 1;
                    l6Activity.correctAnswers++;
                    dao.updateProgress(newTotalAttempts, used, l6Activity.wrongAnswers, 6);
                } else {
                    l6Activity.wrongSound.start();
                    l6Activity.wrongStreak++;
                    // The pre-increments update the fields in place and pass the new counts, so 5
                    // attempts and 1 wrong become 6 and 2 while correctAnswers stays as it was.
                    l6Activity.phrasesDao.updateProgress(++l6Activity.totalAttempts, l6Activity.correctAnswers, ++l6Activity.wrongAnswers, 6);
                }
                // The loop runs for sentenceWords' length and reads chosenWords at the same index,
                // so chosenWords must be at least that long; a null chosen word compares unequal
                // and tints its slot wrong.
                for (int i = 0; i < l6Activity.sentenceWords.length; i++) {
                    // When the source language is Arabic, a separate set of slot layouts is
                    // tinted, and the language code is checked again for each slot.
                    if (l6Activity.sourceLanguage.code.equals("ar")) {
                        if (!l6Activity.sentenceWords[i].equals(l6Activity.chosenWords[i])) {
                            l6Activity.arabicSlotLayouts[i].setBackgroundTintList(ContextCompat.getColorStateList(l6Activity.hostActivity, R.color.wrong_ans_color));
                        } else {
                            l6Activity.arabicSlotLayouts[i].setBackgroundTintList(ContextCompat.getColorStateList(l6Activity.hostActivity, R.color.right_ans_color));
                        }
                    } else if (!l6Activity.sentenceWords[i].equals(l6Activity.chosenWords[i])) {
                        l6Activity.slotLayouts[i].setBackgroundTintList(ContextCompat.getColorStateList(l6Activity.hostActivity, R.color.wrong_ans_color));
                    } else {
                        l6Activity.slotLayouts[i].setBackgroundTintList(ContextCompat.getColorStateList(l6Activity.hostActivity, R.color.right_ans_color));
                    }
                }
                l6Activity.rightAnswerContainer.setVisibility(View.VISIBLE);
                l6Activity.rightAnswerText.setText(responseText);
                // The two-second delay keeps the tints and the shown answer on screen before
                // QuestionRenderer runs on this thread's looper.
                new Handler().postDelayed(new QuestionRenderer(l6Activity), 2000);
                return;
            default:
                // getAdapterPosition is read at click time, so the item played follows the row's
                // position now, not its position when the listener was made.
                ConversationAdapter adapter = (ConversationAdapter) this.target;
                ((DailyConversationInDetailActivity) adapter.activity).playConversationItem(((RecyclerView.ViewHolder) this.extra).getAdapterPosition());
                return;
        }
    }
}
