// Stand-in for the stark user-system pay events: counts free uses per key, then asks billing, which answers unpaid.
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.ToastUtils;

import mydxx.wucy.yhty.R;

public class UserSysEventProxy {

    public interface IPayEventCallback {
        void onPayEventResult(boolean success);
    }

    private static final UserSysEventProxy sInstance = new UserSysEventProxy();
    /** The billing stand-in's answer; only a test's own call sets it. */
    private boolean mPaid;

    public static UserSysEventProxy getInstance() {
        return sInstance;
    }

    public void setPaid(boolean paid) {
        mPaid = paid;
    }

    public void payEventWithFreeNumOfTimes(Activity activity, String key, int freeNum, IPayEventCallback callback) {
        SharedPreferences sp = activity.getSharedPreferences("stk_pay_event", Activity.MODE_PRIVATE);
        int used = sp.getInt(key, 0);
        if (used < freeNum) {
            sp.edit().putInt(key, used + 1).apply();
            callback.onPayEventResult(true);
        } else if (mPaid) {
            callback.onPayEventResult(true);
        } else {
            ToastUtils.showShort(activity.getString(R.string.pay_unpaid_tips, freeNum));
            callback.onPayEventResult(false);
        }
    }
}
