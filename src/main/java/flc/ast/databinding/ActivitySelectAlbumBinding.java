/*
 * Collects the views of a layout by id into public final fields in one pass of the constructor,
 * covering two title bars, tab and album lists, an empty-state text and a confirm button. Code
 * reading a field gets the view found at construction, or null if the layout lacked that id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mydxx.wucy.yhty.R;

public class ActivitySelectAlbumBinding extends ViewDataBinding {

    public final View titleLayout;
    public final FrameLayout flBack;
    public final TextView tvTitle;
    public final View selTitleLayout;
    public final FrameLayout flSelBack;
    public final RecyclerView rvTab;
    public final RecyclerView rvAlbum;
    public final TextView noDataView;
    public final TextView tvConfirm;

    public ActivitySelectAlbumBinding(View root) {
        super(null, root, 0);
        // titleLayout and selTitleLayout are typed as plain View, so any view class at those ids
        // is accepted.
        titleLayout = root.findViewById(R.id.titleLayout);
        flBack = root.findViewById(R.id.flBack);
        tvTitle = root.findViewById(R.id.tvTitle);
        selTitleLayout = root.findViewById(R.id.selTitleLayout);
        flSelBack = root.findViewById(R.id.flSelBack);
        rvTab = root.findViewById(R.id.rvTab);
        rvAlbum = root.findViewById(R.id.rvAlbum);
        noDataView = root.findViewById(R.id.noDataView);
        tvConfirm = root.findViewById(R.id.tvConfirm);
    }
}
