/*
 * Runs a two-language chat screen. Typed text or the top speech-recognition result is added to the
 * chat list and passed to a TranslateTask on a new thread. Each side's language code comes from
 * the spinner position saved in the private "AI_CHAT" preferences file and is kept in a static
 * field. The theme and the source language used for the progress dialog's text come instead from
 * the base class's preferences. Audio from SpeechHelper's shared player is stopped on back and
 * released on pause and destroy.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ChatAdapter;
import app.ads.AdBannerActivity;
import com.easy.learn.languages.translate.language.learning.R;
import app.config.AdUnits;
import models.ChatMessage;
import app.speech.SpeechHelper;
import spinner.LanguageSpinnerAdapter;
import app.quiz.tasks.AiChatClickListener;
import app.quiz.tasks.AiChatSpeechListener;
import app.quiz.tasks.TranslateTask;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class AIChatActivity extends AdBannerActivity {
    public static boolean isChatActive = false;
    public static boolean languagesSwapped = false;
    public AppCompatEditText inputEditText;
    /**
     * This field hides the base class's preferences. It only holds the two spinner positions,
     * which is why theme and language lookups go through super.preferences.
     */
    public SharedPreferences preferences;
    public RecyclerView chatRecyclerView;
    public ChatAdapter chatAdapter;
    public AppCompatSpinner robotSpinner;
    public AppCompatSpinner personSpinner;
    /**
     * Set by restoreRobotLanguage from the saved spinner position. Because it is static, every
     * instance of this activity shares one value.
     */
    public static String robotLangCode;
    public static String personLangCode;
    public ProgressDialog progressDialog;

    @Override
    public void onBackPressed() {
        // Stop audio playback when the user navigates back.
        if (SpeechHelper.mediaPlayer != null && SpeechHelper.mediaPlayer.isPlaying()) {
            SpeechHelper.mediaPlayer.stop();
        }
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SpeechHelper.releasePlayer();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Freeing the shared player here means audio ends once the screen leaves the foreground,
        // not only when the activity is destroyed.
        SpeechHelper.releasePlayer();
    }
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (super.preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        setContentView(R.layout.activity_a_i_chat);
        // This has to be assigned before restoreRobotLanguage and restorePersonLanguage run
        // further down, because both read from it.
        preferences = getSharedPreferences("AI_CHAT", Context.MODE_PRIVATE);
        robotSpinner = findViewById(R.id.ai_robbo_speaker_spinner);
        personSpinner = findViewById(R.id.ai_person_speaker_spinner);
        inputEditText = findViewById(R.id.edit_text_ai_chat);
        inputEditText.setHintTextColor(super.preferences.isDarkMode() ? Color.DKGRAY : ContextCompat.getColor(this, R.color.gry));
        ImageView sendClick = findViewById(R.id.icon_send_button);
        backButton = findViewById(R.id.backIv);
        backButton.setOnClickListener(new AiChatClickListener(this, 0));
        // Initializing Chat RecyclerView
        chatRecyclerView = findViewById(R.id.chat_bot_recyclerview);
        AppCompatImageView swapBtn = findViewById(R.id.image_view_swap);
        // Speaker language spinners

        LanguageSpinnerAdapter languageSpinnerAdapter = new LanguageSpinnerAdapter(this);
        // Both spinners share one adapter instance, so their positions index the same language
        // list.
        robotSpinner.setAdapter(languageSpinnerAdapter);
        personSpinner.setAdapter(languageSpinnerAdapter);

        // Initializing Chat Recyclerview Adapter
        chatAdapter = new ChatAdapter(this);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Saved history is loaded before the adapter is attached. The scroll then shows the last
        // message, and Math.max keeps it at 0 for an empty history, where count minus one would be
        // -1.
        chatAdapter.history.load();
        chatRecyclerView.setAdapter(chatAdapter);
        chatRecyclerView.scrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
        //Restoration of spinner position
        restoreRobotLanguage();
        restorePersonLanguage();

        progressDialog = new ProgressDialog(this);
        // Dialog strings are resolved in a context localized to the app's source language, so they
        // follow that setting rather than the device locale.
        Context languageContext = AdUnits.getLocalizedContext(this, AdUnits.languages.get(super.preferences.getSourceLanguageIndex()).code);
        progressDialog.setTitle(languageContext.getString(R.string.title_translate));
        progressDialog.setMessage(languageContext.getString(R.string.wait_translate));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        swapBtn.setOnClickListener(new AiChatSpeechListener(this, 0));

        personSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The new position is stored first, and restorePersonLanguage then reads it back
                // so that personLangCode matches the choice.
                preferences.edit().putInt("personSpinnerPref", personSpinner.getSelectedItemPosition()).apply();
                restorePersonLanguage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        robotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                preferences.edit().putInt("robotSpinnerPref", robotSpinner.getSelectedItemPosition()).apply();
                restoreRobotLanguage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sendClick.setOnClickListener(new AiChatClickListener(this, 1));
        View microphoneButton = findViewById(R.id.speak_to_translate_img);
        microphoneButton.setOnClickListener(new AiChatSpeechListener(this, 1));
        loadBanner(AdUnits.aiChatBannerConfig, findViewById(R.id.banner_container), getString(R.string.admob_banner_for_main));
    }

    public final void sendTextMessage() {
        // Input that is empty or only whitespace gets a toast, and no message or translation is
        // created.
        if (TextUtils.isEmpty(inputEditText.getText().toString().trim())) {
            AdUnits.showToast(this, " No word inserted");

        } else {
            // The field stays disabled after this method returns. Nothing in this class turns it
            // back on.
            inputEditText.setEnabled(false);
            // This scrolls to the current count, which is the index the new message will take.
            // With 5 messages it scrolls to 5, where the added message lands.
            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount());
            chatAdapter.addMessage(new ChatMessage(inputEditText.getText().toString(), 0));
            String messageText = inputEditText.getText().toString();
            // Translation runs off the main thread. The text is read before the field is cleared,
            // so the task gets what the user typed.
            Thread translateThread = new Thread(new TranslateTask(this, messageText));
            translateThread.start();
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            inputEditText.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 with a successful result is handled, and only the first
        // recognition hypothesis is sent. Unlike typed input, this path shows no progress dialog
        // and leaves the input enabled.
        if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
            ArrayList<String> res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount());
            chatAdapter.addMessage(new ChatMessage(res.get(0), 0));
            String messageText = res.get(0);
            Thread translateThread = new Thread(new TranslateTask(this, messageText));
            translateThread.start();
        }
    }

    public final void restoreRobotLanguage() {
        // The saved position indexes both the spinner and AdUnits.languages, so the spinner
        // adapter's order must match that list.
        robotSpinner.setSelection(preferences.getInt("robotSpinnerPref", 3));
        robotLangCode = AdUnits.languages.get(preferences.getInt("robotSpinnerPref", 3)).code;
    }

    public final void restorePersonLanguage() {
        personSpinner.setSelection(preferences.getInt("personSpinnerPref", 4));
        personLangCode = AdUnits.languages.get(preferences.getInt("personSpinnerPref", 4)).code;
    }
}
