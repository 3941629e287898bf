/*
 * Binds SpeedBean titles to speed choice rows and marks the row at selectedPosition as selected.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.SpeedBean;
import flc.ast.databinding.ItemRvSpeedStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class SpeedAdapter extends BaseDBRVAdapter<SpeedBean, ItemRvSpeedStyleBinding> {
    /**
     * Defaults to 0, so the first speed is marked until a caller sets another position and
     * notifies the adapter.
     */
    public int selectedPosition;

    public SpeedAdapter() {
        super(R.layout.item_rv_speed_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvSpeedStyleBinding> holder, SpeedBean item) {
        super.convert(holder, item);
        ItemRvSpeedStyleBinding dataBinding = holder.getDataBinding();
        if (selectedPosition == holder.getAdapterPosition()) {
            dataBinding.tvSpeed.setSelected(true);
        } else {
            dataBinding.tvSpeed.setSelected(false);
        }
        // Only the title is bound; the bean's other data plays no part in the row.
        dataBinding.tvSpeed.setText(item.getTitle());
    }
}
