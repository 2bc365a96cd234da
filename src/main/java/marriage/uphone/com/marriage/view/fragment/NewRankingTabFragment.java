/*
 * Shows one ranking project as a row of radio buttons above a pager with one details page per
 * child project, each button mirroring a page. setArguments must run first because it supplies the
 * project that onActivityCreated reads to build the buttons and the adapter. After that, picking a
 * button moves the pager and swiping the pager checks the button, with radioGroupPosition shared
 * between the two directions. SectionsPagerAdapter makes a fresh details fragment for each page
 * and hands it the child project and the user values.
 */
package marriage.uphone.com.marriage.view.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseFragment;
import marriage.uphone.com.marriage.bean.NewRankingProjectBean;
import marriage.uphone.com.marriage.utils.DensityUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;

public class NewRankingTabFragment extends BaseFragment {

    private RadioGroup radioGroup;

    private View view;
    private List<RadioButton> mRadioButtons = new ArrayList<>();
    private ViewPager mRankingViewPager;

    /**
     * Child list read by the radio row and by the pager adapter; the two stay in step because both
     * are indexed by the same child position.
     */
    private NewRankingProjectBean.Project project;

    private int userId;
    private int userType;
    /**
     * Index of the checked child, starting at 0, so the first button is checked when the row is
     * first built.
     */
    private int radioGroupPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_rank_tab, null);
        radioGroup = view.findViewById(R.id.radioGroup);
        mRankingViewPager = view.findViewById(R.id.ranking_list_view_pager);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // These values replace the ones read in setArguments, so every details page receives the
        // stored user data rather than the argument values.
        userId = UserDataUtils.getUserId(getContext());
        userType = UserDataUtils.getUserType(getContext());
        // The row is built before the adapter is set, so the buttons exist by the time a
        // page-selected callback asks for mRadioButtons.get(position).
        initRadioGroup();
        mRankingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Detach the listener so checking the button does not move the pager again
                radioGroup.setOnCheckedChangeListener(null);
                radioGroup.check(mRadioButtons.get(position).getId());
                radioGroupPosition = position;
                initRadioGroupListener();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        SectionsPagerAdapter mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), project);
        mRankingViewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * args must be non-null; a missing "userId" or "userType" key gives 0, and a missing "project"
     * leaves project null, which initRadioGroup cannot iterate.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        userId = args.getInt("userId");
        userType = args.getInt("userType");
        project = (NewRankingProjectBean.Project) args.getSerializable("project");
    }

    private void initRadioGroup() {
        // Clearing both the views and the list keeps list indexes equal to child indexes when the
        // row is rebuilt.
        radioGroup.removeAllViews();
        mRadioButtons.clear();
        for (int i = 0; i < project.child.size(); i++) {
            NewRankingProjectBean.Project.ChildProject childProject = project.child.get(i);
            RadioButton mRadioButton = new RadioButton(getContext());
            mRadioButton.setBackgroundResource(R.drawable.rank_radio_selector2);
            mRadioButton.setButtonDrawable(0);
            mRadioButton.setText(childProject.name);
            mRadioButton.setTextColor(getResources().getColorStateList(R.drawable.rank_radio_text_selector2));
            mRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            // The tag holds the child index, which the checked-change listener turns back into a
            // pager position; for three children the tags are 0, 1 and 2, so tapping the third
            // button shows page 2.
            mRadioButton.setTag(i);
            radioGroup.addView(mRadioButton);
            // The cast works only after addView, which gives the button RadioGroup layout
            // parameters; reading them earlier would return null.
            RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) mRadioButton.getLayoutParams();
            layoutParams.width = DensityUtil.dip2px(80);
            layoutParams.height = DensityUtil.dip2px(28);
            mRadioButton.setLayoutParams(layoutParams);
            mRadioButton.setGravity(Gravity.CENTER);
            if (i == radioGroupPosition) {
                // The button got a generated id when it was added to the group, and the
                // checked-change listener is attached only after the loop, so this first check
                // does not move the pager.
                radioGroup.check(mRadioButton.getId());
            }
            mRadioButtons.add(mRadioButton);
        }
        initRadioGroupListener();
    }

    private void initRadioGroupListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The lookup goes through the fragment's root view, which contains the group, to
                // reach the button by the id the group reports.
                RadioButton radioButton = view.findViewById(checkedId);
                radioGroupPosition = (int) radioButton.getTag();
                mRankingViewPager.setCurrentItem(radioGroupPosition);
            }
        });
    }

    /**
     * The inner class reads the outer userId and userType each time it builds a page, so it uses
     * the values current at that moment.
     */
    public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        private NewRankingProjectBean.Project mProjects;

        public SectionsPagerAdapter(FragmentManager fm, NewRankingProjectBean.Project projects) {
            super(fm);
            mProjects = projects;
        }

        @Override
        public Fragment getItem(int i) {
            // A new instance is returned for every call; FragmentStatePagerAdapter decides when
            // pages are created and when their state is saved.
            NewRankingDetailsFragment mNewRankingDetailsFragment = new NewRankingDetailsFragment();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("project", mProjects.child.get(i));
            mBundle.putInt("userId", userId);
            mBundle.putInt("userType", userType);
            mNewRankingDetailsFragment.setArguments(mBundle);
            return mNewRankingDetailsFragment;
        }

        @Override
        public int getCount() {
            return mProjects.child.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mProjects.child.get(position).name;
        }
    }
}
