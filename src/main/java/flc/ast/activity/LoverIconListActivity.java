/*
 * Pages through the icons of one tag from StkResApi, 20 per page, in a two-column grid with
 * pull-to-refresh and load-more. Tapping an icon opens IconDetailActivity. The tag URL and title
 * come from the "path" and "title" extras set by start(). The page field is shared state across
 * three places: refresh resets it to 1, load-more raises it before the request, and the result
 * callback reads it to choose between replacing and appending, lowering it again when a later page
 * fails. Loading starts from onResume, so every return to the screen reloads from page 1.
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
import flc.ast.adapter.IconAdapter;
import flc.ast.databinding.ActivityLoverIconListBinding;

import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.api.StkResApi;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.bean.StkResBean;

public class LoverIconListActivity extends BaseAc<ActivityLoverIconListBinding> {

    private String mClassifyUrl;
    private String mClassifyTitle;
    private IconAdapter mIconAdapter;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;

    @Override
    public int onCreate() {
        return R.layout.activity_lover_icon_list;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.flContainer);
        mClassifyUrl = getIntent().getStringExtra("path");
        mClassifyTitle = getIntent().getStringExtra("title");
        mDataBinding.tvTitle.setText(mClassifyTitle);
        mDataBinding.flBack.setOnClickListener(this);
        mIconAdapter = new IconAdapter();
        mDataBinding.rvIconList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvIconList.setAdapter(mIconAdapter);
        mIconAdapter.setOnItemClickListener(this);
        mDataBinding.flBack.setOnClickListener(this);
        mDataBinding.llLocal.setOnClickListener(this);
    }

    /**
     * Nothing is loaded here; onResume triggers the first load instead.
     */
    @Override
    public void initData() {

    }

    /**
     * Sets the header, footer and listener again on each call, then autoRefresh runs onRefresh.
     * That resets page to 1 and requests with isRefresh true.
     */
    private void getData() {
        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so the callback sees the number of the
                // page that was asked for.
                page++;
                getClassifyData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getClassifyData(true);
            }
        });
        mDataBinding.refreshLayout.autoRefresh();
    }

    private void getClassifyData(boolean isRefresh) {
        // The 20 here is the page size. It must match the 20 in the end-of-data check below. For
        // example, page 3 asks for items 41 to 60.
        StkResApi.getTagResourceList(this, mClassifyUrl, StkResApi.createParamMap(page, 20), new stark.common.base.ResultCallback() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object t) {
                // The result may be null when the request fails; a null is only used after success
                // or a null check.
                List<StkResBean> stkResBeans = (List<StkResBean>) t;
                if (success) {
                    mDataBinding.refreshLayout.setVisibility(View.VISIBLE);
                    mDataBinding.tvNoData.setVisibility(View.GONE);
                    // Page 1 replaces the list so a refresh drops stale items, while later pages
                    // append to it.
                    if (page == 1) {
                        mIconAdapter.setList(stkResBeans);
                    } else {
                        mIconAdapter.addData(stkResBeans);
                    }
                } else {
                    // A failed first page shows the no-data view. A failed later page keeps the
                    // loaded items and is asked for again by the next load-more.
                    if (page == 1) {
                        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                        mDataBinding.refreshLayout.setVisibility(View.GONE);
                    } else {
                        page--;
                    }
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }

                // The finish call is picked by isRefresh so that it ends the gesture that started
                // this request.
                if (isRefresh) {
                    mDataBinding.refreshLayout.finishRefresh(success);
                } else {
                    if (success) {
                        // A page shorter than the page size means there is no more data
                        if (stkResBeans != null && stkResBeans.size() < 20) {
                            // For example, with 47 icons the third page returns 7 and the footer
                            // switches to no more data. A full last page of 20 allows one more
                            // load, which then comes back short.
                            mDataBinding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mDataBinding.refreshLayout.finishLoadMore(success);
                        }
                    } else {
                        // A failed load-more is finished as unsuccessful, so the footer can be
                        // pulled again for the same page.
                        mDataBinding.refreshLayout.finishLoadMore(success);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.flBack) {
            onBackPressed();
        } else if (v.getId() == R.id.llLocal) {
            // The album picker is only opened once the media permission has been granted.
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.add_font_req_tips))
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            SelectAlbumActivity.start(mContext, false, 12);
                        }
                    }).request();
        } else {
            super.onClick(v);
        }
    }

    /**
     * Passes the tag URL and the title shown in the header.
     */
    public static void start(Context context, String path, String title) {
        Intent intent = IntentUtil.getIntent(context, LoverIconListActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both the URL and the bean are passed, because IconDetailActivity needs the bean for its
        // favourite state.
        IconDetailActivity.start(mContext, mIconAdapter.getItem(position).getUrl(), mIconAdapter.getItem(position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from the detail screen, resets to page 1 and reloads
        // the list.
        getData();
    }
}
