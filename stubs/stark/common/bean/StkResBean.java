// Stand-in for the stark resource bean: one resource (picture) of a tag, as the resource API answers it.
package stark.common.bean;

public class StkResBean {

    private String url;
    private String thumbUrl;

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
