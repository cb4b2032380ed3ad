package app.util;

import com.google.gson.JsonIOException;
import com.google.gson.b_2;
import com.google.gson.h_2;
import com.google.gson.i;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.p_2;
import com.google.gson.n_2;
import com.google.gson.typeadapters.LowercaseEnumTypeAdapterFactory;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import com.thewizrd.shared_resources.actions.MultiChoiceAction;
import com.thewizrd.shared_resources.actions.NormalAction;
import com.thewizrd.shared_resources.actions.TimedAction;
import com.thewizrd.shared_resources.actions.ToggleAction;
import com.thewizrd.shared_resources.actions.ValueAction;
import com.thewizrd.shared_resources.actions.VolumeAction;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import intrinsics.Checks;

import reflect.TypeRef;

import stream.JsonOutput;

public abstract class GsonHelper {
    public static final b_2 gson;

    static {
        Excluder excluder = Excluder.q;
        HashMap baseTypes = new HashMap();
        ArrayList factories = new ArrayList();
        ArrayList hierarchyFactories = new ArrayList();
        com.google.gson.a_2 namingPolicy = b_2.i_2;
        h_2 objectNumberPolicy = b_2.j;
        i numberPolicy = b_2.k;
        ArrayDeque reflectionFilters = new ArrayDeque();
        RuntimeTypeAdapterFactory runtimeTypeAdapterFactory = new RuntimeTypeAdapterFactory();

        runtimeTypeAdapterFactory.b(ToggleAction.class);
        runtimeTypeAdapterFactory.b(ValueAction.class);
        runtimeTypeAdapterFactory.b(NormalAction.class);
        runtimeTypeAdapterFactory.b(MultiChoiceAction.class);
        runtimeTypeAdapterFactory.b(VolumeAction.class);
        runtimeTypeAdapterFactory.b(TimedAction.class);

        factories.add(runtimeTypeAdapterFactory);
        factories.add(new LowercaseEnumTypeAdapterFactory());
        // Validates the date pattern
        try {
            new SimpleDateFormat("dd.MM.yyyy HH:mm:ss ZZZZZ");
        } catch (IllegalArgumentException e) {
            // The original exception is kept as the cause.
            throw new IllegalArgumentException("The date pattern 'dd.MM.yyyy HH:mm:ss ZZZZZ' is not valid", e);
        }
        int size = factories.size();
        // The extra 3 slots hold the date, SQL timestamp and SQL date factories added below.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList(capacity);
        allFactories.addAll(factories);
        // Reversed so the factory added last is consulted first; hierarchy factories then follow,
        // also in reverse.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean sqlTypesSupported = com.google.gson.internal.sql.b_2.a;
        n_2 dateFactory = com.google.gson.internal.bind.b_2.b.a();
        n_2 sqlTimestampFactory;
        n_2 sqlDateFactory;
        // SQL timestamp and date factories are added only when SQL types are supported; otherwise
        // both stay null and are skipped.
        if (sqlTypesSupported) {
            sqlTimestampFactory = com.google.gson.internal.sql.b_2.c.a();
            sqlDateFactory = com.google.gson.internal.sql.b_2.b.a();
        } else {
            sqlTimestampFactory = null;
            sqlDateFactory = null;
        }
        allFactories.add(dateFactory);
        if (sqlTypesSupported) {
            allFactories.add(sqlTimestampFactory);
            allFactories.add(sqlDateFactory);
        }
        // The map and filter list are handed to the instance as fresh copies.
        HashMap typeAdapters = new HashMap(baseTypes);
        new ArrayList(factories);
        new ArrayList(hierarchyFactories);
        ArrayList filters = new ArrayList(reflectionFilters);
        gson = new b_2(excluder, typeAdapters, namingPolicy, allFactories, objectNumberPolicy, numberPolicy, filters);
    }

    /**
     * Any exception during conversion is logged and returned as null, so a null result cannot tell
     * failure apart from absent data.
     */
    public static <T> T fromJson(Class<T> cls, String str) {
        try {
            return (T) gson.b(str, new TypeRef<>(cls));
        } catch (Exception e) {
            Logger.logThrowable(e);
            return null;
        }
    }


    /**
     * Writes into a StringBuilder and rethrows any IOException as the unchecked JsonIOException.
     */
    public static String toJson2(Object object, Type type) {
        Checks.checkParameterNotNull(object, "object");
        Checks.checkParameterNotNull(type, "type");
        b_2 gson2 = gson;
        StringBuilder sb = new StringBuilder();
        try {
            // Lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            JsonOutput writer = new JsonOutput(new p_2(sb));
            writer.setFormattingStyle(gson2.h);
            writer.htmlSafe = gson2.g;
            // Strictness is fixed at 2 here instead of being read from the shared instance.
            writer.strictness = 2;
            writer.serializeNulls = gson2.f;
            gson2.e(object, type, writer);
            String json = sb.toString();
            Checks.checkExpressionNotNull(json, "toJson(...)");
            return json;
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    /**
     * A null object returns null rather than the JSON text "null"; type must still be non-null.
     */
    public static String toJsonOrNull(Object obj, Type type) {
        Checks.checkParameterNotNull(type, "type");
        if (obj == null) {
            return null;
        }
        return toJson2(obj, type);
    }
}
