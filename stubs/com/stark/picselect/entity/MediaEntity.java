// Stand-in for the picture-select library's media item: a file path and whether it is checked.
package com.stark.picselect.entity;

public class MediaEntity {

    private final String path;
    private boolean checked;

    public MediaEntity(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
