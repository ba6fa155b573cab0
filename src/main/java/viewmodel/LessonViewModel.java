package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import model.WordItem;

/** The word list of one lesson, as the word screen shows it. */
public class LessonViewModel extends ViewModel {
    public int lessonId;
    public List<WordItem> words = new ArrayList<>();
    public MutableLiveData<List<WordItem>> wordsLiveData = new MutableLiveData<>();
}
