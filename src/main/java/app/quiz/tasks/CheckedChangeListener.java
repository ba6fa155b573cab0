/*
 * Reacts to a switch toggle on one of two screens, picked by which constructor built the listener.
 * On the conversation screen the switch chooses between dynamic mode, where lines are revealed and
 * played one at a time from the start, and static mode, where every line is shown and the player
 * is released. On the settings screen it stores the new state and then passes it to the screen's
 * switch handler.
 */
package app.quiz.tasks;

import android.widget.CompoundButton;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.DailyConversationInDetailActivity;
import com.easy.learn.languages.translate.language.learning.R;
import com.easy.learn.languages.translate.language.learning.setting.SettingsActivity;

import dialog.DialogLine;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 for the conversation screen and 1 for settings; run-time casts of target depend on this
     * matching what the constructor stored.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                DailyConversationInDetailActivity activity = (DailyConversationInDetailActivity) target;
                if (isChecked) {
                    // Dynamic mode: reveal the lines one by one from the first
                    activity.statusText.setText(activity.getString(R.string.dynamic_text));
                    for (DialogLine line : activity.conversationItems) {
                        line.shown = false;
                    }
                    // Needs at least one conversation line, since get(0) on an empty list throws.
                    activity.conversationItems.get(0).shown = true;
                    activity.conversationAdapter.notifyDataSetChanged();
                    activity.currentIndex = 0;
                    activity.playConversationItem(0);
                } else {
                    // Static mode: show all lines at once
                    activity.currentIndex = 0;
                    activity.statusText.setText(activity.getString(R.string.static_text));
                    // The player is released before all lines are shown, so nothing keeps playing
                    // once the whole conversation is on screen.
                    activity.releasePlayer();
                    for (DialogLine line : activity.conversationItems) {
                        line.shown = true;
                    }
                    activity.conversationAdapter.notifyDataSetChanged();
                    activity.conversationRecyclerView.scrollToPosition(0);
                }
                return;
            }
            default: {
                SettingsActivity activity = (SettingsActivity) target;
                activity.firstLoad = Boolean.FALSE;
                // The state is saved before the handler runs, so the stored preference already
                // matches isChecked when the handler reacts.
                activity.preferences.saveSwitchState(isChecked);
                activity.switchHandler.onSwitchChanged(isChecked);
                return;
            }
        }
    }

    public CheckedChangeListener(final DailyConversationInDetailActivity dailyConversationInDetailActivity) {
        this.kind = 0;
        this.target = dailyConversationInDetailActivity;
    }

    public CheckedChangeListener(final SettingsActivity settingsActivity) {
        this.kind = 1;
        this.target = settingsActivity;
    }
}
