// Stand-in for the io.realm database library: column indices of each model, from its proxy.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Each model's table is made and validated on its first getColumnInfo, whereas io.realm validates
 * every model when the Realm opens.
 */
public class RealmSchema {

    private final ImplicitTransaction transaction;
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    RealmSchema(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    /** Creates the model's table through its generated proxy on first use and checks it. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            try {
                Class<?> proxy = Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
                Method initTable = proxy.getMethod("initTable", ImplicitTransaction.class);
                initTable.invoke(null, transaction);
                info = (ColumnInfo) proxy.getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(clazz + " has no generated proxy", e);
            }
            columnInfos.put(clazz, info);
        }
        return info;
    }
}
