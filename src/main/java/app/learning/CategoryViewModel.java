/*
 * Builds a fixed list of thirteen categories when created and publishes it through liveCategories.
 * The list order matters: CategoryAdapter matches each index to a progress row and sends the same
 * index as the launch "type".
 */
package app.learning;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;

public class CategoryViewModel extends ViewModel {
  public MutableLiveData<ArrayList<CategoryItem>> liveCategories = new MutableLiveData<>();
  /**
   * This is the same list object that is published, so changes to it are seen by anyone holding
   * the LiveData value.
   */
  public ArrayList<CategoryItem> categories;

  public CategoryViewModel() {
    categories = new ArrayList<>();
    categories.add(new CategoryItem(R.string.commonn, R.drawable.pharesr_icon, 1, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.weatherr, R.drawable.weather, 2, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.foodd, R.drawable.food, 3, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.dayss, R.drawable.days, 4, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.colorr, R.drawable.color, 5, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.animalls, R.drawable.animal_icon, 6, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.sportt, R.drawable.sport, 7, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.timme, R.drawable.time, 8, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.fashion, R.drawable.fashion_icon, 9, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.fitness, R.drawable.fitness_icon, 10, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.education, R.drawable.education_icon, 11, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.transport, R.drawable.transport_icon, 12, "0%", "0/20"));
    categories.add(new CategoryItem(R.string.plants,R.drawable.plants_icon,13,"0%","0/20"));

    // setValue must run on the main thread, so this ViewModel has to be constructed there;
    // observers that subscribe later still receive this list as the current value.
    liveCategories.setValue(categories);
  }
}
