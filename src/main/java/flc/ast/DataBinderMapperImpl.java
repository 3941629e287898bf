/*
 * Turns a layout resource id into the binding object for a layout whose root view is already
 * inflated. The caller passes that root and its R.layout id, and the switch picks the one binding
 * class made for that layout. Layouts from activity_create_record to activity_pic_font get a
 * ...BindingImpl built with both component and root. The layouts after them get a binding built
 * from root alone. An id with no case gives null.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.*;

import mydxx.wucy.yhty.R;

/**
 * Maps each layout to its binding, as the data binding compiler would generate it.
 */
public class DataBinderMapperImpl {

    /**
     * root must be the inflated view of layoutId, because each binding fills its view fields from
     * it; for example, ActivityMainBinding looks up flFragment and rvTool in root. component
     * reaches only the ...BindingImpl constructors.
     */
    public static ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        switch (layoutId) {
            // This two-argument form, with component and root, is used for every case down to
            // activity_pic_font.
            case R.layout.activity_create_record:
                return new ActivityCreateRecordBindingImpl(component, root);
            case R.layout.activity_icon_detail:
                return new ActivityIconDetailBindingImpl(component, root);
            case R.layout.activity_lover_icon_list:
                return new ActivityLoverIconListBindingImpl(component, root);
            case R.layout.activity_my_collect:
                return new ActivityMyCollectBindingImpl(component, root);
            case R.layout.activity_pic_adjust:
                return new ActivityPicAdjustBindingImpl(component, root);
            case R.layout.activity_pic_background:
                return new ActivityPicBackgroundBindingImpl(component, root);
            case R.layout.activity_pic_beautiful:
                return new ActivityPicBeautifulBindingImpl(component, root);
            case R.layout.activity_pic_clips:
                return new ActivityPicClipsBindingImpl(component, root);
            case R.layout.activity_pic_cut_out:
                return new ActivityPicCutOutBindingImpl(component, root);
            case R.layout.activity_pic_filter:
                return new ActivityPicFilterBindingImpl(component, root);
            case R.layout.activity_pic_font:
                return new ActivityPicFontBindingImpl(component, root);
            // From here on the cases take only root, and component is dropped;
            // ActivityMainBinding, for one, passes null as its component to ViewDataBinding.
            case R.layout.activity_main:
                return new ActivityMainBinding(root);
            case R.layout.activity_pic_frame:
                return new ActivityPicFrameBinding(root);
            case R.layout.activity_pic_paint:
                return new ActivityPicPaintBinding(root);
            case R.layout.activity_select_album:
                return new ActivitySelectAlbumBinding(root);
            case R.layout.activity_two_classify_list:
                return new ActivityTwoClassifyListBinding(root);
            case R.layout.activity_video_clips:
                return new ActivityVideoClipsBinding(root);
            case R.layout.activity_video_merger:
                return new ActivityVideoMergerBinding(root);
            case R.layout.activity_video_speed:
                return new ActivityVideoSpeedBinding(root);
            case R.layout.activity_wallpaper_detail:
                return new ActivityWallpaperDetailBinding(root);
            case R.layout.activity_wallpaper_list:
                return new ActivityWallpaperListBinding(root);
            case R.layout.activity_wallpaper_list_vip:
                return new ActivityWallpaperListVipBinding(root);
            case R.layout.fragment_vip:
                return new FragmentVipBinding(root);
            case R.layout.item_rv_adjust_style:
                return new ItemRvAdjustStyleBinding(root);
            case R.layout.item_rv_album_style:
                return new ItemRvAlbumStyleBinding(root);
            case R.layout.item_rv_clips_style:
                return new ItemRvClipsStyleBinding(root);
            case R.layout.item_rv_color_style:
                return new ItemRvColorStyleBinding(root);
            case R.layout.item_rv_filter_style:
                return new ItemRvFilterStyleBinding(root);
            case R.layout.item_rv_frame_style:
                return new ItemRvFrameStyleBinding(root);
            case R.layout.item_rv_icon_style:
                return new ItemRvIconStyleBinding(root);
            case R.layout.item_rv_new_style:
                return new ItemRvNewStyleBinding(root);
            case R.layout.item_rv_record_style:
                return new ItemRvRecordStyleBinding(root);
            case R.layout.item_rv_speed_style:
                return new ItemRvSpeedStyleBinding(root);
            case R.layout.item_rv_tab_style:
                return new ItemRvTabStyleBinding(root);
            case R.layout.item_rv_tool_style:
                return new ItemRvToolStyleBinding(root);
            case R.layout.item_rv_two_cartoon_style:
                return new ItemRvTwoCartoonStyleBinding(root);
            // An unlisted id returns null rather than throwing, so a caller that casts the result
            // or reads its fields must check for null first. A new layout needs its own case here.
            default:
                return null;
        }
    }
}
