/*
 * Shows the list of daily conversation topics. onCreate applies the saved theme before inflating
 * the layout and attaches a MultiClickListener to the back button. It then has a
 * ConversationListObserver watch the liveItems of a ConversationViewModel scoped to this activity,
 * so that observer is expected to fill the list when data arrives. Finally it loads the screen's
 * banner ad.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBannerActivity;
import callbacks.ConversationListObserver;
import com.easy.learn.languages.translate.language.learning.R;
import app.config.AdUnits;
import app.learning.ConversationAdapter;
import app.learning.ConversationViewModel;
import app.lesson.MultiClickListener;

public class Daily_Conversation_Activity extends AdBannerActivity {

    public RecyclerView recyclerView;
    public ConversationAdapter dailyAdapter;
    public static final int DEFAULT_MODE = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView for the inflated views to use it.
        if (preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        setContentView(R.layout.activity_daily__conversation_);
        // Initialize RecyclerView
        recyclerView = findViewById(R.id.daily_conversation_main_recyclerview);
        backButton = findViewById(R.id.backIv);
        // Set up back click listener
        backButton.setOnClickListener(new MultiClickListener(this));
        // Set up conversation items data
        new ViewModelProvider(this).get(ConversationViewModel.class).liveItems
                .observe(this, new ConversationListObserver(this));
        loadBanner(AdUnits.dailyConversationBannerConfig, findViewById(R.id.banner_container), getString(R.string.admob_banner_for_main));
    }

}
