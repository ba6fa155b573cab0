/*
 * Translates one string from the person's language to the robot's language, both read from
 * AIChatActivity's static codes, using Google Translate web endpoints. The result reaches the
 * activity through ShowTextRunnable on the UI thread. The first endpoint is tried first, and the
 * second only when the first returns an empty body. A caught failure leaves the result as an empty
 * string, which is still posted.
 */
package app.quiz.tasks;

import android.text.TextUtils;

import app.callbacks.ShowTextRunnable;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import util.HttpFetcher;

public class TranslateTask implements Runnable {
    public final AIChatActivity activity;
    public final String text;

    @Override
    public void run() {
        final HttpFetcher httpFetcher = new HttpFetcher();
        final String sourceText = this.text;
        final String targetLanguage = AIChatActivity.robotLangCode;
        final String sourceLanguage = AIChatActivity.personLangCode;
        String result = "";
        try {
            // Each value is URL-encoded before going into the query, so spaces, ampersands or
            // non-ASCII text cannot break the parameters.
            String encodedTarget = URLEncoder.encode(targetLanguage, "UTF-8");
            String encodedSource = URLEncoder.encode(sourceLanguage, "UTF-8");
            String encodedText = URLEncoder.encode(sourceText, "UTF-8");
            try {
                final StringBuilder sb = new StringBuilder();
                String format = String.format("https://translate.google.com/translate_a/single?&client=gtx&sl=%s&tl=%s&q=%s&dt=t", encodedSource, encodedTarget, encodedText);
                final String fetch = httpFetcher.fetch(format);
                if (TextUtils.isEmpty(fetch)) {
                    // Fall back to the second endpoint when the first returns nothing
                    final String fallback = httpFetcher.fetch(String.format("https://clients4.google.com/translate_a/t?client=dict-chrome-ex&sl=%s&tl=%s&q=%s&dt=t", encodedSource, encodedTarget, encodedText));
                    if (!TextUtils.isEmpty(fallback)) {
                        // The fallback answers with a JSON object whose sentences array carries
                        // each piece under trans; pieces without trans are skipped.
                        JSONObject response = new JSONObject(fallback);
                        if (response.has("sentences")) {
                            JSONArray sentences = response.getJSONArray("sentences");
                            for (int i = 0; sentences.length() > i; i++) {
                                JSONObject sentence = sentences.getJSONObject(i);
                                if (sentence != null && sentence.has("trans")) {
                                    sb.append(sentence.getString("trans"));
                                }
                            }
                        }
                    }
                } else {
                    // The first response is nested arrays, and each entry of its first element
                    // holds a translated segment at index 0. For example, [[["Hola
                    // ",...],["mundo",...]]] yields "Hola mundo", with empty segments and the
                    // literal text null skipped.
                    JSONArray parts = new JSONArray(fetch).getJSONArray(0);
                    for (int i = 0; parts.length() > i; i++) {
                        String string = parts.getJSONArray(i).getString(0);
                        if (!TextUtils.isEmpty(string) && !string.equals("null")) {
                            sb.append(string);
                        }
                    }
                }
                // Assigned only after parsing completes, so a parse error part-way discards any
                // partial text and the result stays empty.
                result = sb.toString();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        // Runs outside both try blocks, so the activity receives a result even when encoding,
        // fetching or parsing failed.
        activity.runOnUiThread(new ShowTextRunnable(this, result));
    }

    public TranslateTask(final AIChatActivity activity, final String text) {
        this.activity = activity;
        this.text = text;
    }
}
