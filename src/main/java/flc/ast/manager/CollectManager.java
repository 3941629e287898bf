/*
 * Keeps a list of StkResBean as Gson JSON under one key per instance in the private "collect"
 * SharedPreferences file. Every read parses the stored string afresh, and every change reads the
 * list, edits it and writes the whole list back. Instances with different keys share the file but
 * never touch each other's entries.
 */
package flc.ast.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * A list of collected resources kept in SharedPreferences as JSON, newest first. Two resources are
 * the same one when their URLs are equal.
 */
class CollectManager {

    private final String mKey;

    CollectManager(String key) {
        mKey = key;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("collect", Context.MODE_PRIVATE);
    }

    public List<StkResBean> getCollectList() {
        // A key never written falls back to "[]", giving an empty list; the null check covers a
        // stored "null", which Gson parses to null.
        List<StkResBean> list = new Gson().fromJson(sp().getString(mKey, "[]"), new TypeToken<List<StkResBean>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public boolean isCollect(StkResBean bean) {
        return bean != null && indexOf(getCollectList(), bean) >= 0;
    }

    public void add(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        // There is no duplicate check: adding a bean whose URL is already stored gives a second
        // entry, and del then removes only the first of them.
        list.add(0, bean);
        save(list);
    }

    public void del(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        int index = indexOf(list, bean);
        // Nothing is written when no stored entry shares the bean's URL.
        if (index < 0) return;
        list.remove(index);
        save(list);
    }

    private static int indexOf(List<StkResBean> list, StkResBean bean) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUrl().equals(bean.getUrl())) return i;
        }
        return -1;
    }

    private void save(List<StkResBean> list) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getCollectList already sees the change.
        sp().edit().putString(mKey, new Gson().toJson(list)).apply();
    }
}
