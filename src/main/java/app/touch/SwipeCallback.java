/*
 * Allows a list's rows to be reordered by vertical drag, with swiping disabled. ItemTouchHelper
 * asks getMovementFlags which directions are allowed, then calls onMove for each step past another
 * row, and onMove passes both adapter positions to ChoiceAdapter.moveItem.
 */
package app.touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ChoiceAdapter;

/** Lets lesson 14's words be dragged up and down (long press); swiping is off. */
public class SwipeCallback extends ItemTouchHelper.Callback {
    private final ChoiceAdapter adapter;

    public SwipeCallback(ChoiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so ItemTouchHelper starts no swipe and onSwiped stays empty.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move was applied, so the drag continues from
        // the new position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
