/*
 * Binds wallpaper resources to grid cells, loading each thumbnail URL through Glide and marking
 * the collect icon from CollectWallpaperManager, the same binding as NewAdapter without the check
 * view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvTwoCartoonStyleBinding;
import flc.ast.manager.CollectWallpaperManager;

import java.util.Random;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class TwoCartoonAdapter extends BaseDBRVAdapter<StkResBean, ItemRvTwoCartoonStyleBinding> {
    public TwoCartoonAdapter() {
        super(R.layout.item_rv_two_cartoon_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvTwoCartoonStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvTwoCartoonStyleBinding dataBinding = holder.getDataBinding();

        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivImg);

        // Membership is checked on every bind, so a collect toggled elsewhere appears once this
        // cell is rebound.
        dataBinding.ivCollect.setSelected(CollectWallpaperManager.getInstance().isCollect(item));
        // A new random value from 0 to 88887 is drawn on every bind, so the number changes when a
        // row scrolls back in.
        dataBinding.tvCount.setText("" + new Random().nextInt(88888));
    }
}
