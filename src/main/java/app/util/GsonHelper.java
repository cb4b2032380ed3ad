/*
 * Builds one shared Gson instance when the class loads and offers parse and write helpers around
 * it. The instance resolves the Action hierarchy through a runtime type factory, handles enums
 * through a lowercase enum factory and formats dates with one fixed pattern. fromJson logs any
 * failure and returns null. toJson lets failures propagate, wrapping an IOException as
 * JsonIOException. toJsonOrNull returns null for null input before calling toJson.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.typeadapters.LowercaseEnumTypeAdapterFactory;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import com.thewizrd.shared_resources.actions.Action;
import com.thewizrd.shared_resources.actions.MultiChoiceAction;
import com.thewizrd.shared_resources.actions.NormalAction;
import com.thewizrd.shared_resources.actions.TimedAction;
import com.thewizrd.shared_resources.actions.ToggleAction;
import com.thewizrd.shared_resources.actions.ValueAction;
import com.thewizrd.shared_resources.actions.VolumeAction;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class GsonHelper {
    public static final Gson gson;

    static {
        ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
        // Subtypes write their label too, so any action read back as Action keeps its subtype.
        RuntimeTypeAdapterFactory<Action> runtimeTypeAdapterFactory = RuntimeTypeAdapterFactory.of(Action.class).recognizeSubtypes();

        // With no label given, each subtype is labelled by its simple class name. Registering the
        // same class or label twice throws.
        runtimeTypeAdapterFactory.registerSubtype(ToggleAction.class);
        runtimeTypeAdapterFactory.registerSubtype(ValueAction.class);
        runtimeTypeAdapterFactory.registerSubtype(NormalAction.class);
        runtimeTypeAdapterFactory.registerSubtype(MultiChoiceAction.class);
        runtimeTypeAdapterFactory.registerSubtype(VolumeAction.class);
        runtimeTypeAdapterFactory.registerSubtype(TimedAction.class);

        factories.add(runtimeTypeAdapterFactory);
        factories.add(new LowercaseEnumTypeAdapterFactory());
        // Validates the date pattern
        try {
            new SimpleDateFormat("dd.MM.yyyy HH:mm:ss ZZZZZ");
        } catch (IllegalArgumentException e) {
            // Thrown from the static initializer, this fails class loading, so the first use of
            // GsonHelper raises ExceptionInInitializerError.
            throw new IllegalArgumentException("The date pattern 'dd.MM.yyyy HH:mm:ss ZZZZZ' is not valid", e);
        }
        GsonBuilder builder = new GsonBuilder();
        for (TypeAdapterFactory factory : factories) {
            builder.registerTypeAdapterFactory(factory);
        }
        // Day comes first, and the Z letters produce an RFC 822 zone offset such as +0100.
        gson = builder.setDateFormat("dd.MM.yyyy HH:mm:ss ZZZZZ").create();
    }

    public static <T> T fromJson(Class<T> cls, String str) {
        try {
            // Malformed JSON, type mismatches and any other exception all end as a logged null. A
            // JSON null literal also yields null, so callers cannot tell these cases apart by the
            // result.
            return gson.fromJson(str, TypeToken.get(cls));
        } catch (Exception e) {
            Logger.logThrowable(e);
            return null;
        }
    }

    public static String toJson(Object object, Type type) {
        Intrinsics.checkNotNullParameter(object, "object");
        Intrinsics.checkNotNullParameter(type, "type");
        StringBuilder sb = new StringBuilder();
        try {
            // Lets the IOException handler below compile
            if (false) {
                throw (IOException) null;
            }
            // Takes formatting, HTML safety and null handling from the shared instance.
            JsonWriter writer = gson.newJsonWriter(Streams.writerForAppendable(sb));
            // Strictness is fixed here instead of being read from the shared instance.
            writer.setStrictness(Strictness.LEGACY_STRICT);
            // The given type, not only the runtime class, picks the adapter, so passing
            // Action.class routes subtypes through the runtime type factory.
            gson.toJson(object, type, writer);
            String json = sb.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            return json;
        } catch (IOException e) {
            // JsonIOException is unchecked, so callers need no throws clause.
            throw new JsonIOException(e);
        }
    }

    public static String toJsonOrNull(Object obj, Type type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Returning early here keeps null away from toJson, whose non-null check would throw.
        if (obj == null) {
            return null;
        }
        return toJson(obj, type);
    }
}
