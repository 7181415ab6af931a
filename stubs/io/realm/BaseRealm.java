// Stand-in for the io.realm database library: what Realm shares with the generated proxies.
package io.realm;

import java.io.Closeable;

/**
 * checkIfValid tests closed only, not threadId; real Realm also rejects other threads.
 */
public abstract class BaseRealm implements Closeable {

    final long threadId = Thread.currentThread().getId();
    final RealmConfiguration configuration;
    RealmSchema schema;
    boolean closed;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    protected void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
