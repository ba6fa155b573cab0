/*
 * Serves two unrelated clicks, chosen by the constructor used. Index 0 grades a LessonFourFragment
 * sentence answer word by word, records lesson 4 progress, colours each word box and shows the
 * answer passed in. Index 1 writes a HomeAdapter statistics card to a cached PNG and offers it
 * through a share chooser. target and payload hold the fragment and answer, or the adapter and
 * holder, as Object and are cast back in onClick.
 */
package app.lesson;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.easy.learn.languages.translate.language.learning.R;

import app.adapter.HomeAdapter;
import app.speech.SpeechHelper;
import androidx.core.content.ContextCompat;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

public final class ResultClickListener implements View.OnClickListener {

    public final int index;

    public final Object target;
    public final Object payload;

    public ResultClickListener(LessonFourFragment fragment, String answer) {
        this.index = 0;
        this.target = fragment;
        this.payload = answer;
    }


    public ResultClickListener(HomeAdapter adapter, HomeAdapter.StatisticsViewHolder holder) {
        this.index = 1;
        this.target = adapter;
        this.payload = holder;
    }
    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                LessonFourFragment fragment = (LessonFourFragment) this.target;
                String selectedAnswer = (String) this.payload;
                int dot_visibility = LessonFourFragment.DEFAULT_VALUE;
                // Throws NullPointerException here if the constructor was given a null fragment.
                Objects.requireNonNull(fragment);
                SpeechHelper.releasePlayer();
                // The check button is disabled so the answer is graded only once.
                fragment.checkButton.setEnabled(false);
                String[] correctAnswers = fragment.sentenceWords;
                String[] selectedAnswers = fragment.userAnswers;
                int i2 = fragment.selectedIndex;
                // Slot 3 counts lesson 4 answers. It restarts when selectedIndex is 0 and gains
                // one per answer.
                if (i2 == 0) {
                    SpeechHelper.counts[3] = 0;
                }
                SpeechHelper.counts[3] = SpeechHelper.counts[3] + 1;
                // Arrays.equals needs the same length and an equal word at every position, so one
                // misplaced word makes the whole answer wrong.
                if (Arrays.equals(correctAnswers, selectedAnswers)) {
                    fragment.correctSound.start();
                    fragment.attemptCount = 0;
                    // The call passes the counter already raised by one, and the field is raised
                    // right after, so both agree. The call sends selectedIndex plus one as the
                    // attempt count.
                    fragment.phraseDao.updateProgress(fragment.selectedIndex + 1, fragment.unusedCounter + 1, fragment.secondaryCounter, 4);
                    fragment.unusedCounter++;
                } else {
                    fragment.wrongSound.start();
                    fragment.attemptCount++;
                    fragment.phraseDao.updateProgress(fragment.selectedIndex + 1, fragment.unusedCounter, fragment.secondaryCounter + 1, 4);
                    fragment.secondaryCounter = fragment.secondaryCounter + 1;
                }
                // Word boxes are coloured one by one, red where the word differs and green where
                // it matches. Arabic uses answerArViews and other languages use answerViews.
                // selectedAnswers and the view array must be at least as long as correctAnswers.
                for (int j2 = 0; j2 < correctAnswers.length; j2++) {
                    if (fragment.sourceLanguage.code.equals("ar")) {
                        if (!correctAnswers[j2].equals(selectedAnswers[j2])) {
                            fragment.answerArViews[j2].setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.wrong_ans_red_background));
                        } else {
                            fragment.answerArViews[j2].setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.right_ans_green_background));
                        }
                    } else if (!correctAnswers[j2].equals(selectedAnswers[j2])) {
                        fragment.answerViews[j2].setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.wrong_ans_red_background));
                    } else {
                        fragment.answerViews[j2].setBackground(ContextCompat.getDrawable(fragment.requireContext(), R.drawable.right_ans_green_background));
                    }
                }
                fragment.answerContainer.setVisibility(View.VISIBLE);
                fragment.rightAnswerView.setText(selectedAnswer);
                new Handler().postDelayed(new androidx.emoji2.text.k_2(fragment), 1000);
                break;
            default:
                HomeAdapter adapter = (HomeAdapter) this.target;
                HomeAdapter.StatisticsViewHolder holder = (HomeAdapter.StatisticsViewHolder) this.payload;
                Objects.requireNonNull(adapter);
                // The share button is hidden so it stays out of the capture. It is shown again
                // only when a content Uri was obtained.
                holder.shareImage.setVisibility(View.GONE);
                holder.shareScreen.setDrawingCacheEnabled(true);
                Bitmap bitmap = holder.shareScreen.getDrawingCache();
                try {
                    File cachePath = new File(adapter.activity.getCacheDir(), "images");
                    cachePath.mkdirs();
                    // Each share overwrites the same cache file. On an IOException the error is
                    // only printed and sharing goes on with whatever file is there.
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.png");
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                File imagePath = new File(adapter.activity.getCacheDir(), "images");
                File newFile = new File(imagePath, "image.png");
                // The authority must match the app's declared FileProvider. getUriForFile throws
                // IllegalArgumentException when the file lies outside its configured paths.
                Uri contentUri = FileProvider.getUriForFile(adapter.activity, "com.easy.learn.languages.translate.language.learning.fileprovider", newFile);
                if (contentUri != null) {
                    Log.d("ContentValues", "captureScreen: " + contentUri);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                    // image through the Uri.
                    shareIntent.addFlags(1);
                    shareIntent.setDataAndType(contentUri, adapter.activity.getContentResolver().getType(contentUri));
                    shareIntent.putExtra("android.intent.extra.STREAM", contentUri);
                    adapter.activity.startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                    holder.shareImage.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
