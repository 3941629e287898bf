// Stand-in for the image-edit library: one entry of a function list (name, icon, id).
package com.stark.imgedit.model;

public class FuncBean {
    private final String name;
    private final int icon;
    private final int id;

    public FuncBean(String name, int icon, int id) {
        this.name = name;
        this.icon = icon;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
