/*
 * Rebuilds the daily conversation list each time the observed LiveData publishes a topic list.
 * onChanged builds a new ConversationAdapter from the list and stores it in the activity's public
 * dailyAdapter field. It then gives the activity's recyclerView a vertical LinearLayoutManager and
 * that adapter, so recyclerView must be set before the first value arrives.
 */
package callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.Daily_Conversation_Activity;

import java.util.ArrayList;

import app.learning.ConversationAdapter;
import app.learning.ConversationEntry;

/** Puts the conversation topics into the conversation list when the view model publishes them. */
public class ConversationListObserver implements Observer<ArrayList<ConversationEntry>> {
    public final Daily_Conversation_Activity activity;

    public ConversationListObserver(Daily_Conversation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<ConversationEntry> entries) {
        // A fresh adapter replaces the previous one on each publication, and the activity keeps a
        // reference to the adapter now shown.
        activity.dailyAdapter = new ConversationAdapter(activity, entries);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.recyclerView.setAdapter(activity.dailyAdapter);
    }
}
