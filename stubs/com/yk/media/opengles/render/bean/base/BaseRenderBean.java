/* Stand-in for the yk media library's render beans: what a render stage draws (a render type and its name). */
package com.yk.media.opengles.render.bean.base;

public class BaseRenderBean {
    private final int type;
    private final String name;

    public BaseRenderBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
