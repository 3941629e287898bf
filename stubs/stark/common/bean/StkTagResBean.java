// Stand-in for the stark tag bean: one child tag of a parent tag, as the resource API answers it.
package stark.common.bean;

public class StkTagResBean {

    private String hashid;
    private String name;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }
}
