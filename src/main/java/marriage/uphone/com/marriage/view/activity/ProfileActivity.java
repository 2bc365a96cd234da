/*
 * Hosts a ProfileFragment in R.id.pro_frame and passes it the profile user id and the
 * return-to-main flag read from the launching intent. The flag goes through both the fragment's
 * setter and its arguments bundle.
 */
package marriage.uphone.com.marriage.view.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.view.fragment.ProfileFragment;

public class ProfileActivity extends BaseAppCompatActivity {

    public static final String RETURN_MIAN = "RETURN_MIAN";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_profile);
        ProfileFragment profileFragment = new ProfileFragment();

        boolean isReturnMain = getIntent().getBooleanExtra(RETURN_MIAN, false);

        profileFragment.setIfReturnMain(isReturnMain);

        // The intent must carry an Integer under profile_user_id. A missing extra unboxes null and
        // throws NullPointerException, and any other type throws ClassCastException.
        int user_id = (int) getIntent().getSerializableExtra("profile_user_id");

        Bundle args = new Bundle();
        args.putInt("profile_user_id",user_id);
        args.putBoolean(RETURN_MIAN, isReturnMain);
        profileFragment.setArguments(args);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.pro_frame, profileFragment)
                .commit();
        Log.e("****", "onCreate: " + user_id);

    }

    /**
     * Empty and does not call super, so nothing is saved through this overload.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    public void unSubscribe() {

    }
}
