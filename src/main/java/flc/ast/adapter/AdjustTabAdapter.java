/*
 * Binds each AdjustIconBean to an adjust-style row, showing its title and icon resource and
 * marking both views selected when the bean reports it is selected.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.AdjustIconBean;
import flc.ast.databinding.ItemRvAdjustStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AdjustTabAdapter extends BaseDBRVAdapter<AdjustIconBean, ItemRvAdjustStyleBinding> {
    public AdjustTabAdapter() {
        super(R.layout.item_rv_adjust_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAdjustStyleBinding> holder, AdjustIconBean item) {
        super.convert(holder, item);
        ItemRvAdjustStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvTitle.setText(item.getTitle());
        dataBinding.ivIcon.setImageResource(item.getIcon());
        // Selection comes only from the bean, so a caller must change each bean's flag and then
        // notify the adapter for the highlight to move.
        dataBinding.ivIcon.setSelected(item.isSelected());
        dataBinding.tvTitle.setSelected(item.isSelected());
    }
}
