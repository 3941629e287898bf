/*
 * initView sets up a horizontal tool strip backed by FuncAdapter and places VipFragment in
 * flFragment. initData then fills the strip with one ToolBean per ICONS entry. A tap clears every
 * mark, marks the tapped tool and opens a screen chosen only by its position. Positions 0 to 10
 * open SelectAlbumActivity, 11 to 13 open collection, records and classify list, and anything
 * later opens the new wallpaper list.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FuncAdapter;
import flc.ast.bean.ToolBean;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.VipFragment;

import java.util.ArrayList;
import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.IntentUtil;

/**
 * Home screen: the VIP page, and a strip of tools opening the editors, my collection, my records and the
 * wallpaper lists.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    /**
     * Order matters: an icon's index is the position onItemClickCallback dispatches on, so
     * inserting or reordering icons changes which screen each one opens. There are 15 entries, at
     * positions 0 to 14.
     */
    private static final int[] ICONS = {R.drawable.ic_tool_beauty, R.drawable.ic_tool_cutout, R.drawable.ic_tool_frame,
            R.drawable.ic_tool_background, R.drawable.ic_tool_filter, R.drawable.ic_tool_crop, R.drawable.ic_tool_adjust,
            R.drawable.ic_tool_paint, R.drawable.ic_tool_speed, R.drawable.ic_tool_trim, R.drawable.ic_tool_merge,
            R.drawable.ic_tool_collect, R.drawable.ic_tool_records, R.drawable.ic_tool_classify, R.drawable.ic_tool_newlist};
    private FuncAdapter mFuncAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mFuncAdapter = new FuncAdapter();
        mDataBinding.rvTool.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvTool.setAdapter(mFuncAdapter);
        // The activity itself is the item listener, so taps arrive in onItemClickCallback below.
        mFuncAdapter.setOnItemClickListener(this);
        getFragmentManager().beginTransaction().replace(R.id.flFragment, new VipFragment()).commit();
    }

    @Override
    public void initData() {
        List<ToolBean> list = new ArrayList<>();
        for (int icon : ICONS) {
            list.add(new ToolBean(icon));
        }
        mFuncAdapter.setList(list);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        for (ToolBean bean : mFuncAdapter.getData()) {
            bean.selected = false;
        }
        // Clearing every flag first leaves exactly one tool selected, and the full refresh redraws
        // the strip so the old mark disappears.
        mFuncAdapter.getItem(position).selected = true;
        mFuncAdapter.notifyDataSetChanged();
        // Tools 0..10 are the picker's enter types 1..11; 9..11 pick videos.
        if (position < 11) {
            // position >= 8 puts the picker in video mode for the last three of these tools; for
            // example, position 9 opens it for videos with enter type 10.
            SelectAlbumActivity.start(mContext, position >= 8, position + 1);
        } else if (position == 11) {
            startActivity(IntentUtil.getIntent(mContext, MyCollectActivity.class));
        } else if (position == 12) {
            startActivity(IntentUtil.getIntent(mContext, CreateRecordActivity.class));
        } else if (position == 13) {
            startActivity(IntentUtil.getIntent(mContext, TwoClassifyListActivity.class));
        } else {
            // Position 14, the last icon, lands here, and so would any higher position.
            WallpaperListActivity.start(mContext, "http://api.wallpaper.example/api/tag/getTagResourceList/mainNewList",
                    getString(R.string.new_wallpaper_title));
        }
    }
}
