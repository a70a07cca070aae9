package app.immersion;

import com.gyf.immersionbar.OooOO0O_2;

/**
 * 沉浸式接口
 *
 */

public interface ImmersionBarProvider {

    //获取ImmersionBar
    OooOO0O_2 getImmersionBar();

}
