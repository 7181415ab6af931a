// Stand-in for the io.realm database library: the Realm and row a generated proxy is bound to.
package io.realm;

import io.realm.internal.Row;

public class ProxyState {

    private final Class<? extends RealmModel> clazzName;
    private BaseRealm realm;
    private Row row;

    public ProxyState(Class<? extends RealmModel> clazzName) {
        this.clazzName = clazzName;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }
}
