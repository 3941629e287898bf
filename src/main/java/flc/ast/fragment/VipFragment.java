/*
 * Shows two grids of wallpaper resources, each filled on every resume with six items picked by
 * RandomUtil from a tag's resource list, and links icons and section headers to full list screens.
 * initView wires both adapters and every clickable view to this fragment, onResume starts both
 * fetches, and each fetch callback shows or hides a section's header and grid together. Item taps
 * open the detail screen for the tapped resource, with the source adapter telling the two grids
 * apart.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.LoverIconListActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.activity.WallpaperVipListActivity;
import flc.ast.adapter.NewAdapter;
import flc.ast.databinding.FragmentVipBinding;

import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.api.StkResApi;
import stark.common.base.ResultCallback;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class VipFragment extends BaseNoModelFragment<FragmentVipBinding> {

    /**
     * Adapter for the first grid; its list is replaced on each resume, and onItemClickCallback
     * compares against this exact reference.
     */
    private NewAdapter mDynamicAdapter;
    private NewAdapter mTwoCartoonAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEventContainer);
        // Top padding equal to the status bar height keeps the content from starting underneath
        // the status bar.
        mDataBinding.llContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        mDynamicAdapter = new NewAdapter();
        mTwoCartoonAdapter = new NewAdapter();
        // Both adapters get the same flag, so the two grids render alike.
        mDynamicAdapter.showCheckBox = true;
        mTwoCartoonAdapter.showCheckBox = true;
        // Three columns, so the six fetched items fill exactly two rows.
        mDataBinding.rvDynamic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvTwo.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvDynamic.setAdapter(mDynamicAdapter);
        mDataBinding.rvTwo.setAdapter(mTwoCartoonAdapter);
        // The fragment is the listener for both adapters, which is why onItemClickCallback has to
        // check which adapter fired.
        mDynamicAdapter.setOnItemClickListener(this);
        mTwoCartoonAdapter.setOnItemClickListener(this);
        mDataBinding.ivLoverIcon.setOnClickListener(this);
        mDataBinding.ivCartoonIcon.setOnClickListener(this);
        mDataBinding.rlDynamic.setOnClickListener(this);
        mDataBinding.rlTwo.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onClick(View view) {
        // Taps inside the fast-click window are dropped, so a quick double tap cannot open the
        // same screen twice.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Icons open LoverIconListActivity while section headers open WallpaperVipListActivity;
        // each header uses the same tag address its grid below was filled from, so the full list
        // matches the preview. Unmatched ids fall through to the base class.
        switch (view.getId()) {
            case R.id.ivCartoonIcon:   //动漫图标
                LoverIconListActivity.start(mContext, "http://api.wallpaper.example/api/tag/getTagResourceList/pIFUDyKChV8", getString(R.string.cartoon_icon_title));
                break;
            case R.id.ivLoverIcon:   //情侣图标
                LoverIconListActivity.start(mContext, "http://api.wallpaper.example/api/tag/getTagResourceList/0gZEq1Hnfu1", getString(R.string.lover_icon_titile));
                break;
            case R.id.rlDynamic://动态壁纸
                WallpaperVipListActivity.start(mContext, "http://api.wallpaper.example/api/tag/getTagResourceList/izM8i86EQ4K", getString(R.string.dynamic_wallpaper_text));
                break;
            case R.id.rlTwo:
                WallpaperVipListActivity.start(mContext, "http://api.wallpaper.example/api/tag/getTagResourceList/QvJcsZpcCV8", getString(R.string.two_wallpaper_title));
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Reference comparison picks the grid; the tapped item's url is passed along with the bean
        // itself.
        if (adapter == mDynamicAdapter) {
            WallpaperDetailActivity.start(mContext, mDynamicAdapter.getItem(position).getUrl(), mDynamicAdapter.getItem(position),true);
        } else if (adapter == mTwoCartoonAdapter) {
            WallpaperDetailActivity.start(mContext, mTwoCartoonAdapter.getItem(position).getUrl(), mTwoCartoonAdapter.getItem(position),true);
        }
    }

    @Override
    public void onResume() {
        // Fetching here rather than in initData reloads and re-randomises both grids every time
        // the page becomes visible again.
        super.onResume();
        getDynamicData();
        getTwoCartoonData();
    }

    private void getDynamicData() {
        StkResApi.getTagResourceList(this, "http://api.wallpaper.example/api/tag/getTagResourceList/izM8i86EQ4K", StkResApi.createParamMap(1, 21), new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, @Nullable String msg, @Nullable Object obj) {
                // The cast runs before the success check; a null obj stays null and is handled by
                // the isEmpty check below.
                List<StkResBean> list = (List<StkResBean>) obj;
                if (isSuccess) {
                    // CollectionUtils.isEmpty treats null and empty alike, so an empty result
                    // hides the whole section instead of leaving a bare header.
                    if (!CollectionUtils.isEmpty(list)) {
                        List<StkResBean> sixStkResBeans = RandomUtil.randomGetItems(list, 6);
                        // setList replaces the previous six items rather than appending to them.
                        mDynamicAdapter.setList(sixStkResBeans);
                        mDataBinding.rlDynamic.setVisibility(View.VISIBLE);
                        mDataBinding.rvDynamic.setVisibility(View.VISIBLE);
                    } else {
                        mDataBinding.rlDynamic.setVisibility(View.GONE);
                        mDataBinding.rvDynamic.setVisibility(View.GONE);
                    }
                } else {
                    // On failure the callback's message is shown as a toast and the section is
                    // hidden, same as an empty result.
                    ToastUtils.showShort(msg);
                    mDataBinding.rlDynamic.setVisibility(View.GONE);
                    mDataBinding.rvDynamic.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getTwoCartoonData() {
        // Same flow as getDynamicData for the second section; showing the toast after hiding
        // instead of before changes nothing visible.
        StkResApi.getTagResourceList(this, "http://api.wallpaper.example/api/tag/getTagResourceList/QvJcsZpcCV8", StkResApi.createParamMap(1, 21), new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, @Nullable String msg, @Nullable Object obj) {
                List<StkResBean> list = (List<StkResBean>) obj;
                if (isSuccess) {
                    if (!CollectionUtils.isEmpty(list)) {
                        List<StkResBean> sixStkResBeans = RandomUtil.randomGetItems(list, 6);
                        mTwoCartoonAdapter.setList(sixStkResBeans);
                        mDataBinding.rlTwo.setVisibility(View.VISIBLE);
                        mDataBinding.rvTwo.setVisibility(View.VISIBLE);
                    } else {
                        mDataBinding.rlTwo.setVisibility(View.GONE);
                        mDataBinding.rvTwo.setVisibility(View.GONE);
                    }
                } else {
                    mDataBinding.rlTwo.setVisibility(View.GONE);
                    mDataBinding.rvTwo.setVisibility(View.GONE);
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
