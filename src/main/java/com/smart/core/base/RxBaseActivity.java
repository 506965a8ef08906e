/*
 * Base activity that sets up each screen in a fixed order in onCreate: it inflates the subclass
 * layout, binds ButterKnife views, calls initViews, applies the immersion and light status bar,
 * and registers itself in MyApplication's activity list. onDestroy reverses the binding and the
 * registration. Subclasses supply the layout id and the load, finish and toolbar callbacks, and
 * may override the empty refresh, list and progress hooks. getResources forces a default
 * configuration, so the system font size does not scale the layouts.
 */
package com.smart.core.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.jinyang.app.MyApplication;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity基类 Activity结合状态栏、title，以及标题栏，有加载数据的监听
 */
public abstract class RxBaseActivity extends RxAppCompatActivity {
    private Unbinder   bind;
    private RxBaseActivity oContext;
    private MyApplication application;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in it;
        // initViews runs after binding, so subclass view fields are already filled.
        setContentView(getLayoutId());
        bind = ButterKnife.bind(this);
        initViews(savedInstanceState);
        ImmersionBar.with(this).init();
        if (application == null) {
            // The application is cast to MyApplication, so the manifest must declare that class as
            // the application.
            application = (MyApplication)getApplication();
        }
        oContext = this;
        application.addActivity(oContext);
        // Passing true requests dark status bar icons and lets the layout extend under the status
        // bar.
        setAndroidNativeLightStatusBar(oContext, true);
    }

    private void initImmersionBar() {
        ImmersionBar.with(this).init();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind and application are only set in onCreate, so this relies on onCreate having
        // completed.
        bind.unbind();
        application.removeActivity(oContext);
    }

    public abstract void initViews(Bundle savedInstanceState);

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * init Toolbar
     */
    public abstract void initToolBar();

    /**
     * 初始化RefreshLayout控件
     */
    public void initRefreshLayout() {
        return;
    }

    /**
     * 初始化RecyclerView控件
     */

    public void initRecyclerView() {
        return;
    }

    /**
     * 加载数据
     */
    public abstract void loadData();

    /**
     * 完成刷新数据
     */
    public abstract void finishLoadData();

    /**
     * 加载更多数据
     */
    public void loadMoreData() {
        return;
    }

    /**
     * 完成加载更多数据
     */
    public abstract void finishLoadMoreData();

    /**
     * 显示加载框
     */
    public void showProgressBar() {
    }

    /**
     * 隐藏加载框
     */
    public void hideProgressBar() {
    }

    /**
     * 设置系统原生的light状态栏，布局延伸到状态栏下方
     *
     * @param activity      需要设置的activity
     * @param lightStatusBar true要显示light，false要显示Dark
     */

    private static void setAndroidNativeLightStatusBar(Activity activity, boolean lightStatusBar) {
        // With true it sets the light status bar and fullscreen layout flags; with false it sets
        // the stable and fullscreen layout flags. setSystemUiVisibility replaces the previous flag
        // set rather than adding to it.
        View decor = activity.getWindow().getDecorView();
        if (lightStatusBar) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * This delegates to the application's list, which is only available after onCreate has
     * assigned application.
     */
    public void removeALLActivity() {
        //清空所有activity
        application.removeALLActivity();
    }
    /*使用默认配置，防止系统字体大小设置影响布局*/
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // setToDefaults resets every field of the new configuration, for example fontScale to 1.
        // This runs on every getResources call, so the system font size never reaches the inflated
        // text.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
