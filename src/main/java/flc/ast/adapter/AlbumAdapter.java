package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.MediaEntity;

import flc.ast.databinding.ItemRvAlbumStyleBinding;

import mydxx.wucy.yhty.R;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AlbumAdapter extends BaseDBRVAdapter<MediaEntity, ItemRvAlbumStyleBinding> {

    /**
     * Marks every item as a video.
     */
    public boolean videoType;
    /**
     * Position of the checked item as the screen keeps it, -1 for none; the check mark itself
     * follows each item's checked flag.
     */
    public int selectedPosition;

    public AlbumAdapter() {
        super(R.layout.item_rv_album_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvAlbumStyleBinding> holder, MediaEntity item) {
        super.convert(holder, item);
        ItemRvAlbumStyleBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivImage);
        dataBinding.tvVideo.setVisibility(videoType ? View.VISIBLE : View.GONE);
        dataBinding.ivCheck.setImageResource(item.isChecked() ? R.drawable.album_checked : R.drawable.album_unchecked);
    }
}
