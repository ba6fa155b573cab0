/*
 * Routes clicks from many screens through one listener class. Each constructor stores its target
 * together with a fixed action code for that type, and onClick switches on the code and casts the
 * target back. Most codes show an interstitial for the target's ad unit and pass a callback built
 * from the target. The rest run screen work: revealing quiz answers, opening a lesson from the
 * lesson list, filling an answer slot from a word list, going back, closing a dialog or opening
 * the premium screen. The casts depend on the code-to-type pairing; a mismatched pair throws
 * ClassCastException.
 */
package app.lesson;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.emoji2.text.k_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TextListAdapter;
import app.callbacks.ActionDispatcher;
import app.callbacks.AdDismissHandler;
import app.ads.InterstitialManager;
import app.lessonlist.LessonAdapter;
import app.main.HomeFragment;
import app.model.AnswerItem;
import app.model.TextItem;
import app.config.AdUnits;

import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.FragmentLessonSixActivity;
import com.easy.learn.languages.translate.language.learning.LessonsWork.activity.LessonLearningWordsActivity;
import com.easy.learn.languages.translate.language.learning.MainActivity;
import com.easy.learn.languages.translate.language.learning.Phrase_and_vocabulary.activities.Daily_Conversation_Activity;
import com.easy.learn.languages.translate.language.learning.PremiumActivity;
import com.easy.learn.languages.translate.language.learning.R;

import java.util.ArrayList;

public final  class MultiClickListener implements View.OnClickListener{
    /**
     * Set once per constructor. Codes 0 to 18 each have their own case, and 19, from the
     * HomeFragment constructor, is the only code that reaches the default branch.
     */
    public final int   action;
    /**
     * Held as Object so that one class can serve every target type. onClick casts it back
     * according to action.
     */
    public final Object target;

    /**
     * Code 19 has no case of its own, so this target is handled by the default branch.
     */
    public MultiClickListener(HomeFragment target) {
        this.action = 19;
        this.target = target;
    }
    public MultiClickListener(LessonLearningWordsActivity target) {
        this.action = 14;
        this.target = target;
    }
    public MultiClickListener(MainActivity target) {
        this.action = 16;
        this.target = target;
    }
    public MultiClickListener(Daily_Conversation_Activity target) {
        this.action = 17;
        this.target = target;
    }

    /**
     * Codes are not assigned in constructor order. Each value belongs to exactly one target type,
     * and the switch in onClick relies on that pairing.
     */
    public MultiClickListener(LessonOneFragment target) {
        this.action = 7;
        this.target = target;
    }

    public MultiClickListener(LessonTenFragment target) {
        this.action = 8;
        this.target = target;
    }
    public MultiClickListener(LessonFragment2 target) {
        this.action = 1;
        this.target = target;
    }
    public MultiClickListener(LessonSixteenFragment target) {
        this.action = 12;
        this.target = target;
    }
    public MultiClickListener(LessonThirteenFragment target) {
        this.action = 13;
        this.target = target;
    }
    public MultiClickListener(LessonEightFragment target) {
        this.action = 2;
        this.target = target;
    }
    public MultiClickListener(LessonFourFragment target) {
        this.action = 5;
        this.target = target;
    }
    public MultiClickListener(LessonTwelveFragment target) {
        this.action = 9;
        this.target = target;
    }
    public MultiClickListener(LanguageDialogScreen target) {
        this.action = 6;
        this.target = target;
    }
    public MultiClickListener(LessonTwentyFragment target) {
        this.action = 10;
        this.target = target;
    }
    public MultiClickListener(LessonEighteenFragment target) {
        this.action = 3;
        this.target = target;
    }
    public MultiClickListener(LessonFragment4 target) {
        this.action = 0;
        this.target = target;
    }
    public MultiClickListener(QuizLessonFragment2 target) {
        this.action = 11;
        this.target = target;
    }
    public MultiClickListener(PictureQuizFragment target) {
        this.action = 4;
        this.target = target;
    }
    /**
     * The holder itself is stored, not its position. The row is read at click time through
     * getAdapterPosition, so moves after binding are reflected.
     */
    public MultiClickListener(LessonAdapter.LessonViewHolder target) {
        this.action = 15;
        this.target = target;
    }
    /**
     * As with the lesson holder, the tapped row is resolved in onClick rather than fixed here.
     */
    public MultiClickListener(TextListAdapter.TextListHolder target) {
        this.action = 18;
        this.target = target;
    }
    @Override
    public final  void onClick(View view) {
        // Each case casts target to the type whose constructor sets that code. A new constructor
        // needs an unused code and a matching case; an unmatched code would fall to default and
        // fail the HomeFragment cast.
        switch (action) {
            case 0:
                // The interstitial cases pass the target's activity and a callback built from the
                // same target. Only the ad unit and the callback type differ by screen.
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonFragmentFourInterstitial, ((LessonFragment4) target).activity, new ActionDispatcher((LessonFragment4) target));
                break ;
            case 1:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonFragmentTwoInterstitial, ((LessonFragment2) target).activity, new ActionDispatcher((LessonFragment2) target));
                break ;
            case 2:
                // Unlike most interstitial cases, this one passes an AdDismissHandler rather than
                // an ActionDispatcher.
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonEightInterstitial, ((LessonEightFragment) target).activity, new AdDismissHandler((LessonEightFragment) target));
                break ;
            case 3:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonEighteenInterstitial, ((LessonEighteenFragment) target).activity, new ActionDispatcher((LessonEighteenFragment) target));
                break ;
            case 4:
                InterstitialManager.getInstance().showInterstitial(AdUnits.pictureQuizInterstitial, ((PictureQuizFragment) target).activity, new ActionDispatcher((PictureQuizFragment) target));
                break ;
            case 5:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonFourInterstitial, ((LessonFourFragment) target).activity, new ActionDispatcher((LessonFourFragment) target));
                break ;
            case 6:
                // Code 6 shows no ad. It judges the current answer on the LanguageDialogScreen and
                // reveals the answers.
                LanguageDialogScreen fragment = ((LanguageDialogScreen) target);
                // Making the check button unclickable first stops a second tap from replaying a
                // sound, saving progress again and queueing another follow-up. A lastPosition of 6
                // selects the correct sound, and any other value selects the wrong sound.
                fragment.checkButton.setClickable(false);
                (fragment.lastPosition == 6 ? fragment.correctSound : fragment.wrongSound).start();
                // Reveal answers
                fragment.answersRevealed = true;
                // The flag is set before this fresh AnswerAdapter is built and attached, so every
                // row it binds is created after answersRevealed became true.
                fragment.answerRecycler.setAdapter(null);
                fragment.answerAdapter = fragment.new AnswerAdapter();
                fragment.answerRecycler.setAdapter(fragment.answerAdapter);

                // Progress is written at once, before the delayed follow-up, with the fragment's
                // lastPosition and currentPosition placed between two fixed arguments.
                fragment.phraseDao.updateProgress(6, fragment.lastPosition, fragment.currentPosition, 14);

                // Follow-up after 1 second
                new Handler().postDelayed(new k_2(fragment), 1000);
                break ;

            case 7:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonOneInterstitial, ((LessonOneFragment) target).activity, new ActionDispatcher((LessonOneFragment) target));
                break ;
            case 8:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonTenInterstitial, ((LessonTenFragment) target).activity, new ActionDispatcher((LessonTenFragment) target));
                break ;
            case 9:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonTwelveInterstitial, ((LessonTwelveFragment) target).activity, new ActionDispatcher((LessonTwelveFragment) target));
                break ;
            case 10:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonTwentyInterstitial, ((LessonTwentyFragment) target).activity, new ActionDispatcher((LessonTwentyFragment) target));
                break ;
            case 11:
                InterstitialManager.getInstance().showInterstitial(AdUnits.quizLessonTwoInterstitial, ((QuizLessonFragment2) target).activity, new ActionDispatcher((QuizLessonFragment2) target));
                break ;
            case 12:
                // This case passes a QuizDialogCloser with 0 as the callback instead of an
                // ActionDispatcher.
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonSixteenInterstitial, ((LessonSixteenFragment) target).activity, new QuizDialogCloser((LessonSixteenFragment) target, 0));
                break ;
            case 13:
                InterstitialManager.getInstance().showInterstitial(AdUnits.lessonThirteenInterstitial, ((LessonThirteenFragment) target).activity, new ActionDispatcher((LessonThirteenFragment) target));
                break ;
            // Codes 14 and 17 only forward the click to the activity's back handling, and code 16
            // only closes MainActivity's exit dialog.
            case 14:
                ((LessonLearningWordsActivity) target).onBackPressed();
                break ;
            case 15:
                // Code 15 handles a tap on a lesson row. It logs a named click event through
                // AdUnits.logEvent, then opens the lesson screen with the lesson number and its
                // title text as extras.
                LessonAdapter.LessonViewHolder holder = (LessonAdapter.LessonViewHolder) target;
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the holder has no
                // current adapter position, for example during a pending layout. The click is then
                // ignored.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    // Rows after the fifteenth (position 15 and up) open PremiumActivity instead
                    // of a lesson when adMode is 2. With any other adMode they go on to the lesson
                    // switch.
                    if (position > 14 && AdUnits.adMode == 2) {
                        Intent intent = new Intent(holder.lessonAdapter.context, PremiumActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from the adapter's context
                        // even when that context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        holder.lessonAdapter.context.startActivity(intent);

                    }
                    else {
                        // These are defaults for the shared code after the switch. maxlessson
                        // stays 1 for position 0, which does not set it.
                        String number="";
                        Intent intent = null;
                        int maxlessson = 1;
                        // Position p maps to event Lesson_(p+1)_Click, string lesson(p+1) and
                        // maxlessson p+1. For example, position 9 logs Lesson_10_Click and sends
                        // lesson 10 with the lesson10 text. Position 5 is the one exception.
                        switch (position) {
                        case 0:
                            // Logging uses the adapter's context, while the intent is built from
                            // the clicked view's context.
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_1_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson1);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            break;
                        case 1:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_2_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson2);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=2;
                            break;
                        case 2:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_3_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson3);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=3;
                            break;
                        case 3:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_4_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson4);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=4;
                            break;
                        case 4:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_5_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson5);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=5;
                            break;
                        case 5:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_6_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson6);
                            // Position 5 opens FragmentLessonSixActivity instead and starts it
                            // inside this case.
                            intent = new Intent(view.getContext(), FragmentLessonSixActivity.class);
                            // The extras are set here because the return below skips the shared
                            // code. The lesson extra is 4 for this row, and number already holds
                            // the lesson6 text read above.
                            intent.putExtra("lesson",4);
                            intent.putExtra("number",number);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            view.getContext().startActivity(intent);
                            return;
                        case 6:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_7_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson7);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=7;
                            break;
                        case 7:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_8_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson8);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=8;
                            break;
                        case 8:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_9_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson9);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=9;
                            break;
                        case 9:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_10_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson10);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=10;
                            break;
                        case 10:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_11_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson11);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=11;
                            break;
                        case 11:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_12_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson12);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=12;
                            break;
                        case 12:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_13_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson13);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=13;
                            break;
                        case 13:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_14_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson14);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=14;
                            break;
                        case 14:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_15_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson15);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=15;
                            break;
                        case 15:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_16_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson16);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=16;
                            break;
                        case 16:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_17_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson17);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=17;
                            break;
                        case 17:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_18_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson18);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=18;
                            break;
                        case 18:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_19_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson19);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=19;
                            break;
                        case 19:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_20_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson20);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=20;
                            break;
                        case 20:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_21_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson21);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=21;
                            break;
                        case 21:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_22_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson22);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=22;
                            break;
                        case 22:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_23_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson23);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=23;
                            break;
                        case 23:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_24_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson24);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=24;
                            break;
                        case 24:
                            AdUnits.logEvent(holder.lessonAdapter.context, "Lesson_25_Click");
                            number=holder.lessonAdapter.context.getString(R.string.lesson25);
                            intent = new Intent(view.getContext(), LessonLearningWordsActivity.class);
                            maxlessson=25;
                            break;
                        default:
                            // A position above 24 that is not sent to PremiumActivity throws
                            // IllegalStateException here. With adMode other than 2, a 26th row
                            // therefore throws on click.
                            throw new IllegalStateException("Unexpected value: " + position);
                    }
                        // intent is never null here: every case that breaks assigns it, position 5
                        // returns, and the default throws.
                        intent.putExtra("lesson", maxlessson);

                        intent.putExtra("number",number);
                    // SINGLE_TOP reuses the lesson activity if it is already on top of its task
                    // instead of stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    view.getContext().startActivity(intent);
                    }
                }
                break ;
            case 16:
                ((MainActivity) target).exitDialog.dismiss();
                break ;
            case 17:
                ((Daily_Conversation_Activity) target).onBackPressed();
                break ;
            case 18:
                // The holder reaches the listener through its adapter's parentAdapter field. With
                // no listener set, the tap does nothing.
                TextListAdapter.TextListHolder holder3 = (TextListAdapter.TextListHolder) target;

                TextListAdapter.ItemListener listener = holder3.textListAdapter.parentAdapter;
                if (listener != null) {
                    int position2 = holder3.getAdapterPosition();
                    // -1 means the holder has no adapter position, so there is no word to read.
                    // This break leaves the whole case.
                    if (position2 == -1) {
                        break;
                    }
                    // The listener is taken to be an AnswerSetHolder; any other ItemListener
                    // implementation would throw ClassCastException here.
                    AnswerSetHolder hh = (AnswerSetHolder) listener;
                    // Either value of hh.position runs the same steps: read the tapped word from
                    // values, then fill one slot in extras and refresh that row through tracker.
                    switch (hh.position) {
                        case 0:
                            ArrayList<TextItem> values = hh.values;
                            ArrayList<AnswerItem> extras = hh.extras;
                            RecyclerView.Adapter tracker = hh.tracker;
                            // Example: extras holds one filled slot followed by two empty ones,
                            // and row 2 of values is tapped. Slot 1 receives row 2's text, its
                            // index becomes 1 (the slot position, not the word's row), and only
                            // item 1 is redrawn.
                            String text = values.get(position2).text;
                            // Put the chosen text into the first empty answer slot
                            for (int i = 0; i < extras.size(); i++) {
                                AnswerItem item = extras.get(i);
                                if (item.text.equals("")) {
                                    item.text = text;
                                    item.index = i;
                                    // Only the changed row is redrawn, and the break fills at most
                                    // one slot per tap. If every slot already has text, nothing
                                    // changes.
                                    tracker.notifyItemChanged(i);
                                    break;
                                }
                            }
                            break;
                        default:
                            // Same steps as the case above, on the same three fields.
                            ArrayList<TextItem> values1 = hh.values;
                            ArrayList<AnswerItem> extras1 = hh.extras;
                            RecyclerView.Adapter tracker1 = hh.tracker;
                            String text1 = values1.get(position2).text;
                            // Put the chosen text into the first empty answer slot
                            for (int i = 0; i < extras1.size(); i++) {
                                AnswerItem item = extras1.get(i);
                                if (item.text.equals("")) {
                                    item.text = text1;
                                    item.index = i;
                                    tracker1.notifyItemChanged(i);
                                    break;
                                }
                            }
                            break;

                    }
                }
                break ;
            default:
                // Reached only by code 19, from the HomeFragment constructor.
                HomeFragment home = (HomeFragment) target;
                // With a network, PremiumActivity opens; requireContext throws
                // IllegalStateException if the fragment is not attached. Without one, a short
                // toast is shown and nothing opens.
                if (AdUnits.isNetworkAvailable(home.hostActivity)) {
                    home.startActivity(new Intent(home.requireContext(), PremiumActivity.class));
                } else {
                    Toast.makeText(home.hostActivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
                break ;
        }
    }

}
