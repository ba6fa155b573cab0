/*
 * Builds the home screen: a tab bar over a list of six dashboard rows, plus a navigation drawer
 * whose entries are filled in here. onViewCreated looks up the views, stores the drawer on the
 * hosting BaseActivity for DrawerClickListener, and creates both adapters. It also attaches
 * TabSyncListener and TabPagerScrollListener, which coordinate through the public fields
 * userScrolling, selectedTab, mainList and tabLayout. onResume then shows or hides the remove-ads
 * drawer entry and the crown by the ad mode, so it relies on onViewCreated having run first, as
 * the fragment lifecycle ensures.
 */
package app.main;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.adapter.DrawRowAdapter;
import app.adapter.HomeAdapter;

import app.config.AdUnits;

import app.lesson.BaseLessonFragment;
import app.lesson.MultiClickListener;

import app.prefs.AppPreferences;

import androidx.appcompat.app.ActionBarDrawerToggle;

import app.base.BaseActivity;

import model.DashboardItem;
import model.DrawItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class HomeFragment extends BaseLessonFragment implements ItemClickListener {
    /**
     * Static, so each new view creation replaces the value, and the value outlives any one
     * fragment instance.
     */
    public static NavigationView navigationView;
    public static ImageView settingsIcon;
    /**
     * The six rows of the main list; the tab listeners map rows 0, 1, 3 and 5 to tabs 0 to 3.
     */
    public final ArrayList<DashboardItem> tabItems =  new ArrayList<>(Collections.emptyList());
    public DrawRowAdapter drawerAdapter;
    public HomeAdapter mainAdapter;
    public RecyclerView mainList;
    public RecyclerView drawerList;
    public LinearLayoutManager mainLayoutManager;
    public MutableLiveData<Boolean> liveData;
    public TabLayout tabLayout;
    public LinearLayoutCompat removeAdsCrown;
    /**
     * Set true by a drag in TabPagerScrollListener and false by TabSyncListener; tab selection
     * follows scrolling only while it is true.
     */
    public boolean userScrolling = false;
    /**
     * Last tab picked by scrolling or by the settings icon; kept across scroll events, so rows
     * without a tab mapping select it again.
     */
    public TabLayout.Tab selectedTab = null;


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = layoutInflater.inflate(com.easy.learn.languages.translate.language.learning.R.layout.fragment_first_tab, viewGroup, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adMode 1 hides both the remove-ads entry and the crown, and any other value shows them.
        // Index 8 is the remove-ads item, the ninth one added in onViewCreated, after Categories,
        // Vocabulary, Conversation, Chat room, Theme, Light mode, Dark mode and General.
        if (AdUnits.adMode == 1){
            vocabularyItems.get(8).visible = false;
            removeAdsCrown.setVisibility(View.GONE);
        } else {
            vocabularyItems.get(8).visible = true;
            removeAdsCrown.setVisibility(View.VISIBLE);
        }
        // Only drawer row 8 changed, so only that row is rebound.
        drawerAdapter.notifyItemChanged(8);
        // notify the main list that its data changed
        mainAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        removeAdsCrown = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.remove_ad_crown);
        //| DRAWER LAYOUT |
        ViewStub stub = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.simpleViewStub);
        // Inflating first puts the stub's layout into the view tree, so the lookups below can
        // reach any views it holds.
        stub.inflate();
        stub.setVisibility(View.VISIBLE);
        AppCompatTextView toolbarTittle = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tool_text_id);
        toolbarTittle.setText(targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.language_learner));
        tabLayout = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.tablayout);
        navigationView = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.main_navigation);
        mainList = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.recyclerView);
        ((BaseActivity) getActivity()).drawerLayout = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.my_drawerLayout_id);
        settingsIcon = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.settings_id);
        // Each label gets its own font color through a small HTML snippet, which Html.fromHtml
        // turns into styled text for its tab.
        String home = "<font color=\"#ada4d1\">"+this.targetContext.getResources().getString(com.easy.learn.languages.translate.language.learning.R.string.home);
        String categories = "<font color=\"#5da9dc\">"+this.targetContext.getResources().getString(com.easy.learn.languages.translate.language.learning.R.string.categories);
        String lessons = "<font color=\"#f0476b\">"+this.targetContext.getResources().getString(com.easy.learn.languages.translate.language.learning.R.string.lessons);
        String statistics = "<font color=\"#43c4af\">"+this.targetContext.getResources().getString(com.easy.learn.languages.translate.language.learning.R.string.statistics);
        // getTabAt returns null past the last tab, so the layout must declare at least four tabs
        // or these calls throw.
        tabLayout.getTabAt(0).setText(Html.fromHtml(home));
        tabLayout.getTabAt(1).setText(Html.fromHtml(categories));
        tabLayout.getTabAt(2).setText(Html.fromHtml(lessons));
        tabLayout.getTabAt(3).setText(Html.fromHtml(statistics));

        // The toggle is registered as a drawer listener so that its state follows the drawer
        // opening and closing.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), ((BaseActivity) getActivity()).drawerLayout, com.easy.learn.languages.translate.language.learning.R.string.drawer_Open, com.easy.learn.languages.translate.language.learning.R.string.drawer_Close);
        DrawerLayout drawer = ((BaseActivity) getActivity()).drawerLayout;
        // Fails at once with a NullPointerException if the layout has no view with the drawer id.
        Objects.requireNonNull(drawer);
        drawer.addDrawerListener(toggle);
        // Sync the toggle's icon with the current drawer state
        toggle.syncState();
        View drawerOpenBtn = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.drawer_open_id);
        // Action 0 makes this button open or close the drawer.
        drawerOpenBtn.setOnClickListener(new DrawerClickListener(this,0));

        // Drawer rows are appended in a fixed order that onResume depends on; Categories, Theme
        // and General pass 0 where the others pass a drawable.
        vocabularyItems.add(new DrawItem(0,targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.categories)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_vocabulary, targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.vocabulary)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_conversation, targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.conversation)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_chat_room, targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.chat_room)));
        vocabularyItems.add(new DrawItem(0,targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.theme)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_light_mode,targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.light_mode)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_dark_mode,targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.dark_mode)));
        vocabularyItems.add(new DrawItem(0,targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.general)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_remove_ads,targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.ad_s_remove)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_nav_share, targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.share_app)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_rate_us, targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.rate_us)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_privacy, targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.privacy_policy)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_baseline_settings, targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.app_settings)));
        vocabularyItems.add(new DrawItem(com.easy.learn.languages.translate.language.learning.R.drawable.ic_nav_more, targetContext.getString(com.easy.learn.languages.translate.language.learning.R.string.more_apps)));

        // Receives the fragment itself, which implements ItemClickListener.
        drawerAdapter = new DrawRowAdapter(hostActivity, vocabularyItems,this);
        navigationView.getHeaderView(0);
        drawerList = rootView.findViewById(com.easy.learn.languages.translate.language.learning.R.id.rv_drawer);
        drawerList.setHasFixedSize(true);
        LinearLayoutManager drawerLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        drawerList.setLayoutManager(drawerLayoutManager);
        drawerList.setAdapter(drawerAdapter);
        mainList.addOnScrollListener(new TabPagerScrollListener(this));

        removeAdsCrown.setOnClickListener(new MultiClickListener(this));

        //| MAIN LIST |
        tabItems.add(new DashboardItem(0));
        tabItems.add(new DashboardItem(1));
        tabItems.add(new DashboardItem(2));
        tabItems.add(new DashboardItem(3));
        tabItems.add(new DashboardItem(4));
        tabItems.add(new DashboardItem(5));
        // Built after all six rows are added; positions 0 to 5 are the rows the tab listeners
        // scroll to.
        mainAdapter = new HomeAdapter(tabItems, targetContext, appSettings,getActivity());
        // Tells the RecyclerView that content changes do not alter its own size, so adapter
        // updates can skip a full relayout of the list itself.
        mainList.setHasFixedSize(true);
        mainLayoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        mainList.setLayoutManager(mainLayoutManager);
        mainList.setItemAnimator(new DefaultItemAnimator());
        mainList.setAdapter(mainAdapter);
        // Attached after the adapter is set, because a tab selection scrolls mainList and notifies
        // mainAdapter.
        TabSyncListener tabSyncListener = new TabSyncListener(this);
        tabLayout.addOnTabSelectedListener(tabSyncListener);
        Objects.requireNonNull(appSettings);
        // Shows the drawable id saved under the "flag" preference, falling back to the French flag
        // when nothing has been saved.
        settingsIcon.setImageResource(AppPreferences.preferences.getInt("flag", com.easy.learn.languages.translate.language.learning.R.drawable.french));
        // Action 1 makes this icon scroll the list to the top and select the first tab instead of
        // opening the drawer.
        settingsIcon.setOnClickListener(new DrawerClickListener(this,1));
    }

}
