// Stand-in for the stark resource bean: one resource (picture) of a tag, as the resource API answers it.
package stark.common.bean;

public class StkResBean {

    private String id;
    private String name;
    private String url;
    private String thumbUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
