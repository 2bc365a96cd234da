// Stand-in for the maker's base library com.radish.baselibrary (not published): written from the app's calls.
package com.radish.baselibrary.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.radish.baselibrary.utils.ActivityCollector;
import com.radish.baselibrary.utils.SharedPreferencesHelper;

import org.greenrobot.eventbus.EventBus;

import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferencesHelper.init(this);
        ActivityCollector.addActivity(this);
        initLayoutBefore();
        setContentView(initLayout());
        // the views stay bound after the screen ends: the app's countdown threads still set them then
        bind(this, getWindow().getDecorView());
        if (registerEventBus()) {
            EventBus.getDefault().register(this);
        }
        initBundle();
        initView();
        initTitle();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.removeActivity(this);
    }

    /**
     * Builds the ButterKnife 8 generated {@code <Class>_ViewBinding(<Class>, View)} of the nearest
     * class (from the concrete one upwards) that has one.
     */
    static Unbinder bind(Object target, View source) {
        for (Class<?> c = target.getClass(); !c.getName().startsWith("com.radish."); c = c.getSuperclass()) {
            try {
                return (Unbinder) Class.forName(c.getName() + "_ViewBinding", true, c.getClassLoader())
                        .getConstructor(c, View.class).newInstance(target, source);
            } catch (ClassNotFoundException e) {
                // no binding for this class: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + c.getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }

    protected void initLayoutBefore() {
    }

    protected abstract int initLayout();

    protected boolean registerEventBus() {
        return false;
    }

    protected abstract void initBundle();

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract void initData();

    protected abstract void initListener();
}
