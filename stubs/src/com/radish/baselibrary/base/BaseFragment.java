// Stand-in for the maker's base library com.radish.baselibrary (not published): written from the app's calls.
package com.radish.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.radish.baselibrary.utils.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;

import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        SharedPreferencesHelper.init(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(initLayout(), container, false);
        unbinder = BaseActivity.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        initBundle();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    protected abstract int initLayout();

    protected boolean registerEventBus() {
        return false;
    }

    protected abstract void initBundle();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void loadData();
}
