/*
 * Keeps the tab bar in step with the home list while the user drags it: a drag sets the fragment's
 * userScrolling flag, and each scroll event then picks a tab from the first visible row and
 * selects it.
 */
package app.main;

import androidx.recyclerview.widget.RecyclerView;

public class TabPagerScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;
    public TabPagerScrollListener(HomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (this.fragment.userScrolling) {
            int firstVisiblePosition = this.fragment.mainLayoutManager.findFirstVisibleItemPosition();
            // Rows 0 and 1 map to tabs 0 and 1, row 3 to tab 2 and row 5 to tab 3; with row 2 or 4
            // first, selectedTab keeps its last value and that tab is selected again.
            if (firstVisiblePosition == 0 || firstVisiblePosition == 1) {
                this.fragment.selectedTab = this.fragment.tabLayout.getTabAt(firstVisiblePosition);
            } else if (firstVisiblePosition == 3) {
                this.fragment.selectedTab = this.fragment.tabLayout.getTabAt(2);
            } else if (firstVisiblePosition == 5) {
                this.fragment.selectedTab = this.fragment.tabLayout.getTabAt(3);
            }

            if (this.fragment.selectedTab != null) {
                this.fragment.selectedTab.select();
            }
        }


    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.fragment.userScrolling = true;
        }
    }

}
