/*
 * Handles an option tap in PictureQuizFragment. It disables both answer layouts, then schedules
 * two steps on a Handler: an AnswerCheckRunnable after 700 ms, then a follow-up. Kind 0 uses d1_2
 * after 2200 ms, and any other kind uses k_2 after 2000 ms.
 */
package app.lesson;

import android.os.Handler;
import android.view.View;

public final class OptionClickListener3 implements View.OnClickListener {
    public final int kind;
    public final PictureQuizFragment owner;
    public final int index;
    @Override
    public void onClick(View v) {
        switch (kind)
        {
            case 0:

                // Both layouts stay disabled until the later steps run, so a second tap can't
                // queue another check.
                owner.downLinearLayout.setEnabled(false); // Prevent further clicks
                owner.upLinearLayout.setEnabled(false);

                // After 700 ms, check the selection
                new Handler().postDelayed(new AnswerCheckRunnable(owner, index, 0), 700);

                // Continue after 2.2 s
                new Handler().postDelayed(new androidx.appcompat.widget.d1_2(owner), 2200);
                return;
            // Any kind other than 0 passes 1 to AnswerCheckRunnable and uses the shorter 2000 ms
            // follow-up.
            default:

                owner.downLinearLayout.setEnabled(false); // Prevent further clicks
                owner.upLinearLayout.setEnabled(false);

                // After 700 ms, check the selection
                new Handler().postDelayed(new AnswerCheckRunnable(owner, index, 1), 700);
                // Continue after 2 s
                new Handler().postDelayed(new androidx.emoji2.text.k_2(owner), 2000);
                return;
        }


    }
    /**
     * index is the tapped option, handed unchanged to AnswerCheckRunnable.
     */
    public OptionClickListener3(PictureQuizFragment owner, int index, int kind) {
        this.kind=kind;
        this.owner=owner;
        this.index=index;
    }
}
