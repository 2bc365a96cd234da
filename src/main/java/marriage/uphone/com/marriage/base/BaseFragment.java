/*
 * Base fragment whose toBack returns true unless a subclass overrides it.
 */
package marriage.uphone.com.marriage.base;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public boolean toBack() {
        return true;
    }

}
