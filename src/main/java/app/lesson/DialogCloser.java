/*
 * Callback that closes the lesson of a LessonTwentyOneFragment when an ad finishes. caseIndex 0
 * dismisses the wrong-attempts dialog and any other value dismisses the reward dialog; both cases
 * then finish the host activity.
 */
package app.lesson;

import app.ads.AdFinishCallback;

public final class DialogCloser implements AdFinishCallback {
    public final int caseIndex; 
    public final LessonTwentyOneFragment owner;

	@Override
	public final  void onFinished() {
        switch(caseIndex){
            case 0:
                LessonTwentyOneFragment owner=this.owner;
                // The null and isShowing checks let this run whether the dialog was never created
                // or is already closed.
                if (owner.wrongAttemptsDialog != null && owner.wrongAttemptsDialog.isShowing()) {
                    owner.wrongAttemptsDialog.dismiss();
                }
                if (owner.hostActivity != null) {
                    owner.hostActivity.finish();
                }
                break;
            default:
                owner=this.owner;
                if (owner.rewardDialog != null && owner.rewardDialog.isShowing()) {
                    owner.rewardDialog.dismiss();
                }
                if (owner.hostActivity != null) {
                    owner.hostActivity.finish();
                }
        }
	}

	public DialogCloser(LessonTwentyOneFragment target, int i) {
        this.caseIndex = i; 
        this.owner = target;
	}
}
