/*
 * Shows a screen of phrase categories with a banner ad. onCreate applies the saved dark or light
 * theme, inflates the layout, finds the list and back button, and loads the banner. It then
 * connects an ActionDispatcher to the categories LiveData of a CategoryViewModel scoped to this
 * activity. Pausing and resuming connect that observer again once itemAdapter holds an adapter,
 * and the back key just finishes the activity.
 */
package com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdBannerActivity;
import app.callbacks.ActionDispatcher;
import com.easy.learn.languages.translate.language.learning.R;
import app.config.AdUnits;
import app.learning.CategoryAdapter;
import app.learning.CategoryViewModel;
import app.lesson.ActionClickListener2;

public class MainPharasesItemActivity extends AdBannerActivity {
    public CategoryAdapter itemAdapter;
    public static final int DEFAULT_MODE = 0;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated views pick it up.
        if (preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        setContentView(R.layout.activity_main_pharases_item);

        // Setup RecyclerView
        recyclerView = findViewById(R.id.rv_main);
        backButton = findViewById(R.id.backIv);
        loadBanner(AdUnits.mainPhrasesBannerConfig, findViewById(R.id.banner_container), getString(R.string.admob_banner_for_main));

        // Set up back click listener
        backButton.setOnClickListener(new ActionClickListener2(this));

        // Observe view model
        observeViewModel();
    }

    /**
     * Every call replaces this activity's observer on the same activity-scoped items LiveData
     * with a new one, tied to this activity's lifecycle.
     */
    public final void observeViewModel() {
        // ViewModelProvider(this) returns the same CategoryViewModel on each call for the life of
        // this activity, so every call observes the same LiveData.
        CategoryViewModel viewModel = new ViewModelProvider(this).get(CategoryViewModel.class);
        viewModel.liveCategories.removeObservers(this);
        viewModel.liveCategories
                .observe(this, new ActionDispatcher(this));
    }

    @Override
    public void onBackPressed() {
        finish(); // Just finish the activity
    }

    @Override
    public void onPause() {
        super.onPause();
        // While itemAdapter is still null nothing is observed again, so the observer attached in
        // onCreate stays in place.
        if (itemAdapter != null) {
            observeViewModel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (itemAdapter != null) {
            observeViewModel();
        }
    }
}
