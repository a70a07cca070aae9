package app.immersion;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 沉浸式接口
 *
 */

public interface ImmersionBarProvider {

    //获取ImmersionBar
    ImmersionBar getImmersionBar();

}
