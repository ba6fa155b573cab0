/*
 * Handles two clicks from the home screen, picked by the action code: 0 opens or closes the drawer
 * that HomeFragment stored on the BaseActivity, and any other code scrolls the list to its top and
 * selects the first tab.
 */
package app.main;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.base.BaseActivity;

public final class DrawerClickListener implements View.OnClickListener {
    // 0 toggles the navigation drawer, any other value jumps back to the first tab
    public final int action;
    public final HomeFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                HomeFragment owner = this.fragment;
                if (((BaseActivity) owner.getActivity()).drawerLayout.isDrawerOpen(8388611)) {
                    ((BaseActivity) owner.getActivity()).drawerLayout.closeDrawer(8388611);
                    return;
                } else {
                    ((BaseActivity) owner.getActivity()).drawerLayout.openDrawer(8388611);
                    return;
                }
            default:
                HomeFragment homeFragment = this.fragment;
                // Scrolls before selecting, so the list still reaches row 0 when tab 0 is already
                // selected and no tab event follows.
                homeFragment.mainList.scrollToPosition(0);
                TabLayout.Tab g = homeFragment.tabLayout.getTabAt(0);
                homeFragment.selectedTab = g;
                if (g != null) {
                    // If this changes the selection, TabSyncListener also runs, which clears
                    // userScrolling and scrolls to row 0 as well.
                    g.select();
                    return;
                }
                return;
        }
    }

    public DrawerClickListener(HomeFragment homeFragment, int i) {
        this.action = i;
        this.fragment = homeFragment;
    }
}
