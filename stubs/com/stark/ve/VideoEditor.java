// Stand-in for the maker's video editing library: holds the editor the screens use.
package com.stark.ve;

import com.stark.ve.core.epeditor.EpVideoEditor;

public class VideoEditor {

    public static final EpVideoEditor editor = new EpVideoEditor();
}
