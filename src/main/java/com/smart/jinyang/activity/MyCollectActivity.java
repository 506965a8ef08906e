/*
 * Shows four fragment pages, titled from mTitles, in a pager kept in step with a tab strip, plus
 * one toggle that moves the visible page between check and edit mode. initViews builds the
 * fragments first, because the adapter's getItem reads the shared fragments list and the listeners
 * reach each fragment through its own field. A tab tap moves the pager, and any page change moves
 * the tab, so the two stay in step whichever side starts it. A page change resets the toggle and
 * pushes check mode into every fragment whose adapter is non-null, while a toggle tap changes only
 * the current page.
 */
package com.smart.jinyang.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.smart.core.base.RxBaseActivity;
import com.smart.core.tools.TabEntity;
import com.smart.core.widget.NoScrollViewPager;
import com.smart.jinyang.R;
import com.smart.jinyang.fragment.MyCollectFragment;
import com.smart.jinyang.fragment.MyCommnetFragment;
import com.smart.jinyang.fragment.MyHistoryFragment;
import com.smart.jinyang.fragment.MyZanFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 评论、收藏、赞、历史
 */

public class MyCollectActivity extends RxBaseActivity {

    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.sliding_tabs)
    CommonTabLayout mSlidingTab;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.collect_edit)
    TextView collect_edit;
    /**
     * These values are passed to each fragment adapter's setEditMode. editorStatus is true exactly
     * when mEditMode equals _MODE_EDIT, because every method that assigns one also assigns the
     * other.
     */
    private static final int _MODE_CHECK = 0;
    private static final int _MODE_EDIT = 1;
    private int mEditMode = _MODE_CHECK;
    private boolean editorStatus = false;

    private MyCollectFragment  mMyCollectFragment;
    private MyCommnetFragment  mMyCommnetFragment;
    private MyZanFragment mMyZanFragment;
    private MyHistoryFragment  mMyHistoryFragment;

    /**
     * The length of this array sets the page count through getCount. Index i must match the i-th
     * fragment added in InitFragments and the case numbers in updataEditMode.
     */
    private String[] mTitles = {"收藏","评论","点赞","历史"};
    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Page to open first. It comes from the "send_int" intent extra.
     */
    private int defaultindex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collect;
    }
    @Override
    public void initViews(Bundle savedInstanceState) {

        // The value is 0 when the extra is absent, so the first page opens.
        defaultindex = getIntent().getIntExtra("send_int",0);

        // This must run before setAdapter and before any listener fires, since getItem indexes
        // fragments and the listeners dereference the four fragment fields.
        InitFragments();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        mSlidingTab.setTabData(mTabEntities);
        CollectPagerAdapter mAdapter = new CollectPagerAdapter(getSupportFragmentManager(), mTitles);
        mSlidingTab.setIndicatorColor(getResources().getColor(R.color.colorPrimary));
        mSlidingTab.setTextSelectColor(getResources().getColor(R.color.colorPrimaryDark));
        mSlidingTab.setTextUnselectColor(getResources().getColor(R.color.text_dark));
        mSlidingTab.setTextsize(16);
        // The indicator width starts from the first title's width, whatever defaultindex is.
        MeasureTabLayoutTextWidth(0);
        // With four pages and a limit of 4, every page stays attached once created, so the state
        // adapter does not destroy and recreate fragments while the user moves between tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(mAdapter);
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // setCurrentItem triggers onPageSelected below, which resets edit mode and syncs
                // the tab. The indicator is then remeasured for the new title.
                mViewPager.setCurrentItem(position);
                MeasureTabLayoutTextWidth(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tab follows the pager here whether the page changed through a tab tap or any
                // other route.
                mSlidingTab.setCurrentTab(position);
                collect_edit.setText("编辑");
                editorStatus = false;
                mEditMode = _MODE_CHECK;
                // Any fragment whose mAdapter is null is skipped and gets no reset. The others all
                // return to check mode, not just the page being left.
                if (mMyCollectFragment.mAdapter != null){
                    mMyCollectFragment.setEditorStatus(editorStatus);
                    mMyCollectFragment.mAdapter.setEditMode(mEditMode);
                }
                if (mMyCommnetFragment.mAdapter != null){
                    mMyCommnetFragment.setEditorStatus(editorStatus);
                    mMyCommnetFragment.mAdapter.setEditMode(mEditMode);
                }
                if (mMyZanFragment.mAdapter != null){
                    mMyZanFragment.setEditorStatus(editorStatus);
                    mMyZanFragment.mAdapter.setEditMode(mEditMode);
                }
                if (mMyHistoryFragment.mAdapter != null){
                    mMyHistoryFragment.setEditorStatus(editorStatus);
                    mMyHistoryFragment.mAdapter.setEditMode(mEditMode);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This opens the requested page and fires the same page listener as a tab tap.
        mViewPager.setCurrentItem(defaultindex);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        collect_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataEditMode();

            }
        });
    }

    /**
     * The order of adding fixes positions 0 to 3. Both getItem and the switch in updataEditMode
     * rely on that order.
     */
    private void InitFragments() {
        mMyCollectFragment = MyCollectFragment.newInstance();
        fragments.add(mMyCollectFragment);

        mMyCommnetFragment = MyCommnetFragment.newInstance();
        fragments.add(mMyCommnetFragment);

        mMyZanFragment = MyZanFragment.newInstance();
        fragments.add(mMyZanFragment);

        mMyHistoryFragment = MyHistoryFragment.newInstance();
        fragments.add(mMyHistoryFragment);

    }

    /**
     * 重新测量 tab 宽度 并 设置 线 宽
     */
    private void MeasureTabLayoutTextWidth(int index) {
        // index must be a valid tab position (0 to 3), since it indexes both mTitles and the tab
        // strip's title views.
        String title = mTitles[index];
        TextView titleView = mSlidingTab.getTitleView(index);
        Paint textPaint = titleView.getPaint();
        // The title view's own paint is used, so the measurement reflects the text size set
        // through setTextsize. For example, a title measuring 60 px gives a 20 px indicator.
        float textWidth = textPaint.measureText(title);
        // 线宽为当前字体宽度的三分之一
        mSlidingTab.setIndicatorWidth(textWidth / 3f);
    }

    @Override
    public void loadData() {

    }
    @Override
    public void finishLoadData() {

    }
    @Override
    public void finishLoadMoreData() {

    }
    @Override
    public void initToolBar() {

    }

    /**
     * This is an inner class so getItem can read the activity's fragments list. The page count
     * comes from colList.
     */
    public class CollectPagerAdapter extends FragmentStatePagerAdapter {

        private String[] colList;

        public CollectPagerAdapter(FragmentManager fm, String[] colList) {
            super(fm);
            this.colList = colList;
        }

        @Override
        public Fragment getItem(int position) {
            // This returns the instance built in InitFragments rather than creating one, so the
            // fragment fields used by the listeners refer to the same objects the pager shows.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null array gives zero pages.
            return colList != null ? colList.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return colList != null ? colList[position] : "";
        }

    }

    /**更新 编辑 状态*/
    private void updataEditMode() {
        // Each tap flips the mode: check becomes edit, and edit becomes check.
        mEditMode = mEditMode == _MODE_CHECK ? _MODE_EDIT : _MODE_CHECK;
        if (mEditMode == _MODE_EDIT){
            collect_edit.setText("取消");
            editorStatus = true;
        }else {
            collect_edit.setText("编辑");
            editorStatus = false;
        }
        // Only the visible page is switched, using the position order from InitFragments. The
        // other pages keep their state until the next page change resets them all.
        switch (mViewPager.getCurrentItem()){
            case 0:
                mMyCollectFragment.setEditorStatus(editorStatus);
                mMyCollectFragment.mAdapter.setEditMode(mEditMode);
                break;
            case 1:
                mMyCommnetFragment.setEditorStatus(editorStatus);
                mMyCommnetFragment.mAdapter.setEditMode(mEditMode);
                break;
            case 2:
                mMyZanFragment.setEditorStatus(editorStatus);
                mMyZanFragment.mAdapter.setEditMode(mEditMode);
                break;
            case 3:
                mMyHistoryFragment.setEditorStatus(editorStatus);
                mMyHistoryFragment.mAdapter.setEditMode(mEditMode);
                break;
        }

    }
}
