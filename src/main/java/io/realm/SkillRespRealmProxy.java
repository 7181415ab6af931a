/*
 * Stores SkillResp objects as rows of the Realm table "class_SkillResp", which has 26 columns and
 * uses the integer skillId as its primary key. Each proxy holds a ProxyState (its Realm and row)
 * and a SkillRespColumnInfo of resolved column indices. Every realmGet$ and realmSet$ override
 * reads or writes that row at those indices instead of Java fields. Static helpers create or check
 * the table schema, fill rows from a JSONObject or a streaming JsonReader, copy standalone objects
 * into a Realm (inserting or updating by skillId), and detach rows back into plain SkillResp
 * instances. The column info must come from validateTable or the schema, and the Realm and row
 * must both be set on the proxy state, before any accessor runs.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.jy.empty.model.realm.SkillResp;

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

/**
 * Subclasses SkillResp so a managed row can be handed out wherever a SkillResp is expected. All
 * field access is routed to the table row instead of the inherited fields, and identity
 * (equals/hashCode) is the Realm path, table name and row index rather than field contents.
 */
public class SkillRespRealmProxy extends SkillResp
    implements RealmObjectProxy, SkillRespRealmProxyInterface {

    /**
     * Caches one column index per persisted field, resolved once for a given table, so accessors
     * do not look columns up by name on every read or write. The same indices are also published
     * by name through setIndicesMap for code that addresses columns by field name.
     */
    static final class SkillRespColumnInfo extends ColumnInfo {
        /**
         * Index of the primary key column. validateTable uses it for the nullability check and
         * every skillId accessor reads or writes through it; primary key lookups themselves go
         * through table.getPrimaryKey() instead.
         */
        public final long skillIdIndex;
        public final long skillNameIndex;
        public final long unitPriceIndex;
        public final long themeIdStrIndex;
        public final long unitIndex;
        public final long skillContentIndex;
        public final long skillIntroduceIndex;
        public final long mainIndex;
        public final long imgUrl1Index;
        public final long imgUrl2Index;
        public final long imgUrl3Index;
        public final long heightIndex;
        public final long bustIndex;
        public final long waistIndex;
        public final long hiplineIndex;
        public final long legsLongIndex;
        public final long mandarinGradeIndex;
        public final long userGradeIndex;
        public final long singerFeaturesIndex;
        public final long labelIdIndex;
        public final long specialtyIndex;
        public final long skillAuthimgUrl1Index;
        public final long skillAuthimgUrl2Index;
        public final long skillAuthimgUrl3Index;
        public final long transactionNumIndex;
        public final long skillUnitIndex;

        /**
         * Resolves every column through getValidColumnIndex, passing the Realm path, the table,
         * the class name "SkillResp" and the field name. The indices come from the table itself,
         * not from the position of a field in FIELD_NAMES or initTable. A file whose columns were
         * added in another order therefore still maps each field to the right column.
         */
        SkillRespColumnInfo(String path, Table table) {
            // Sized for the 26 persisted fields, one entry per field, so the map is filled without
            // resizing.
            Map<String, Long> indicesMap = new HashMap<String, Long>(26);
            this.skillIdIndex = getValidColumnIndex(path, table, "SkillResp", "skillId");
            indicesMap.put("skillId", this.skillIdIndex);

            this.skillNameIndex = getValidColumnIndex(path, table, "SkillResp", "skillName");
            indicesMap.put("skillName", this.skillNameIndex);

            this.unitPriceIndex = getValidColumnIndex(path, table, "SkillResp", "unitPrice");
            indicesMap.put("unitPrice", this.unitPriceIndex);

            this.themeIdStrIndex = getValidColumnIndex(path, table, "SkillResp", "themeIdStr");
            indicesMap.put("themeIdStr", this.themeIdStrIndex);

            this.unitIndex = getValidColumnIndex(path, table, "SkillResp", "unit");
            indicesMap.put("unit", this.unitIndex);

            this.skillContentIndex = getValidColumnIndex(path, table, "SkillResp", "skillContent");
            indicesMap.put("skillContent", this.skillContentIndex);

            this.skillIntroduceIndex = getValidColumnIndex(path, table, "SkillResp", "skillIntroduce");
            indicesMap.put("skillIntroduce", this.skillIntroduceIndex);

            this.mainIndex = getValidColumnIndex(path, table, "SkillResp", "main");
            indicesMap.put("main", this.mainIndex);

            this.imgUrl1Index = getValidColumnIndex(path, table, "SkillResp", "imgUrl1");
            indicesMap.put("imgUrl1", this.imgUrl1Index);

            this.imgUrl2Index = getValidColumnIndex(path, table, "SkillResp", "imgUrl2");
            indicesMap.put("imgUrl2", this.imgUrl2Index);

            this.imgUrl3Index = getValidColumnIndex(path, table, "SkillResp", "imgUrl3");
            indicesMap.put("imgUrl3", this.imgUrl3Index);

            this.heightIndex = getValidColumnIndex(path, table, "SkillResp", "height");
            indicesMap.put("height", this.heightIndex);

            this.bustIndex = getValidColumnIndex(path, table, "SkillResp", "bust");
            indicesMap.put("bust", this.bustIndex);

            this.waistIndex = getValidColumnIndex(path, table, "SkillResp", "waist");
            indicesMap.put("waist", this.waistIndex);

            this.hiplineIndex = getValidColumnIndex(path, table, "SkillResp", "hipline");
            indicesMap.put("hipline", this.hiplineIndex);

            this.legsLongIndex = getValidColumnIndex(path, table, "SkillResp", "legsLong");
            indicesMap.put("legsLong", this.legsLongIndex);

            this.mandarinGradeIndex = getValidColumnIndex(path, table, "SkillResp", "mandarinGrade");
            indicesMap.put("mandarinGrade", this.mandarinGradeIndex);

            this.userGradeIndex = getValidColumnIndex(path, table, "SkillResp", "userGrade");
            indicesMap.put("userGrade", this.userGradeIndex);

            this.singerFeaturesIndex = getValidColumnIndex(path, table, "SkillResp", "singerFeatures");
            indicesMap.put("singerFeatures", this.singerFeaturesIndex);

            this.labelIdIndex = getValidColumnIndex(path, table, "SkillResp", "labelId");
            indicesMap.put("labelId", this.labelIdIndex);

            this.specialtyIndex = getValidColumnIndex(path, table, "SkillResp", "specialty");
            indicesMap.put("specialty", this.specialtyIndex);

            this.skillAuthimgUrl1Index = getValidColumnIndex(path, table, "SkillResp", "skillAuthimgUrl1");
            indicesMap.put("skillAuthimgUrl1", this.skillAuthimgUrl1Index);

            this.skillAuthimgUrl2Index = getValidColumnIndex(path, table, "SkillResp", "skillAuthimgUrl2");
            indicesMap.put("skillAuthimgUrl2", this.skillAuthimgUrl2Index);

            this.skillAuthimgUrl3Index = getValidColumnIndex(path, table, "SkillResp", "skillAuthimgUrl3");
            indicesMap.put("skillAuthimgUrl3", this.skillAuthimgUrl3Index);

            this.transactionNumIndex = getValidColumnIndex(path, table, "SkillResp", "transactionNum");
            indicesMap.put("transactionNum", this.transactionNumIndex);

            this.skillUnitIndex = getValidColumnIndex(path, table, "SkillResp", "skillUnit");
            indicesMap.put("skillUnit", this.skillUnitIndex);

            // Hands the completed name-to-index map to the ColumnInfo base class. It is called
            // last, so the map is published only after all 26 indices have been resolved.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and never reassigned; every accessor reads its column indices
     * from here. The constructor casts whatever ColumnInfo it is given, so passing info built for
     * another model class fails with ClassCastException when the proxy is created, not later.
     */
    private final SkillRespColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy is bound to. It starts empty for SkillResp.class, and
     * callers such as createOrUpdateUsingJsonObject and copyOrUpdate set the Realm first and then
     * the row. Accessors, hashCode and equals all dereference both, so they need both set first.
     */
    private final ProxyState proxyState;
    /**
     * Persisted field names in the same order as the columns added by initTable. It is wrapped
     * with Collections.unmodifiableList, so callers of getFieldNames that try to add or remove
     * entries get UnsupportedOperationException and cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("skillId");
        fieldNames.add("skillName");
        fieldNames.add("unitPrice");
        fieldNames.add("themeIdStr");
        fieldNames.add("unit");
        fieldNames.add("skillContent");
        fieldNames.add("skillIntroduce");
        fieldNames.add("main");
        fieldNames.add("imgUrl1");
        fieldNames.add("imgUrl2");
        fieldNames.add("imgUrl3");
        fieldNames.add("height");
        fieldNames.add("bust");
        fieldNames.add("waist");
        fieldNames.add("hipline");
        fieldNames.add("legsLong");
        fieldNames.add("mandarinGrade");
        fieldNames.add("userGrade");
        fieldNames.add("singerFeatures");
        fieldNames.add("labelId");
        fieldNames.add("specialty");
        fieldNames.add("skillAuthimgUrl1");
        fieldNames.add("skillAuthimgUrl2");
        fieldNames.add("skillAuthimgUrl3");
        fieldNames.add("transactionNum");
        fieldNames.add("skillUnit");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only stores the column info and creates an unbound ProxyState. Binding to a Realm and a row
     * happens afterwards through realmGet$proxyState(), as the static factories below do.
     */
    SkillRespRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (SkillRespColumnInfo) columnInfo;
        this.proxyState = new ProxyState(SkillResp.class);
    }

    /**
     * Every accessor first calls checkIfValid on the owning Realm. The INTEGER column is read as a
     * long and narrowed to int, which keeps only the low 32 bits: a stored 4294967297 (2^32 + 1)
     * comes back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$skillId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.skillIdIndex);
    }

    /**
     * Widens the int to long for the INTEGER column, so any int value fits. copy() calls this
     * right after createObject has already given the row the same key value, so the write stores
     * an unchanged value there.
     */
    @Override
    public void realmSet$skillId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.skillIdIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$skillName() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so this getter can return null. toString guards for that case.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillNameIndex);
    }

    /**
     * A null value is written with setNull instead of setString, and the early return keeps
     * setString from seeing null. This works only because initTable declares string columns
     * nullable and validateTable rejects files where they are not.
     */
    @Override
    public void realmSet$skillName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillNameIndex, value);
    }

    /**
     * Read straight from the DOUBLE column without conversion. The column is non-nullable, so
     * there is no null case to handle, and JSON input that tries to null it is rejected before
     * reaching the setter.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$unitPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.unitPriceIndex);
    }

    /**
     * Writes the double unchanged. The cast is a no-op because the parameter is already a double.
     */
    @Override
    public void realmSet$unitPrice(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.unitPriceIndex, (double) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$themeIdStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.themeIdStrIndex);
    }

    /**
     * Uses the same null-to-setNull rule as skillName. The other string setters in this class
     * follow the identical pattern, each against its own column index.
     */
    @Override
    public void realmSet$themeIdStr(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.themeIdStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.themeIdStrIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$unit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitIndex);
    }

    @Override
    public void realmSet$unit(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unitIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.unitIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$skillContent() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillContentIndex);
    }

    @Override
    public void realmSet$skillContent(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillContentIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$skillIntroduce() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillIntroduceIndex);
    }

    @Override
    public void realmSet$skillIntroduce(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillIntroduceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillIntroduceIndex, value);
    }

    /**
     * Same int narrowing as skillId: the 64-bit INTEGER cell is cast to int. The column is
     * declared non-nullable in initTable, so a stored null is never expected here.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$main() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.mainIndex);
    }

    @Override
    public void realmSet$main(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mainIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$imgUrl1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imgUrl1Index);
    }

    @Override
    public void realmSet$imgUrl1(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrl1Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgUrl1Index, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$imgUrl2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imgUrl2Index);
    }

    @Override
    public void realmSet$imgUrl2(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrl2Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgUrl2Index, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$imgUrl3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imgUrl3Index);
    }

    @Override
    public void realmSet$imgUrl3(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imgUrl3Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imgUrl3Index, value);
    }

    /**
     * height, bust, waist, hipline and legsLong all share this pattern: non-nullable INTEGER
     * columns narrowed to int on read and widened from int on write.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$height() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.heightIndex);
    }

    /**
     * A negative or zero int is stored as-is; no range check is applied to any of the int fields.
     */
    @Override
    public void realmSet$height(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.heightIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$bust() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bustIndex);
    }

    @Override
    public void realmSet$bust(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bustIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$waist() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.waistIndex);
    }

    @Override
    public void realmSet$waist(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.waistIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$hipline() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hiplineIndex);
    }

    @Override
    public void realmSet$hipline(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hiplineIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$legsLong() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.legsLongIndex);
    }

    @Override
    public void realmSet$legsLong(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.legsLongIndex, (long) value);
    }

    /**
     * mandarinGrade is held as a nullable string column, like userGrade and singerFeatures below,
     * not as a number.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$mandarinGrade() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mandarinGradeIndex);
    }

    @Override
    public void realmSet$mandarinGrade(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mandarinGradeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mandarinGradeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$userGrade() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userGradeIndex);
    }

    @Override
    public void realmSet$userGrade(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userGradeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userGradeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$singerFeatures() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.singerFeaturesIndex);
    }

    @Override
    public void realmSet$singerFeatures(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.singerFeaturesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.singerFeaturesIndex, value);
    }

    /**
     * labelId is a nullable string column, so a numeric-looking id is stored and returned as text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$labelId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.labelIdIndex);
    }

    @Override
    public void realmSet$labelId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.labelIdIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$specialty() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.specialtyIndex);
    }

    @Override
    public void realmSet$specialty(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.specialtyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.specialtyIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$skillAuthimgUrl1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillAuthimgUrl1Index);
    }

    @Override
    public void realmSet$skillAuthimgUrl1(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillAuthimgUrl1Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillAuthimgUrl1Index, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$skillAuthimgUrl2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillAuthimgUrl2Index);
    }

    @Override
    public void realmSet$skillAuthimgUrl2(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillAuthimgUrl2Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillAuthimgUrl2Index, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$skillAuthimgUrl3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillAuthimgUrl3Index);
    }

    @Override
    public void realmSet$skillAuthimgUrl3(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillAuthimgUrl3Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillAuthimgUrl3Index, value);
    }

    /**
     * The one long field: it is read and written at full 64-bit width with no narrowing, unlike
     * the int fields that share the INTEGER column type.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$transactionNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.transactionNumIndex);
    }

    @Override
    public void realmSet$transactionNum(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.transactionNumIndex, (long) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$skillUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.skillUnitIndex);
    }

    @Override
    public void realmSet$skillUnit(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.skillUnitIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.skillUnitIndex, value);
    }

    /**
     * Creates the table only if it is absent and then returns it. In that case the column order
     * and nullability flags match what validateTable later expects: 17 string columns nullable,
     * and the integer and double columns (9 in all) not nullable. An existing table is returned
     * without any column check; checking is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SkillResp")) {
            Table table = transaction.getTable("class_SkillResp");
            table.addColumn(RealmFieldType.INTEGER, "skillId", false);
            table.addColumn(RealmFieldType.STRING, "skillName", true);
            table.addColumn(RealmFieldType.DOUBLE, "unitPrice", false);
            table.addColumn(RealmFieldType.STRING, "themeIdStr", true);
            table.addColumn(RealmFieldType.STRING, "unit", true);
            table.addColumn(RealmFieldType.STRING, "skillContent", true);
            table.addColumn(RealmFieldType.STRING, "skillIntroduce", true);
            table.addColumn(RealmFieldType.INTEGER, "main", false);
            table.addColumn(RealmFieldType.STRING, "imgUrl1", true);
            table.addColumn(RealmFieldType.STRING, "imgUrl2", true);
            table.addColumn(RealmFieldType.STRING, "imgUrl3", true);
            table.addColumn(RealmFieldType.INTEGER, "height", false);
            table.addColumn(RealmFieldType.INTEGER, "bust", false);
            table.addColumn(RealmFieldType.INTEGER, "waist", false);
            table.addColumn(RealmFieldType.INTEGER, "hipline", false);
            table.addColumn(RealmFieldType.INTEGER, "legsLong", false);
            table.addColumn(RealmFieldType.STRING, "mandarinGrade", true);
            table.addColumn(RealmFieldType.STRING, "userGrade", true);
            table.addColumn(RealmFieldType.STRING, "singerFeatures", true);
            table.addColumn(RealmFieldType.STRING, "labelId", true);
            table.addColumn(RealmFieldType.STRING, "specialty", true);
            table.addColumn(RealmFieldType.STRING, "skillAuthimgUrl1", true);
            table.addColumn(RealmFieldType.STRING, "skillAuthimgUrl2", true);
            table.addColumn(RealmFieldType.STRING, "skillAuthimgUrl3", true);
            table.addColumn(RealmFieldType.INTEGER, "transactionNum", false);
            table.addColumn(RealmFieldType.STRING, "skillUnit", true);
            // The search index and primary key come after all addColumn calls, because
            // getColumnIndex("skillId") needs the column to exist. validateTable later requires
            // both the index and the key on skillId, so removing either line would make a freshly
            // created file fail validation.
            table.addSearchIndex(table.getColumnIndex("skillId"));
            table.setPrimaryKey("skillId");
            return table;
        }
        // When the table already exists it is returned unchanged, even if its columns differ from
        // this model.
        return transaction.getTable("class_SkillResp");
    }

    /**
     * Verifies that an existing file matches this model before any proxy is built. It checks the
     * table exists, the column count is exactly 26, and then, field by field, presence, column
     * type and nullability. skillId must also be nullable-free, be the primary key and have a
     * search index. Any mismatch throws RealmMigrationNeededException with the file path, except a
     * null skillId, which throws IllegalStateException.
     */
    public static SkillRespColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SkillResp")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The SkillResp class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SkillResp");
        // Requires exactly 26 columns, so a file with an extra column fails here as well as one
        // with a missing column. For example, 27 columns gives "expected 26 but was 27".
        if (table.getColumnCount() != 26) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 26 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from the first 26 columns, which the count check above
        // guarantees exist. The loop uses a long counter because the Table API indexes columns
        // with long.
        for (long i = 0; i < 26; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks below need its resolved
        // indices. This is also the object returned on success and later passed to each proxy's
        // constructor.
        final SkillRespColumnInfo columnInfo = new SkillRespColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("skillId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'skillId' in existing Realm file.");
        }
        // A nullable key column is tolerated only if no row actually holds null; findFirstNull
        // returning -1 means none does. The case throws IllegalStateException instead of the
        // migration exception, because a null row prevents keeping skillId as the key.
        if (table.isColumnNullable(columnInfo.skillIdIndex)
            && table.findFirstNull(columnInfo.skillIdIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'skillId'. Either maintain the same type for primary key field 'skillId', or remove the object with null value before migration.");
        }
        // Compares the table's primary key column with the column named skillId. A file keyed on
        // another column, or on none, is rejected.
        if (table.getPrimaryKey() != table.getColumnIndex("skillId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'skillId' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index; initTable adds one before setting the
        // key.
        if (!table.hasSearchIndex(table.getColumnIndex("skillId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'skillId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("skillName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skillName' in existing Realm file.");
        }
        // For string fields the rule is reversed from the primitives: the column must be nullable,
        // because setters write null with setNull and getters may return it. A non-nullable string
        // column is rejected with a message naming the field.
        if (!table.isColumnNullable(columnInfo.skillNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skillName' is required. Either set @Required to field 'skillName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unitPrice")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unitPrice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unitPrice") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'unitPrice' in existing Realm file.");
        }
        // Primitive fields must not be nullable, since a double or int getter has no way to return
        // null. A nullable DOUBLE column is rejected even if it holds no nulls.
        if (table.isColumnNullable(columnInfo.unitPriceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unitPrice' does support null values in the existing Realm file. Use corresponding boxed type for field 'unitPrice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("themeIdStr")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'themeIdStr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("themeIdStr") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'themeIdStr' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.themeIdStrIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'themeIdStr' is required. Either set @Required to field 'themeIdStr' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unit")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'unit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unit") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'unit' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.unitIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'unit' is required. Either set @Required to field 'unit' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skillContent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skillContent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skillContentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skillContent' is required. Either set @Required to field 'skillContent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skillIntroduce")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillIntroduce' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillIntroduce") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skillIntroduce' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skillIntroduceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skillIntroduce' is required. Either set @Required to field 'skillIntroduce' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("main")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'main' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("main") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'main' in existing Realm file.");
        }
        // Same non-nullable rule as unitPrice, applied to an int field.
        if (table.isColumnNullable(columnInfo.mainIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'main' does support null values in the existing Realm file. Use corresponding boxed type for field 'main' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imgUrl1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imgUrl1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imgUrl1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imgUrl1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgUrl1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imgUrl1' is required. Either set @Required to field 'imgUrl1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imgUrl2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imgUrl2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imgUrl2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imgUrl2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgUrl2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imgUrl2' is required. Either set @Required to field 'imgUrl2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imgUrl3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'imgUrl3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imgUrl3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'imgUrl3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imgUrl3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'imgUrl3' is required. Either set @Required to field 'imgUrl3' or migrate using RealmObjectSchema.setNullable().");
        }
        // height through legsLong repeat the int checks: present, INTEGER, and not nullable.
        if (!columnTypes.containsKey("height")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'height' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("height") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'height' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.heightIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'height' does support null values in the existing Realm file. Use corresponding boxed type for field 'height' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bust")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'bust' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bust") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'bust' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.bustIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'bust' does support null values in the existing Realm file. Use corresponding boxed type for field 'bust' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("waist")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'waist' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("waist") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'waist' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.waistIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'waist' does support null values in the existing Realm file. Use corresponding boxed type for field 'waist' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hipline")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'hipline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hipline") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'hipline' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hiplineIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'hipline' does support null values in the existing Realm file. Use corresponding boxed type for field 'hipline' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("legsLong")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'legsLong' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("legsLong") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'legsLong' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.legsLongIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'legsLong' does support null values in the existing Realm file. Use corresponding boxed type for field 'legsLong' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mandarinGrade")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mandarinGrade' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mandarinGrade") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mandarinGrade' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mandarinGradeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mandarinGrade' is required. Either set @Required to field 'mandarinGrade' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userGrade")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userGrade' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userGrade") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'userGrade' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userGradeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userGrade' is required. Either set @Required to field 'userGrade' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("singerFeatures")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'singerFeatures' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("singerFeatures") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'singerFeatures' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.singerFeaturesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'singerFeatures' is required. Either set @Required to field 'singerFeatures' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("labelId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'labelId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("labelId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'labelId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.labelIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'labelId' is required. Either set @Required to field 'labelId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("specialty")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'specialty' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("specialty") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'specialty' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.specialtyIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'specialty' is required. Either set @Required to field 'specialty' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skillAuthimgUrl1")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillAuthimgUrl1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillAuthimgUrl1") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skillAuthimgUrl1' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skillAuthimgUrl1Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skillAuthimgUrl1' is required. Either set @Required to field 'skillAuthimgUrl1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skillAuthimgUrl2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillAuthimgUrl2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillAuthimgUrl2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skillAuthimgUrl2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skillAuthimgUrl2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skillAuthimgUrl2' is required. Either set @Required to field 'skillAuthimgUrl2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("skillAuthimgUrl3")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'skillAuthimgUrl3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("skillAuthimgUrl3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'skillAuthimgUrl3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.skillAuthimgUrl3Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'skillAuthimgUrl3' is required. Either set @Required to field 'skillAuthimgUrl3' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("transactionNum")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'transactionNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A long field also maps to the INTEGER column type. Only the message text ("long" versus
        // "int") differs from the int fields.
        if (columnTypes.get("transactionNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'transactionNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.transactionNumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'transactionNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'transactionNum' or migrate using RealmObjectSchema.setNullable().");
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
        // Reached only when all 26 fields pass, so the returned indices are known to exist with
        // the expected types.
        return columnInfo;
    }

    /**
     * Same literal used by initTable and validateTable; the table name is the class name with a
     * "class_" prefix.
     */
    public static String getTableName() {
        return "class_SkillResp";
    }

    /**
     * Returns the shared unmodifiable list; no copy is made per call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a SkillResp row from a JSONObject. With update set, it first looks for an existing row
     * whose primary key equals skillId and, if found, binds a fresh proxy to it; otherwise it
     * creates a new row. Then each key present in the JSON is written in declaration order, and
     * absent keys leave the row's current values alone. A JSON null for a primitive field throws
     * IllegalArgumentException, and fields processed before that point have already been written.
     */
    @SuppressWarnings("cast")
    public static SkillResp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        SkillResp obj = null;
        if (update) {
            Table table = realm.getTable(SkillResp.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is true both for an explicit null and for a missing key. Either
            // way the lookup is skipped and rowIndex stays -1, which leads to creating a new
            // object below.
            if (!json.isNull("skillId")) {
                // Searches the primary key column for the JSON value read as long; findFirstLong
                // returns -1 when no row matches. For example, {"skillId": 12} with row 4 holding
                // key 12 gives rowIndex 4.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("skillId"));
            }
            // A match binds a new proxy to that row, setting the Realm before the row, exactly as
            // copyOrUpdate does. No new row is created in this case.
            if (rowIndex != -1L) {
                obj = new SkillRespRealmProxy(realm.schema.getColumnInfo(SkillResp.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // obj is still null either because update was false or because no row held the key. Both
        // cases fall through to row creation.
        if (obj == null) {
            if (json.has("skillId")) {
                if (json.isNull("skillId")) {
                    // Reached when the key exists with an explicit null value; a null primary key
                    // is passed to createObject.
                    obj = realm.createObject(SkillResp.class, null);
                } else {
                    // getInt narrows the JSON number to int, matching the int key accessor;
                    // org.json also accepts a numeric string such as "12" here.
                    obj = realm.createObject(SkillResp.class, json.getInt("skillId"));
                }
            } else {
                // No skillId key at all: the row is created without an explicit key value.
                obj = realm.createObject(SkillResp.class);
            }
        }
        // skillId is processed first among the fields and written again with the same value used
        // to create or find the row. An explicit null is rejected here after the row was already
        // obtained.
        if (json.has("skillId")) {
            if (json.isNull("skillId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field skillId to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillId((int) json.getInt("skillId"));
            }
        }
        // Strings accept JSON null, which becomes a null cell through the setter's setNull branch.
        // A missing key leaves the field as it was.
        if (json.has("skillName")) {
            if (json.isNull("skillName")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillName(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillName((String) json.getString("skillName"));
            }
        }
        // Primitive fields reject an explicit null with IllegalArgumentException rather than
        // storing a default. Earlier fields such as skillName have already been written by then.
        if (json.has("unitPrice")) {
            if (json.isNull("unitPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field unitPrice to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$unitPrice((double) json.getDouble("unitPrice"));
            }
        }
        if (json.has("themeIdStr")) {
            if (json.isNull("themeIdStr")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$themeIdStr(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$themeIdStr((String) json.getString("themeIdStr"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$unit(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$unit((String) json.getString("unit"));
            }
        }
        if (json.has("skillContent")) {
            if (json.isNull("skillContent")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillContent(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillContent((String) json.getString("skillContent"));
            }
        }
        if (json.has("skillIntroduce")) {
            if (json.isNull("skillIntroduce")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillIntroduce(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillIntroduce((String) json.getString("skillIntroduce"));
            }
        }
        // Same null rejection as unitPrice; getInt narrows the JSON value to int.
        if (json.has("main")) {
            if (json.isNull("main")) {
                throw new IllegalArgumentException("Trying to set non-nullable field main to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$main((int) json.getInt("main"));
            }
        }
        if (json.has("imgUrl1")) {
            if (json.isNull("imgUrl1")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl1(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl1((String) json.getString("imgUrl1"));
            }
        }
        if (json.has("imgUrl2")) {
            if (json.isNull("imgUrl2")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl2(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl2((String) json.getString("imgUrl2"));
            }
        }
        if (json.has("imgUrl3")) {
            if (json.isNull("imgUrl3")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl3(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl3((String) json.getString("imgUrl3"));
            }
        }
        // height, bust, waist, hipline and legsLong follow the int rule: present and null throws,
        // present and numeric is written, absent is left alone.
        if (json.has("height")) {
            if (json.isNull("height")) {
                throw new IllegalArgumentException("Trying to set non-nullable field height to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$height((int) json.getInt("height"));
            }
        }
        if (json.has("bust")) {
            if (json.isNull("bust")) {
                throw new IllegalArgumentException("Trying to set non-nullable field bust to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$bust((int) json.getInt("bust"));
            }
        }
        if (json.has("waist")) {
            if (json.isNull("waist")) {
                throw new IllegalArgumentException("Trying to set non-nullable field waist to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$waist((int) json.getInt("waist"));
            }
        }
        if (json.has("hipline")) {
            if (json.isNull("hipline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field hipline to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$hipline((int) json.getInt("hipline"));
            }
        }
        if (json.has("legsLong")) {
            if (json.isNull("legsLong")) {
                throw new IllegalArgumentException("Trying to set non-nullable field legsLong to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$legsLong((int) json.getInt("legsLong"));
            }
        }
        if (json.has("mandarinGrade")) {
            if (json.isNull("mandarinGrade")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$mandarinGrade(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$mandarinGrade((String) json.getString("mandarinGrade"));
            }
        }
        if (json.has("userGrade")) {
            if (json.isNull("userGrade")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$userGrade(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$userGrade((String) json.getString("userGrade"));
            }
        }
        if (json.has("singerFeatures")) {
            if (json.isNull("singerFeatures")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$singerFeatures(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$singerFeatures((String) json.getString("singerFeatures"));
            }
        }
        if (json.has("labelId")) {
            if (json.isNull("labelId")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$labelId(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$labelId((String) json.getString("labelId"));
            }
        }
        if (json.has("specialty")) {
            if (json.isNull("specialty")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$specialty(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$specialty((String) json.getString("specialty"));
            }
        }
        if (json.has("skillAuthimgUrl1")) {
            if (json.isNull("skillAuthimgUrl1")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl1(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl1((String) json.getString("skillAuthimgUrl1"));
            }
        }
        if (json.has("skillAuthimgUrl2")) {
            if (json.isNull("skillAuthimgUrl2")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl2(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl2((String) json.getString("skillAuthimgUrl2"));
            }
        }
        if (json.has("skillAuthimgUrl3")) {
            if (json.isNull("skillAuthimgUrl3")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl3(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl3((String) json.getString("skillAuthimgUrl3"));
            }
        }
        // getLong keeps the full 64-bit value, matching the long accessor.
        if (json.has("transactionNum")) {
            if (json.isNull("transactionNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field transactionNum to null.");
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$transactionNum((long) json.getLong("transactionNum"));
            }
        }
        if (json.has("skillUnit")) {
            if (json.isNull("skillUnit")) {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillUnit(null);
            } else {
                ((SkillRespRealmProxyInterface) obj).realmSet$skillUnit((String) json.getString("skillUnit"));
            }
        }
        // Returns the proxy itself, bound to the found or created row, not a detached copy.
        return obj;
    }

    /**
     * Streams one JSON object into a newly created row. Unlike the JSONObject variant, it never
     * looks up an existing row and passes no key to createObject. Names are handled in the order
     * they appear in the stream, and a repeated name is written again, so the last value wins.
     */
    @SuppressWarnings("cast")
    public static SkillResp createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The row is created before any JSON is read. An exception thrown partway through leaves
        // that row in place, with whatever fields were already set.
        SkillResp obj = realm.createObject(SkillResp.class);
        // The stream must be positioned at the start of an object; beginObject consumes the
        // opening brace before the name loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("skillId")) {
                // The token is peeked before reading, because nextInt on a null token would fail
                // with a JsonReader error rather than this message. skipValue consumes the null
                // first, so the reader has moved past it when the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field skillId to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillId((int) reader.nextInt());
                }
            } else if (name.equals("skillName")) {
                // For string fields a null token is consumed with skipValue and the cell is set to
                // null; otherwise nextString reads the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillName(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillName((String) reader.nextString());
                }
            } else if (name.equals("unitPrice")) {
                // The double branch uses the same peek-then-skip pattern as skillId, then reads
                // with nextDouble.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field unitPrice to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$unitPrice((double) reader.nextDouble());
                }
            } else if (name.equals("themeIdStr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$themeIdStr(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$themeIdStr((String) reader.nextString());
                }
            } else if (name.equals("unit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$unit(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$unit((String) reader.nextString());
                }
            } else if (name.equals("skillContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillContent(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillContent((String) reader.nextString());
                }
            } else if (name.equals("skillIntroduce")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillIntroduce(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillIntroduce((String) reader.nextString());
                }
            } else if (name.equals("main")) {
                // main and the other int fields read with nextInt after the null check.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field main to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$main((int) reader.nextInt());
                }
            } else if (name.equals("imgUrl1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl1(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl1((String) reader.nextString());
                }
            } else if (name.equals("imgUrl2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl2(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl2((String) reader.nextString());
                }
            } else if (name.equals("imgUrl3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl3(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$imgUrl3((String) reader.nextString());
                }
            } else if (name.equals("height")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field height to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$height((int) reader.nextInt());
                }
            } else if (name.equals("bust")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field bust to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$bust((int) reader.nextInt());
                }
            } else if (name.equals("waist")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field waist to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$waist((int) reader.nextInt());
                }
            } else if (name.equals("hipline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field hipline to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$hipline((int) reader.nextInt());
                }
            } else if (name.equals("legsLong")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field legsLong to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$legsLong((int) reader.nextInt());
                }
            } else if (name.equals("mandarinGrade")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$mandarinGrade(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$mandarinGrade((String) reader.nextString());
                }
            } else if (name.equals("userGrade")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$userGrade(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$userGrade((String) reader.nextString());
                }
            } else if (name.equals("singerFeatures")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$singerFeatures(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$singerFeatures((String) reader.nextString());
                }
            } else if (name.equals("labelId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$labelId(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$labelId((String) reader.nextString());
                }
            } else if (name.equals("specialty")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$specialty(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$specialty((String) reader.nextString());
                }
            } else if (name.equals("skillAuthimgUrl1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl1(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl1((String) reader.nextString());
                }
            } else if (name.equals("skillAuthimgUrl2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl2(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl2((String) reader.nextString());
                }
            } else if (name.equals("skillAuthimgUrl3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl3(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillAuthimgUrl3((String) reader.nextString());
                }
            } else if (name.equals("transactionNum")) {
                // The long field reads with nextLong, so values above the int range are kept
                // whole.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field transactionNum to null.");
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$transactionNum((long) reader.nextLong());
                }
            } else if (name.equals("skillUnit")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillUnit(null);
                } else {
                    ((SkillRespRealmProxyInterface) obj).realmSet$skillUnit((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped with skipValue, which also skips a nested object or
                // array as a whole, so extra server fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the row has been filled by the time this returns.
        reader.endObject();
        return obj;
    }

    /**
     * Puts a SkillResp into this Realm, inserting it or, when update is set and a row with the
     * same skillId exists, overwriting that row. An object already managed by a Realm on another
     * thread is rejected. One already managed by a Realm with the same path is returned unchanged,
     * before any update logic runs. cache records the source-to-managed pair for callers that copy
     * object graphs.
     */
    public static SkillResp copyOrUpdate(Realm realm, SkillResp object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares the thread id of the object's Realm with this Realm's thread id. Standalone
        // objects, whose proxy state has no Realm, pass this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same-path objects are returned as they are, so even with update set their fields are not
        // rewritten and no cache entry is added.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        SkillResp realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SkillResp.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Reads the key from the source object and searches the primary key column. For
            // example, an object with skillId 12 matching row 4 gives rowIndex 4; no match gives
            // -1.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((SkillRespRealmProxyInterface) object).realmGet$skillId());
            if (rowIndex != -1L) {
                realmObject = new SkillRespRealmProxy(realm.schema.getColumnInfo(SkillResp.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // Registers the found row's proxy against the source object before update() copies
                // the fields across.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row: the insert path is taken even though update was requested.
                canUpdate = false;
            }
        }

        // Chooses between overwriting the found row and creating a new one, based on whether the
        // key lookup succeeded.
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's skillId and then copies all 26 fields from the
     * source through its realmGet$ accessors. The source may be standalone or a proxy from another
     * Realm on the same thread.
     */
    public static SkillResp copy(Realm realm, SkillResp newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        SkillResp realmObject = realm.createObject(SkillResp.class, ((SkillRespRealmProxyInterface) newObject).realmGet$skillId());
        // The new proxy is cached before the fields are copied, so the cache already holds it if a
        // later step fails or looks it up.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillId(((SkillRespRealmProxyInterface) newObject).realmGet$skillId());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillName(((SkillRespRealmProxyInterface) newObject).realmGet$skillName());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$unitPrice(((SkillRespRealmProxyInterface) newObject).realmGet$unitPrice());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$themeIdStr(((SkillRespRealmProxyInterface) newObject).realmGet$themeIdStr());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$unit(((SkillRespRealmProxyInterface) newObject).realmGet$unit());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillContent(((SkillRespRealmProxyInterface) newObject).realmGet$skillContent());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillIntroduce(((SkillRespRealmProxyInterface) newObject).realmGet$skillIntroduce());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$main(((SkillRespRealmProxyInterface) newObject).realmGet$main());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$imgUrl1(((SkillRespRealmProxyInterface) newObject).realmGet$imgUrl1());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$imgUrl2(((SkillRespRealmProxyInterface) newObject).realmGet$imgUrl2());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$imgUrl3(((SkillRespRealmProxyInterface) newObject).realmGet$imgUrl3());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$height(((SkillRespRealmProxyInterface) newObject).realmGet$height());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$bust(((SkillRespRealmProxyInterface) newObject).realmGet$bust());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$waist(((SkillRespRealmProxyInterface) newObject).realmGet$waist());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$hipline(((SkillRespRealmProxyInterface) newObject).realmGet$hipline());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$legsLong(((SkillRespRealmProxyInterface) newObject).realmGet$legsLong());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$mandarinGrade(((SkillRespRealmProxyInterface) newObject).realmGet$mandarinGrade());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$userGrade(((SkillRespRealmProxyInterface) newObject).realmGet$userGrade());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$singerFeatures(((SkillRespRealmProxyInterface) newObject).realmGet$singerFeatures());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$labelId(((SkillRespRealmProxyInterface) newObject).realmGet$labelId());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$specialty(((SkillRespRealmProxyInterface) newObject).realmGet$specialty());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillAuthimgUrl1(((SkillRespRealmProxyInterface) newObject).realmGet$skillAuthimgUrl1());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillAuthimgUrl2(((SkillRespRealmProxyInterface) newObject).realmGet$skillAuthimgUrl2());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillAuthimgUrl3(((SkillRespRealmProxyInterface) newObject).realmGet$skillAuthimgUrl3());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$transactionNum(((SkillRespRealmProxyInterface) newObject).realmGet$transactionNum());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillUnit(((SkillRespRealmProxyInterface) newObject).realmGet$skillUnit());
        // Returns the managed proxy for the new row, not the source object.
        return realmObject;
    }

    /**
     * Copies a managed row into a plain SkillResp that no longer reads from the Realm. Depth
     * limits and the cache let callers copying object graphs reuse copies: with maxDepth 1, a call
     * at depth 2 returns null. An object cached at minDepth 1 and met again at depth 3 is returned
     * as is, while meeting it at depth 0 refills that same instance and lowers minDepth to 0.
     */
    public static SkillResp createDetachedCopy(SkillResp realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        SkillResp standaloneObject;
        // Past the depth limit, or for a null input, there is nothing to copy and null is
        // returned.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, so repeated references to one row map to one
        // standalone instance.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SkillResp)cachedObject.object;
            } else {
                // Seen before, but now at a shallower depth: the existing instance is refilled
                // below instead of a new one being made, and its recorded depth is lowered.
                standaloneObject = (SkillResp)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain SkillResp rather than a proxy, stored in the cache with the depth at which
            // it was first made.
            standaloneObject = new SkillResp();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$skillId(((SkillRespRealmProxyInterface) realmObject).realmGet$skillId());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$skillName(((SkillRespRealmProxyInterface) realmObject).realmGet$skillName());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$unitPrice(((SkillRespRealmProxyInterface) realmObject).realmGet$unitPrice());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$themeIdStr(((SkillRespRealmProxyInterface) realmObject).realmGet$themeIdStr());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$unit(((SkillRespRealmProxyInterface) realmObject).realmGet$unit());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$skillContent(((SkillRespRealmProxyInterface) realmObject).realmGet$skillContent());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$skillIntroduce(((SkillRespRealmProxyInterface) realmObject).realmGet$skillIntroduce());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$main(((SkillRespRealmProxyInterface) realmObject).realmGet$main());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$imgUrl1(((SkillRespRealmProxyInterface) realmObject).realmGet$imgUrl1());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$imgUrl2(((SkillRespRealmProxyInterface) realmObject).realmGet$imgUrl2());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$imgUrl3(((SkillRespRealmProxyInterface) realmObject).realmGet$imgUrl3());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$height(((SkillRespRealmProxyInterface) realmObject).realmGet$height());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$bust(((SkillRespRealmProxyInterface) realmObject).realmGet$bust());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$waist(((SkillRespRealmProxyInterface) realmObject).realmGet$waist());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$hipline(((SkillRespRealmProxyInterface) realmObject).realmGet$hipline());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$legsLong(((SkillRespRealmProxyInterface) realmObject).realmGet$legsLong());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$mandarinGrade(((SkillRespRealmProxyInterface) realmObject).realmGet$mandarinGrade());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$userGrade(((SkillRespRealmProxyInterface) realmObject).realmGet$userGrade());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$singerFeatures(((SkillRespRealmProxyInterface) realmObject).realmGet$singerFeatures());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$labelId(((SkillRespRealmProxyInterface) realmObject).realmGet$labelId());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$specialty(((SkillRespRealmProxyInterface) realmObject).realmGet$specialty());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$skillAuthimgUrl1(((SkillRespRealmProxyInterface) realmObject).realmGet$skillAuthimgUrl1());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$skillAuthimgUrl2(((SkillRespRealmProxyInterface) realmObject).realmGet$skillAuthimgUrl2());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$skillAuthimgUrl3(((SkillRespRealmProxyInterface) realmObject).realmGet$skillAuthimgUrl3());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$transactionNum(((SkillRespRealmProxyInterface) realmObject).realmGet$transactionNum());
        ((SkillRespRealmProxyInterface) standaloneObject).realmSet$skillUnit(((SkillRespRealmProxyInterface) realmObject).realmGet$skillUnit());
        // All 26 fields have been copied at this point, so the returned object keeps its values
        // even after the Realm row changes or is deleted.
        return standaloneObject;
    }

    /**
     * Overwrites every field of an existing managed row with the source's values, including nulls
     * for string fields. skillId is the only field left out, because the row was found by that key
     * and already holds it.
     */
    static SkillResp update(Realm realm, SkillResp realmObject, SkillResp newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillName(((SkillRespRealmProxyInterface) newObject).realmGet$skillName());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$unitPrice(((SkillRespRealmProxyInterface) newObject).realmGet$unitPrice());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$themeIdStr(((SkillRespRealmProxyInterface) newObject).realmGet$themeIdStr());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$unit(((SkillRespRealmProxyInterface) newObject).realmGet$unit());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillContent(((SkillRespRealmProxyInterface) newObject).realmGet$skillContent());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillIntroduce(((SkillRespRealmProxyInterface) newObject).realmGet$skillIntroduce());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$main(((SkillRespRealmProxyInterface) newObject).realmGet$main());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$imgUrl1(((SkillRespRealmProxyInterface) newObject).realmGet$imgUrl1());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$imgUrl2(((SkillRespRealmProxyInterface) newObject).realmGet$imgUrl2());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$imgUrl3(((SkillRespRealmProxyInterface) newObject).realmGet$imgUrl3());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$height(((SkillRespRealmProxyInterface) newObject).realmGet$height());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$bust(((SkillRespRealmProxyInterface) newObject).realmGet$bust());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$waist(((SkillRespRealmProxyInterface) newObject).realmGet$waist());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$hipline(((SkillRespRealmProxyInterface) newObject).realmGet$hipline());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$legsLong(((SkillRespRealmProxyInterface) newObject).realmGet$legsLong());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$mandarinGrade(((SkillRespRealmProxyInterface) newObject).realmGet$mandarinGrade());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$userGrade(((SkillRespRealmProxyInterface) newObject).realmGet$userGrade());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$singerFeatures(((SkillRespRealmProxyInterface) newObject).realmGet$singerFeatures());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$labelId(((SkillRespRealmProxyInterface) newObject).realmGet$labelId());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$specialty(((SkillRespRealmProxyInterface) newObject).realmGet$specialty());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillAuthimgUrl1(((SkillRespRealmProxyInterface) newObject).realmGet$skillAuthimgUrl1());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillAuthimgUrl2(((SkillRespRealmProxyInterface) newObject).realmGet$skillAuthimgUrl2());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillAuthimgUrl3(((SkillRespRealmProxyInterface) newObject).realmGet$skillAuthimgUrl3());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$transactionNum(((SkillRespRealmProxyInterface) newObject).realmGet$transactionNum());
        ((SkillRespRealmProxyInterface) realmObject).realmSet$skillUnit(((SkillRespRealmProxyInterface) newObject).realmGet$skillUnit());
        // Returns the same managed proxy that was passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Renders every field in declaration order inside "SkillResp = [...]", each as {name:value}
     * separated by commas. For example, a row with skillId 7 and no skillName begins "SkillResp =
     * [{skillId:7},{skillName:null},...".
     */
    @Override
    public String toString() {
        // Returns a fixed text instead of reading fields when the object is no longer valid, since
        // the accessors below would otherwise run against an invalid Realm or row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SkillResp = [");
        stringBuilder.append("{skillId:");
        stringBuilder.append(realmGet$skillId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillName:");
        // A null string column prints as the word null. The getter is called twice per string
        // field, once for the test and once for the value.
        stringBuilder.append(realmGet$skillName() != null ? realmGet$skillName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitPrice:");
        stringBuilder.append(realmGet$unitPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{themeIdStr:");
        stringBuilder.append(realmGet$themeIdStr() != null ? realmGet$themeIdStr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillContent:");
        stringBuilder.append(realmGet$skillContent() != null ? realmGet$skillContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillIntroduce:");
        stringBuilder.append(realmGet$skillIntroduce() != null ? realmGet$skillIntroduce() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{main:");
        stringBuilder.append(realmGet$main());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgUrl1:");
        stringBuilder.append(realmGet$imgUrl1() != null ? realmGet$imgUrl1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgUrl2:");
        stringBuilder.append(realmGet$imgUrl2() != null ? realmGet$imgUrl2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imgUrl3:");
        stringBuilder.append(realmGet$imgUrl3() != null ? realmGet$imgUrl3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{height:");
        stringBuilder.append(realmGet$height());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bust:");
        stringBuilder.append(realmGet$bust());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{waist:");
        stringBuilder.append(realmGet$waist());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hipline:");
        stringBuilder.append(realmGet$hipline());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{legsLong:");
        stringBuilder.append(realmGet$legsLong());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mandarinGrade:");
        stringBuilder.append(realmGet$mandarinGrade() != null ? realmGet$mandarinGrade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userGrade:");
        stringBuilder.append(realmGet$userGrade() != null ? realmGet$userGrade() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{singerFeatures:");
        stringBuilder.append(realmGet$singerFeatures() != null ? realmGet$singerFeatures() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{labelId:");
        stringBuilder.append(realmGet$labelId() != null ? realmGet$labelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialty:");
        stringBuilder.append(realmGet$specialty() != null ? realmGet$specialty() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillAuthimgUrl1:");
        stringBuilder.append(realmGet$skillAuthimgUrl1() != null ? realmGet$skillAuthimgUrl1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillAuthimgUrl2:");
        stringBuilder.append(realmGet$skillAuthimgUrl2() != null ? realmGet$skillAuthimgUrl2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillAuthimgUrl3:");
        stringBuilder.append(realmGet$skillAuthimgUrl3() != null ? realmGet$skillAuthimgUrl3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionNum:");
        stringBuilder.append(realmGet$transactionNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{skillUnit:");
        stringBuilder.append(realmGet$skillUnit() != null ? realmGet$skillUnit() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened in the constructor; there is no trailing comma after the last
        // field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to bind the Realm and row after construction.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes on the same three values equals compares: Realm path, table name and row index,
     * combined with the usual 17 and 31 multipliers. Two proxies for the same row of the same file
     * therefore hash alike. A row that moves to another index would hash differently.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. Row 5 gives
        // 5, while row 2^32 + 3 gives 1 XOR 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they come from files with the same path, refer to tables with the
     * same name, and point at the same row index. Field values are never compared. The getClass
     * test means a plain SkillResp is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SkillRespRealmProxy aSkillResp = (SkillRespRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSkillResp.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null on one side only is
        // unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSkillResp.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last: with the same file and table, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aSkillResp.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
