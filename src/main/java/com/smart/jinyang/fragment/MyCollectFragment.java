/*
 * Shows one of the user's record lists, chosen by the type argument, which also selects the
 * records a delete removes. The fragment and its InfoListAdapter share mList, which loadData
 * refills in place from the request result. A tap toggles a check in edit mode or opens the
 * record's detail otherwise. Deletion sends the checked ids, or every loaded id for delete_all,
 * then resets the checks and reloads. Subclasses supply only a different type through withType,
 * and request can be overridden to use another endpoint.
 */
package com.smart.jinyang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.smart.core.cmsdata.api.v1_1.RetrofitHelper;
import com.smart.core.cmsdata.model.v1_1.BaseInfo;
import com.smart.core.cmsdata.model.v1_1.InfoList;
import com.smart.core.cmsdata.model.v1_1.NewsDetailInfo;
import com.smart.core.recyclerviewbase.baseadapter.BaseRecyclerViewAdapter;
import com.smart.core.tools.NewsUtil;
import com.smart.core.tools.ToastHelper;
import com.smart.core.widget.CircleProgressView;
import com.smart.jinyang.R;
import com.smart.jinyang.adapter.InfoListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏（参数 type 为 collect），也是评论、点赞、历史与新闻稿列表共用的列表：
 * 点击打开详情；编辑模式下勾选，check_rl 中删除选中或全部
 */
public class MyCollectFragment extends Fragment {
    RecyclerView mRecyclerView;
    CircleProgressView mProgress;
    SwipeRefreshLayout mRefreshLayout;
    View check_rl;
    TextView delete_all;
    TextView delete_more;
    /**
     * Public; setEditorStatus below only toggles check_rl, and edit mode itself is set on this
     * adapter.
     */
    public InfoListAdapter mAdapter;
    private Unbinder unbinder;
    /**
     * The same object the adapter reads; it is cleared and refilled and never replaced, so the
     * adapter keeps seeing current data.
     */
    private List<NewsDetailInfo.DetailInfo> mList = new ArrayList<>();
    /**
     * Holds every pending request so onDestroyView can drop their callbacks before the views go
     * away.
     */
    private CompositeDisposable mDisposables = new CompositeDisposable();

    public static MyCollectFragment newInstance() {
        return withType(new MyCollectFragment(), "collect");
    }

    /**
     * Generic so each subclass's newInstance gets its own type back; the type string is the only
     * argument set.
     */
    protected static <T extends Fragment> T withType(T fragment, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collect, container, false);
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new InfoListAdapter(mRecyclerView, mList);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseRecyclerViewAdapter.BaseViewHolder holder) {
                // toggleChecked returns false outside edit mode 1, and only then does a tap open
                // the detail.
                if (!mAdapter.toggleChecked(position)) {
                    NewsUtil.GoDetailActivity(getActivity(), mAdapter.getItem(position));
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // The first load starts as soon as the view exists, and each pull-to-refresh repeats it.
        loadData();
        return view;
    }

    public void setEditorStatus(boolean editorStatus) {
        check_rl.setVisibility(editorStatus ? View.VISIBLE : View.GONE);
    }

    /**
     * 列表请求，子类可换成其他接口
     */
    protected Observable<InfoList> request(HashMap<String, String> map) {
        // Reads the type argument set by withType and adds it to the passed map before handing
        // that map to getMyList.
        map.put("type", getArguments().getString("type"));
        return RetrofitHelper.UpdateuserAPI().getMyList(map);
    }

    public void loadData() {
        mProgress.setVisibility(View.VISIBLE);
        mDisposables.add(request(RetrofitHelper.ApiParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InfoList>() {
                    @Override
                    public void accept(InfoList list) throws Exception {
                        mProgress.setVisibility(View.GONE);
                        mRefreshLayout.setRefreshing(false);
                        // Only status 1 replaces the rows; any other status keeps the old rows and
                        // shows the server message.
                        if (list.getStatus() == 1) {
                            mList.clear();
                            mList.addAll(list.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastHelper.showToastShort(list.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Both outcomes hide the spinner and end the refresh gesture, so neither
                        // stays stuck on.
                        mProgress.setVisibility(View.GONE);
                        mRefreshLayout.setRefreshing(false);
                        ToastHelper.showToastShort("加载失败，请重试");
                    }
                }));
    }

    /**
     * 删除全部或选中的记录
     */
    public void onViewClicked(View view) {
        List<Integer> ids = mAdapter.getCheckedIds();
        if (view.getId() == R.id.delete_all) {
            // delete_all ignores the checks: ids is refilled with the id of every loaded record.
            ids.clear();
            for (NewsDetailInfo.DetailInfo info : mList) {
                ids.add(info.getId());
            }
        }
        if (ids.isEmpty()) {
            ToastHelper.showToastShort("请选择要删除的内容");
            return;
        }
        HashMap<String, String> map = RetrofitHelper.ApiParams();
        map.put("type", getArguments().getString("type"));
        // Ids are joined with commas, so ids 4 and 9 become "4,9".
        map.put("ids", TextUtils.join(",", ids));
        mDisposables.add(RetrofitHelper.Send(RetrofitHelper.UpdateuserAPI().delete(map), new Consumer<BaseInfo>() {
            @Override
            public void accept(BaseInfo info) throws Exception {
                // 仍在编辑模式，清空勾选
                mAdapter.setEditMode(1);
                // Reloading drops the deleted rows from mList.
                loadData();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending requests but leaves the container usable, so a later view of
        // this fragment can add new ones.
        mDisposables.clear();
        unbinder.unbind();
    }
}
