/*
 * Holds one public DataBean field, which stays null until it is assigned.
 */
package app.clean.model;

import com.solroto.clean.ui.main.bean.MinePageInfoBean;

public class MinePageData {
    public MinePageInfoBean.DataBean data;
}
