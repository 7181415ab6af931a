/*
 * Maps the SkillDetails model onto rows of the class_SkillDetails table in a Realm. Getters and
 * setters read and write the bound row through column indices held in SkillDetailsColumnInfo.
 * validateTable builds that column info from an existing table, and proxies depend on it.
 * initTable creates the table, and validateTable checks that an existing one still matches. The
 * static builders take a JSONObject, a JsonReader stream or an unmanaged instance and turn it into
 * a managed row, while createDetachedCopy goes the other way. The themes link list hands each
 * nested item to ThemeRespRealmProxy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jy.empty.model.realm.SkillDetails;
import com.jy.empty.model.realm.ThemeResp;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkillDetailsRealmProxy extends SkillDetails
        implements RealmObjectProxy, SkillDetailsRealmProxyInterface {

    /**
     * Resolves the column index of each persisted field once, so accessors address columns by
     * number instead of looking up names on every call.
     */
    static final class SkillDetailsColumnInfo extends ColumnInfo {

        /**
         * The five indices are filled only by the constructor from the table passed in, and never
         * change afterwards.
         */
        public final long skillIdIndex;
        public final long skillNameIndex;
        public final long unitPriceIndex;
        public final long skillUnitIndex;
        public final long themesIndex;

        SkillDetailsColumnInfo(String path, Table table) {
            // The map is sized for the five fields and handed to the base class, so lookups by
            // field name resolve to the same indices as the fields below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);

            this.skillIdIndex = getValidColumnIndex(path, table, "SkillDetails", "skillId");
            indicesMap.put("skillId", skillIdIndex);
            this.skillNameIndex = getValidColumnIndex(path, table, "SkillDetails", "skillName");
            indicesMap.put("skillName", skillNameIndex);
            this.unitPriceIndex = getValidColumnIndex(path, table, "SkillDetails", "unitPrice");
            indicesMap.put("unitPrice", unitPriceIndex);
            this.skillUnitIndex = getValidColumnIndex(path, table, "SkillDetails", "skillUnit");
            indicesMap.put("skillUnit", skillUnitIndex);
            this.themesIndex = getValidColumnIndex(path, table, "SkillDetails", "themes");
            indicesMap.put("themes", themesIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices come from the schema, so every proxy of this class built from the same column
     * info shares the same values.
     */
    private final SkillDetailsColumnInfo columnInfo;
    /**
     * Starts with no Realm or row attached; createOrUpdateUsingJsonObject and copyOrUpdate attach
     * both right after construction, and no accessor may run before that.
     */
    private final ProxyState proxyState;
    /**
     * Created on first read of themes and then reused, so repeated realmGet$themes calls on one
     * proxy return the same RealmList instance.
     */
    private RealmList<ThemeResp> themesRealmList;
    /**
     * Kept in column order and wrapped as unmodifiable, so callers of getFieldNames cannot change
     * the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("skillId");
        fieldNames.add("skillName");
        fieldNames.add("unitPrice");
        fieldNames.add("skillUnit");
        fieldNames.add("themes");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast assumes the column info was built for SkillDetails; any other ColumnInfo subclass
     * throws ClassCastException here.
     */
    SkillDetailsRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SkillDetailsColumnInfo) columnInfo;
        this.proxyState = new ProxyState(SkillDetails.class);
    }

    /**
     * Every accessor calls checkIfValid on the bound Realm before touching the row, then reads or
     * writes the cached column index. The cast on the primitive return only restates the row's
     * type.
     */
    @SuppressWarnings("cast")
    public long realmGet$skillId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.skillIdIndex);
    }

    public void realmSet$skillId(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.skillIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$skillName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillNameIndex);
    }

    public void realmSet$skillName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null name is written as a real column null with setNull; initTable creates this column
        // as nullable, so the write is accepted.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillNameIndex, value);
    }

    @SuppressWarnings("cast")
    public double realmGet$unitPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.unitPriceIndex);
    }

    public void realmSet$unitPrice(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.unitPriceIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$skillUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillUnitIndex);
    }

    public void realmSet$skillUnit(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // Handled the same way as skillName: null goes through setNull on the nullable column
        // instead of setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillUnitIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillUnitIndex, value);
    }

    @SuppressWarnings("cast")
    public RealmList<ThemeResp> realmGet$themes() {
        proxyState.getRealm$realm().checkIfValid();
        // The RealmList wraps the row's link view and is built once per proxy; later calls return
        // the cached wrapper.
        if (themesRealmList != null) {
            return themesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.themesIndex);
            themesRealmList = new RealmList<ThemeResp>(ThemeResp.class, linkView, proxyState.getRealm$realm());
            return themesRealmList;
        }
    }

    public void realmSet$themes(RealmList<ThemeResp> value) {
        proxyState.getRealm$realm().checkIfValid();
        // Assigning replaces the whole list: existing links are cleared first, so passing null
        // leaves the list empty rather than unchanged.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.themesIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Links store only row indices, so each element must be a valid managed object. If an
        // element fails a check, the exception comes after the clear, and any elements already
        // added stay linked.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The Realms are compared by reference, so an object from a separate Realm instance is
            // rejected even if it has the same path.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row's index goes into the link list; the ThemeResp data itself is
            // not copied.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Builds the table and its columns only when the table is absent. An existing table is
     * returned as is, and its columns are not checked here; validateTable does that.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SkillDetails")) {
            Table table = transaction.getTable("class_SkillDetails");
            table.addColumn(RealmFieldType.INTEGER, "skillId", false);
            table.addColumn(RealmFieldType.STRING, "skillName", true);
            table.addColumn(RealmFieldType.DOUBLE, "unitPrice", false);
            table.addColumn(RealmFieldType.STRING, "skillUnit", true);
            // The link column needs its target table to exist, so the ThemeResp table is created
            // first when it is missing.
            if (!transaction.hasTable("class_ThemeResp")) {
                ThemeRespRealmProxy.initTable(transaction);
            }
            table.addColumnLink(RealmFieldType.LIST, "themes", transaction.getTable("class_ThemeResp"));
            // The search index and primary key on skillId are what the findFirstLong lookups in
            // createOrUpdateUsingJsonObject and copyOrUpdate depend on.
            table.addSearchIndex(table.getColumnIndex("skillId"));
            table.setPrimaryKey("skillId");
            return table;
        }
        return transaction.getTable("class_SkillDetails");
    }

    /**
     * Checks an existing table field by field and returns the resolved indices. Most mismatches
     * throw RealmMigrationNeededException. A null stored in a nullable skillId column throws
     * IllegalStateException instead.
     */
    public static SkillDetailsColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SkillDetails")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SkillDetails class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SkillDetails");
        // Exactly 5 columns are required, so a table with one extra column fails here even when
        // all the expected fields exist.
        if (table.getColumnCount() != 5) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 5 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps each column name to its type, so the checks below work by name whatever order the
        // columns are in.
        for (long i = 0; i < 5; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final SkillDetailsColumnInfo columnInfo = new SkillDetailsColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("skillId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'skillId' in existing Realm file.");
        }
        // A nullable skillId column passes only while it holds no null; findFirstNull returns -1
        // when there is none.
        if (table.isColumnNullable(columnInfo.skillIdIndex) && table.findFirstNull(columnInfo.skillIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'skillId'. Either maintain the same type for primary key field 'skillId', or remove the object with null value before migration.");
        }
        // The primary key is compared by column index against the index of the column named
        // skillId.
        if (table.getPrimaryKey() != table.getColumnIndex("skillId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'skillId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("skillId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'skillId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("skillName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skillName' in existing Realm file.");
        }
        // String fields must be nullable columns here. For unitPrice below the rule is reversed,
        // because a primitive double cannot hold null.
        if (!table.isColumnNullable(columnInfo.skillNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skillName' is required. Either set @Required to field 'skillName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("unitPrice")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unitPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unitPrice") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'unitPrice' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.unitPriceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unitPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'unitPrice' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("themes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'themes'");
        }
        if (columnTypes.get("themes") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'ThemeResp' for field 'themes'");
        }
        // The link target table has to exist before the schema of the list column can be compared
        // against it.
        if (!transaction.hasTable("class_ThemeResp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_ThemeResp' for field 'themes'");
        }
        Table table_1 = transaction.getTable("class_ThemeResp");
        // The table that the themes column links to must have the same schema as the current
        // class_ThemeResp table.
        if (!table.getLinkTarget(columnInfo.themesIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'themes': '" + table.getLinkTarget(columnInfo.themesIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        return columnInfo;
    }

    /**
     * The same table name is used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_SkillDetails";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Only keys present in the JSON are written. When an existing row is matched, any missing key
     * leaves that field's stored value untouched.
     */
    @SuppressWarnings("cast")
    public static SkillDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // obj remains null unless update is true and an existing row with the same skillId is
        // found.
        SkillDetails obj = null;
        if (update) {
            Table table = realm.getTable(SkillDetails.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // JSONObject.isNull is also true for a missing key, so an absent or null skillId
            // leaves rowIndex at -1 and no row is matched.
            if (!json.isNull("skillId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("skillId"));
            }
            if (rowIndex != -1L) {
                // Binds a new proxy to the found row, using the same three steps as copyOrUpdate.
                obj = new SkillDetailsRealmProxy(realm.schema.getColumnInfo(SkillDetails.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // A new row receives its primary key at creation: the JSON value when skillId is
            // present, null for a JSON null, and no key when skillId is absent.
            if (json.has("skillId")) {
                if (json.isNull("skillId")) {
                    obj = (SkillDetailsRealmProxy) realm.createObject(SkillDetails.class, null);
                } else {
                    obj = (SkillDetailsRealmProxy) realm.createObject(SkillDetails.class, json.getLong("skillId"));
                }
            } else {
                obj = (SkillDetailsRealmProxy) realm.createObject(SkillDetails.class);
            }
        }
        // skillId is written again even on a matched row, where the value is unchanged. Example:
        // {"skillId":7,"unitPrice":2.5} with update true and an existing key 7 reuses that row and
        // sets unitPrice to 2.5; skillName, skillUnit and themes are left untouched.
        if (json.has("skillId")) {
            if (json.isNull("skillId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field skillId to null.");
            } else {
                ((SkillDetailsRealmProxyInterface) obj).realmSet$skillId((long) json.getLong("skillId"));
            }
        }
        if (json.has("skillName")) {
            if (json.isNull("skillName")) {
                ((SkillDetailsRealmProxyInterface) obj).realmSet$skillName(null);
            } else {
                ((SkillDetailsRealmProxyInterface) obj).realmSet$skillName((String) json.getString("skillName"));
            }
        }
        if (json.has("unitPrice")) {
            if (json.isNull("unitPrice")) {
                // A null for the primitive price throws after the object has already been created
                // or matched above.
                throw new IllegalArgumentException("Trying to set non-nullable field unitPrice to null.");
            } else {
                ((SkillDetailsRealmProxyInterface) obj).realmSet$unitPrice((double) json.getDouble("unitPrice"));
            }
        }
        if (json.has("skillUnit")) {
            if (json.isNull("skillUnit")) {
                ((SkillDetailsRealmProxyInterface) obj).realmSet$skillUnit(null);
            } else {
                ((SkillDetailsRealmProxyInterface) obj).realmSet$skillUnit((String) json.getString("skillUnit"));
            }
        }
        // A JSON null for themes empties the list. An array replaces the list with one item per
        // element, each created or updated by ThemeRespRealmProxy with the same update flag and
        // kept in array order.
        if (json.has("themes")) {
            if (json.isNull("themes")) {
                ((SkillDetailsRealmProxyInterface) obj).realmSet$themes(null);
            } else {
                ((SkillDetailsRealmProxyInterface) obj).realmGet$themes().clear();
                JSONArray array = json.getJSONArray("themes");
                for (int i = 0; i < array.length(); i++) {
                    ThemeResp item = ThemeRespRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SkillDetailsRealmProxyInterface) obj).realmGet$themes().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new object. Unlike the JSONObject path, it
     * never looks for an existing row and calls createObject without a primary key before any
     * field is read.
     */
    @SuppressWarnings("cast")
    public static SkillDetails createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SkillDetails obj = realm.createObject(SkillDetails.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("skillId")) {
                // skipValue consumes the null token before the throw, so the reader has already
                // moved past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field skillId to null.");
                } else {
                    ((SkillDetailsRealmProxyInterface) obj).realmSet$skillId((long) reader.nextLong());
                }
            } else if (name.equals("skillName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillDetailsRealmProxyInterface) obj).realmSet$skillName(null);
                } else {
                    ((SkillDetailsRealmProxyInterface) obj).realmSet$skillName((String) reader.nextString());
                }
            } else if (name.equals("unitPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unitPrice to null.");
                } else {
                    ((SkillDetailsRealmProxyInterface) obj).realmSet$unitPrice((double) reader.nextDouble());
                }
            } else if (name.equals("skillUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillDetailsRealmProxyInterface) obj).realmSet$skillUnit(null);
                } else {
                    ((SkillDetailsRealmProxyInterface) obj).realmSet$skillUnit((String) reader.nextString());
                }
            } else if (name.equals("themes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillDetailsRealmProxyInterface) obj).realmSet$themes(null);
                } else {
                    // Each array element is read from the same reader by ThemeRespRealmProxy,
                    // which has to consume exactly one element for hasNext to see the next one.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ThemeResp item = ThemeRespRealmProxy.createUsingJsonStream(realm, reader);
                        ((SkillDetailsRealmProxyInterface) obj).realmGet$themes().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields are ignored instead of failing.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject, leaving the reader just after it for the
        // caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object from a Realm with the same path unchanged. If update is true and a
     * row with the same skillId exists, that row is overwritten through update; otherwise the
     * fields are copied into a new row.
     */
    public static SkillDetails copyOrUpdate(Realm realm, SkillDetails object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes first, so an object from a same-path Realm on another thread
        // throws instead of being returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching Realm path, not the same Realm instance, is enough for the object to be
        // returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        SkillDetails realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SkillDetails.class);
            long pkColumnIndex = table.getPrimaryKey();
            // The source is read through SkillDetailsRealmProxyInterface, which works for a proxy
            // and for an unmanaged SkillDetails alike.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((SkillDetailsRealmProxyInterface) object).realmGet$skillId());
            if (rowIndex != -1L) {
                realmObject = new SkillDetailsRealmProxy(realm.schema.getColumnInfo(SkillDetails.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The matched proxy goes into the cache before update runs, so nested references
                // back to this source resolve to the same managed object.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // When no row matches, copy is used instead, but the original update flag is still
                // passed on, so nested ThemeResp items may still be updated.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static SkillDetails copy(Realm realm, SkillDetails newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The row is created with its primary key and added to the cache before any field is
        // copied, so a cycle back through themes reuses it instead of creating a duplicate key.
        SkillDetails realmObject = realm.createObject(SkillDetails.class, ((SkillDetailsRealmProxyInterface) newObject).realmGet$skillId());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SkillDetailsRealmProxyInterface) realmObject).realmSet$skillId(((SkillDetailsRealmProxyInterface) newObject).realmGet$skillId());
        ((SkillDetailsRealmProxyInterface) realmObject).realmSet$skillName(((SkillDetailsRealmProxyInterface) newObject).realmGet$skillName());
        ((SkillDetailsRealmProxyInterface) realmObject).realmSet$unitPrice(((SkillDetailsRealmProxyInterface) newObject).realmGet$unitPrice());
        ((SkillDetailsRealmProxyInterface) realmObject).realmSet$skillUnit(((SkillDetailsRealmProxyInterface) newObject).realmGet$skillUnit());

        // A null themes list on the source leaves the new row's list empty.
        RealmList<ThemeResp> themesList = ((SkillDetailsRealmProxyInterface) newObject).realmGet$themes();
        if (themesList != null) {
            RealmList<ThemeResp> themesRealmList = ((SkillDetailsRealmProxyInterface) realmObject).realmGet$themes();
            for (int i = 0; i < themesList.size(); i++) {
                ThemeResp themesItem = themesList.get(i);
                // Items already handled in this copy pass are taken from the cache instead of
                // being copied again.
                ThemeResp cachethemes = (ThemeResp) cache.get(themesItem);
                if (cachethemes != null) {
                    themesRealmList.add(cachethemes);
                } else {
                    themesRealmList.add(ThemeRespRealmProxy.copyOrUpdate(realm, themesList.get(i), update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Builds an unmanaged copy that follows themes down to maxDepth levels. It returns null for a
     * null object or when currentDepth is beyond maxDepth.
     */
    public static SkillDetails createDetachedCopy(SkillDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SkillDetails standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SkillDetails)cachedObject.object;
            } else {
                // Example: an object first met at depth 1 with maxDepth 1 had its themes set to
                // null. Meeting it again at depth 0 refills the same instance and lowers minDepth
                // to 0, so its themes now get copied.
                standaloneObject = (SkillDetails)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are filled, so a reference cycle back to
            // this row stops at the cached copy.
            standaloneObject = new SkillDetails();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((SkillDetailsRealmProxyInterface) standaloneObject).realmSet$skillId(((SkillDetailsRealmProxyInterface) realmObject).realmGet$skillId());
        ((SkillDetailsRealmProxyInterface) standaloneObject).realmSet$skillName(((SkillDetailsRealmProxyInterface) realmObject).realmGet$skillName());
        ((SkillDetailsRealmProxyInterface) standaloneObject).realmSet$unitPrice(((SkillDetailsRealmProxyInterface) realmObject).realmGet$unitPrice());
        ((SkillDetailsRealmProxyInterface) standaloneObject).realmSet$skillUnit(((SkillDetailsRealmProxyInterface) realmObject).realmGet$skillUnit());

        // Deep copy of themes
        if (currentDepth == maxDepth) {
            ((SkillDetailsRealmProxyInterface) standaloneObject).realmSet$themes(null);
        } else {
            RealmList<ThemeResp> managedthemesList = ((SkillDetailsRealmProxyInterface) realmObject).realmGet$themes();
            RealmList<ThemeResp> standalonethemesList = new RealmList<ThemeResp>();
            ((SkillDetailsRealmProxyInterface) standaloneObject).realmSet$themes(standalonethemesList);
            // Each level of themes adds one to the depth. With maxDepth 0 the top object's themes
            // becomes null; with maxDepth 1 each theme is copied through ThemeRespRealmProxy at
            // depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedthemesList.size();
            for (int i = 0; i < size; i++) {
                ThemeResp item = ThemeRespRealmProxy.createDetachedCopy(managedthemesList.get(i), nextDepth, maxDepth, cache);
                standalonethemesList.add(item);
            }
        }

        return standaloneObject;
    }

    /**
     * Overwrites every field except the primary key of an already managed row with values from
     * newObject. themes is always cleared, then refilled with nested items copied or updated with
     * update forced to true.
     */
    static SkillDetails update(Realm realm, SkillDetails realmObject, SkillDetails newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SkillDetailsRealmProxyInterface) realmObject).realmSet$skillName(((SkillDetailsRealmProxyInterface) newObject).realmGet$skillName());
        ((SkillDetailsRealmProxyInterface) realmObject).realmSet$unitPrice(((SkillDetailsRealmProxyInterface) newObject).realmGet$unitPrice());
        ((SkillDetailsRealmProxyInterface) realmObject).realmSet$skillUnit(((SkillDetailsRealmProxyInterface) newObject).realmGet$skillUnit());
        RealmList<ThemeResp> themesList = ((SkillDetailsRealmProxyInterface) newObject).realmGet$themes();
        RealmList<ThemeResp> themesRealmList = ((SkillDetailsRealmProxyInterface) realmObject).realmGet$themes();
        themesRealmList.clear();
        if (themesList != null) {
            for (int i = 0; i < themesList.size(); i++) {
                ThemeResp themesItem = themesList.get(i);
                ThemeResp cachethemes = (ThemeResp) cache.get(themesItem);
                if (cachethemes != null) {
                    themesRealmList.add(cachethemes);
                } else {
                    themesRealmList.add(ThemeRespRealmProxy.copyOrUpdate(realm, themesList.get(i), true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * An invalid object is reported as "Invalid object" without reading the row. themes is shown
     * only by its size, for example RealmList<ThemeResp>[3].
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SkillDetails = [");
        stringBuilder.append("{skillId:");
        stringBuilder.append(realmGet$skillId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillName:");
        stringBuilder.append(realmGet$skillName() != null ? realmGet$skillName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPrice:");
        stringBuilder.append(realmGet$unitPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillUnit:");
        stringBuilder.append(realmGet$skillUnit() != null ? realmGet$skillUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themes:");
        stringBuilder.append("RealmList<ThemeResp>[").append(realmGet$themes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the Realm path, the table name and the row index, the same three values equals
     * compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low bits before the int cast; for
        // example, index 5 contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index in same-named tables of Realms
     * with the same path; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class must match exactly, so an unmanaged SkillDetails is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        SkillDetailsRealmProxy aSkillDetails = (SkillDetailsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSkillDetails.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSkillDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after the path and table name have both matched.
        return proxyState.getRow$realm().getIndex() == aSkillDetails.proxyState.getRow$realm().getIndex();

    }

}
