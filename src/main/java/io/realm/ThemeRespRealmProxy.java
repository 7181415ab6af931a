/*
 * Backs a ThemeResp model with a row of the class_ThemeResp table. Each realmGet$/realmSet$
 * accessor checks the owning Realm and then reads or writes the row column whose index
 * ThemeRespColumnInfo resolved by name. initTable builds the four-column table with themeId as its
 * indexed primary key. validateTable checks an existing table against that shape and returns the
 * column indices that the proxy constructor needs. JSON objects, JSON streams and plain objects
 * come in through the create and copy methods, which look up an existing row by themeId when
 * updating and otherwise create one; createDetachedCopy goes the other way, into a plain
 * ThemeResp.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jy.empty.model.realm.ThemeResp;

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

public class ThemeRespRealmProxy extends ThemeResp
    implements RealmObjectProxy, ThemeRespRealmProxyInterface {

    /**
     * Resolves each field's column index once by name, so accessors use stored longs instead of
     * looking up names on every call; each index is kept in its own field and also in the
     * name-keyed map passed to setIndicesMap.
     */
    static final class ThemeRespColumnInfo extends ColumnInfo {

        public final long themeIdIndex;
        public final long themeNameIndex;
        public final long commodityIdIndex;
        public final long skillUnitIndex;

        ThemeRespColumnInfo(String path, Table table) {
            // Sized for the four fields this class maps.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.themeIdIndex = getValidColumnIndex(path, table, "ThemeResp", "themeId");
            indicesMap.put("themeId", this.themeIdIndex);
            this.themeNameIndex = getValidColumnIndex(path, table, "ThemeResp", "themeName");
            indicesMap.put("themeName", this.themeNameIndex);
            this.commodityIdIndex = getValidColumnIndex(path, table, "ThemeResp", "commodityId");
            indicesMap.put("commodityId", this.commodityIdIndex);
            this.skillUnitIndex = getValidColumnIndex(path, table, "ThemeResp", "skillUnit");
            indicesMap.put("skillUnit", this.skillUnitIndex);

            setIndicesMap(indicesMap);
        }

    }
    /**
     * Column indices that this proxy's accessors read from; the constructor casts the passed
     * ColumnInfo, so a ColumnInfo of another class fails there with ClassCastException.
     */
    private final ThemeRespColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy is bound to; both are attached after construction
     * through setRealm$realm and setRow$realm, as createOrUpdateUsingJsonObject and copyOrUpdate
     * do.
     */
    private final ProxyState proxyState;
    /**
     * Persisted field names in the same order initTable adds the columns; wrapped unmodifiable so
     * callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("themeId");
        fieldNames.add("themeName");
        fieldNames.add("commodityId");
        fieldNames.add("skillUnit");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Leaves the proxy unbound: a Realm and a row must be attached through proxyState before any
     * accessor runs.
     */
    ThemeRespRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (ThemeRespColumnInfo) columnInfo;
        this.proxyState = new ProxyState(ThemeResp.class);
    }

    @SuppressWarnings("cast")
    public long realmGet$themeId() {
        // Every accessor calls checkIfValid on the owning Realm before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.themeIdIndex);
    }

    public void realmSet$themeId(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.themeIdIndex, value);
    }

    public String realmGet$themeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.themeNameIndex);
    }

    public void realmSet$themeName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The themeName column is created nullable in initTable, so null is stored as a column
        // null instead of being passed to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.themeNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.themeNameIndex, value);
    }

    @SuppressWarnings("cast")
    public long realmGet$commodityId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.commodityIdIndex);
    }

    public void realmSet$commodityId(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.commodityIdIndex, value);
    }

    public String realmGet$skillUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillUnitIndex);
    }

    public void realmSet$skillUnit(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Same null handling as themeName, since skillUnit is also a nullable string column.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillUnitIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillUnitIndex, value);
    }

    /**
     * Creates the table and its columns only when the table is missing; an existing table is
     * returned as is without any shape check, which validateTable does separately.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ThemeResp")) {
            Table table = transaction.getTable("class_ThemeResp");
            // The boolean argument is nullability: the two long columns reject null and the two
            // string columns accept it.
            table.addColumn(RealmFieldType.INTEGER, "themeId", false);
            table.addColumn(RealmFieldType.STRING, "themeName", true);
            table.addColumn(RealmFieldType.INTEGER, "commodityId", false);
            table.addColumn(RealmFieldType.STRING, "skillUnit", true);
            // themeId gets a search index and becomes the primary key, which the update paths rely
            // on when they call findFirstLong on the primary key column.
            table.addSearchIndex(table.getColumnIndex("themeId"));
            table.setPrimaryKey("themeId");
            return table;
        }
        return transaction.getTable("class_ThemeResp");
    }

    /**
     * Checks that the stored table matches this class and returns the resolved column indices; a
     * mismatch throws, mostly a RealmMigrationNeededException carrying the Realm path.
     */
    public static ThemeRespColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_ThemeResp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The ThemeResp class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_ThemeResp");
        // Exactly four columns are required, so an extra column fails here even when every
        // expected column exists.
        if (table.getColumnCount() != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type for the per-field checks below; the count check above
        // guarantees indices 0 to 3 exist.
        for (long i = 0; i < 4; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved at this point because the nullability checks below need the column indices.
        final ThemeRespColumnInfo columnInfo = new ThemeRespColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("themeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'themeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("themeId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'themeId' in existing Realm file.");
        }
        // A nullable themeId column is accepted only if no row holds null in it; findFirstNull
        // gives -1 when none does, and otherwise an IllegalStateException is thrown instead of a
        // migration exception.
        if (table.isColumnNullable(columnInfo.themeIdIndex) && table.findFirstNull(columnInfo.themeIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'themeId'. Either maintain the same type for primary key field 'themeId', or remove the object with null value before migration.");
        }
        // themeId must be the table's primary key and must carry a search index, matching what
        // initTable sets up.
        if (table.getPrimaryKey() != table.getColumnIndex("themeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'themeId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("themeId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'themeId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("themeName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'themeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("themeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'themeName' in existing Realm file.");
        }
        // String fields must stay nullable to match the columns initTable creates.
        if (!table.isColumnNullable(columnInfo.themeNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'themeName' is required. Either set @Required to field 'themeName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("commodityId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'commodityId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("commodityId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'commodityId' in existing Realm file.");
        }
        // commodityId maps to a primitive long, so its column must not be nullable.
        if (table.isColumnNullable(columnInfo.commodityIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'commodityId' does support null values in the existing Realm file. Use corresponding boxed type for field 'commodityId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skillUnit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillUnit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillUnit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skillUnit' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skillUnitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skillUnit' is required. Either set @Required to field 'skillUnit' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_ThemeResp";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a ThemeResp from a JSONObject. With update set and a non-null themeId, an
     * existing row with that key is reused; otherwise a new object is created. After that, each
     * field present in the JSON is written, and keys absent from the JSON leave the current value
     * as it is.
     */
    @SuppressWarnings("cast")
    public static ThemeResp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ThemeResp obj = null;
        if (update) {
            Table table = realm.getTable(ThemeResp.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // JSONObject.isNull is true for both a missing key and a JSON null, so in either case
            // rowIndex stays -1 and no lookup is made.
            if (!json.isNull("themeId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("themeId"));
            }
            if (rowIndex != -1L) {
                // Binds a fresh proxy to the found row instead of creating one, so fields missing
                // from the JSON keep their stored values.
                obj = new io.realm.ThemeRespRealmProxy(realm.schema.getColumnInfo(ThemeResp.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // A present themeId is passed as the primary key value at creation; the overload
            // without a key is used when the JSON has no themeId at all.
            if (json.has("themeId")) {
                if (json.isNull("themeId")) {
                    obj = (io.realm.ThemeRespRealmProxy) realm.createObject(ThemeResp.class, null);
                } else {
                    obj = (io.realm.ThemeRespRealmProxy) realm.createObject(ThemeResp.class, Long.valueOf(json.getLong("themeId")));
                }
            } else {
                obj = (io.realm.ThemeRespRealmProxy) realm.createObject(ThemeResp.class);
            }
        }
        if (json.has("themeId")) {
            if (json.isNull("themeId")) {
                // A JSON null cannot go into the primitive long field, so it is rejected.
                throw new IllegalArgumentException("Trying to set non-nullable field themeId to null.");
            } else {
                ((ThemeRespRealmProxyInterface) obj).realmSet$themeId((long) json.getLong("themeId"));
            }
        }
        // String fields take a JSON null as a stored null.
        if (json.has("themeName")) {
            if (json.isNull("themeName")) {
                ((ThemeRespRealmProxyInterface) obj).realmSet$themeName(null);
            } else {
                ((ThemeRespRealmProxyInterface) obj).realmSet$themeName((String) json.getString("themeName"));
            }
        }
        // Same rule as themeId: a JSON null for the primitive commodityId throws.
        if (json.has("commodityId")) {
            if (json.isNull("commodityId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field commodityId to null.");
            } else {
                ((ThemeRespRealmProxyInterface) obj).realmSet$commodityId((long) json.getLong("commodityId"));
            }
        }
        if (json.has("skillUnit")) {
            if (json.isNull("skillUnit")) {
                ((ThemeRespRealmProxyInterface) obj).realmSet$skillUnit(null);
            } else {
                ((ThemeRespRealmProxyInterface) obj).realmSet$skillUnit((String) json.getString("skillUnit"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a newly created ThemeResp. Unlike the JSONObject path, it never
     * looks up an existing row, and fields are written in the order their keys appear in the
     * stream.
     */
    @SuppressWarnings("cast")
    public static ThemeResp createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created before reading so each value can be written as soon as it is parsed.
        ThemeResp obj = realm.createObject(ThemeResp.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("themeId")) {
                // skipValue consumes the null token before the exception is thrown for the
                // primitive field.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field themeId to null.");
                } else {
                    ((ThemeRespRealmProxyInterface) obj).realmSet$themeId((long) reader.nextLong());
                }
            } else if (name.equals("themeName")) {
                // For the nullable string field the null token is consumed and null is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ThemeRespRealmProxyInterface) obj).realmSet$themeName(null);
                } else {
                    ((ThemeRespRealmProxyInterface) obj).realmSet$themeName((String) reader.nextString());
                }
            } else if (name.equals("commodityId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field commodityId to null.");
                } else {
                    ((ThemeRespRealmProxyInterface) obj).realmSet$commodityId((long) reader.nextLong());
                }
            } else if (name.equals("skillUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ThemeRespRealmProxyInterface) obj).realmSet$skillUnit(null);
                } else {
                    ((ThemeRespRealmProxyInterface) obj).realmSet$skillUnit((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped along with any nested value, so extra JSON fields do
                // not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * Returns a ThemeResp managed by realm for the given object. A proxy from a Realm on another
     * thread is rejected, and one already in a Realm with the same path is returned unchanged.
     * Otherwise, with update set, a row with the same themeId is overwritten through update; with
     * no match or no update, copy inserts a new row. The cache records source-to-managed mappings.
     */
    public static ThemeResp copyOrUpdate(Realm realm, ThemeResp object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the object already lives in this Realm file, so no copy is needed.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        ThemeResp realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ThemeResp.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the row by the object's themeId; -1 means no row has that key.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ThemeRespRealmProxyInterface) object).realmGet$themeId());
            if (rowIndex != -1L) {
                realmObject = new io.realm.ThemeRespRealmProxy(realm.schema.getColumnInfo(ThemeResp.class));
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The mapping for this source object is recorded before update runs.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row, so the object is inserted as a new one instead.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Inserts a new row keyed by the source object's themeId and copies all four fields into it;
     * the cache entry maps the source object to the new managed one.
     */
    public static ThemeResp copy(Realm realm, ThemeResp newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        ThemeResp realmObject = realm.createObject(ThemeResp.class, Long.valueOf(((ThemeRespRealmProxyInterface) newObject).realmGet$themeId()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ThemeRespRealmProxyInterface) realmObject).realmSet$themeId(((ThemeRespRealmProxyInterface) newObject).realmGet$themeId());
        ((ThemeRespRealmProxyInterface) realmObject).realmSet$themeName(((ThemeRespRealmProxyInterface) newObject).realmGet$themeName());
        ((ThemeRespRealmProxyInterface) realmObject).realmSet$commodityId(((ThemeRespRealmProxyInterface) newObject).realmGet$commodityId());
        ((ThemeRespRealmProxyInterface) realmObject).realmSet$skillUnit(((ThemeRespRealmProxyInterface) newObject).realmGet$skillUnit());
        return realmObject;
    }

    /**
     * Copies a managed ThemeResp into a plain unmanaged ThemeResp, returning null past maxDepth or
     * for a null input. The cache keeps one copy per source along with the smallest depth it was
     * reached at, so repeated visits reuse it. Every field here is a plain value, so depth only
     * decides the null return.
     */
    public static ThemeResp createDetachedCopy(ThemeResp realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        ThemeResp standaloneObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ThemeResp)cachedObject.object;
            }
            standaloneObject = (ThemeResp) cachedObject.object;
            // Keeps the same plain instance, so references already handed out see the rewritten
            // fields, and records the shallower depth.
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ThemeResp();
            // Cached before the fields are copied, with the current depth as its minDepth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // Create unmanaged copy of the object.
        ((ThemeRespRealmProxyInterface) standaloneObject).realmSet$themeId(((ThemeRespRealmProxyInterface) realmObject).realmGet$themeId());
        ((ThemeRespRealmProxyInterface) standaloneObject).realmSet$themeName(((ThemeRespRealmProxyInterface) realmObject).realmGet$themeName());
        ((ThemeRespRealmProxyInterface) standaloneObject).realmSet$commodityId(((ThemeRespRealmProxyInterface) realmObject).realmGet$commodityId());
        ((ThemeRespRealmProxyInterface) standaloneObject).realmSet$skillUnit(((ThemeRespRealmProxyInterface) realmObject).realmGet$skillUnit());
        return standaloneObject;
    }

    /**
     * Overwrites the three non-key fields of an existing managed row from newObject; themeId is
     * not written because the row was found by that same value.
     */
    static ThemeResp update(Realm realm, ThemeResp realmObject, ThemeResp newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ThemeRespRealmProxyInterface) realmObject).realmSet$themeName(((ThemeRespRealmProxyInterface) newObject).realmGet$themeName());
        ((ThemeRespRealmProxyInterface) realmObject).realmSet$commodityId(((ThemeRespRealmProxyInterface) newObject).realmGet$commodityId());
        ((ThemeRespRealmProxyInterface) realmObject).realmSet$skillUnit(((ThemeRespRealmProxyInterface) newObject).realmGet$skillUnit());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns a fixed text for an invalid object instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, themeId 3, themeName null, commodityId 7 and skillUnit kg give ThemeResp =
        // [{themeId:3},{themeName:null},{commodityId:7},{skillUnit:kg}].
        StringBuilder stringBuilder = new StringBuilder("ThemeResp = [");
        stringBuilder.append("{themeId:");
        stringBuilder.append(realmGet$themeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themeName:");
        stringBuilder.append(realmGet$themeName() != null ? realmGet$themeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commodityId:");
        stringBuilder.append(realmGet$commodityId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillUnit:");
        stringBuilder.append(realmGet$skillUnit() != null ? realmGet$skillUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity, not its field values: Realm path, table name and row index,
        // the same three things equals compares.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; for row index
        // 5 the added term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in Realms with
     * the same path; field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a plain ThemeResp never equals a proxy, even with identical
        // field values.
        if (o == null || getClass() != o.getClass()) return false;

        ThemeRespRealmProxy aThemeResp = (ThemeRespRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aThemeResp.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aThemeResp.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aThemeResp.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
