// Stand-in for the io.realm database library: told when a committed write touched watched results.
package io.realm;

public interface RealmChangeListener {
    void onChange();
}
