// Stand-in for the maker's framework: the application class, which starts the utility library it uses.
package stark.common.basic.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
