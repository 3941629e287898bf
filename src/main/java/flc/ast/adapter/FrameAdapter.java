/*
 * Binds FrameBean entries to frame-picker rows, showing the icon, the title and a selection marker
 * driven by the bean's own selected flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.bean.FrameBean;
import flc.ast.databinding.ItemRvFrameStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class FrameAdapter extends BaseDBRVAdapter<FrameBean, ItemRvFrameStyleBinding> {
    public FrameAdapter() {
        super(R.layout.item_rv_frame_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvFrameStyleBinding> holder, FrameBean item) {
        super.convert(holder, item);
        ItemRvFrameStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.ivFrame.setImageResource(item.getIcon());
        dataBinding.tvFrameTitle.setText(item.getTitle());
        // GONE rather than INVISIBLE means the marker takes no space in unselected rows; the
        // title's selected state follows the same flag.
        dataBinding.ivFrameSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        dataBinding.tvFrameTitle.setSelected(item.isSelected());
    }
}
