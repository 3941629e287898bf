// Stand-in for the maker's video editing library: one entry of the merge list (1 swap, 2 add, 3 video).
package com.stark.ve.merge;

public class MergeItem {

    public int type;

    public MergeItem(int type) {
        this.type = type;
    }
}
