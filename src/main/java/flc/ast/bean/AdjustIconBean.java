package flc.ast.bean;

/**
 * One tab of the adjust screen: icon, title and whether it is the selected tab.
 */
public class AdjustIconBean {
    private int icon;
    private String title;
    private boolean selected;

    public AdjustIconBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
