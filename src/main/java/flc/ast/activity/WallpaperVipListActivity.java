/*
 * Shows a three-column grid of VIP wallpapers for one tag, fetched from StkResApi 20 at a time
 * using the tag URL and title passed by start(). Refresh resets page to 1 and load-more increments
 * it; both call getClassifyData, which replaces or appends adapter data according to page and ends
 * the matching refresh-layout animation. autoRefresh in initData loads the first page. The local
 * button asks for the media permission before opening SelectAlbumActivity, and tapping an item
 * opens WallpaperDetailActivity with the VIP flag on.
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
import flc.ast.adapter.NewAdapter;
import flc.ast.databinding.ActivityWallpaperListVipBinding;

import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

public class WallpaperVipListActivity extends BaseAc<ActivityWallpaperListVipBinding> {

    /**
     * Tag URL from the "path" extra, sent with every page request.
     */
    private String mClassifyUrl;
    private String mClassifyTitle;
    public static void start(Context context, String path, String title) {
        Intent intent= IntentUtil.getIntent(context,WallpaperVipListActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_wallpaper_list_vip;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mClassifyUrl = getIntent().getStringExtra("path");
        mClassifyTitle = getIntent().getStringExtra("title");
        mDataBinding.llLocal.setOnClickListener(this);
        mDataBinding.tvTitle.setText(mClassifyTitle);
        // Three items per row.
        mDataBinding.rvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mNewAdapter = new NewAdapter();
        mDataBinding.rvList.setAdapter(mNewAdapter);
        mNewAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes the callback see page 1 and replace the list
                // instead of appending.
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
        // The local button opens the album picker only after the media permission is granted, with
        // the explanation text shown to the user.
        if (v.getId() == R.id.llLocal) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc(getString(R.string.set_wallpaper_req))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            // The arguments false and 14 are passed to SelectAlbumActivity
                            // unchanged.
                            SelectAlbumActivity.start(mContext, false,14);
                        }
                    })
                    .request();
        } else {
            super.onClick(v);
        }
    }

    private NewAdapter mNewAdapter;
    /**
     * One-based number of the page last requested; the callback reads it after the response to
     * choose between replacing and appending.
     */
    private int page = 1;

    private void getClassifyData(boolean isRefresh) {
        // The page size of 20 here must match the 20 in the no-more-data check, or the end of the
        // list is detected wrongly.
        StkResApi.getTagResourceList(this, mClassifyUrl, StkResApi.createParamMap(page, 20), new ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object result) {
                // The cast happens before success is checked; data only reaches the adapter on the
                // success path.
                List<StkResBean> data = (List<StkResBean>) result;
                if (success) {
                    mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mDataBinding.emptyView.setVisibility(View.GONE);
                    // Page 1 replaces the adapter contents so a refresh drops old items; later
                    // pages append.
                    if (page == 1) {
                        mNewAdapter.setList(data);
                    } else {
                        mNewAdapter.addData(data);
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
                    // The message returned by the API call is shown to the user.
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
                // A refresh ends the header animation and a load-more ends the footer animation,
                // each told whether the request succeeded.
                if (isRefresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    if (success) {
                        //noinspection ConstantConditions
                        if (data != null && data.size() < 20) {
                            // A short page ends the list: with page 2 returning 7 items, 7 is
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
        // true marks the wallpaper as VIP, so the detail screen shows the badge and puts setting
        // it behind a pay event.
        WallpaperDetailActivity.start(mContext, mNewAdapter.getItem(position).getUrl(), mNewAdapter.getItem(position), true);
    }
}
