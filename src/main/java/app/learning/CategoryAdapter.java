/*
 * Shows the lesson categories as a list with each one's quiz progress, and opens the
 * phrases-and-questions screen when a row is tapped. The constructor reads every progress row from
 * the database once. Binding then pairs the category and the progress row that share the adapter
 * position, so the progress list must have at least as many rows as there are categories. A tap
 * logs an analytics event whose name depends on the position, then starts
 * PhrasesAndQuestionsActivity with an int "type" extra equal to that position, for positions 0 to
 * 12.
 */
package app.learning;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AdUnits;
import dao.CategoryDao;
import app.model.CategoryProgress;
import app.lesson.ViewInflater;

import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.PhrasesAndQuestionsActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.room_db.db.PhrasesDatabase;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Source of titles and icons; its size, not the progress list's, sets the row count, and a row's
   * position indexes into it.
   */
  public final List<CategoryItem> categories;
  public CategoryDao dao;
  /**
   * Filled once in the constructor and read by position in onBindViewHolder; nothing in this class
   * reloads it, so progress saved later shows only in a new adapter.
   */
  public final List<CategoryProgress> progressList;

  public CategoryAdapter(Context context, List<CategoryItem> items) {
    categories = items;
    // The DAO comes from the app's database instance and is used here only for the single getAll()
    // call that fills progressList.
    dao = PhrasesDatabase.getInstance(context).getCategoryDao();
    progressList = dao.getAll();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // onCreateViewHolder only creates CategoryViewHolder, so this check passes for every row.
    if (holder instanceof CategoryViewHolder) {


      // Indexed by the same position as the category; a progress list shorter than the category
      // list throws IndexOutOfBoundsException here.
      int progress = progressList.get(position).attemptsQuestions;
      CategoryViewHolder h = (CategoryViewHolder) holder;
      CategoryItem item = categories.get(position);

      h.titleText.setText(holder.itemView.getContext().getString(item.titleRes));
      // A maximum of 100 lets the bar take the percentage computed below directly.
      h.progressBar.setMax(100);
      // A counter up to 20 shows as n/20 and its percentage (7 gives 7/20, 35%); a larger one shows
      // 0/20 and 0%.
      if (progress <= 20) {
        h.attemptsText.setText(progressList.get(position).attemptsQuestions + "/20");
        // Multiplying before dividing keeps integer precision: 13 gives 1300 / 20 = 65, while 13 /
        // 20 * 100 would give 0.
        h.percentText.setText((progress * 100 / 20) + "%");
        h.progressBar.setProgress((progress * 100 / 20));
      } else {
        h.attemptsText.setText("0" + "/20");
        h.percentText.setText(0 + "%");
        h.progressBar.setProgress(0);
      }

      h.icon.setImageResource(item.iconRes);
    }
  }

  @Override
  public int getItemCount() {
    // Counts categories only, so every position bound here must also exist in progressList.
    return categories.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // There is one row layout and viewType is ignored; every row gets a CategoryViewHolder.
    return new CategoryViewHolder(
        ViewInflater.inflate2(
            parent,
            R.layout.pharase_main_item, parent, false));
  }

  /**
   * Listens for taps on the whole row view and turns the tapped position into a launch of the
   * matching category.
   */
  public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView icon;
    public TextView titleText, attemptsText, percentText;
    public ProgressBar progressBar;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      // The listener is the holder itself, so onClick reads the position at tap time rather than
      // one captured at bind time.
      itemView.setOnClickListener(this);
      icon = itemView.findViewById(R.id.item_img);
      percentText = itemView.findViewById(R.id.text_percentage_category_item_id);
      attemptsText = itemView.findViewById(R.id.text_attempt_question_category_item_id);
      titleText = itemView.findViewById(R.id.textId);
      ConstraintLayout clickBtnMian = itemView.findViewById(R.id.click_main_btn_id);
      progressBar = itemView.findViewById(R.id.progress_bar_category_id);
    }

    @Override
    public void onClick(View v) {
      // The position is read when the tap happens; RecyclerView.NO_POSITION (-1) or any value
      // above 12 matches no case, so such a tap does nothing.
      switch (getAdapterPosition()) {
        case 0:

          // The event is logged before the activity starts; each case passes its own fixed event
          // name.
          AdUnits.logEvent(
              itemView.getContext(),
              "Common_category_Click"
          );
          // FLAG_ACTIVITY_SINGLE_TOP reuses an existing PhrasesAndQuestionsActivity when it is
          // already at the top of the task instead of stacking a second one; the "type" extra
          // carries the position, here 0.
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 0)
              );

          break;
        case 1:

          AdUnits.logEvent(
              itemView.getContext(),
              "Weathe_category_Click"
          );
          // Same launch as case 0; only the event name and the "type" value, 1, differ.
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 1)
              );
          break;
        case 2:

          AdUnits.logEvent(
              itemView.getContext(),
              "Food_categor_Click"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 2)
              );
          break;
        case 3:

          AdUnits.logEvent(
              itemView.getContext(),
              "days_category-Click"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 3)
              );
          break;
        case 4:

          AdUnits.logEvent(
              itemView.getContext(),
              "Color_category_Click"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 4)
              );
          break;
        case 5:

          AdUnits.logEvent(
              itemView.getContext(),
              "Animals_category_Click"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 5)
              );

          break;
        case 6:

          AdUnits.logEvent(
              itemView.getContext(),
              "Sports_category_Click"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 6)
              );

          break;
        case 7:

          AdUnits.logEvent(
              itemView.getContext(),
              "Time_category_Click"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 7)
              );

          break;
        case 8:

          AdUnits.logEvent(
              itemView.getContext(),
              "fashion_category"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 8)
              );

          break;
        case 9:

          AdUnits.logEvent(
              itemView.getContext(),
              "Ftiness_category"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 9)
              );

          break;
        case 10:

          AdUnits.logEvent(
              itemView.getContext(),
              "Education_category"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 10)
              );

          break;
        case 11:

          AdUnits.logEvent(
              itemView.getContext(),
              "Transport_Category"
          );
          itemView
              .getContext()
              .startActivity(
                  new Intent(itemView.getContext(), PhrasesAndQuestionsActivity.class)
                      .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                      .putExtra("type", 11)
              );

          break;
        case 12:

          // Position 12 is the thirteenth and last entry CategoryViewModel builds; it launches
          // with "type" 12.
          AdUnits.logEvent(itemView.getContext(), "Flowers_Category");
          itemView.getContext().startActivity(new Intent(itemView.getContext(),
              PhrasesAndQuestionsActivity.class)
              .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
              .putExtra("type", 12));
          break;


      }

    }
  }

}
