/*
 * Copies the dialog lines of one conversation topic into a new list when created and publishes it
 * through liveList. The topic is picked by the static AdUnits.selectedCategory, which is read only
 * once in the constructor, so changing that value afterwards has no effect on an existing
 * instance.
 */
package app.learning;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.AdUnits;
import dialog.DialogLine;
import app.speech.SpeechHelper;

import java.util.ArrayList;

public class PhraseListViewModel
    extends ViewModel {
  public MutableLiveData<ArrayList<DialogLine>> liveList = new MutableLiveData<>();
  public ArrayList<DialogLine> phrases = new ArrayList<>();

  public PhraseListViewModel() {
    // Case 0 and default share a branch, so 0 and any value outside 1 to 10, such as 11 or -1,
    // load the success dialogs.
    switch (AdUnits.selectedCategory) {
      case 0:
      default:
        // Copying item by item gives this ViewModel its own list, so adding or removing phrases
        // here leaves the static SpeechHelper list unchanged; the DialogLine objects themselves
        // are shared.
        for (int i = 0; i < SpeechHelper.successChatDialogs.size(); i++) {
          phrases.add(SpeechHelper.successChatDialogs.get(i));
        }

        break;

      case 1:
        for (int i = 0; i < SpeechHelper.weatherDialogs.size(); i++) {
          phrases.add(SpeechHelper.weatherDialogs.get(i));
        }
        break;

      case 2:
        for (int i = 0; i < SpeechHelper.cookingDialogs.size(); i++) {
          phrases.add(SpeechHelper.cookingDialogs.get(i));
        }
        break;

      case 3:

        for (int i = 0; i < SpeechHelper.hotelBookingDialogs.size(); i++) {
          phrases.add(SpeechHelper.hotelBookingDialogs.get(i));
        }
        break;

      case 4:

        for (int i = 0; i < SpeechHelper.doctorAppointmentDialogs.size(); i++) {
          phrases.add(SpeechHelper.doctorAppointmentDialogs.get(i));
        }
        break;

      case 5:

        for (int i = 0; i < SpeechHelper.trafficJamDialogs.size(); i++) {
          phrases.add(SpeechHelper.trafficJamDialogs.get(i));
        }
        break;

      case 6:

        for (int i = 0; i < SpeechHelper.fashionTalkDialogs.size(); i++) {
          phrases.add(SpeechHelper.fashionTalkDialogs.get(i));
        }
        break;

      case 7:

        for (int i = 0; i < SpeechHelper.exerciseTalkDialogs.size(); i++) {
          phrases.add(SpeechHelper.exerciseTalkDialogs.get(i));
        }
        break;

      case 8:

        for (int i = 0; i < SpeechHelper.musicChatDialogs.size(); i++) {
          phrases.add(SpeechHelper.musicChatDialogs.get(i));
        }
        break;

      case 9:

        for (int i = 0; i < SpeechHelper.partyChatDialogs.size(); i++) {
          phrases.add(SpeechHelper.partyChatDialogs.get(i));
        }
        break;

      case 10:

        for (int i = 0; i < SpeechHelper.phoneTalkDialogs.size(); i++) {
          phrases.add(SpeechHelper.phoneTalkDialogs.get(i));
        }
        break;


    }
    // If the chosen SpeechHelper list is empty, an empty list is published rather than null.
    liveList.setValue(phrases);
  }
}
