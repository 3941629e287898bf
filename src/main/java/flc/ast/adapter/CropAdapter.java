/*
 * Binds crop ratio choices to rows, showing each RatioItem's text and its icon drawable with a
 * border whose colour marks the row at selectedPosition; the text and container also take the
 * selected state for that row.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.imgedit.model.RatioItem;

import flc.ast.databinding.ItemRvClipsStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class CropAdapter extends BaseDBRVAdapter<RatioItem, ItemRvClipsStyleBinding> {

    /**
     * Adapter position of the chosen ratio; it defaults to 0, the first item.
     */
    public int selectedPosition;

    public CropAdapter() {
        super(R.layout.item_rv_clips_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvClipsStyleBinding> holder, RatioItem item) {
        super.convert(holder, item);
        ItemRvClipsStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvRatio.setText(item.getText());
        // The cast needs the item's icon resource to be a shape drawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) getContext().getDrawable(item.getIcon());
        if (selectedPosition == holder.getAdapterPosition()) {
            // Both branches draw a 1dp stroke and differ only in colour, white for the selected
            // ratio and grey otherwise.
            drawable.setStroke(SizeUtils.dp2px(1.0F), Color.parseColor("#FFFFFF"));
        } else {
            drawable.setStroke(SizeUtils.dp2px(1.0F), Color.parseColor("#898687"));
        }
        dataBinding.ivRatio.setImageDrawable(drawable);
        dataBinding.tvRatio.setSelected(selectedPosition == holder.getAdapterPosition());
        dataBinding.ratioContainer.setSelected(selectedPosition == holder.getAdapterPosition());
    }
}
