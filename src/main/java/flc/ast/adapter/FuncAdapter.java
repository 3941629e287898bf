/*
 * Binds ToolBean entries to tool rows, reading the bean's public icon and selected fields
 * directly.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.ToolBean;
import flc.ast.databinding.ItemRvToolStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FuncAdapter extends BaseDBRVAdapter<ToolBean, ItemRvToolStyleBinding> {
    public FuncAdapter() {
        super(R.layout.item_rv_tool_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvToolStyleBinding> holder, ToolBean item) {
        super.convert(holder, item);
        ItemRvToolStyleBinding dataBinding = holder.getDataBinding();
        // INVISIBLE keeps the marker's space reserved, so a row's layout stays the same whether or
        // not it is selected.
        dataBinding.ivSelected.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
        dataBinding.ivToolIcon.setImageResource(item.icon);
    }
}
