package com.jy.empty.db;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * Opens the app's Realm: init names the default one, realm() opens an instance the caller closes,
 * operate runs one write transaction on its own instance.
 */
public class RealmWrapper {

    public interface OnOperate {
        void on(Realm realm);
    }

    public static void init(Context context, String name, boolean inMemory) {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder(context).name(name);
        if (inMemory) {
            builder.inMemory();
        }
        Realm.setDefaultConfiguration(builder.build());
    }

    public static Realm realm() {
        return Realm.getDefaultInstance();
    }

    public static void operate(OnOperate onOperate) {
        Realm realm = realm();
        realm.beginTransaction();
        onOperate.on(realm);
        realm.commitTransaction();
        realm.close();
    }
}
