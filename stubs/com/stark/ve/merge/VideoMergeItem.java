// Stand-in for the maker's video editing library: a video entry of the merge list.
package com.stark.ve.merge;

public class VideoMergeItem extends MergeItem {

    public String path;

    public VideoMergeItem(int type, String path) {
        super(type);
        this.path = path;
    }
}
