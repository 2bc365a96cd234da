package marriage.uphone.com.marriage.utils;

import com.google.android.material.tabs.TabLayout;

public class WrapperUtils {

    /**
     * Narrows the tab indicator from the whole tab to the width of the tab's text.
     */
    public static void reflexTabLayout(TabLayout tabLayout) {
        tabLayout.setTabIndicatorFullWidth(false);
    }
}
