/*
 * Drives a RecyclerView for merging videos from a list of MergeItem entries of three kinds: video
 * clips, add buttons and swap buttons between clips. Each item's type picks a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills clip rows with a
 * Glide thumbnail and a duration label. Taps go out through the two listener interfaces; the
 * adapter never changes items itself, so the caller edits the list and refreshes. selectedPosition
 * is the one piece of state shared by binding and clicks, and it decides which clip shows its
 * delete button.
 */
package flc.ast.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.stark.ve.merge.MergeItem;
import com.stark.ve.merge.VideoMergeItem;

import java.util.List;

import mydxx.wucy.yhty.R;

import stark.common.basic.utils.MediaUtil;

public class MergeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned and replaced by the caller; getItemCount treats null as an empty list.
     */
    public List<MergeItem> items;

    /**
     * Must be set for any tap to be handled, since the click handler checks it before dispatching,
     * even for clip selection.
     */
    public VideoEditListener editListener;
    public VideoSelectListener selectListener;
    /**
     * With -1 no clip is selected, so every clip hides its delete button.
     */
    public int selectedPosition = -1; // 设置选中项的位置

    public interface VideoEditListener {
        void onDelVideo(int position);

        void onAddVideo(int position);

        void onSwap(int fromPos, int toPos);
    }

    public interface VideoSelectListener {
        void onSelVideo(VideoMergeItem videoClip);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position must be within items; a null list would throw here, but getItemCount then
        // reports 0, so no row is requested.
        return viewType(items.get(position).type);
    }

    /** 3 (video) -> 2 video row, 1 -> 0 swap row, anything else (2, the first item) -> 1 add row. */
    private static int viewType(int type) {
        if (type == 3) {
            return 2;
        }
        return type == 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            final VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // The lambda keeps the position from bind time, so after an insert or removal without
            // a full rebind a tap can report an old index.
            videoHolder.deleteButton.setOnClickListener(v -> {
                if (editListener != null) {
                    editListener.onDelVideo(position);
                }
            });

            // Only type 3 items get a VideoViewHolder, so this cast requires every type-3 item to
            // be a VideoMergeItem.
            VideoMergeItem videoClip = (VideoMergeItem) items.get(position);

            Glide.with(videoHolder.thumbnail).load(videoClip.path).into(videoHolder.thumbnail);
            videoHolder.durationText.setText(TimeUtils.millis2String(MediaUtil.getDuration(videoClip.path),"mm:ss"));

            boolean isSelected = selectedPosition == position;
            videoHolder.deleteButton.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (editListener != null) {
                if (holder instanceof VideoViewHolder) {
                    selectedPosition = position;
                    // A full refresh rebinds every row, so the previous clip hides its delete
                    // button and the newly tapped one shows it.
                    notifyDataSetChanged();
                    if (selectListener != null) {
                        selectListener.onSelVideo((VideoMergeItem) items.get(position));
                    }
                } else if (holder instanceof AddViewHolder) {
                    editListener.onAddVideo(position);
                } else if (items.get(position - 1) instanceof VideoMergeItem) {
                    // Passes the two rows on either side of the swap button; the first swap row
                    // has the add row before it, so tapping it changes nothing.
                    editListener.onSwap(position - 1, position + 1);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matches the codes from viewType: 2 is a clip row, 0 a swap row, and any other value an
        // add row.
        if (viewType == 2) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ve_video_merge, parent, false));
        } else if (viewType == 0) {
            return new SwapViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ve_merge_swap, parent, false));
        } else {
            return new AddViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ve_merge_add, parent, false));
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView deleteButton;
        public TextView durationText;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.iv_img);
            this.deleteButton = itemView.findViewById(R.id.iv_del);
            this.durationText = itemView.findViewById(R.id.tvDuration);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class SwapViewHolder extends RecyclerView.ViewHolder {
        public SwapViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
