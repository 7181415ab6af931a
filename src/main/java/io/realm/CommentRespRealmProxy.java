/*
 * Binds CommentResp objects to rows of the Realm table "class_CommentResp", which has two columns:
 * a nullable string commentContent and a non-null integer commentTime. initTable creates the table
 * when it is absent. validateTable checks an existing table and returns the column-index info that
 * the constructor receives. The accessors then read and write the current row through proxyState
 * after checking that the Realm is still usable. Static helpers build objects from JSON, copy
 * objects into a Realm and make detached copies, while equals and hashCode identify a proxy by its
 * Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jy.empty.model.realm.CommentResp;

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

public class CommentRespRealmProxy extends CommentResp
    implements RealmObjectProxy, CommentRespRealmProxyInterface {

    /**
     * Looks up each column's index by name once, so the accessors work with a long index; the
     * name-to-index map is handed to setIndicesMap.
     */
    static final class CommentRespColumnInfo extends ColumnInfo {

        public final long commentContentIndex;
        public final long commentTimeIndex;

        CommentRespColumnInfo(String path, Table table) {
            // Capacity 2 matches the two columns of this table.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.commentContentIndex = getValidColumnIndex(path, table, "CommentResp", "commentContent");
            indicesMap.put("commentContent", this.commentContentIndex);

            this.commentTimeIndex = getValidColumnIndex(path, table, "CommentResp", "commentTime");
            indicesMap.put("commentTime", this.commentTimeIndex);

            setIndicesMap(indicesMap);
        }
    }

    private final CommentRespColumnInfo columnInfo;
    private final ProxyState proxyState;
    /**
     * The list order, commentContent then commentTime, matches the column order that initTable
     * creates; it is wrapped as unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("commentContent");
        fieldNames.add("commentTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    CommentRespRealmProxy(ColumnInfo columnInfo) {
        // The cast throws ClassCastException if a ColumnInfo of another subtype is passed.
        this.columnInfo = (CommentRespColumnInfo) columnInfo;
        // The constructor sets neither a Realm nor a row; every accessor dereferences both, so
        // they must be set before any accessor runs.
        this.proxyState = new ProxyState(CommentResp.class);
    }

    @SuppressWarnings("cast")
    public String realmGet$commentContent() {
        // Each accessor first asks the owning Realm to check that it is still usable, and only
        // then touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commentContentIndex);
    }

    public void realmSet$commentContent(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null value is stored with setNull, which works because validateTable requires this
        // column to be nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentContentIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$commentTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.commentTimeIndex);
    }

    /**
     * There is no null branch, because the field is a primitive long and its column must be
     * non-nullable.
     */
    public void realmSet$commentTime(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.commentTimeIndex, (long) value);
    }

    /**
     * The table and its columns are created only when the table is absent; an existing table is
     * returned as it is, and validateTable is the method that checks its shape.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CommentResp")) {
            Table table = transaction.getTable("class_CommentResp");
            table.addColumn(RealmFieldType.STRING, "commentContent", true);
            table.addColumn(RealmFieldType.INTEGER, "commentTime", false);
            table.setPrimaryKey("");
            return table;
        }
        return transaction.getTable("class_CommentResp");
    }

    /**
     * Checks run in a fixed order: the table exists, it has exactly 2 columns, then each field's
     * presence, type and nullability. For example, a table with 3 columns fails at the count check
     * before any field is looked up.
     */
    public static CommentRespColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CommentResp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CommentResp class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CommentResp");
        if (table.getColumnCount() != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Indices 0 and 1 are safe to read because the count check above has already confirmed
        // exactly two columns.
        for (long i = 0; i < 2; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks below need its resolved
        // indices.
        final CommentRespColumnInfo columnInfo = new CommentRespColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("commentContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'commentContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("commentContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'commentContent' in existing Realm file.");
        }
        // commentContent must allow null, since its String field can hold null.
        if (!table.isColumnNullable(columnInfo.commentContentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'commentContent' is required. Either set @Required to field 'commentContent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("commentTime")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'commentTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("commentTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'commentTime' in existing Realm file.");
        }
        // commentTime must reject null, since a primitive long cannot hold it.
        if (table.isColumnNullable(columnInfo.commentTimeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'commentTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'commentTime' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_CommentResp";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CommentResp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The update flag is not read, so each call adds a new row; keys absent from the JSON
        // leave that field at the new row's default.
        CommentResp obj = realm.createObject(CommentResp.class);
        if (json.has("commentContent")) {
            if (json.isNull("commentContent")) {
                ((CommentRespRealmProxyInterface) obj).realmSet$commentContent(null);
            } else {
                ((CommentRespRealmProxyInterface) obj).realmSet$commentContent((String) json.getString("commentContent"));
            }
        }
        if (json.has("commentTime")) {
            if (json.isNull("commentTime")) {
                // JSON null is refused for commentTime because the field is a primitive long.
                throw new IllegalArgumentException("Trying to set non-nullable field commentTime to null.");
            } else {
                ((CommentRespRealmProxyInterface) obj).realmSet$commentTime((long) json.getLong("commentTime"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static CommentResp createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Reads one JSON object token by token, so the reader must be positioned at that object's
        // opening brace.
        CommentResp obj = realm.createObject(CommentResp.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("commentContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed first so that the reader advances past it before
                    // the field is set.
                    reader.skipValue();
                    ((CommentRespRealmProxyInterface) obj).realmSet$commentContent(null);
                } else {
                    ((CommentRespRealmProxyInterface) obj).realmSet$commentContent((String) reader.nextString());
                }
            } else if (name.equals("commentTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before throwing, which leaves the reader positioned
                    // after the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field commentTime to null.");
                } else {
                    ((CommentRespRealmProxyInterface) obj).realmSet$commentTime((long) reader.nextLong());
                }
            } else {
                // Names other than the two fields are skipped, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return obj;
    }

    /**
     * There are three cases: an object managed by a Realm on another thread throws; an object
     * already managed by a Realm with the same path is returned unchanged; anything else goes to
     * copy.
     */
    public static CommentResp copyOrUpdate(Realm realm, CommentResp object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and maps the source object to it in the caller's cache before
     * copying the two fields through the proxy interface.
     */
    public static CommentResp copy(Realm realm, CommentResp newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        CommentResp realmObject = realm.createObject(CommentResp.class);
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CommentRespRealmProxyInterface) realmObject).realmSet$commentContent(((CommentRespRealmProxyInterface) newObject).realmGet$commentContent());
        ((CommentRespRealmProxyInterface) realmObject).realmSet$commentTime(((CommentRespRealmProxyInterface) newObject).realmGet$commentTime());
        return realmObject;
    }

    /**
     * Returns null when currentDepth is above maxDepth or realmObject is null. The cache is keyed
     * by the managed object. For example, an object first cached at depth 3 and met again at depth
     * 1 reuses its standalone copy, sets minDepth to 1 and refills the fields, while a later visit
     * at depth 2 returns the cached copy as it is.
     */
    public static CommentResp createDetachedCopy(CommentResp realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        CommentResp standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {
            CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return (CommentResp)cachedObject.object;
                } else {
                    standaloneObject = (CommentResp)cachedObject.object;
                    cachedObject.minDepth = currentDepth;
                }
            } else {
                standaloneObject = new CommentResp();
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
            }
            ((CommentRespRealmProxyInterface) standaloneObject).realmSet$commentContent(((CommentRespRealmProxyInterface) realmObject).realmGet$commentContent());
            ((CommentRespRealmProxyInterface) standaloneObject).realmSet$commentTime(((CommentRespRealmProxyInterface) realmObject).realmGet$commentTime());
            return standaloneObject;
        }
        return null;
    }

    @Override
   	public String toString() {
        // A valid object prints like "CommentResp = [{commentContent:hi},{commentTime:5}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CommentResp = [");
        stringBuilder.append("{commentContent:");
        // A null commentContent is printed as the text "null".
        stringBuilder.append(realmGet$commentContent() != null ? realmGet$commentContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentTime:");
        stringBuilder.append(realmGet$commentTime());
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
        // Path, table name and row index together identify the row, so two proxies on the same row
        // give the same hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the value shifted right by 32 bits folds the high half of the long row index
        // into the int result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means only another CommentRespRealmProxy can be equal, never a
        // standalone CommentResp.
        if (o == null || getClass() != o.getClass()) return false;

        CommentRespRealmProxy aCommentResp = (CommentRespRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCommentResp.proxyState.getRealm$realm().getPath();
        // A null-safe comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCommentResp.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies are equal only when the path, table name and row index all match.
        if (proxyState.getRow$realm().getIndex() != aCommentResp.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
