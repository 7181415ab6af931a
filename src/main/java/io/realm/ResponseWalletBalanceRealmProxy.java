/*
 * Maps the ResponseWalletBalance model onto a Realm table named class_ResponseWalletBalance, which
 * has one non-nullable double column called balance. initTable creates that table when it is
 * absent. validateTable checks an existing table and returns the column info whose balanceIndex
 * every proxy accessor uses to read and write the row held in ProxyState. Objects are built from
 * JSON (a JSONObject or a streaming JsonReader) or by copying an unmanaged object into a Realm,
 * and createDetachedCopy turns them back into standalone objects. Every accessor first calls
 * checkIfValid on the owning Realm, so a proxy must be bound to a Realm and a row before use.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseWalletBalanceRealmProxy extends com.jy.empty.model.realm.ResponseWalletBalance
    implements RealmObjectProxy, ResponseWalletBalanceRealmProxyInterface {

    /**
     * Holds the column index of balance, resolved from the table once at construction, and
     * registers it under the field name in the indices map so lookups by name give the same index.
     */
    static final class ResponseWalletBalanceColumnInfo extends ColumnInfo {

        public final long balanceIndex;

        ResponseWalletBalanceColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            // Finds balance by its name on the table rather than assuming it sits at position 0.
            this.balanceIndex = getValidColumnIndex(path, table, "ResponseWalletBalance", "balance");
            indicesMap.put("balance", this.balanceIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the generic ColumnInfo passed to the constructor, so that argument must be a
     * ResponseWalletBalanceColumnInfo or a ClassCastException is thrown.
     */
    private final ResponseWalletBalanceColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to; every accessor, equals and hashCode read
     * through it.
     */
    private final ProxyState proxyState;
    /**
     * Filled once in the static block below and made unmodifiable, so callers of getFieldNames
     * cannot change it; it holds only balance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("balance");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ResponseWalletBalanceRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ResponseWalletBalanceColumnInfo) columnInfo;
        this.proxyState = new ProxyState(com.jy.empty.model.realm.ResponseWalletBalance.class);
    }

    @SuppressWarnings("cast")
    public double realmGet$balance() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads using the index cached in columnInfo, so no column lookup by name happens on each
        // call.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.balanceIndex);
    }

    public void realmSet$balance(double value) {
        proxyState.getRealm$realm().checkIfValid();
        // Writes straight to the bound row; the validity check above runs first, so a closed Realm
        // fails before anything is written.
        proxyState.getRow$realm().setDouble(columnInfo.balanceIndex, value);
    }

    /**
     * On the first call this creates the table with its single non-nullable double column. If the
     * table already exists it is returned unchanged and its columns are not checked here;
     * validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ResponseWalletBalance")) {
            Table table = transaction.getTable("class_ResponseWalletBalance");
            table.addColumn(RealmFieldType.DOUBLE, "balance", Table.NOT_NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_ResponseWalletBalance");
    }

    /**
     * Compares an existing table with the model and throws RealmMigrationNeededException at the
     * first mismatch: the table is missing, there is not exactly one column, there is no balance
     * column, the column is not a double, or the column is nullable.
     */
    public static ResponseWalletBalanceColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ResponseWalletBalance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ResponseWalletBalance class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ResponseWalletBalance");
        if (table.getColumnCount() != 1) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 1 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // The bound of 1 equals the column count checked just above, so this visits every existing
        // column and maps its name to its type.
        for (long i = 0; i < 1; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ResponseWalletBalanceColumnInfo columnInfo = new ResponseWalletBalanceColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("balance")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'balance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("balance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'balance' in existing Realm file.");
        }
        // A nullable column could hand null to a primitive double getter, so it is rejected; the
        // message points to a boxed field or setNullable as the way out.
        if (table.isColumnNullable(columnInfo.balanceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'balance' does support null values in the existing Realm file. Use corresponding boxed type for field 'balance' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ResponseWalletBalance";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * A new row is always created first. A missing balance key leaves balance as createObject set
     * it, and an explicit JSON null throws IllegalArgumentException after the row already exists.
     */
    public static com.jy.empty.model.realm.ResponseWalletBalance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.jy.empty.model.realm.ResponseWalletBalance obj = realm.createObject(com.jy.empty.model.realm.ResponseWalletBalance.class);
        ResponseWalletBalanceRealmProxyInterface objProxy = (ResponseWalletBalanceRealmProxyInterface) obj;
        if (json.has("balance")) {
            if (json.isNull("balance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field balance to null.");
            } else {
                objProxy.realmSet$balance((double) json.getDouble("balance"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object name by name, sets balance when that key appears, and skips the value
     * of any other key, so unknown fields are ignored. For a null balance the null token is
     * consumed before the exception is thrown.
     */
    public static com.jy.empty.model.realm.ResponseWalletBalance createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.jy.empty.model.realm.ResponseWalletBalance obj = realm.createObject(com.jy.empty.model.realm.ResponseWalletBalance.class);
        ResponseWalletBalanceRealmProxyInterface objProxy = (ResponseWalletBalanceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("balance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field balance to null.");
                } else {
                    objProxy.realmSet$balance((double) reader.nextDouble());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Rejects objects managed by a Realm on another thread. An object already managed by a Realm
     * with the same path is returned as is, and anything else is copied in. Example: an unmanaged
     * object with balance 12.5 is not a RealmObjectProxy, so copy makes a new row holding 12.5.
     */
    public static com.jy.empty.model.realm.ResponseWalletBalance copyOrUpdate(Realm realm, com.jy.empty.model.realm.ResponseWalletBalance object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        return (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))
            ? object
            : copy(realm, object, update, cache);
    }

    /**
     * Records the source-to-copy pair in cache before the fields are set, so the caller's map
     * shows which managed object came from which source.
     */
    public static com.jy.empty.model.realm.ResponseWalletBalance copy(Realm realm, com.jy.empty.model.realm.ResponseWalletBalance newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        com.jy.empty.model.realm.ResponseWalletBalance realmObject = realm.createObject(com.jy.empty.model.realm.ResponseWalletBalance.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ResponseWalletBalanceRealmProxyInterface realmObjectSource = (ResponseWalletBalanceRealmProxyInterface) newObject;
        ResponseWalletBalanceRealmProxyInterface realmObjectCopy = (ResponseWalletBalanceRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$balance(realmObjectSource.realmGet$balance());
        return realmObject;
    }

    /**
     * Returns null when realmObject is null or currentDepth is past maxDepth. The cache keeps each
     * copy with the smallest depth it was met at. A hit at that depth or deeper is returned as is,
     * and a hit at a shallower depth lowers minDepth and copies the fields again. Example: an
     * object cached at depth 2 and met again at depth 1 drops to 1 and gets its balance refreshed.
     */
    public static com.jy.empty.model.realm.ResponseWalletBalance createDetachedCopy(com.jy.empty.model.realm.ResponseWalletBalance realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        com.jy.empty.model.realm.ResponseWalletBalance standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.jy.empty.model.realm.ResponseWalletBalance)cachedObject.object;
            } else {
                standaloneObject = (com.jy.empty.model.realm.ResponseWalletBalance)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new com.jy.empty.model.realm.ResponseWalletBalance();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ResponseWalletBalanceRealmProxyInterface standaloneObjectProxy = (ResponseWalletBalanceRealmProxyInterface) standaloneObject;
        ResponseWalletBalanceRealmProxyInterface realmSource = (ResponseWalletBalanceRealmProxyInterface) realmObject;
        standaloneObjectProxy.realmSet$balance(realmSource.realmGet$balance());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // A proxy whose row was deleted or whose Realm is closed prints as Invalid object instead
        // of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Gives output such as ResponseWalletBalance = [{balance:12.5}].
        StringBuilder stringBuilder = new StringBuilder("ResponseWalletBalance = [");
        stringBuilder.append("{balance:");
        stringBuilder.append(realmGet$balance());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, not balance, to match equals. The long
     * index is folded into an int by XORing its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResponseWalletBalanceRealmProxy aResponseWalletBalance = (ResponseWalletBalanceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aResponseWalletBalance.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aResponseWalletBalance.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aResponseWalletBalance.proxyState.getRow$realm().getIndex()) return  false;

        return true;
    }

}
