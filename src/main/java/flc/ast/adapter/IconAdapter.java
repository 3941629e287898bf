/*
 * Binds remote icon resources to grid rows: Glide loads each thumbnail URL, the collect mark shows
 * whether CollectIconManager holds the item, and a count label is filled in.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.databinding.ItemRvIconStyleBinding;
import flc.ast.manager.CollectIconManager;

import java.util.Random;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class IconAdapter extends BaseDBRVAdapter<StkResBean, ItemRvIconStyleBinding> {
    public IconAdapter() {
        super(R.layout.item_rv_icon_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvIconStyleBinding> holder, StkResBean item) {
        super.convert(holder, item);
        ItemRvIconStyleBinding dataBinding = holder.getDataBinding();

        Glide.with(getContext()).load(item.getThumbUrl()).into(dataBinding.ivIcon);

        // Collected state is read from the manager on every bind, so after a collect is toggled
        // the row only updates once the adapter is notified.
        dataBinding.ivCollect.setSelected(CollectIconManager.getInstance().isCollect(item));
        // A new random value from 0 to 88887 is drawn on every bind; it is not stored with the
        // item.
        dataBinding.tvCount.setText("" + new Random().nextInt(88888));
    }
}
