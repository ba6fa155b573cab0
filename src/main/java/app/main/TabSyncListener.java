/*
 * Scrolls the home list to the row for whichever tab gets selected, whether by a tap, by
 * DrawerClickListener or by TabPagerScrollListener.
 */
package app.main;

import com.google.android.material.tabs.TabLayout;

public class TabSyncListener implements TabLayout.OnTabSelectedListener {
    public final HomeFragment fragment;

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public TabSyncListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    // Tabs 2 and 3 point at list rows 3 and 5
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Clearing the flag stops TabPagerScrollListener from selecting tabs during this
        // programmatic scroll, until the next drag sets it again.
        this.fragment.userScrolling = false;
        int position = this.fragment.tabLayout.getSelectedTabPosition();
        if (position != 3) {
            if (position != 2) {
                this.fragment.mainList.scrollToPosition(position);
            } else {
                this.fragment.mainList.scrollToPosition(position + 1);
            }
        } else {
            this.fragment.mainList.scrollToPosition(position + 2);
        }
        this.fragment.mainAdapter.notifyItemChanged(position);
    }
}
