/*
 * Builds the home screen list as a RecyclerView adapter over DashboardItem rows, where each row's
 * type field picks one of five card layouts: a language picker, three category shortcuts, a native
 * ad slot, the lesson list and a statistics card. getItemViewType passes the type through,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from
 * AppPreferences, string resources and the hosting MainActivity's repositories. The adapter is its
 * own click listener for the category shortcuts. The spinner listeners inside
 * LanguageSelectionViewHolder write the chosen languages back to shared preferences and can
 * rebuild the home fragment.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.MainPharasesItemActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.AIChatActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.Daily_Conversation_Activity;
import com.easy.learn.languages.translate.language.learning.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.ads.NativeAdLoader;
import content.LessonNameProvider;
import model.DashboardItem;
import app.model.CategoryProgress;
import app.model.LessonResult;
import app.model.VocabProgress;
import app.main.HomeFragment;
import app.lesson.ResultClickListener;
import app.lesson.ViewInflater;
import app.lessonlist.LessonAdapter;
import app.prefs.AppPreferences;
import spinner.LanguageSpinnerAdapter;
import app.config.AdUnits;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that all three category layouts can share this adapter as
 * their listener, told apart by view id in onClick.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public final Context context;
    public final Activity activity;
    /**
     * Backing rows, kept by reference rather than copied; getItemCount and every bind read this
     * list directly.
     */
    public final ArrayList<DashboardItem> items;
    /**
     * One spinner adapter instance serves both the source and target spinners, so both list the
     * languages in the same order and a position means the same language in each.
     */
    public final LanguageSpinnerAdapter languageAdapter;
    public final AppPreferences prefs;
    public final int totalVocabularyWords, totalLessonQuestions;
    /**
     * Filled only when a statistics card is bound, from the result repository; it stays null until
     * then and holds the rows last charted.
     */
    public List<LessonResult> dailyStats;

    /**
     * The Activity argument is later cast to FragmentActivity for the fragment swap and to
     * MainActivity for the repositories, so callers must pass a MainActivity.
     */
    public HomeAdapter(ArrayList<DashboardItem> dashboardItems, Context context, AppPreferences appPreferences,
                       Activity ac) {
        this.items = dashboardItems;
        this.context = context;
        this.prefs = appPreferences;
        this.languageAdapter = new LanguageSpinnerAdapter(ac);
        this.activity=ac;
        // These are divisors for the progress percentages, so they are computed once here: each
        // lesson's question array once.
        totalLessonQuestions = app.quiz.QuizData.firstQuizItems.length
                + app.quiz.QuizData.secondQuizItems.length
                + app.quiz.QuizData.thirdQuizItems.length
                + app.quiz.QuizData.fourthQuizItems.length
                + app.quiz.QuizData.fifthQuizItems.length
                + app.quiz.QuizData.sixthQuizItems.length
                + app.quiz.QuizData.seventhQuizItems.length
                + app.quiz.QuizData.eighthQuizItems.length
                + app.quiz.QuizData.ninthQuizItems.length
                + app.quiz.QuizData.tenthQuizItems.length
                + app.quiz.QuizData.eleventhQuizItems.length
                + app.quiz.QuizData.twelfthQuizItems.length
                + app.quiz.QuizData.thirteenthQuizItems.length
                + app.quiz.QuizData.fourteenthQuizItems.length
                + app.quiz.QuizData.fifteenthQuizItems.length
                + app.quiz.QuizData.sixteenthQuizItems.length
                + app.quiz.QuizData.seventeenthQuizItems.length
                + app.quiz.QuizData.eighteenthQuizItems.length
                + app.quiz.QuizData.nineteenthQuizItems.length
                + app.quiz.QuizData.twentiethQuizItems.length
                + app.quiz.QuizData.twentyFirstQuizItems.length
                + app.quiz.QuizData.twentySecondQuizItems.length
                + app.quiz.QuizData.twentyThirdQuizItems.length;

        // Same approach for vocabulary: the word total is the summed length of the thirteen id
        // arrays, and it is the divisor for the vocabulary percentage.
        totalVocabularyWords = app.speech.SpeechHelper.politePhraseIds.length
                + app.speech.SpeechHelper.weatherTextIds.length
                + app.speech.SpeechHelper.foodNameIds.length
                + app.speech.SpeechHelper.dayMonthNameIds.length
                + app.speech.SpeechHelper.colorNameIds.length
                + app.speech.SpeechHelper.animalNameIds.length
                + app.speech.SpeechHelper.sportNameIds.length
                + app.speech.SpeechHelper.timeWordIds.length
                + app.speech.SpeechHelper.clothingNameIds.length
                + app.speech.SpeechHelper.exerciseNameIds.length
                + app.speech.SpeechHelper.schoolNameIds.length
                + app.speech.SpeechHelper.vehicleNameIds.length
                + app.speech.SpeechHelper.flowerNameIds.length;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the row position itself as the id, so an id only stays with a row while the list is
        // not reordered.
        return (long) i;
    }

    @Override
    public int getItemViewType(int i) {
        // Types 0 to 5 map to themselves; any other value becomes -1, for which onCreateViewHolder
        // returns null.
        int type = items.get(i).type;
        if (type == 0) {
            return 0;
        } else if (type == 1) {
            return 1;
        } else if (type == 2) {
            return 2;
        } else if (type == 3) {
            return 3;
        } else if (type == 4) {
            return 4;
        } else {
            return type != 5 ? -1 : 5;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new LanguageSelectionViewHolder(ViewInflater.inflate2(viewGroup, R.layout.single_items_selection_layout, viewGroup, false));
        } else if (i == 1) {
            return new CategoryViewHolder(ViewInflater.inflate2(viewGroup, R.layout.single_items_category, viewGroup, false));
        } else if (i == 2 || i == 4) {
            return new NativeAdViewHolder(ViewInflater.inflate2(viewGroup, R.layout.native_ads_recyclerview, viewGroup, false));
        } else if (i == 3) {
            return new LessonsViewHolder(ViewInflater.inflate2(viewGroup, R.layout.leeson_activity_content, viewGroup, false));
        } else if (i != 5) {
            // Unknown view types, including the -1 from getItemViewType, produce no holder at all.
            return null;
        } else {
            return new StatisticsViewHolder(ViewInflater.inflate2(viewGroup, R.layout.statistics_content, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        DashboardItem dashboardItem = this.items.get(position);
        // A null row is skipped entirely, leaving the recycled holder showing whatever it was last
        // bound with.
        if (dashboardItem != null) {

            switch (dashboardItem.type) {
                case 0:
                    // Each case checks the holder class before casting, so a row whose type does
                    // not match its holder is silently left unbound.
                    if (viewHolder instanceof LanguageSelectionViewHolder) {
                        LanguageSelectionViewHolder languageSelectionViewHolder = (LanguageSelectionViewHolder) viewHolder;
                        languageSelectionViewHolder.fromSpinner.setAdapter(languageAdapter);
                        // setSelection can make the spinner report the restored position to its
                        // listener; that position equals the stored index, so the listener takes
                        // its no-change branch rather than reloading the fragment.
                        languageSelectionViewHolder.fromSpinner.setSelection(prefs.getSourceLanguageIndex());
                        languageSelectionViewHolder.toSpinner.setAdapter(languageAdapter);
                        languageSelectionViewHolder.toSpinner.setSelection(prefs.getTargetLanguageIndex());
                        languageSelectionViewHolder.selectedText.setText(this.context.getString(R.string.language_selection));
                        languageSelectionViewHolder.speakText.setText(this.context.getString(R.string.i_speak));
                        languageSelectionViewHolder.learnWantText.setText(this.context.getString(R.string.i_want_to_learn));
                        return;
                    }
                    return;
                case 1:
                    if (viewHolder instanceof CategoryViewHolder) {
                        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
                        // All three layouts get the adapter as listener; onClick then routes by
                        // the layout's view id.
                        categoryViewHolder.phrasesLayout.setOnClickListener(this);
                        categoryViewHolder.vocabTitle.setText(this.context.getString(R.string.vocabulary));
                        categoryViewHolder.vocabDescription.setText(this.context.getString(R.string.explore_and_learn_new_words));
                        categoryViewHolder.dailyConversationLayout.setOnClickListener(this);
                        categoryViewHolder.conversationTitle.setText(this.context.getString(R.string.conversation));
                        categoryViewHolder.conversationDescription.setText(this.context.getString(R.string.more_you_read_more_you_learn));
                        categoryViewHolder.aiChatLayout.setOnClickListener(this);
                        categoryViewHolder.chatTitle.setText(this.context.getString(R.string.chat_room));
                        categoryViewHolder.chatDescription.setText(this.context.getString(R.string.chat_with_ai_to_test_your_conversational_skills));
                        categoryViewHolder.selectedCategoryText.setText(this.context.getString(R.string.categories_text));
                        return;
                    }
                    return;
                case 2:
                case 4:
                    if (viewHolder instanceof NativeAdViewHolder) {
                        NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) viewHolder;
                        // Every bind asks the holder's loader for a fresh ad with the same unit
                        // string, so scrolling a slot back into view loads again.
                        nativeAdViewHolder.adLoader.loadNativeAd(AdUnits.nativeAdConfig, nativeAdViewHolder.adFrame, activity.getString(R.string.nativeAd1), false);
                        return;
                    }
                    return;
                case 3:
                    if (viewHolder instanceof LessonsViewHolder) {
                        LessonsViewHolder lessonsViewHolder = (LessonsViewHolder) viewHolder;
                        lessonsViewHolder.lessonText.setText(this.context.getString(R.string.lessons_text));
                        try {
                            // A new layout manager and a new LessonAdapter are created on every
                            // bind rather than reused from the holder.
                            lessonsViewHolder.lessonRecyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
                            lessonsViewHolder.lessonRecyclerView.setHasFixedSize(false);
                            lessonsViewHolder.lessonRecyclerView.setNestedScrollingEnabled(false);
                            lessonsViewHolder.lessonRecyclerView.setItemViewCacheSize(50);
                            lessonsViewHolder.lessonRecyclerView.setDrawingCacheEnabled(true);
                            lessonsViewHolder.lessonRecyclerView.setDrawingCacheQuality(1048576);
                            lessonsViewHolder.lessonRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            // The nested adapter is kept on the holder as well as set on the
                            // RecyclerView, so it can be reached from the holder later.
                            lessonsViewHolder.lessonAdapter = new LessonAdapter(prefs, this.context, new LessonNameProvider(3).getLessonNames(this.context));
                            lessonsViewHolder.lessonRecyclerView.setAdapter(lessonsViewHolder.lessonAdapter);
                            return;
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;


                case 5:
                    if (viewHolder instanceof StatisticsViewHolder) {
                        StatisticsViewHolder statisticsViewHolder = (StatisticsViewHolder) viewHolder;
                        // Tints the share icon white in dark mode and black otherwise so it
                        // contrasts with the card background.
                        if (AppPreferences.getInstance(viewHolder.itemView.getContext()).isDarkMode()) {
                            statisticsViewHolder.shareImage.setColorFilter(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
                        } else {
                            statisticsViewHolder.shareImage.setColorFilter(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.black));
                        }
                        int lessonAttempts = 0;
                        int vocabularyAttempts = 0;

                        // Get stored progress from the activity's repositories
                        List<CategoryProgress> categoryList = ((MainActivity)activity).categoryRepo.getAll();
                        List<VocabProgress> vocabList = ((MainActivity)activity).vocabRepo.getAll();
                        dailyStats = ((MainActivity)activity).resultRepo.getAll();
                        // lessonAttempts is the total of attemptsQuestions over the vocab
                        // repository rows, and vocabularyAttempts below totals the category
                        // repository rows; each sum is then divided by its own constant total.
                        for (VocabProgress vp : vocabList) {
                            lessonAttempts += vp.attemptsQuestions;
                        }
                        for (CategoryProgress cp : categoryList) {
                            vocabularyAttempts += cp.attemptsQuestions;
                        }
                        // Set progress bar maximums
                        statisticsViewHolder.vocabProgressBar.setProgressMax(100f);
                        statisticsViewHolder.lessonsProgressBar.setProgressMax(100f);
                        // The percentage is computed in int arithmetic before the float
                        // conversion, so it is truncated: 7 attempts out of 150 questions gives
                        // 700 / 150 = 4, shown as "4.0%".
                        float progressInPercentLessons = (lessonAttempts * 100) / totalLessonQuestions;
                        float progressInPercentVocab = (vocabularyAttempts * 100) / totalVocabularyWords;
                        statisticsViewHolder.vocabProgressBar.setProgress(progressInPercentVocab);
                        statisticsViewHolder.lessonsProgressBar.setProgress(progressInPercentLessons);
                        // Appending "%" to a float always prints one decimal place at least, e.g.
                        // 4.0%.
                        statisticsViewHolder.vocabProgressText.setText(progressInPercentVocab + "%");
                        statisticsViewHolder.lessonsProgressText.setText(progressInPercentLessons + "%");
                        ArrayList<Entry> vocabEntries = new ArrayList<>();
                        ArrayList<String> vocabXAxisValues = new ArrayList<>();
                        ArrayList<Entry> lessonEntries = new ArrayList<>();

                        // The chart is configured and filled only when there are stored results;
                        // with none, it is left without data.
                        if (dailyStats.size() > 0) {
                            for (int i = 0; i < dailyStats.size(); i++) {
                                LessonResult r = dailyStats.get(i);
                                // X values start at 0, as the labels are stored from index 0. Both
                                // series use the same x for the same result row.
                                vocabEntries.add(new Entry(i, r.vocabAttempts));
                                lessonEntries.add(new Entry(i, r.lessonAttempts));
                                // add(i, ...) always inserts at the list's end here, because i
                                // equals the current size on each pass, so label i lines up with x
                                // value i.
                                vocabXAxisValues.add(i, r.dateString);
                            }
                            Log.d("ContentValues", "updateGraph: " + vocabEntries.size());
                            XAxis xAxis = statisticsViewHolder.lineChart.getXAxis();
                            xAxis.setGranularity(1.0F);
                            xAxis.setDrawGridLines(false);
                            // The x axis is capped at 6, giving seven index slots (0 to 6) for the
                            // date labels.
                            xAxis.setAxisMaximum(6.0F);
                            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                            // IndexAxisValueFormatter turns each integer x position into the date
                            // string stored at that index.
                            xAxis.setValueFormatter(new IndexAxisValueFormatter(vocabXAxisValues));
                            xAxis.setTextColor(ContextCompat.getColor(context, R.color.wrong_ans_color));
                            // Only the left y axis is drawn; its minimum of 0 keeps the attempt
                            // lines anchored at zero, and spaceTop leaves 35 percent headroom
                            // above the highest point.
                            statisticsViewHolder.lineChart.getAxisRight().setEnabled(false);
                            YAxis yAxis = statisticsViewHolder.lineChart.getAxisLeft();
                            yAxis.setDrawGridLines(false);
                            yAxis.setSpaceTop(35.0F);
                            yAxis.setAxisMinimum(0.0F);
                            yAxis.setTextColor(ContextCompat.getColor(context, R.color.wrong_ans_color));
                            statisticsViewHolder.lineChart.getLegend().setTextColor(ContextCompat.getColor(context, R.color.wrong_ans_color));
                            statisticsViewHolder.lineChart.getDescription().setTextColor(ContextCompat.getColor(context, R.color.wrong_ans_color));
                            LineDataSet vocabDataSet = new LineDataSet(vocabEntries, this.context.getResources().getString(R.string.vocabulary));
                            vocabDataSet.setColor(activity.getResources().getColor(R.color.wrong_ans_color));
                            LineDataSet conversationDataSet = new LineDataSet(lessonEntries, context.getString(R.string.lessons));
                            conversationDataSet.setColor(activity.getResources().getColor(R.color.blue_color_for_chat));
                            // Both data sets go into one LineData, so the legend shows vocabulary
                            // and lessons as two series over the same dates.
                            LineData lineData = new LineData(vocabDataSet, conversationDataSet);
                            vocabDataSet.setMode(LineDataSet.Mode.STEPPED);
                            conversationDataSet.setMode(LineDataSet.Mode.STEPPED);

                            statisticsViewHolder.lineChart.setData(lineData);

                            // These settings change data set objects that the chart already holds,
                            // so they still take effect when invalidate redraws it.
                            vocabDataSet.setLineWidth(3f);
                            conversationDataSet.setLineWidth(3f);
                            vocabDataSet.setDrawCircles(true);
                            conversationDataSet.setDrawCircles(true);

                            lineData.setDrawValues(false);
                            // Forces a redraw so the newly set data appears immediately.
                            statisticsViewHolder.lineChart.invalidate();
                        }
                        // The share listener receives both this adapter and the holder, so it can
                        // reach the card's views and the adapter's fields.
                        statisticsViewHolder.shareImage.setOnClickListener(new ResultClickListener(this, statisticsViewHolder));
                        statisticsViewHolder.titleText.setText(context.getString(R.string.statistics_text));
                        statisticsViewHolder.vocabText.setText(context.getString(R.string.vocabulary));
                        statisticsViewHolder.lessonProgressTitle.setText(context.getString(R.string.lessons_text));
                        return;
                    }
                    return;

                default:
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The vocabulary layout is handled after the switch; the switch covers only the chat and
        // conversation layouts, and any other id does nothing.
        int id = view.getId();
        if (id != R.id.phrases_and_vocabulary_id) {
            switch (id) {
                case R.id.ai_chat_layout:
                    // Each tap logs an analytics event before launching the matching screen.
                    AdUnits.logEvent(view.getContext(), "Chat_room_Click");
                    view.getContext().startActivity(new Intent(view.getContext(), AIChatActivity.class).setFlags(536870912));
                    return;
                case R.id.daily_conversation_layout:
                    AdUnits.logEvent(view.getContext(), "Conversation_Click");
                    view.getContext().startActivity(new Intent(view.getContext(), Daily_Conversation_Activity.class).setFlags(536870912));
                    return;
                default:
                    return;
            }
        }
        // Reached only when the id is the vocabulary layout, since every switch branch returns.
        AdUnits.logEvent(view.getContext(), "Vocabulary_Click");
        view.getContext().startActivity(new Intent(view.getContext(), MainPharasesItemActivity.class).setFlags(536870912));
    }

    /**
     * Static because it needs nothing from the adapter; the bind step supplies the nested adapter.
     */
    public static class LessonsViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView lessonText;

        public final RecyclerView lessonRecyclerView;

        /**
         * Not final: onBindViewHolder replaces it on each bind of the lessons card.
         */
        public LessonAdapter lessonAdapter;

        public LessonsViewHolder(View view) {
            super(view);
            lessonText = view.findViewById(R.id.lesson_text);
            lessonRecyclerView = view.findViewById(R.id.lesson_name_recycler_view);
        }
    }

    /**
     * Holds every view of the statistics card, looked up once by id when the holder is created;
     * the whole holder is handed to ResultClickListener.
     */
    public static class StatisticsViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView lessonProgressTitle;
        public final AppCompatTextView vocabText;
        public final AppCompatImageView shareImage;
        public final AppCompatTextView titleText;
        public final LineChart lineChart;
        public final ConstraintLayout shareScreen;
        public final CircularProgressBar vocabProgressBar;
        public final AppCompatTextView vocabProgressText;
        public final CircularProgressBar lessonsProgressBar;
        public final AppCompatTextView lessonsProgressText;

        public StatisticsViewHolder(View view) {
            super(view);
            lessonProgressTitle = view.findViewById(R.id.lesson_progres);
            vocabText = view.findViewById(R.id.text_voc);
            shareImage = view.findViewById(R.id.share_iv);
            titleText = view.findViewById(R.id.tv);
            lineChart = view.findViewById(R.id.lineChart_1);
            shareScreen = view.findViewById(R.id.share_screen);
            vocabProgressBar = view.findViewById(R.id.vocab_progressbar);
            vocabProgressText = view.findViewById(R.id.vocab_progressbar_progress_text_Id);
            lessonsProgressBar = view.findViewById(R.id.lessons_progressbar);
            lessonsProgressText = view.findViewById(R.id.lessons_progressbar_progress_text_Id);
        }
    }

    /**
     * Static holder for the category card; click listeners and text are set in onBindViewHolder,
     * not here.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView vocabTitle;
        public final AppCompatTextView vocabDescription;
        public final ConstraintLayout dailyConversationLayout;
        public final AppCompatTextView conversationTitle;
        public final AppCompatTextView conversationDescription;
        public final ConstraintLayout aiChatLayout;
        public final AppCompatTextView chatTitle;
        public final AppCompatTextView chatDescription;
        public final AppCompatTextView selectedCategoryText;
        /**
         * Its id is the one onClick checks first to launch the vocabulary screen.
         */
        public final ConstraintLayout phrasesLayout;

        public CategoryViewHolder(View view) {
            super(view);
            vocabTitle = view.findViewById(R.id.vc_tv);
            vocabDescription = view.findViewById(R.id.textVc_tv);
            conversationTitle = view.findViewById(R.id.con_tv);
            conversationDescription = view.findViewById(R.id.con_tv1);
            chatTitle = view.findViewById(R.id.chat_tv);
            chatDescription = view.findViewById(R.id.chat_tv1);
            selectedCategoryText = view.findViewById(R.id.selected_cat);
            aiChatLayout = view.findViewById(R.id.ai_chat_layout);
            dailyConversationLayout = view.findViewById(R.id.daily_conversation_layout);
            phrasesLayout = view.findViewById(R.id.phrases_and_vocabulary_id);
        }
    }

    /**
     * An inner (non-static) class because its spinner listeners use the adapter's context, prefs
     * and activity.
     */
    public class LanguageSelectionViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView learnWantText;
        public final AppCompatTextView selectedText;
        public final AppCompatTextView speakText;
        public final Spinner fromSpinner;
        public final Spinner toSpinner;

        public LanguageSelectionViewHolder(View view) {
            super(view);
            this.learnWantText = view.findViewById(R.id.learn_want);
            this.selectedText = view.findViewById(R.id.selected_selection);
            this.speakText = view.findViewById(R.id.speak_tv);
            this.fromSpinner = view.findViewById(R.id.from_spinner_id);
            this.toSpinner = view.findViewById(R.id.to_spinner_id);

            // Listeners are attached once per holder in the constructor, so recycled holders keep
            // them across binds.
            fromSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing the same language as the other spinner only shows a toast; nothing
                    // is saved and the spinner keeps the duplicate selection on screen.
                    if (position == toSpinner.getSelectedItemPosition()) {
                        AdUnits.showToast(context, "Please Select different languages");
                    } else {
                        // The old source index is read before it is overwritten, so the comparison
                        // below can tell a real change from the spinner reporting its restored
                        // position.
                        int fromLanguage = prefs.getSourceLanguageIndex();
                        AppPreferences.preferences.edit().putInt("SpinnerValueFrom", position).apply();
                        // The position is used as an index into AdUnits.languages, so that list
                        // must line up with the spinner adapter's order.
                        AppPreferences.preferences.edit().putString("Locale.Helper.Selected.Language", AdUnits.languages.get(position).code).apply();
                        // An unchanged source language only logs, which keeps the restore-on-bind
                        // callback from rebuilding the fragment each time.
                        if (position == fromLanguage) {
                            Log.d("ContentValues", "onItemSelected: ");
                        } else {
                            // A changed source language replaces the container's content with a
                            // new HomeFragment so the home screen is rebuilt with the new locale
                            // setting.
                            Fragment fragment = new HomeFragment();
                            // The host Activity must be a FragmentActivity for this cast to
                            // succeed.
                            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                            // Detach (op 6) and re-attach (op 7) the fragment
                            fragmentManager.beginTransaction().replace(R.id.container_frame, fragment).detach(fragment).attach(fragment).commit();
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.d("ContentValues", "onNothingSelected: ");
                }
            });

            toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == fromSpinner.getSelectedItemPosition()) {
                        AdUnits.showToast(context, "Please Select different languages");
                    } else {
                        // Reads the spinner's current position, which is the same value as the
                        // position argument here.
                        int selectedItemPosition = toSpinner.getSelectedItemPosition();
                        AppPreferences.preferences.edit().putInt("SpinnerValueTo", selectedItemPosition).apply();
                        // Saves the target language code and its flag resource, and the flag is
                        // read back right away to update the settings icon.
                        AppPreferences.preferences.edit().putString("LearnLanguage", AdUnits.languages.get(selectedItemPosition).code).apply();
                        AppPreferences.preferences.edit().putInt("flag", AdUnits.languages.get(selectedItemPosition).flagResId).apply();
                        // The french drawable is only a fallback for a missing key; the flag was
                        // written just above, so the saved flag is shown.
                        // HomeFragment.settingsIcon is static and must be set before this runs.
                        HomeFragment.settingsIcon.setImageResource(AppPreferences.preferences.getInt("flag", R.drawable.french));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * An inner class so its loader can be built from the adapter's activity.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout adFrame;
        /**
         * Each holder owns its own loader, created with the holder, and onBindViewHolder asks it
         * to fill adFrame.
         */
        public NativeAdLoader adLoader = new NativeAdLoader(HomeAdapter.this.activity);

        public NativeAdViewHolder(View view) {
            super(view);
            adFrame = view.findViewById(R.id.adFrame);
        }
    }
}
