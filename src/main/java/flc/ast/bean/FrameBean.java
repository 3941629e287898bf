package flc.ast.bean;

/**
 * One entry of the frame list: thumbnail, name, frame drawable (0 = no frame) and its selected mark.
 */
public class FrameBean {
    private int icon;
    private String title;
    private int cover;
    private boolean selected;

    public FrameBean(int icon, String title, int cover) {
        this.icon = icon;
        this.title = title;
        this.cover = cover;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getCover() {
        return cover;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
