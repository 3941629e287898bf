package flc.ast.bean;

/**
 * One speed choice: the title the list shows and the factor the video is played at.
 */
public class SpeedBean {
    private String title;
    private float speed;

    public SpeedBean(String title, float speed) {
        this.title = title;
        this.speed = speed;
    }

    public String getTitle() {
        return title;
    }

    public float getSpeed() {
        return speed;
    }
}
