/*
 * Plays a scripted daily conversation line by line. The topic comes from AdUnits.selectedCategory,
 * which picks one of SpeechHelper's dialog lists, and every line is flagged as shown. A
 * PhraseListViewModel list is observed through ActionDispatcher, and the auto-play switch reports
 * to CheckedChangeListener. playConversationItem streams each line as speech from a remote
 * text-to-speech URL in the target language, and MediaCompletionListener receives the end of each
 * clip. Pausing releases the player and remembers whether auto-play was on, and resuming then
 * switches auto-play off.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.conversation.ConversationAdapter;
import app.ads.AdBannerActivity;
import app.callbacks.ActionDispatcher;
import com.easy.learn.languages.translate.language.learning.R;
import app.config.AdUnits;
import app.learning.PhraseListViewModel;
import app.lesson.ActionClickListener2;
import app.lesson.MediaCompletionListener;
import dialog.DialogLine;
import app.model.LanguageInfo;
import app.prefs.AppPreferences;
import app.speech.SpeechHelper;
import app.quiz.tasks.CheckedChangeListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class DailyConversationInDetailActivity extends AdBannerActivity {
    public RecyclerView conversationRecyclerView;
    public ConversationAdapter conversationAdapter;
    public SwitchCompat autoPlaySwitch;
    /**
     * Only one player exists at a time, because playConversationItem releases the old one before
     * it builds another.
     */
    public MediaPlayer mediaPlayer;
    /**
     * This context is localized to the target language and is used to resolve each line's text
     * resource.
     */
    public Context appContext;
    public LanguageInfo selectedLanguage;
    public List<DialogLine> conversationItems;

    public TextView statusText;

    public static final int DEFAULT_POSITION = 0;
    /**
     * Holds the index of the last requested line. It is updated before playback starts, so it
     * changes even when the device is offline or playback fails.
     */
    public int currentIndex = DEFAULT_POSITION;
    public boolean pausedWhileChecked = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        setContentView(R.layout.activity_daily_conversation_in_detail);
        // Initialize UI components
        conversationRecyclerView = findViewById(R.id.recycler_view_for_conversation_detail);
        autoPlaySwitch = findViewById(R.id.switch_for_conversation);
        statusText = findViewById(R.id.static_dynamic_text);
        backButton = findViewById(R.id.backIv);
        backButton.setOnClickListener(new ActionClickListener2(this));
        // Setup conversation data
         selectedLanguage = AdUnits.languages.get(AppPreferences.getInstance(this).getTargetLanguageIndex());
         appContext = AdUnits.getLocalizedContext(this, selectedLanguage.code);
        conversationItems = new ArrayList<>();
        // A value outside 1 to 11, including 0, leaves the list empty.
        int mode = AdUnits.selectedCategory;
        switch (mode) {
            case 1:
                conversationItems.addAll(SpeechHelper.weatherDialogs);
                break;
            case 2:
                conversationItems.addAll(SpeechHelper.cookingDialogs);
                break;
            case 3:
                conversationItems.addAll(SpeechHelper.hotelBookingDialogs);
                break;
            case 4:
                conversationItems.addAll(SpeechHelper.doctorAppointmentDialogs);
                break;
            case 5:
                conversationItems.addAll(SpeechHelper.trafficJamDialogs);
                break;
            case 6:
                conversationItems.addAll(SpeechHelper.fashionTalkDialogs);
                break;
            case 7:
                conversationItems.addAll(SpeechHelper.exerciseTalkDialogs);
                break;
            case 8:
                conversationItems.addAll(SpeechHelper.musicChatDialogs);
                break;
            case 9:
                conversationItems.addAll(SpeechHelper.partyChatDialogs);
                break;
            case 10:
                conversationItems.addAll(SpeechHelper.phoneTalkDialogs);
                break;
            case 11:
                conversationItems.addAll(SpeechHelper.successChatDialogs);
                break;
        }
        // addAll copies references, so this flag is also set on the line objects held in
        // SpeechHelper's static lists.
        for (DialogLine item : conversationItems) {
            item.shown = true;
        }

        // Observe view model
        new ViewModelProvider(this).get(PhraseListViewModel.class).liveList
                .observe(this, new ActionDispatcher(this));
        autoPlaySwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));

                loadBanner(AdUnits.conversationDetailBannerConfig, findViewById(R.id.banner_container), getString(R.string.admob_banner_for_main));

    }

    public void playConversationItem(int index) {
        releasePlayer();
        currentIndex = index;

        try {
            if (AdUnits.isNetworkAvailable(this)) {
                String textToSpeech = appContext.getString(conversationItems.get(index).textRes);

                // Truncate text if too long for TTS
                if (textToSpeech.length() > 120) {
                    textToSpeech = textToSpeech.substring(0, 120);
                    try {
                        textToSpeech = textToSpeech.substring(0, textToSpeech.lastIndexOf(' '));
                    } catch (Exception e) {
                    }
                }

                // URL-encoding with UTF-8 keeps spaces and non-ASCII characters intact in the
                // query. The tl parameter carries the target language code.
                String encodedText = URLEncoder.encode(textToSpeech, "UTF-8");
                String ttsUrl = "https://translate.google.com/translate_tts?ie=UTF-8&q="
                        + encodedText
                        + "&tl="
                        + selectedLanguage.code
                        + "&client=tw-ob";

                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(this, Uri.parse(ttsUrl));

                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                // prepareAsync returns at once, and playback only starts in the prepared callback,
                // so the main thread is not blocked while audio buffers.
                mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                mediaPlayer.setOnCompletionListener(new MediaCompletionListener(this));
                mediaPlayer.prepareAsync();
            } else {
                Toast.makeText(this, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The stop call has its own try because isPlaying can throw in an error state. release and the
     * null reset still run afterwards.
     */
    public final void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                    // Ignore
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Track if auto play was active when pausing
        if (autoPlaySwitch.isChecked()) {
            pausedWhileChecked = true;
        }
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If auto play was active when paused, turn it off
        if (pausedWhileChecked) {
            pausedWhileChecked = false;
            autoPlaySwitch.setChecked(false);
        }
    }
}
