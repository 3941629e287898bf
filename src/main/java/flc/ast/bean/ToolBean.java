/*
 * Mutable tool entry: an icon drawable id plus the selected mark that MainActivity toggles.
 */
package flc.ast.bean;

public class ToolBean {
    public int icon;
    public boolean selected;

    public ToolBean(int icon) {
        this.icon = icon;
    }
}
