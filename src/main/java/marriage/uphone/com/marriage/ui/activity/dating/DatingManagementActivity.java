/*
 * Hosts three dating-list fragments in one container and switches between them from a radio group.
 * It opens on the tab given by the intent's integer extra "flag", which defaults to 0. The list
 * order ties indexes to tabs: 0 is launched, 1 is about me, 2 is signed up. indext records which
 * fragment is showing, and setFragment swaps fragments only when a different index is chosen. The
 * return icon finishes the activity.
 */
package marriage.uphone.com.marriage.ui.activity.dating;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.ui.fragment.dating.DatingMeFragment;
import marriage.uphone.com.marriage.ui.fragment.dating.DatingMyJoinFragment;
import marriage.uphone.com.marriage.ui.fragment.dating.DatingOthersFragment;

public class DatingManagementActivity extends BaseActivity {


    @BindView(R.id.id_rb_i_launched)
    RadioButton mRbILaunched;
    @BindView(R.id.id_iv_return)
    ImageView mIvReturn;
    @BindView(R.id.id_rb_about_me)
    RadioButton mRbAboutMe;
    @BindView(R.id.id_rb_i_signed_up)
    RadioButton mRbISignedUp;
    @BindView(R.id.id_radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.id_frame_layout)
    FrameLayout mFrameLayout;


    private FragmentManager mFragmentManager;
    /**
     * Index into fragmentList of the fragment now in the container. setFragment compares the new
     * index against it and updates it after each swap.
     */
    private int indext;
    /**
     * This transaction is opened in initView and committed in initData, so initView has to run
     * first. setFragment opens its own transactions instead of using this one.
     */
    private FragmentTransaction mTransaction;

    /**
     * The fragments are created once and reused, so switching back to a tab shows the same
     * instance.
     */
    List<Fragment> fragmentList=new ArrayList<>();

    @Override
    protected void initBundle() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_dating_management;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {

        mFragmentManager = getSupportFragmentManager();
        mTransaction = mFragmentManager.beginTransaction();
    }

    @Override
    protected void initData() {
        fragmentList.add(new DatingOthersFragment());
        fragmentList.add(new DatingMeFragment());
        fragmentList.add(new DatingMyJoinFragment());
        // A flag outside 0 to 2 makes fragmentList.get throw IndexOutOfBoundsException.
        indext= getIntent().getIntExtra("flag",0);
        mTransaction.replace(R.id.id_frame_layout, fragmentList.get(indext));
        mTransaction.commit();
        setFragment(indext);
        // Checking the matching button keeps the radio group in step with the fragment shown. If
        // the listener is already registered, its callback maps back to indext and setFragment
        // ignores it.
        if(indext==0){
            mRadioGroup.check(R.id.id_rb_i_launched);
        }else if(indext==1){
            mRadioGroup.check(R.id.id_rb_about_me);
        }else if(indext==2){
            mRadioGroup.check(R.id.id_rb_i_signed_up);
        }

    }

    @Override
    protected void initListener() {
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.id_rb_i_launched:
                    setFragment(0);
                    break;
                case R.id.id_rb_about_me:
                    setFragment(1);
                    break;
                case R.id.id_rb_i_signed_up:
                    setFragment(2);
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * Example: with 0 showing, picking index 2 removes fragmentList[0], replaces the container
     * with fragmentList[2], commits, and then sets indext to 2. Picking the index already showing
     * does nothing.
     */
    private void setFragment(int index) {
        if (index == indext) {
            return;
        }
        FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
        mTransaction.remove(fragmentList.get(indext));
        mTransaction.replace(R.id.id_frame_layout, fragmentList.get(index));
        mTransaction.commit();
        indext = index;

    }

    @OnClick(R.id.id_iv_return)
    public void onViewClicked() {
        finish();
    }
}
