/*
 * Serves clicks from two screens, and the constructor used fixes kind. Kind 0 scores a
 * Lesson6Fragment sentence: it compares the arranged words with the expected ones, plays a sound,
 * records progress, tints each word slot and shows the right answer, then hands the fragment to
 * AfterAnswerRunnable two seconds later. Kind 1 speaks a phrase row of PhrasesAndQuestionsActivity
 * by streaming Google Translate speech audio into the activity's MediaPlayer, or shows a toast
 * when there is no network.
 */
package app.lesson;

import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.easy.learn.languages.translate.language.learning.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;

import androidx.core.content.ContextCompat;
import app.config.AdUnits;
import app.quiz.tasks.EmptyCompletionListener;
import app.quiz.tasks.EmptyErrorListener;
import app.speech.SpeechHelper;

public final class AnswerAndSpeakListener implements View.OnClickListener {
    /**
     * The value is 0 or 1. For 0, target and text hold a Lesson6Fragment and the right-answer
     * String; for 1 they hold a PhraseAdapter and a TextView. onClick casts them according to this
     * value.
     */
    public final int kind;
    public final Object target;
    public final Object text;

    public AnswerAndSpeakListener(Lesson6Fragment v, String string2) {
        this.kind = 0;
        this.target = v;
        this.text = string2;
    }

    public AnswerAndSpeakListener(PhrasesAndQuestionsActivity.PhraseAdapter v, TextView textView) {
        this.kind = 1;
        this.target = v;
        this.text = textView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Lesson6Fragment target = (Lesson6Fragment) this.target;
                String string2 = (String) this.text;
                // The button is disabled before scoring so that further taps cannot score the same
                // sentence again while the feedback is up.
                target.checkSentenceLayout.setEnabled(false);
                SpeechHelper.releasePlayer();
                String[] arrstring = target.sentenceWords;
                // Arrays.equals needs the same length and an equal word at every position, so one
                // misplaced word makes the whole answer wrong.
                boolean bl = Arrays.equals(arrstring, target.wordsArray);
                // Slot 5 counts every check for this lesson, whether right or wrong.
                SpeechHelper.counts[5] = SpeechHelper.counts[5] + 1;
                if (bl) {
                    target.correctSound.start();
                    target.consecutiveWrong = 0;
                    // The pre-increments pass the new totals: with totalAttempts 3 and
                    // correctCount 2 the call receives 4 and 3, and the last argument is fixed at
                    // 6.
                    target.phraseDao.updateProgress(++target.totalAttempts, ++target.correctCount, target.wrongCount, 6);
                } else {
                    target.wrongSound.start();
                    ++target.consecutiveWrong;
                    target.phraseDao.updateProgress(++target.totalAttempts, target.correctCount, ++target.wrongCount, 6);
                }
                // Each slot is coloured by its own position, whatever the overall result. With
                // expected [I, am, here] and arranged [I, here, am], slot 0 gets right_ans_color
                // and slots 1 and 2 get wrong_ans_color. The loop needs wordsArray and the layout
                // arrays to hold at least sentenceWords.length entries.
                int n = 0;
                while (n < target.sentenceWords.length) {
                    // An "ar" source language tints arLayouts, and every other language tints
                    // questionLayouts.
                    if (target.sourceLanguage.code.equals("ar")) {
                        if (!target.sentenceWords[n].equals(target.wordsArray[n])) {
                            ViewGroup viewGroup = target.arLayouts[n];
                            ColorStateList colorStateList = ContextCompat.getColorStateList(target.hostActivity, R.color.wrong_ans_color);
                            viewGroup.setBackgroundTintList(colorStateList);
                        } else {
                            ViewGroup viewGroup = target.arLayouts[n];
                            ColorStateList colorStateList = ContextCompat.getColorStateList(target.hostActivity, R.color.right_ans_color);
                            viewGroup.setBackgroundTintList(colorStateList);
                        }
                    } else if (!target.sentenceWords[n].equals(target.wordsArray[n])) {
                        ViewGroup viewGroup = target.questionLayouts[n];
                        ColorStateList colorStateList = ContextCompat.getColorStateList(target.hostActivity, R.color.wrong_ans_color);
                        viewGroup.setBackgroundTintList(colorStateList);
                    } else {
                        ViewGroup viewGroup = target.questionLayouts[n];
                        ColorStateList colorStateList = ContextCompat.getColorStateList(target.hostActivity, R.color.right_ans_color);
                        viewGroup.setBackgroundTintList(colorStateList);
                    }
                    ++n;
                }
                target.rightAnswerContainer.setVisibility(0);
                target.rightAnswerText.setText(string2);
                // The Handler is bound to the clicking thread's looper, so AfterAnswerRunnable
                // runs there 2000 ms later.
                new Handler().postDelayed(new AfterAnswerRunnable(target), 2000L);
                return;
            default:
                try {
                    // Without a network the speech request is skipped and a long toast is shown
                    // instead.
                    if (AdUnits.isNetworkAvailable(((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity)) {
                        try {
                            ((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity.stopPlayer();
                        }
                        catch (Exception exception) {
                        }
                        // Every Java platform must support UTF-8, so the catch is not expected to
                        // run, and only then would string3 keep its null start.
                        String string3 = null;
                        try {
                            // The phrase is trimmed and form-encoded, so "good morning" becomes
                            // q=good+morning. tl takes the activity's target language code.
                            string3 = "https://translate.google.com/translate_tts?ie=UTF-8&q=" + URLEncoder.encode(((TextView) this.text).getText().toString().trim(), "UTF-8") + "&tl=" + ((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity.targetLanguage.code + "&client=tw-ob";
                        }
                        catch (UnsupportedEncodingException unsupportedEncodingException) {
                            unsupportedEncodingException.printStackTrace();
                        }
                        ((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity.mediaPlayer = new MediaPlayer();
                        // prepareAsync fetches the audio without blocking the click thread, and
                        // the prepared listener starts playback once the audio is ready.
                        // Completion and error go to shared empty listeners.
                        try {
                            ((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity.mediaPlayer.setDataSource(((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity, Uri.parse(string3));
                            ((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity.mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                            ((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity.mediaPlayer.setOnCompletionListener(EmptyCompletionListener.INSTANCE);
                            ((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity.mediaPlayer.setOnErrorListener(EmptyErrorListener.INSTANCE);
                            ((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity.mediaPlayer.prepareAsync();
                        }
                        catch (Exception exception2) {
                            exception2.printStackTrace();
                        }
                    } else {
                        // A duration of 1 is Toast.LENGTH_LONG.
                        Toast.makeText(((PhrasesAndQuestionsActivity.PhraseAdapter) this.target).activity, "Check Your Internet Connection", 1).show();
                    }
                }
                catch (Exception exception3) {
                }
                // The outer catch drops any exception from this branch, so a failure shows no
                // message.
                return;
        }
    }
}
