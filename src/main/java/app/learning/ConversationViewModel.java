/*
 * Builds eleven conversation topics in a fixed order when created and publishes them through
 * liveItems. The order lines up with PhraseListViewModel's cases shifted by one: weather is index
 * 0 here and case 1 there, and success, last here, is reached there through case 0 or default.
 */
package app.learning;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;

public class ConversationViewModel extends ViewModel {
  public MutableLiveData<ArrayList<ConversationEntry>> liveItems = new MutableLiveData<>();
  public ArrayList<ConversationEntry> items;

  public ConversationViewModel() {
    items = new ArrayList<>();
    ConversationItems.addItem(R.drawable.weather, R.string.weatherr, items);
    ConversationItems.addItem(R.drawable.cooking, R.string.cooking, items);
    ConversationItems.addItem(R.drawable.hotel, R.string.hotel_booking, items);
    ConversationItems.addItem(R.drawable.doctor_appointment, R.string.doctor_appoinment, items);
    ConversationItems.addItem(R.drawable.traffic_jam, R.string.traffic_jam, items);
    ConversationItems.addItem(R.drawable.fashion_talks, R.string.fashion_talks, items);
    ConversationItems.addItem(R.drawable.excercise, R.string.exercise, items);
    ConversationItems.addItem(R.drawable.music, R.string.music, items);
    ConversationItems.addItem(R.drawable.party, R.string.party, items);
    ConversationItems.addItem(R.drawable.phone, R.string.phone, items);
    ConversationItems.addItem(R.drawable.success, R.string.success, items);
    // setValue requires the main thread, so construction must happen there.
    liveItems.setValue(items);
  }
}
