// Stand-in for the io.realm database library: base class of the stored models.
package io.realm;

import io.realm.internal.RealmObjectProxy;

public abstract class RealmObject implements RealmModel {

    /** False once the object was deleted from its Realm, or its proxy's Realm was closed. */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState state = ((RealmObjectProxy) object).realmGet$proxyState();
            return state.getRealm$realm() != null && !state.getRealm$realm().closed && state.getRow$realm() != null;
        }
        return !Realm.DELETED.contains(object);
    }
}
