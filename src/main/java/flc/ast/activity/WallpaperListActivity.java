/*
 * Shows a two-column grid of wallpapers for one tag, fetched from StkResApi 20 at a time using the
 * tag URL and title passed by start(). Pull-to-refresh resets page to 1 and load-more increments
 * it; both call getClassifyData, whose callback replaces or appends adapter data according to page
 * and then ends the refresh or load-more animation. autoRefresh in initData triggers the first
 * page. Tapping an item opens WallpaperDetailActivity with the VIP flag off.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.BaseAc;
import flc.ast.adapter.TwoCartoonAdapter;
import flc.ast.databinding.ActivityWallpaperListBinding;

import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class WallpaperListActivity extends BaseAc<ActivityWallpaperListBinding> {

    /**
     * Tag URL from the "path" extra, sent with every page request.
     */
    private String mClassifyUrl;
    private String mClassifyTitle;

    public static void start(Context context, String path, String title) {
        Intent intent = IntentUtil.getIntent(context,WallpaperListActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_list;
    }

    @Override
    public void initView() {
        mClassifyUrl = getIntent().getStringExtra("path");
        mClassifyTitle = getIntent().getStringExtra("title");
        mDataBinding.tvTitle.setText(mClassifyTitle);

        // Two items per row.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mTwoCartoonAdapter = new TwoCartoonAdapter();
        mDataBinding.rvList.setAdapter(mTwoCartoonAdapter);
        mTwoCartoonAdapter.setOnItemClickListener(this);
        mDataBinding.flBack.setOnClickListener(this);

    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes the callback see page 1 and replace the list
                // rather than append to it.
                page = 1;
                getClassifyData(true);//刷新
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request and rolled back on failure, so a retried load
                // asks for the failed page again.
                page++;
                getClassifyData(false);
            }
        });
        mDataBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.flBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    private TwoCartoonAdapter mTwoCartoonAdapter;
    /**
     * One-based number of the page last requested; the callback reads it after the response to
     * decide between replacing and appending.
     */
    private int page = 1;

    private void getClassifyData(boolean isRefresh) {
        // The page size of 20 here must match the 20 in the no-more-data check below, or the end
        // of the list is detected wrongly.
        StkResApi.getTagResourceList(this, mClassifyUrl, StkResApi.createParamMap(page, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                // The cast happens before success is checked; data is only put into the adapter on
                // the success path.
                List<StkResBean> data = (List<StkResBean>) result;
                if (success) {
                    mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    // Page 1 replaces everything, so a refresh drops stale items; later pages
                    // append.
                    if (page == 1) {
                        mTwoCartoonAdapter.setList(data);
                    } else {
                        mTwoCartoonAdapter.addData(data);
                    }
                } else {
                    // A failed first page hides the list and shows the empty view. A failed later
                    // page keeps the loaded items.
                    if (page == 1) {
                        mDataBinding.emptyView.setVisibility(View.VISIBLE);
                        mDataBinding.refreshLayout.setVisibility(View.GONE);
                    } else {
                        page--;
                    }
                    // The message from the API call is shown as it is.
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                // A refresh ends the header animation, while a load-more ends the footer
                // animation.
                if (isRefresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    if (success) {
                        //noinspection ConstantConditions
                        if (data != null && data.size() < 20) {
                            // A short page ends the list: with page 3 returning 12 items, 12 is
                            // under 20, so the footer stops offering more.
                            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mDataBinding.refreshLayout.finishLoadMore(success);
                        }
                    } else {
                        mDataBinding.refreshLayout.finishLoadMore(success);
                    }
                }
            }
        });
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Passes the item's URL and the item itself; false hides the VIP badge and lets the detail
        // screen set the wallpaper without a pay event.
        WallpaperDetailActivity.start(mContext, mTwoCartoonAdapter.getItem(position).getUrl(), mTwoCartoonAdapter.getItem(position), false);
    }


}
