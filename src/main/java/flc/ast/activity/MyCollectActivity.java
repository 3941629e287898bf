/*
 * Shows the user's favourites in a two-column grid. A horizontal tab row, labelled from the
 * collect_arr string array, switches between the wallpaper list from CollectWallpaperManager and
 * the icon list from CollectIconManager. Both lists share one TwoCartoonAdapter and one no-data
 * view, and initData opens on the wallpaper list. The lists are read from the managers only in
 * initData and on tab taps.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectTabAdapter;
import flc.ast.adapter.TwoCartoonAdapter;
import flc.ast.databinding.ActivityMyCollectBinding;
import flc.ast.manager.CollectIconManager;
import flc.ast.manager.CollectWallpaperManager;

import java.util.Arrays;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.bean.StkResBean;

public class MyCollectActivity extends BaseAc<ActivityMyCollectBinding> {

    private CollectTabAdapter mCollectTabAdapter;
    private TwoCartoonAdapter mCartoonAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void initData() {
        getWallpaperData();
    }

    @Override
    public void initView() {
        mDataBinding.flBack.setOnClickListener(this);

        mCollectTabAdapter = new CollectTabAdapter();
        mDataBinding.rvTabList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTabList.setAdapter(mCollectTabAdapter);
        mCollectTabAdapter.setOnItemClickListener(this);
        // Tab order in collect_arr must match the position check in onItemClickCallback, where
        // position 0 is wallpapers and any other position is icons.
        mCollectTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.collect_arr)));

        mCartoonAdapter = new TwoCartoonAdapter();
        mDataBinding.rvCollectList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mDataBinding.rvCollectList.setAdapter(mCartoonAdapter);
        mCartoonAdapter.setOnItemClickListener(this);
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

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof CollectTabAdapter) {
            // The selected index is set before notifyDataSetChanged so the tab row redraws with
            // the new highlight.
            mCollectTabAdapter.selectedPosition = position;
            mCollectTabAdapter.notifyDataSetChanged();
            // First tab shows wallpapers, the other one shows icons
            if (position == 0) {
                getWallpaperData();
            } else {
                getIconData();
            }
        } else if (adapter instanceof TwoCartoonAdapter) {
            // Items from either tab open WallpaperDetailActivity with the final flag true.
            WallpaperDetailActivity.start(mContext, mCartoonAdapter.getItem(position).getUrl(), mCartoonAdapter.getItem(position), true);
        }
    }

    /**
     * Reads the current wallpaper favourites. An empty or null list hides the grid and shows the
     * no-data view, while the adapter keeps its previous items hidden behind it.
     */
    private void getWallpaperData() {
        List<StkResBean> collectList = CollectWallpaperManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.rvCollectList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            mCartoonAdapter.setList(collectList);
        } else {
            mDataBinding.rvCollectList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as the wallpaper case but reads CollectIconManager. Icons favourited elsewhere appear
     * once this tab is tapped.
     */
    private void getIconData() {
        List<StkResBean> collectList = CollectIconManager.getInstance().getCollectList();
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.rvCollectList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            mCartoonAdapter.setList(collectList);
        } else {
            mDataBinding.rvCollectList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }
}
