// Stand-in for the io.realm database library: the live result of a query.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Re-runs its query whenever the store changed since the last read. */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    final Realm realm;
    final RealmQuery<E> query;
    private final List<RealmChangeListener> listeners = new ArrayList<RealmChangeListener>();
    private List<E> rows;
    private int version = -1;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    private List<E> rows() {
        if (version != realm.store.version) {
            rows = query.match();
            version = realm.store.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> all = new ArrayList<E>(rows());
        for (E object : all) {
            realm.delete(object);
        }
        return !all.isEmpty();
    }

    /** Called after each commit that touched this class, while the Realm is open. */
    public void addChangeListener(RealmChangeListener listener) {
        realm.checkIfValid();
        listeners.add(listener);
        if (!realm.store.watched.contains(this)) {
            realm.store.watched.add(this);
        }
    }

    void notifyListeners() {
        for (RealmChangeListener listener : new ArrayList<RealmChangeListener>(listeners)) {
            listener.onChange();
        }
    }
}
