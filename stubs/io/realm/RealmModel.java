// Stand-in for the io.realm database library: marker type of every storable model.
package io.realm;

public interface RealmModel {
}
