/*
 * Shows a horizontal row of child tags and, below it, a two-column grid of resources for the
 * selected tag, fetched 20 per page with pull-to-refresh and load-more. initData calls getTabData.
 * On success it fills the tabs, stores the first tag's hash id in mCurrentHashId and calls
 * getChildListData, which sets up the refresh listeners and starts the first refresh. Refresh,
 * load-more and tab taps all go through getClassifyData, which reads the shared page and
 * mCurrentHashId and ignores replies for a tag that is no longer selected. Tapping a grid item
 * opens WallpaperDetailActivity.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.TabAdapter;
import flc.ast.adapter.TwoCartoonAdapter;
import flc.ast.databinding.ActivityTwoClassifyListBinding;

import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.api.StkResApi;
import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkTagResBean;

public class TwoClassifyListActivity extends BaseAc<ActivityTwoClassifyListBinding> {

    private TabAdapter mTabAdapter;
    private TwoCartoonAdapter mTwoCartoonAdapter;

    private String mCurrentHashId;//当前标签对应的hashId
    /**
     * One-based page. Refresh and tab taps reset it to 1, and load-more increments it before the
     * request and takes it back when the request fails.
     */
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_two_classify_list;
    }

    /**
     * Runs once after the tags load: it sets the header, footer and listener, then autoRefresh
     * fires onRefresh, which loads page 1. It must run after mCurrentHashId is set, because the
     * request path is built from it.
     */
    private void getChildListData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;//页码归一
                getClassifyData(true);
            }

            //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request is sent; getClassifyData lowers it again if that page
                // fails.
                page++;//页码自增
                getClassifyData(false);
            }
        });
        mDataBinding.refreshLayout.autoRefresh();//主动触发刷新
    }

    //根据标签hashId（递增page）获取不同分类下的壁纸列表资源
    private void getClassifyData(boolean isRefresh) {
        // Keeps the tag of this request so onResult can compare it with mCurrentHashId when the
        // reply arrives.
        String hashId = mCurrentHashId;
        String inURL = "http://api.resource-service.example/api/tag/getTagResourceList/" + hashId;
        // The page size of 20 matches the below-20 check that marks the end of the data.
        StkResApi.getTagResourceList(this, inURL, StkResApi.createParamMap(page, 20), new stark.common.base.ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object object) {
                // A late reply for a tag that is no longer selected only finishes its indicator.
                if (!hashId.equals(mCurrentHashId)) {
                    if (isRefresh) {
                        mDataBinding.refreshLayout.finishRefresh(isSuc);
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore(isSuc);
                    }
                    return;
                }
                List list = (List) object;
                if (isSuc) {
                    mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mDataBinding.noDataView.setVisibility(View.GONE);
                    // Page 1, from a refresh or a tab switch, replaces the grid; later pages are
                    // appended.
                    if (page == 1) {
                        mTwoCartoonAdapter.setList(list);
                    } else {
                        mTwoCartoonAdapter.addData(list);
                    }
                } else {
                    // A failed first page shows the no-data view. A failed later page keeps the
                    // loaded items and is asked for again by the next load-more.
                    if (page == 1) {
                        mDataBinding.noDataView.setVisibility(View.VISIBLE);
                        mDataBinding.refreshLayout.setVisibility(View.GONE);
                    } else {
                        page--;
                    }
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                // For example, if load-more for page 3 returns 12 items, 12 is below 20, so the
                // footer shows no more data and stops further load-more. A full page of 20 leaves
                // load-more on, even when the next page turns out empty. A null list on success
                // just finishes the load.
                if (isRefresh) {
                    //隐藏刷新头
                    mDataBinding.refreshLayout.finishRefresh(isSuc);
                } else {
                    //隐藏加载头
                    if (isSuc) {
                        //如果数据不满一页，会没有更多数据
                        if (list != null && list.size() < 20) {
                            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mDataBinding.refreshLayout.finishLoadMore(isSuc);
                        }
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore(isSuc);
                    }
                }
            }
        });
    }

    //获取父标签列表和对应子标签的资源列表
    private void getTabData() {
        String inURL = "http://api.resource-service.example/api/tag/getChildTagAndResource/pJvKYTlK3oc";
        StkResApi.getChildTagAndResource(this, inURL, StkResApi.createParamMap(1, 20), true, new stark.common.base.ResultCallback() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable Object object) {
                List<StkTagResBean> datas = (List<StkTagResBean>) object;
                if (isSuc) {
                    // A successful but empty reply leaves the tabs and grid empty and never sets
                    // up the refresh listeners.
                    if (!CollectionUtils.isEmpty(datas)) {
                        mTabAdapter.setList(datas);
                        mCurrentHashId = datas.get(0).getHashid();//当前标签赋值
                        getChildListData();
                    }
                } else {
                    // A failure only shows the message; the tag list is not requested again.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabAdapter = new TabAdapter();
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(this);

        mTwoCartoonAdapter = new TwoCartoonAdapter();
        mDataBinding.rvCartoon.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvCartoon.setAdapter(mTwoCartoonAdapter);
        mTwoCartoonAdapter.setOnItemClickListener(this);
        mDataBinding.flBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getTabData();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.flBack:
                onBackPressed();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The fast-click guard also covers item taps, so a quick second tab tap is ignored.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (adapter instanceof TabAdapter) {
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            mCurrentHashId = mTabAdapter.getItem(position).getHashid();//取出当前position对应的标签hashId
            // A tab switch starts again from page 1; a late reply for the previous tag is then
            // dropped by the hash id check in getClassifyData.
            page = 1;//当前标签页码归一
            getClassifyData(true);
        } else if (adapter instanceof TwoCartoonAdapter) {
            // Opens the detail screen with the item's url and the item itself.
            WallpaperDetailActivity.start(mContext, mTwoCartoonAdapter.getItem(position).getUrl(), mTwoCartoonAdapter.getItem(position), true);
        }
    }
}
