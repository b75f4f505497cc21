package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.obf.Decrypter;

public final class JsonAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public JsonAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        JsonAdapter annotation = type.getRawType().getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            return null;
        }
        return (TypeAdapter<T>) createAdapter(this.constructorConstructor, gson, type, annotation);
    }

    public final TypeAdapter<?> createAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
        TypeAdapter adapterFromJsonAdapter;
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (instance instanceof TypeAdapter) {
            adapterFromJsonAdapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            adapterFromJsonAdapter = ((TypeAdapterFactory) instance).create(gson, type);
        } else {
            boolean isSerializer = instance instanceof JsonSerializer;
            if (!isSerializer && !(instance instanceof JsonDeserializer)) {
                throw new IllegalArgumentException(VisibilityUtils.newBuilderFromString(Decrypter.decrypt("")).append(instance.getClass().getName()).append(Decrypter.decrypt("")).append(type.toString()).append(Decrypter.decrypt("")).toString());
            }
            JsonSerializer<?> serializer = isSerializer ? (JsonSerializer) instance : null;
            JsonDeserializer<?> deserializer = instance instanceof JsonDeserializer ? (JsonDeserializer) instance : null;
            adapterFromJsonAdapter = new TreeTypeAdapter(serializer, deserializer, gson, type, null);
        }
        if (adapterFromJsonAdapter != null && annotation.nullSafe()) {
            return adapterFromJsonAdapter.nullSafe();
        }
        return adapterFromJsonAdapter;
    }
}
