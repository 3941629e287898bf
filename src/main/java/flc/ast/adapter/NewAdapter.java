/*
 * Binds wallpaper resources to rows, loading each thumbnail with Glide, marking whether
 * CollectWallpaperManager holds the item, and filling in a count label.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvNewStyleBinding;
import flc.ast.manager.CollectWallpaperManager;

import java.util.Random;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class NewAdapter extends BaseDBRVAdapter<StkResBean, ItemRvNewStyleBinding> {
    /**
     * When true, every row shows its check view; the flag is read only while binding, so a change
     * appears only after the adapter refreshes.
     */
    public boolean showCheckBox;

    public NewAdapter() {
        super(R.layout.item_rv_new_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvNewStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvNewStyleBinding dataBinding = holder.getDataBinding();

        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivImg);

        dataBinding.checkView.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        // Collected state is looked up again on each bind rather than stored on the item.
        dataBinding.ivCollect.setSelected(CollectWallpaperManager.getInstance().isCollect(item));
        // A new random value from 0 to 88887 is drawn on every bind.
        dataBinding.tvCount.setText("" + new Random().nextInt(88888));
    }
}
