package com.garlevio.android.voicestorm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garlevio.android.voicestorm.HomeFragment;
import com.garlevio.android.voicestorm.PostRepository;
import com.garlevio.android.voicestorm.VoiceStormApp;
import com.garlevio.android.voicestorm.databinding.ItemNavMenuViewBinding;
import com.garlevio.android.voicestorm.feed.FeedFragment;
import com.garlevio.android.voicestorm.messaging.ConversationSummaryFragment;
import com.garlevio.android.voicestorm.messaging.MessagingManager;
import com.garlevio.android.voicestorm.notification.NotificationFragment;
import com.garlevio.android.voicestorm.util.DisplayUtils;
import com.garlevio.android.voicestorm.util.LocaleUtils;
import com.garlevio.android.voicestorm.util.ViewUtils;
import com.garlevio.dsapi.v1.CommunityManager;
import com.garlevio.dsapi.v1.DsApiResponse;
import com.garlevio.dsapi.v1.type.DsApiCursors;
import com.garlevio.dsapi.v1.type.DsApiUserNotification;
import com.garlevio.enterprise.sutter.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class NavigationActivity extends ProfileCommunityDrawerActivity implements PostRepository.NotificationListener, TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    private TabLayout tabLayout2;
    private TextView titleView;
    private List<NavTab<? extends Fragment>> navTabs;
    private TabPagerAdapter pagerAdapter;
    private NavTab<NotificationFragment> notificationTab;
    private NavTab<ConversationSummaryFragment> messagesTab;
    private Observable.OnPropertyChangedCallback propertyChangedCallback;
    private ViewPager viewPager;
    private int selectedIndex = 0;

    private void buildTabs() {
        // Clears existing tabs so that a rebuild does not duplicate them.
        this.tabLayout2.removeAllTabs();
        int i = 0;
        while (i < this.navTabs.size()) {
            ItemNavMenuViewBinding ui = (ItemNavMenuViewBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_nav_menu_view, null, false);
            ui.setNavTab(this.navTabs.get(i));
            // Gives each tab view a distinct id taken from its title string resource.
            ui.getRoot().setId(this.navTabs.get(i).titleResId);
            TabLayout tabLayout = this.tabLayout2;
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setCustomView(ui.getRoot());
            tabLayout.addTab(newTab);
            // Takes the first child of the TabLayout and then its i-th child, the view of the tab
            // just added. This relies on tabs being added in list order, so position i matches.
            ViewGroup viewGroup = (ViewGroup) ((ViewGroup) this.tabLayout2.getChildAt(0)).getChildAt(i);
            currentContext();
            viewGroup.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_item_nav));
            viewGroup.setClipChildren(false);
            i++;
        }
        this.tabLayout2.setVisibility(View.VISIBLE);
        this.tabLayout2.addOnTabSelectedListener(this);
        this.tabLayout2.setSelectedTabIndicatorColor(VoiceStormApp.getPrimaryColor());
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        this.pagerAdapter = tabPagerAdapter;
        this.viewPager.setAdapter(tabPagerAdapter);
        this.viewPager.addOnPageChangeListener(this);
    }

    /**
     * Returns the position of the tab whose fragment class name equals the extra. Returns -1 when
     * the extra is missing or empty, or when no tab matches, for example when the messages tab is
     * not built.
     */
    private int indexFromIntent(Intent intent) {
        String stringExtra = intent.getStringExtra("BUNDLE_NAVIGATE_TO_FRAG");
        if (!TextUtils.isEmpty(stringExtra)) {
            for (int i = 0; i < this.navTabs.size(); i++) {
                if (this.navTabs.get(i).fragmentClass.getName().equals(stringExtra)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private boolean isMessagesTabSelected() {
        TabLayout tabLayout = this.tabLayout2;
        return DisplayUtils.areEqual(getTabData(tabLayout.getTabAt(tabLayout.getSelectedTabPosition())), this.messagesTab);
    }

    /**
     * True only when the tab carries NavTab data and the fragment is an instance of that tab's
     * fragment class.
     */
    public static boolean isFragmentOfTab(TabLayout.Tab tab, Fragment fragment) {
        NavTab tabData = getTabData(tab);
        return tabData != null && tabData.fragmentClass.isInstance(fragment);
    }

    /**
     * Tab order is Home (when enabled), Feed, Notifications, then Messages (when enabled).
     * Positions shift with these flags, so intents name a fragment class rather than an index.
     */
    private void initNavTabs() {
        this.navTabs = new ArrayList();
        if (PostRepository.isHomeTabEnabled()) {
            List<NavTab<? extends Fragment>> list = this.navTabs;
            currentContext();
            NavTab<HomeFragment> h = new NavTab(this).setTitleResId(R.string.navigation_item_home).setLabel(getString(R.string.navigation_item_home));
            currentContext();
            list.add(h.setIcon(DisplayUtils.getDrawable(this, R.drawable.nav_home_tab))
                    .setFragmentClass(HomeFragment.class));
        }
        List<NavTab<? extends Fragment>> list2 = this.navTabs;
        currentContext();
        NavTab<FeedFragment> h2 = new NavTab(this).setTitleResId(R.string.navigation_item_feed).setLabel(getString(R.string.navigation_item_feed));
        currentContext();
        list2.add(h2.setIcon(DisplayUtils.getDrawable(this, R.drawable.nav_news_feed))
                .setFragmentClass(FeedFragment.class));
        List<NavTab<? extends Fragment>> list3 = this.navTabs;
        currentContext();
        NavTab<NotificationFragment> badgeCount = new NavTab(this).setTitleResId(R.string.navigation_item_notifications).setLabel(getString(R.string.navigation_item_notifications));
        currentContext();
        NavTab<NotificationFragment> fragmentClass = badgeCount.setIcon(DisplayUtils.getDrawable(this, R.drawable.nav_notification))
                .setBadgeCount(PostRepository.getUnreadNotificationCount());
        // Kept so that count changes can update this badge later.
        this.notificationTab = fragmentClass;
        list3.add(fragmentClass.setFragmentClass(NotificationFragment.class));
        if (CommunityManager.getInstance().getCommunity().enableMessages) {
            List<NavTab<? extends Fragment>> list4 = this.navTabs;
            currentContext();
            NavTab<ConversationSummaryFragment> badgeCount2 = new NavTab(this).setTitleResId(R.string.navigation_item_messages).setLabel(getString(R.string.navigation_item_messages));
            currentContext();
            NavTab<ConversationSummaryFragment> fragmentClass2 = badgeCount2.setIcon(DisplayUtils.getDrawable(this, R.drawable.nav_messages))
                    .setBadgeCount(MessagingManager.getInstance().getUnreadCount());
            this.messagesTab = fragmentClass2;
            list4.add(fragmentClass2.setFragmentClass(ConversationSummaryFragment.class));
        }
    }

    private void selectTabAt(int i) {
        // An out-of-range index, including the -1 from indexFromIntent, falls back to tab 0. With
        // three tabs, -1 and 5 both select the first tab.
        int tabCount = (i >= this.tabLayout2.getTabCount() || i < 0) ? 0 : i;
        this.tabLayout2.getTabAt(tabCount).select();
        NavTab<? extends Fragment> navTab = this.navTabs.get(tabCount);
        currentContext();
        navTab.applyColor(this, true);
    }

    // Raises the offscreen page limit as needed, never above 3
    private void limitOffscreenPages(@IntRange(from = 0, to = 3) int i) {
        // The limit is only ever raised, never lowered, so pages already retained stay retained.
        if (i > this.viewPager.getOffscreenPageLimit()) {
            int i2;
            if (i > 3) {
                i2 = 3;
            } else {
                i2 = i;
            }
            this.viewPager.setOffscreenPageLimit(i2);
        }
    }

    private TextView getTitleView() {
        if (this.titleView == null) {
            currentContext();
            this.titleView = new ViewUtils.TipViewBuilder(this).build();
            this.titleView.setEllipsize(TextUtils.TruncateAt.END);
            this.titleView.setMaxLines(1);
            TypedValue typedValue = new TypedValue();
            // With refs resolved, typedValue.data holds the text appearance style id applied
            // below.
            getTheme().resolveAttribute(R.attr.customTitleTextAppearance, typedValue, true);
            TextViewCompat.setTextAppearance(this.titleView, typedValue.data);
        }
        return this.titleView;
    }

    /**
     * Yields null when the tab or its custom view is null, or when the tag is not a NavTab.
     */
    private static NavTab getTabData(TabLayout.Tab tab) {
        try {
            return (NavTab) tab.getCustomView().getTag();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onNotificationCountChanged(PostRepository.NotificationCountChange notificationCountChange, int i) {
        this.notificationTab.updateBadge(notificationCountChange.badgeCount);
    }

    public void addTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        TabLayout tabLayout = this.tabLayout2;
        // The tab layout is null before onCreate assigns it, or when onCreate finishes early; the
        // call then does nothing.
        if (tabLayout != null) {
            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        }
    }

    /**
     * Handled the same way as a new selection.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }

    public void removeTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        TabLayout tabLayout = this.tabLayout2;
        if (tabLayout != null) {
            tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        }
    }

    /**
     * Returns the tab's icon to the unselected colour.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        NavTab<? extends Fragment> navTab = this.navTabs.get(tab.getPosition());
        currentContext();
        navTab.applyColor(this, false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // selectedIndex must be stored before setCurrentItem, so that onPageSelected sees the same
        // index and does not select the tab again.
        this.selectedIndex = tab.getPosition();
        this.viewPager.setCurrentItem(this.selectedIndex);
        NavTab<? extends Fragment> navTab = this.navTabs.get(this.selectedIndex);
        currentContext();
        navTab.applyColor(this, true);
        // Keeps every page up to the chosen one alive, capped at 3. Selecting position 2 raises
        // the limit to 3; selecting position 0 asks for 1.
        limitOffscreenPages(tab.getPosition() + 1);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The next restore after back starts from the first tab.
        this.selectedIndex = 0;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!getLifecycleHelper().shouldFinish()) {
            PostRepository.addNotificationListener(this);
            MessagingManager.getInstance().getUnreadCountField()
                    .addOnPropertyChangedCallback(this.propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
                        @Override
                        public void onPropertyChanged(Observable observable, int i) {
                            // Refreshes the messages badge, and marks everything read while the
                            // messages tab is already on screen.
                            if (NavigationActivity.this.messagesTab == null) {
                                return;
                            }
                            NavigationActivity.this.messagesTab.updateBadge(((ObservableInt) observable).get());
                            if (NavigationActivity.this.isMessagesTabSelected()) {
                                MessagingManager.getInstance().markAllRead();
                            }
                        }
                    });
            this.tabLayout2 = getTabLayout();
            currentContext();
            this.viewPager = new ViewPager(this);
            this.viewPager.setId(R.id.navigation_activity_viewpager);
            this.binding.contentContainer.addView(this.viewPager);
            // The title view must be attached before setTitle runs, because setTitle only writes
            // into an existing titleView.
            getToolbar().addView(getTitleView());
            setTitle(getTitleResId());
            // Tabs are built only once per instance.
            if (this.navTabs == null) {
                initNavTabs();
            }
            buildTabs();
            // A fresh start takes its tab from the launch intent. A recreated activity uses
            // selectedIndex.
            if (bundle == null) {
                selectTabAt(indexFromIntent(getIntent()));
            } else {
                selectTabAt(this.selectedIndex);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, so these long-lived objects no longer hold
        // this activity through the callback or listener.
        MessagingManager.getInstance().getUnreadCountField().removeOnPropertyChangedCallback(this.propertyChangedCallback);
        PostRepository.removeNotificationListener(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTabAt(indexFromIntent(intent));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Selecting a tab runs onTabSelected, which sets selectedIndex before moving the pager, so the page
        // event it causes matches and is ignored. Only a swipe to another page reselects the tab,
        // which prevents a select/page loop.
        if (this.selectedIndex != i && this.tabLayout2.getTabAt(i) != null) {
            this.tabLayout2.getTabAt(i).select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
        // The real title stays empty; the text shows only in the custom title view.
        super.setTitle(null);
    }

    @Override
    public void openNavDrawer() {
        super.openNavDrawer();
    }

    @Override
    public void setTitle(int i) {
        setTitle(getString(i));
    }

    @Override
    public void onNotificationsLoaded(List<DsApiUserNotification> list, DsApiCursors dsApiCursors, int i) {
    }

    @Override
    public void onNotificationEvent(DsApiUserNotification dsApiUserNotification, int i, Bundle bundle) {
    }

    @Override
    public void onApiResponse(DsApiResponse dsApiResponse, int i, Object obj) {
    }

    public static class NavTab<T> {
        public final ObservableField<String> badge = new ObservableField<>();
        public int titleResId;
        public Drawable icon;
        public final ObservableField<Integer> iconColor = new ObservableField<>();
        public CharSequence label;
        public Class<? extends T> fragmentClass;

        /**
         * Every tab starts in the unselected colour.
         */
        NavTab(Context context) {
            this.iconColor.set(Integer.valueOf(ContextCompat.getColor(context, R.color.nav_item_unselect)));
        }

        /**
         * Below 1 gives null, meaning no badge text. 1 to 99 is shown as a number in the app
         * locale. 100 or more shows as "99+"; for example 5 gives "5" and 150 gives "99+".
         */
        private static String badgeTextFor(int i) {
            if (i < 1) {
                return null;
            }
            if (i < 100) {
                return String.format(LocaleUtils.getLocale(), "%d", Integer.valueOf(i));
            }
            return String.format(LocaleUtils.getLocale(), "%d", 99) + "+";
        }

        void applyColor(Context context, boolean z) {
            this.iconColor.set(z ? VoiceStormApp.getPrimaryColor() : ContextCompat.getColor(context, R.color.nav_item_unselect));
        }

        NavTab<T> setBadgeCount(int i) {
            this.badge.set(badgeTextFor(i));
            return this;
        }

        void updateBadge(int i) {
            this.badge.set(badgeTextFor(i));
        }

        NavTab<T> setIcon(Drawable drawable) {
            this.icon = drawable;
            return this;
        }

        NavTab<T> setTitleResId(int i) {
            this.titleResId = i;
            return this;
        }

        NavTab<T> setLabel(CharSequence charSequence) {
            this.label = charSequence;
            return this;
        }

        NavTab<T> setFragmentClass(Class<? extends T> cls) {
            this.fragmentClass = cls;
            return this;
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Reports no pages until the tab list exists.
            return NavigationActivity.this.navTabs == null ? 0 : NavigationActivity.this.navTabs.size();
        }

        @Override
        public Fragment getItem(int i) {
            try {
                // Creates the fragment through its no-argument constructor. Any failure is printed
                // and yields null.
                return (Fragment) ((NavTab) NavigationActivity.this.navTabs.get(i)).fragmentClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
