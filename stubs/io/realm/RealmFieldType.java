// Stand-in for the io.realm database library: column types used by the generated proxies.
package io.realm;

public enum RealmFieldType {
    INTEGER, STRING, DOUBLE, LIST
}
