// Stand-in for the io.realm database library: names the Realm (its store) an instance opens.
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {

    private final String name;
    private final String path;
    private final boolean inMemory;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.path = new File(builder.folder, builder.name).getAbsolutePath();
        this.inMemory = builder.inMemory;
    }

    public String getRealmFileName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isInMemory() {
        return inMemory;
    }

    public static class Builder {
        private final File folder;
        private String name = "default.realm";
        private boolean inMemory;

        public Builder(Context context) {
            this.folder = context.getFilesDir();
        }

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        /** The data is dropped when the last instance on this name is closed. */
        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
