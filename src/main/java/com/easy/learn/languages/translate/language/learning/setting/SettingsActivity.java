package com.easy.learn.languages.translate.language.learning.setting;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.easy.learn.languages.translate.language.learning.R;

import app.base.BaseActivity;
import app.callbacks.ActionDispatcher;
import app.lesson.ActionClickListener2;
import app.quiz.tasks.CheckedChangeListener;

/**
 * App settings (from the drawer): the dark-theme switch. A change is stored, published through
 * switchHandler and applied by rebuilding the screen in the chosen theme; screens opened later
 * take it from the stored setting.
 */
public class SettingsActivity extends BaseActivity {
    /** The background colour of the theme the screen was built in. */
    public static int backgroundColor;
    /** True until the user first moves the switch. */
    public Boolean firstLoad = Boolean.TRUE;
    public final SwitchHandler switchHandler = new SwitchHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (preferences.isDarkMode()) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        setContentView(R.layout.activity_settings);
        backgroundColor = ContextCompat.getColor(this, preferences.isDarkMode() ? R.color.black : R.color.white);
        findViewById(R.id.settings_root).setBackgroundColor(backgroundColor);
        backButton = findViewById(R.id.backIv);
        backButton.setOnClickListener(new ActionClickListener2(this));
        SwitchCompat darkModeSwitch = findViewById(R.id.dark_mode_switch);
        darkModeSwitch.setChecked(preferences.isDarkMode());
        darkModeSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));
        switchHandler.observe(this, new ActionDispatcher(this));
    }

    /** The switch was turned on: rebuild the screen in the dark theme. */
    public void onEnabled() {
        recreate();
    }

    /** The switch was turned off: rebuild the screen in the light theme. */
    public void onDisabled() {
        recreate();
    }

    /** Publishes each change of the switch to the screen's observer. */
    public static class SwitchHandler extends MutableLiveData<Boolean> {
        public void onSwitchChanged(boolean checked) {
            setValue(checked);
        }
    }
}
